/*
 * Base fragment that keeps its shared state in a FragmentHelper and ties the fragment lifecycle to
 * a bound task service. onCreate records whether a layout exists and creates the ServiceBinding.
 * onCreateView then inflates that layout, passes its ViewHelper back through setContentHolder, and
 * either binds the service or re-notifies a binding that already exists. The bound service object
 * lands in the service field. onPause hides the keyboard, and onDestroy removes this fragment's
 * task handler provider and unbinds. Subclasses supply the layout id and service class, and may
 * override onInitialized, createTaskRequest and onTasksReady.
 */
package com.obsatro.telematics.rdt.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.obsatro.business.commons.application.ActivityRunnable;
import com.obsatro.business.commons.application.TaskExecutorService;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.business.commons.service.BoundServiceConnection;
import com.obsatro.business.commons.service.ServiceBinding;
import com.obsatro.business.commons.util.ViewHelper;

/**
 * Abstract fragment class, all other fragments in this app should extend from this class.
 * Fragments support displaying progress (spinner) while doing information retrieving.
 */
public abstract class AbstractFragment extends Fragment implements FragmentHost {

    /**
     * getServiceClass runs during field initialization, before any subclass constructor or field
     * initializer, so its result must not depend on subclass instance fields.
     */
    public final FragmentHelper host = new FragmentHelper(this, getServiceClass());

    public ViewHelper views;

    /**
     * This holds the same ViewHelper as views; both stay null when the fragment has no layout.
     */
    public ViewHelper viewHelper;

    public TaskExecutorService service;

    /**
     * Creates view for the fragment.
     * 
     * @param inflater
     *            the {@link LayoutInflater}
     * @param container
     *            the {@link ViewGroup}
     * @param savedInstanceState
     *            the {@link Bundle}
     * @return view
     */
    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // This relies on onCreate having already set hasLayout and connection; without them the
        // fields below would be unset.
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentHelper instance = host;
        AppCompatActivity activity = host.getHostActivity();
        
        View view = null;
        // A layout id of 0 means no view is inflated and null is returned, but the service is
        // still bound.
        if (instance.hasLayout) {
            ActionBar actionBar = activity.getDelegate().getSupportActionBar();
            // The action bar is configured only while hidden, so a bar that is already showing
            // keeps its current display flags.
            if (actionBar != null && !actionBar.isShowing()) {
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);
            }
            // The layout is inflated with a null parent, so it is not attached here; the system
            // attaches the returned view.
            view = inflater.inflate(instance.host.getLayoutId(), null);
            instance.contentHolder = new ViewHelper(view);
            instance.host.setContentHolder(instance.contentHolder);
        }
        ServiceBinding connection = instance.connection;
        // When the binding already exists, the listener is told again instead of binding a second
        // time.
        if (connection.bound) {
            connection.connection.notifyListener(true);
        } else {
            // The helper is passed as the client, so FragmentHelper.onServiceBound registers the
            // fragment's task request and then calls onTasksReady.
            connection.connection = new BoundServiceConnection(connection, instance);
            Intent intent = new Intent(connection.context, connection.serviceClass);
            connection.context.bindService(intent, connection.connection, Context.BIND_AUTO_CREATE);
        }

        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentHelper instance = host;
        // A layout id of 0 switches off inflation, keyboard hiding and hideProgress for this
        // fragment.
        instance.hasLayout = instance.host.getLayoutId() != 0;
        Activity activity = instance.getHostActivity();
        // The application context is used so that the binding does not depend on the activity
        // instance.
        instance.connection = new ServiceBinding(activity.getApplicationContext(),
                instance.activityClass);
        if (instance.hasLayout) {
            instance.host.onInitialized();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void runOnActivity(final ActivityRunnable task) {
        host.runOnActivity(task);
    }

    /**
     * Sets content holder.
     * 
     * @param contentHolder
     *            content holder
     */
    @Override
    public final void setContentHolder(ViewHelper contentHolder) {
        this.views = contentHolder;
        this.viewHelper = contentHolder;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onServiceBound(final Object o, final boolean fromConstructor) {
        // The cast fails with ClassCastException if the bound object is not a TaskExecutorService.
        this.service = (TaskExecutorService) o;
    }

    /**
     * Hides the progress indicator and shows the content.
     */
    @Override
    public final void hideProgress() {
        host.hideProgress();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Activity getContextActivity() {
        // FragmentHelper casts the activity to AbstractActivity, so hosting this fragment
        // elsewhere throws.
        return host.getHostActivity();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getName() {
        // onDestroy removes the task handler provider stored under this simple class name.
        return getClass().getSimpleName();
    }

    @Override
    public final FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    @Override
    public void onInitialized() {
    }

    @Override
    public TaskRequest createTaskRequest() {
        // Returning null makes FragmentHelper skip registering any handler.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTasksReady() {
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        FragmentHelper wrapper = host;

        if (wrapper.hasLayout) {
            // some of the fragments does not have view therefore we skip initialization
            InputMethodManager inputManager = (InputMethodManager) wrapper.getHostActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // contentHolder exists only when a layout was inflated, which is why the hasLayout
            // check comes first.
            inputManager.hideSoftInputFromWindow(wrapper.contentHolder.rootView.getWindowToken(), 0);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Detaches the task handler providers and unbinds from the task service.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        FragmentHelper instance = host;
        // taskService is still null if the service never connected, so there is nothing to remove.
        if (instance.taskService != null) {
            TaskExecutorService service = instance.taskService;
            String name = instance.host.getName();
            service.taskHandlerProviders.remove(name);
        }
        ServiceBinding connection = instance.connection;
        try {
            if (connection.bound) {
                connection.context.unbindService(connection.connection);
                // Clearing bound stops a later onCreateView from calling notifyListener on a
                // connection that has already been unbound.
                connection.bound = false;
            }
        } catch (Exception e) {
            // A failed unbind is only logged, so the rest of teardown is not interrupted.
            Log.e(ServiceBinding.TAG, "Error while unbinding from service, ignoring and continuing...",
                    e);
        }
    }
    
}
