package cloud.phone.common.module.log;

import android.app.Activity;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;

import app.di.base.CommonUtils;
import app.di.base.ObsUploadManager;
import app.mvp.base.Presenter;
import cloud.phone.common.event.ObsUploadEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;

/**
 * Uploads the zipped app log to the object store under logs/<phone id>/<zip name> and posts the
 * outcome as an ObsUploadEvent; the request for the phone's own log and the upload's result go
 * to the server's business log (bilog/upload) with the signed-in user's token.
 */
public class LogUploadPresenter implements Presenter<LogUploadView> {
    public final Activity activity;
    public final AppDataBase appDataBase;
    public LogUploadView view;

    public LogUploadPresenter(Activity activity, AppDataBase appDataBase) {
        this.activity = activity;
        this.appDataBase = appDataBase;
    }

    @Override
    public void attachView(LogUploadView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Runs on the caller's thread; the fragment runs it on its executor after the zip is made.
     */
    public void uploadLog(String logZipName, String phoneId) {
        String objectKey = "logs/" + phoneId + "/" + logZipName;
        try {
            PutObjectRequest request = new PutObjectRequest(ObsUploadManager.BUCKET, objectKey);
            File zip = new File(TelriBexApplication.logZipPath);
            request.setInput(new FileInputStream(zip));
            request.setContentLength(zip.length());
            PutObjectResult result = ObsUploadManager.getInstance().obsClient.putObject(request);
            EventBus.getDefault().post(new ObsUploadEvent(200, objectKey, result.getObjectUrl()));
        } catch (Exception e) {
            EventBus.getDefault().post(new ObsUploadEvent(-1, objectKey, null));
        }
    }

    public void requestPhoneLog(String phoneId, String phoneName) {
        CommonUtils.uploadLog(activity, appDataBase, "requestPhoneLog", phoneId, phoneName);
    }

    public void reportUploadResult(String fileKey, String fileUrl, String phoneId, String phoneName,
                                   String logZipName, String result) {
        CommonUtils.uploadLog(activity, appDataBase, "appLogUpload", fileUrl, phoneId, result);
    }
}
