/*
 * Adapts LogWriter onto a java.util.logging Logger. Each log call drops a null message and writes
 * the message text to the logger. Most variants also pass the message to
 * AccessLoggerUtils.appendLog with a lowercase level tag. The level checks ask the wrapped logger
 * whether the matching LogConfigurator level is loggable, so they follow the logger's
 * configuration at the time of the call.
 */
package app.log;

import com.obs.services.LogConfigurator;
import com.obs.services.internal.utils.AccessLoggerUtils;

import java.util.logging.Logger;

public class JulLogWriter implements LogWriter {
    /**
     * The java.util.logging logger that every call writes to; it is fixed at construction.
     */
    public final Logger logger;

    public JulLogWriter(Logger logger) {
        this.logger = logger;
    }

    public void logDebug(Object msg, Throwable ex) {
        if (msg != null) {
            logger.log(LogConfigurator.DEBUG, msg.toString(), ex);
            AccessLoggerUtils.appendLog(msg, "debug");
        }
    }

    /**
     * Writes at LogConfigurator.INFO but, unlike logInfo2, does not call appendLog, so the message
     * stays out of the access log.
     */
    public void logInfo(Object msg) {
        if (msg != null) {
            logger.log(LogConfigurator.INFO, msg.toString());
        }
    }

    public void logWarn(Object msg, Throwable ex) {
        if (msg != null) {
            logger.log(LogConfigurator.WARN, msg.toString(), ex);
            AccessLoggerUtils.appendLog(msg, "warn");
        }
    }

    public void logError(Object msg, Throwable ex) {
        if (msg != null) {
            logger.log(LogConfigurator.ERROR, msg.toString(), ex);
            AccessLoggerUtils.appendLog(msg, "error");
        }
    }

    public void logTrace(CharSequence msg) {
        if (msg != null) {
            logger.log(LogConfigurator.TRACE, msg.toString());
            AccessLoggerUtils.appendLog(msg, "trace");
        }
    }

    public boolean isDebugEnabled() {
        return logger.isLoggable(LogConfigurator.DEBUG);
    }

    public boolean isErrorEnabled() {
        return logger.isLoggable(LogConfigurator.ERROR);
    }

    public boolean isInfoEnabled() {
        return logger.isLoggable(LogConfigurator.INFO);
    }

    public boolean isTraceEnabled() {
        return logger.isLoggable(LogConfigurator.TRACE);
    }

    public boolean isWarnEnabled() {
        return logger.isLoggable(LogConfigurator.WARN);
    }

    /**
     * The CharSequence and single-Object variants for error, info and warn write through severe(),
     * info() and warning(), the standard java.util.logging levels, instead of the LogConfigurator
     * levels the other methods use.
     */
    public void logError(CharSequence msg) {
        if (msg != null){
            logger.severe(msg.toString());
            AccessLoggerUtils.appendLog(msg, "error");
        }
    }

    public void logInfo(CharSequence msg) {
        if (msg != null){
            logger.info(msg.toString());
            AccessLoggerUtils.appendLog(msg, "info");
        }
    }

    public void logWarn(CharSequence msg) {
        if (msg != null){
            logger.warning(msg.toString());
            AccessLoggerUtils.appendLog(msg, "warn");
        }
    }

    public void logDebug(CharSequence msg) {
        if (msg != null){
            logger.log(LogConfigurator.DEBUG, msg.toString());
            AccessLoggerUtils.appendLog(msg, "debug");
        }
    }

    public void logError(Object msg) {
        if (msg != null){
            logger.severe(msg.toString());
            AccessLoggerUtils.appendLog(msg, "error");
        }
    }

    /**
     * Writes the same way as logInfo(CharSequence) but accepts any Object; the message is logged
     * first and then appended with the info tag.
     */
    public void logInfo2(Object msg) {
        if (msg != null){
            logger.info(msg.toString());
            AccessLoggerUtils.appendLog(msg, "info");
        }
    }

    public void logWarn(Object msg) {
        if (msg != null){
            logger.warning(msg.toString());
            AccessLoggerUtils.appendLog(msg, "warn");
        }
    }
}
