/*
 * Gives a static logging front end that forwards to a pluggable ILog only when the message's
 * severity reaches the current threshold. A logger must be installed with setLogger before any
 * message at or above the level is logged. The varargs overloads run String.format only after the
 * level check passes, so messages that are filtered out cost no formatting.
 */
package com.cylara.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Log
 *
 */
@SuppressWarnings("unused")
public final class Log {
  // 3 = debug, 4 = info, 5 = warn, 6 = error
  public static AtomicInteger level = new AtomicInteger(3);
  public static ILog logger;

  public static void debug(String cls, String msg) {
    // Example: with the level at 4, debug is dropped while info, warn and error pass. At 7,
    // everything is dropped.
    if (level.get() <= 3) logger.debug(cls, msg);
  }
  public static void debug(String cls, String msg, Object... args) {
    if (level.get() <= 3) logger.debug(cls, String.format(msg, args));
  }
  public static void error(String cls, String msg) {
    if (level.get() <= 6) logger.error(cls, msg);
  }
  public static void error(String cls, String msg, Object... args) {
    if (level.get() <= 6) logger.error(cls, String.format(msg, args));
  }
  public static void info(String cls, String msg) {
    if (level.get() <= 4) logger.info(cls, msg);
  }
  public static void info(String cls, String msg, Object... args) {
    if (level.get() <= 4) logger.info(cls, String.format(msg, args));
  }
  public static void warn(String cls, String msg) {
    if (level.get() <= 5) logger.warn(cls, msg);
  }
  public static void warn(String cls, String msg, Object... args) {
    if (level.get() <= 5) logger.warn(cls, String.format(msg, args));
  }
  /**
   * Only the setters are synchronized; the readers use the AtomicInteger and the plain field
   * directly.
   */
  public static final synchronized void setLevel(int level) { Log.level.set(level); }
  public static final ILog getLogger() { return Log.logger; }
  public static final synchronized void setLogger(ILog logger) { Log.logger = logger; }
}
