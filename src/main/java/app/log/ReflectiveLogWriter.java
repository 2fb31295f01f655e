/*
 * Forwards LogWriter calls by reflection to any logger object whose class is held in
 * LoggerBinding.Holder.loggerClass. The nested LogMethods class looks up the logging and
 * level-check methods once, when it is first used, and each writer instance invokes them on its
 * own target. A log call does nothing when the target or the method it needs is missing, and any
 * exception during invocation is swallowed. Level checks are resolved once per instance and cached
 * in the volatile fields.
 */
package app.log;

import com.obs.services.internal.utils.AccessLoggerUtils;

import java.lang.reflect.Method;

public class ReflectiveLogWriter implements LogWriter {

    /**
     * The logger instance the reflected methods run on; when it is null, every log method here
     * does nothing and every level check reports false.
     */
    public final Object target;
    // Cached level checks: -1 = not yet resolved, 0 = disabled, 1 = enabled.
    public volatile int infoCache = -1;
    public volatile int debugCache = -1;
    public volatile int errorCache = -1;
    public volatile int warnCache = -1;
    public volatile int traceCache = -1;

    public ReflectiveLogWriter(Object target) {
        this.target = target;
    }

    /**
     * Logger methods looked up once by reflection on the bound logger class.
     */
    public static class LogMethods {
        public static Method infoMethod;
        public static Method warnMethod;
        public static Method errorMethod;
        public static Method debugMethod;
        public static Method traceMethod;
        public static Method isDebugEnabledMethod;
        public static Method isInfoEnabledMethod;
        public static Method isErrorEnabledMethod;
        public static Method isTraceEnabledMethod;
        public static Method isWarnEnabledMethod;

        static {
            // Runs when LogMethods is first initialized, and the lookups run in the order written.
            // If one getMethod call throws, the fields found before it stay set, every later field
            // stays null, and the exception is discarded. When loggerClass is null, all ten fields
            // stay null.
            try {
                if (LoggerBinding.Holder.loggerClass != null) {
                    // The log methods are resolved with the (Object, Throwable) signature, so
                    // every log call here passes two arguments, with null when there is no
                    // throwable.
                    infoMethod = LoggerBinding.Holder.loggerClass.getMethod("info", Object.class,
                            Throwable.class);
                    warnMethod = LoggerBinding.Holder.loggerClass.getMethod("warn", Object.class,
                            Throwable.class);
                    errorMethod = LoggerBinding.Holder.loggerClass.getMethod("error", Object.class,
                            Throwable.class);
                    debugMethod = LoggerBinding.Holder.loggerClass.getMethod("debug", Object.class,
                            Throwable.class);
                    traceMethod = LoggerBinding.Holder.loggerClass.getMethod("trace", Object.class,
                            Throwable.class);
                    isInfoEnabledMethod = LoggerBinding.Holder.loggerClass.getMethod("isInfoEnabled");
                    isDebugEnabledMethod = LoggerBinding.Holder.loggerClass.getMethod("isDebugEnabled");
                    isErrorEnabledMethod = LoggerBinding.Holder.loggerClass.getMethod("isErrorEnabled");
                    isWarnEnabledMethod = LoggerBinding.Holder.loggerClass.getMethod("isWarnEnabled");
                    isTraceEnabledMethod = LoggerBinding.Holder.loggerClass.getMethod("isTraceEnabled");
                }
            } catch (Exception e) {

            }
        }
    }

    public void logError(Object msg) {
        // Checks both the target and the method first; appendLog runs only after invoke returns
        // normally, so a failed reflective call also skips the access log.
        if (target != null && LogMethods.errorMethod != null) {
            try {
                LogMethods.errorMethod.invoke(target, msg, null);
                AccessLoggerUtils.appendLog(msg, "error");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Behaves like logInfo2 but without appendLog, so info messages sent through this overload
     * stay out of the access log.
     */
    public void logInfo(Object msg) {
        if (target != null && LogMethods.infoMethod != null) {
            try {
                LogMethods.infoMethod.invoke(target, msg, null);
            } catch (Exception ignored) {
            }
        }
    }

    public void logWarn(Object msg) {
        if (target != null && LogMethods.warnMethod != null) {
            try {
                LogMethods.warnMethod.invoke(target, msg, null);
                AccessLoggerUtils.appendLog(msg, "warn");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Passes ex through as the throwable argument. No level check is made here, so filtering is
     * left to the target logger.
     */
    public void logDebug(Object msg, Throwable ex) {
        if (target != null && LogMethods.debugMethod != null) {
            try {
                LogMethods.debugMethod.invoke(target, msg, ex);
                AccessLoggerUtils.appendLog(msg, "debug");
            } catch (Exception ignored) {
            }
        }
    }

    public void logWarn(Object msg, Throwable ex) {
        if (target != null && LogMethods.warnMethod != null) {
            try {
                LogMethods.warnMethod.invoke(target, msg, ex);
                AccessLoggerUtils.appendLog(msg, "warn");
            } catch (Exception ignored) {
            }
        }
    }

    public void logError(Object msg, Throwable ex) {
        if (target != null && LogMethods.errorMethod != null) {
            try {
                LogMethods.errorMethod.invoke(target, msg, ex);
                AccessLoggerUtils.appendLog(msg, "error");
            } catch (Exception ignored) {
            }
        }
    }

    public boolean isDebugEnabled() {
        // The first call resolves the level and stores 1 or 0, and later calls only read the
        // cache, so a later level change on the target is not seen. If invoke throws, or returns
        // null so that the Boolean unboxing throws, the cache is set to 0 and the level reads as
        // disabled.
        if (debugCache == -1) {
            try {
                boolean isDebugEnabled = false;
                if (target != null && LogMethods.isDebugEnabledMethod != null) {
                    isDebugEnabled = (Boolean) LogMethods.isDebugEnabledMethod.invoke(target);
                }
                debugCache = isDebugEnabled ? 1 : 0;
            } catch (Exception ignored) {
                debugCache = 0;
            }
        }
        return debugCache == 1;
    }

    public boolean isErrorEnabled() {
        // Caches the result in the same way as isDebugEnabled; a missing target or method caches 0
        // without invoking anything.
        if (errorCache == -1) {
            try {
                boolean isErrorEnabled = false;
                if (target != null && LogMethods.isErrorEnabledMethod != null) {
                    isErrorEnabled = (Boolean) LogMethods.isErrorEnabledMethod.invoke(target);
                }
                errorCache = isErrorEnabled ? 1 : 0;
            } catch (Exception ignored) {
                errorCache = 0;
            }
        }
        return errorCache == 1;
    }

    public boolean isInfoEnabled() {
        // Same resolve-once caching as isDebugEnabled, kept in infoCache.
        if (infoCache == -1) {
            try {
                boolean isInfoEnabled = false;
                if (target != null && LogMethods.isInfoEnabledMethod != null) {
                    isInfoEnabled = (Boolean) LogMethods.isInfoEnabledMethod.invoke(target);
                }
                infoCache = isInfoEnabled ? 1 : 0;
            } catch (Exception ignored) {
                infoCache = 0;
            }
        }
        return infoCache == 1;
    }

    public boolean isTraceEnabled() {
        // Same resolve-once caching as isDebugEnabled, kept in traceCache.
        if (traceCache == -1) {
            try {
                boolean isTraceEnabled = false;
                if (target != null && LogMethods.isTraceEnabledMethod != null) {
                    isTraceEnabled = (Boolean) LogMethods.isTraceEnabledMethod.invoke(target);
                }
                traceCache = isTraceEnabled ? 1 : 0;
            } catch (Exception ignored) {
                traceCache = 0;
            }
        }
        return traceCache == 1;
    }

    public boolean isWarnEnabled() {
        // Same resolve-once caching as isDebugEnabled, kept in warnCache.
        if (warnCache == -1) {
            try {
                boolean isWarnEnabled = false;
                if (target != null && LogMethods.isWarnEnabledMethod != null) {
                    isWarnEnabled = (Boolean) LogMethods.isWarnEnabledMethod.invoke(target);
                }
                warnCache = isWarnEnabled ? 1 : 0;
            } catch (Exception ignored) {
                warnCache = 0;
            }
        }
        return warnCache == 1;
    }

    public void logInfo2(Object msg) {
        if (target != null && LogMethods.infoMethod != null) {
            try {
                LogMethods.infoMethod.invoke(target, msg, null);
                AccessLoggerUtils.appendLog(msg, "info");
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * The CharSequence is passed as the Object argument of the reflected method, with null as the
     * throwable.
     */
    public void logWarn(CharSequence msg) {
        if (target != null && LogMethods.warnMethod != null) {
            try {
                LogMethods.warnMethod.invoke(target, msg, null);
                AccessLoggerUtils.appendLog(msg, "warn");
            } catch (Exception ignored) {
            }
        }
    }

    public void logDebug(CharSequence msg) {
        if (target != null && LogMethods.debugMethod != null) {
            try {
                LogMethods.debugMethod.invoke(target, msg, null);
                AccessLoggerUtils.appendLog(msg, "debug");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Uses the trace method resolved with the (Object, Throwable) signature; if that lookup
     * failed, or an earlier lookup threw first, this does nothing.
     */
    public void logTrace(CharSequence msg) {
        if (target != null && LogMethods.traceMethod != null) {
            try {
                LogMethods.traceMethod.invoke(target, msg, null);
                AccessLoggerUtils.appendLog(msg, "trace");
            } catch (Exception ignored) {
            }
        }
    }

    public void logInfo(CharSequence msg) {
        if (target != null && LogMethods.infoMethod != null) {
            try {
                LogMethods.infoMethod.invoke(target, msg, null);
                AccessLoggerUtils.appendLog(msg, "info");
            } catch (Exception ignored) {
            }
        }

    }

    public void logError(CharSequence msg) {
        if (target != null && LogMethods.errorMethod != null) {
            try {
                LogMethods.errorMethod.invoke(target, msg, null);
                AccessLoggerUtils.appendLog(msg, "error");
            } catch (Exception ignored) {
            }
        }
    }
}
