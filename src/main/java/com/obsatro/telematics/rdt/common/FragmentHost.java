package com.obsatro.telematics.rdt.common;

import android.app.Activity;
import android.support.v4.app.ad;

import com.obsatro.business.commons.application.NamedClient;
import com.obsatro.business.commons.application.TaskHandlerProvider;
import com.obsatro.business.commons.application.TaskServiceClient;
import com.obsatro.business.commons.util.ViewHelper;

/**
 * Interface for hosting a fragment.
 */
public interface FragmentHost extends TaskServiceClient, NamedClient {

    /**
     * Sets content holder.
     * 
     * @param contentHolder
     *            content holder instance
     */
    void setContentHolder(ViewHelper contentHolder);

    /**
     * Returns task handler provider.
     * 
     * @return handler provider
     */
    TaskHandlerProvider getTaskHandlerProvider();

    /**
     * Returns resource id of the view to host for this fragment.
     * 
     * @return resource id.
     */
    int getLayoutResId();

    /**
     * Returns the class of the service to bind to.
     * 
     * @return service class
     */
    Class getActivityClass();

    /**
     * Returns support fragment manager.
     * 
     * @return fragment manager
     */
    ad getSupportFragmentManager();

    /**
     * Called when all required initialization is done.
     */
    void onInitialized();

    
    /**
     * Called when task service was created and task handlers prepared.
     */
    void onTasksReady();
    
    /**
     * Returns the activity.
     * @return activity
     */
    Activity getActivity();
    
}
