/*
 * A fragment with layout id 0 and a null task request whose only job is to start a logout through
 * LogoutAction. It registers a request binding LogoutTask results to LogoutCallback, then starts a
 * LogoutTask on the RDTService executor.
 */
package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.TaskBinding;
import com.obsatro.business.commons.application.TaskRequest;
import com.obsatro.telematics.rdt.task.LogoutTask;
import com.obsatro.telematics.rdt.task.RDTService;

public final class LogoutFragment extends BaseRdtFragment implements LogoutAction {

    @Override
    public final TaskRequest createTaskRequest()
    {
        return null;
    }

    @Override
    public final int getLayoutId()
    {
        return 0;
    }

    @Override
    public final void logout()
    {
        ((RDTService)service).register(new TaskRequest(this, null, new TaskBinding(LogoutTask.class, new LogoutCallback(this))));
        ((RDTService)service).executor.execute(new LogoutTask(), this);
    }
}
