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
        // Runs only while the splash is started: its onStop removes this step.
        this.activity.openNextScreen();
    }
}
