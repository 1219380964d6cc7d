package unnamed;

import android.util.Log;

/**
 * Writes caught exceptions to Android's log under the tag set last.
 */
public class Logger {

    private static String tag = "Logger";

    public static void setTag(String newTag) {
        tag = newTag;
    }

    public static void log(Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
