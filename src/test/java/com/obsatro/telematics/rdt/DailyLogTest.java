package com.obsatro.telematics.rdt;

import static com.obsatro.telematics.rdt.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.obsatro.telematics.rdt.ui.RDTGraph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;

/** The daily log of Bruno Keller: records yesterday, and today from two hours ago on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyLogTest {

    /**
     * Midnight in the default time zone, daysBack days ago. add() carries across month and year
     * bounds, so 1 on the 1st gives the last day of the month before.
     */
    static Calendar midnight(int daysBack) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -daysBack);
        return day;
    }

    /** 1 if the record that started the given minutes ago started today, else 0. */
    static int today(int minutesAgo) {
        // The long factor keeps large minute counts from overflowing int. At 01:30, today(60) is 1
        // because 00:30 is after midnight, and today(120) is 0 because 23:30 was yesterday.
        return System.currentTimeMillis() - minutesAgo * 60000L >= midnight(0).getTimeInMillis() ? 1 : 0;
    }

    /** Adds a driving record of Bruno Keller, from and to written as the server's data writes them. */
    static void addDriving(Path data, String from, String to) throws java.io.IOException {
        // Puts the new record in front of the one starting at today-1 06:00:00 and writes that
        // record's leading fields back after the newline, so it stays intact. Fails if that record
        // is absent.
        AppHost.editServerData(data, "Bruno Keller\ttoday-1 06:00:00", "Bruno Keller\t" + from + "\t" + to
                + "\t5\tO2\tT-02\tTruck 2\tBremen\tBremen\t97800\t97800\ndemo\tD1002\tBruno Keller\ttoday-1 06:00:00");
    }

    static Activity dailyLog() throws Exception {
        Activity home = HomeTest.home();
        DrawerTest.open(home, 3);
        // The adapter appears only once the day's load has ended.
        AppHost.await(() -> ((ListView) home.findViewById(R.id.dailyLogList)).getAdapter() != null);
        return home;
    }

    static int rows(Activity activity) {
        return ((ListView) activity.findViewById(R.id.dailyLogList)).getAdapter().getCount();
    }

    /** The colour of the graph at the given hour, in the driving row: dark where a driving bar lies. */
    static int drivingRowAt(Activity activity, float hour) {
        RDTGraph graph = activity.findViewById(R.id.dailyLogGraph);
        Bitmap bitmap = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
        graph.draw(new Canvas(bitmap));
        float density = activity.getResources().getDisplayMetrics().density;
        // x is hour × 12 dp, so 24 h span 288 dp, and y 14 dp is the driving row. For example, 8.4
        // h at density 1.5 gives x = 151.
        return bitmap.getPixel((int) (hour * 12 * density), (int) (14 * density));
    }

    @Test
    public void theDailyLogShowsTodaysRecordsAsListAndGraph() throws Exception {
        Activity log = dailyLog();
        // One row always, plus the record from 60 minutes ago only when it started after midnight.
        assertEquals(1 + today(60), rows(log));
        // Samples 90 minutes ago, inside the record of 120 to 60 minutes ago. The check is skipped
        // when that record began before midnight.
        if (today(120) == 1) {
            Calendar driving = Calendar.getInstance();
            driving.add(Calendar.MINUTE, -90);
            float hour = driving.get(Calendar.HOUR_OF_DAY) + driving.get(Calendar.MINUTE) / 60f;
            assertEquals(log.getResources().getColor(R.color.textDark), drivingRowAt(log, hour));
        }
    }

    @Test
    public void theCalendarPicksASyncedDayWhichIsKeptOnReturn() throws Exception {
        Activity log = HomeTest.home();
        Path data = Paths.get("target/fleet/data.tsv");
        // Yesterday's record now ends at midnight, a record from 22:00 the day before to 02:00
        // yesterday is added, and the two most recent records are blanked.
        AppHost.editServerData(data, "today-1 11:15:00\ttoday-1 14:00:00", "today-1 11:15:00\ttoday 00:00:00");
        addDriving(data, "today-2 22:00:00", "today-1 02:00:00");
        AppHost.editServerData(data, "demo\tD1002\tBruno Keller\tnow-120\tnow-60\t5", "#");
        AppHost.editServerData(data, "demo\tD1002\tBruno Keller\tnow-60\t", "#");
        HomeTest.pullUntilRefreshed(log);
        DrawerTest.open(log, 3);
        AppHost.await(() -> ((ListView) log.findViewById(R.id.dailyLogList)).getAdapter() != null);
        log.findViewById(R.id.actionCalendarButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog calendar = (AlertDialog) ShadowDialog.getLatestDialog();
        View dialog = calendar.getWindow().getDecorView();
        Calendar yesterday = midnight(1);
        // The calendar opens on the current month. On the 1st, yesterday lies in the month before.
        if (yesterday.get(Calendar.MONTH) != midnight(0).get(Calendar.MONTH)) {
            dialog.findViewById(R.id.calendar_prev_month).performClick();
        }
        GridView days = dialog.findViewById(R.id.calendar_days);
        shadowOf(days).populateItems();
        long first = com.obsatro.telematics.rdt.util.AppUtils.getLastWeekStart(com.obsatro.telematics.rdt.util.AppUtils.getLocale(log));
        Button yesterdayButton = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            Button day = days.getChildAt(i).findViewById(R.id.calendar_day_button);
            if (day.getVisibility() != View.VISIBLE) {
                continue;
            }
            // The clone keeps yesterday's month and year; only the button's day number is set.
            Calendar date = (Calendar) yesterday.clone();
            date.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day.getText().toString()));
            // A day is enabled exactly when it falls between the last week's start and now.
            assertEquals(day.getText().toString(), date.getTimeInMillis() >= first && date.before(Calendar.getInstance()), day.isEnabled());
            if (date.equals(yesterday)) {
                yesterdayButton = day;
            }
        }
        // Throws a NullPointerException if no visible button matched yesterday.
        yesterdayButton.performClick();
        dialog.findViewById(R.id.calendar_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, rows(log));
        // 1 h lies in the 22:00 to 02:00 record, 3.4 h in a gap, and 23 h in the record extended
        // to midnight.
        assertEquals(log.getResources().getColor(R.color.textDark), drivingRowAt(log, 1f));
        assertEquals(Color.WHITE, drivingRowAt(log, 3.4f));
        assertEquals(log.getResources().getColor(R.color.textDark), drivingRowAt(log, 8.4f));
        assertEquals(log.getResources().getColor(R.color.textDark), drivingRowAt(log, 23f));

        // Leaving for home and coming back must keep the picked day, so yesterday's 5 rows remain.
        DrawerTest.open(log, 0);
        DrawerTest.open(log, 3);
        AppHost.await(() -> ((ListView) log.findViewById(R.id.dailyLogList)).getAdapter() != null);
        assertEquals(5, rows(log));
    }

    @Test
    public void pullToRefreshShowsTheSyncIndicatorAndReloadsTheDay() throws Exception {
        Path data = AppHost.server();
        Activity log = dailyLog();
        int before = rows(log);
        AppHost.editServerData(data, "[showEventReportExtern]",
                "demo\tD1002\tBruno Keller\tnow-1\tnow\t6\tO2\tT-02\tTruck 2\tBremen\tBremen\t98300\t98300\n\n[showEventReportExtern]");
        HomeTest.pull(log.findViewById(R.id.content));
        View indicator = log.findViewById(R.id.syncIndicator);
        boolean shown = false;
        // Runs one main-looper task at a time, so the short-lived indicator is seen. Stops once it
        // has been shown and hidden again, or after 1000 rounds.
        for (int i = 0; i < 1000 && (!shown || indicator.getVisibility() == View.VISIBLE); i++) {
            Thread.sleep(10);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            shown |= indicator.getVisibility() == View.VISIBLE;
        }
        assertTrue(shown);
        AppHost.await(() -> rows(log) > before);
        assertEquals(View.GONE, indicator.getVisibility());
        assertEquals(before + 1, rows(log));
    }
}
