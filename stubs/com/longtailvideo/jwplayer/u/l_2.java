package com.longtailvideo.jwplayer.u;

import org.json.JSONArray;

import java.util.List;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
public final class l_2 {
    /** The parts' JSON as an array; a null list gives null. */
    public static JSONArray a(List<? extends m_2> parts) {
        if (parts == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (m_2 part : parts) {
            array.put(part.a());
        }
        return array;
    }
}
