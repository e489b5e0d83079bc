package com.longtailvideo.jwplayer.l;

import com.longtailvideo.jwplayer.x.g.d_2;

import java.util.List;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
/** The player's setup: autostart and the playlist, made by the builder a. */
public final class f_2 {
    public final boolean autostart;
    public final List<d_2> playlist;

    private f_2(a builder) {
        this.autostart = builder.autostart;
        this.playlist = builder.playlist;
    }

    public static final class a {
        private boolean autostart;
        private List<d_2> playlist;

        public a a(boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public a a(List<d_2> playlist) {
            this.playlist = playlist;
            return this;
        }

        public f_2 a() {
            return new f_2(this);
        }
    }
}
