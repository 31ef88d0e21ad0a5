/*
 * Drives NativeAdLoader through MMAdFeed, which posts each answer to the main looper, so the tests
 * idle or step that looper to deliver the answers. One test expects a single loadAd to keep
 * requesting until four ads are queued. The other expects a failed, null or empty answer to start
 * a new request with nothing cached.
 */
package ad.feed.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

    @Test
    public void loadsUntilFourBeansAreCachedAndIgnoresALoadWhileLoading() {
        NativeAdLoader loader = new NativeAdLoader(RuntimeEnvironment.getApplication(), "feed-position");
        loader.loadAd(1, 0);
        // Dropped because loading is already set; four ads, not eight, are expected.
        loader.loadAd(1, 0);
        assertTrue(loader.loading);

        // Runs the posted answers, and the requests they post in turn, until none is due.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, loader.cachedBeans.size());
        for (NativeAdBean bean : loader.cachedBeans)
            assertNotNull(bean.feedAd);
        assertFalse(loader.loading);
        assertEquals(4, ShadowLog.getLogsForTag("AdReporter").size());
    }

    @Test
    public void aFailedOrEmptyLoadIsLoggedAndAskedAgain() {
        // Empties the looper first so the single runOneTask below runs this test's ad answer.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty ad position id makes MMAdFeed answer with error -100 and the message no ad
        // position id.
        NativeAdLoader loader = new NativeAdLoader(RuntimeEnvironment.getApplication(), "");
        loader.loadAd(1, 0);
        shadowOf(Looper.getMainLooper()).runOneTask();

        String logged = ShadowLog.getLogsForTag(AdLogTag.TAG).get(0).msg;
        assertTrue(logged, logged.contains("-100") && logged.endsWith("no ad position id"));
        assertEquals(1, ShadowLog.getLogsForTag("AdReporter").size());
        assertTrue(loader.loading);
        assertEquals(0, loader.cachedBeans.size());
        // A task is still queued: the failure has posted a new request.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());

        // Cleared by hand so the assertTrue below shows that the listener itself starts a new
        // load.
        loader.loading = false;
        new FeedAdLoadListener(new NativeAdRequester(loader, 1), 1, new NativeAdBean()).onFeedAdLoaded(1, null);
        assertTrue(loader.loading);
        assertEquals(0, loader.cachedBeans.size());

        loader.loading = false;
        new FeedAdLoadListener(new NativeAdRequester(loader, 1), 1, new NativeAdBean()).onFeedAdLoaded(1, new ArrayList<>());
        assertTrue(loader.loading);
        assertEquals(0, loader.cachedBeans.size());
    }
}
