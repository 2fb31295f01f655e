/*
 * A screen that either creates a new family or renames the cached one, with the mode chosen by the
 * "type" intent extra. initData sets up mode, title, listeners and, in create mode only, a
 * family-count query through the presenter. Every presenter callback posts a message to mHandler
 * instead of touching views, and handleMessage turns each message code into UI work. A successful
 * create or edit updates the CacheUtil family cache and finishes with CODE_RESULT_CODE. A count
 * failure or a reached limit replaces the form with a lazily inflated failure view.
 */
package com.huawei.cloud.tvsdk.ui.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.listener.NoDoubleClickListener;
import com.huawei.cloud.tvsdk.manager.SdkAccountManager;
import com.huawei.cloud.tvsdk.mvp.contract.NewFamilyContract;
import com.huawei.cloud.tvsdk.mvp.presenter.NewFamilyPresenter;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;
import com.huawei.cloud.tvsdk.net.data.FamilyUseCount;
import com.huawei.cloud.tvsdk.ui.widget.SdkTitleBar;
import com.huawei.cloud.tvsdk.util.CacheUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.StringUtil;

import com.huawei.cloud.tvsdk.record.SdkRecordUpload;

@Route(path = "/tvsdk/NewFamilyActivity")
public class NewFamilyActivity extends SdkBaseMVPActivity<NewFamilyContract.view, NewFamilyPresenter>
        implements NewFamilyContract.view {
    /**
     * Message codes for handleMessage; each presenter callback below posts exactly one of them.
     */
    public static final int CODE_SHOW_LOADING = 1;
    public static final int CODE_HIDE_LOADING = 2;
    public static final int CODE_QUERY_COUNT_SUCCESS = 3;
    public static final int CODE_QUERY_COUNT_FAILED = 4;
    public static final int CODE_CREATE_SUCCESS = 5;
    public static final int CODE_CREATE_FAILED = 6;
    public static final int CODE_EDIT_SUCCESS = 7;
    public static final int CODE_EDIT_FAILED = 8;

    /**
     * Set as the activity result only after a successful create or edit; the back button finishes
     * without setting any result.
     */
    public static final int CODE_RESULT_CODE = 17;
    /**
     * Default for a missing "type" extra, so callers that pass nothing get create mode.
     */
    public static final int ACTIVITY_TYPE_NEW = 1;

    public SdkTitleBar mSdkTitleBar;
    public EditText mInputNameEt;
    public TextView mNumberTv;
    public TextView mTipsTv;
    public TextView mCommitBtn;
    public ImageView mInsetIv;
    public TextView mTips1Tv;
    public TextView mTips2TV;
    public TextView mRefreshBtn;
    /**
     * Stays null until initFailedView first inflates the stub, so code that uses it checks for
     * null.
     */
    public ViewStub mFailedVs;

    /**
     * Read from CacheUtil; only edit mode relies on it for the family id and current name.
     */
    public CloudFamily mCloudFamily;
    /** 是否是创建家庭 */
    public boolean isCreateFamily = true;
    /**
     * Only queryFamilyCountCallback sets this, so it stays false in edit mode and whenever the
     * count query failed or has not answered yet.
     */
    public boolean isMaxUseCount = false;

    @Override
    public NewFamilyPresenter initAttachPresenter() {
        return new NewFamilyPresenter();
    }

    @Override
    public NewFamilyContract.view initAttachView() {
        return this;
    }

    @Override
    public int getContentViewById() {
        return R.layout.ct_new_family_fra;
    }

    @Override
    public void initView() {
        mSdkTitleBar = findViewById(R.id.sdk_title_bar);
        mInputNameEt = findViewById(R.id.input_name_et);
        mNumberTv = findViewById(R.id.input_number);
        mTipsTv = findViewById(R.id.tips);
        mCommitBtn = findViewById(R.id.new_family_btn);
    }

    @Override
    public void initData() {
        initIntentData();
        initSdkTitleBar();
        initViewData();
        initListener();
        queryFamilyCount();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case CODE_SHOW_LOADING:
                showLoadingDialog(message.obj.toString());
                break;
            case CODE_HIDE_LOADING:
                hideLoadingDialog();
                break;
            case CODE_QUERY_COUNT_SUCCESS:
                queryFamilyCountCallback((FamilyUseCount) message.obj);
                break;
            case CODE_CREATE_SUCCESS:
                createFamilyCallback((CloudFamily) message.obj);
                break;
            case CODE_QUERY_COUNT_FAILED:
            case CODE_CREATE_FAILED:
            case CODE_EDIT_FAILED:
                showLoadFailed(message.obj.toString());
                break;
            case CODE_EDIT_SUCCESS:
                editFamilyCallback(message.obj.toString());
                break;
            default:
                break;
        }
    }

    private void initIntentData() {
        // Any value other than ACTIVITY_TYPE_NEW puts the screen in edit mode.
        int type = getIntent().getIntExtra("type", ACTIVITY_TYPE_NEW);
        // 获取家庭信息 编辑的时候需要
        mCloudFamily = CacheUtil.getCacheFamily();
        isCreateFamily = (type == ACTIVITY_TYPE_NEW);
    }

    /**
     * 初始化详情title部分
     */
    private void initSdkTitleBar() {
        initTitleStatusBar(mSdkTitleBar, true);
        mSdkTitleBar.addBackClickListener(view -> goBack(-1));
    }

    @SuppressLint("SetTextI18n")
    private void initViewData() {
        // In create mode the field starts empty, so the commit button starts disabled.
        if (isCreateFamily) {
            mSdkTitleBar.setTitle(ResourcesUtil.getInstance().getString(R.string.txt_create_family_title));
            mCommitBtn.setText(ResourcesUtil.getInstance().getString(R.string.txt_create_family_btn));
            changeButtonStatus(false);
        } else {
            mSdkTitleBar.setTitle(ResourcesUtil.getInstance().getString(R.string.txt_edit_family_title));
            mCommitBtn.setText(ResourcesUtil.getInstance().getString(R.string.txt_edit_family_btn));
            // Edit mode needs a cached family here. The caret and counter come from the name
            // length, e.g. "Home" puts the caret at 4 and shows "4/10".
            String familyName = mCloudFamily.getFamilyName();
            mInputNameEt.setText(familyName);
            mInputNameEt.setSelection(familyName.length());
            mNumberTv.setText(familyName.length() + "/10");
            changeButtonStatus(mInputNameEt.length() > 0);
        }
    }

    private void initListener() {
        mCommitBtn.setOnClickListener(view -> doCommit());

        mInputNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Spaces are stripped only while the whole text is at most one character, so a single
            // leading space is removed. For " ", split returns no parts, the field is reset to ""
            // (which re-enters this watcher) and the caret is left alone.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                if (charSequence.toString().contains(" ") && text.length() <= 1) {
                    String[] strList = charSequence.toString().split(" ");
                    StringBuilder strNew = new StringBuilder();
                    for (String s : strList) {
                        strNew.append(s);
                    }
                    mInputNameEt.setText(strNew.toString());
                    if (i < strNew.toString().length()) {
                        mInputNameEt.setSelection(i);
                    }
                    text = strNew.toString();
                }
                // Longer names only trigger a warning; nothing truncates the text here, so the
                // counter can read e.g. "11/10".
                if (text.length() > 10) {
                    showToast("最多不能超过10个字");
                }
                mNumberTv.setText(text.length() + "/10");
                // The button is enabled only if something other than spaces remains: "a b" enables
                // it, while "  " keeps it disabled.
                boolean isEnable = !StringUtil.isNullOrEmpty(text.replaceAll(" ", ""));
                changeButtonStatus(isEnable);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Returning true consumes Enter key events so they trigger no editor action; actions
        // arriving without a key event return false.
        mInputNameEt.setOnEditorActionListener((textView, i, keyEvent) ->
                keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode());
    }

    private void changeButtonStatus(boolean isEnable) {
        // A disabled button is also drawn at half opacity so its state is visible.
        mCommitBtn.setAlpha(isEnable ? 1f : 0.5f);
        mCommitBtn.setEnabled(isEnable);
    }

    private String getInputName() {
        // Returns the raw text, spaces included; the presenter receives it unchanged.
        return mInputNameEt.getText().toString();
    }

    /**
     * 检测提交按钮的点击事件
     */
    private void doCommit() {
        if (isCreateFamily) {
            commitCreateFamily();
        } else {
            commitEditFamily();
        }
    }

    /**
     * Does nothing without a cached family, since the request needs its id.
     */
    private void commitEditFamily() {
        if (mCloudFamily == null) {
            return;
        }
        // The click is recorded before the edit request is sent.
        SdkRecordUpload.newBuilder().setAction("YunTv.UpdateFamily.Establish.Click").build().send();
        mPresenter.editFamily(mCloudFamily.id, getInputName());
    }

    private void commitCreateFamily() {
        // Blocks creation only after the count query has reported no remaining slots.
        if (isMaxUseCount) {
            showToast(ResourcesUtil.getInstance().getString(R.string.txt_family_max_count_tips));
            return;
        }
        SdkRecordUpload.newBuilder().setAction("YunTv.AddFamily.Establish.Click").build().send();
        String inputName = getInputName();
        // An empty field sends nothing. A spaces-only name passes this check, but the watcher
        // keeps the button disabled for it.
        if (!StringUtil.isNullOrEmpty(inputName)) {
            mPresenter.createFamily(getInputName());
        }
    }

    private void goBack(int resultCode) {
        // -1 marks "finish without a result".
        if (-1 != resultCode) {
            setResult(resultCode);
        }
        finish();
    }

    /********************************************************
     ************************* 网络请求 **********************
     ********************************************************/
    private void queryFamilyCount() {
        // The refresh button on the network error view also calls this, so a retry from edit mode
        // sends no request.
        if (isCreateFamily) {
            mPresenter.queryFamilyCount();
        }
    }

    @Override
    public void editFamilyFailed(String errCode, String familyName) {
        mHandler.obtainMessage(CODE_EDIT_FAILED, familyName).sendToTarget();
    }

    @Override
    public void editFamilySuccess(String familyName) {
        mHandler.obtainMessage(CODE_EDIT_SUCCESS, familyName).sendToTarget();
    }

    @Override
    public void createFamilyFailed(String errCode, String errMessage) {
        mHandler.obtainMessage(CODE_CREATE_FAILED, errMessage).sendToTarget();
    }

    @Override
    public void createFamilySuccess(CloudFamily cloudFamily) {
        mHandler.obtainMessage(CODE_CREATE_SUCCESS, cloudFamily).sendToTarget();
    }

    @Override
    public void queryFamilyCountFailed(String errorCode, String errorMessage) {
        mHandler.obtainMessage(CODE_QUERY_COUNT_FAILED, errorMessage).sendToTarget();
    }

    @Override
    public void queryFamilyCountSuccess(FamilyUseCount familyUseCount) {
        mHandler.obtainMessage(CODE_QUERY_COUNT_SUCCESS, familyUseCount).sendToTarget();
    }

    @Override
    public void showLoadingView(String message) {
        mHandler.obtainMessage(CODE_SHOW_LOADING, message).sendToTarget();
    }

    @Override
    public void hideLoadingView() {
        mHandler.obtainMessage(CODE_HIDE_LOADING).sendToTarget();
    }

    /********************************************************
     ************************* 接口返回 **********************
     ********************************************************/
    private void createFamilyCallback(CloudFamily cloudFamily) {
        showToast(ResourcesUtil.getInstance().getString(R.string.txt_create_family_success));
        cloudFamily.account = SdkAccountManager.getUserAccount();
        CacheUtil.getInstance().addCacheFamily(cloudFamily);
        goBack(CODE_RESULT_CODE);
    }

    private void editFamilyCallback(String familyName) {
        showToast(ResourcesUtil.getInstance().getString(R.string.txt_edit_family_success));
        // The name comes from the success callback rather than the text field, and the updated
        // object is written back to the cache.
        mCloudFamily.familyName = familyName;
        CacheUtil.getInstance().addCacheFamily(mCloudFamily);
        goBack(CODE_RESULT_CODE);
    }

    private void queryFamilyCountCallback(FamilyUseCount familyUseCount) {
        // A null result leaves isMaxUseCount and the views unchanged.
        if (familyUseCount == null) {
            return;
        }
        int maxUseCount = familyUseCount.getMaxUseCount();
        int usedCount = familyUseCount.getUsedCount();
        // For example, max 5 and used 3 give surplus 2, so the tips show 3 and 2. Max 5 and used 5
        // give surplus 0, which switches to the max-count view.
        int surplusCount = maxUseCount - usedCount;
        isMaxUseCount = (surplusCount <= 0);

        if (isMaxUseCount) {
            showMaxCountView();
        } else {
            mTipsTv.setText(getString(R.string.new_family_tips, usedCount, surplusCount));
            mTipsTv.setVisibility(View.VISIBLE);
            mCommitBtn.setVisibility(View.VISIBLE);
            // After a successful retry this hides a failure view shown earlier, if one was
            // inflated.
            if (mFailedVs != null) {
                mFailedVs.setVisibility(View.GONE);
            }
        }
    }

    private void showLoadFailed(String errorMessage) {
        // The string "-1" selects the network error view with its retry button; any other message
        // is shown as a toast.
        if ("-1".equals(errorMessage)) {
            showNetErrorView();
        } else {
            showToast(errorMessage);
        }
    }

    private void initFailedView() {
        // A ViewStub can be inflated only once, so inflation and lookups happen on the first call
        // and later calls only show it again.
        if (mFailedVs == null) {
            mFailedVs = findViewById(R.id.vs_failed);
            View failedView = mFailedVs.inflate();
            mInsetIv = failedView.findViewById(R.id.iv_inset);
            mTips1Tv = failedView.findViewById(R.id.tv_tips1);
            mTips2TV = failedView.findViewById(R.id.tv_tips2);
            mRefreshBtn = failedView.findViewById(R.id.tv_refresh_btn);
        }
        mFailedVs.setVisibility(View.VISIBLE);
    }

    /**
     * 显示网络故障视图
     */
    private void showNetErrorView() {
        initFailedView();
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_net_error"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_net_error_tips1));
        mTips2TV.setText(ResourcesUtil.getInstance().getString(R.string.txt_net_error_tips2));
        // Retrying re-runs the count query; its success path hides this view again.
        mRefreshBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                queryFamilyCount();
            }
        });
    }

    /**
     * 显示达到最大云空间个数视图
     */
    private void showMaxCountView() {
        initFailedView();
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_family_max_count"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_family_max_tips1));
        mTips2TV.setText(ResourcesUtil.getInstance().getString(R.string.txt_family_max_tips2));
        // Hiding the commit button keeps the user from submitting once the limit is reached.
        mRefreshBtn.setVisibility(View.GONE);
        mCommitBtn.setVisibility(View.GONE);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private boolean isInputEmpty(String input) {
        // Returns true when the input holds only spaces or nothing, e.g. "  " gives true and " a"
        // gives false.
        String[] strings = input.split(" ");
        StringBuilder inputNew = new StringBuilder();
        for (String s : strings) {
            inputNew.append(s.replace(" ", ""));
        }
        return StringUtil.isNullOrEmpty(inputNew.toString());
    }
}
