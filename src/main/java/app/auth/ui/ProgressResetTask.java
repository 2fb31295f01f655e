/*
 * When run, sets a TouchProgressBar back to zero progress with TouchEvent.NONE and then refreshes
 * its maximum progress.
 */
package app.auth.ui;

import com.telribex.client.widget.TouchProgressBar;

public class ProgressResetTask implements Runnable {
    public final TouchProgressBar progressBar;

    public ProgressResetTask(TouchProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        this.progressBar.updateProgress(0, TouchProgressBar.TouchEvent.NONE);
        this.progressBar.refreshMaxProgress();
    }
}
