/*
 * Tests the small helpers: the encoded preference store, the map and comparison functions, the
 * Logger's route into OkHttp's logger, and the toast, visibility and network helpers in AppUtils.
 * Each test runs under Robolectric through AppTest, so app() is a real Application and goOffline
 * can take the network down.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import com.ixlatia.player.AppTest;

import app.network.Logger;
import app.prefs.PrefsStore;
import app.utils.AppUtils;
import i.d0.MapsKt;
import i.e0.ComparisonsKt;
import kotlin.Pair;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

public class PartsTest extends AppTest {
    @Test
    public void prefsStoreRoundTripsAnyTextThroughTheDefaultPreferences() {
        PrefsStore store = new PrefsStore(app());
        // Forty repeated lines and then non-ASCII characters give a long, multi-line value, and
        // encode and decode must keep every character.
        String text = "Call 0100 200 300\n".repeat(40) + "Ünïcode ✓";
        store.getEditor().putString(store.encode("key"), store.encode(text)).commit();
        // The value is read through the default preferences, not through the store, which checks
        // that the store writes there.
        String stored = PreferenceManager.getDefaultSharedPreferences(app()).getString(store.encode("key"), null);
        assertEquals(text, store.decode(stored));
    }

    @Test
    public void mapsFromPairs() {
        assertTrue(MapsKt.toMap(Collections.<Pair<String, Integer>>emptyList()).isEmpty());
        assertEquals(Map.of("a", 1), MapsKt.toMap(List.of(new Pair<>("a", 1))));
        // The key a repeats, so it must keep its first position and take its last value, as the
        // next two assertions check.
        Map<String, Integer> many = MapsKt.toMap(List.of(new Pair<>("a", 1), new Pair<>("b", 2), new Pair<>("a", 3)));
        assertEquals(List.of("a", "b"), new ArrayList<>(many.keySet()));
        assertEquals(Arrays.asList(3, 2), new ArrayList<>(many.values()));
        // A lambda Iterable is not a Collection, so this takes the fill-then-optimize branch of
        // toMap.
        Iterable<Pair<String, Integer>> single = () -> List.of(new Pair<>("a", 1)).iterator();
        assertEquals(Map.of("a", 1), MapsKt.toMap(single));
        Map<String, Integer> two = new LinkedHashMap<>(many);
        // With two entries, optimizeReadOnlyMap returns its argument itself, while toMap returns
        // an equal copy.
        assertSame(two, MapsKt.optimizeReadOnlyMap(two));
        assertNotSame(two, MapsKt.toMap(two));
        assertEquals(two, MapsKt.toMap(two));
        assertEquals(Map.of("a", 9, "b", 2, "c", 3), MapsKt.plus(many, Map.of("a", 9, "c", 3)));
    }

    @Test
    public void comparisonsPutNullsFirst() {
        assertTrue(ComparisonsKt.compareValues(null, "a") < 0);
        assertTrue(ComparisonsKt.compareValues("a", null) > 0);
        assertEquals(0, ComparisonsKt.compareValues(null, null));
        assertTrue(ComparisonsKt.compareValues("a", "b") < 0);
        List<String> words = new ArrayList<>(List.of("c", "a", "b"));
        words.sort(ComparisonsKt.naturalOrder());
        assertEquals(List.of("a", "b", "c"), words);
    }

    @Test
    public void loggerWritesThroughOkHttpsPlatformLog() {
        List<String> logged = new ArrayList<>();
        // The handler listens on the java.util.logging logger named after OkHttpClient, where
        // Logger.log is expected to arrive.
        java.util.logging.Logger okhttp = java.util.logging.Logger.getLogger(OkHttpClient.class.getName());
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        okhttp.addHandler(handler);
        Logger.log("request sent");
        // The handler is removed before the assertion, so it collects nothing in later tests.
        okhttp.removeHandler(handler);
        assertEquals(List.of("request sent"), logged);
    }

    @Test
    public void appUtilsToastViewsAndNetwork() {
        AppUtils.showToast("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        View view = new View(app());
        AppUtils.hide(view);
        assertEquals(View.GONE, view.getVisibility());
        AppUtils.show(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Robolectric's default network counts as connected until goOffline clears the active
        // network info.
        assertTrue(AppUtils.isNetworkConnected());
        goOffline();
        assertFalse(AppUtils.isNetworkConnected());
    }
}
