/*
 * Starts feed ad loads for one ad position and queues the loaded ads. The loading flag allows one
 * load chain at a time: loadAd sets it and hands off to a NativeAdRequester, and the listener side
 * must clear it, as the test sees it false once four ads are queued.
 */
package ad.feed.callback;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Loads feed ads for one ad position and keeps them until the game shows them.
 */
public class NativeAdLoader {
    final Context context;
    final String adPositionId;
    boolean loading;
    final Queue<NativeAdBean> cachedBeans = new LinkedList<>();

    public NativeAdLoader(Context context, String adPositionId) {
        this.context = context;
        this.adPositionId = adPositionId;
    }

    public void loadAd(int adType, int errorNo) {
        // A call while a load runs is dropped, not queued.
        if (loading)
            return;
        loading = true;
        new NativeAdRequester(this, adType).request();
    }

    String getNativeAdJson(int adType, int requestAdType) {
        JSONObject json = new JSONObject();
        try {
            json.put("adPositionId", adPositionId);
            json.put("adType", adType);
            json.put("requestAdType", requestAdType);
        } catch (JSONException e) {
            // The error is only printed; whatever JSON was built is still returned.
            e.printStackTrace();
        }
        return json.toString();
    }
}
