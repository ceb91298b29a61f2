package d.c.b.a.b.l;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logging and argument checks.
 */
public class d_2 {

    public static final String TAG = "Ads";

    public static void Y1(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }

    public static void d2(String message) {
        Log.d(TAG, message);
    }

    public static void Q1(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    /**
     * Throws NullPointerException with the message when the value is null.
     */
    public static void t0(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
