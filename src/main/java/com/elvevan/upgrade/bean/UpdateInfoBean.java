/*
 * Holds one app update description parsed from a server JSON reply. parse() returns null instead
 * of throwing, so callers must null-check its result. The reply must carry an integer "code" equal
 * to 0 and a "data" entry whose string form is itself a JSON object with every update field. Any
 * missing key or unconvertible value discards the whole object. toString() builds a single log
 * line of the parsed fields.
 */
package com.elvevan.upgrade.bean;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.upgrade.log.LogUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class UpdateInfoBean implements Serializable {

    public String reqId;
    public int id;
    public String url;
    public String md5;
    public long size;
    public boolean force;
    public String versionName;
    public long versionCode;
    public boolean silence;
    public String desc;

    //自定义下载apk的显示名字
    public String apkName;


    /**
     * 将传过来的JSONObject转化为对象
     */
    public static UpdateInfoBean parse(JSONObject jsonObject) {
        // A null argument yields null without logging anything.
        if (jsonObject == null) {
            return null;
        }

        UpdateInfoBean updateBean = null;

        try {
            // getInt throws when "code" is absent, which the catch below turns into a null result.
            // A nonzero code is treated as a server error.
            int code = jsonObject.getInt("code");
            if (code != 0) {
                Log.e("UpgradeManager", "Error code from server: " + code);
                return updateBean;
            }

            // "data" is read as text and parsed again. A JSON null comes back from getString as
            // the text "null", so that case is checked next to the empty string.
            String data = jsonObject.getString("data");
            if (TextUtils.isEmpty(data) || data.equals("null")) {
                LogUtil.log("No update info data.");
                return updateBean;
            }

            JSONObject jsonData = new JSONObject(data);

            updateBean = new UpdateInfoBean();

            updateBean.reqId = jsonData.getString("reqId");
            updateBean.id = jsonData.getInt("id");
            updateBean.url = jsonData.getString("url");
            updateBean.md5 = jsonData.getString("md5");
            updateBean.size = jsonData.getLong("size");
            // Only 0 maps to false; any other integer, for example 2, means true. The same rule
            // applies to silence.
            updateBean.force = (jsonData.getInt("force") == 0) ? false : true;
            updateBean.versionCode = jsonData.getLong("versionCode");
            updateBean.versionName = jsonData.getString("versionName");
            updateBean.silence = (jsonData.getInt("silence") == 0) ? false : true;
            updateBean.desc = jsonData.getString("desc");

            //解析 url， 自定义apk名字
            String[] urlSplit = updateBean.url.split("/");
            updateBean.apkName = urlSplit[urlSplit.length - 1];

        } catch (Exception e) {
            // Any failure, including a missing key, drops the partly filled object so no
            // half-parsed bean escapes.
            Log.e("UpgradeManager", "Get updateInfoBean error: " + e.fillInStackTrace());
            updateBean = null;
        }

        return updateBean;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append(", reqId: ").append(reqId);
        stringBuilder.append(", id: ").append(id);
        stringBuilder.append(", url: ").append(url);
        stringBuilder.append(", md5: ").append(md5);
        stringBuilder.append(", size: ").append(size);
        stringBuilder.append(", force: ").append(force);
        stringBuilder.append("versionName: ").append(versionName);
        stringBuilder.append(", versionCode: ").append(versionCode);
        stringBuilder.append(", silence: ").append(silence);
        stringBuilder.append(", desc: ").append(desc);
        stringBuilder.append(" }");
        return stringBuilder.toString();
    }


}
