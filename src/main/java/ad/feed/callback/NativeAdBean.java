/*
 * Holds one loaded feed ad; bind stores it, replacing any ad bound before.
 */
package ad.feed.callback;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

class NativeAdBean {
    MMFeedAd feedAd;

    void bind(MMFeedAd feedAd) {
        this.feedAd = feedAd;
    }
}
