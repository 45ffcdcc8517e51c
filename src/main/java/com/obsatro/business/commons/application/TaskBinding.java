package com.obsatro.business.commons.application;

/**
 * Binds a listener to the tasks of one class (not its subclasses).
 */
public class TaskBinding {

    /**
     * Compared with ==, so tasks of a subclass are not matched.
     */
    final Class taskClass;
    final TaskListener listener;

    public TaskBinding(Class taskClass, TaskListener listener) {
        this.taskClass = taskClass;
        this.listener = listener;
    }
}
