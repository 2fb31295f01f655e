/*
 * Touch handler that hides the player's control layout while it is showing and consumes that
 * touch; otherwise the event passes through unchanged.
 */
package evlaza.net;

import android.view.MotionEvent;
import android.view.View;

import com.zallevan.client.player.CloudAppPlayerActivity;

public class PlayerTouchListener implements View.OnTouchListener {
    public final CloudAppPlayerActivity activity;

    public PlayerTouchListener(CloudAppPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 控制栏点击事件拦截
        if (activity.controlLayout.isShowing()) {
            activity.controlLayout.hide();
            // Returning true keeps the tap that hid the controls from reaching the view below.
            return true;
        }
        return false;
    }
}
