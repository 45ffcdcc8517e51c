/*
 * Carries an error and its callbacks onto the UI thread, where run passes them to the reporter's
 * handleError unchanged.
 */
package com.obsatro.telematics.rdt.common;

final class ErrorRunnable implements Runnable {

    final ErrorReporter outer;
    final Enum error;
    final ErrorCallback[] actions;  
    
    ErrorRunnable(ErrorReporter outer, Enum error, ErrorCallback[] actions) {
        this.outer = outer;
        this.error = error;
        this.actions = actions;
    }
    
    @Override
    public void run() {
        outer.handleError(error, actions);
    }

}
