package com.huawei.cloud.tvsdk.manager;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.telribex.client.api.TelriBexClient;
import com.huawei.cloud.tvsdk.net.data.StreamingInfo;
import com.huawei.cloud.tvsdk.ui.widget.ConfirmDialogNoTitleLanch;
import com.huawei.cloud.tvsdk.ui.widget.CustomDialog;

/**
 * Runs on the main thread and shows the authorization dialog over the current top activity.
 */
public class SdkStreamingManager$1 implements Runnable {
    public final SdkStreamingManager this$0;
    public final String val$finalPerStr;
    public final StreamingInfo val$info;

    public SdkStreamingManager$1(SdkStreamingManager sdkStreamingManager, String str, StreamingInfo streamingInfo) {
        this.this$0 = sdkStreamingManager;
        this.val$finalPerStr = str;
        this.val$info = streamingInfo;
    }

    @Override
    public void run() {
        Activity topActivity = SdkLifeCycleManager.getInstance().getTopActivity();
        // Without a top activity, no dialog appears and no rightsAudit answer is ever sent.
        if (topActivity == null) {
            Log.i(SdkStreamingManager.TAG, "无法获取当前Activity 无法显示弹框");
            return;
        }
        Log.i(SdkStreamingManager.TAG, "onPermissionRequest: 确认授权 ：per = " + this.val$finalPerStr);
        ConfirmDialogNoTitleLanch confirmDialogNoTitleLanch = new ConfirmDialogNoTitleLanch(topActivity);
        confirmDialogNoTitleLanch.setMessage("云应用请求使用本设备硬件数据，是否同意?");
        final String perStr = this.val$finalPerStr;
        final StreamingInfo streamingInfo = this.val$info;
        // Each click sends one answer through onAuthDialogClick, using the permissions and token
        // captured at request time.
        confirmDialogNoTitleLanch.setOnDialogClickListener((dialog, view, i, objects) ->
                onAuthDialogClick(perStr, streamingInfo, dialog, view, i, objects));
        confirmDialogNoTitleLanch.show();
    }

    // 按键 3 表示确认授权，其余为取消授权
    public static boolean onAuthDialogClick(String str, StreamingInfo streamingInfo, CustomDialog customDialog, View view, int i, Object[] objArr) {
        if (i == 3) {
            Log.i(SdkStreamingManager.TAG, "onPermissionRequest: 确认授权 ：per = " + str);
            // Grants with status 1, using the token from the request's sender.
            TelriBexClient.rightsAudit(str, streamingInfo.from.token, 1, "AUDITOR");
        } else {
            // Any other button sends status 0, so it counts as a refusal.
            TelriBexClient.rightsAudit(str, streamingInfo.from.token, 0, "AUDITOR");
            Log.i(SdkStreamingManager.TAG, "onPermissionRequest: 取消授权");
        }
        return false;
    }
}
