/*
 * A Gson model of the stream answer: the data array fills streams, and each element keeps only its
 * url field. getStreams returns null when data is absent.
 */
package com.ixlatia.player.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The portal's stream answer: {"data": [{"url": ...}, ...]}. */
public final class StreamResponse {
    @SerializedName("data")
    private List<StreamItem> streams;

    public List<StreamItem> getStreams() {
        return streams;
    }

    public static final class StreamItem {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
