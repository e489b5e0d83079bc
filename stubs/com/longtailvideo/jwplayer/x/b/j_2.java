package com.longtailvideo.jwplayer.x.b;

import com.longtailvideo.jwplayer.s.a.a.b;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
public final class j_2 {
    /** The FreeWheel settings under the item's "fwsettings". */
    public static b a(JSONObject item) throws JSONException {
        return new b(item.getJSONObject("fwsettings"));
    }
}
