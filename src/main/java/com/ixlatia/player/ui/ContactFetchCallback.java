package com.ixlatia.player.ui;

import java.util.List;

import com.ixlatia.player.app.AppCacheProvider;
import com.ixlatia.player.model.ContactTextResponse;
import m.d_2;
import m.f_2;
import m.t;

public final class ContactFetchCallback implements f_2<ContactTextResponse> {
    ContactFetchCallback() {
    }

    @Override
    public void a(d_2<ContactTextResponse> c, Throwable throwable) {
    }

    @Override
    public void a(d_2<ContactTextResponse> call, t<ContactTextResponse> response) {
        d.a.a.a.a.a store = AppCacheProvider.getCache();
        List<ContactTextResponse.ContactItem> contact;

        String contact_text = null;
        ContactTextResponse textList = response.a();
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
        // stored instead. Key and value both pass through store.b, so readers must look up the
        // same transformed key.
        String key = store.b("ContactText");
        String encodedText = store.b(contact_text.toString());
        store.a().putString(key, encodedText);
        store.a().commit();
    }
}
