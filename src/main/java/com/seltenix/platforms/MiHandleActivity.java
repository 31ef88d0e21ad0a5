/*
 * Runs the Xiaomi game center login in front of the game, then launches the game's own activity
 * and finishes. onCreate shows the loading layout and calls login. login ends in one of three
 * ways: it jumps to the game at once if the SDK is not initialized or there is no network, it
 * exits the game on a failed login, or it calls doLoginSuccess on success. doLoginSuccess waits
 * five seconds, counts the views in all windows, and adds another five seconds if that count grew.
 * isActivityByStop and isNeedJumpGame are shared by the lifecycle callbacks: a jump attempted
 * while the activity is stopped is skipped, and onResume retries it.
 */
package com.seltenix.platforms;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.seltenix.platfroms.R;
import com.seltenix.template.StringFog;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;

import prSigPre.modAudi.bitwiseFirmware.ig39d.AppPreferences;
import prSigPre.modAudi.bitwiseFirmware.GameExit;
import prSigPre.overheadExplicitMag.dqbej.vsb9pplcwu.ListenerHolder;
import prSigPre.overheadExplicitMag.dqbej.vsb9pplcwu.Logger;
import prSigPre.overheadExplicitMag.xsh3mz.MiSdkInitializer;

public class MiHandleActivity extends Activity {

	private final static String TAG = MiHandleActivity.class.getSimpleName();

	/**
	 * sdk退出界面是否消失
	 */
	public static boolean isDismissDialog = true;

	private ProgressBar progressBar1;// loading
	private final long LOADING_DURATION = 5000;// 加载时间5s

	private boolean bIsInit = false;
	private boolean bIsLogin = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Logger.debug(TAG, StringFog.decrypt(""));
		Logger.opComponent(this, StringFog.decrypt(""));

		// loading
		setContentView(R.layout.loading_alert);// 加载进度条
		progressBar1 = findViewById(R.id.progressBar1);
		progressBar1.setVisibility(View.INVISIBLE);

		// 登录
		login(this);
	}


	/**
	 * View count taken when the loading animation starts; doLoginSuccess compares it with a count
	 * taken five seconds later.
	 */
	private long lastViewNum = 0;

	/**
	 * 获取窗口视图的数量
	 *
	 * @return
	 */
	private int getWindowsAllViewsNum() {
		// Sums getChildViewCount over every root view in the process's windows, read through
		// reflection on a window manager object. If any step throws, it writes a preference entry
		// and returns the sum reached so far, possibly 0.
		int viewNum = 0;

		try {
			Class windowManager = Class.forName(StringFog.decrypt(""));
			if (windowManager == null) {
				Logger.debug(TAG, StringFog.decrypt(""));
				return viewNum;
			} else {
				Logger.debug(TAG, StringFog.decrypt(""));
			}

			Method getDefaultMethod = windowManager.getMethod(StringFog.decrypt(""));
			Object windowManagerGlobal = getDefaultMethod.invoke(windowManager);

			Logger.debug(TAG, windowManagerGlobal.toString());

			Field viewsField = windowManagerGlobal.getClass().getDeclaredField(StringFog.decrypt(""));
			viewsField.setAccessible(true);
			ArrayList<View> views = (ArrayList<View>) viewsField.get(windowManagerGlobal);
			if (views != null) {
				Logger.debug(TAG, StringFog.decrypt(""));
			} else {
				Logger.debug(TAG, StringFog.decrypt(""));
				return viewNum;
			}
			for (int i = 0; i < views.size(); i++) {
				viewNum += getChildViewCount(views.get(i));
			}

		} catch (Exception e) {
			AppPreferences.init(this);
			SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
			editor.putString(StringFog.decrypt(""), StringFog.decrypt(""));
			editor.commit();
			Logger.debug(TAG, e.getMessage());
			e.printStackTrace();
		}

		return viewNum;
	}

	/**
	 * 计算内部视图的总数
	 *
	 * @param view
	 * @return
	 */
	public int getChildViewCount(View view) {
		// Counts only leaf views, recursing into nested groups. A root group holding a TextView
		// and a group of two ImageViews gives 3. A view that is not a ViewGroup, or an empty
		// group, gives 0.
		Logger.debug(TAG, StringFog.decrypt("") + view.toString());

		int count = 0;

		if (view instanceof ViewGroup) {

			ViewGroup group = (ViewGroup) view;
			Logger.debug(TAG, StringFog.decrypt("") + view.toString());

			for (int i = 0; i < group.getChildCount(); i++) {

				View childAt = group.getChildAt(i);

				if (childAt instanceof ViewGroup) {
					Logger.debug(TAG, StringFog.decrypt("") + childAt.toString());
					count = count + getChildViewCount(childAt);
				} else {
					Logger.debug(TAG, StringFog.decrypt("") + childAt.toString());
					count++;
				}
			}
		}

		return count;
	}


	@Override
	protected void onPause() {
		super.onPause();
		Logger.debug(TAG, StringFog.decrypt(""));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.debug(TAG, StringFog.decrypt(""));
	}




	/**
	 * Set before every jump attempt so that, if the jump is skipped while stopped, onResume tries
	 * again.
	 */
	private boolean isNeedJumpGame = false;

	/**
	 * True between onStop and the next onResume; jumpGameActivity does nothing while it is set.
	 */
	private boolean isActivityByStop = false;

	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug(TAG, StringFog.decrypt(""));

		// Cleared before the retry below; otherwise the retry would be skipped again.
		isActivityByStop = false;

		if (isNeedJumpGame) {
			jumpGameActivity();
		}
	}

	/**
	 * 登录
	 */
	public void login(final Activity context) {
		Logger.debug(TAG, StringFog.decrypt(""));

		Logger.info(TAG, StringFog.decrypt(""));

		// A second call after a successful login start only replays the loading delay and does not
		// call the SDK again.
		if (bIsLogin) {
			//已经登录成功，让他过渡正在跳转游戏五秒
			doLoginSuccess();
		} else {
			// Reports the user's agreement to the SDK only when the stored flag is true; a missing
			// entry counts as false.
			if (AppPreferences.getPreferences().getBoolean(StringFog.decrypt(""), false)) {
				MiCommplatform.getInstance().onUserAgreed(context);
			}
			//通过代码判断是否需要初始化注入SDK
			if (!MiSdkInitializer.getInstance().isbIsInit()) {
				Logger.debug(TAG, StringFog.decrypt(""));
				//这一行重要的话会在onResume 的时候 跳转游戏
				isNeedJumpGame = true;
				jumpGameActivity();
				return;
			}
			// Set before the login result arrives, so a later login call goes straight to
			// doLoginSuccess.
			bIsLogin = true;
			try {
				//没有网络，让他过渡正在跳转游戏五秒
				if (!isNetworkConnected(context)) {
					Logger.info(TAG, StringFog.decrypt(""));
					isNeedJumpGame = true;
					jumpGameActivity();
				} else {
					MiCommplatform.getInstance().miLogin(context, new OnLoginProcessListener() {
						@Override
						public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
							Logger.info(TAG, StringFog.decrypt(""));
							// Code 0 is success, -18006 is ignored, and any other code exits the
							// game. After -18006 the activity stays on the loading screen unless
							// another callback arrives.
							switch (code) {
								// 此结果码不做处理
								case -18006:
									break;
								case 0: {
									accountInfo.getUid();
									accountInfo.getSessionId();

									doLoginSuccess();
								}
								break;
								default:
									GameExit.exitGame(MiHandleActivity.this);
									break;
							}
						}
					});
				}

			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug(StringFog.decrypt(""), e.getMessage());
			}
		}
	}

	/**
	 * 登录成功后跳转到游戏
	 */
	private void doLoginSuccess() {
		//开始loading动画
		runOnUiThread(new Runnable() {

			public void run() {
				// Runs on the UI thread because it changes the progress bar and walks the view
				// tree.
				progressBar1.setVisibility(View.VISIBLE);

				lastViewNum = getWindowsAllViewsNum();

				Handler jumpDelayHandler = new Handler(getMainLooper());
				jumpDelayHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							public void run() {
								Logger.debug(TAG, StringFog.decrypt(""));

								int newViewNum = getWindowsAllViewsNum();
								Logger.debug(TAG, StringFog.decrypt("") + newViewNum);
								Logger.debug(TAG, StringFog.decrypt("") + lastViewNum);

								// More views after five seconds means a new window or view
								// appeared during loading. That case records a preference entry
								// and waits another LOADING_DURATION before jumping, so the game
								// starts about ten seconds after login instead of five.
								if (newViewNum > lastViewNum) {
									AppPreferences.init(MiHandleActivity.this);
									SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
									editor.putString(StringFog.decrypt(""), StringFog.decrypt(""));
									editor.commit();

									Handler jumpDelayHandler = new Handler(getMainLooper());
									jumpDelayHandler.postDelayed(new Runnable() {

										@Override
										public void run() {
											isNeedJumpGame = true;
											jumpGameActivity();
										}
									}, LOADING_DURATION);
								} else {
									isNeedJumpGame = true;
									jumpGameActivity();
								}


							}
						});
					}
				}, LOADING_DURATION);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared listener so the holder does not keep a callback from this destroyed
		// activity.
		ListenerHolder.setListener(null);
	}

	/**
	 * 跳转到游戏主界面
	 */
	public void jumpGameActivity() {

		// If the activity is stopped, nothing is started and the activity is not finished; the
		// jump waits for onResume when isNeedJumpGame is set.
		if (!isActivityByStop) {
			try {
				Intent intent = new Intent();

				intent.removeCategory(StringFog.decrypt(""));
				intent.setComponent(null);
				// Uses an implicit intent whose action is this app's package name, so the target
				// is whichever activity declares that action and the added category.
				intent.setAction(getPackageName());
				intent.addCategory(StringFog.decrypt(""));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

				startActivity(intent);

				// Finishing removes this loading screen from the back stack, so pressing back does
				// not return to it.
				finish();

			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug(StringFog.decrypt(""), e.getMessage());
			}
		} else {
			Logger.debug(StringFog.decrypt(""),
					StringFog.decrypt(""));
		}

	}

	/**
	 * 调用支付，暂时不用
	 *
	 * @param context
	 */
	public void doPay(Activity context) {
		MiBuyInfo miBuyInfo = new MiBuyInfo();

		// 每次支付使用不同的CpOrderId
		miBuyInfo.setCpOrderId(UUID.randomUUID().toString());

		miBuyInfo.setCpUserInfo(StringFog.decrypt(""));

		// 用户支付金额
		miBuyInfo.setAmount(10);

		// 附加信息
		Bundle mBundle = new Bundle();
		mBundle.putString(StringFog.decrypt(""), StringFog.decrypt(""));
		mBundle.putString(StringFog.decrypt(""), StringFog.decrypt(""));
		mBundle.putString(StringFog.decrypt(""), StringFog.decrypt(""));
		mBundle.putString(StringFog.decrypt(""), StringFog.decrypt(""));
		mBundle.putString(StringFog.decrypt(""), StringFog.decrypt(""));
		mBundle.putString(StringFog.decrypt(""), StringFog.decrypt(""));
		mBundle.putString(StringFog.decrypt(""), StringFog.decrypt(""));
		miBuyInfo.setExtraInfo(mBundle);

		MiCommplatform.getInstance().miUniPay(context, miBuyInfo, new OnPayProcessListener() {

			@Override
			public void finishPayProcess(int code) {

			}
		});

	}

	@Override
	protected void onStop() {
		super.onStop();
		isActivityByStop = true;

	}


	/**
	 * Returns false for a null context or when there is no active network; otherwise it reports
	 * whether the active network is available.
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(StringFog.decrypt(""));
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	private String getCurrentProcessName(Context cxt) {
		int pid = android.os.Process.myPid();
		String processName = "";
		ActivityManager manager = (ActivityManager) cxt.getApplicationContext().getSystemService(StringFog.decrypt(""));
		for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
			if (process.pid == pid) {
				processName = process.processName;
			}
		}
		return processName;
	}

}
