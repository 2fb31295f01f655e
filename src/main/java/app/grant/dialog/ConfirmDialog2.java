/*
 * Reusable full-screen confirmation dialog. Callers set the public text, icon and listener fields
 * and then call show(), which copies the non-null ones onto the views. Fields changed after show()
 * only take effect on the next show(). Button clicks go through createButtonListener to the
 * ConfirmDialogListener, and the dialog then dismisses itself. Immersive system UI flags are
 * applied in onStart and show(), and the host activity's immersive setup is applied whenever the
 * content changes.
 */
package app.grant.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.huawei.cloud.tvsdk.R;

import app.util.ErrorReporter;
import app.di.base.ImmersiveHelper;

/**
 * 通用二次确认弹框
 */
public class ConfirmDialog2 extends Dialog {

    /**
     * Kept so onContentChanged can reach the host Activity.
     */
    public @NonNull
    Context context;
    public TextView titleView;
    public TextView messageView;
    public ImageView iconView;
    public Button positiveButton;
    public Button negativeButton;

    public @Nullable
    String message;
    public @Nullable
    String title;
    public @Nullable String positiveText;
    public @Nullable String negativeText;
    public @Nullable Integer messageResId;
    public @Nullable ConfirmDialogListener listener;
    /**
     * Zero keeps whatever image the layout defines.
     */
    public int iconResId;
    /**
     * Only ever turns the icon on; false leaves the layout's own visibility.
     */
    public boolean showIcon = false;
    public boolean showNegative = true;


    public ConfirmDialog2(@NonNull Context context) {
        super(context, R.style.lt_style_dialog_fullscreen);
        this.context = context;
    }


    /**
     * Resolves the string immediately and returns this for chaining; show() applies it.
     */
    public ConfirmDialog2 setNegativeText(@StringRes int resId) {
        this.negativeText = getContext().getString(resId);
        return this;
    }


    /**
     * Only an Activity context gets the helper applied; any other context skips it.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (null==context)return;
        if (!(context instanceof Activity)) return;
        ImmersiveHelper.apply((Activity) context, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_confirm);
        setCanceledOnTouchOutside(false);
        // Back press and outside taps cannot close it, so only a button click that reaches a
        // listener dismisses it.
        setCancelable(false);
        iconView = findViewById(R.id.icon_dlg_confirm);
        messageView = findViewById(R.id.tv_log_message);
        titleView = findViewById(R.id.tv_title);
        positiveButton = findViewById(R.id.btn_positive);
        negativeButton = findViewById(R.id.btn_negative);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onStart() {
        super.onStart();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void show() {
        // Not focusable while it first appears and the flags are applied; focus is restored by the
        // clearFlags call at the end of show().
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // On the first call this runs onCreate, so the view fields are null until here.
        super.show();

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // A fresh listener is attached on each show; it reads the listener field at click time.
        positiveButton.setOnClickListener(createButtonListener());
        negativeButton.setOnClickListener(createButtonListener());
        // The resource text is parsed as HTML; a non-null message is set afterwards and replaces
        // it.
        if (null != messageResId) {
            messageView.setText(Html.fromHtml(getContext().getString(messageResId)));
        }
        if (null != message) {
            messageView.setText(message);
        }

        if (null != title) {
            titleView.setText(title);
        }
        if (null != positiveText) {
            positiveButton.setText(positiveText);
        }
        if (null != negativeText) {
            negativeButton.setText(negativeText);
        }

        if (showIcon) {
            iconView.setVisibility(View.VISIBLE);
        }

        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
        }
        if (!showNegative) {
            negativeButton.setBackgroundResource(R.color.grant_btn_bg);
            positiveButton.setVisibility(View.GONE);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public final View.OnClickListener createButtonListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click is ignored and the dialog stays open.
                if (null != listener) {
                    switch (v.getId()) {
                        case R.id.btn_positive:
                            listener.onNegative(ConfirmDialog2.this);
                            break;
                        case R.id.btn_negative:
                            listener.onPositive(ConfirmDialog2.this);
                            break;
                        default:
                            // Reached only if this listener is attached to some view other than
                            // the two buttons.
                            throw new IllegalStateException(ErrorReporter.builder("Unexpected value: ").append(v.getId()).toString());
                    }
                    dismiss();
                }
            }
        };
    }

    public interface ConfirmDialogListener {
        void onPositive(ConfirmDialog2 dialog);

        void onNegative(ConfirmDialog2 dialog);

    }
}
