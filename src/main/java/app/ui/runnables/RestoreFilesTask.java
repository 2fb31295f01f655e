/*
 * Downloads a file backup for the session described in params on a background thread and passes
 * the local path to CloudAppClientInternal.callback. When a session is active, it first asks for
 * the backup to be stored and polls queryState until that returns true. It then requests a
 * download URL, saves the file to appBackupFileRestorePath and repacks it without its data/local
 * tree. Each failure goes through publishProgress to onProgressUpdate, and a null result only
 * makes onPostExecute log.
 */
package app.ui.runnables;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.player.CloudAppClientInternal;
import com.telribex.client.exception.EvlaZaException;
import com.cylara.utils.AppContext;
import com.cylara.utils.HttpHelper;
import com.cylara.utils.Log;

import evlaza.net.EvlaZaNet;
import app.player.ui.CloudClientInternal;
import app.prefs.AppUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public final class RestoreFilesTask extends AsyncTask {

    public final Bundle params;

    public RestoreFilesTask(Bundle params) {
        this.params = params;
    }

    @Override
    public Object doInBackground(Object[] __unused) {
        EvlaZaNet evlaZaNet = new EvlaZaNet();
        evlaZaNet.setSessionData(this.params);
        try {
            // Only an active session triggers batch storage and the wait; otherwise the existing
            // backup is downloaded directly.
            boolean playing = CloudClientInternal.getInstance().isSessionActive();
            Context appContext = AppContext.get();
            String session = this.params.getString("roomSession");
            if (playing) {
                evlaZaNet.queryBatchStorage(appContext, session, this.params);
                // poll until the backup has finished
                while (!evlaZaNet.queryState(appContext, session, this.params)) {
                }
            }
            String rspStr = evlaZaNet.downloadBackupFiles(AppContext.get(), this.params);
            JSONObject rspJson = new JSONObject(rspStr);
            String errCode = rspJson.optString("code");
            // Only code "1" counts as success; a missing code reads as an empty string and is
            // reported as a failure with the server's message.
            if (!"1".equals(errCode)) {
                this.publishProgress(errCode, rspJson.optString("message"));
            } else {
                String url = rspJson.optString("data");
                String extra = this.params.getString("appBackupFileRestorePath");
                HashMap<String, String> headers = new HashMap<>();
                HttpHelper.HttpResult result =
                        HttpHelper.httpDownload(url, 10000, new File(extra), headers);
                Log.info("Utils", new StringBuilder().append(result.rspCode).append("").toString());
                if (200 == result.rspCode) {
                    File backupFile = new File(extra);
                    if (!backupFile.exists()) {
                        // The file is created only when mkdirs actually made the parent, so if the
                        // parent already exists a missing file stays missing and the repack is
                        // skipped.
                        if (backupFile.getParentFile().mkdirs()) {
                            backupFile.createNewFile();
                        }
                    }
                    if (backupFile.exists()) {
                        // Extracts into unCompress_tmp beside the backup, deletes data/local, zips
                        // the remaining top-level entries back over the backup path and then
                        // removes the temporary tree.
                        File unComTmp = new File(backupFile.getParent() + "/unCompress_tmp");
                        if (!unComTmp.exists()) {
                            unComTmp.mkdirs();
                        }
                        AppUtils.unzip(backupFile.getAbsolutePath(), unComTmp);
                        AppUtils.deleteFileTree(new File(unComTmp + "/data/local"));
                        AppUtils.zipFiles(
                                backupFile.getAbsolutePath(),
                                new File(unComTmp.getPath()).listFiles());
                        AppUtils.deleteFileTree(unComTmp);
                    }
                    Log.info("Utils", new StringBuilder().append("return path ")
                            .append(extra).toString());
                    // The path is returned on any 200 response, whether or not the repack ran.
                    return extra;
                } else {
                    int errCode2 = result.rspCode;
                    String errMsg = "http download request failure";
                    // The code here is an Integer while the server branch passes a String;
                    // onProgressUpdate converts both with String.valueOf.
                    this.publishProgress(errCode2, errMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions other than EvlaZaException are reported with code 100000.
            int errCode = 100000;
            if (e instanceof EvlaZaException) {
                errCode = ((EvlaZaException) e).getCode();
            }
            // getMessage may be null, and then the callback receives a null message.
            this.publishProgress(errCode, e.getMessage());
        }
        // Reached after any failure; onPostExecute then logs and does not call the callback.
        return null;
    }

    @Override
    public void onPostExecute(Object object) {
        String path = (String) object;
        if (TextUtils.isEmpty(path)) {
            Log.info("Utils", "path is null");
        } else {
            CloudAppClient.Callback callback = CloudAppClientInternal.callback;
            if (callback != null) {
                callback.onRestoreFilesDownloadComplete(path);
            } else {
                Log.info("Utils", "callback is null");
            }
        }
    }

    @Override
    public void onProgressUpdate(Object... object) {
        super.onProgressUpdate(object);
        CloudAppClient.Callback callback = CloudAppClientInternal.callback;
        if (callback != null) {
            Bundle params = new Bundle();
            // Copying params keeps the task's own bundle intact, and the failure callback gets
            // every key except roomSession.
            params.putAll(this.params);
            params.remove("roomSession");
            callback.onRestoreFilesDownloadFailure(params, String.valueOf(object[0]), (String) object[1]);
        }
    }
}
