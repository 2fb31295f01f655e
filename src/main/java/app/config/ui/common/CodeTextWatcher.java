package app.config.ui.common;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvevan.telribex.widget.VerificationCodeView;

/**
 * Moves what is typed into a VerificationCodeView's hidden edit text into its boxes, one
 * character per box, and empties the edit text again.
 */
public class CodeTextWatcher implements TextWatcher {
    public final VerificationCodeView view;

    public CodeTextWatcher(VerificationCodeView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            return;
        }
        String text = s.toString();
        view.getEditText().setText("");
        for (int i = 0; i < text.length(); i++) {
            view.setText(String.valueOf(text.charAt(i)));
        }
    }
}
