package com.longtailvideo.jwplayer.x.e;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
/** The DRM callback of a playlist item. */
public class a {
}
