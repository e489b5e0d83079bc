/*
 * The base of the Robolectric tests. It starts a PortalServer over JSON written to a temporary
 * file, points the app at the server by storing its address in the preferences, and after each
 * test closes the server and resets the Firebase state. It also offers the app context, a way to
 * drop the network, and a loop that runs the main looper until a condition holds, because network
 * answers come back on other threads.
 */
package com.ixlatia.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/** What the app's tests share: the portal stand-in on data a test writes, and a clean Firebase. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** A contact, a stream, draws on two days for both draw endpoints, and entries of another type. */
    protected static final String DATA = "{"
            + "\"getContactText\": [{\"type\": \"other\", \"text\": \"not this\"},"
            + " {\"type\": \"getAllContact\", \"text\": \"Call 0100 200 300\\nevery day\"}],"
            + "\"streamApi\": [{\"type\": \"getAllStream\", \"url\": \"http://127.0.0.1:9/first.m3u8\"},"
            + " {\"type\": \"getAllStream\", \"url\": \"http://127.0.0.1:9/second.m3u8\"}],"
            + "\"drawApi\": [{\"type\": \"getAllDraw\", \"date\": \"2026-12-01\", \"time\": \"11:00\", \"result\": \"4821\"},"
            + " {\"type\": \"getAllDraw\", \"date\": \"2026-12-01\", \"time\": \"17:00\", \"result\": \"0937\"},"
            + " {\"type\": \"other\", \"date\": \"2026-12-02\", \"time\": \"11:00\", \"result\": \"1111\"},"
            + " {\"type\": \"getAllDraw\", \"date\": \"2026-12-03\", \"time\": \"11:00\", \"result\": \"5560\"}],"
            + "\"luckyforApi\": [{\"type\": \"getAllDraw\", \"date\": \"2026-12-02\", \"time\": \"20:00\", \"result\": \"77\"}]}";

    /**
     * TemporaryFolder deletes the data file after each test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private PortalServer portal;

    @After
    public void resetServices() {
        // portal is null in tests that never call startPortal, so close is skipped there.
        if (portal != null) {
            portal.close();
        }
        // Resets the remote config values and the Firebase instances that a test set up, so they
        // do not reach the next test.
        FirebaseRemoteConfig.publish(Collections.emptyMap());
        FirebaseApp.clearInstancesForTest();
    }

    /** Starts the portal stand-in on data and stores its URL as the splash would. */
    protected PortalServer startPortal(String data) throws IOException {
        File file = folder.newFile();
        Files.writeString(file.toPath(), data);
        portal = new PortalServer(file, 0);
        // commit writes at once, unlike apply, so an activity built right after already sees
        // base_url.
        prefs().edit().putString("base_url", portal.baseUrl()).commit();
        return portal;
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The preferences that the splash writes. */
    protected static SharedPreferences prefs() {
        return app().getSharedPreferences("ixlatia", Context.MODE_PRIVATE);
    }

    protected static void goOffline() {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until done, as a device does while answers come in from the network. */
    protected static void idleUntil(BooleanSupplier done) {
        // The limit is ten seconds from now; after it the test fails instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each pass runs the tasks queued on the main looper, then checks done, then sleeps 20
            // ms so other threads can post their answers.
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the test fails at once.
                throw new AssertionError(e);
            }
        }
    }
}
