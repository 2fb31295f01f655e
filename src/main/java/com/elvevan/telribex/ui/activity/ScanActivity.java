package com.elvevan.telribex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cmcc.nettysdk.api.NettySdk;
import com.cmcc.nettysdk.listener.NettyRequestCallback;
import com.cmcc.nettysdk.netty.dto.Payload;
import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.api.request.ConvertQrcodeParams;
import com.elvevan.telribex.api.response.ConvertQrcodeRespBean;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.ui.MatisseActivity;

import mobile.common.utils.android.Logger2;
import mobile.common.utils.android.ToastUtil;
import mobile.text.format.helper.ErrorReporter;
import app.db.UserEntity;
import app.db.UserDaoImpl;
import app.startup.QrCodeDecoder;
import app.di.base.CommonUtils;
import app.di.base.StatusBarUtils;
import app.di.base.RequestHeaders;
import mobile.cloud.app.ui.player.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l.a.j_2;
import l.a.m_2;
import l.a.v.b;
import l.a.x.e_2;

/**
 * 扫码(用来识别云手机二维码)
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    public ZXingView scanView;
    public ImageView closeButton;
    public TextView albumButton;
    public String phoneId;
    public UserEntity userInfo;
    public b scanSubscription;

    public final Map<String, String> parseQueryParams(String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                if (params.contains("?")) {
                    return parseQueryParams(params.substring(params.indexOf("?") + 1));
                }
                String[] splitArray = params.split("&");
                if (splitArray != null && splitArray.length > 1) {
                    Map<String, String> parseResult = new HashMap<>();
                    for (int i = 0; i < splitArray.length; i++) {
                        String[] parseItem = splitArray[i].split("=");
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
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            List<String> mSelected = data.getStringArrayListExtra("extra_result_selection_path");
            String picturePath = mSelected.get(0);
            scanSubscription = j_2.a(1)
                    .a((e_2<Integer, m_2<String>>) integer -> {
                        String singleBarcode = QrCodeDecoder.decodeBarcodeFile(picturePath);
                        if (!TextUtils.isEmpty(singleBarcode)) {
                            return j_2.a(singleBarcode);
                        }
                        return j_2.a(new Throwable(getString(R.string.qr_code_cannot_recognized)));
                    })
                    .b(l.a.b0.b.a())
                    .a(l.a.u.b.a.a())
                    .a(ScanActivity.this::onScanQRCodeSuccess,
                            (Throwable throwable) -> {
                                ToastUtil.show(throwable.getMessage());
                                scanView.j();
                            });
        } else {
            scanView.j();
        }
    }

    @Override
    public void onDestroy() {
        if (scanSubscription != null && !scanSubscription.isDisposed()) {
            scanSubscription.dispose();
        }
        scanSubscription = null;
        scanView.d();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.show(2131689913);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        scanView.l();
        if (result != null) {
            Logger2.log(ErrorReporter.concat("", result.replaceAll("token=[^&]*", "token=***")));
            Map<String, String> queryParams = parseQueryParams(result);
            if (queryParams == null || !queryParams.containsKey("qrCodeType") || !"cloud_phone_to_box".equals(queryParams.get("qrCodeType"))) {
                ToastUtil.show(R.string.qr_code_cannot_recognized);
                scanView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scanView.i();
                    }
                }, 2 * 1000);
                return;
            }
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
            if (expire != null && !expire.equals("null")) {
                try {
                    long expireTime = Long.parseLong(expire);
                    if (expireTime < System.currentTimeMillis()) {
                        ToastUtil.show(R.string.qrcode_expired);
                        scanView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scanView.i();
                            }
                        }, 2 * 1000);
                        return;
                    }
                } catch (Exception e) {
                    scanView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scanView.i();
                        }
                    }, 2 * 1000);
                }
            }
            Logger2.log(ErrorReporter.concat("", result.replaceAll("token=[^&]*", "token=***")));
            String finalToken = token;
            ApiProvider.getInstance().getCommonRequest()
                    .qrCodeConvert(RequestHeaders.buildHeaders(ScanActivity.this, userInfo.getToken()), new ConvertQrcodeParams(token, boxType))
                    .b(l.a.b0.b.a())
                    .a(l.a.u.b.a.a())
                    .a(new l.a.z.a<ConvertQrcodeRespBean>() {
                        @Override
                        public void onNext(ConvertQrcodeRespBean bean) {
                            if ("200".equals(bean.getHeader().getStatus())) {
                                ConvertQrcodeRespBean.DataBean dataBean = bean.getData();
                                String userId = dataBean.getUserId();
                                String channelId = dataBean.getChannelId();
                                String stbId = dataBean.getStbId();
                                NettySdk.getInstance().phoneScanRequestBoxShareScreen(finalToken, userId, channelId, stbId, "" + userInfo.getId(), phoneId, new NettyRequestCallback<Object>() {
                                    @Override
                                    public void onSuccess(Payload<Object> payload) {
                                        if (payload.getCode() == 0) {// 提交成功
                                            ToastUtil.show(R.string.scan_qrcode_success);
                                            CommonUtils.uploadLog(TelriBexApplication.appContext, database, getString(R.string.operator_scan_login));
                                            finish();
                                        } else {
                                            ToastUtil.show(payload.getMessage());
                                            scanView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    scanView.i();
                                                }
                                            }, 2 * 1000);
                                        }
                                    }

                                    @Override
                                    public void requestError(String message) {
                                    }

                                    @Override
                                    public void onTimeOut() {
                                        ToastUtil.show(R.string.request_timeout);
                                        scanView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                scanView.i();
                                            }
                                        }, 2 * 1000);
                                    }
                                });
                            } else {
                                ToastUtil.show(bean.getHeader().getErrMsg());
                                scanView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        scanView.i();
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
                                    scanView.i();
                                }
                            }, 2 * 1000);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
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
        scanView.j();
        ScreenUtils.keepScreenOn(this.getWindow());
    }

    @Override
    public void onStop() {
        scanView.k();
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.scan_activity_layout;
    }

    @Override
    public void initViews() {
        phoneId = getIntent().getStringExtra("phone_id");
        if (((UserDaoImpl) database.userDao()).getAllUsers().size() == 0) {
            return;
        }
        userInfo = ((UserDaoImpl) database.userDao())
                .getAllUsers().get(0);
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
                WeakReference<Fragment> fragmentReference = new WeakReference<>(null);
                Set<MimeType> mimeTypes = MimeType.ofImage();
                // shared selection spec instance, read through its holder's static field
                j.y.a.c.a.c spec = ((j.y.a.c.a.c.a) null).a;
                // reset to defaults
                spec.a = null;
                spec.b = true;
                spec.c = false;
                spec.d = com.zhihu.matisse.R.style.Matisse_Zhihu;
                spec.e = 0;
                spec.f = false;
                spec.g = 1;
                spec.h = 0;
                spec.i = 0;
                spec.j = null;
                spec.k = false;
                spec.l = null;
                spec.m = 3;
                spec.n = 0;
                spec.o = 0.5F;
                spec.p = new j.y.a.a.a.a();
                spec.q = true;
                spec.s = false;
                spec.t = false;
                spec.u = Integer.MAX_VALUE;
                spec.w = true;
                // options of this picker
                spec.a = mimeTypes;
                spec.b = false;
                spec.e = -1;
                spec.d = R.style.Matisse_Zhihu;
                spec.f = true;
                spec.k = false;
                spec.l = new j.y.a.c.a.a(true, "", "");
                if (spec.h > 0 || spec.i > 0) {
                    throw new IllegalStateException("already set maxImageSelectable and maxVideoSelectable");
                }
                spec.g = 1;
                spec.n = getResources().getDimensionPixelSize(R.dimen.grid_expected_size);
                spec.e = 1;
                spec.o = 0.85F;
                spec.p = new j.y.a.a.a.a();
                spec.c = true;
                spec.u = 10;
                spec.t = true;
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
    }
}
