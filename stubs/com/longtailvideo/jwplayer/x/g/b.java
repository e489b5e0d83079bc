package com.longtailvideo.jwplayer.x.g;

import com.longtailvideo.jwplayer.u.JsonPart;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
/** A media source of a playlist item. */
public class b extends JsonPart {
    public b(JSONObject json) throws JSONException {
        super(json, "file", "label", "type", "default");
    }

    public static b a(JSONObject json) throws JSONException {
        return new b(json);
    }

    public static List<b> a(List<b> parts) {
        return copy(parts, b::new);
    }
}
