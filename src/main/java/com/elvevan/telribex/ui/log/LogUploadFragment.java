/*
 * Lets the user upload the app's logs for one phone and shows the progress and outcome. initViews
 * reads the phone id and name from the arguments, builds a timestamped zip name, hooks up the
 * title bar's back button, attaches the presenter and registers for EventBus. Tapping the upload
 * button runs requestLog. It zips the log folder and then uploads it on one background worker,
 * asks the presenter for the phone's log, starts a progress timer and swaps the button for the
 * progress layout. The outcome arrives as an ObsUploadEvent: a success is reported through the
 * presenter, and a failure turns the progress bar red. onDestroy undoes the attach, the
 * registration, the executor and the timer.
 */
package com.elvevan.telribex.ui.log;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.widget.TitleBar;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cylara.utils.Zipper;

import app.di.base.CommonUtils;
import app.di.base.DateUtils;
import app.di.base.StatusBarUtils;
import cloud.phone.common.event.ObsUploadEvent;
import cloud.phone.common.module.log.LogUploadPresenter;
import cloud.phone.common.module.log.LogUploadView;
import cloud.phone.common.module.log.UploadProgressTimer;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogUploadFragment extends BaseFragment implements LogUploadView {
    public static final String TAG = LogUploadFragment.class.getSimpleName();

    public TitleBar mTitleBar;

    public Button btUpload;

    public LinearLayout layoutProgress;

    public TextView textProgress;

    public ProgressBar progressBar;

    @Inject
    public LogUploadPresenter presenter;

    @Inject
    public LogUploadActivity activity;

    public CountDownTimer timer;

    public String phoneId;
    public String phoneName;


    /**
     * Set in initViews from the current time string, so every upload from this fragment view uses
     * the same name.
     */
    public String logZipName = "";

    /**
     * Created on the first upload and reused afterwards; its single worker runs submitted tasks
     * one at a time, in order.
     */
    public ExecutorService executor;

    /**
     * 默认构造函数（必备）
     */
    @Inject
    public LogUploadFragment() {
    }


    @Override
    public int getLayoutId() {
        return 2131493050;
    }

    public void initListener() {

    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneId = bundle.getString("phoneId");
            phoneName = bundle.getString("phoneName");
            long expireTime = bundle.getLong("expireTime2");
        }
        logZipName = "appLog_" + DateUtils.currentTimeMillisString() + ".zip";

        mTitleBar.setOnTitleBarClickListener((position, view) -> {
            // Position 0 of the title bar is treated as the back control.
            if (position == 0) {
                activity.onBackPressed();
            }
        });

        // Attached before any upload so that presenter callbacks such as showToast and goToLogin
        // have a view.
        presenter.attachView(this);

        StatusBarUtils.setStatusBarColor(activity, true, activity.getColor(R.color.color_white));
        // Registration lets onStringEvent receive upload results; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    public void initData() {
    }

    public boolean isLazyLoad() {
        return false;
    }

    public void lazyLoad() {

    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.bt_upload:
                requestLog();
                break;
            default:
                break;
        }
    }

    private void requestLog(){
        // Without a network the request stops here with a toast, and the button stays visible.
        if (!CommonUtils.isNetworkAvailable(activity)) {
            ToastUtils.showShort(R.string.no_network);
            return;
        }

        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        // A one-element array is used because lambdas may only capture effectively final locals;
        // both tasks run on the same worker, so the upload task sees the zip task's write.
        final boolean[] zipFailed = {false};
        // These Thread objects are never started; the executor only calls their run methods as
        // Runnables.
        Thread t1 = new Thread(() -> {
            LogUtils.d(TAG, "压缩要上传的文件夹");
            try {
                // A zip failure is shown as a failed upload, and the upload task then skips the upload.
                if (!new Zipper().zip(new File(TelriBexApplication.logDirPath), new File(TelriBexApplication.logZipPath))) {
                    throw new IllegalStateException("zip failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
                zipFailed[0] = true;
                EventBus.getDefault().post(new ObsUploadEvent(-1, null, null));
            }
        });

        Thread t2 = new Thread(() -> {
            if (zipFailed[0]) {
                return;
            }
            LogUtils.d(TAG, "上传到服务器");
            presenter.uploadLog(logZipName, phoneId);
        });
        // Submitted in this order so that the archive exists before the upload task reads it.
        executor.submit(t1);
        executor.submit(t2);

        // Called on this thread right after the tasks are queued, without waiting for them.
        presenter.requestPhoneLog(phoneId, phoneName);

        timer = new UploadProgressTimer(this, 1000, 10);
        timer.start();
        // Hiding the button prevents a second upload request while this one is in progress.
        btUpload.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
        // shutdown lets queued zip and upload tasks finish; it only stops new submissions.
        if (executor != null) {
            executor.shutdown();
        }

        if (timer != null) {
            // Cancelled and cleared so the timer stops ticking once the view is gone.
            timer.cancel();
            timer = null;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the main thread even when it is posted from the
     * executor's worker, so the views can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(ObsUploadEvent event) {
        // Code 200 marks a finished upload, which is then reported with its file key and URL; any
        // other code, including the -1 posted on a zip failure, shows the failed state.
        if (event.code == 200) {
            LogUtils.d(TAG, "上传本地日志到OBS系统完成");
            presenter.reportUploadResult(event.fileKey, event.fileUrl, phoneId ,phoneName, logZipName, "1");

        } else {
            // The bar is filled to 100 and drawn red so that a failure looks finished rather than
            // stuck.
            progressBar.setProgress(100);
            progressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.shape_red_progress));
            textProgress.setTextColor(ContextCompat.getColor(activity, com.huawei.cloud.tvsdk.R.color.color_red));
            textProgress.setText(getResources().getString(R.string.upload_failed));
        }
    }

    @Override
    public void goToLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void showToast(int strId) {
        Toast.makeText(activity, getResources().getString(strId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
