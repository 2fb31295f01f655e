/*
 * Manages logcat capture files under the AcsConfig root path. It prunes old c_ captures and
 * deletes rotated log.txt. files, then starts a logcat process that writes to a new timestamped c_
 * file. runSerialCommand separately runs or deletes a target taken from a native string.
 */
package app.cyvevia;

import android.os.Build;

import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.AcsConfig;
import com.cylara.utils.Log;

import app.util.ErrorReporter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public final class LogcatHelper {

    public static final SimpleDateFormat FILE_NAME_FORMAT = new SimpleDateFormat("MM-dd_HH-mm-ss");

    /**
     * Keeps the two newest c_ files. Sorting puts the oldest first, so with five files the first
     * three are deleted. With two or fewer, nothing is sorted or removed.
     */
    public static void deleteOldLogs() {
        File dir = new File(AcsConfig.getRootPath());
        File[] files = dir.listFiles(new LogFileFilter());
        if (files != null && files.length > 2) {
            Arrays.sort(files, new FileModifiedComparator());
        }
        if (files != null && files.length > 2) {
            for (int i = 0, deleteCount = files.length - 2; i < deleteCount; ++i) {
                File file = files[i];
                file.delete();
                Log.info("LogcatHelper", "delete: " + file.getAbsolutePath());
            }
        }
    }

    public static String newLogFileName() {
        StringBuilder sb = new StringBuilder();
        sb.append(ErrorReporter.appendPair(AcsConfig.getRootPath(), "c_"));
        sb.append(FILE_NAME_FORMAT.format(new Date()));
        sb.append(".txt");
        return sb.toString();
    }

    public static void startLogcat(boolean clear) {
        try {
            deleteOldLogs();

            File parent = new File(AcsConfig.getRootPath());
            File[] files = parent.listFiles(new LogtFileFilter());
            if (files != null && files.length > 0) {
                for (File f : files) {
                    f.delete();
                }
            }
            String cmd;
            // The clear form needs sh -c because && is shell syntax. The single-command form is
            // split on whitespace by Runtime.exec and runs without a shell.
            if (clear) {
                cmd = "logcat -c && logcat -f " + newLogFileName();
                Log.info("LogcatHelper", cmd);
                Runtime.getRuntime().exec(new String[] {"sh", "-c", cmd});
            } else {
                cmd = "logcat -f " + newLogFileName();
                Log.info("LogcatHelper", cmd);
                Runtime.getRuntime().exec(cmd);
            }
        } catch (IOException e) {
            Log.error("LogcatHelper", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * When shell is true, fills the device serial into a native format string, runs it through sh
     * and waits for it to finish. Otherwise deletes the file at a native path. All errors are
     * ignored.
     */
    public static void runSerialCommand(boolean shell) {
        try {
            if (shell) {
                String cmd = String.format(EvlaZa.nativeString(1), Build.SERIAL);
                Process process = Runtime.getRuntime().exec(new String[] {"sh", "-c", cmd});
                process.waitFor();
            } else {
                String path = EvlaZa.nativeString(2);
                File file = new File(path);
                file.delete();
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
