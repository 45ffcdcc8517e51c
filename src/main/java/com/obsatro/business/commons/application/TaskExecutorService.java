package com.obsatro.business.commons.application;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obsatro.business.commons.service.LocalBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local service that runs clients' tasks one after another on a background thread, and reports
 * their state, result or error to the listeners that the client registered under its name.
 */
public abstract class TaskExecutorService extends Service {

    /**
     * Keyed by client name; a later registration under the same name replaces the earlier one.
     */
    public final Map<String, TaskHandlerProvider> taskHandlerProviders =
            new HashMap<String, TaskHandlerProvider>();
    /** Registry of the tasks that clients run first. */
    public final TaskExecutorService handlerRegistry = this;

    /**
     * There is one thread, so tasks run strictly one at a time in the order posted, and a long
     * task delays all others.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final LocalBinder binder = new LocalBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Tasks already queued still run after shutdown; new ones are rejected.
        worker.shutdown();
        super.onDestroy();
    }

    public final void addTaskHandlerProvider(TaskHandlerProvider provider) {
        taskHandlerProviders.put(provider.key, provider);
    }

    public final void register(TaskRequest request) {
        addTaskHandlerProvider(request);
    }

    /** Runs a client's first task for the client registered under the key. */
    public final void register(Task handler, String key) {
        // A key with no registration still runs the task, but without any listeners.
        run(handler, taskHandlerProviders.get(key));
    }

    /** Runs a task for the client. */
    public final void execute(Task task, NamedClient client) {
        run(task, taskHandlerProviders.get(client.getName()));
    }

    private void run(final Task task, final TaskHandlerProvider provider) {
        // A plain provider, or no registration, gives no request, so no listener sees the task.
        final TaskRequest request = provider instanceof TaskRequest ? (TaskRequest) provider : null;
        // Set before posting, so the task can report progress as soon as it runs.
        task.request = request;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                AppException error = null;
                if (request != null) {
                    // Marked running before the start status, so getCurrent already returns it to
                    // listeners.
                    request.setRunning(task, true);
                    request.notifyStatus(task, new TaskStatus(true, false, false));
                }
                try {
                    result = task.execute(TaskExecutorService.this);
                } catch (AppException e) {
                    error = e;
                }
                if (request != null) {
                    // The finished status comes before the result or error, both on the worker
                    // thread.
                    request.setRunning(task, false);
                    request.notifyStatus(task, new TaskStatus(false, false, true));
                    request.notifyResult(task, result, error);
                }
            }
        });
    }
}
