/*
 * Checks that PlayerActivity hands the URL stored under link to JWPlayerView as a one-entry
 * playlist, passes resume and pause on to the view, and finishes when the back image is clicked.
 */
package com.ixlatia.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.luckymusiclive.R;
import com.ixlatia.player.AppTest;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.x.g.d_2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class PlayerActivityTest extends AppTest {
    @Test
    public void playsTheStoredLinkAndBackFinishes() {
        prefs().edit().putString("link", "http://127.0.0.1:9/live.m3u8").commit();
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity player = controller.get();
        JWPlayerView view = player.findViewById(R.id.jwplayer);
        List<d_2> playlist = view.getConfig().playlist;
        assertEquals(1, playlist.size());
        assertEquals("http://127.0.0.1:9/live.m3u8", playlist.get(0).e());
        // After setup the view's last lifecycle call is the resume one; pausing the controller
        // must replace it with paused.
        assertEquals("resumed", view.getState());
        controller.pause();
        assertEquals("paused", view.getState());
        player.findViewById(R.id.imageViewBack).performClick();
        assertTrue(player.isFinishing());
    }
}
