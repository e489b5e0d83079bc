package com.ixlatia.player.ui;

import java.util.List;

import com.ixlatia.player.app.AppCacheProvider;
import com.ixlatia.player.model.ContactTextResponse;
import app.prefs.PrefsStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContactFetchCallback implements Callback<ContactTextResponse> {
    ContactFetchCallback() {
    }

    @Override
    public void onFailure(Call<ContactTextResponse> c, Throwable throwable) {
    }

    @Override
    public void onResponse(Call<ContactTextResponse> call, Response<ContactTextResponse> response) {
        PrefsStore store = AppCacheProvider.getCache();
        List<ContactTextResponse.ContactItem> contact;

        String contact_text = null;
        ContactTextResponse textList = response.body();
        ContactTextResponse.ContactItem list = null;
        if (textList != null) {
            contact = textList.getContacts();
            if (contact != null && !contact.isEmpty()) {
                list = contact.get(0);
            }
            if (list != null) {
                contact_text = list.getText();
            }
        }
        if (contact_text == null) {
            contact_text = "Updating Soon";
        }
        // Only the first contact's text is kept. With no body, list or text, "Updating Soon" is
        // stored instead. Key and value both pass through store.encode, so readers must look up the
        // same transformed key.
        String key = store.encode("ContactText");
        String encodedText = store.encode(contact_text.toString());
        store.getEditor().putString(key, encodedText);
        store.getEditor().commit();
    }
}
