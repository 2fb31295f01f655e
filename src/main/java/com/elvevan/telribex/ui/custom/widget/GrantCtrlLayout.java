/*
 * Shows a row of user entries built from a JSON array and sends control grants to TelriBexClient.
 * On the broadcaster side, populateUsers lists every user and grants control to all of them at
 * once. On the user side, populateControllers lists controllers and marks each row selected when
 * it holds control; in mode 0 a tap opens a ConfirmDialog2 whose callback receives the tapped row.
 * submitSelected later turns the selected rows back into an id array, relying on each row's tag
 * being the Integer id set during population. setDatabase supplies the database handed to the log
 * uploads.
 */
package com.elvevan.telribex.ui.custom.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telribex.client.api.TelriBexClient;
import com.elvevan.telribex.R;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

import app.player.FloatViewTouchListener;
import app.grant.dialog.ConfirmDialog2;
import app.grant.dialog.GrantCtrlCallback;
import app.grant.dialog.KickUserCallback;
import app.di.base.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GrantCtrlLayout extends LinearLayout {
    /**
     * Created on the first row click and shared by later clicks on any row.
     */
    public ConfirmDialog2 confirmDialog;
    /**
     * Passed to CommonUtils.uploadLog; it stays null until setDatabase is called.
     */
    public AppDataBase mDataBase;

    public GrantCtrlLayout(Context context) {
        this(context, null);
    }

    public GrantCtrlLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrantCtrlLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Lays rows out side by side and attaches a FloatViewTouchListener to the whole strip.
     */
    public final void initLayout() {
        setOrientation(LinearLayout.HORIZONTAL);
        setOnTouchListener(new FloatViewTouchListener(true));
    }

    /**
     * 主播端展示用户列表
     */
    public void populateUsers(JSONArray userArray) {
        // Old rows are dropped first, so each call rebuilds the strip from the given array alone.
        removeAllViews();
        // An array with zero or one entry hides the strip and grants nothing; two or more entries
        // show it.
        if (userArray.length() > 1) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
            return;
        }
        int[] uidList = new int[userArray.length()];
        for (int i = 0, j = userArray.length(); i < j; i++) {
            JSONObject userObj = userArray.optJSONObject(i);
            View userItem = View.inflate(getContext(), R.layout.view_user_item, null);
            TextView userName = userItem.findViewById(R.id.user_name);
            TextView userControl = userItem.findViewById(R.id.user_control);
            // The id becomes the row tag, which submitSelected later unboxes back into the id
            // array.
            int uid = userObj.optInt("id");
            userItem.setTag(uid);
            boolean isBroadcast = userObj.optBoolean("admin");
            if (isBroadcast) {
                userName.setText("主播");
                userControl.setText("用户");
            } else {
                userName.setText("用户" + uid);
                userControl.setText("已授权");
                userControl.setTextColor(Color.parseColor("#FF9900"));
            }
            // Every listed id is collected, the admin entry included; for
            // [{id:1,admin:true},{id:7}] the call below sends [1,7].
            uidList[i] = uid;
            addView(userItem);
        }
        // 授权列表中的全部用户
        TelriBexClient.grantCtrl(uidList);
    }

    /**
     * 用户端展示权限列表
     */
    public void populateControllers(JSONArray controllerArray, int mode) {
        // Unlike populateUsers, a list of zero or one entry hides the strip but still builds its
        // rows.
        removeAllViews();
        if (controllerArray.length() > 1) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
        for (int i = 0, j = controllerArray.length(); i < j; i++) {
            JSONObject controlObj = controllerArray.optJSONObject(i);

            View controlItem = View.inflate(getContext(), R.layout.view_user_item, null);
            TextView userName = controlItem.findViewById(R.id.user_name);
            TextView userControl = controlItem.findViewById(R.id.user_control);
            controlObj.optString("uid");
            int uid = controlObj.optInt("id");
            controlItem.setTag(uid);
            // 是否已授权控制
            boolean isControl = controlObj.optBoolean("control");
            // 是否为主播端设备
            boolean isBroadcast = controlObj.optBoolean("admin");
            // 设备类别
            String authFeature = controlObj.optString("authFeature");
            if (isBroadcast) {
                userName.setText(R.string.broadcaster);
                userControl.setText(R.string.user);
            } else {
                // Rows whose authFeature is neither the box value, the phone value nor empty keep
                // the texts of the inflated layout.
                if ("cloudapp-box".equals(authFeature)) { // cloudapp设备
                    userName.setText(getContext().getString(R.string.box_user, uid));
                    userControl.setText(getContext().getString(R.string.user_control_not_authed));
                    CommonUtils.uploadLog(TelriBexApplication.instance, mDataBase, ResourcesUtil.getInstance().getString(R.string.box_tips));
                } else if ("telribex-phone".equals(authFeature) || TextUtils.isEmpty(authFeature)) {
                    userName.setText(getContext().getString(R.string.user_id, uid));
                    userControl.setText(getContext().getString(isControl ? R.string.user_control : R.string.user_control_not_authed));
                    // Orange marks a user who holds control, blue one who does not.
                    userControl.setTextColor(Color.parseColor(isControl ? "#FF9900" : "#2196F3"));
                }
            }
            // The selected state mirrors the control flag and is what submitSelected reads back.
            if (isControl) {
                controlItem.setSelected(true);
            } else {
                controlItem.setSelected(false);
            }
            // Admin rows, and every row when mode is not 0, get no click handler, so they cannot
            // be changed from here.
            if (!isBroadcast && mode == 0) { // 普通的模式，主播端不可更改
                controlItem.setOnClickListener(v -> {
                    if ("telribex-phone".equals(authFeature) || TextUtils.isEmpty(authFeature)) {
                        if (confirmDialog == null) {
                            confirmDialog = new ConfirmDialog2(getContext());
                            confirmDialog.title = getContext().getString(R.string.confirm);
                            // The message follows the row's selected state: the revoke text for a
                            // selected row, the grant text otherwise.
                            confirmDialog.message = controlItem.isSelected() ?
                                    getContext().getString(R.string.cancel_grant_message) :
                                    getContext().getString(R.string.grant_message);
                            // GrantCtrlCallback receives both this layout and the tapped row.
                            confirmDialog.listener = new GrantCtrlCallback(GrantCtrlLayout.this, controlItem);
                        }
                        confirmDialog.show();
                    } else if ("cloudapp-box".equals(authFeature)) {
                        if (confirmDialog == null) {
                            confirmDialog = new ConfirmDialog2(getContext());
                            confirmDialog.message = getContext().getString(R.string.kick_user_message, uid);
                            // Box devices are offered removal by id instead of a control toggle.
                            confirmDialog.listener = new KickUserCallback(GrantCtrlLayout.this, uid);
                        }
                        confirmDialog.show();
                        CommonUtils.uploadLog(TelriBexApplication.instance, mDataBase, ResourcesUtil.getInstance().getString(R.string.box_remove_tips));
                    }
                });
            }
            addView(controlItem);
        }
    }

    /**
     * 提交选中的按钮
     */
    public final void submitSelected() {
        // Walks the current children in order, so the resulting ids follow the order of the rows
        // on screen.
        List<Integer> selectedList = new ArrayList<>();
        for (int i = 0, j = getChildCount(); i < j; i++) {
            View childAt = getChildAt(i);
            if (childAt != null && childAt.isSelected()) {
                // The cast unboxes the Integer tag set in populateUsers or populateControllers.
                selectedList.add((int) childAt.getTag());
            }
        }
        // With nothing selected an empty list is sent, so revoking the last grant still reaches the server.
        int[] uidList = new int[selectedList.size()];
        for (int i = 0, j = selectedList.size(); i < j; i++) {
            uidList[i] = selectedList.get(i);
        }
        TelriBexClient.grantCtrl(uidList);
    }

    /**
     * Static entry point that forwards to submitSelected on the given layout.
     */
    public static void grantLayoutSelected(GrantCtrlLayout grantCtrlLayout) {
        grantCtrlLayout.submitSelected();
    }

    public void setDatabase(AppDataBase mDataBase) {
        this.mDataBase = mDataBase;
    }
}
