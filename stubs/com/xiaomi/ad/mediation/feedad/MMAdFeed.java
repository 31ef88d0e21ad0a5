package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Xiaomi's ad SDK, an ad service that no registry here serves: loads feed ads for
 * one ad position. It answers later on the main looper with one ad made for the request, or with
 * an error when it can't serve the request (no ad position id).
 */
public class MMAdFeed {

    private static final int ERROR_NO_POSITION = -100;

    private final Context context;
    private final String adPositionId;

    public MMAdFeed(Context context, String adPositionId) {
        this.context = context;
        this.adPositionId = adPositionId;
    }

    public void load(FeedAdListener listener) {
        new Handler(context.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPositionId)) {
                listener.onFeedAdLoadError(new MMAdError(ERROR_NO_POSITION, "no ad position id"));
            } else {
                listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd()));
            }
        });
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);

        void onFeedAdLoadError(MMAdError error);
    }
}
