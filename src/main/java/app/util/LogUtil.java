package app.util;

import android.util.Log;

/**
 * Logging shorthand for the app's own classes.
 */
public abstract class LogUtil {
    public static void I(String tag, String msg){
        Log.i(tag,msg);
    }
}
