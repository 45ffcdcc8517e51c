package com.obsatro.telematics.rdt.common;

import android.app.Activity;
import android.util.Log;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.business.commons.application.TaskExecutorService;
import com.obsatro.business.commons.application.TaskHandlerProvider;
import com.obsatro.business.commons.application.TaskServiceClient;
import com.obsatro.business.commons.service.ServiceBinding;
import com.obsatro.business.commons.util.ViewHelper;
import com.obsatro.telematics.rdt.R;

/**
 * Fragment helper class holding the implementation shared by fragments.
 */
public final class FragmentHelper implements TaskServiceClient {

    /*
     * Stored service class to bind to.
     */
    final Class activityClass;

    /*
     * Stored task service.
     */
    TaskExecutorService taskService;

    /*
     * Stored host object.
     */
    final FragmentHost host;

    /*
     * Whether there's a layout defined for the fragment.
     */
    boolean hasLayout;

    /*
     * Used to attach to task service.
     */
    ServiceBinding connection;

    /*
     * Content holder.
     */
    ViewHelper contentHolder;

    /**
     * Constructor.
     * 
     * @param host
     *            host object
     * @param activityClass
     *            class of the service to bind to
     */
    public FragmentHelper(final FragmentHost host, final Class activityClass) {
        this.activityClass = activityClass;
        this.host = host;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void runOnActivity(final ActivityRunnable task) {
        // This returns null once the fragment has no activity. In that case the task is logged and
        // dropped, not queued.
        AbstractActivity activity = getHostActivity();
        if (activity != null) {
            // The activity is set on the task before posting, so execute can use it on the UI
            // thread.
            task.activity = activity;
            activity.runOnUiThread(task);
        } else {
            Log.e("RDT", "did not execute activity runnable '" + task.getClass().getName()
                    + "', reason:  parent activity is NULL, " + getClass().getSimpleName());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onServiceBound(final Object o, final boolean fromConstructor) {
        // The order matters. The host receives the service first, then the provider and its
        // handler are registered, and onTasksReady fires last so hosts can rely on registered
        // handlers.
        TaskExecutorService instance = (TaskExecutorService) o;
        host.onServiceBound(instance, fromConstructor);
        taskService = instance;

        TaskHandlerProvider taskHandlerProvider = host.createTaskRequest();
        if (taskHandlerProvider != null) {
            instance.addTaskHandlerProvider(taskHandlerProvider);
            // A provider without a handler is added to the service, but nothing is put into the
            // handler registry.
            if (taskHandlerProvider.handler != null) {
                instance.handlerRegistry.register(taskHandlerProvider.handler, taskHandlerProvider.key);
            }
        }
        host.onTasksReady();
    }

    /**
     * Hides the progress indicator and shows the content.
     */
    @Override
    public void hideProgress() {
        // The progress and content views exist only when a layout was inflated: a fragment
        // without one has nothing to hide.
        if (!hasLayout) {
            return;
        }
        ViewHelper instance = contentHolder;
        instance.setInvisible(R.id.progress);
        instance.setVisible(R.id.content);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Activity getContextActivity() {
        return getHostActivity();
    }

    public final AbstractActivity getActivity() {
        return getHostActivity();
    }

    public final AbstractActivity getHostActivity() {
        // This throws ClassCastException when the host activity does not extend AbstractActivity.
        return (AbstractActivity) host.getActivity();
    }

}
