// Stand-in for the wheel picker library's LogUtils (cn.addapp.pickers, not served): error logging only.
package cn.addapp.pickers.util;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "pickers";

    private LogUtils() {
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
