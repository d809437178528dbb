/*
 * Thin static wrappers over android.util.Log: log writes at debug level, and e and logError both
 * write at error level.
 */
package unnamed;

import android.util.Log;

public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
