package com.longtailvideo.jwplayer.q;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
/** A player event. */
public class h0 {
}
