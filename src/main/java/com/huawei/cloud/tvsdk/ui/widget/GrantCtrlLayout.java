/*
 * A horizontal row of user entries built from a JSON response; each entry's selected state marks
 * whether that user holds control. Tapping a non-admin entry opens a confirmation dialog;
 * confirming flips that entry's selection and then sends the ids of all currently selected entries
 * to TelriBexClient.grantCtrl. The child views themselves hold the state, and the id is kept in
 * each view's tag, so the list sent is always rebuilt from what is displayed.
 */
package com.huawei.cloud.tvsdk.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telribex.client.api.TelriBexClient;
import com.huawei.cloud.tvsdk.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GrantCtrlLayout extends LinearLayout {

    public static final String TAG = "GrantCtrlLayout";

    public GrantCtrlLayout(Context context) {
        this(context, null);
    }

    public GrantCtrlLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrantCtrlLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        //horizontal
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void addUsers(JSONObject obj) {
        // Each call rebuilds the row from scratch, dropping any local selection changes.
        removeAllViews();

        // optJSONArray returns null when "data" is missing or not an array, and the length() call
        // then throws, so obj must contain a "data" array.
        JSONArray array = obj.optJSONArray("data");
        int size = array.length();

        JSONObject itemObj;
        TextView name;

        for (int i = 0; i < size; i++) {
            // optJSONObject returns null for a non-object element, which the later opt calls would
            // dereference.
            itemObj = array.optJSONObject(i);
            // 初始化
            final View userView = View.inflate(getContext(), R.layout.item_user, null);
            name = userView.findViewById(R.id.name);

            itemObj.optString("uid");
            // optInt returns 0 when "id" is missing; the value is boxed into the tag and read back
            // as Integer in grantUser().
            int index = itemObj.optInt("id");
            userView.setTag(index);
            boolean control = itemObj.optBoolean("control");
            boolean admin = itemObj.optBoolean("admin");

            // 主播
            if (admin) {
                name.setText("主播");
            } else {
                // Example: id 3 with control true shows "用户3(已授权)"; the admin entry always shows
                // "主播".
                name.setText("用户" + index + (control ? "(已授权)" : ""));
            }

            // 授权图标
            if (control) {
                // The selected state is both the grant icon and the flag that grantUser()
                // collects.
                userView.setSelected(true);
            } else {
                userView.setSelected(false);
            }

            // 成员授权
            userView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Admin entries ignore taps, so their selection never changes from here.
                    if (admin) {
                        return;
                    }
                    showGrantDialog(userView);
                }
            });

            addView(userView);
        }

    }

    private void showGrantDialog(final View userView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle("授权提示");
        builder.setMessage(userView.isSelected() ? "确定要取消该用户的授权？" : "确定要授权给该用户吗？");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Toggled before grantUser() so the new state is included in the list it sends.
                userView.setSelected(!userView.isSelected());
                grantUser();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    private void grantUser() {

        List<Integer> users = new ArrayList<>();
        //解析并调用
        int count = getChildCount();
        for (int j = 0; j < count; j++) {
            View view = getChildAt(j);
            if (view == null) {
                continue;
            }
            // Any selected child is sent, including an admin entry whose "control" was true.
            if (view.isSelected()) {
                users.add((Integer) view.getTag());
            }
        }

        // With nothing selected an empty list is sent, so revoking the last grant still reaches the server.
        if (users.isEmpty()) {
            TelriBexClient.grantCtrl(new int[0]);
            return;
        }

        // The boxed list is unboxed into the plain int array grantCtrl takes; for example,
        // selected tags 2 and 5 produce {2, 5}.
        int[] a = new int[users.size()];
        for (int k = 0, size = users.size(); k < size; k++) {
            a[k] = users.get(k);
        }

        TelriBexClient.grantCtrl(a);
    }
}
