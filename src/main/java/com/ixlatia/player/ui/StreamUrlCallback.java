package com.ixlatia.player.ui;

import java.util.List;

import com.ixlatia.player.app.AppCacheProvider;
import com.ixlatia.player.model.StreamResponse;
import app.prefs.PrefsStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StreamUrlCallback implements Callback<StreamResponse> {
    StreamUrlCallback() {
    }

    @Override
    public void onFailure(Call<StreamResponse> c, Throwable throwable) {
    }

    @Override
    public void onResponse(Call<StreamResponse> call, Response<StreamResponse> response) {
        PrefsStore store = AppCacheProvider.getCache();
        List<StreamResponse.StreamItem> streamanswer;

        String contact_text = null;
        StreamResponse textList = response.body();
        StreamResponse.StreamItem list = null;
        if (textList != null) {
            streamanswer = textList.getStreams();
            if (streamanswer != null && !streamanswer.isEmpty()) {
                list = streamanswer.get(0);
            }
            if (list != null) {
                contact_text = list.getUrl();
            }
        }
        if (contact_text == null) {
            contact_text = "http://203.0.113.11:1935/live/stream/playlist.m3u8";
        }


        // Only the first stream's URL is kept, with a fixed fallback URL. Key and value both pass
        // through store.encode, so readers must look up the same transformed key.
        String key = store.encode("StreamUrl");
        String encodedStreamURL = store.encode(contact_text.toString());
        store.getEditor().putString(key, encodedStreamURL);
        store.getEditor().commit();
    }
}
