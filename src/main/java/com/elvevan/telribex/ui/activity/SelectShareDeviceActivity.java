/*
 * Lets the user pick a box from one of their families and share the cloud phone's screen to it.
 * initViews requests the family list, and the first family's devices load automatically. Tapping
 * another family clears the selection, disables confirm and reloads devices through
 * loadFamilyDevices, which keeps only records of deviceType 2. Picking a device enables confirm.
 * Confirm is throttled by FastClickUtil and either requests an access token (type 1) or sends a
 * NettySdk share request (type 2). Every request carries headers built from the first stored
 * user's token.
 */
package com.elvevan.telribex.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcc.nettysdk.api.NettySdk;
import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.QueryFamilyDevicesParams;
import com.elvevan.telribex.bean.response.FamilyDeviceBean;
import com.elvevan.telribex.bean.response.FamilyRespBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.ui.adapter.SelectFamilyAdapter;
import com.elvevan.telribex.ui.adapter.SelectFamilyDeviceAdapter;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.widget.TitleBar;

import app.common.core.util.ToastUtil;
import app.db.UserEntity;
import app.db.UserDaoImpl;
import j.h.a.g.callback.CreateTokenObserver;
import j.h.a.g.callback.ShareDeviceCallback;
import app.di.base.CommonUtils;
import app.di.base.StatusBarUtils;
import app.di.base.FastClickUtil;
import app.di.base.RequestHeaders;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择我的家庭Tv盒子
 */
public class SelectShareDeviceActivity extends BaseActivity {

    public TitleBar titleBar;
    public RecyclerView familyRecyclerView;//家庭列表
    public RecyclerView deviceRecyclerView;//家庭设备列表
    public Button confirmButton;
    public Button cancelButton;
    /**
     * Empty lists handed to the adapters at creation; later data reaches the adapters through
     * setFamilies and setDevices.
     */
    public ArrayList<FamilyRespBean.DataBean> familyList;
    public ArrayList<FamilyDeviceBean.DataBean.RecordsBean> deviceList;
    public SelectFamilyAdapter familyAdapter;
    public SelectFamilyDeviceAdapter deviceAdapter;
    /**
     * Holds the most recent device-list request, which onDestroy disposes.
     */
    public Disposable familyDeviceSubscription;
    public Disposable familySubscription;
    /**
     * Set by a device tap and cleared on a family switch; confirm does nothing with it while it is
     * null.
     */
    public FamilyDeviceBean.DataBean.RecordsBean selectedDevice;
    public View emptyFamilyView;
    public View emptyDeviceView;
    /**
     * Read from the "cloud_phone_id" extra and sent as the device id in both share paths.
     */
    public String telriBexId;//云手机id
    public UserEntity userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_family_device_layout;
    }

    @Override
    public void onDestroy() {
        // Both requests are disposed so their callbacks cannot update views of a destroyed screen.
        super.onDestroy();
        if (familyDeviceSubscription != null && !familyDeviceSubscription.isDisposed()) {
            familyDeviceSubscription.dispose();
        }
        if (familySubscription != null && !familySubscription.isDisposed()) {
            familySubscription.dispose();
        }
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(this, true, getColor(R.color.white));
        titleBar = findViewById(R.id.select_device_activity_titlebar);
        familyRecyclerView = findViewById(R.id.activity_select_family_recyclerview);
        deviceRecyclerView = findViewById(R.id.activity_select_device_recyclerview);
        confirmButton = findViewById(R.id.select_device_activity_confirm_button);
        cancelButton = findViewById(R.id.select_device_activity_cancel_button);
        emptyFamilyView = findViewById(R.id.select_device_activity_family_empty_layout);
        emptyDeviceView = findViewById(R.id.select_device_activity_device_empty_layout);
        // Only title-bar index 0 closes the screen; other indices are ignored.
        titleBar.setOnTitleBarClickListener((index, v) -> {
            if (index == 0) {
                finish();
            }
        });
        familyRecyclerView.setLayoutManager(new LinearLayoutManager(SelectShareDeviceActivity.this, LinearLayoutManager.VERTICAL, false));
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(SelectShareDeviceActivity.this, LinearLayoutManager.VERTICAL, false));
        familyList = new ArrayList<>();
        deviceList = new ArrayList<>();
        familyAdapter = new SelectFamilyAdapter(SelectShareDeviceActivity.this, familyList);
        familyAdapter.setListener(dataBean -> {
            // The earlier choice is dropped so confirm cannot send a device that belongs to the
            // previously shown family.
            selectedDevice = null;
            confirmButton.setEnabled(false);
            loadFamilyDevices(dataBean.getId());
        });
        cancelButton.setOnClickListener((View v) -> {
            CommonUtils.uploadLog(TelriBexApplication.appContext, database, getString(R.string.operator_share_cancel));
            finish();
        });
        //1云手机类型$2家庭Tv盒子类型
        confirmButton.setOnClickListener((View v) -> {
            // Clicks that FastClickUtil flags within its 10000 ms window only show a warning
            // toast.
            if (!FastClickUtil.isFastClick(10000L)) {
                if (selectedDevice != null) {
                    // Type 1 asks the server for an access token for this cloud phone, and
                    // CreateTokenObserver handles the reply.
                    if (selectedDevice.getDeviceType() == 1) {//1云手机类型
                        CommitInfo info = new CommitInfo();
                        info.setDevicesId(telriBexId);
                        info.setPkg(TelriBexApplication.appContext.getPackageName());
                        info.setTimes("");
                        ApiProvider provider = ApiProvider.getInstance();
                        provider.getCommonRequest()
                                .createAccessToken(RequestHeaders.buildHeaders(TelriBexApplication.appContext, userInfo.getToken()),
                                        info)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CreateTokenObserver(SelectShareDeviceActivity.this));
                    } else if (selectedDevice.getDeviceType() == 2) {//2家庭Tv盒子类型
                        // A box without deviceUserId or channelId is treated as offline and
                        // reported by its name.
                        if (selectedDevice.getDeviceUserId() == null || selectedDevice.getChannelId() == null) {
                            ToastUtil.show(selectedDevice.getDeviceName() + getString(R.string.tv_box_is_offline));
                        } else {
                            // The share request carries the local user id cast to int, the cloud
                            // phone id and the box's user, channel and device ids;
                            // ShareDeviceCallback handles the outcome.
                            NettySdk.getInstance().requestMemberTvBoxShareScreen((int) userInfo.getId(), telriBexId, selectedDevice.getDeviceUserId(), selectedDevice.getChannelId(), selectedDevice.getDeviceId(), new ShareDeviceCallback(SelectShareDeviceActivity.this));
                        }
                    }
                }
                // The confirm log is uploaded on every click that passes the throttle, even when
                // nothing is selected.
                CommonUtils.uploadLog(TelriBexApplication.appContext, database, getString(R.string.operator_share_confirm));
            } else {
                ToastUtil.show(R.string.double_click_warn_tip);
            }
        });
        familyRecyclerView.setAdapter(familyAdapter);
        deviceAdapter = new SelectFamilyDeviceAdapter(SelectShareDeviceActivity.this, deviceList);
        deviceAdapter.setListener(recordsBean -> {
            selectedDevice = recordsBean;
            confirmButton.setEnabled(true);
        });
        deviceRecyclerView.setAdapter(deviceAdapter);
        telriBexId = getIntent().getStringExtra("cloud_phone_id");
        showProgress(R.string.loading_text);
        // Without a stored user no family request is sent and userInfo stays null.
        if (((UserDaoImpl) database.userDao()).getAllUsers().size() == 0) {
            return;
        }
        userInfo = ((UserDaoImpl) database.userDao()).getAllUsers().get(0);
        ApiProvider provider = ApiProvider.getInstance();
        familySubscription = provider.getCommonRequest()
                .getMineFamilyList(RequestHeaders.buildHeaders(SelectShareDeviceActivity.this, userInfo.getToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissProgress();
                    // A "200" status with families fills the adapter and loads the first family's
                    // devices; an empty list, another status or an error shows the empty-family
                    // view and hides the empty-device view.
                    if ("200".equals(bean.getHeader().getStatus())) {
                        List<FamilyRespBean.DataBean> data = bean.getData();
                        if (data != null && data.size() > 0) {
                            familyAdapter.setFamilies(data);
                            loadFamilyDevices(data.get(0).getId());
                            emptyFamilyView.setVisibility(View.GONE);
                            emptyDeviceView.setVisibility(View.VISIBLE);
                        } else {
                            emptyFamilyView.setVisibility(View.VISIBLE);
                            emptyDeviceView.setVisibility(View.GONE);
                            CommonUtils.uploadLog(TelriBexApplication.appContext, database, getString(R.string.operator_family_list_empty));
                        }
                    } else {
                        ToastUtil.show(bean.getHeader().getErrMsg());
                        emptyFamilyView.setVisibility(View.VISIBLE);
                        emptyDeviceView.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    dismissProgress();
                    emptyFamilyView.setVisibility(View.VISIBLE);
                    emptyDeviceView.setVisibility(View.GONE);
                    ToastUtil.show(throwable.getMessage());
                });
    }

    /**
     * 获取家庭设备列表
     */
    public final void loadFamilyDevices(long familyId) {
        // Asks for one page of up to 1000 devices, and no further pages are fetched.
        QueryFamilyDevicesParams queryFamilyDevicesParams = new QueryFamilyDevicesParams();
        queryFamilyDevicesParams.setFamilyId(familyId);
        queryFamilyDevicesParams.setPageIndex(1);
        queryFamilyDevicesParams.setPageSize(1000);
        ApiProvider provider = ApiProvider.getInstance();
        familyDeviceSubscription = provider.getCommonRequest()
                .getFamilyDeviceList(RequestHeaders.buildHeaders(SelectShareDeviceActivity.this, userInfo.getToken()), queryFamilyDevicesParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if ("200".equals(bean.getHeader().getStatus())) {
                        List<FamilyDeviceBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                        if (records != null && records.size() > 0) {
                            ArrayList<FamilyDeviceBean.DataBean.RecordsBean> tvBoxList = new ArrayList<>();
                            // Keeps only deviceType 2 records, e.g. types [1, 2, 2] leave two
                            // entries.
                            for (int index = 0; index < records.size(); index++) {
                                if (records.get(index).getDeviceType() == 2) {
                                    tvBoxList.add(records.get(index));
                                }
                            }
                            deviceAdapter.setDevices(tvBoxList);
                            // When the filter removes everything, the adapter switches to
                            // item_home_page_layout, as it does when the server returns no
                            // records.
                            if (tvBoxList.size() == 0) {
                                deviceAdapter.setLayoutResId(R.layout.item_home_page_layout);
                            }
                        } else {
                            // Passing null empties the adapter and uploads an empty-device log.
                            deviceAdapter.setDevices(null);
                            deviceAdapter.setLayoutResId(R.layout.item_home_page_layout);
                            CommonUtils.uploadLog(TelriBexApplication.appContext, database, getString(R.string.operator_family_device_empty));
                        }
                    } else {
                        ToastUtil.show(bean.getHeader().getErrMsg());
                    }
                }, throwable -> ToastUtil.show(throwable.getMessage()));
    }
}
