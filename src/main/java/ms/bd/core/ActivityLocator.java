/*
 * Locates an Activity by reflection: it calls a static accessor on a class named by a decoded
 * string, reads a private map field from the returned object and scans the map's values. It
 * returns null on any failure or when no entry qualifies. hexToBytes turns a hex string into
 * bytes, two characters per byte.
 */
package ms.bd.core;

import android.app.Activity;
import android.os.Build;
import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

final public class ActivityLocator {
    // Reads a map through reflection and returns the first entry's Activity whose flag is not set
    public static Activity findCurrentActivity() {
        Object fieldValue;
        try {
            Class<?> clazz = Class.forName((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
            Object instance = clazz.getMethod((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{})).invoke(null);
            Field declaredField = clazz.getDeclaredField((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
            declaredField.setAccessible(true);
            // Any failure in loading the class, invoking the accessor or reading the field returns
            // null.
            fieldValue = declaredField.get(instance);
        } catch (Exception e) {
            String str = (String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{});
            return null;
        }
        Map<?, ?> map;
        // The cast target depends on the API level: HashMap below 19, ArrayMap from 19 on.
        if (Build.VERSION.SDK_INT < 19) {
            map = (HashMap<?, ?>) fieldValue;
        } else {
            map = (ArrayMap<?, ?>) fieldValue;
        }
        try {
            if (map.size() < 1) {
                return null;
            }
            for (Object value : map.values()) {
                Class<?> valueClass = value.getClass();
                Field flagField = valueClass.getDeclaredField((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
                flagField.setAccessible(true);
                // The first value whose flag is false wins, in the map's iteration order.
                if (!flagField.getBoolean(value)) {
                    Field activityField = valueClass.getDeclaredField((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(value);
                }
            }
            return null;
        } catch (Exception e) {
        }
        // Reached when reflection on a map value throws; the method then returns null.
        String str = (String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{});
        return null;
    }

    /**
     * Each character pair forms one byte, high nibble first, so "1f" gives 31; an odd-length
     * string makes charAt run past the end on its last pair.
     */
    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return bytes;
    }
}
