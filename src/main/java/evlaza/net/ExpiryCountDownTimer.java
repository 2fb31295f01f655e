/*
 * Counts down the remaining trial time for ExpiredTimerManager, reporting the time left on each
 * tick and signalling expiry when it finishes.
 */
package evlaza.net;

import android.os.CountDownTimer;

import app.player.ui.CloudClientInternal;
import com.cylara.utils.Log;

public class ExpiryCountDownTimer extends CountDownTimer {

    public final ExpiredTimerManager owner ;



    public ExpiryCountDownTimer(ExpiredTimerManager callback, long countDownMillis,
                                long countDownInterval) {
        super(countDownMillis, countDownInterval);
        owner= callback;

    }

    @Override

    public void onFinish() {
        Log.info("AcsExpiredTimer", "ExpiredTimer: onFinish  ");
        cancel();
        CloudClientInternal.getInstance().notifyExpired();

    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Elapsed time is measured from the full trial length, not from this timer's start: with
        // maxTrialTime 60 and 49000 ms left, elapsedMillis becomes 11000.
        owner.elapsedMillis = (owner.maxTrialTime * 1000)-millisUntilFinished;
        CloudClientInternal.getInstance(). notifyRemainingTime(millisUntilFinished);

    }
}
