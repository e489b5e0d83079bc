package com.longtailvideo.jwplayer.x.d;

import com.longtailvideo.jwplayer.u.JsonPart;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
/** A caption or thumbnail track of a playlist item. */
public class a extends JsonPart {
    public a(JSONObject json) throws JSONException {
        super(json, "file", "label", "kind", "default");
    }

    public static a a(JSONObject json) throws JSONException {
        return new a(json);
    }

    public static List<a> a(List<a> parts) {
        return copy(parts, a::new);
    }
}
