/*
 * Exercises AccelerometerRecorder and ActivityLocator under Robolectric. The tests cover readings
 * that reach onSensorChanged, the sample history and its joined string, the counted start and
 * release of the sensor listener, and hex-to-byte conversion. Robolectric's SensorManager shadow
 * lets the test see registered listeners and make registrations fail.
 */
package ms.bd.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class AccelerometerRecorderTest {

    private static JSONArray sample(String value) {
        return new JSONArray().put(value).put(value).put(value);
    }

    @Test
    public void keepsReadingsAndJoinsTheLastFiftySamples() {
        Context context = RuntimeEnvironment.getApplication();
        AccelerometerRecorder recorder = AccelerometerRecorder.getInstance(context);
        assertSame(recorder, AccelerometerRecorder.getInstance(context));
        // The instance is shared, so history is cleared to start from empty.
        recorder.history.clear();
        // Empty history gives null, not an empty string.
        assertNull(recorder.getRecentDataString());

        recorder.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{1.5f, 0f, 9.8f}).build());
        assertEquals(1.5f, recorder.sensorValues[0], 0f);
        assertEquals(1, recorder.dataReady);

        // No activity is found (the locator's names are hidden): nothing is sampled
        Robolectric.buildActivity(android.app.Activity.class).setup();
        recorder.collect();
        assertTrue(recorder.history.isEmpty());

        // The 9s go in first, so theirs is the sample dropped when only the last 50 are joined.
        recorder.history.add(sample("9"));
        for (int i = 0; i < 50; i++)
            recorder.history.add(sample("1"));
        String recent = recorder.getRecentDataString();
        assertFalse(recent.contains("9"));
        // the separator is hidden: the last 50 samples of three values, less the last character
        assertEquals(149, recent.length());
    }

    @Test
    public void countsSensorStartsAndReleases() {
        // A fresh instance, so its count is not shared with the singleton used above.
        AccelerometerRecorder recorder = new AccelerometerRecorder(RuntimeEnvironment.getApplication());
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Set by hand so the shadow can report which listeners are registered.
        recorder.sensorManager = sensorManager;

        recorder.startSensor();
        recorder.startSensor();
        assertEquals(2, recorder.refCount);
        assertTrue(shadowOf(sensorManager).hasListener(recorder));
        recorder.release();
        // One release of two starts keeps the listener registered.
        assertTrue(shadowOf(sensorManager).hasListener(recorder));
        recorder.release();
        // The second release matches the second start and unregisters the listener.
        assertFalse(shadowOf(sensorManager).hasListener(recorder));

        // a registration that fails holds no count, so its release must not take one
        shadowOf(sensorManager).setForceListenersToFail(true);
        recorder.startSensor();
        recorder.release();
        shadowOf(sensorManager).setForceListenersToFail(false);
        recorder.startSensor();
        // Had the failed start's release taken a count, refCount would reach -1 and this start
        // would leave 0, not 1.
        assertEquals(1, recorder.refCount);
        assertTrue(shadowOf(sensorManager).hasListener(recorder));
    }

    @Test
    public void locatorFindsNoActivityAndTurnsHexIntoBytes() {
        Robolectric.buildActivity(android.app.Activity.class).setup();
        // the class, method and field names it reflects on are hidden
        assertNull(ActivityLocator.findCurrentActivity());
        // Two hex digits make each byte, in either case: 0a is 0x0a, Ff is 0xff and 10 is 0x10.
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff, 0x10}, ActivityLocator.hexToBytes("0aFf10"));
    }
}
