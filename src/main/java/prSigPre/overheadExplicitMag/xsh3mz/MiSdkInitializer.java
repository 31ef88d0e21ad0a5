/*
 * Runs the game SDK's init with the app id and key from the application's manifest meta-data, and
 * records from the init callback whether it succeeded. Init is called even when the meta-data or a
 * key is missing, with those MiAppInfo fields left null. Only code 0 sets the flag true.
 */
package prSigPre.overheadExplicitMag.xsh3mz;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

/**
 * 初始化游戏SDK，记住初始化是否成功
 */
public class MiSdkInitializer {

	private static final MiSdkInitializer instance = new MiSdkInitializer();

	private boolean bIsInit = false;

	public static MiSdkInitializer getInstance() {
		return instance;
	}

	public boolean isbIsInit() {
		return bIsInit;
	}

	/**
	 * 用清单里的 MiAppId、MiAppKey 初始化 MiCommplatform
	 */
	public void init(Context context) {
		// Reset first so a repeated init reads false until its own answer arrives.
		bIsInit = false;
		Bundle settings = null;
		try {
			settings = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		MiAppInfo appInfo = new MiAppInfo();
		if (settings != null) {
			appInfo.setAppId(settings.getString("MiAppId"));
			appInfo.setAppKey(settings.getString("MiAppKey"));
		}
		MiCommplatform.Init(context, appInfo, new OnInitProcessListener() {
			@Override
			public void finishInitProcess(int code) {
				bIsInit = code == 0;
			}
		});
	}
}
