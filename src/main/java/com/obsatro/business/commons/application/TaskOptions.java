package com.obsatro.business.commons.application;

/**
 * How a client shows a task's progress: whether the spinner shows, and whether it ends.
 */
public class TaskOptions {

    /**
     * TaskStatus sets both, and there finishProgress always equals finished.
     */
    public boolean showProgress;
    public boolean finishProgress;
}
