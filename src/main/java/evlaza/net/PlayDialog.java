/*
 * Builds and shows a styled tip dialog from values gathered in a Builder. show inflates a one- or
 * two-button layout and fills either the text views or a caller's custom view. It then wires click
 * listeners that share this object's dialog and listener fields, sizes the window, and restores
 * immersive mode after dismissal. Each call to show replaces a dialog still showing with a new
 * one.
 */
package evlaza.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.prefs.AppUtils;
import com.cylara.draterio.android.R;
import com.cylara.utils.Log;

public class PlayDialog {
    public Context      context;
    public String       title;
    public CharSequence content;
    public DialogListener     cancelListener;
    public DialogListener   confirmListener;
    public String         confirmText;
    public String         cancelText;
    public View           customView;
    public boolean        cancelable;
    public boolean        immersive;
    /**
     * Set anew by each show call; the click listeners read it to dismiss it and to pass it to the
     * DialogListener.
     */
    public Dialog dialog;

    /**
     * Copies the builder's values once, so later reassignments on the builder do not reach this
     * dialog.
     */
    public PlayDialog(final Builder builder) {
        this.title = builder.title;
        this.content = builder.content;
        this.confirmText = builder.confirmText;
        this.confirmListener = builder.confirmListener;
        this.cancelText = builder.cancelText;
        this.cancelListener = builder.cancelListener;
        this.context = builder.context;
        this.customView = builder.customView;
        this.cancelable = builder.cancelable;
        this.immersive = builder.immersive;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Two buttons are used only when both the cancel and confirm texts are non-empty;
        // otherwise the single-button layout is inflated.
        View rootView = View.inflate(context, !TextUtils.isEmpty(cancelText) && !TextUtils.isEmpty(confirmText) ?
                R.layout.player_view_dialog_tip_two_button : R.layout.player_view_dialog_tip_single_button, null);
        TextView tvTitle = rootView.findViewById(R.id.dialog_title);
        TextView tvMessage = rootView.findViewById(R.id.dialog_content);
        TextView tvConfirm = rootView.findViewById(R.id.dialog_confirm);
        TextView tvCancel = rootView.findViewById(R.id.dialog_cancel);
       ViewGroup parent = rootView.findViewById(R.id.parent);
        // Taps on the root view outside the buttons go to OutsideClickListener, which ignores them
        // unless the dialog is cancelable.
        rootView.setOnClickListener(new OutsideClickListener(this));
        // A custom view replaces whatever the parent holds, and no button texts or listeners are
        // set in this branch.
        if (customView != null) {
            parent.removeAllViews();
            ViewGroup customParent = (ViewGroup) customView.getParent();
            // A View can have only one parent, so it is detached first; addView would throw
            // IllegalStateException otherwise.
            if (customParent != null) customParent.removeView(customView);
            parent.addView(customView);
        } else {
            // findViewById returns null for ids that the inflated layout lacks, so each button is
            // wired only if it exists.
            if (tvCancel != null) {
                tvCancel.setText(cancelText);
                tvCancel.setOnClickListener(new CancelClickListener(this));
            }
            if (tvConfirm != null) {
                tvConfirm.setText(confirmText);
                tvConfirm.setOnClickListener(new ConfirmClickListener(this));
            }
            tvMessage.setText(content);
            // A null or empty title falls back to the dialog_title string resource.
            tvTitle.setText(TextUtils.isEmpty(title) ? context.getResources().getText(R.string.dialog_title) : title);
            tvConfirm.setText(confirmText);
        }

        dialog = new Dialog(context, R.style.AcsDialog);
        dialog.setContentView(rootView);
        // setCancelable governs the back key and outside touches of the window; root-view taps
        // follow the same flag through OutsideClickListener.
        dialog.setCancelable(cancelable);
        if ( dialog == null) {
            Log.error("AcsPlayDialog", "createDialog error, dialog is null");
            return;
        }
        dialog.show();
        try {
            // Window styling happens after show; any exception here is printed and the dialog
            // stays shown.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            if (immersive) {
                AppUtils.setImmersiveMode(dialog.getWindow());
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(final DialogInterface dialog) {
                    Window window = null;
                    // Immersive mode is re-applied to the Activity's window when the context is an
                    // Activity, and otherwise to this dialog's own window.
                    if (context != null && context instanceof Activity) {
                        window = ((Activity) context).getWindow();
                    } else {
                        window = PlayDialog.this.dialog.getWindow();
                    }
                    if (immersive) {
                        AppUtils.setImmersiveMode(window);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the button listeners after they have dismissed the dialog, with that dialog as the
     * argument.
     */
    public interface DialogListener {
        void onAction(Dialog dialog);
    }

    /**
     * Fields are set directly and read by the PlayDialog constructor; cancelable and immersive
     * default to true.
     */
    public static final class Builder {
        public       Context            context;
        public String             title;
        public       CharSequence       content;
        public int                iconRes = R.drawable.ic_bell_white;
        public DialogListener cancelListener;
        public DialogListener confirmListener;
        public String           cancelText;
        public String         confirmText;
        public View             customView;
        public boolean            cancelable = true;
        public boolean            immersive  = true;

        public Builder(final Context context) {
            this.context = context;
        }

    }
}
