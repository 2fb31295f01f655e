package cloud.phone.common.module.log;

import android.os.CountDownTimer;

import com.elvevan.telribex.ui.log.LogUploadFragment;

/**
 * Moves the log-upload screen's progress bar on by an even share each interval, over the given
 * number of intervals, and shows 100% at the end. Once the screen has shown a failure (the bar
 * set to 100 by the failed upload's event) it leaves the bar and text alone.
 */
public class UploadProgressTimer extends CountDownTimer {
    public final LogUploadFragment fragment;
    public final int steps;
    public int step = 0;

    public UploadProgressTimer(LogUploadFragment fragment, long interval, int steps) {
        super(interval * steps, interval);
        this.fragment = fragment;
        this.steps = steps;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.progressBar.getProgress() >= 100) {
            return;
        }
        step++;
        int progress = Math.min(99, step * 100 / steps);
        fragment.progressBar.setProgress(progress);
        fragment.textProgress.setText(progress + "%");
    }

    @Override
    public void onFinish() {
        if (fragment.progressBar.getProgress() >= 100) {
            return;
        }
        fragment.progressBar.setProgress(100);
        fragment.textProgress.setText("100%");
    }
}
