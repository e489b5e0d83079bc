/*
 * Drives the results screen end to end. Against a PortalServer serving DATA, it opens the screen
 * from the home page, fills the two date fields, clicks show and reads the rows back from the
 * nested lists. It covers both endpoints, the grouping by date, the toasts for a reversed range or
 * no network, and the date helpers.
 */
package com.ixlatia.player.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.luckymusiclive.R;
import com.ixlatia.player.AppTest;

import app.network.ApiClient;
import app.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DrawResultsTest extends AppTest {
    private View screen;

    /** Opens the draw or lucky-draw results from the home page. */
    private void open(int button) throws Exception {
        // The server starts before the activity is built, so base_url is stored when the home page
        // starts.
        startPortal(DATA);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Idling after the build and after the click lets the committed fragment transactions run
        // before the container is read.
        shadowOf(getMainLooper()).idle();
        home.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        screen = home.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    private void show(String start, String end) {
        ((EditText) screen.findViewById(R.id.start_date)).setText(start);
        ((EditText) screen.findViewById(R.id.end_date)).setText(end);
        screen.findViewById(R.id.show).performClick();
    }

    private RecyclerView rows() {
        return screen.findViewById(R.id.results);
    }

    /** The date label and the draws that a shown row lists. */
    private String row(int position) {
        // getChildAt counts laid-out children, which match adapter positions only while every row
        // fits on screen.
        View row = rows().getChildAt(position);
        RecyclerView draws = row.findViewById(R.id.recyclerView);
        StringBuilder text = new StringBuilder(((TextView) row.findViewById(R.id.draw_date)).getText());
        for (int i = 0; i < draws.getChildCount(); i++) {
            text.append(" | ").append(((TextView) draws.getChildAt(i)).getText());
        }
        return text.toString();
    }

    @Test
    public void drawResultsListTheRangeByDate() throws Exception {
        open(R.id.draw_results);
        show("2026-12-01", "2026-12-03");
        // Two rows are expected for three days, because in DATA the middle day has only an entry
        // of another type.
        idleUntil(() -> rows().getChildCount() == 2);
        assertEquals("Tuesday, Dec 1, 2026 | 11:00  4821 | 17:00  0937", row(0));
        assertEquals("Thursday, Dec 3, 2026 | 11:00  5560", row(1));
        show("2026-11-01", "2026-11-30");
        // A range with no draws must clear the earlier rows, so the item count falls to zero.
        idleUntil(() -> rows().getAdapter().getItemCount() == 0);
    }

    @Test
    public void luckyDrawResultsComeFromTheirEndpoint() throws Exception {
        open(R.id.lucky_draw_results);
        show("2026-12-01", "2026-12-02");
        idleUntil(() -> rows().getChildCount() == 1);
        assertEquals("Wednesday, Dec 2, 2026 | 20:00  77", row(0));
    }

    @Test
    public void aStartAfterTheEndOrNoNetworkToastsAndCallsNothing() throws Exception {
        open(R.id.draw_results);
        // retrofit is cleared first, so if it is still null afterwards, neither check created the
        // API service.
        ApiClient.retrofit = null;
        show("2026-12-03", "2026-12-01");
        assertEquals("The start date is after the end date", ShadowToast.getTextOfLatestToast());
        // The range is valid before the network goes down, so the second toast can come only from
        // the network check.
        goOffline();
        show("2026-12-01", "2026-12-03");
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(ApiClient.retrofit);
    }

    @Test
    public void datesAreCheckedAndLabelled() {
        assertTrue(AppUtils.isNotAfter("2026-12-01", "2026-12-02"));
        assertTrue(AppUtils.isNotAfter("2026-12-01", "2026-12-01"));
        assertFalse(AppUtils.isNotAfter("2026-12-02", "2026-12-01"));
        // An unparsable start is expected to pass the check, and a date without dashes is expected
        // to give an empty label.
        assertTrue(AppUtils.isNotAfter("someday", "2026-12-01"));
        assertEquals("", new DrawDateAdapter(app()).formatDate("20261201"));
    }
}
