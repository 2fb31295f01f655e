/*
 * Tracks a trial time limit read in seconds from a Bundle's maxTrialTime value. init starts or
 * extends an ExpiryCountDownTimer, which writes elapsed time back into this shared singleton, and
 * re-arms a once-a-minute handler message. A negative limit resets state. Zero releases everything
 * and reports expiry at once. A positive limit restarts the timer only when it raises the current
 * limit.
 */
package evlaza.net;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import app.player.ui.CloudClientInternal;
import com.cylara.utils.Log;

public final class ExpiredTimerManager {

    public int maxTrialTime = -1;
    public CountDownTimer timer;
    public static volatile ExpiredTimerManager instance;
    public long elapsedMillis = 0;
    public Handler handler;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static ExpiredTimerManager getInstance(){
        if (instance == null) {
            synchronized (ExpiredTimerManager.class) {
                if (instance == null) {
                    instance = new ExpiredTimerManager();
                }
            }
        }
        return instance;
    }

    public void init(Bundle arg) {
        if(handler == null) {
            // The handler is created lazily, so init works again after release has cleared it.
            handler = new ExpiryCheckHandler(this);
        }

        // 5010 is the periodic check message handled by ExpiryCheckHandler
        if (handler != null) {
            handler.removeMessages(5010);
        }
        Log.info("AcsExpiredTimer","initExpiredTimer");
        if (arg != null) {

            int expiredTime = arg.getInt("maxTrialTime",-1);
            Log.info("AcsExpiredTimer","expiredTime == " + expiredTime);
            if (expiredTime < 0) {
                reset();
            }
            else if(expiredTime == 0){
                release();
                CloudClientInternal.getInstance().notifyExpired();
            }
            else if ((maxTrialTime <= 0) || (maxTrialTime < expiredTime)) {
                maxTrialTime = expiredTime;

                if (timer != null) {
                    timer.cancel();
                }

                // Time already used carries over: a limit of 90 with 10000 ms elapsed gives a new
                // timer of 80000 ms.
                long duration = ((expiredTime * 1000) -    elapsedMillis  );

                Log.info("AcsExpiredTimer","receive expired time is " + duration + " start timer" );

                timer = new ExpiryCountDownTimer(this, duration
                        , 1000);
                timer.start();
            }
        }
        if(handler != null) {
            handler.sendEmptyMessageDelayed(5010, 60 * 1000);
        }
    }


    public final void reset() {
        maxTrialTime = -1;
        elapsedMillis = 0;

        CloudClientInternal.getInstance().sendCloseEvent();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Besides resetting, this drops every queued message and the handler itself, which stops the
     * minute check until init builds a new handler.
     */
    public void release(){
        reset();
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


}
