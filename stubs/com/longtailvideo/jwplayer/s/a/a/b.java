package com.longtailvideo.jwplayer.s.a.a;

import com.longtailvideo.jwplayer.u.JsonPart;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
/** FreeWheel ad settings of a playlist item. */
public class b extends JsonPart {
    public b(JSONObject json) throws JSONException {
        super(json, "networkid", "serverid", "profileid", "sectionid");
    }
}
