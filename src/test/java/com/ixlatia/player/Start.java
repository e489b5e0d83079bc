/*
 * A manual launch. It publishes the server's URL and a playlist URL as the Data and Data_1 remote
 * config values, builds SplashActivity, and runs the main looper so the splash starts its next
 * activity. It then builds HomePageActivity from that intent, waits until the stream URL and the
 * contact text are in the encoded preferences, and prints the activities, the fragment in the
 * container and the decoded values.
 */
package com.ixlatia.player;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.app.luckymusiclive.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixlatia.player.app.AppCacheProvider;
import com.ixlatia.player.ui.HomePageActivity;
import com.ixlatia.player.ui.SplashActivity;

import app.prefs.PrefsStore;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Map;

import portal.PortalServer;

/**
 * The start: the host's part in launching the app. It serves stubs/portal-data.json with the
 * portal stand-in, publishes the remote config, launches SplashActivity, follows it to the home
 * page and prints what shows there. Not in the default test run: mvn -B test -Dtest=Start
 */
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        // try-with-resources closes the server when the run ends, even when it fails.
        try (PortalServer portal = new PortalServer(new File("stubs/portal-data.json"), 0)) {
            FirebaseRemoteConfig.publish(Map.of("Data", portal.baseUrl(),
                    "Data_1", "http://127.0.0.1:8935/live/stream/playlist.m3u8"));
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(splash);
            // Idling lets the splash finish its posted work; the intent it started is then taken
            // from its shadow.
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
            show(home);
            PrefsStore store = AppCacheProvider.getCache();
            // Both keys are looked up in encoded form, as the store writes them, and the wait ends
            // only when both exist.
            idleUntil(() -> store.getSharedPreferences().contains(store.encode("StreamUrl"))
                    && store.getSharedPreferences().contains(store.encode("ContactText")));
            System.out.println("fragment: " + home.getSupportFragmentManager()
                    .findFragmentById(R.id.container).getClass().getSimpleName());
            for (String key : new String[] {"StreamUrl", "ContactText"}) {
                String stored = store.getSharedPreferences().getString(store.encode(key), null);
                System.out.println(key + ": " + store.decode(stored));
            }
        }
    }

    /**
     * A finishing activity has already called finish.
     */
    private static void show(Activity activity) {
        System.out.println("activity: " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
    }
}
