/*
 * Shows a device QR code for the signed-in account and lets the user save it as an image.
 * initViews wires the title bar, refresh and save buttons and then calls loadQrCode. loadQrCode
 * reads the first stored user and sends the request on an IO thread; on success it stores the
 * content and calls showQrCode to encode the bitmap off the main thread. Failures show the empty
 * layout, while two specific statuses clear the login state and open the login screen. saveQrCode
 * snapshots the QR container, passes it through DeviceCodeSaver on an IO thread and inserts it
 * into the media store; the loading and encoding subscriptions are held in disposables, which
 * onDestroy releases.
 */
package com.elvevan.telribex.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.response.DeviceQrcodeResponse;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.widget.TitleBar;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.db.UserDaoImpl;
import app.db.UserEntity;
import j.h.a.g.callback.DeviceCodeCallback;
import j.h.a.g.callback.DeviceCodeSaver;
import app.di.base.LoginStateCleaner;
import app.di.base.PermissionHelper2;
import app.di.base.StatusBarUtils;
import app.di.base.StringUtils;
import app.di.base.FastClickUtil;
import app.di.base.ScreenshotUtil;
import app.di.base.RequestHeaders;

import java.io.File;
import java.util.Date;
import java.util.List;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class DeviceCodeActivity extends BaseActivity {

    public TitleBar titleBar;
    public ImageView qrCodeView;
    public Button saveButton;
    public TextView expireText;
    public LinearLayout emptyLayout;
    public TextView refreshText;
    public TextView accountText;
    public View qrContainer;
    public Bitmap qrBitmap;
    //二维码内容
    public String qrContent;
    //统一管理订阅，在销毁时释放
    public CompositeDisposable disposables = new CompositeDisposable();

    public DeviceCodeActivity() {
        //二维码保存地址
        String qrCodePath = PathUtils.getExternalAppPicturesPath() + "QRCode.jpg";
    }

    /**
     * Static entry that lets code holding an activity reference trigger saveQrCode, which is
     * otherwise an instance method.
     */
    public static void startSaveQrCode(DeviceCodeActivity activity) {
        activity.saveQrCode();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        // Nulled after disposal; showQrCode checks for null before adding its observer.
        disposables = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_code;
    }

    @Override
    public void initViews() {
        // Replaces the primary status bar color that BaseActivity.onCreate set just before calling
        // this method.
        StatusBarUtils.setStatusBarColor(this, true, getColor(R.color.device_bg_color));
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        qrCodeView = (ImageView) findViewById(R.id.image_qr_code);
        saveButton = (Button) findViewById(R.id.btn_save_qrcode);
        expireText = (TextView) findViewById(R.id.empty_text);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        refreshText = (TextView) findViewById(R.id.tv_refresh);
        accountText = (TextView) findViewById(R.id.tv_useraccount);
        qrContainer = findViewById(R.id.CMDCSave);
        titleBar.setTitleText(getString(R.string.cloud_device_code));
        titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(int position, View v) {
                // Only title-bar position 0 acts, closing the screen; every other position is
                // ignored.
                switch (position) {
                    case 0:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        refreshText.setOnClickListener(v -> {
            // The tap is ignored when FastClickUtil.isFastClick() returns true.
            if (FastClickUtil.isFastClick()) return;
            loadQrCode();
        });
        saveButton.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) return;
            //申请存储权限后保存二维码
            PermissionHelper2.requestPermissions(this, new DeviceCodeCallback(this),
                getString(R.string.telribex_permission_write_message),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });

        // The first load runs during onCreate, since BaseActivity calls initViews there.
        loadQrCode();
    }

    public final void loadQrCode() {
        //准备参数
        CommitInfo deviceCodeInfo = new CommitInfo();
        deviceCodeInfo.setQrCodeType("device");
        // This is a synchronous query on the main thread, permitted by allowMainThreadQueries in
        // BaseActivity. Only the first stored user is used, and with no users the account is left
        // unset.
        List<UserEntity> listUserEntity = ((UserDaoImpl) database.userDao()).getAllUsers();
        if (listUserEntity.size() > 0) {
            UserEntity userEntity = listUserEntity.get(0);
            String username = userEntity.getName();
            // Names longer than 11 characters have their last 8 characters dropped and the rest
            // Base64-decoded, so a 20-character name decodes its first 12 characters; names of 11
            // or fewer are sent as stored.
            if (username.length() > 11) {
                String base64EcodeUsername = username.substring(0, (username.length() - 8));

                username = new String(Base64.decode(base64EcodeUsername.getBytes(), Base64.DEFAULT));
            }
            deviceCodeInfo.setAccount(username);
        }
        // The request runs on an IO thread and results arrive on the main thread, where the views
        // are updated; the subscription is tracked so onDestroy cancels it.
        disposables.add(ApiProvider.getInstance().getCommonRequest().createQrCode(RequestHeaders.buildHeaders(getApplicationContext()), deviceCodeInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                new DisposableObserver<DeviceQrcodeResponse>() {
                    @Override
                    public void onNext(DeviceQrcodeResponse deviceQrcodeResponse) {
                        // A null response shows the empty layout and hides the QR image, expiry
                        // text and save button.
                        if (deviceQrcodeResponse == null) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            qrCodeView.setVisibility(View.GONE);
                            expireText.setVisibility(View.GONE);
                            saveButton.setVisibility(View.GONE);
                            return;
                        }
                        if (deviceQrcodeResponse.getHeader().getStatus().equals("200")) {
                            // The QR encodes the string form of the data object; showQrCode reads
                            // this field.
                            qrContent = deviceQrcodeResponse.getData().toString();
                            String expireTime = TimeUtils.millis2String(
                                deviceQrcodeResponse.getData().getExpireTime(),
                                DeviceCodeActivity.this.getString(R.string.qrcode_expire_format)
                            );
                            // The expiry message gets the day count as a string and the expiry
                            // time formatted with the qrcode_expire_format pattern.
                            expireText.setText(getString(R.string.qrcode_expire_message, "" + deviceQrcodeResponse.getData().getExpireDayNum(), expireTime));
                            accountText.setText(StringUtils.maskPhoneNumber(deviceQrcodeResponse.getData().getAccount()));
                            emptyLayout.setVisibility(View.GONE);
                            qrCodeView.setVisibility(View.VISIBLE);
                            expireText.setVisibility(View.VISIBLE);
                            saveButton.setVisibility(View.VISIBLE);
                            showQrCode();
                        } else if (deviceQrcodeResponse.getHeader().getStatus().equals("1024") ||
                            deviceQrcodeResponse.getHeader().getStatus().equals("4001025")) {//退出到登录界面
                            //清除会话
                            LoginStateCleaner.clearLoginState(database, sessionHelper);
                            // Runs after the session has been cleared; goToLogin then opens the
                            // login screen without finishing this activity.
                            showFormattedToast(R.string.session_expired);
                            goToLogin();
                        } else {
                            // Any other status is handled the same way as a null response.
                            emptyLayout.setVisibility(View.VISIBLE);
                            qrCodeView.setVisibility(View.GONE);
                            expireText.setVisibility(View.GONE);
                            saveButton.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors show the same empty state, and the message is logged.
                        emptyLayout.setVisibility(View.VISIBLE);
                        qrCodeView.setVisibility(View.GONE);
                        expireText.setVisibility(View.GONE);
                        saveButton.setVisibility(View.GONE);
                        LogUtils.e("设备二维码加载失败，error:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }
            ));
    }


    /**
     * 保存二维码图片
     */
    public final void saveQrCode() {

        // The timestamp pattern contains a space and colons, so the name has the shape
        // cloud_phone_<date> <time>.jpg.
        final String fileName = "cloud_phone_" + TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
            .format(new Date()) + ".jpg";

        // Starts on the main thread because the container's drawing cache has to be read from the
        // view on the UI thread.
        Observable.just(Integer.valueOf(1)).observeOn(AndroidSchedulers.mainThread())
            .map(integer -> {
                // The save button is hidden during capture so it does not appear in the image, and
                // it is shown again right after.
                saveButton.setVisibility(View.INVISIBLE);
                qrContainer.setDrawingCacheEnabled(true);
                Bitmap cache = qrContainer.getDrawingCache();
                // The cache is copied before caching is disabled, because disabling it releases
                // the cached bitmap.
                Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
                qrContainer.setDrawingCacheEnabled(false);
                saveButton.setVisibility(View.VISIBLE);
                if (bitmap != null) {
                    return bitmap;
                } else {
                    // A missing snapshot throws, which skips the later steps and goes to the error
                    // handler below, where its message is shown as a toast.
                    throw new Exception(getString(R.string.create_qrcode_failed));
                }
            })
            .observeOn(Schedulers.io())
            .map(new DeviceCodeSaver(fileName))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bitmap -> {
                try {
                    // On the main thread the bitmap is inserted into the media store under
                    // fileName, and a media-scan broadcast is sent for a file URI built from that
                    // name. Any exception here shows the failure toast instead of the success one.
                    MediaStore.Images.Media.insertImage(getContentResolver(), (Bitmap) bitmap, fileName, null);
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUriFile = Uri.fromFile(new File(fileName));
                    scannerIntent.setData(contentUriFile);
                    DeviceCodeActivity.this.sendBroadcast(scannerIntent);
                    ToastUtils.showShort(R.string.saved_native_swchos);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.saved_native_flase);
                }
            }, throwable -> {
                // Shows only the message of whatever failed earlier in the chain.
                ToastUtils.showShort(throwable.getMessage());
            });
    }


    public final void showQrCode() {
        // Encoding happens inside subscribe, so with subscribeOn below it runs on an IO thread;
        // the requested size is 128 dp converted to pixels.
        final Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> it) {
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(qrContent, BGAQRCodeUtil.dp2px(DeviceCodeActivity.this, 128.0f));
                it.onNext(bitmap);
                it.onComplete();
            }
        });
        DisposableObserver<Bitmap> observer = new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                // The result is kept in qrBitmap and set on the image view on the main thread.
                qrBitmap = bitmap;
                qrCodeView.setImageBitmap(qrBitmap);
            }

            @Override
            public void onError(Throwable e) {
                // Encoding failures are only printed, and the image view keeps its previous
                // content.
                System.out.println("CreateQRCodeDialog " + e.toString());
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
        // 页面销毁后订阅容器已置空
        if (disposables != null) {
            // Tracked so that onDestroy disposes an encode that is still running.
            disposables.add(observer);
        }
    }

    public void goToLogin() {
        Intent intent = new Intent(DeviceCodeActivity.this, LoginActivity.class);
        // This activity is not finished, so it remains beneath the login screen.
        startActivity(intent);
    }

    /**
     * Passes the bitmap to ScreenshotUtil.saveBitmap with fileName and returns the same object, so
     * the call can hand the bitmap on to the next step.
     */
    public static Object saveBitmapToFile(String fileName, Object bitmap) {
        ScreenshotUtil.saveBitmap((Bitmap) bitmap, fileName);
        return bitmap;
    }
}
