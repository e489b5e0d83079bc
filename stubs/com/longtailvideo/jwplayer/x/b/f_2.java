package com.longtailvideo.jwplayer.x.b;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
/** Where an ad break's ads come from. */
public enum f_2 {
    VAST, IMA
}
