/*
 * Runnable that, when run, has the player activity's static reloadSlotInfo reload slot information
 * for the activity it was built with.
 */
package evlaza.net;

import com.zallevan.client.player.CloudAppPlayerActivity;

public class PlayerStartRunnable implements Runnable {
    public final CloudAppPlayerActivity activity;

    public PlayerStartRunnable(CloudAppPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CloudAppPlayerActivity.reloadSlotInfo(activity);
    }
}
