/*
 * Turns the SDK's one-argument load callbacks into two-argument ones that also carry the ad type
 * fixed at construction, so a subclass can tell which request type each answer is for. The loader
 * is only held for subclasses; nothing here reads it.
 */
package ad.feed.callback;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

/**
 * Hands the ad SDK's answers on with the ad type of the request.
 */
abstract class FeedAdListenerBase implements MMAdFeed.FeedAdListener {
    final NativeAdLoader loader;
    final int adType;

    FeedAdListenerBase(NativeAdLoader loader, int adType) {
        this.loader = loader;
        this.adType = adType;
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> list) {
        onFeedAdLoaded(adType, list);
    }

    @Override
    public void onFeedAdLoadError(MMAdError mmAdError) {
        onFeedAdLoadError(adType, mmAdError);
    }

    public abstract void onFeedAdLoaded(int adType, List<MMFeedAd> list);

    public abstract void onFeedAdLoadError(int adType, MMAdError mmAdError);
}
