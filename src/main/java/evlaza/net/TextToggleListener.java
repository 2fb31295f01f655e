/*
 * On a long press, shows or hides the profile text view held by the player activity.
 */
package evlaza.net;

import android.view.View;
import android.widget.TextView;

import com.zallevan.client.player.CloudAppPlayerActivity;

public class TextToggleListener implements View.OnLongClickListener {
    public final CloudAppPlayerActivity activity;

    public TextToggleListener(CloudAppPlayerActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public boolean onLongClick(View v) {
        // toggle profile information visibility
        TextView profileText= activity.profileText;
        // isShown is also false when any ancestor is hidden, so in that case the text is set
        // VISIBLE.
        profileText.setVisibility(profileText.isShown()? View.GONE: View.VISIBLE);
        return true; //consume the event.
    }
}
