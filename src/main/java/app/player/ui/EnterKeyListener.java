/*
 * Sends the barrage when the soft keyboard's done action is triggered in the barrage editor, and
 * otherwise leaves the editor action to default handling.
 */
package app.player.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telribex.client.player.TelriBexPlayerActivity;

/**
 * Enter key listener for the editor.
 */
public class EnterKeyListener implements TextView.OnEditorActionListener {
    public final TelriBexPlayerActivity activity;
    public EnterKeyListener(TelriBexPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the done action; any other action id returns false, so the
        // framework's default handling still runs.
        if(EditorInfo.IME_ACTION_DONE == actionId){
            activity.sendBarrage();
            return true;
        }
        return false;
    }
}
