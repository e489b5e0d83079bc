package com.longtailvideo.jwplayer.u;

import org.json.JSONObject;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
/** A playlist part that writes itself as JSON. */
public interface m_2 {
    JSONObject a();
}
