/*
 * Holds one process-wide SharedPreferences, the private file named after the package;
 * getPreferences gives null until init runs, as MiApplication does in onCreate.
 */
package prSigPre.modAudi.bitwiseFirmware.ig39d;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's SharedPreferences.
 */
public class AppPreferences {

	private static SharedPreferences preferences;

	public static void init(Context context) {
		preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static SharedPreferences getPreferences() {
		return preferences;
	}
}
