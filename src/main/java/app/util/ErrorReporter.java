package app.util;

import com.cylara.utils.Log;
import com.elvevan.telribex.bean.response.CommonResponseBean;

/**
 * Small logging helpers shared by the media and player classes: reports a caught exception under a
 * tag and joins the pieces of log lines and file names.
 */
public final class ErrorReporter {

    /**
     * Logs the exception and its stack trace as an error under the tag.
     */
    public static void report(Throwable e, String tag) {
        Log.error(tag, android.util.Log.getStackTraceString(e));
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static String appendPair(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder appendTriple(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder concat(String s1, int i1, String s2, int i2, String s3) {
        return new StringBuilder(s1).append(i1).append(s2).append(i2).append(s3);
    }

    /**
     * Whether the reply's header carries the given status, e.g. "200" for success.
     */
    public static boolean headerStatusMatches(CommonResponseBean response, String status) {
        return status.equals(response.getHeader().getStatus());
    }
}
