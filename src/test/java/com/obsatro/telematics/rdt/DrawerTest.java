/*
 * Tests the drawer of the signed-in home screen, which each test gets from HomeTest.home(). The
 * static open helper clicks the menu button and then taps a drawer row through AppHost. The tests
 * check that each row opens its screen and that back returns home, and that a recreated activity
 * restores its screen. They also check that server data edits appear after a pull-to-refresh and
 * that the infringements and weekly figures match the sample data. The minutes helper turns the
 * H:MM texts into numbers for the weekly sum.
 */
package com.obsatro.telematics.rdt;

import static com.obsatro.telematics.rdt.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obsatro.telematics.rdt.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** Opens the drawer with the menu button and taps the row at the position. */
    static void open(Activity home, int position) {
        // The menu button toggles the drawer, as the first test shows by pressing it once to show
        // it and once to hide it, so open expects the drawer to be closed on entry.
        home.findViewById(R.id.actionBarMenu).performClick();
        AppHost.tap(home, R.id.left_drawer, position);
    }

    @Test
    public void theMenuOpensEachScreenAndBackReturns() throws Exception {
        Activity home = HomeTest.home();
        home.findViewById(R.id.actionBarMenu).performClick();
        assertTrue(home.findViewById(R.id.left_drawer).isShown());
        assertEquals(View.VISIBLE, home.findViewById(R.id.actionBarLogo).getVisibility());
        ListView drawer = home.findViewById(R.id.left_drawer);
        // Makes the list create its row views, so that getChildAt(2) below returns a row rather
        // than null.
        shadowOf(drawer).populateItems();
        // Row 2 opens the infringements screen, and its bubble reads 2, the same count of rows the
        // infringements test expects.
        assertEquals("2", text(drawer.getChildAt(2), R.id.menu_item_bubble));
        home.findViewById(R.id.actionBarMenu).performClick();
        assertFalse(home.findViewById(R.id.left_drawer).isShown());

        // Pairs of drawer row and a view id expected on the screen that row opens; row 3 is not in
        // this loop.
        int[][] screens = {{1, R.id.exc_extendedDrivingTimesIcon1}, {2, R.id.infringements_list},
                {4, R.id.graphCurrentWeek}, {5, R.id.guide_index_List}, {6, R.id.terms_index_List}};
        for (int[] screen : screens) {
            open(home, screen[0]);
            assertNotNull(home.findViewById(screen[1]));
            // Choosing a row must also close the drawer.
            assertFalse(home.findViewById(R.id.left_drawer).isShown());
            home.onBackPressed();
            // Runs the work that back navigation posted to the main looper, so the home view is in
            // place before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(home.findViewById(R.id.home_remDrivTimeValue));
        }
        // With home the only screen left, one more back finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aRecreatedScreenIsRebuiltFromItsTag() throws Exception {
        open(HomeTest.home(), 2);
        // the screen's first load queues a second one; both end before the configuration change
        AppHost.drain();
        AppHost.drain();
        // Acts as a configuration change: the new activity must rebuild the infringements screen
        // and keep row 2 checked in the drawer.
        Activity recreated = AppHost.recreate();
        assertNotNull(recreated.findViewById(R.id.infringements_list));
        assertEquals(2, ((ListView) recreated.findViewById(R.id.left_drawer)).getCheckedItemPosition());
    }

    @Test
    public void exceptionsShowTheSlotsUsedRefreshAndADismissedHintStaysDismissed() throws Exception {
        // The returned path is the server's data file, which editServerData rewrites below.
        java.nio.file.Path data = AppHost.server();
        Activity home = HomeTest.home();
        open(home, 1);
        // Text in this slot is the sign that the screen's data has arrived before the other slots
        // are read.
        AppHost.await(() -> text(home, R.id.exc_reducedDailyRestPeriodsText1).length() > 0);
        assertEquals(home.getString(R.string.exceptionsNoExceptionRegistered), text(home, R.id.exc_extendedDrivingTimesText1));
        assertEquals(home.getString(R.string.exceptionsExceptionRegistered), text(home, R.id.exc_reducedDailyRestPeriodsText1));
        assertEquals(home.getString(R.string.exceptionsNoExceptionRegistered), text(home, R.id.exc_reducedDailyRestPeriodsText2));
        assertEquals("1:15", text(home, R.id.exc_reducedWeeklyRestPeriodText2));

        // Replaces one tab-delimited fragment of the server data with another; after the pull, the
        // second reduced daily rest slot must read registered where it read not registered before.
        AppHost.editServerData(data, "\t3\t1\t1:15\t", "\t3\t2\t1:15\t");
        HomeTest.pull(home.findViewById(R.id.content));
        AppHost.await(() -> text(home, R.id.exc_reducedDailyRestPeriodsText2).equals(home.getString(R.string.exceptionsExceptionRegistered)));
        assertEquals(home.getString(R.string.exceptionsExceptionRegistered), text(home, R.id.exc_reducedDailyRestPeriodsText2));

        // The dismissal must outlast a fresh start: the new activity still hides hint 2, while
        // hint 1, never dismissed, stays shown.
        home.findViewById(R.id.exception_hint2_cross).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.findViewById(R.id.exception_hint2_layout).isShown());
        Activity again = AppHost.start();
        open(again, 1);
        assertFalse(again.findViewById(R.id.exception_hint2_layout).isShown());
        assertTrue(again.findViewById(R.id.exception_hint1_layout).isShown());
    }

    @Test
    public void infringementsListTheDriversInfringementsWithCounts() throws Exception {
        Activity home = HomeTest.home();
        open(home, 2);
        LinearLayout list = home.findViewById(R.id.infringements_list);
        // Waits for the rows to arrive, then expects exactly two: one minor and one serious
        // infringement.
        AppHost.await(() -> list.getChildCount() > 0);
        assertEquals(2, list.getChildCount());
        assertEquals("1", text(home, R.id.infringement_minor_value));
        assertEquals("1", text(home, R.id.infringement_serious_value));
        assertTrue(text(list.getChildAt(0), R.id.infringement_description).contains("infringement"));
    }

    /**
     * Turns H:MM text into minutes, e.g. "6:15" gives 6 * 60 + 15 = 375; text without a colon
     * throws ArrayIndexOutOfBoundsException, and a part that is not a number throws
     * NumberFormatException.
     */
    static int minutes(String hoursAndMinutes) {
        String[] parts = hoursAndMinutes.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    @Test
    public void weeklyOverviewShowsTheWeeksWorkStates() throws Exception {
        Activity home = HomeTest.home();
        // getLastWeekStart plus seven days of 86,400,000 ms each marks the week the current
        // figures cover.
        long week = AppUtils.getLastWeekStart(AppUtils.getLocale(home)) + 7 * 86400000L;
        // Whole days from that week start to DailyLogTest.midnight(0); e.g. a midnight two days
        // after the week start gives days = 2.
        long days = (DailyLogTest.midnight(0).getTimeInMillis() - week) / 86400000L;
        // Going back days + 1 and days from today, the span runs from 23:00 before the week start
        // to 01:00 on its first day, which is the 2:00 h across the weeks' bound.
        DailyLogTest.addDriving(Paths.get("target/fleet/data.tsv"), "today-" + (days + 1) + " 23:00:00", "today-" + days + " 01:00:00");
        // The added row only counts once the home screen has refreshed from the server.
        HomeTest.pullUntilRefreshed(home);
        open(home, 4);
        AppHost.await(() -> text(home, R.id.weekOvwCurrRemainingDrivingTime).length() > 0);
        assertEquals("25:00 h", text(home, R.id.weekOvwCurrRemainingDrivingTime));
        // 6:15 h driving a week ago, 6:45 h yesterday, 1:00 h today and 2:00 h across the weeks' bound,
        // in this week or the last
        assertEquals(960, minutes(text(home, R.id.weekOvwPrevDrivingValue)) + minutes(text(home, R.id.weekOvwCurrDrivingValue)));
        // The sum checked above is 375 + 405 + 60 + 120 = 960 minutes; the current week's driving
        // share must also be above zero.
        assertTrue(Integer.parseInt(text(home, R.id.weekOvwCurrDrivingPercent)) > 0);
    }
}
