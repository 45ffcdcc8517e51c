package com.obsatro.business.commons.application;

/**
 * What a client registers with the task service under its name: the task to run first, if any.
 */
public class TaskHandlerProvider {

    public final String key;
    /**
     * This may be null; the screens' requests pass none.
     */
    public final Task handler;

    public TaskHandlerProvider(String key, Task handler) {
        this.key = key;
        this.handler = handler;
    }
}
