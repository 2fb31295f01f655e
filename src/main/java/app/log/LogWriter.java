package app.log;

/**
 * Logging facade with JUL and reflective implementations; most level methods also feed the access
 * log.
 */
public interface LogWriter {

    void logError(CharSequence msg);

    /** Logs at info level without appending to the access log. */
    void logInfo(Object msg);

    void logDebug(Object msg, Throwable ex);

    void logInfo(CharSequence msg);

    /** Logs at info level and appends to the access log. */
    void logInfo2(Object msg);

    void logWarn(Object msg, Throwable ex);

    void logWarn(CharSequence msg);

    void logWarn(Object msg);

    void logError(Object msg, Throwable ex);

    void logDebug(CharSequence msg);

    void logError(Object msg);

    void logTrace(CharSequence msg);

    boolean isDebugEnabled();

    boolean isErrorEnabled();

    boolean isInfoEnabled();

    boolean isTraceEnabled();

    boolean isWarnEnabled();
}
