/*
 * Retrofit callback for the stream request that HomePageActivity starts: on a response it takes
 * the first stream's URL, or a fixed URL, and saves it in the preferences store under the encoded
 * StreamUrl key. Failures are ignored.
 */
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

    /**
     * Nothing is written on failure, so any URL stored earlier stays in place.
     */
    @Override
    public void onFailure(Call<StreamResponse> c, Throwable throwable) {
    }

    @Override
    public void onResponse(Call<StreamResponse> call, Response<StreamResponse> response) {
        PrefsStore store = AppCacheProvider.getCache();
        List<StreamResponse.StreamItem> streamanswer;

        String streamUrl = null;
        // Retrofit gives a null body for non-2xx responses, which also leads to the fallback URL,
        // as does a null or empty stream list.
        StreamResponse streamResponse = response.body();
        StreamResponse.StreamItem stream = null;
        if (streamResponse != null) {
            streamanswer = streamResponse.getStreams();
            if (streamanswer != null && !streamanswer.isEmpty()) {
                stream = streamanswer.get(0);
            }
            if (stream != null) {
                streamUrl = stream.getUrl();
            }
        }
        if (streamUrl == null) {
            streamUrl = "http://203.0.113.11:1935/live/stream/playlist.m3u8";
        }


        // Only the first stream's URL is kept, with a fixed fallback URL. Key and value both pass
        // through store.encode, so readers must look up the same transformed key.
        String key = store.encode("StreamUrl");
        String encodedStreamURL = store.encode(streamUrl);
        store.getEditor().putString(key, encodedStreamURL);
        store.getEditor().commit();
    }
}
