package app.di.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.api.response.CreateTokenBean;
import com.elvevan.telribex.info.AllFileSelectBean;
import com.elvevan.telribex.info.AppUploadInfoBean;
import com.blankj.utilcode.util.Utils;
import com.elvevan.telribex.widget.MixTextProgressBar;
import com.google.gson.Gson;
import com.obs.services.ObsClient;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads the queued APKs of the transfer list to object storage (OBS), then records each upload
 * with the server (telribex/obs/recordandinstall), which installs it on the cloud phone when asked.
 * The queue is the list the transfer screen hands over (setUploadList); the entries still to
 * upload are what getUploadList returns and what is kept under "upLoadingList". A row's progress
 * bar and error text are updated through the weak references given to upload2; pause, resume and
 * cancel address an upload by its row position.
 */
public class ObsUploadManager {

    public static final String OBS_ENDPOINT = "https://obs.example/";
    public static final String BUCKET = "telribex-apps";

    public static volatile ObsUploadManager instance;

    public final ObsClient obsClient = new ObsClient(OBS_ENDPOINT);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    /** Running uploads by APK path. */
    public final Map<String, UploadTask> tasks = new HashMap<>();
    public ArrayList<AppUploadInfoBean> uploadList = new ArrayList<>();
    public String token;
    public UploadCallback callback;

    /**
     * Told when an upload has been recorded (and installed) or has failed.
     */
    public interface UploadCallback {
        default void onUploadSuccess(int position) {
        }

        default void onUploadFailed(int position, String message) {
        }
    }

    public static ObsUploadManager getInstance() {
        if (instance == null) {
            synchronized (ObsUploadManager.class) {
                if (instance == null) {
                    instance = new ObsUploadManager();
                }
            }
        }
        return instance;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public void setUploadList(ArrayList<AppUploadInfoBean> uploadList) {
        this.uploadList = uploadList;
    }

    /**
     * The entries not yet uploaded, in queue order.
     */
    public ArrayList<AppUploadInfoBean> getUploadList() {
        ArrayList<AppUploadInfoBean> pending = new ArrayList<>();
        for (AppUploadInfoBean bean : uploadList) {
            if (bean.getProgress() < 100) {
                pending.add(bean);
            }
        }
        return pending;
    }

    /**
     * Starts uploading the row's APK for deviceId unless it is already running (then the row's
     * views take over the progress) or done. install asks the server to install it afterwards.
     */
    public synchronized void upload2(AllFileSelectBean bean, WeakReference<MixTextProgressBar> progressRef,
                                     WeakReference<TextView> errorRef, String deviceId, Boolean install, int pos) {
        UploadTask task = tasks.get(bean.getApkPath());
        if (task != null) {
            task.progressRef = progressRef;
            task.errorRef = errorRef;
            task.position = pos;
            return;
        }
        AppUploadInfoBean entry = pos < uploadList.size() ? uploadList.get(pos) : null;
        if (entry != null && entry.getProgress() >= 100) {
            return;
        }
        task = new UploadTask(bean, entry, deviceId, Boolean.TRUE.equals(install), pos);
        task.progressRef = progressRef;
        task.errorRef = errorRef;
        tasks.put(bean.getApkPath(), task);
        executor.execute(task);
    }

    public void pauseUpload(int position) {
        UploadTask task = taskAt(position);
        if (task != null) {
            task.setPaused(true);
        }
    }

    public void resumeUpload(int position) {
        UploadTask task = taskAt(position);
        if (task != null) {
            task.setPaused(false);
        }
    }

    public synchronized void cancelUpload(int position) {
        UploadTask task = taskAt(position);
        if (task != null) {
            task.cancel();
            tasks.remove(task.file.getApkPath());
        }
    }

    public synchronized UploadTask taskAt(int position) {
        if (position < 0 || position >= uploadList.size()) {
            return null;
        }
        return tasks.get(uploadList.get(position).getApkPath());
    }

    /**
     * Keeps the entries still to upload under "upLoadingList".
     */
    public void saveUploadList() {
        SPUtils.getInstance().put("upLoadingList", new Gson().toJson(getUploadList()));
    }

    /**
     * One APK upload: the file to OBS, then the record/install call.
     */
    public class UploadTask implements Runnable {
        public final AllFileSelectBean file;
        public final AppUploadInfoBean entry;
        public final String deviceId;
        public final boolean install;
        public volatile int position;
        public volatile WeakReference<MixTextProgressBar> progressRef;
        public volatile WeakReference<TextView> errorRef;
        public boolean paused;
        public volatile boolean cancelled;

        public UploadTask(AllFileSelectBean file, AppUploadInfoBean entry, String deviceId, boolean install, int position) {
            this.file = file;
            this.entry = entry;
            this.deviceId = deviceId;
            this.install = install;
            this.position = position;
        }

        public synchronized void setPaused(boolean paused) {
            this.paused = paused;
            notifyAll();
        }

        public synchronized void cancel() {
            cancelled = true;
            notifyAll();
        }

        /**
         * Called by the upload stream before each read: waits while paused, stops when cancelled.
         */
        public synchronized void awaitRunning() throws InterruptedIOException {
            try {
                while (paused && !cancelled) {
                    wait();
                }
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
            if (cancelled) {
                throw new InterruptedIOException("cancelled");
            }
        }

        @Override
        public void run() {
            try {
                File apk = new File(file.getApkPath());
                String objectKey = "apps/" + deviceId + "/" + file.getPackageName() + "_" + file.getVersionCode() + ".apk";
                PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey);
                request.setInput(new TaskInputStream(new FileInputStream(apk), this));
                request.setContentLength(apk.length());
                // 100 is shown only once the server has recorded the upload.
                request.setProgressListener(status -> showProgress(Math.min(99, Math.max(0, status.getTransferPercentage()))));
                PutObjectResult result = obsClient.putObject(request);

                Map<String, Object> record = new LinkedHashMap<>();
                record.put("deviceId", deviceId);
                record.put("appName", file.getName());
                record.put("pkg", file.getPackageName());
                record.put("version", file.getVersion());
                record.put("versionCode", file.getVersionCode());
                record.put("size", file.getSize());
                record.put("path", objectKey);
                record.put("downloadUrl", result.getObjectUrl());
                record.put("install", install);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(record));
                CreateTokenBean response = ApiProvider.getInstance().getUploadService()
                        .recordUploadFinishAndInstall(RequestHeaders.buildHeaders(Utils.getApp(), token), body)
                        .blockingFirst();
                if (cancelled) {
                    return;
                }
                if (response.getHeader() != null && "200".equals(response.getHeader().getStatus())) {
                    finished(null);
                } else if (response.getHeader() != null && !TextUtils.isEmpty(response.getHeader().getErrMsg())) {
                    finished(response.getHeader().getErrMsg());
                } else {
                    finished(Utils.getApp().getString(R.string.upload_failed));
                }
            } catch (Exception e) {
                if (!cancelled) {
                    finished(Utils.getApp().getString(R.string.upload_failed));
                }
            }
        }

        public void showProgress(int progress) {
            if (entry != null) {
                entry.setProgress(progress);
            }
            mainHandler.post(() -> {
                MixTextProgressBar progressBar = progressRef == null ? null : progressRef.get();
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
            });
        }

        /**
         * Ends the upload: error null means recorded, otherwise the row shows the error.
         */
        public void finished(String error) {
            synchronized (ObsUploadManager.this) {
                tasks.remove(file.getApkPath());
            }
            if (error == null) {
                showProgress(100);
                saveUploadList();
            } else if (entry != null) {
                entry.setInstallError(error);
            }
            mainHandler.post(() -> {
                if (error != null) {
                    TextView errorText = errorRef == null ? null : errorRef.get();
                    if (errorText != null) {
                        errorText.setText(error);
                    }
                }
                if (callback != null) {
                    if (error == null) {
                        callback.onUploadSuccess(position);
                    } else {
                        callback.onUploadFailed(position, error);
                    }
                }
            });
        }
    }

    /**
     * The APK stream handed to OBS; each read first waits while its task is paused.
     */
    public static class TaskInputStream extends FilterInputStream {
        public final UploadTask task;

        public TaskInputStream(InputStream in, UploadTask task) {
            super(in);
            this.task = task;
        }

        @Override
        public int read() throws IOException {
            task.awaitRunning();
            return super.read();
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            task.awaitRunning();
            return super.read(b, off, len);
        }
    }
}
