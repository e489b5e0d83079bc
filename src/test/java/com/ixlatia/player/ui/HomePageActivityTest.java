/*
 * Drives HomePageActivity under Robolectric and checks three things after each toolbar or
 * on-screen click: which fragment fills R.id.container, what the launch leaves under StreamUrl and
 * ContactText, and which toasts and activity starts follow. Every test begins with launch, so its
 * assertions run only after both values are stored. Values are read back through the store's
 * encode and decode rather than as raw preference strings. Each click idles the main looper so the
 * fragment transaction or toast it posts has run before the next assertion.
 */
package com.ixlatia.player.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.luckymusiclive.R;
import com.ixlatia.player.AppTest;
import com.ixlatia.player.app.AppCacheProvider;
import com.ixlatia.player.ui.contact.ContactFragment;

import app.prefs.PrefsStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomePageActivityTest extends AppTest {
    /**
     * Every stored value is checked through this store, so its encode and decode must match those
     * used when the activity wrote StreamUrl and ContactText.
     */
    private final PrefsStore store = AppCacheProvider.getCache();
    private HomePageActivity home;

    /** Launches the home page on the portal stand-in and lets both fetches store their values. */
    private void launch(String data) throws Exception {
        startPortal(data);
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idleUntil(() -> stored("StreamUrl") != null && stored("ContactText") != null);
    }

    private String stored(String key) {
        // The key is looked up in encoded form and a hit is decoded. A missing key gives null
        // without calling decode, which is what lets launch wait until both keys appear.
        String value = store.getSharedPreferences().getString(store.encode(key), null);
        return value == null ? null : store.decode(value);
    }

    private Fragment shown() {
        // Null until a fragment is in the container; the tests tell screens apart by this
        // fragment's class.
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void clickOnScreen(int id) {
        // requireView throws when the shown fragment has no view, so this suits only screens
        // already laid out.
        click(shown().requireView().findViewById(id));
    }

    @Test
    public void launchShowsTheHomePageAndStoresTheFirstStreamAndContact() throws Exception {
        launch(DATA);
        assertTrue(shown() instanceof HomeFragment);
        assertEquals("http://127.0.0.1:9/first.m3u8", stored("StreamUrl"));
        assertEquals("Call 0100 200 300\nevery day", stored("ContactText"));
    }

    @Test
    public void emptyListsStoreTheFallbacks() throws Exception {
        // Both endpoints answer with empty lists, yet launch still returns, because fallbacks are
        // stored for both keys.
        launch("{\"getContactText\": [], \"streamApi\": []}");
        assertEquals("http://203.0.113.11:1935/live/stream/playlist.m3u8", stored("StreamUrl"));
        assertEquals("Updating Soon", stored("ContactText"));
    }

    @Test
    public void homePageButtonsOpenTheirScreensWithTheirExtras() throws Exception {
        launch(DATA);
        clickOnScreen(R.id.draw_results);
        assertTrue(shown() instanceof SelectionFragment);
        // One SelectionFragment class serves both results buttons; only the LUCKY argument, false
        // here and true below, tells them apart.
        assertFalse(shown().requireArguments().getBoolean(SelectionFragment.LUCKY));
        // Returning home between buttons puts HomeFragment back, since each of these buttons lives
        // in its layout.
        click(home.findViewById(R.id.home));
        clickOnScreen(R.id.lucky_draw_results);
        assertTrue(shown().requireArguments().getBoolean(SelectionFragment.LUCKY));
        click(home.findViewById(R.id.home));
        clickOnScreen(R.id.contact);
        assertTrue(shown() instanceof ContactFragment);
        click(home.findViewById(R.id.home));
        clickOnScreen(R.id.coming_soon);
        assertTrue(shown() instanceof CommingSoonFragment);
        assertTrue(shown().requireView() instanceof TextView);
        // Coming soon sets tab 3, so refresh looks for the results screen, which is gone.
        View view = shown().requireView();
        click(home.findViewById(R.id.refresh));
        assertSame(view, shown().requireView());
    }

    @Test
    public void homeButtonToastsOnTheHomePageAndReturnsToItElsewhere() throws Exception {
        launch(DATA);
        click(home.findViewById(R.id.home));
        // Already on the home page, the home button shows a toast; from the contact screen it
        // brings HomeFragment back.
        assertEquals("Home Page", ShadowToast.getTextOfLatestToast());
        clickOnScreen(R.id.contact);
        click(home.findViewById(R.id.home));
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void refreshRecreatesTheResultsViewAndReloadsTheHomePage() throws Exception {
        launch(DATA);
        Fragment first = shown();
        click(home.findViewById(R.id.refresh));
        assertTrue(shown() instanceof HomeFragment);
        // Refresh on the home page puts in a new HomeFragment instance, not the same one.
        assertNotSame(first, shown());
        clickOnScreen(R.id.draw_results);
        Fragment results = shown();
        View view = results.requireView();
        click(home.findViewById(R.id.refresh));
        // On the results screen refresh keeps the fragment object but gives it a new view.
        assertSame(results, shown());
        assertNotSame(view, results.requireView());
    }

    @Test
    public void liveTvOpensThePlayerExceptOnTabTwo() throws Exception {
        launch(DATA);
        click(home.findViewById(R.id.rtv));
        assertEquals(PlayerActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        HomePageActivity.Companion.setCurrentTab(2);
        click(home.findViewById(R.id.rtv));
        assertEquals("Live Tv", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity took the player intent off the queue at the first check, so null
        // here means the click on tab two started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void contactScreenAndTickerShowTheStoredTextOrUpdatingSoon() throws Exception {
        launch(DATA);
        // The first HomeFragment was built during setup, before launch waited for the fetches;
        // refresh builds one after ContactText is stored.
        click(home.findViewById(R.id.refresh));
        TextView ticker = shown().requireView().findViewById(R.id.ticker);
        assertEquals("Call 0100 200 300\nevery day", ticker.getText().toString());
        assertEquals(View.VISIBLE, ticker.getVisibility());
        clickOnScreen(R.id.contact);
        assertEquals("Call 0100 200 300\nevery day", contactText());
        // Clearing the default shared preferences is expected to empty the store too, so both the
        // ticker and the contact screen fall back to Updating Soon.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().clear().commit();
        click(home.findViewById(R.id.home));
        ticker = shown().requireView().findViewById(R.id.ticker);
        assertEquals("Updating Soon", ticker.getText().toString());
        clickOnScreen(R.id.contact);
        assertEquals("Updating Soon", contactText());
    }

    private String contactText() {
        return ((TextView) shown().requireView().findViewById(R.id.contact_text)).getText().toString();
    }
}
