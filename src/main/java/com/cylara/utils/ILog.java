package com.cylara.utils;

/**
 * Log sink used by Log: one method per level, each with a module tag and a message.
 */
public interface ILog {
    void error(String module, String message);

    void warn(String module, String message);

    void info(String module, String message);

    void debug(String module, String message);
}
