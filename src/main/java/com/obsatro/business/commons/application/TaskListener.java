package com.obsatro.business.commons.application;

/**
 * Receives the state, error or result of the tasks it is bound to, on the task's thread.
 */
public interface TaskListener {

    /**
     * Calls come on the worker thread, so screen work must be posted to the activity.
     */
    void onStatus(Task task, TaskStatus status);

    void onError(Enum error, Task task);

    void onResult(Object result, Task task);
}
