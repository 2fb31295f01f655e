package com.elvevan.telribex.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvevan.telribex.R;

import app.config.ui.dialog.BaseDialog;

/**
 * Bottom sheet of one cloud phone: its name, time left, CPU, RAM, resolution, state and id, and
 * its actions. A tap reports to clickListener with the action's code (5 reboot, 7 rename,
 * 8 factory reset, 9 add apps, 10 root) and the page index as args[0], then dismisses.
 */
public class DeviceBottomDialog extends BaseDialog {

    public final Context context;

    public TextView mDeviceName;
    public TextView mLeftTimeTv;
    public TextView mCpuValueTv;
    public TextView mRamValueTv;
    public TextView mResolutionTv;
    public TextView mTxtStatus;
    public TextView mPhoneIDTv;
    public TextView mRootTv;

    public String deviceName;
    public String leftTime;
    public String cpuInfo;
    public String ramInfo;
    public String resolution;
    public String status;
    public String deviceId;
    public int deviceIndex;
    /** Whether root is on for this phone; shown as the root action's selected state. */
    public boolean selectable;

    public DeviceBottomDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_device_bottom;
    }

    @Override
    public void configureWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void bindContent() {
        mDeviceName = findViewById(R.id.device_name);
        mLeftTimeTv = findViewById(R.id.device_left_time);
        mCpuValueTv = findViewById(R.id.device_cpu_value);
        mRamValueTv = findViewById(R.id.device_ram_value);
        mResolutionTv = findViewById(R.id.device_resolution);
        mTxtStatus = findViewById(R.id.device_status);
        mPhoneIDTv = findViewById(R.id.device_phone_id);
        mRootTv = findViewById(R.id.device_root);
        if (deviceName != null) {
            mDeviceName.setText(deviceName);
        }
        if (leftTime != null) {
            mLeftTimeTv.setText(leftTime);
        }
        if (cpuInfo != null) {
            mCpuValueTv.setText(context.getString(R.string.cpu_unit, cpuInfo));
        }
        if (ramInfo != null) {
            mRamValueTv.setText(ramInfo);
        }
        if (resolution != null) {
            mResolutionTv.setText(resolution);
        }
        if (status != null) {
            mTxtStatus.setText(status);
        }
        if (deviceId != null) {
            mPhoneIDTv.setText(deviceId);
        }
        mRootTv.setSelected(selectable);
        findViewById(R.id.device_reboot).setOnClickListener(v -> onAction(v, 5));
        findViewById(R.id.device_rename).setOnClickListener(v -> onAction(v, 7));
        findViewById(R.id.device_reset).setOnClickListener(v -> onAction(v, 8));
        findViewById(R.id.device_add_app).setOnClickListener(v -> onAction(v, 9));
        mRootTv.setOnClickListener(v -> onAction(v, 10));
        findViewById(R.id.device_close).setOnClickListener(v -> dismiss());
    }

    public void onAction(View view, int which) {
        dismiss();
        if (clickListener != null) {
            clickListener.onButtonClick(this, view, which, deviceIndex);
        }
    }

    public void setLeftTime(String leftTime) {
        this.leftTime = leftTime;
        if (leftTime != null && mLeftTimeTv != null) {
            mLeftTimeTv.setText(leftTime);
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        if (mRootTv != null) {
            mRootTv.setSelected(selectable);
        }
    }
}
