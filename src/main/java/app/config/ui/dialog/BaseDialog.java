package app.config.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.elvevan.telribex.R;

/**
 * Base of the app's dialogs. On create it inflates getLayoutId(), binds the views with
 * ButterKnife, lets the subclass size and place the window, then fill in its content. Button
 * taps are reported to clickListener with a code (2 cancel, 3 confirm); a listener returning
 * false lets the dialog dismiss itself.
 */
public abstract class BaseDialog extends Dialog {

    /**
     * Hears the dialog's buttons.
     */
    public interface OnButtonClickListener {
        boolean onButtonClick(BaseDialog dialog, View view, int which, Object... args);
    }

    public OnButtonClickListener clickListener;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            configureWindow(window);
        }
        bindContent();
    }

    public abstract int getLayoutId();

    /**
     * Sizes and places the window; runs before the window is shown.
     */
    public void configureWindow(Window window) {
    }

    /**
     * Copies the dialog's fields into the bound views.
     */
    public void bindContent() {
    }
}
