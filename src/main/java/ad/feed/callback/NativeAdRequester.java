/*
 * Issues one SDK feed load for the loader's context and position, answered to a new
 * FeedAdLoadListener with a fresh, empty NativeAdBean.
 */
package ad.feed.callback;

import com.xiaomi.ad.mediation.feedad.MMAdFeed;

class NativeAdRequester {
    final NativeAdLoader loader;
    final int adType;

    NativeAdRequester(NativeAdLoader loader, int adType) {
        this.loader = loader;
        this.adType = adType;
    }

    void request() {
        new MMAdFeed(loader.context, loader.adPositionId).load(new FeedAdLoadListener(this, adType, new NativeAdBean()));
    }
}
