package com.obsatro.business.commons.application;

/**
 * A task that the task service runs on its background thread.
 */
public abstract class BackgroundTask extends Task {
}
