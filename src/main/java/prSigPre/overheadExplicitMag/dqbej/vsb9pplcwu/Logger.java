/*
 * Wraps android.util.Log; String.valueOf turns a null message into the text null before Log sees
 * it, and opComponent tags lines with the activity's simple class name.
 */
package prSigPre.overheadExplicitMag.dqbej.vsb9pplcwu;

import android.app.Activity;
import android.util.Log;

/**
 * Log lines.
 */
public class Logger {

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void opComponent(Activity activity, String msg) {
		debug(activity.getClass().getSimpleName(), activity.getComponentName() + " " + msg);
	}
}
