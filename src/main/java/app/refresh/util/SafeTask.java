/*
 * Wraps a Runnable, catching anything it throws and printing it unless it is a
 * NoClassDefFoundError; the task is cleared after a successful run.
 */
package app.refresh.util;

/**
 * 捕获执行异常的 Runnable 包装
 */
public class SafeTask implements Runnable {
    /**
     * Delay kept for whoever schedules the task; run never waits.
     */
    public long delayMillis;

    public Runnable task = null;

    public SafeTask(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
                task = null;
            }
        } catch (Throwable e) {
            if(!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }

}
