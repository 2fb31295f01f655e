package app.config.ui.common;

import android.view.KeyEvent;
import android.view.View;

import com.elvevan.telribex.widget.VerificationCodeView;

/**
 * Key listener of a VerificationCodeView's edit text: a delete key press empties the last
 * filled box and moves back to it.
 */
public class AccountNameProvider implements View.OnKeyListener {
    public final VerificationCodeView view;

    public AccountNameProvider(VerificationCodeView view) {
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (view.currentIndex > 0) {
            view.currentIndex--;
            view.codeViews[view.currentIndex].setText("");
            view.refresh();
        }
        return true;
    }
}
