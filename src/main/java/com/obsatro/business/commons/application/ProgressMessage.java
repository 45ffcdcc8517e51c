package com.obsatro.business.commons.application;

/**
 * A progress message that a running task posts to its client.
 */
public class ProgressMessage {

    public final CharSequence message;
    /**
     * This is set by Task.post. Until then, send reports nothing.
     */
    Task task;

    public ProgressMessage(CharSequence message) {
        this.message = message;
    }

    /** Reports the message to the listeners of the task that posted it. */
    public final void send() {
        if (task != null && task.request != null) {
            // Only listeners bound to the task's exact class hear this, as a status with only
            // showProgress set.
            task.request.notifyStatus(task, new TaskStatus(false, true, false));
        }
    }
}
