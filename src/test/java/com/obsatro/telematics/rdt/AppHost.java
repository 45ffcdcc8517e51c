package com.obsatro.telematics.rdt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.obsatro.telematics.rdt.task.RDTService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Does the host's part that Robolectric leaves out: creates RDTService and hands its binder to
 * the screens that bind to it, then launches the launcher activity and runs past the splash.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Creates and binds the service, then launches the launcher activity. */
    public static Activity launch() {
        Application application = RuntimeEnvironment.getApplication();
        RDTService service = Robolectric.buildService(RDTService.class).create().get();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, RDTService.class), service.onBind(null));
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs past the splash's delay and returns the activity that the splash opened. */
    public static Activity pastSplash(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return next(splash);
    }

    /** Starts the app and returns the activity on show after the splash's delay. */
    public static Activity start() {
        return pastSplash(launch());
    }

    /** Launches the activity that the given one started. */
    public static Activity next(Activity from) {
        android.content.Intent started = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                classOf(started), started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(android.content.Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
