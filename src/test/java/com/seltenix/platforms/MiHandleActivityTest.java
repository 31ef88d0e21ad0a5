/*
 * Tests MiHandleActivity's launch path against the game SDK's answers, which arrive through the
 * main looper. Whether that looper is idled before the activity starts decides whether the
 * Application's init answer, and so the signed-in path, is in place. A hand-over means an intent
 * whose action is the package name, with NEW_TASK, MULTIPLE_TASK and REORDER_TO_FRONT set, and the
 * launcher finishing.
 */
package com.seltenix.platforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.seltenix.platfroms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import prSigPre.modAudi.bitwiseFirmware.ig39d.AppPreferences;
import prSigPre.overheadExplicitMag.dqbej.vsb9pplcwu.ListenerHolder;

@RunWith(RobolectricTestRunner.class)
public class MiHandleActivityTest {

	private static void assertHandedOver(MiHandleActivity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull("no hand-over to the game", intent);
		assertEquals(activity.getPackageName(), intent.getAction());
		// Masking checks that all three flags are set while letting other flags be present too.
		int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
		assertEquals(flags, intent.getFlags() & flags);
		assertTrue(activity.isFinishing());
	}

	/** The launcher with the game SDK set up: the Application's init has been answered. */
	private static ActivityController<MiHandleActivity> launchSignedIn() {
		// Delivers the init answer posted from the Application's onCreate before the activity is
		// built, so the activity starts on the signed-in path.
		shadowOf(Looper.getMainLooper()).idle();
		ActivityController<MiHandleActivity> controller = Robolectric.buildActivity(MiHandleActivity.class).setup();
		// login() stops at the network check, whose service name is hidden
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		assertFalse(controller.get().isFinishing());
		return controller;
	}

	@Test
	public void handsOverAtOnceWithoutTheGameSdk() {
		// There is no idle first, so the init answer is still queued. The SDK therefore reads as
		// not initialised, and the activity hands over at once.
		MiHandleActivity activity = Robolectric.buildActivity(MiHandleActivity.class).setup().get();

		assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
		assertHandedOver(activity);
	}

	@Test
	public void loggedInShowsLoadingThenHandsOverAfterFiveSeconds() {
		MiHandleActivity activity = launchSignedIn().get();

		// Called by hand because the call made during setup stopped early.
		activity.login(activity);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
		// the window's views could not be counted: the failure is stored
		assertTrue(AppPreferences.getPreferences().contains(""));
		// At 4999 ms, one millisecond short of the delay, nothing has started yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The last millisecond reaches 5000 ms, and the hand-over runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertHandedOver(activity);
	}

	@Test
	public void handOverWhileStoppedWaitsForResume() {
		ActivityController<MiHandleActivity> controller = launchSignedIn();
		controller.get().login(controller.get());
		controller.pause().stop();

		// The delay passes while the activity is stopped; the hand-over is held, not dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());

		// Resuming alone delivers it, with no more looper time.
		controller.restart().resume();
		assertHandedOver(controller.get());
	}

	@Test
	public void payIsAnsweredUnpaidAndDestroyClearsTheListener() {
		ActivityController<MiHandleActivity> controller = launchSignedIn();
		controller.get().doPay(controller.get());
		shadowOf(Looper.getMainLooper()).idle();

		ShadowLog.LogItem pay = ShadowLog.getLogsForTag("MiCommplatform").get(0);
		assertEquals(Log.INFO, pay.type);
		// The order id is 36 hex digits and dashes, and the amount is 10.
		assertTrue(pay.msg, pay.msg.matches("miUniPay [0-9a-f-]{36} amount 10: unpaid"));

		// Any object will do: the check is only that destroy sets the holder back to null.
		ListenerHolder.setListener(new Object());
		controller.pause().stop().destroy();
		assertNull(ListenerHolder.getListener());
	}
}
