package com.ixlatia.player.ui;

import java.util.List;

import com.ixlatia.player.app.AppCacheProvider;
import com.ixlatia.player.model.StreamResponse;
import m.d_2;
import m.f_2;
import m.t;

public final class StreamUrlCallback implements f_2<StreamResponse> {
    StreamUrlCallback() {
    }

    @Override
    public void a(d_2<StreamResponse> c, Throwable throwable) {
    }

    @Override
    public void a(d_2<StreamResponse> call, t<StreamResponse> response) {
        d.a.a.a.a.a store = AppCacheProvider.getCache();
        List<StreamResponse.StreamItem> streamanswer;

        String contact_text = null;
        StreamResponse textList = response.a();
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
        // through store.b, so readers must look up the same transformed key.
        String key = store.b("StreamUrl");
        String encodedStreamURL = store.b(contact_text.toString());
        store.a().putString(key, encodedStreamURL);
        store.a().commit();
    }
}
