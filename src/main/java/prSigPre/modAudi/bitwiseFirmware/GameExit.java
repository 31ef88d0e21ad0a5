/*
 * finish only schedules the close, so the kill right after may pre-empt the activity's later
 * lifecycle callbacks.
 */
package prSigPre.modAudi.bitwiseFirmware;

import android.app.Activity;
import android.os.Process;

public class GameExit {

	/**
	 * 关闭界面并结束进程
	 */
	public static void exitGame(Activity activity) {
		activity.finish();
		Process.killProcess(Process.myPid());
	}
}
