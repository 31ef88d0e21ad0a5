package com.seltenix.platforms;

import android.app.Application;

import prSigPre.modAudi.bitwiseFirmware.ig39d.twilsm;
import prSigPre.overheadExplicitMag.xsh3mz.wwcl2e3;

public class MiApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		twilsm.hlipvng(this);
		wwcl2e3.hlipvng().init(this);
	}
}
