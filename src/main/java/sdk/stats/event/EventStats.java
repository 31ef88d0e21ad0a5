package sdk.stats.event;

import android.util.Log;

/**
 * Counts an event, as a log line.
 */
public class EventStats {
    public static void onEvent(String event, String value) {
        Log.i("EventStats", event + " " + value);
    }
}
