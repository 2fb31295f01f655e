package app.di.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide state shared between screens: the user's province and push app key, the last SMS
 * message id, page/call start times for duration logs, and the remaining-time text each phone
 * card shows, by phone id.
 */
public class AppState {
    public static String province;

    public static String smsMsgId;

    public static String appKey;

    public static long pageStartTime;

    public static long callStartTime;

    /**
     * Remaining-time text shown on each phone card, by phone id.
     */
    public static Map<String, String> phoneTimeMap = new HashMap<>();
}
