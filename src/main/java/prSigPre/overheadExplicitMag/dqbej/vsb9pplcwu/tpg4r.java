package prSigPre.overheadExplicitMag.dqbej.vsb9pplcwu;

import android.app.Activity;
import android.util.Log;

/**
 * Log lines.
 */
public class tpg4r {

	public static void yqbfiyte(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void iwtfyj(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void opComponent(Activity activity, String msg) {
		yqbfiyte(activity.getClass().getSimpleName(), activity.getComponentName() + " " + msg);
	}
}
