/*
 * Stand-in for the mediation SDK's logger, which is not shipped with this project. Every call
 * goes to android.util.Log with the same tag and message.
 */
package bazinga.emoticoncn.util;

import android.util.Log;

public final class L {

    private L() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
