/*
 * Shows a bottom sheet with two device options and a close icon. Either option dismisses the sheet
 * and requests an access token for a device; the two differ only in which observer handles the
 * reply. The window is made immersive in onStart and again, with sticky bars, in show(). Click
 * handlers are attached in show() and read the listener given to setListener. So setListener must
 * be called before the sheet is shown, and that listener must be a
 * PageRouter$DeviceOptionListener.
 */
package com.elvevan.telribex.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.PageRouter;
import app.di.base.PageRouter$DeviceOptionListener;
import app.core.base.util.TokenObserver;
import app.core.base.util.AlternateTokenObserver;
import app.core.base.util.WindowHelper;
import app.di.base.RequestHeaders;

import l.a.b0.b;

/**
 * 自定义底部弹出dialog
 */
public class CustomBottomSheetDialog extends BottomSheetDialog {

    public ImageView closeView;
    public TextImageView firstOption;
    public TextImageView secondOption;
    public ActionListener listener;
    /**
     * Kept so onContentChanged can hand the owning Activity to WindowHelper.
     */
    public Context context;

    public CustomBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetEdit);
        this.context = context;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // WindowHelper.applyFlags runs only when the dialog was built from an Activity; any other
        // context skips it.
        if (context != null && context instanceof Activity) {
            WindowHelper.applyFlags((Activity) context, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bottom_sheet_dialog);
        // 展开底部弹出框
        b().e(3);

        TextView title = (TextView) findViewById(R.id.bottom_sheet_title);
        closeView = (ImageView) findViewById(R.id.bottom_sheet_close);
        firstOption = (TextImageView) findViewById(R.id.bottom_first_option);
        secondOption = (TextImageView) findViewById(R.id.bottom_second_option);
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void show() {
        // From here until the flag is cleared at the end of this method, the window cannot take
        // focus. So super.show() and the system UI flags are applied while it is not focusable.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        super.show();

        // Handlers are set again on every show(), replacing the previous ones rather than
        // stacking.
        firstOption.setOnClickListener(v -> {
            dismiss();
            // 使用当前用户信息申请访问令牌
            PageRouter$DeviceOptionListener optionListener = (PageRouter$DeviceOptionListener) this.listener;
            // The listener is cast to PageRouter$DeviceOptionListener. Any other ActionListener
            // throws ClassCastException on tap, and the router and device id come from that
            // listener's fields.
            PageRouter router = optionListener.this$0;
            String deviceId = optionListener.val$a;
            // Uses the token of the first stored user, so at least one user must exist or get(0)
            // throws.
            String token = ((UserEntity) ((UserDaoImpl) router.userDao.a()).getUsers().get(0)).getToken();
            CommitInfo info = new CommitInfo();
            info.setDevicesId(deviceId);
            info.setPkg(TelriBexApplication.instance.getPackageName());
            // Only the device id and package name carry values; times is sent empty.
            info.setTimes("");
            // The reply goes to a TokenObserver built with the router. The second option differs
            // only by using AlternateTokenObserver.
            ApiProvider.getInstance().getCommonRequest().createAccessToken(RequestHeaders.buildHeaders(router.context, token), info).b(b.a())
                    .a(l.a.u.b.a.a()).a(new TokenObserver(router));
        });
        secondOption.setOnClickListener(v -> {
            dismiss();
            // 使用当前用户信息申请访问令牌
            PageRouter$DeviceOptionListener optionListener = (PageRouter$DeviceOptionListener) this.listener;
            PageRouter router = optionListener.this$0;
            String deviceId = optionListener.val$a;
            String token = ((UserEntity) ((UserDaoImpl) router.userDao.a()).getUsers().get(0)).getToken();
            CommitInfo info = new CommitInfo();
            info.setDevicesId(deviceId);
            info.setPkg(TelriBexApplication.instance.getPackageName());
            info.setTimes("");
            ApiProvider.getInstance().getCommonRequest().createAccessToken(RequestHeaders.buildHeaders(router.context, token), info).b(b.a())
                    .a(l.a.u.b.a.a()).a(new AlternateTokenObserver(router));
        });
        closeView.setOnClickListener(v -> dismiss());

        // IMMERSIVE_STICKY, unlike onStart's plain IMMERSIVE, lets system bars that are swiped
        // into view hide again by themselves.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Returns this so the call can be chained before show().
     */
    public CustomBottomSheetDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 底部弹出框选项监听
     */
    public interface ActionListener {
    }
}
