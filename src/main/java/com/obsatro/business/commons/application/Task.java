package com.obsatro.business.commons.application;

/**
 * A unit of work that the task service runs for a client. A task may run other tasks inside its
 * own run through {@link #execute(Object)}.
 */
public abstract class Task {

    /** The service that runs the task. */
    protected Object service;
    /** The request of the client that asked for the task. */
    public TaskRequest request;
    /** The message that the task posted last. */
    public CharSequence message;
    /** Where the task posts its progress: the task itself. */
    protected final Task progressNotifier = this;

    /**
     * In the shown code this is called only through execute, which sets the service first.
     */
    protected abstract Object run() throws AppException;

    /** Runs the task at once on the calling thread. */
    public final Object execute(Object service) throws AppException {
        // A task run directly this way keeps whatever request it has, null unless set, so its
        // progress may reach no listeners.
        this.service = service;
        return run();
    }

    /** Keeps the message as the task's current one; {@link ProgressMessage#send()} reports it. */
    public final ProgressMessage post(ProgressMessage progress) {
        // Only the text is kept here; send must follow for any listener to hear of it.
        message = progress.message;
        progress.task = this;
        return progress;
    }
}
