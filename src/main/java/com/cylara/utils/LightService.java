/*
 * Shares one cached thread pool across the process through a lazily created singleton. execute and
 * shutdown hold the same lock, so once shutdown has nulled the executor, later tasks are silently
 * dropped.
 */
package com.cylara.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * LightService
 *
 */
@SuppressWarnings("unused")
public final class LightService {
  public static LightService instance() { return Holder.getInstance(); }

  public ExecutorService executor;
  public final Object lock = new Object();

  /**
   * Holder class to create the singleton lazily
   */
  public static class Holder {
    public static LightService instance = new LightService();

    public static LightService getInstance() { return instance; }
  }

  private LightService() { executor = Executors.newCachedThreadPool(); }

  public void execute(Runnable command) {
    synchronized(lock) {
      if (executor != null) executor.execute(command);
    }
  }

  public void shutdown() {
    synchronized (lock) {
      if (executor != null) {
        executor.shutdown();
        // Nulling the field makes a second shutdown call a no-op apart from the log line.
        executor = null;
      }
    }

    Log.info("LightService", "shutdown ExecutorService.");
  }
}
