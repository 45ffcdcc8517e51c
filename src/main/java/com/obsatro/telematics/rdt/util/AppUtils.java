package com.obsatro.telematics.rdt.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting, preference and app-information helpers shared by the screens.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Minutes as "h:mm", with a minus sign when negative. */
    public static String formatOffset(long minutes) {
        // Example: -75 gives "-1:15", 5 gives "0:05".
        long abs = Math.abs(minutes);
        // Locale.US keeps the digits ASCII whatever the device language.
        return String.format(Locale.US, "%s%d:%02d", minutes < 0 ? "-" : "", abs / 60, abs % 60);
    }

    public static String formatTime(long timeInMs, String pattern) {
        // A new SimpleDateFormat per call, as that class is not thread-safe; it uses the default
        // locale, not getLocale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInMs));
    }

    /** Removes every stored preference, the driver and the EULA flag included. */
    public static void clearPreferences(Context context) {
        // commit writes synchronously, so the preferences are gone when this returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
    }

    /** Midnight at the start of last week, the first day of the week taken from the locale. */
    public static long getLastWeekStart(Locale locale) {
        Calendar calendar = Calendar.getInstance(locale);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Moves to the locale's first day of this week, then one week back. Example: Wednesday in
        // a Monday-first locale gives last week's Monday, 00:00.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        return calendar.getTimeInMillis();
    }

    public static Locale getLocale(Context context) {
        // Takes the configuration's first locale; getLocales needs API level 24.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** The licence agreement page shipped in the assets. */
    public static Uri getAgreementUri() {
        return Uri.parse("file:///android_asset/eula.html");
    }

    public static String getAppVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static String getAppVersionCode(Context context) {
        return String.valueOf(packageInfo(context).versionCode);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked, so callers need not handle it.
            throw new IllegalStateException(e);
        }
    }
}
