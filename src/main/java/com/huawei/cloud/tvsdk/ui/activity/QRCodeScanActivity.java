/*
 * Runs a camera QR scanner screen that sorts each decoded string by type through the presenter and
 * sends it to a web invite page, a device-online check or one of three streaming starts. Camera
 * hits arrive in onScanQRCodeSuccess, and images picked from the gallery are decoded by the
 * presenter and fed back into that same method. Each presenter callback only posts a message code
 * to mHandler, so handleMessage does all the follow-up UI work in one place. The fields
 * businessType, deviceResult and isOuter carry state from a scan to later callbacks and to
 * onDestroy. Recognition stops on each scan and resumes through startSpot after a two-second delay
 * on most failures.
 */
package com.huawei.cloud.tvsdk.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zallevan.client.api.CloudAppEnv;
import com.telribex.client.api.TelriBexClient;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.base.SdkEnv;
import com.huawei.cloud.tvsdk.base.SdkScanEnum;
import com.huawei.cloud.tvsdk.manager.SdkCloudAppStreamingManager;
import com.huawei.cloud.tvsdk.manager.SdkJumpManager;
import com.huawei.cloud.tvsdk.manager.SdkStreamingCallBack;
import com.huawei.cloud.tvsdk.manager.SdkStreamingManager;
import com.huawei.cloud.tvsdk.mvp.contract.QRCodeScanContract;
import com.huawei.cloud.tvsdk.mvp.presenter.QRCodeScanPresenter;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.rsp.GetCommonMessage;
import com.huawei.cloud.tvsdk.net.rsp.OpenStreamBean;
import com.huawei.cloud.tvsdk.net.rsp.QRCodeConvertRsp;
import com.huawei.cloud.tvsdk.netty.NettyApi;
import com.huawei.cloud.tvsdk.scan.core.QRCodeView;
import com.huawei.cloud.tvsdk.scan.zxing.ZXingView;
import com.huawei.cloud.tvsdk.util.ActivityUtil;
import com.huawei.cloud.tvsdk.util.JsonUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Opened through the router path rather than by class. It is both the MVP view of
 * QRCodeScanPresenter and the scan delegate of its ZXingView.
 */
@Route(path = "/tvsdk/QRCodeScanActivity")
public class QRCodeScanActivity extends SdkBaseMVPActivity<QRCodeScanContract.view, QRCodeScanPresenter> implements
        QRCodeScanContract.view, QRCodeView.Delegate {

    public static final String TAG = QRCodeScanActivity.class.getSimpleName();

    /**
     * Assigned in initView, and used by every lifecycle method below, so initView must run before
     * onStart.
     */
    public ZXingView mZXingView;

    /**
     * Holds the text after the first "t=" of an interact_phone code, which is handed to the
     * presenter's openStreaming.
     */
    public String interact_token;
    /**
     * Read from the FROM_OUTER extra. When true, invite results go through doStartConnect and a
     * joined family jumps home. gotoMainAct resets it to false after releasing NettyApi, so
     * onDestroy does not release it a second time.
     */
    public boolean isOuter = false;
    /**
     * Keeps the raw device_box code so that DEVICE_ONLINE can build the invitation page URL after
     * the asynchronous online check returns.
     */
    public String deviceResult;
    /**
     * Set by each recognized scan branch and read in onDestroy to decide whether NettyApi is
     * released.
     */
    public SdkScanEnum businessType = SdkScanEnum.NONE; // 二维码类型枚举


    /**
     * Message.what codes posted to mHandler. The values 1 to 9, 16 to 18, 32 and 33 are distinct
     * from each other. REQUEST_SYSTEM_PIC and CODE_RESULT_CODE reuse some of these numbers, but
     * they live in the separate activity-result space.
     */
    public static final int CODE_SHOW_LOADING = 1;
    public static final int CODE_HIDE_LOADING = 2;

    // 相册
    public static final int REQUEST_SYSTEM_PIC = 1;

    public static final int REQUEST_OPENSTREAMING_FAILED = 3;
    public static final int REQUEST_OPENSTREAMING_SUCCESS = 4;

    public static final int REQUEST_HTMLPATH_SUCCESS = 5;
    public static final int REQUEST_HTMLPATH_FAILED = 6;

    public static final int DECODE_PIC_FAILED = 7;
    public static final int DECODE_PIC_SUCCESS = 8;

    public static final int REQUEST_CODECONVERT_FAILED = 9;
    public static final int REQUEST_CODECONVERT_SUCCESS = 16;

    public static final int DEVICE_ONLINE = 17;
    public static final int DEVICE_DISCONNECT = 18;

    public static final int REQUEST_GET_COMMON_MESSAGE_SUCCESS = 32;
    public static final int REQUEST_GET_COMMON_MESSAGE_FAILED = 33;

    /**
     * Request code for the web view screen. That screen must answer with result code 17 for
     * onActivityResult to read FamilyId and Joined.
     */
    public static final int CODE_REQUEST_CODE = 25;
    public static final int CODE_RESULT_CODE = 17;

    /**
     * One listener is registered with both streaming managers, so phone, box and small-app streams
     * all report here. onDestroy clears both registrations.
     */
    public SdkStreamingCallBack streamingL;

    @Override
    public void initView() {
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this); // 扫码后执行回调

        findViewById(R.id.backAction).setOnClickListener((view) -> {
            QRCodeScanActivity.this.finish();
        });

        findViewById(R.id.scan_album_img).setOnClickListener((view) -> {
            QRCodeScanActivity.this.beginOpenAlbum();
        });

        SystemUtil.translucentStatusBar(this);
        SystemUtil.refreshStatusBarTextColor(this, true); // 设置状态栏字体颜色
    }

    @Override
    public void initData() {
        // Defaults to false when the extra is absent.
        isOuter = getIntent().getBooleanExtra("FROM_OUTER", false);

        // Outside the SIT environment the HTML path is fetched up front. Success needs no UI work,
        // and a failure shows a toast through REQUEST_HTMLPATH_FAILED.
        if (Constant.SDK_ENV != SdkEnv.ENV_SIT) {
            mPresenter.getHtmlPath(false);
        }

        streamingL = new SdkStreamingCallBack() {

            @Override
            public void onPlaySuccess() {
                QRCodeScanActivity.this.hideLoadingView();
                QRCodeScanActivity.this.finish();
            }

            @Override
            public void onPlayTerminate() {

            }

            @Override
            public void onPlayFail(int errCode, String errMessage) {
                QRCodeScanActivity.this.hideLoadingView();
                // Prefers the manager's text for the error code. An empty string falls back to the
                // message passed with the failure.
                String msg = SdkStreamingManager.codeMessage(errCode).length() > 0 ?
                        SdkStreamingManager.codeMessage(errCode) : errMessage;

                QRCodeScanActivity.this.showToast(msg);
                QRCodeScanActivity.this.startSpot();
            }

            @Override
            public void onPermissionDenied() {
                QRCodeScanActivity.this.hideLoadingView();
                QRCodeScanActivity.this.startSpot();
            }
        };

        // Registered on both managers, matching the two null resets in onDestroy.
        SdkStreamingManager.getInstance().setmListener(streamingL);

        SdkCloudAppStreamingManager.getInstance().setmListener(streamingL);
    }

    /**
     * Uses permission request code 1, the same code as the camera request, so
     * onRequestPermissionsResult tells the two apart by permissions[0].
     */
    private void beginOpenAlbum() {
        // 验证是否许可权限
        if (ContextCompat.checkSelfPermission(QRCodeScanActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(QRCodeScanActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // 有权限，打开相册
            openAlbum();
        }
    }

    private void openAlbum() {
        // The picked image comes back in onActivityResult under REQUEST_SYSTEM_PIC.
        Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mIntent.setType("image/*");
        startActivityForResult(mIntent, REQUEST_SYSTEM_PIC);
    }

    public void startSpot() {
        // Resumes recognition after 2000 ms rather than at once. The Handler is bound to the
        // looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mZXingView.startSpot();
            }
        }, 2000);
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the camera comes back after onStop when the user returns from
        // the web view or the album. Without the permission it asks, and the grant path repeats
        // the same two calls.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Log.e("QRCoreScanActivity", "打开后置摄像头开始预览");
            mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
            mZXingView.startSpotAndShowRect(); // 显示扫描框，并且开始识别
        } else {
            Log.e("QRCoreScanActivity", "授权打开摄像头");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 serves both the camera and the storage request. permissions[0] decides
        // whether the camera preview or the album opens. A denial of either shows the camera
        // message.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissions[0].equals(Manifest.permission.CAMERA)) {
                    Log.e("QRCoreScanActivity", "授权打开摄像头成功");
                    mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
                    mZXingView.startSpotAndShowRect(); // 显示扫描框，并且开始识别
                } else {
                    Log.e("QRCoreScanActivity", "授权打开相册成功");
                    openAlbum();
                }
            } else {
                Toast.makeText(this, "无法获取摄像头，请先开启相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStop() {
        // Pairs with onStart, which restarts the preview.
        mZXingView.stopCamera(); // 关闭摄像头预览

        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        streamingL = null;
        // Clears both managers' listeners to match their registration in initData.
        SdkStreamingManager.getInstance().setmListener(null);
        SdkCloudAppStreamingManager.getInstance().setmListener(null);
        super.onDestroy();

        // NettyApi is released only for an outer launch whose last scan was a device_box code.
        // gotoMainAct has already released it and cleared isOuter on the join path.
        if (isOuter && businessType == SdkScanEnum.INVITE_CLOUD_TV) {
            NettyApi.getInstance().release();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Appends the dark-environment hint only once, guarded by the contains check. When light
        // returns, the hint and anything after it are cut off. For example, a tip T becomes T plus
        // the hint, then turns back into T.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);

        // Recognition stops so no new results arrive while this one is handled. Each branch then
        // either hands off or resumes through startSpot.
        mZXingView.stopSpot();
        String resultType = mPresenter.getQRCodeType(result);

        // The three invite types are recognized only outside SIT. In SIT they match none of the
        // interact checks below and end at the unknown-code toast.
        if (Constant.SDK_ENV != SdkEnv.ENV_SIT) {

            if ("family".equals(resultType)) {
                businessType = SdkScanEnum.INVITE_FAMILY;
                goToWeb(mPresenter.getQRCodeHtmlPath(Constant.family_url, result, false));
                return;
            } else if ("device_phone".equals(resultType)) {
                businessType = SdkScanEnum.INVITE_CLOUD_PHONE;
                // The third argument is !isOuter, so the page is built differently for an outer
                // launch.
                goToWeb(mPresenter.getQRCodeHtmlPath(Constant.invitation_url, result, !isOuter));
                return;
            } else if ("device_box".equals(resultType)) {
                businessType = SdkScanEnum.INVITE_CLOUD_TV;
                deviceResult = result;
                // inviteCode and deviceType from the parsed code go to the conversion request. Its
                // outcome arrives as REQUEST_CODECONVERT_SUCCESS or REQUEST_CODECONVERT_FAILED.
                Map<String, String> map = mPresenter.interactCodeData(result);
                if (map == null) {
                    showToast(ResourcesUtil.getInstance().getString(R.string.txt_qrcode_unknown));
                    startSpot();
                    return;
                }
                showLoadingView();
                mPresenter.getQRCodeConvert(map.get("inviteCode"), map.get("deviceType"));
                return;
            }
        }

        // 小程序扫码
        if ("interact_phone".equals(resultType)) { // 云手机
            businessType = SdkScanEnum.INTERACT_PHONE;
            String contain = "t=";
            // For "...t=abc" the token is "abc". If "t=" is absent, indexOf gives -1, and the
            // token is everything after the first character.
            interact_token = result.substring(result.indexOf(contain) + contain.length());
            showLoadingView();
            mPresenter.openStreaming(interact_token);
        } else if ("interact_tv_sub_app".equals(resultType)) { // 云应用
            businessType = SdkScanEnum.INTERACT_TV_SUB_APP;
            // qrcode, userId, env and boxType are sent to getCommonMessage. The reply arrives as
            // REQUEST_GET_COMMON_MESSAGE_SUCCESS or REQUEST_GET_COMMON_MESSAGE_FAILED.
            Map<String, String> map = mPresenter.interactCodeData(result);
            // A null map or a missing qrcode ends here and recognition resumes through startSpot.
            if (map == null) {
                startSpot();
                return;
            }
            String qrcode = map.get("qrcode");
            String userId = map.get("userId");
            String env = map.get("env");
            String boxType = map.get("boxType");

            if (qrcode != null) {
                showLoadingView();
                mPresenter.getCommonMessage(qrcode, userId, env, boxType);
            } else {
                startSpot();
            }
        } else if ("interact_tv".equals(resultType)) { // 云桌面
            businessType = SdkScanEnum.INTERACT_TV;
            try {
                Map<String, String> map = null;
                map = mPresenter.interactCodeData(result);
                if (map == null) {
                    showToast(ResourcesUtil.getInstance().getString(R.string.txt_qrcode_unknown));
                    startSpot();
                    return;
                }

                CloudAppEnv cloudAppEnv = null;
                // env is turned into a CloudAppEnv, which stays null when the key is missing. It
                // is then removed so only the remaining entries go into the bundle for startBox.
                String env = map.get("env");
                if (env != null) {
                    cloudAppEnv = SdkStreamingManager.getCloudAppEnv(env);
                }
                map.remove("env");
                // The request id is "TelriBex" followed by the epoch milliseconds, so two scans
                // in the same millisecond share an id.
                String requestId = "TelriBex" + System.currentTimeMillis();
                Bundle bundle = TelriBexClient.createBundle(requestId, map);
                showLoadingView();
                // The outcome of starting the box stream reaches streamingL. Any exception before
                // this resumes scanning.
                SdkStreamingManager.getInstance().startBox(bundle, cloudAppEnv);
            } catch (Exception e) {
                startSpot();
                hideLoadingView();
            }
        } else {
            // Unmatched types, and all invite types in SIT, end here.
            showToast(ResourcesUtil.getInstance().getString(R.string.txt_qrcode_unknown));
            hideLoadingView();
            startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫一扫回显
        if (requestCode == CODE_REQUEST_CODE && resultCode == CODE_RESULT_CODE) {
            if (data != null) {
                long id = data.getLongExtra("FamilyId", -1);
                Log.i("tag", "id==== " + String.valueOf(id));
                boolean joined = data.getBooleanExtra("Joined", false);

                // A joined outer launch jumps home. Otherwise a valid id is copied onto this
                // screen's own intent and returned to the caller with the same result code.
                if (joined && isOuter) {
                    gotoMainAct(id);
                } else {
                    if (id != -1) {
                        Intent intent = getIntent();
                        intent.putExtra("FamilyId", id);
                        intent.putExtra("Joined", joined);
                        setResult(resultCode, intent);
                    }
                }
            }
            // The screen finishes for this request code whether or not data came back.
            finish();
        } else {
            // A picked image is decoded by the presenter. Success re-enters onScanQRCodeSuccess
            // through DECODE_PIC_SUCCESS, and the return skips restarting recognition.
            if (requestCode == REQUEST_SYSTEM_PIC && resultCode == Activity.RESULT_OK && data != null) {
                // 如果是直接从相册获取
                mZXingView.stopSpot();
                showLoadingView();
                Uri selectedUri = data.getData();

                mPresenter.decodeImageCode(selectedUri);
                return;
            }
        }

        // Any other result, such as a cancelled pick, restarts recognition with the scan box.
        mZXingView.startSpotAndShowRect();
    }

    private void gotoMainAct(long id) {
        // Releasing here and clearing isOuter keeps onDestroy from releasing NettyApi again. An id
        // of -1 jumps home without a family.
        NettyApi.getInstance().release();
        isOuter = false;

        if (id != -1) {
            Log.i("SdkWebViewActivity", "familyId ======= " + id);
            SdkJumpManager.getInstance().jumpHomeActivity(id, 1);
        } else {
            SdkJumpManager.getInstance().jumpHomeActivity();
        }
        finish();
    }

    @Override
    public QRCodeScanContract.view initAttachView() {
        return this;
    }

    @Override
    public QRCodeScanPresenter initAttachPresenter() {
        return new QRCodeScanPresenter(this);
    }

    @Override
    public int getContentViewById() {
        return R.layout.ct_tv_activity_scan;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CODE_SHOW_LOADING: // 显示loading
                showLoadingDialog();
                break;
            case CODE_HIDE_LOADING: // 隐藏loading
                hideLoadingDialog();
                break;

            case REQUEST_GET_COMMON_MESSAGE_SUCCESS: // 获取关联信息成功, 打开小程序
                // An outer launch first goes through doStartConnect, whose answer arrives in
                // doStartConnectStateBack. Otherwise the small app opens directly.
                GetCommonMessage.Data data = (GetCommonMessage.Data) msg.obj;
                if (isOuter) {
                    doStartConnect(data);
                } else {
                    openSmallApp(data);
                }

                break;

            case REQUEST_GET_COMMON_MESSAGE_FAILED: // 获取关联信息失败
                startSpot();
                hideLoadingDialog();
                showToast((String) msg.obj);
                break;

            case REQUEST_OPENSTREAMING_SUCCESS:
                openStreaming((OpenStreamBean.Data) msg.obj);
                break;
            case REQUEST_OPENSTREAMING_FAILED:
                startSpot();
                hideLoadingDialog();
                showToast((String) msg.obj);
                break;

            case DECODE_PIC_SUCCESS:
                hideLoadingDialog();
                // Decoded image text takes the same routing as a camera scan.
                onScanQRCodeSuccess((String) msg.obj);
                break;

            case DECODE_PIC_FAILED:
                hideLoadingDialog();
                startSpot();
                showToast((String) msg.obj);
                break;
            case REQUEST_HTMLPATH_FAILED:
                hideLoadingDialog();
                showToast((String) msg.obj);
                break;
            // Success needs no UI work.
            case REQUEST_HTMLPATH_SUCCESS:

                break;
            case REQUEST_CODECONVERT_FAILED: // 校验邀请码失败
                startSpot();
                hideLoadingDialog();
                showToast((String) msg.obj);
                break;
            case REQUEST_CODECONVERT_SUCCESS:
                QRCodeConvertRsp.Data convertData = (QRCodeConvertRsp.Data) msg.obj;
                // An outer launch connects with the "interact_phone" key. Otherwise the box's
                // online state is queried.
                if (isOuter) {
                    doStartConnect(convertData);
                } else {
                    searchDeviceOnline(convertData);
                }
                break;
            case DEVICE_ONLINE:
                hideLoadingDialog();
                // The code comes from deviceOnlineStateBack or doStartConnectStateBack. Any value
                // other than 1 opens the page in offline mode, so code 0 gives offline true.
                int code = (int) msg.obj;
                String urlPath = mPresenter.getQRCodeHtmlPath(Constant.invitation_url, deviceResult, !isOuter);
                goToWeb(urlPath, code != 1);
                break;
            case DEVICE_DISCONNECT:
                hideLoadingView();
                showToast("连接超时");
                startSpot();
                break;
        }

    }

    private void goToWeb(String urlInfo) {
        // Opens the page with offline mode off.
        goToWeb(urlInfo, false);
    }

    private void goToWeb(String urlInfo, boolean isOffline) {
        // A non-empty URL opens the web view with request code 25, so its answer returns to
        // onActivityResult. A null or empty URL refetches the HTML path with the flag set to true,
        // shows a toast and resumes scanning.
        if (urlInfo != null && urlInfo.length() > 0) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("URL", urlInfo);
            if (isOffline) {
                params.put("offline", true);
            }
            ActivityUtil.startActivityForResult(this, "/tvsdk/SdkWebViewActivity", params, CODE_REQUEST_CODE);
        } else {
            mPresenter.getHtmlPath(true);

            showToast(ResourcesUtil.getInstance().getString(R.string.txt_net_work_data_fail));
            startSpot();
        }
    }

    /**
     * 打开小程序推流
     */
    public final void openStreaming(OpenStreamBean.Data data) {
        // The response data is serialized to JSON, "mute" is set to false, and a fresh UUID
        // becomes the request id. Playback success or failure then reaches streamingL.
        String dataJson = JsonUtil.object2JsonString(data);
        String requestId;
        try {
            requestId = UUID.randomUUID().toString();
            JSONObject param = new JSONObject(dataJson);
            param.put("mute", false);
            Log.e(TAG, "token = " + requestId);
            Bundle bundle = TelriBexClient.createBundle(requestId, param);
            SdkStreamingManager.getInstance().startPhone(bundle);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoadingView();
            startSpot();
        }
    }

    private void searchDeviceOnline(QRCodeConvertRsp.Data data) {
        // 此处只有type=2 盒子类型
        int type = 2;
        // Null or empty fields become "", so the CloudDevice never carries null strings. The
        // answer returns through deviceOnlineStateBack as DEVICE_ONLINE.
        String stbId = TextUtils.isEmpty(data.stbId) ? "" : data.stbId;
        String channelId = TextUtils.isEmpty(data.channelId) ? "" : data.channelId;
        String userId = !TextUtils.isEmpty(data.userId) ? data.userId : "";

        CloudDevice cloudDevice = new CloudDevice();
        cloudDevice.deviceType = type;
        cloudDevice.deviceId = stbId;
        cloudDevice.channelId = channelId;
        cloudDevice.deviceUserId = userId;

        Log.i("TAG", "doSearchDeviceOnline ========\n"
                + "device.deviceType = " + cloudDevice.deviceType + "\n"
                + "device.deviceId = " + cloudDevice.deviceId + "\n"
                + "device.channelId = " + cloudDevice.channelId + "\n"
                + "device.userId = " + cloudDevice.userId);

        mPresenter.searchDeviceOnline(cloudDevice);
    }

    @Override
    public void openStreamingSuccess(OpenStreamBean.Data data) {
        // Like each presenter callback below, this only posts its payload to mHandler, and
        // handleMessage does the work.
        mHandler.obtainMessage(REQUEST_OPENSTREAMING_SUCCESS, data).sendToTarget();
    }

    @Override
    public void openStreamingFailed(String code, String msg) {
        mHandler.obtainMessage(REQUEST_OPENSTREAMING_FAILED, msg).sendToTarget();
    }

    @Override
    public void decodeImageSuccess(String result) {
        mHandler.obtainMessage(DECODE_PIC_SUCCESS, result).sendToTarget();
    }

    @Override
    public void decodeImageFailed(String code, String message) {
        mHandler.obtainMessage(DECODE_PIC_FAILED, message).sendToTarget();
    }

    // 获取HtmlPath失败
    @Override
    public void getHtmlPathFailed(String code, String errmsg) {
        mHandler.obtainMessage(REQUEST_HTMLPATH_FAILED, errmsg).sendToTarget();
    }

    // 校验邀请码失败
    @Override
    public void getQRCodeConvertFailed(String code, String errorMesg) {
        mHandler.obtainMessage(REQUEST_CODECONVERT_FAILED, errorMesg).sendToTarget();
    }

    // 校验邀请码成功
    @Override
    public void getQRCodeConvertSuccess(QRCodeConvertRsp.Data data) {
        mHandler.obtainMessage(REQUEST_CODECONVERT_SUCCESS, data).sendToTarget();
    }

    // 查询设备结果回调
    @Override
    public void deviceOnlineStateBack(int code) {
        // The int is boxed into msg.obj and unboxed again in the DEVICE_ONLINE case.
        mHandler.obtainMessage(DEVICE_ONLINE, code).sendToTarget();
    }

    @Override
    public void doStartConnectStateBack(int code, String subKey, String key) {
        // Code 0 means connected. subKey is the JSON that doStartConnect sent, and it is parsed
        // back into the type chosen by key and handled directly. On a nonzero code, the sub-app
        // key posts DEVICE_DISCONNECT and the phone key posts DEVICE_ONLINE with that code, which
        // sets offline mode for any value but 1.
        if (code == 0) {
            if (key == "interact_tv_sub_app") {
                GetCommonMessage.Data data = JsonUtil.parseJsonObject(subKey, GetCommonMessage.Data.class);
                openSmallApp(data);
            } else if (key == "interact_phone") {
                QRCodeConvertRsp.Data data = JsonUtil.parseJsonObject(subKey, QRCodeConvertRsp.Data.class);
                searchDeviceOnline(data);
            }
        } else {
            if (key == "interact_tv_sub_app") {
                mHandler.obtainMessage(DEVICE_DISCONNECT, code).sendToTarget();
            } else if (key == "interact_phone") {
                mHandler.obtainMessage(DEVICE_ONLINE, code).sendToTarget();
            }
        }
    }

    /**
     * The key must match the string that doStartConnectStateBack compares against.
     */
    private void doStartConnect(QRCodeConvertRsp.Data data) {
        mPresenter.doStartConnect(JsonUtil.object2JsonString(data), "interact_phone");
    }

    /**
     * The key must match the string that doStartConnectStateBack compares against.
     */
    private void doStartConnect(GetCommonMessage.Data data) {
        mPresenter.doStartConnect(JsonUtil.object2JsonString(data), "interact_tv_sub_app");
    }

    public final void openSmallApp(GetCommonMessage.Data data) {
        try {
            // Builds the launch bundle from the message data, with the menu and the queue turned
            // off.
            Bundle bundle = new Bundle();
            bundle.putString("pkgName", data.smallPackageName);
            bundle.putString("accessToken", data.rtcAccessToken);
            bundle.putString("secretKey", data.rtcSecretKey);
            bundle.putString("userId", data.userId);
            bundle.putBoolean("show_menu", false);
            bundle.putBoolean("useQueue", false);

            CloudAppEnv cloudAppEnv = null;
            String env = data.envStr;

            if (env != null) {
                cloudAppEnv = SdkStreamingManager.getCloudAppEnv(env);
            }
            // CloudAppEnv stays null when envStr is null. After starting, the manager is told
            // about the connection together with isOuter.
            SdkCloudAppStreamingManager.getInstance().startPhone(bundle, cloudAppEnv);
            SdkCloudAppStreamingManager.getInstance().notifyNettyConnectAppSucces(data, isOuter);
        } catch (Exception e) {
            // On any failure scanning resumes and the loading view is hidden.
            e.printStackTrace();
            hideLoadingView();
            startSpot();
        }
    }

    @Override
    public void getCommonMessageSuccess(GetCommonMessage.Data data) {
        mHandler.obtainMessage(REQUEST_GET_COMMON_MESSAGE_SUCCESS, data).sendToTarget();
    }

    @Override
    public void getCommonMessageFailed(String code, String message) {
        mHandler.obtainMessage(REQUEST_GET_COMMON_MESSAGE_FAILED, message).sendToTarget();
    }

    @Override
    public void showLoadingView() {
        // Posting to mHandler lets any callback call this. The dialog itself is shown in
        // handleMessage.
        mHandler.obtainMessage(CODE_SHOW_LOADING).sendToTarget();
    }

    @Override
    public void hideLoadingView() {
        mHandler.obtainMessage(CODE_HIDE_LOADING).sendToTarget();
    }

}
