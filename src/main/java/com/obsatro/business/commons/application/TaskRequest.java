package com.obsatro.business.commons.application;

import java.util.ArrayList;
import java.util.List;

/**
 * A client's registration with the task service: its first task and the listeners bound to task
 * classes. It also holds the client's tasks that are running.
 */
public class TaskRequest extends TaskHandlerProvider {

    final TaskServiceClient client;
    final TaskBinding[] bindings;
    /**
     * Changed only under this object's lock, in start order.
     */
    public final List<Task> tasks = new ArrayList<Task>();

    public <C extends TaskServiceClient & NamedClient> TaskRequest(C client, Task handler,
            TaskBinding... bindings) {
        super(client.getName(), handler);
        this.client = client;
        this.bindings = bindings;
    }

    /** The task that started last among those running. */
    public final synchronized Task getCurrent() {
        // With the single worker thread, this is the one running task, or null.
        return tasks.isEmpty() ? null : tasks.get(tasks.size() - 1);
    }

    final synchronized void setRunning(Task task, boolean running) {
        if (running) {
            tasks.add(task);
        } else {
            tasks.remove(task);
        }
    }

    final void notifyStatus(Task task, TaskStatus status) {
        // Every binding for the exact class hears this, in array order. With no matching binding,
        // nothing is reported.
        for (TaskBinding binding : bindings) {
            if (binding.taskClass == task.getClass()) {
                binding.listener.onStatus(task, status);
            }
        }
    }

    final void notifyResult(Task task, Object result, AppException error) {
        for (TaskBinding binding : bindings) {
            if (binding.taskClass == task.getClass()) {
                // A listener gets either the result or the error code, never both. The result may
                // be null.
                if (error == null) {
                    binding.listener.onResult(result, task);
                } else {
                    binding.listener.onError(error.errorCode, task);
                }
            }
        }
    }
}
