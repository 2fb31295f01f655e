package com.huawei.cloud.tvsdk.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.base.SdkBaseActivity;
import com.huawei.cloud.tvsdk.listener.NoDoubleClickListener;
import com.huawei.cloud.tvsdk.record.SdkRecordUpload;
import com.huawei.cloud.tvsdk.ui.widget.SdkTitleBar;
import com.huawei.cloud.tvsdk.util.ActivityUtil;

/**
 * Add a device to the current family: scan the device's code (the scan screen, whose result 17
 * with FamilyId/Joined is handed back to the home screen), or show the family's QR code for the
 * device to scan.
 */
@Route(path = "/tvsdk/InviteDeviceActivity")
public class InviteDeviceActivity extends SdkBaseActivity {

    public static final int CODE_REQUEST_CODE = 25;
    public static final int CODE_RESULT_CODE = 17;

    public SdkTitleBar mSdkTitleBar;

    @Override
    public int getContentViewById() {
        return R.layout.ct_activity_invite_device;
    }

    @Override
    public void initView() {
        mSdkTitleBar = findViewById(R.id.sdk_title_bar);
        initTitleStatusBar(mSdkTitleBar, true);
        mSdkTitleBar.setTitle(getString(R.string.txt_invite_device_title));
        mSdkTitleBar.addBackClickListener(view -> finish());
        findViewById(R.id.tv_invite_scan).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SdkRecordUpload.newBuilder().setAction("YunTv.AddEquipment.Scan.Click").build().send();
                ActivityUtil.startActivityForResult(InviteDeviceActivity.this, "/tvsdk/QRCodeScanActivity",
                        CODE_REQUEST_CODE);
            }
        });
        findViewById(R.id.tv_invite_qrcode).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SdkRecordUpload.newBuilder().setAction("YunTv.AddEquipment.QRCode.Click").build().send();
                ActivityUtil.startActivity("/tvsdk/QRcodeInviteActivity");
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_REQUEST_CODE && resultCode == CODE_RESULT_CODE) {
            setResult(resultCode, data);
            finish();
        }
    }
}
