/*
 * Starts RDTService each time the application process is created, which happens before any of its
 * activities start.
 */
package com.obsatro.telematics.rdt;

import android.app.Application;
import android.content.Intent;

import com.obsatro.telematics.rdt.task.RDTService;

public class RDTApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		startService(new Intent(getApplicationContext(), RDTService.class));
	}
}
