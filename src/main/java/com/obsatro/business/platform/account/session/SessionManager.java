package com.obsatro.business.platform.account.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.obsatro.business.app.client.core.Session;

/**
 * Keeps the login session of the fleet server in the app's private preferences.
 */
public final class SessionManager {

    /**
     * Replaced when a different application context asks. Guarded by the class lock in
     * getInstance.
     */
    private static SessionManager instance;

    private final Context context;

    private final SharedPreferences prefs;

    /** The session that the clients call the server with. */
    public final Session session = new Session();

    private SessionManager(Context context) {
        this.context = context;
        // The stored values are read once here. From then on, session is the working copy until
        // save.
        prefs = context.getSharedPreferences("rdt.session", Context.MODE_PRIVATE);
        session.url = prefs.getString("url", null);
        session.account = prefs.getString("account", null);
        session.user = prefs.getString("user", null);
        session.sessionId = prefs.getString("session_id", null);
    }

    public static synchronized SessionManager getInstance(Context context) {
        // One per application: a new application (as each test has) reads its own preferences.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SessionManager(context.getApplicationContext());
        }
        return instance;
    }

    /** True while no login session is stored. */
    public boolean isLoginRequired() {
        // This reads the stored id, not session.sessionId, so an id that is set but not saved
        // still requires login.
        return prefs.getString("session_id", null) == null;
    }

    /** Stores the session, which ends the need to log in. */
    public void save() {
        prefs.edit().putString("url", session.url).putString("account", session.account)
                .putString("user", session.user).putString("session_id", session.sessionId).commit();
    }

    /** Ends the session. */
    public void clear() {
        // All stored keys go, but in memory only the id is cleared; url, account and user stay
        // until the next load.
        session.sessionId = null;
        prefs.edit().clear().commit();
    }
}
