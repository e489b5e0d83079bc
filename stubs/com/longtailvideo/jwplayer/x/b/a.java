package com.longtailvideo.jwplayer.x.b;

import com.longtailvideo.jwplayer.u.JsonPart;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
/** An ad break: its offset ("pre", "post" or a time), tag and source. */
public class a extends JsonPart {
    public a(JSONObject json) throws JSONException {
        super(json, "offset", "tag", "source");
    }

    public static a a(JSONObject json) throws JSONException {
        return new a(json);
    }

    public static List<a> a(List<a> parts) {
        return copy(parts, a::new);
    }

    public String b() {
        return string("offset");
    }

    /** The source named under "source", any case; null when none or unknown. */
    public f_2 c() {
        for (f_2 source : f_2.values()) {
            if (source.name().equalsIgnoreCase(string("source"))) {
                return source;
            }
        }
        return null;
    }
}
