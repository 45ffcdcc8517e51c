package com.obsatro.telematics.rdt;

/**
 * Delayed step that takes the splash screen on to setup.
 */
final class SplashDelayTask implements Runnable {
    
	final SplashActivity activity;

    SplashDelayTask(SplashActivity sa) {
        this.activity = sa;
    }

    @Override
    public final void run() {
        // This may run after the activity has already finished through onCreate, which opens the
        // setup screen again.
        this.activity.openNextScreen();
    }
}
