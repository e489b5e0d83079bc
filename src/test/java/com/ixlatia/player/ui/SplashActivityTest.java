/*
 * Runs SplashActivity under Robolectric, with FirebaseRemoteConfig.publish playing the server's
 * part. The splash is expected to fetch and activate, store Data under base_url and Data_1 under
 * link and link_1, then start HomePageActivity and finish once the logo's fade-in ends. With no
 * network nothing is stored, the home page still opens, and a dialog that can't be cancelled
 * shows. A test that needs the published values publishes them itself before launching.
 */
package com.ixlatia.player.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixlatia.player.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

public class SplashActivityTest extends AppTest {
    private static final Map<String, String> PUBLISHED =
            Map.of("Data", "http://127.0.0.1:9/portal/", "Data_1", "http://127.0.0.1:9/live.m3u8");

    @Test
    public void publishedValuesAreStoredAndTheHomePageOpens() {
        FirebaseRemoteConfig.publish(PUBLISHED);
        SplashActivity splash = launch();
        endFadeIn();
        assertEquals("http://127.0.0.1:9/live.m3u8", prefs().getString("link", null));
        assertEquals("http://127.0.0.1:9/live.m3u8", prefs().getString("link_1", null));
        assertEquals("http://127.0.0.1:9/portal/", prefs().getString("base_url", null));
        assertHomeOpened(splash);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withNothingPublishedTheDefaultsAreStored() {
        launch();
        endFadeIn();
        // With nothing published, getString falls back to the app's defaults XML for these keys.
        assertEquals("http://203.0.113.10:1935/edge/livestream/playlist.m3u8", prefs().getString("link", null));
        assertEquals("http://media-portal.example/panel/admin/", prefs().getString("base_url", null));
    }

    @Test
    public void offlineNothingIsStoredAndTheDialogShowsWhenTheFadeInEnds() {
        FirebaseRemoteConfig.publish(PUBLISHED);
        // fetchAndActivate fails without an active network, so nothing is activated or copied into
        // prefs.
        goOffline();
        SplashActivity splash = launch();
        endFadeIn();
        assertTrue(prefs().getAll().isEmpty());
        assertHomeOpened(splash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void leavingBeforeTheFetchEndsStillOpensTheHomePageOnReturn() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        SplashActivity splash = controller.get();
        // Stopping before the looper idles makes the fetch result arrive while the splash is in
        // the background; no activity may start until restart and resume.
        controller.create().start().resume().pause().stop();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.restart().start().resume();
        shadowOf(getMainLooper()).idle();
        assertHomeOpened(splash);
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void assertHomeOpened(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue, so a second call in one test
        // would see null.
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Lets the logo's two-second fade-in run to its end. */
    private static void endFadeIn() {
        // 2100 ms is just past the two seconds, so the end of the fade-in has been reached.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
    }
}
