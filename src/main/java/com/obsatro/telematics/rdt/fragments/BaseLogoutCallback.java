package com.obsatro.telematics.rdt.fragments;

import com.obsatro.business.commons.application.Task;
import com.obsatro.business.commons.application.TaskListener;
import com.obsatro.business.commons.application.TaskStatus;
import com.obsatro.telematics.rdt.common.ErrorCallback;
import com.obsatro.telematics.rdt.task.LogoutResult;

/**
 * Routes LogoutTask results for any BaseRdtFragment. Same behaviour as LogoutCallback.
 */
final class BaseLogoutCallback implements TaskListener {

    final BaseRdtFragment fragment;

    private BaseLogoutCallback(BaseRdtFragment baseRdtFragment) {
        fragment = baseRdtFragment;
    }

    /**
     * The byte parameter is ignored and only selects this constructor.
     */
    BaseLogoutCallback(BaseRdtFragment baseRdtFragment, byte byte0)
    {
        this(baseRdtFragment);
    }

    @Override
    public final void onStatus(Task task, TaskStatus status)
    {
        fragment.dataController.runTask(task.request, status);
    }

    @Override
    public final void onError(Enum obj, Task task)
    {
        fragment.dataHelper.showError(obj, new ErrorCallback[0]);
    }

    @Override
    public final void onResult(Object obj, Task task)
    {
        // A non-LogoutResult result throws ClassCastException.
        BaseLogoutTask baselogouttask = new BaseLogoutTask(this, (LogoutResult)obj);
        fragment.runOnActivity(baselogouttask);
    }
}
