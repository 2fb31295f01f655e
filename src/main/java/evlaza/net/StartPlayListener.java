/*
 * Click handler that closes the dialog and then starts playback through the queue helper, passing
 * null as its argument.
 */
package evlaza.net;

import android.view.View;

import com.zallevan.client.player.AcsQueueDialogActivity;

/**
 * 开始播放
 */
public class StartPlayListener implements View.OnClickListener {

    public final AcsQueueDialogActivity activity;

    public StartPlayListener(AcsQueueDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.queueHelper.startPlay(null);
    }
}
