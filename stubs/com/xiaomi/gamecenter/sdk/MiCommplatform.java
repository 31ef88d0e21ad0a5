package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

/**
 * Stand-in for Xiaomi's game SDK, a sign-in and billing service that no registry here serves.
 * Its init succeeds only when an app id and key are given; login signs in an initialised app
 * under a new account; pay takes no money and always answers unpaid. It answers later on the
 * main looper, as the SDK does.
 */
public class MiCommplatform {

    private static final String TAG = "MiCommplatform";
    private static final int FAILURE = -1;

    private static final MiCommplatform instance = new MiCommplatform();

    private boolean initialised;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance.initialised = !TextUtils.isEmpty(appInfo.getAppId()) && !TextUtils.isEmpty(appInfo.getAppKey());
        int code = instance.initialised ? 0 : FAILURE;
        answer(context, () -> listener.finishInitProcess(code));
    }

    /** The user has agreed to the SDK's privacy terms: nothing to record here. */
    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (initialised) {
            MiAccountInfo account = new MiAccountInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString());
            answer(activity, () -> listener.finishLoginProcess(0, account));
        } else {
            answer(activity, () -> listener.finishLoginProcess(FAILURE, null));
        }
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay " + buyInfo.getCpOrderId() + " amount " + buyInfo.getAmount() + ": unpaid");
        answer(activity, () -> listener.finishPayProcess(FAILURE));
    }

    private static void answer(Context context, Runnable answer) {
        new Handler(context.getMainLooper()).post(answer);
    }
}
