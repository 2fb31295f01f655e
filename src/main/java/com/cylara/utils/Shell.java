package com.cylara.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Runs a command line through the device shell (sh -c) and waits for it to end, keeping what it
 * wrote.
 */
public class Shell {

    private String stdout = "";
    private String stderr = "";

    public static Shell obtain() {
        return new Shell();
    }

    /**
     * @return the command's exit code, or -1 if it couldn't be run.
     */
    public int shExec(String cmd) {
        try {
            Process process = new ProcessBuilder("sh", "-c", cmd).start();
            // The error stream is read beside the output, so neither pipe fills and blocks the command.
            Thread errorReader = new Thread(() -> {
                try {
                    stderr = readAll(process.getErrorStream());
                } catch (java.io.IOException e) {
                    Log.error("Shell", cmd + ": " + e);
                }
            });
            errorReader.start();
            stdout = readAll(process.getInputStream());
            errorReader.join();
            return process.waitFor();
        } catch (Exception e) {
            Log.error("Shell", cmd + ": " + e);
            return -1;
        }
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString();
    }
}
