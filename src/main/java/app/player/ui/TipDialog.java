/*
 * Shows a styled, immersive AlertDialog built from values gathered in Builder: a title, icon,
 * message and up to two buttons, or a custom view instead. The AlertDialog exists only after
 * show() creates it, which is why dismiss() and isShowing() check for null. The root, cancel,
 * confirm and dismiss listeners each hold this TipDialog and read its dialog, cancelable flag and
 * callbacks when they fire.
 */
package app.player.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cylara.draterio.android.R;
import com.cylara.utils.Log;

import app.prefs.AppUtils;

/**
 * A tip dialog with a title, an icon, a message and up to two buttons.
 */
public class TipDialog {

    /** Internal android AlertDialog */
    public AlertDialog dialog;
    /** Fields initialized by the builder */
    public String title;
    /** The resource id of the icon that will be displayed */
    public int iconRes;
    public CharSequence message;
    public String confirmText;
    public ButtonCallback confirmCallback;
    public String cancelText;
    public ButtonCallback cancelCallback;
    public Context context;

    public View customView;

    /**
     * When false, taps on the root view do nothing and the AlertDialog itself is made
     * non-cancelable, so the back key cannot close it either.
     */
    public boolean cancelable;

    /**
     * Constructor for the dialog
     * @param builder The builder that initializes the dialog.
     */
    public TipDialog(Builder builder, DialogRootClickListener accessor) {
        // Each builder field is copied here, so changing the builder afterwards does not affect an
        // already built dialog.
        title = builder.title;
        iconRes = builder.iconRes;
        message = builder.message;
        confirmText = builder.confirmText;
        confirmCallback = builder.confirmCallback;
        cancelText = builder.cancelText;
        cancelCallback = builder.cancelCallback;
        context = builder.context;
        customView = builder.customView;
        cancelable = builder.cancelable;
    }

    /**
     * cancel the dialog without clicking a button
     */
    public void dismiss() {
        // Calling this before show() only logs an error and leaves everything unchanged.
        if (dialog == null) {
            Log.error("AcsPlayDialog", "dismiss error, dialog is null");
            return;
        }
        dialog.dismiss();
    }

    /**
     * check if the dialog is showing
     * @return If the dialog is showing
     */
    public boolean isShowing() {
        // Reports false until show() has created the AlertDialog.
        return dialog == null ? false : dialog.isShowing();
    }

    @SuppressWarnings("ConstantConditions")
    /**
     * Show the dialog
     */
    public void show() {
        AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.AcsDialog);
        // Uses the two-button layout only when both texts are non-empty; with cancelText null and
        // confirmText "OK", the single-button layout is inflated.
        View view = View.inflate(context,
                !TextUtils.isEmpty(cancelText) && !TextUtils.isEmpty(confirmText) ?
                        R.layout.view_dialog_tip_two_button : R.layout.view_dialog_tip_single_button, null);
        final TextView titleView = (TextView) view.findViewById(R.id.dialog_title);
        final TextView messageView = (TextView) view.findViewById(R.id.dialog_content);
        final TextView confirmView = (TextView) view.findViewById(R.id.dialog_confirm);
        final ImageView dialogIcon = (ImageView) view.findViewById(R.id.dialog_icon);
        final TextView cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
        final ViewGroup parent = view.findViewById(R.id.parent);
        // A tap anywhere on the inflated root goes to DialogRootClickListener, which closes the
        // dialog only when cancelable is true.
        view.setOnClickListener(new DialogRootClickListener(this));
        // A custom view replaces every child of the parent group, so the title, message, icon and
        // buttons are neither filled in nor wired to listeners.
        if(customView != null){
            parent.removeAllViews();
            // A View can have only one parent, and addView throws if it is still attached, for
            // example when the same custom view is shown a second time.
            View oldParent = (View) customView.getParent();
            if(oldParent != null)
                ((ViewGroup) oldParent).removeView(customView);
            parent.addView(customView);
        } else {
            // Each button is set up only if its id exists in the inflated layout.
            if(cancelView != null) {
                cancelView.setText(cancelText);
                cancelView.setOnClickListener(new DialogFirstButtonListener(this));
            }
            if(confirmView != null) {
                confirmView.setText(confirmText);
                confirmView.setOnClickListener(new DialogSecondButtonListener(this));
            }
            messageView.setText(message);
            // A null or empty title falls back to the R.string.dialog_title text.
            titleView.setText( TextUtils.isEmpty(title) ?
                    context.getResources().getText(R.string.dialog_title) : title);
            dialogIcon.setImageResource(iconRes);
            confirmView.setText(confirmText);
        }

        b.setView(view);
        // The cancelable flag is applied to both the builder and the created dialog, which keeps
        // them consistent.
        b.setCancelable(cancelable);
        dialog = b.create();
        dialog.setCancelable(cancelable);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // set window size
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // keep the window unfocusable while it is made immersive and shown
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Every dismissal, including button taps, reaches DialogDismissListener, which restores
        // immersive mode.
        dialog.setOnDismissListener(new DialogDismissListener(this));
        // assure dialog is init correctly
        if (dialog == null) {
            Log.error("AcsPlayDialog", "createDialog error, dialog is null");
            return;
        }
        AppUtils.setImmersiveMode(dialog.getWindow());
        dialog.show();
        // Clearing the flag only after show() lets the visible dialog take focus and receive input
        // again.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * A builder for the dialog
     */
    public static final class Builder {
        public String title;
        /**
         * Defaults are the bell icon and cancelable true, unless the caller overwrites these
         * public fields before build().
         */
        public int iconRes = R.drawable.ic_bell_white;
        public CharSequence message;
        public String confirmText;
        public ButtonCallback confirmCallback;
        public String cancelText;
        public ButtonCallback cancelCallback;
        public Context context;
        public boolean cancelable = true;
        public View customView;

        /**
         * Constructor for the dialog builder
         * @param context
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCustomView(View v) {
            customView = v;
            return this;
        }

        /**
         * Build the dialog with the builder
         * @return the generated dialog
         */
        public TipDialog build() {
            return new TipDialog(this, null);
        }

    }

    /**
     * Receives the underlying AlertDialog after the listener has already dismissed it.
     */
    public interface ButtonCallback {
        public void onButtonClick(AlertDialog dialog);
    }
}
