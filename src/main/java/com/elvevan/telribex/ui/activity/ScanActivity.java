/*
 * Scans a QR code, either live through the ZXing camera view or from one image picked in the
 * Matisse album picker, and turns an accepted code into a screen-share request. Both paths end in
 * onScanQRCodeSuccess. It parses the scanned text's query string, requires
 * qrCodeType=cloud_phone_to_box and rejects a past expireTime. It then calls qrCodeConvert with
 * the stored user's token and passes the returned user, channel and box ids to NettySdk. The
 * failure branches there show a toast and restart spotting two seconds later through a post on the
 * scan view, while a submitted request finishes the activity. scanView and userInfo are set in
 * initViews and used by the other callbacks.
 */
package com.elvevan.telribex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.cloud.tvsdk.scan.core.QRCodeView;
import com.huawei.cloud.tvsdk.scan.zxing.ZXingView;

import com.cmcc.nettysdk.api.NettySdk;
import com.cmcc.nettysdk.listener.NettyRequestCallback;
import com.cmcc.nettysdk.netty.dto.Payload;
import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.api.request.ConvertQrcodeParams;
import com.elvevan.telribex.api.response.ConvertQrcodeRespBean;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import app.common.core.util.Logger2;
import app.common.core.util.ToastUtil;
import app.util.ErrorReporter;
import app.db.UserEntity;
import app.db.UserDaoImpl;
import app.startup.QrCodeDecoder;
import app.di.base.CommonUtils;
import app.di.base.StatusBarUtils;
import app.di.base.RequestHeaders;
import app.player.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 扫码(用来识别云手机二维码)
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * Camera scanner whose delegate is this activity; stopSpot pauses result delivery while a code
     * is handled, and startSpot or startSpotAndShowRect resumes it.
     */
    public ZXingView scanView;
    public ImageView closeButton;
    public TextView albumButton;
    /**
     * Read from the "phone_id" intent extra and sent as the last id of the share request.
     */
    public String phoneId;
    /**
     * First row of the user table, or null when the table is empty; its token builds the request
     * headers.
     */
    public UserEntity userInfo;
    /**
     * Album-decode pipeline, kept so onDestroy can dispose it before a late result reaches
     * onScanQRCodeSuccess.
     */
    public Disposable scanSubscription;

    /**
     * Turns a query string into a key/value map, and returns null for empty text, for fewer than
     * two '&'-separated pieces or on any exception. Example:
     * "x?qrCodeType=cloud_phone_to_box&token=ab" recurses on the part after the first '?' and
     * yields {qrCodeType=cloud_phone_to_box, token=ab}. Values are not URL-decoded, and a repeated
     * key keeps its last value.
     */
    public final Map<String, String> parseQueryParams(String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                if (params.contains("?")) {
                    return parseQueryParams(params.substring(params.indexOf("?") + 1));
                }
                String[] splitArray = params.split("&");
                // A single parameter such as "a=1" gives one piece and therefore null, which the
                // caller treats as an unrecognized code.
                if (splitArray != null && splitArray.length > 1) {
                    Map<String, String> parseResult = new HashMap<>();
                    for (int i = 0; i < splitArray.length; i++) {
                        String[] parseItem = splitArray[i].split("=");
                        // "k=" splits to just ["k"] and is dropped; "k=a=b" splits to three parts
                        // and stores only "a".
                        if (parseItem.length > 1) {
                            parseResult.put(parseItem[0], parseItem[1]);
                        }
                    }
                    return parseResult;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log(ErrorReporter.builder("")
                    .append(e.getMessage()).toString());
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the request code the album button uses to start MatisseActivity; any other code or
        // a cancelled pick only resumes scanning.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            // The picker returns chosen paths under this extra; maxSelectable is 1, so the first
            // entry is the picked image.
            List<String> mSelected = data.getStringArrayListExtra("extra_result_selection_path");
            String picturePath = mSelected.get(0);
            // Observable.just(1) is only a trigger so that file decoding runs on the io scheduler.
            // The decoded text then returns on the main thread through the same
            // onScanQRCodeSuccess path as a camera scan. An empty decode becomes an error whose
            // message is the unrecognized-code string, and that error is toasted before scanning
            // restarts.
            scanSubscription = Observable.just(1)
                    .flatMap((Function<Integer, ObservableSource<String>>) integer -> {
                        String singleBarcode = QrCodeDecoder.decodeBarcodeFile(picturePath);
                        if (!TextUtils.isEmpty(singleBarcode)) {
                            return Observable.just(singleBarcode);
                        }
                        return Observable.error(new Throwable(getString(R.string.qr_code_cannot_recognized)));
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ScanActivity.this::onScanQRCodeSuccess,
                            (Throwable throwable) -> {
                                ToastUtil.show(throwable.getMessage());
                                scanView.startSpotAndShowRect();
                            });
        } else {
            scanView.startSpotAndShowRect();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here keeps a pending album decode from calling onScanQRCodeSuccess once
        // scanView is destroyed.
        if (scanSubscription != null && !scanSubscription.isDisposed()) {
            scanSubscription.dispose();
        }
        scanSubscription = null;
        scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.show(2131689913);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Spotting stops so no further results arrive while this one is processed; the rejection
        // and error branches below restart it after 2000 ms.
        scanView.stopSpot();
        if (result != null) {
            // The token value is masked before logging, e.g. "a=1&token=xyz&b=2" is logged as
            // "a=1&token=***&b=2".
            Logger2.log(ErrorReporter.concat("", result.replaceAll("token=[^&]*", "token=***")));
            Map<String, String> queryParams = parseQueryParams(result);
            // Only text whose parsed query has qrCodeType equal to cloud_phone_to_box goes on;
            // plain text, a lone parameter or another type is rejected.
            if (queryParams == null || !queryParams.containsKey("qrCodeType") || !"cloud_phone_to_box".equals(queryParams.get("qrCodeType"))) {
                ToastUtil.show(R.string.qr_code_cannot_recognized);
                scanView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scanView.startSpot();
                    }
                }, 2 * 1000);
                return;
            }
            // boxType, token and expireTime are optional, and any missing one stays null and is
            // sent as null.
            String boxType = null;
            if (queryParams.containsKey("boxType")) {
                boxType = queryParams.get("boxType");
            }
            String token = null;
            if (queryParams.containsKey("token")) {
                token = queryParams.get("token");
            }
            String expire = null;
            if (queryParams.containsKey("expireTime")) {
                expire = queryParams.get("expireTime");
            }
            // expireTime is compared as epoch milliseconds with System.currentTimeMillis(); an
            // absent value or the literal "null" skips the check, and e.g. expireTime=1000 is
            // already past, so the expired toast shows.
            if (expire != null && !expire.equals("null")) {
                try {
                    long expireTime = Long.parseLong(expire);
                    if (expireTime < System.currentTimeMillis()) {
                        ToastUtil.show(R.string.qrcode_expired);
                        scanView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scanView.startSpot();
                            }
                        }, 2 * 1000);
                        return;
                    }
                } catch (Exception e) {
                    scanView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scanView.startSpot();
                        }
                    }, 2 * 1000);
                }
            }
            Logger2.log(ErrorReporter.concat("", result.replaceAll("token=[^&]*", "token=***")));
            // Copied into an effectively final local so the NettySdk callback below can read it.
            String finalToken = token;
            // Exchanges the QR token and boxType, with headers built from the stored user's token,
            // for the userId, channelId and stbId that the share request needs.
            ApiProvider.getInstance().getCommonRequest()
                    .qrCodeConvert(RequestHeaders.buildHeaders(ScanActivity.this, userInfo.getToken()), new ConvertQrcodeParams(token, boxType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ConvertQrcodeRespBean>() {
                        @Override
                        public void onNext(ConvertQrcodeRespBean bean) {
                            // Only header status "200" counts as success; other statuses show the
                            // server's errMsg and resume scanning.
                            if ("200".equals(bean.getHeader().getStatus())) {
                                ConvertQrcodeRespBean.DataBean dataBean = bean.getData();
                                String userId = dataBean.getUserId();
                                String channelId = dataBean.getChannelId();
                                String stbId = dataBean.getStbId();
                                // Sends the QR token, the three ids from the server, the local
                                // user id as a string and phoneId.
                                NettySdk.getInstance().phoneScanRequestBoxShareScreen(finalToken, userId, channelId, stbId, "" + userInfo.getId(), phoneId, new NettyRequestCallback<Object>() {
                                    @Override
                                    public void onSuccess(Payload<Object> payload) {
                                        // Code 0 means the request was accepted: toast, upload an
                                        // operation log, then close; any other code shows the
                                        // payload message and resumes spotting.
                                        if (payload.getCode() == 0) {// 提交成功
                                            ToastUtil.show(R.string.scan_qrcode_success);
                                            CommonUtils.uploadLog(TelriBexApplication.appContext, database, getString(R.string.operator_scan_login));
                                            finish();
                                        } else {
                                            ToastUtil.show(payload.getMessage());
                                            scanView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    scanView.startSpot();
                                                }
                                            }, 2 * 1000);
                                        }
                                    }

                                    @Override
                                    public void requestError(String message) {
                                        ToastUtil.show(message);
                                        scanView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                scanView.startSpot();
                                            }
                                        }, 2 * 1000);
                                    }

                                    @Override
                                    public void onTimeOut() {
                                        ToastUtil.show(R.string.request_timeout);
                                        scanView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                scanView.startSpot();
                                            }
                                        }, 2 * 1000);
                                    }
                                });
                            } else {
                                ToastUtil.show(bean.getHeader().getErrMsg());
                                scanView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        scanView.startSpot();
                                    }
                                }, 2 * 1000);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show(e.getMessage());
                            scanView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scanView.startSpot();
                                }
                            }, 2 * 1000);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // A null result closes the screen instead of resuming the scan.
            ToastUtil.show(R.string.scan_code_error);
            finish();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Spotting starts on each onStart and the camera stops in onStop, so the camera is held
        // only while the screen is visible; the window is kept awake meanwhile.
        scanView.startSpotAndShowRect();
        ScreenUtils.keepScreenOn(this.getWindow());
    }

    @Override
    public void onStop() {
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.scan_activity_layout;
    }

    @Override
    public void initViews() {
        phoneId = getIntent().getStringExtra("phone_id");
        StatusBarUtils.setStatusBarLightMode(this, true);
        scanView = findViewById(R.id.qr_code_view);
        closeButton = findViewById(R.id.scan_activity_close_button);
        albumButton = findViewById(R.id.scan_activity_album_button);
        scanView.setDelegate(this);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeakReference<Activity> activityReference = new WeakReference<>(ScanActivity.this);
                // This reference holds null, so the fragment branch below is never taken and the
                // activity starts the picker.
                WeakReference<Fragment> fragmentReference = new WeakReference<>(null);
                Set<MimeType> mimeTypes = MimeType.ofImage();
                // shared selection spec instance, read through its holder's static field
                SelectionSpec spec = SelectionSpec.InstanceHolder.INSTANCE;
                // reset to defaults
                spec.mimeTypeSet = null;
                spec.mediaTypeExclusive = true;
                spec.showSingleMediaType = false;
                spec.themeId = com.zhihu.matisse.R.style.Matisse_Zhihu;
                spec.orientation = 0;
                spec.countable = false;
                spec.maxSelectable = 1;
                spec.maxImageSelectable = 0;
                spec.maxVideoSelectable = 0;
                spec.filters = null;
                spec.capture = false;
                spec.captureStrategy = null;
                spec.spanCount = 3;
                spec.gridExpectedSize = 0;
                spec.thumbnailScale = 0.5F;
                spec.imageEngine = new GlideEngine();
                spec.hasInited = true;
                spec.originalable = false;
                spec.autoHideToobar = false;
                spec.originalMaxSize = Integer.MAX_VALUE;
                spec.showPreview = true;
                // options of this picker
                spec.mimeTypeSet = mimeTypes;
                // Picker setup: images only, one selection, a numbered check mark, no camera
                // capture, and portrait orientation, since the value 1 set below replaces -1.
                spec.mediaTypeExclusive = false;
                spec.orientation = -1;
                spec.themeId = R.style.Matisse_Zhihu;
                spec.countable = true;
                spec.capture = false;
                spec.captureStrategy = new CaptureStrategy(true, "", "");
                // Both limits were just reset to 0, so this check does not throw here.
                if (spec.maxImageSelectable > 0 || spec.maxVideoSelectable > 0) {
                    throw new IllegalStateException("already set maxImageSelectable and maxVideoSelectable");
                }
                spec.maxSelectable = 1;
                // Grid cell size comes from a dimension resource, and spanCount keeps 3 from the
                // reset.
                spec.gridExpectedSize = getResources().getDimensionPixelSize(R.dimen.grid_expected_size);
                spec.orientation = 1;
                spec.thumbnailScale = 0.85F;
                spec.imageEngine = new GlideEngine();
                spec.showSingleMediaType = true;
                spec.originalMaxSize = 10;
                spec.autoHideToobar = true;
                // The reference holds this activity, which stays reachable through the click, so
                // MatisseActivity starts with request code 23 and its result returns in
                // onActivityResult.
                Activity activity = activityReference.get();
                if (activity != null) {
                    Intent intent = new Intent(activity, MatisseActivity.class);
                    Fragment fragment = fragmentReference.get();
                    if (fragment != null) {
                        fragment.startActivityForResult(intent, 23);
                    } else {
                        activity.startActivityForResult(intent, 23);
                    }
                }
            }
        });
        // With no stored user, userInfo stays null.
        if (((UserDaoImpl) database.userDao()).getAllUsers().size() == 0) {
            return;
        }
        // The first stored user is the one whose token and id the scan requests use.
        userInfo = ((UserDaoImpl) database.userDao())
                .getAllUsers().get(0);
    }
}
