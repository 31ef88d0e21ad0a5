/*
 * Handles the outcome of one feed ad request. On success it binds the first returned ad into the
 * waiting bean and queues that bean in the loader's shared cache; on failure or an empty result it
 * asks the loader to load again. Both paths clear the loader's loading flag before any new loadAd
 * call, and both report and count the outcome first.
 */
package ad.feed.callback;

import com.seltenix.template.StringFog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

import sdk.report.data.AdReporter;
import sdk.stats.event.EventStats;
import sdk.util.log.debug.LogUtil;

class FeedAdLoadListener extends FeedAdListenerBase {
    final NativeAdRequester requester;
    final NativeAdBean bean;

    FeedAdLoadListener(NativeAdRequester requester, int errorNo, NativeAdBean bean) {
        super(requester.loader, errorNo);
        this.requester = requester;
        this.bean = bean;
    }

    @Override
    public void onFeedAdLoaded(int adType, List<MMFeedAd> list) {
        LogUtil.log(AdLogTag.TAG, StringFog.decrypt(""));
        AdReporter.report(StringFog.decrypt(""), requester.loader.getNativeAdJson(adType, requester.adType));
        EventStats.onEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        requester.loader.loading = false;
        // A null or empty list is treated like a failure, so the bean stays unbound and is not
        // queued.
        if (list != null && !list.isEmpty()) {
            bean.bind(list.get(0));
            requester.loader.cachedBeans.offer(bean);
            // Keeps requesting until the cache holds four beans: with three queued after this
            // offer another load starts, with four it stops.
            if (requester.loader.cachedBeans.size() < 4)
                requester.loader.loadAd(adType, 0);
        } else {
            requester.loader.loadAd(adType, 0);
        }
    }

    @Override
    public void onFeedAdLoadError(int adType, MMAdError mmAdError) {
        LogUtil.log(AdLogTag.TAG, StringFog.decrypt("") + mmAdError.errorCode + StringFog.decrypt("") + mmAdError.errorMessage);
        requester.loader.loading = false;
        AdReporter.report(StringFog.decrypt(""), requester.loader.getNativeAdJson(adType, requester.adType));
        EventStats.onEvent(StringFog.decrypt(""), StringFog.decrypt(""));
        requester.loader.loadAd(adType, 0);
    }
}
