/*
 * Samples the accelerometer on demand, only while an Activity is found in the foreground, and
 * keeps a bounded history of the readings. Each collect call goes through sampleAverages, which
 * starts the sensor, polls until onSensorChanged flags a reading, rounds the three axis values to
 * two decimals and then releases the sensor. A reference count in startSensor and release decides
 * when the listener is actually registered or removed. getRecentDataString reads the newest
 * history back as one flat delimited string, and getInstance lazily builds the single shared
 * instance.
 */
package ms.bd.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class AccelerometerRecorder implements SensorEventListener {
    static {
        new DecimalFormat((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
    }

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    public static volatile AccelerometerRecorder instance = null;
    public SensorManager sensorManager = null;
    /**
     * Set to 1 by onSensorChanged and reset to 0 after each sample; sampleAverages polls it to
     * learn that a reading arrived.
     */
    public int dataReady = 0;
    public float[] sensorValues = new float[3];
    /**
     * Count of startSensor calls not yet matched by release; the listener is registered on the
     * move from 0 to 1 and unregistered on the return to 0.
     */
    public int refCount;
    public List<JSONArray> history = new ArrayList<>();

    public AccelerometerRecorder(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Without an application context sensorManager stays null, and startSensor and release
        // then do nothing.
        if (applicationContext != null) {
            this.sensorManager = (SensorManager) applicationContext.getSystemService((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
        }
    }

    public static AccelerometerRecorder getInstance(Context context) {
        if (instance == null) {
            synchronized (AccelerometerRecorder.class) {
                if (instance == null) {
                    instance = new AccelerometerRecorder(context);
                }
            }
        }
        return instance;
    }

    public final synchronized void release() {
        try {
            // A release with no matching start leaves refCount at 0 rather than going negative.
            if (this.sensorManager != null && this.refCount > 0) {
                this.refCount--;
                if (this.refCount == 0) {
                    this.sensorManager.unregisterListener(this);
                }
            }
        } catch (Exception e) {
            String str = (String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{});
        }
    }

    public synchronized String getRecentDataString() {
        StringBuilder sb = new StringBuilder();
        int size = this.history.size();
        if (size <= 0) {
            return null;
        }
        List<JSONArray> list = this.history;
        // Only the newest 50 entries are joined: with 73 entries the sublist starts at 23.
        int i = size - 50;
        if (i <= 0) {
            i = 0;
        }
        try {
            list = list.subList(i, size);
            if (list.size() > 0) {
                for (JSONArray sample : list) {
                    if (sample != null) {
                        sb.append(sample.get(0).toString());
                        sb.append((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
                        sb.append(sample.get(1).toString());
                        sb.append((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
                        sb.append(sample.get(2).toString());
                        sb.append((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
                    }
                }
            }
            // Drops the last character, which follows the final z value.
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
            }
        } catch (Throwable ignored) {
        }
        // Yields an empty string when every entry is null or a read throws; null is returned only
        // for an empty history.
        return sb.toString();
    }

    public JSONArray sampleAverages() {
        int foreground = -1;
        try {
            foreground = ActivityLocator.findCurrentActivity() != null ? 1 : 0;
        } catch (Throwable ignored) {
        }
        // With no Activity found, or a failed lookup, no sample is taken and collect adds nothing.
        if (foreground != 1) {
            return null;
        }
        startSensor();
        JSONArray sample;
        try {
            // Waits up to ten seconds for a reading to arrive
            synchronized (this) {
                int attempts = 0;
                // Checks once a second for at most ten seconds.
                while (this.dataReady == 0 && attempts < 10) {
                    attempts++;
                    wait(1000L);
                }
            }
        } catch (Exception e) {
            String str = (String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{});
        } finally {
            // Runs even after a timeout, so the values may be the initial zeros or an older
            // reading; each float is rounded half up, for example 9.8066 becomes 9.81.
            sample = new JSONArray();
            sample.put(new BigDecimal(this.sensorValues[0]).setScale(2, RoundingMode.HALF_UP));
            sample.put(new BigDecimal(this.sensorValues[1]).setScale(2, RoundingMode.HALF_UP));
            sample.put(new BigDecimal(this.sensorValues[2]).setScale(2, RoundingMode.HALF_UP));
            // Balances startSensor, and clearing dataReady makes the next call wait for a new
            // reading.
            release();
            this.dataReady = 0;
        }
        return sample;
    }

    public synchronized void collect() {
        JSONArray averages = sampleAverages();
        if (averages != null) {
            this.history.add(averages);
            try {
                int size = this.history.size();
                // Once the list passes 100 entries only the newest 50 are kept: with 101 entries,
                // indexes 51 to 100 survive.
                if (size > 100) {
                    // Copied because subList is a view onto the list that is cleared next.
                    List<JSONArray> arrayList = new ArrayList<>(this.history.subList(size - 50, size));
                    this.history.clear();
                    this.history = arrayList;
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent sensorEvent) {
        // Cloned so the stored reading does not depend on the event's own array.
        this.sensorValues = sensorEvent.values.clone();
        this.dataReady = 1;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public final synchronized void startSensor() {
        try {
            if (this.sensorManager != null) {
                // Registers only on the first start; if registration fails the count is not
                // raised, so release will not unregister.
                if (this.refCount == 0) {
                    Sensor defaultSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    if (!this.sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL)) {
                        return;
                    }
                }
                this.refCount++;
            }
        } catch (Exception e) {
        }
    }
}
