package com.obsatro.telematics.rdt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.obsatro.telematics.rdt.task.RDTService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part that Robolectric leaves out: creates RDTService and hands its binder to
 * the screens that bind to it, then launches the launcher activity and runs past the splash.
 */
public final class AppHost {

    /**
     * The fleet stub's process, shared by every test in this JVM. server() starts it and starts it
     * again once it has stopped or died.
     */
    private static Process server;

    /**
     * Set by launch(). drain() before any launch() throws a NullPointerException on this null
     * field.
     */
    private static RDTService service;

    /** The controller of the activity that {@link #next} launched last. */
    private static org.robolectric.android.controller.ActivityController<? extends Activity> last;

    private AppHost() {
    }

    /** Creates and binds the service, then launches the launcher activity. */
    public static Activity launch() {
        Application application = RuntimeEnvironment.getApplication();
        // bindService in Robolectric only reaches a service whose binder was registered for its
        // component, so the screens get this instance's binder. Without the registration they
        // never get the service.
        service = Robolectric.buildService(RDTService.class).create().get();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, RDTService.class), service.onBind(null));
        // as on a device, an activity that finishes in onCreate is not started
        org.robolectric.android.controller.ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class).create();
        if (!splash.get().isFinishing()) {
            splash.start().postCreate(null).resume().visible();
        }
        return splash.get();
    }

    /** Runs past the splash's delay and returns the activity that the splash opened. */
    public static Activity pastSplash(Activity splash) {
        // 3000 ms must be at least the splash's delay. idleFor moves the main looper's clock
        // forward and runs everything that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return next(splash);
    }

    /** Starts the app and returns the activity on show after the splash's delay. */
    public static Activity start() {
        return pastSplash(launch());
    }

    /**
     * Starts the fleet server's replacement (stubs/fleet) in its own process, once, on a fresh copy
     * of its data file, and returns that copy: the server reads it on every request. The tests
     * run in the server's time zone.
     */
    public static Path server() throws Exception {
        // the days of the server's data are UTC days
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        // Each call overwrites the copy, so data edits made by an earlier test never carry over.
        // The server rereads the file on each request, so no restart is needed.
        Path data = Paths.get("target/fleet/data.tsv");
        Files.copy(Paths.get("stubs/fleet/data.tsv"), data, StandardCopyOption.REPLACE_EXISTING);
        // Starts a server only when none is running, so repeated calls in one run reuse the same
        // process.
        if (server == null || !server.isAlive()) {
            // Runs with the same java as the tests and listens on port 443 of the local host.
            server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
                    "fleet.FleetServer", "443", "target/fleet/server.p12", "changeit", data.toString(),
                    "target/fleet/feedback.txt").inheritIO().start();
            // Stops the child process when the test JVM exits, even if no test called
            // stopServer().
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // Waits until the port accepts a connection, at most 100 tries of 100 ms, about 10 s.
            // If the port never opens, the method returns anyway.
            for (int i = 0; i < 100; i++) {
                try (Socket socket = new Socket("127.0.0.1", 443)) {
                    break;
                } catch (java.io.IOException notYet) {
                    Thread.sleep(100);
                }
            }
        }
        return data;
    }

    /** Replaces text in the server's data file (the copy that {@link #server()} returned). */
    public static void editServerData(Path data, String from, String to) throws java.io.IOException {
        String text = new String(Files.readAllBytes(data), "UTF-8");
        // Fails loudly when the text is missing, so a test whose edit no longer matches the data
        // stops here. replace changes every occurrence, not just the first.
        if (!text.contains(from)) {
            throw new IllegalArgumentException("not in the server's data: " + from);
        }
        Files.write(data, text.replace(from, to).getBytes("UTF-8"));
    }

    /** Taps the row at the position of the list with the id. */
    public static void tap(Activity activity, int listId, int position) {
        android.widget.AbsListView list = activity.findViewById(listId);
        // Builds the list's rows, so a child exists at the position for the click.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(position);
        // Runs the work that the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stops the server; the next {@link #server()} starts it again. */
    public static void stopServer() throws InterruptedException {
        // Throws a NullPointerException if server() never ran. waitFor makes sure the process has
        // ended before the caller goes on.
        server.destroy();
        server.waitFor();
    }

    /** Runs the main looper until the condition holds, while the service's worker runs. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition before each sleep. Gives up after 200 rounds of 50 ms, about 10 s,
        // without failing, so callers assert the outcome afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the service's worker has run the tasks queued so far, and runs what they posted. */
    public static void drain() throws InterruptedException {
        // A one-element array, because the anonymous task can only change a captured local through
        // an effectively final reference.
        final boolean[] done = {false};
        // The marker shows the earlier tasks are done only if the executor runs tasks in the order
        // they were queued.
        service.executor.execute(new com.obsatro.business.commons.application.Task() {
            @Override
            protected Object run() {
                done[0] = true;
                return null;
            }
        }, () -> "drain");
        await(() -> done[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the activity that the given one started. */
    public static Activity next(Activity from) {
        android.content.Intent started = shadowOf(from).getNextStartedActivity();
        // setup() runs create, start, postCreate, resume and visible. The controller is kept for
        // recreate(). The from activity must have started an activity.
        last = Robolectric.buildActivity(classOf(started), started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return last.get();
    }

    /** Recreates the activity that {@link #next} launched last, as a configuration change does. */
    public static Activity recreate() {
        // Throws a NullPointerException when next() has not run yet.
        last.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return last.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(android.content.Intent intent) {
        try {
            // Needs an explicit intent. An intent without a component has no class name to load
            // here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
