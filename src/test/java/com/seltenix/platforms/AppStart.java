/*
 * Asserts nothing, so it fails only if something throws; what it produces is the printed screen,
 * log and hand-over lines.
 */
package com.seltenix.platforms;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app under Robolectric as the launcher does (README): the Application, then
 * MiHandleActivity; passes the loading delays and prints the screen, the log and the hand-over.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		// Sends Robolectric's log lines to standard output, mixed in with the prints below.
		ShadowLog.stream = System.out;
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
		MiHandleActivity activity = Robolectric.buildActivity(MiHandleActivity.class, launcher).setup().get();
		// Moves the main looper's clock ten seconds, past the five-second hand-over delay, and
		// runs each task that falls due on the way.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

		System.out.println("== screen");
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View view = content.getChildAt(i);
			// getResourceEntryName throws for View.NO_ID, so each child here needs an id.
			System.out.println(view.getClass().getSimpleName() + " " + activity.getResources().getResourceEntryName(view.getId())
					+ (view.getVisibility() == View.VISIBLE ? " visible" : " hidden"));
		}
		// getNextStartedActivity removes the intent it returns, so a second call would give the
		// next one or null.
		Intent started = shadowOf(activity).getNextStartedActivity();
		// With the three hand-over flags this prints 0x18020000, which is 0x10000000 | 0x08000000
		// | 0x20000, plus any other bits that are set.
		System.out.println("== started: " + (started == null ? "none" : started + " flags 0x" + Integer.toHexString(started.getFlags())));
		System.out.println("== launcher finishing: " + activity.isFinishing());
	}
}
