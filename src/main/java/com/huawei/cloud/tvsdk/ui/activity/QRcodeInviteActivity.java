/*
 * Shows a QR code that invites others into the cached family. The presenter is asked for a share
 * code, and its callbacks post handler messages, so handleMessage makes every view change. On
 * failure it shows an error panel with a retry button. On success it builds the QR content,
 * encodes and scales a bitmap on a worker thread, and fills in the expiry text. Once the bitmap is
 * shown the save button is enabled. Saving asks for storage permission first, then captures the QR
 * container to the album, and the bitmap is recycled on destroy.
 */
package com.huawei.cloud.tvsdk.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ParseException;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.listener.NoDoubleClickListener;
import com.huawei.cloud.tvsdk.mvp.contract.QRcodeInviteContract;
import com.huawei.cloud.tvsdk.mvp.presenter.QRcodeInvitePresenter;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;
import com.huawei.cloud.tvsdk.net.rsp.ShareCodeRsp;
import com.huawei.cloud.tvsdk.scan.zxing.QRCodeEncoder;
import com.huawei.cloud.tvsdk.ui.widget.SdkTitleBar;
import com.huawei.cloud.tvsdk.util.CacheUtil;
import com.huawei.cloud.tvsdk.util.DateUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.SavePhotoUtils;

import com.huawei.cloud.tvsdk.record.SdkRecordUpload;

/**
 * 二维码邀请页面
 */
@Route(path = "/tvsdk/QRcodeInviteActivity")
public class QRcodeInviteActivity extends SdkBaseMVPActivity<QRcodeInviteContract.view, QRcodeInvitePresenter>
        implements QRcodeInviteContract.view {
    /**
     * Message codes that handleMessage switches on; all four must stay distinct, since any other
     * value is ignored.
     */
    public static final int CODE_SHOW_LOADING = 1;
    public static final int CODE_HIDE_LOADING = 2;

    //失败状态码
    public static final int CODE_FAILED_QUERY_CODE = 3;
    //成功状态码
    public static final int CODE_SUCCESS_QUERY_CODE = 4;

    public SdkTitleBar mSdkTitleBar;
    public ImageView mQRcode_IV;
    public TextView mInviteGuide;
    public TextView mFamilyNameV;
    public TextView mInviteTime_TV;
    public TextView mSave_B;
    public TextView mRefreshBtn;
    public ViewStub mLoadFailedVs;
    public View imgCL;
    public ImageView mInsetIv;
    public TextView mTips1Tv;
    public TextView mTips2Tv;

    /**
     * Written by the worker thread in setQRcodeBitmap; it stays null until the first encode, and
     * the save click returns early while it is null.
     */
    public Bitmap mQRcode;
    public CloudFamily mCloudFamily;
    /**
     * Text encoded into the QR image, built by the presenter from mCodeData; it stays empty until
     * a success message arrives.
     */
    public String mInviteCodeStr = "";
    public ShareCodeRsp.QrCodeData mCodeData;

    @Override
    public QRcodeInvitePresenter initAttachPresenter() {
        return new QRcodeInvitePresenter(this);
    }

    @Override
    public QRcodeInviteContract.view initAttachView() {
        return this;
    }

    @Override
    public int getContentViewById() {
        return R.layout.ct_qrcode_invite_fra;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CODE_SHOW_LOADING:
                showLoadingDialog();
                break;
            case CODE_HIDE_LOADING:
                hideLoadingDialog();
                break;
            case CODE_FAILED_QUERY_CODE:
                //请求失败显示异常页面

                SdkRecordUpload.newBuilder().setAction("YunTv.FamilyQRCode.Fail.Enter").build().send();
                // msg.obj is the message string from queryInviteCodeFailed; the value "-1" selects
                // the network error view in showLoadFailed.
                String str = msg.obj.toString();
                showLoadFailed(str);
                break;
            case CODE_SUCCESS_QUERY_CODE:
                //请求成功将异常页面移除，并加载到二维码页面
                hideLoadFailed();
                mCodeData = (ShareCodeRsp.QrCodeData) msg.obj;

                // mInviteCodeStr must be assigned before setQRcodeBitmap runs, because its worker
                // thread reads that field when it encodes.
                String mInviteCodeJson = mPresenter.createRQCodeStr(mCodeData);
                mInviteCodeStr = mInviteCodeJson;
                Log.i("", "mInviteCodeStr= " + mInviteCodeStr);
                setQRcodeBitmap(mQRcode_IV);

                mInviteTime_TV.setVisibility(View.VISIBLE);
                // Falls back to the current time when expireTime is empty; otherwise expireTime is
                // parsed as a long, and a non-numeric value throws NumberFormatException.
                long ly = System.currentTimeMillis();
                if (!TextUtils.isEmpty(mCodeData.expireTime)) {
                    ly = Long.valueOf(mCodeData.expireTime);
                }
                // Passes expireDayNum, the month-day pattern and the base time ly to DateUtil,
                // then inserts both the day count and that date into the invite_valid_time string.
                String data2 = DateUtil.getDayLater(mCodeData.expireDayNum, "MM月dd日", ly);
                mInviteTime_TV.setText(ResourcesUtil.getInstance().getString(R.string.invite_valid_time, mCodeData.expireDayNum, data2));
                break;
        }
    }

    @Override
    public void showLoadingView() {
        mHandler.obtainMessage(CODE_SHOW_LOADING).sendToTarget();
    }

    @Override
    public void hideLoadingView() {
        mHandler.obtainMessage(CODE_HIDE_LOADING).sendToTarget();
    }

    @Override
    public void queryInviteCodeSuccess(ShareCodeRsp.QrCodeData data) {
        // The data rides as msg.obj, and handleMessage casts it back to QrCodeData.
        mHandler.obtainMessage(CODE_SUCCESS_QUERY_CODE, data).sendToTarget();
    }

    @Override
    public void queryInviteCodeFailed(String code, String message) {
        // Only the message is forwarded; the code argument is dropped, so the "-1" network check
        // depends on the message text.
        mHandler.obtainMessage(CODE_FAILED_QUERY_CODE, message).sendToTarget();
    }

    @Override
    public void initView() {
        mSdkTitleBar = (SdkTitleBar) findViewById(R.id.sdk_title_bar);
        imgCL = findViewById(R.id.qrcode_cl);
        initTitleStatusBar(mSdkTitleBar, true);
        mSdkTitleBar.addBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mQRcode_IV = (ImageView) findViewById(R.id.qrcode_iv);
        mInviteGuide = (TextView) findViewById(R.id.invite_guide);
        mFamilyNameV = (TextView) findViewById(R.id.invite_name);
        mInviteTime_TV = (TextView) findViewById(R.id.invite_time);
        mSave_B = (TextView) findViewById(R.id.save_code_btn);
        // Clicks do nothing until a QR bitmap exists, so the save action and its record event only
        // happen after a successful encode.
        mSave_B.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Log.e("QRcodeInviteActivity", "点击保存二维码");
                if (null == mQRcode) {
                    return;
                }

                SdkRecordUpload.newBuilder().setAction("YunTv.FamilyQRCode.Preservation.Click").build().send();
                canSavePhoto();
            }
        });
    }

    @Override
    public void initData() {
        mInviteGuide.getPaint().setFakeBoldText(true);
        // The cached family is used without a null check, and its name is shown before the request
        // starts.
        mCloudFamily = CacheUtil.getCacheFamily();
        mFamilyNameV.setText(mCloudFamily.familyName);
        requestQRcode();
    }

    //去申请保存权限，成功就保存，失败提示
    private void canSavePhoto() {
        // Request code 1 must match the check in onRequestPermissionsResult; only the write
        // permission is tested before asking.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            savePhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // Only grantResults[0] is checked, which belongs to READ_EXTERNAL_STORAGE, the first
            // entry in the requested array; an empty result array, as on a cancelled request,
            // falls to the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePhoto();
            } else {
                Toast.makeText(this, "无法保存，请先授权存储空间权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //将二维码区域保存到相册
    private void savePhoto() {
        try {
            SavePhotoUtils savePhotoUtils = new SavePhotoUtils(this);
            try {
                // Captures the qrcode_cl container view rather than the mQRcode bitmap itself; a
                // true return shows the success toast.
                boolean b = savePhotoUtils.SaveBitmapFromView(imgCL);
                if (b) {
                    Toast.makeText(this, ResourcesUtil.getInstance().getString(R.string.txt_save_album), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, ResourcesUtil.getInstance().getString(R.string.txt_save_album_error), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, ResourcesUtil.getInstance().getString(R.string.txt_save_album_error), Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Toast.makeText(this, ResourcesUtil.getInstance().getString(R.string.txt_save_album_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 创建二维码bitmap，并且将创建的保存起来
     *
     * @param view 填充二维码bitmap的view，二维码按其尺寸缩放
     */
    private void setQRcodeBitmap(final ImageView view) {
        // Hides the failure panel again, so a retry that succeeds never leaves the error view
        // covering the new code.
        hideLoadFailed();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Encodes at the ImageView's current pixel width, so the view must already be laid
                // out for the size to be meaningful.
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(mInviteCodeStr, view.getWidth());

                // 图片源
                // 源图片的宽度
                int bWidth = bitmap.getWidth();
                // 源图片的高度
                int bHeight = bitmap.getHeight();

                int wSize = view.getWidth();
                // 计算缩放比例
                float sx = ((float) wSize / bWidth);
                int hSize = view.getHeight();
                float sy = ((float) hSize / bHeight);
                Matrix matrix = new Matrix();
                // 放大缩小
                matrix.postScale(sx, sy);

                // 生成新的bitmap
                Bitmap newBitmapQR = Bitmap.createBitmap(bitmap, 0, 0, bWidth, bHeight,
                        matrix, true);
                // Assigned on the worker thread; the UI runnable reads the field when it runs, not
                // a captured copy.
                mQRcode = newBitmapQR;
                QRcodeInviteActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(mQRcode);
                        // The save button becomes fully opaque and clickable only here, after a
                        // bitmap has been set on the view.
                        mSave_B.setAlpha(1);
                        mSave_B.setEnabled(true);
                    }
                });

            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles and clears the bitmap only if it is not already recycled, releasing its pixel
        // memory when the activity ends.
        if (null != mQRcode) {
            if (!mQRcode.isRecycled()) {
                mQRcode.recycle();
                mQRcode = null;
            }
        }
    }

    /**
     * 显示加载失败控件
     *
     * @param errorMessage 异常原因
     */
    private void showLoadFailed(String errorMessage) {
        // "-1" is the failure message that means a network error; any other message shows the
        // request error view and is also shown as a toast.
        if ("-1".equals(errorMessage)) {
            //网络错误显示
            showNetErrorView();
        } else {
            //请求失败显示
            showRequestErrorView();
            //请求失败文案显示
            showToast(errorMessage);
        }
    }

    /**
     * 初始化加载失败控件
     */
    private void initLoadFailedView() {
        // The stub is inflated only once and then kept; after inflation, setVisibility on the
        // ViewStub is applied to the inflated layout, so the same field can show and hide it.
        if (mLoadFailedVs == null) {
            mLoadFailedVs = (ViewStub) findViewById(R.id.vs_load_failed);
            View view = mLoadFailedVs.inflate();
            mInsetIv = (ImageView) view.findViewById(R.id.iv_inset);
            mTips1Tv = (TextView) view.findViewById(R.id.tv_tips1);
            mTips2Tv = (TextView) view.findViewById(R.id.tv_tips2);
            mRefreshBtn = (TextView) view.findViewById(R.id.tv_refresh_btn);
        }
        mLoadFailedVs.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏加载失败控件
     */
    private void hideLoadFailed() {
        // Before the first failure the stub is still null, so there is nothing to hide.
        if (mLoadFailedVs != null) {
            mLoadFailedVs.setVisibility(View.GONE);
        }
    }

    /**
     * 显示网络异常
     */
    private void showNetErrorView() {
        initLoadFailedView();
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_net_error"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_net_error_tips1));
        mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_net_error_tips2));
        mRefreshBtn.setText(ResourcesUtil.getInstance().getString(R.string.txt_refresh_btn));
        // The listener is replaced each time the panel is shown; the retry calls requestQRcode,
        // which starts a new query with the same family id.
        mRefreshBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                requestQRcode();
            }
        });
    }

    /**
     * 显示二维码异常
     */
    private void showRequestErrorView() {
        initLoadFailedView();
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_qrcode_error"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_get_qrcode_error_tips1));
        // Clears the second tip line, which the network error view may have filled in earlier.
        mTips2Tv.setText("");
        mRefreshBtn.setText(ResourcesUtil.getInstance().getString(R.string.txt_again_refresh_btn));
        mRefreshBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                requestQRcode();
            }
        });
    }

    /**
     * 家庭信息为空时先从缓存读取，再请求邀请码
     */
    private void requestQRcode() {
        // Reloads the family from the cache only when the field is null; its id is what the
        // presenter queries with.
        if (mCloudFamily == null) {
            mCloudFamily = CacheUtil.getCacheFamily();
        }

        mPresenter.queryInviteCode(mCloudFamily.id);
    }

    /**
     * 展示toast信息
     *
     * @param message 提示内容
     */
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
