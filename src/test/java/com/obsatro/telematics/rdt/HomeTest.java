package com.obsatro.telematics.rdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static String text(Activity activity, int id) {
        // Searches the whole window, not only the content view.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The home screen of Bruno Keller once the first sync has drawn it. */
    static Activity home() throws Exception {
        Activity home = SetupFlowTest.home("br", "Bruno Keller");
        // The value stays empty until the first sync fills it.
        AppHost.await(() -> text(home, R.id.home_remDrivTimeValue).length() > 0);
        return home;
    }

    /** Pulls the view down from its top, as a finger would. */
    static void pull(View view) {
        long now = SystemClock.uptimeMillis();
        // One gesture with one down time: down at y 10, move to 200 after 100 ms, up at 300 after
        // 200 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, 300, 0));
    }

    /** Pulls the screen down and waits until the refresh it starts is recorded. */
    static void pullUntilRefreshed(Activity activity) throws Exception {
        // -1 when no refresh has been stored yet.
        long refreshed = lastRefresh(activity);
        // Leaves a gap, so the new refresh time can be strictly later than the recorded one.
        SystemClock.sleep(10);
        pull(activity.findViewById(R.id.content));
        AppHost.await(() -> lastRefresh(activity) > refreshed);
    }

    /** Changes Bruno Keller's remaining driving time today in the server's data, 5:00 to 3:20. */
    static void changeServerData(Path data) throws Exception {
        // The last field goes from 300 to 200 minutes, which the screen shows as 5:00 and 3:20.
        AppHost.editServerData(data, "Bruno Keller\tnow\t45\t0\t480\t0\t300", "Bruno Keller\tnow\t45\t0\t480\t0\t200");
    }

    static long lastRefresh(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getLong("rdt.last_refresh", -1);
    }

    @Test
    public void homeShowsTheChosenDriversTimesAndInfringementsFromTheServer() throws Exception {
        Activity home = home();
        assertEquals("5:00", text(home, R.id.home_remDrivTimeValue));
        assertEquals("0:45", text(home, R.id.home_timeUntilBreakValue));
        assertEquals("25:00", text(home, R.id.home_currentWeekValue));
        assertEquals("48:00", text(home, R.id.home_nextWeekValue));
        assertEquals("1", text(home, R.id.infringement_minor_value));
        assertEquals("1", text(home, R.id.infringement_serious_value));
        assertEquals("0", text(home, R.id.infringement_very_serious_value));
        // The drawer's count is the sum of the three values above: 1 + 1 + 0 = 2.
        assertEquals(2, ((HomeScreenActivity) home).drawerAdapter.infringementCount);
        assertEquals("Bruno Keller", text(home, R.id.actionBarTitle));
    }

    @Test
    public void pullToRefreshShowsTheServersNewValuesAndRefreshTimeWithoutAnEndOfShift() throws Exception {
        Path data = AppHost.server();
        Activity home = home();
        long before = lastRefresh(home);
        String endOfShift = text(home, R.id.home_endOfShiftValue);
        // Clears the 480 field and sets 300 to 200. The end of shift must keep its earlier value
        // rather than show the empty one.
        AppHost.editServerData(data, "Bruno Keller\tnow\t45\t0\t480\t0\t300", "Bruno Keller\tnow\t45\t0\t\t0\t200");
        // One second apart, so the new refresh time is later than before.
        SystemClock.sleep(1000);
        pull(home.findViewById(R.id.content));
        AppHost.await(() -> text(home, R.id.home_remDrivTimeValue).equals("3:20"));
        assertEquals("3:20", text(home, R.id.home_remDrivTimeValue));
        assertEquals(endOfShift, text(home, R.id.home_endOfShiftValue));
        assertTrue(lastRefresh(home) > before);
    }

    @Test
    public void aStartOrTheMinuteTimerRefreshesOnlyWhenTheLastRefreshIsOverFiveMinutesOld() throws Exception {
        Path data = AppHost.server();
        home();
        changeServerData(data);
        AppHost.editServerData(data, "Minor driving time infringement: break", "Serious driving time infringement: break");
        AppHost.editServerData(data, "Bruno Keller\tnow-60\t\t2\tO2", "Bruno Keller\tnow-60\t\t2\t");
        Activity again = AppHost.start();
        AppHost.await(() -> text(again, R.id.home_remDrivTimeValue).length() > 0);
        // Right after the first sync the last refresh is still fresh, so this start shows the old
        // 5:00.
        assertEquals("5:00", text(again, R.id.home_remDrivTimeValue));

        // 301000 ms is 5 min 1 s ago, just past the five-minute limit. commit() writes the
        // preference synchronously.
        PreferenceManager.getDefaultSharedPreferences(again).edit()
                .putLong("rdt.last_refresh", System.currentTimeMillis() - 301000).commit();
        // 61 s of looper time lets the minute timer fire at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppHost.await(() -> text(again, R.id.home_remDrivTimeValue).equals("3:20"));
        assertEquals("3:20", text(again, R.id.home_remDrivTimeValue));
        assertEquals("0", text(again, R.id.infringement_minor_value));
        assertEquals("2", text(again, R.id.infringement_serious_value));
    }

    @Test
    public void aFailedEventFetchShowsTheErrorAndKeepsTheLocale() throws Exception {
        Path data = AppHost.server();
        Activity home = home();
        Locale locale = Locale.getDefault();
        // Renames the section, so the event fetch fails.
        AppHost.editServerData(data, "[showEventReportExtern]", "[none]");
        pull(home.findViewById(R.id.content));
        AppHost.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(locale, Locale.getDefault());
    }

    @Test
    public void anUnreachableServerShowsTheErrorAndKeepsTheValues() throws Exception {
        Activity home = home();
        // With no server listening, the pull fails with the HTTP error and leaves the shown values
        // untouched.
        AppHost.stopServer();
        pull(home.findViewById(R.id.content));
        AppHost.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.error_http), ShadowToast.getTextOfLatestToast());
        assertEquals("5:00", text(home, R.id.home_remDrivTimeValue));
    }

    @Test
    public void anAccessDeniedAnswerClearsTheLastRefresh() throws Exception {
        Activity home = home();
        AppHost.stopServer();
        // The restarted server answers with access denied, which must reset the stored refresh
        // time to its default of -1.
        AppHost.server();
        pull(home.findViewById(R.id.content));
        AppHost.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.error_access_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, lastRefresh(home));
    }
}
