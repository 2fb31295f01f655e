package com.elvevan.telribex.ui.admin.device;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.bean.response.GetDeviceLockListRespBean;
import com.elvevan.telribex.ui.adapter.DevicePswAdapter;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.widget.ProgressDialog;
import com.elvevan.telribex.widget.TitleBar;

import app.device.list.DeviceListPresenter;
import app.device.list.DeviceListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** 
 * 锁屏管理列表页
 */
public class DeviceListFragment extends BaseFragment implements DeviceListView {

    public RecyclerView recyclerView;
    public RelativeLayout device_list_detail;
    public LinearLayout my_phones_ll;

    @Inject
    public DeviceListActivity activity;
    public TitleBar mTitleBar;
    @Inject
    public DeviceListPresenter listPresenter;

    /**
     * Replaced on each showDeviceList call; the item click handler reads this field, so a clicked
     * position indexes the latest list.
     */
    public List<GetDeviceLockListRespBean.MemberDeviceSimpleInfo> deviceList;
    public DevicePswAdapter adapter;
    public ProgressDialog progressDialog;

    @Inject
    public DeviceListFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return 2131492996;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(activity, getActivity().getResources().getString(resId), Toast.LENGTH_SHORT) .show();
    }

    public boolean onBackKeyPressed(int keyCode) {
        // 返回键关闭页面，所有按键都视为已处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
        return true;
    }

    @Override
    public void showLoading(int idRes) {
        // progressDialog is created in initViews, so this must not be called before initViews has
        // run.
        progressDialog.setMessage(getString(idRes));
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showDeviceList(List<GetDeviceLockListRespBean.MemberDeviceSimpleInfo> deviceList) {
        this.deviceList = deviceList;
        // The layout manager, adapter and click listener are set up once, on the first result;
        // later results only swap the adapter's data.
        if (null == adapter) {
            LinearLayoutManager ly = new LinearLayoutManager(activity);
            ly.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(ly);
            adapter = new DevicePswAdapter(activity, this.deviceList);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new DevicePswAdapter.DeviceItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(activity, DeviceDetailActivity.class);
                    intent.putExtra("phone_id",
                            DeviceListFragment.this.deviceList.get(position).getDeviceId());
                    activity.startActivity(intent);
                }
            });
        } else {
            adapter.setDevices(this.deviceList);
        }
    }

    @Override
    public void finishPage() {
        // This activity is finished before login opens, so the list page does not remain on the
        // back stack.
        activity.finish();
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The presenter is detached before super.onDestroy so it stops calling back into this
        // fragment.
        listPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        mTitleBar.setOnTitleBarClickListener((v, action)->{
            // Only index 0 acts, by running the activity's back handling; 1, 2 and any other value
            // are ignored.
            switch (v){
                case 0:
                    activity.onBackPressed();
                    break;
                case 1:
                    break;
                case 2:
                    break;
                default:
                    break;
            }
        });
        // The view is attached and the list and dialog created before loadLockList, since the
        // presenter may call showLoading or showDeviceList during the load.
        listPresenter.attachView(this);
        deviceList = new ArrayList<GetDeviceLockListRespBean.MemberDeviceSimpleInfo>();
        progressDialog = new ProgressDialog(activity);
        listPresenter.loadLockList();
    }
}
