/*
 * Tag for feed ad log lines; NativeAdLoaderTest reads load failures back by it.
 */
package ad.feed.callback;

class AdLogTag {
    static final String TAG = "FeedAd";
}
