package sdk.report.data;

import android.util.Log;

/**
 * Reports an ad event with its payload, as a log line.
 */
public class AdReporter {
    public static void report(String event, String json) {
        Log.i("AdReporter", event + " " + json);
    }
}
