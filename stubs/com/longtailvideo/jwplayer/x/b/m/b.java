package com.longtailvideo.jwplayer.x.b.m;

import com.longtailvideo.jwplayer.u.JsonPart;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
/** IMA dynamic ad insertion settings of a playlist item. */
public class b extends JsonPart {
    public b(JSONObject json) throws JSONException {
        super(json, "videoId", "cmsId", "assetKey", "apiKey");
    }

    public static b a(JSONObject json) throws JSONException {
        return new b(json);
    }
}
