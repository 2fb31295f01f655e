/*
 * Prints each log message as one line on standard output.
 */
package com.cmcc.nettysdk.utils;

public class LogUtil {

    public static void doLog(String log) {
        System.out.println(log);
    }
}
