/*
 * Provides one process-wide ThreadPoolExecutor, created on first use. getInstance builds the
 * single ThreadPoolUtils through double-checked locking on a volatile field, and the constructor
 * configures the executor with a bounded queue and the inner NamedThreadFactory. That factory
 * numbers each thread, logs any Throwable that escapes it and gives it normal priority.
 */
package app.di.base;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolUtils {

    public ThreadPoolExecutor executor;

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread cannot
     * see a reference to a partly constructed instance.
     */
    public static volatile ThreadPoolUtils instance;

    public ThreadPoolUtils() {
        int corePoolSize = 4;
        int maximumPoolSize = 8;//线程池最大线程数
        long keepAliveTime = 30;
        TimeUnit unit = TimeUnit.SECONDS;

        // ThreadPoolExecutor fills the 4 core threads first, then this queue of 16, and only then
        // adds threads up to 8; with 8 running and 16 queued (24 tasks), a further submit is
        // rejected with the default AbortPolicy's RejectedExecutionException.
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(16);//线程池所使用的缓冲队列

        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                unit, workQueue, new NamedThreadFactory());
    }//这个构造函数里进行线程池的创建

    /**
     * 双重检查加锁的方式，调用getInstance()的时候实例才被创建
     */
    public static ThreadPoolUtils getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolUtils.class) {
                if (instance == null) {
                    instance = new ThreadPoolUtils();
                }
            }
        }
        return instance;
    }
    public ThreadPoolExecutor getExecutor() {
        return executor;
    }


    /**
     * Inner non-static class, so each factory holds its enclosing ThreadPoolUtils; the counter is
     * per factory, so thread names run "-pool-1", "-pool-2" and so on within this pool.
     */
    public class NamedThreadFactory implements ThreadFactory {

        public AtomicInteger  threadNumber = new AtomicInteger(0);
        @Override
        public Thread newThread(final Runnable r) {
            //线程池所创建的线程编号依次是1,2,3。。。。
            int number = threadNumber.incrementAndGet();
            System.out.println("create no " + number + " Threads");
            // A Throwable escaping the runnable is logged here and the thread then ends normally,
            // so the uncaught-exception handler set below only sees what escapes this catch.
            Thread t = new Thread(r, "-pool-" + number) {
                @Override
                public void run() {
                    try {
                        super.run();
                    } catch (Throwable throwable) {
                        Log.e("ThreadPoolUtils","Request threw uncaught throwable", throwable);
                    }
                }
            };
            t.setDaemon(false);
            t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    System.out.println(e);
                }
            });
            t.setPriority(Thread.NORM_PRIORITY);//默认线程等级
            return t;
        }
    }
}
