package com.obsatro.telematics.rdt.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obsatro.business.commons.util.StringUtils;

/**
 * Class for accessing shared prefs.
 */
public final class DriverPrefs {

    /**
     * EULA accepted.
     */
    public boolean eulaAccepted = false;

    /**
     * Current used driver.
     */
    public String currentDriverKey = null;

    /*
     * History beginning.
     */
    private long historyBeginning = -1;

    /**
     * Whether hint about driver function should be shown.
     */
    public boolean hintDriver = true;

    /**
     * Whether hint about pull down to refresh should be shown.
     */
    public boolean hintPull = true;

    /**
     * Whether hint about daily log should be shown.
     */
    public boolean hintDailyLog = true;
    
    /**
     * Whether hint about guide each app should be shown.
     */
    public boolean hintGuide = true;

    /**
     * Whether hint about violations(1) should be shown.
     */
    public boolean hintExceptions1 = true;

    /**
     * Whether hint about violations(2) should be shown.
     */
    public boolean hintExceptions2 = true;

    /**
     * Whether hint about violations(3) should be shown.
     */
    public boolean hintExceptions3 = true;
    
    /**
     * Last refresh time.
     */
    public long lastRefresh = -1;

    /**
     * Last sync time.
     */
    public long lastSync = -1;

    /**
     * Time the last feedback was sent.
     */
    public long lastFeedbackTime = -1;

    
    /**
     * Constructor.
     * 
     * @param context context
     */
    public DriverPrefs(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 means unset. On the first construction, the current time in milliseconds is stored
        // and then kept on later runs.
        historyBeginning = prefs.getLong("rdt.history_beginning", -1);
        if (historyBeginning == -1) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                    .edit();
            historyBeginning = System.currentTimeMillis();
            editor.putLong("rdt.history_beginning", historyBeginning);
            // apply writes asynchronously. The in-memory field already holds the new value.
            editor.apply();
        }
        
        eulaAccepted = prefs.getBoolean("rdt.eula.accepted", false);
        
        currentDriverKey = prefs.getString("rdt.current_driver_key", null);
        lastRefresh = prefs.getLong("rdt.last_refresh", -1);
        lastFeedbackTime = prefs.getLong("rdt.last_feedback", -1);
        
        hintDriver = prefs.getBoolean("rdt.hint_driver", true);

        hintPull = prefs.getBoolean("rdt.hint_pull", true);
        hintDailyLog = prefs.getBoolean("rdt.hint_daily_log", true);
        hintExceptions1 = prefs.getBoolean("rdt.hint_exceptions1", true);
        hintExceptions2 = prefs.getBoolean("rdt.hint_exceptions2", true);
        hintExceptions3 = prefs.getBoolean("rdt.hint_exceptions3", true);
        hintGuide = prefs.getBoolean("rdt.hint_guide", true);
    }

    /**
     * Clears last time refresh.
     * @param context context
     */
    public static void clearLastRefresh(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        // -1 matches the constructor's default, so a cleared refresh reads the same as never
        // refreshed.
        editor.putLong("rdt.last_refresh", -1L);
        editor.apply();
    }

    /**
     * Saves settings.
     * @param context context
     * @param currentDriverKey key
     * @param eulaAccepted eula accepted
     */
    public static void saveSettings(
            Context context,
            String currentDriverKey,
            Boolean eulaAccepted) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        // A blank key is not written, so the stored driver key cannot be cleared through this
        // method.
        if (StringUtils.isNotBlank(currentDriverKey)) {
            editor.putString("rdt.current_driver_key", currentDriverKey);            
        }
        // null leaves the stored EULA flag unchanged.
        if (eulaAccepted != null) {
            editor.putBoolean("rdt.eula.accepted", eulaAccepted);            
        }
        editor.apply();
    }

}
