package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.q.h0;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
/** Hears player events. */
public interface m0 {
    void a(h0 event);
}
