/*
 * At process start, inits AppPreferences, whose getter is null until then, and then starts the
 * game SDK init.
 */
package com.seltenix.platforms;

import android.app.Application;

import prSigPre.modAudi.bitwiseFirmware.ig39d.AppPreferences;
import prSigPre.overheadExplicitMag.xsh3mz.MiSdkInitializer;

public class MiApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppPreferences.init(this);
		MiSdkInitializer.getInstance().init(this);
	}
}
