/*
 * Provides static helpers that read the app's version name, report whether an active network
 * exists, and send an action log to the server. uploadLog fills a CommitInfo with the action and
 * up to three extras, then takes the token of the first stored user. Only when a token is found
 * does it post the record through ApiProvider, with headers built by RequestHeaders, running on a
 * pool thread and delivering the result on the main thread.
 */
package app.di.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.response.HeaderBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;

import app.db.UserDaoImpl;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CommonUtils {
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // If the package lookup throws, version keeps its initial value and that is what gets
            // returned.
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
        }
        return version;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which yields false here.
        return networkInfo != null && networkInfo.isAvailable();
    }
    public static void uploadLog(Context context, AppDataBase appDataBase, String action, String... extra) {
        CommitInfo request = new CommitInfo();
        request.setAction(action);
        if (extra != null && extra.length>0){
            // Extras map by position to extra1, extra2 and extra3, and any fourth or later
            // argument is ignored, so passing "x", "y", "z", "w" drops "w".
            for (int i = 0;i<extra.length;i++){
                if (i==0){
                    request.setExtra1(extra[i]);
                }else if (i==1){
                    request.setExtra2(extra[i]);
                }else if (i==2){
                    request.setExtra3(extra[i]);
                }
            }
        }
        String token=null;
        Context context1 = context.getApplicationContext();
        try {
            // Any failure, such as an empty user list making get(0) throw, is logged and leaves
            // token null, which ends the method before any request is made.
            token = ((UserDaoImpl) appDataBase.userDao()).getAllUsers().get(0).getToken();
        }catch (Exception e){
            Log.e("upload","no user found!");
        }
        if (token==null){
            return;
        }
        ApiProvider.getInstance().getCommonRequest().logUpload(RequestHeaders.buildHeaders(context1, token),request)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getInstance().getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HeaderBean>() {
                    @Override
                    public void onNext(HeaderBean headerBean) {
                        //onSuccess
                        handleSuccess();
                    }
                    @Override
                    public void onError(Throwable e) {
                        //onFail
                    }
                    @Override
                    public void onComplete() {
                    }
                    public void handleSuccess(){
                    }
                });
    }

}
