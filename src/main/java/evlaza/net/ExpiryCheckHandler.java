/*
 * Keeps message 5010 cycling: each one handled posts the next a minute later through the manager's
 * handler, until the manager removes its messages in init or release.
 */
package evlaza.net;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

public class ExpiryCheckHandler extends Handler{

    public final ExpiredTimerManager owner;

    public ExpiryCheckHandler(ExpiredTimerManager callback)
    {
        this.owner = callback;
    }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == 5010)
            {
                // keep the periodic check running every minute
                owner.handler.sendEmptyMessageDelayed(5010, 60 * 1000);
            }
        }
    }
