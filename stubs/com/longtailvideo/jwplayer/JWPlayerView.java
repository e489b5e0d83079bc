package com.longtailvideo.jwplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.longtailvideo.jwplayer.l.f_2;
import com.longtailvideo.jwplayer.q.o1.m0;

/**
 * Stand-in for JW Player's video view: the player can't be had, so this view plays nothing. It
 * keeps the config it was set up with and the last lifecycle call that reached it.
 */
public class JWPlayerView extends FrameLayout {
    private f_2 config;
    private String state = "created";

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing plays, so no event reaches the listener. */
    public void a(m0 listener) {
    }

    public void setup(f_2 config) {
        this.config = config;
    }

    public f_2 getConfig() {
        return config;
    }

    public String getState() {
        return state;
    }

    public void a() {
        state = "destroyed";
    }

    public void b() {
        state = "paused";
    }

    public void c() {
        state = "resumed";
    }

    public void d() {
        state = "started";
    }

    public void e() {
        state = "stopped";
    }
}
