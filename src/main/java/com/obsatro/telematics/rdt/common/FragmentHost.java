package com.obsatro.telematics.rdt.common;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.obsatro.business.commons.application.NamedClient;
import com.obsatro.business.commons.application.TaskRequest;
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
    TaskRequest createTaskRequest();

    /**
     * Returns resource id of the view to host for this fragment.
     * 
     * @return resource id.
     */
    int getLayoutId();

    /**
     * Returns the class of the service to bind to.
     * 
     * @return service class
     */
    Class getServiceClass();

    /**
     * Returns support fragment manager.
     * 
     * @return fragment manager
     */
    FragmentManager getSupportFragmentManager();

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
