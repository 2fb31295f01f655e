/*
 * Full-screen dialog whose container children act as selectable grant entries. The Integer tags of
 * the selected children are sent to TelriBexClient.grantCtrl as the new grant set. It owns a
 * single ConfirmDialog2, which AuthToggleListener fills in and shows before a toggle;
 * AuthConfirmCallback then flips the view and calls confirmGrant. Immersive setup from the host
 * activity is applied to both dialogs when the content changes.
 */
package app.grant.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telribex.client.api.TelriBexClient;
import com.huawei.cloud.tvsdk.R;

import app.di.base.ImmersiveHelper;
import mobile.common.utils.android.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制
 */
public class GrantControlDialog extends Dialog {

    public LinearLayout controlContainer;
    public Context context;

    public ConfirmDialog2 confirmDialog;
    public GrantDialogListener listener;

    public GrantControlDialog(@NonNull Context context) {
        super(context, R.style.lt_style_dialog_fullscreen);
        this.context = context;
        // Always true in the constructor, so each instance creates exactly one confirm dialog on
        // the same context.
        if (null == confirmDialog) {
            confirmDialog = new ConfirmDialog2(this.context);
        }

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        if (null==context)return;
        if (!(context instanceof Activity)) return;
        Logger2.debug("--onContentChanged---"+((Activity) context).getRequestedOrientation());
        ImmersiveHelper.apply((Activity) context, this);
        // Keeps the confirm dialog's immersive setup in step with this dialog's.
        if (null != confirmDialog) {
            confirmDialog.onContentChanged();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_grant_control);
        setCanceledOnTouchOutside(false);
        // Only the tv_dismiss view closes this dialog.
        setCancelable(false);
        controlContainer = findViewById(R.id.layout_grant_container);
        findViewById(R.id.tv_dismiss).setOnClickListener(new DismissClickListener(GrantControlDialog.this));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onStart() {
        super.onStart();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void show() {
        super.show();
    }



    /**
     * Must run after onCreate, since controlContainer is null before that. Each selected child
     * needs an Integer tag: a null tag fails when unboxed, and any other type fails the cast.
     * Example: tags 3, 5, 7 with the last two selected send [5, 7], in child order.
     */
    public final void grantSelected() {
        List<Integer> codes = new ArrayList<>();
        int childCount = controlContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = controlContainer.getChildAt(i);
            if (null == childAt) continue;
            if (childAt.isSelected()) {
                codes.add((Integer) childAt.getTag());
            }
        }
        // With nothing selected an empty list is sent, so revoking the last grant still reaches the server.
        int[] ints = new int[codes.size()];
        for (int i = 0, codesSize = codes.size(); i < codesSize; i++) {
            ints[i] = codes.get(i);
        }
        TelriBexClient.grantCtrl(ints);
    }

    public interface GrantDialogListener {
    }


    public static void confirmGrant(GrantControlDialog dialog) {
        dialog.grantSelected();
    }

}
