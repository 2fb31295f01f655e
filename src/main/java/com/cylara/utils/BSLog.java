/*
 * Implements ILog by sending messages to android.util.Log when their priority reaches a shared
 * threshold. Java messages are tagged with a bs-java prefix and the calling source location;
 * native messages get a bs-jni prefix. setLevel keeps the Java threshold, the native threshold and
 * Log's own level together, and setup installs a BSLog only when no logger is set.
 */
package com.cylara.utils;

import app.util.ErrorReporter;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.concurrent.atomic.AtomicInteger;

public final class BSLog implements ILog {

    /**
     * Threshold compared with the priorities 3 to 6 used below, which match android.util.Log's
     * DEBUG to ERROR values. A message prints when its priority is at least this value, so the
     * default of 3 prints all four levels.
     */
    public static AtomicInteger level = new AtomicInteger(3);

    // UTF-8 decoder
    public static CharsetDecoder utf8Decoder = Charset.forName("UTF-8").newDecoder();

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  IMPLEMENT ILOG[error, warn, info, debug]
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void error(String module, String message) {
        printLog(6, module, message);
    }

    @Override
    public void warn(String module, String message) {
        printLog(5, module, message);
    }

    @Override
    public void info(String module, String message) {
        printLog(4, module, message);
    }

    @Override
    public void debug(String module, String message) {
        printLog(3, module, message);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  PRIVATE STATIC METHODS
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * print log
     */
    public static void printLog(int level, String module, String message) {
        if (BSLog.level.get() <= level) {

            // Index 5 is a fixed depth below getStackTrace, so the reported file, line and method
            // depend on how many calls sit between the logging code and this method.
            final StackTraceElement stack = Thread.currentThread().getStackTrace()[5];

            final String tag = ErrorReporter.concat("[bs-java][", module, "]");
            final String msg = String.format("[%s:%d:%s()] %s", stack.getFileName(), stack.getLineNumber(),
                    stack.getMethodName(), message);

            switch (level) {
                case 3: android.util.Log.d(tag, msg); break;
                case 4: android.util.Log.i(tag, msg); break;
                case 5: android.util.Log.w(tag, msg); break;
                case 6: android.util.Log.e(tag, msg); break;
                default:
                    // no log
                    break;
            }
        }
    }

    /**
     * Log call from JNI code
     */
    public static void jnilog(int level, ByteBuffer mod, ByteBuffer msg) {
        if (BSLog.level.get() <= level) {
            try  {

                // A new decoder is made on each call because a CharsetDecoder keeps state and must
                // not be used by several threads at once. decode consumes the remaining bytes of
                // each buffer. Invalid UTF-8 raises CharacterCodingException, and the message is
                // then dropped.
                final CharsetDecoder decoder = utf8Decoder.charset().newDecoder();
                final String module = decoder.decode(mod).toString();
                final String tag = "[bs-jni][" + module + "]";
                final String msgStr = decoder.decode(msg).toString();

                switch (level) {
                    case 3: android.util.Log.d(tag, msgStr); break;
                    case 4: android.util.Log.i(tag, msgStr); break;
                    case 5: android.util.Log.w(tag, msgStr); break;
                    case 6: android.util.Log.e(tag, msgStr); break;
                    default:
                        break;
                }

            } catch (CharacterCodingException e) {
                e.printStackTrace();
            }
        }
    }

    // set the same log level on the java and native side
    public static void setLevel(int level) {
        setLevel(level, level);
    }

    /**
     * A nativeLevel of 0 or less leaves the native threshold unchanged. setLevel(4) sets the Java,
     * native and Log levels all to 4.
     */
    public static void setLevel(int level, int nativeLevel) {
        BSLog.level.set(level);

        if (nativeLevel > 0) {
            nativeSetLevel(nativeLevel);
        }

        Log.setLevel(level);
    }

    // native set level
    public static native void nativeSetLevel(int level);

    // set up java system log
    public static void setup() {
        if (Log.getLogger() == null) {
            Log.setLogger(new BSLog());
        }
    }

}
