package com.obsatro.telematics.rdt.fragments;

import com.obsatro.telematics.rdt.task.RDTService;

/**
 * Fragment with no layout and no initial request, used only to run a logout.
 */
public final class LogoutFragment extends BaseRdtFragment implements LogoutAction {

    @Override
    public final com.obsatro.business.commons.application.TaskRequest createTaskRequest()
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
        ((RDTService)service).register(new com.obsatro.business.commons.application.TaskRequest(this, null, new com.obsatro.business.commons.application.TaskBinding(com.obsatro.telematics.rdt.task.LogoutTask.class, new LogoutCallback(this))));
        ((RDTService)service).executor.execute(new com.obsatro.telematics.rdt.task.LogoutTask(), this);
    }
}
