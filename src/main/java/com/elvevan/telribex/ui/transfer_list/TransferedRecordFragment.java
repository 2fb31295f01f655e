/*
 * Shows a paged list of uploaded apps and lets the user ask the server to install one on this
 * fragment's device. Each load reads the token of the first stored user through the host
 * activity's database and requests page pageNo on an IO thread. On the main thread it merges the
 * result into records, the list the adapter was built with. Pull-to-refresh and the host's tab
 * listener restart from page 1, and load-more advances while pageNo is below totalPages.
 * onViewCreated must run before any load or install, because it creates the refresh layout,
 * adapter and progress dialog the callbacks use.
 */
package com.elvevan.telribex.ui.transfer_list;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.InstallAppRequestBody;
import com.elvevan.telribex.bean.request.UploadedAppRequestBody;
import com.elvevan.telribex.bean.response.InstallAppRespBean;
import com.elvevan.telribex.bean.response.UploadedAppListBean;
import com.elvevan.telribex.ui.adapter.UploadRecordAdapter;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.widget.ProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.RequestHeaders;

import java.util.ArrayList;
import java.util.List;

public class TransferedRecordFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Final and handed to the adapter in onViewCreated, so it is cleared and refilled in place
     * rather than replaced.
     */
    public final ArrayList<UploadedAppListBean.ListBean> records = new ArrayList<>();
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public UploadRecordAdapter adapter;
    public ProgressDialog progressDialog;
    /**
     * 1-based number of the page to request next.
     */
    public int pageNo = 1;
    /**
     * Starts at 1, so a load-more before any response has arrived shows the end toast instead of
     * requesting page 2.
     */
    public int totalPages = 1;
    public String deviceId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer_record;
    }

    @Override
    public boolean shouldInject() {
        return false;
    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Needs a TransferListActivity host and at least one stored user, since get(0) throws on an
     * empty list.
     */
    public final void loadAppList() {
        /*请求数据*/
        UserDaoImpl userDao = (UserDaoImpl) ((TransferListActivity) getActivity()).getAppDataBase().userDao();
        List<UserEntity> users = userDao.getAllUsers();
        String token = users.get(0).getToken();
        UploadedAppRequestBody requestBody = new UploadedAppRequestBody();
        requestBody.setPageNo(pageNo);
        ApiProvider.getInstance().getCommonRequest().requestAppList(RequestHeaders.buildHeaders(getActivity().getApplicationContext(), token), requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<UploadedAppListBean>() {
            @Override
            public void onNext(UploadedAppListBean appListBaseBean) {
                // Indicators are stopped before the checks so they end even when the response is
                // then dropped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (getActivity() == null || getActivity().isDestroyed() || appListBaseBean == null || appListBaseBean.getHeader() == null || appListBaseBean.getData() == null) {
                    return;
                }

                // Read before the status check, so a non-200 response still updates totalPages.
                totalPages = appListBaseBean.getData().getEndPage();

                if ("200".equals(appListBaseBean.getHeader().getStatus())) {
                    // An empty or missing result leaves the list as it is. A non-empty first page
                    // replaces the list, and later pages are appended to it.
                    if (appListBaseBean.getData() != null && appListBaseBean.getData().getResult() != null && !appListBaseBean.getData().getResult().isEmpty()) {
                        if (pageNo == 1) {
                            records.clear();
                        }
                        records.addAll(appListBaseBean.getData().getResult());
                        adapter.setRecords(records);
                    }
                    // For example, pageNo 2 with totalPages 3 keeps load-more on, and pageNo 3
                    // turns it off.
                    refreshLayout.setEnableLoadMore(pageNo  < totalPages);
                } else {
                    // A non-200 status shows the server's message and leaves records untouched.
                    Toast.makeText(getContext(), appListBaseBean.getHeader().getErrMsg(), Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onError(Throwable e) {
                // Only the indicators are stopped, and pageNo keeps any increment made by
                // onLoadMore before this request.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Unlike onRefresh, this does not clear records first, so old rows stay until a non-empty
     * first page arrives.
     */
    public void refresh() {
        pageNo = 1;
        loadAppList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With pageNo 1 and totalPages 3, page 2 is requested; with pageNo 3, the end toast shows
        // and load-more is turned off.
        if (pageNo < totalPages) {
            pageNo++;
            loadAppList();
        } else {
            Toast.makeText(getActivity(), "已加载到最底部", Toast.LENGTH_SHORT).show();
            this.refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        // Cleared before the request, and because an empty first page skips the merge branch, the
        // list then stays empty.
        records.clear();
        loadAppList();
    }

    /**
     * Shows a cancelable progress dialog and asks the server to install the given package on this
     * fragment's device, using the first stored user's token.
     */
    public void installApp(String packageId, String packageName, String versionName) {
        String text = "正在提交安装";
        progressDialog.message = text;
        // Sets both the stored message and, when its text view already exists, the text shown.
        if (text != null && progressDialog.mTxtMessage != null) {
            progressDialog.mTxtMessage.setText(text);
        }
        progressDialog.show();
        progressDialog.setCancelable(true);
        /*请求数据*/
        UserDaoImpl userDao = (UserDaoImpl) ((TransferListActivity) getActivity()).getAppDataBase().userDao();
        List<UserEntity> users = userDao.getAllUsers();
        String token = users.get(0).getToken();
        ArrayList<String> deviceCodes = new ArrayList<>();
        // A one-element list holding the device id taken from the arguments.
        deviceCodes.add(deviceId);
        InstallAppRequestBody requestBody = new InstallAppRequestBody("4", deviceCodes, packageId, packageName, versionName);
        ApiProvider.getInstance().getCommonRequest().requestInstallApp(RequestHeaders.buildHeaders(getActivity().getApplicationContext(), token), requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<InstallAppRespBean>() {
            @Override
            public void onNext(InstallAppRespBean installAppRespBean) {
                // If the response or its header is missing, the dialog is left for onComplete to
                // dismiss.
                if (getActivity() == null || getActivity().isDestroyed() || installAppRespBean == null || installAppRespBean.getHeader() == null) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showShort(installAppRespBean.getHeader().getStatus().equals("200") ? "已经开始安装，请稍后进入云机查看" : installAppRespBean.getHeader().getErrMsg());
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {
                // Also dismisses here, which covers responses onNext returned early on.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // deviceId stays null when no arguments were set.
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId");
        }
        recyclerView = rootView.findViewById(R.id.uploadedRecyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The adapter gets the same records list that loadAppList fills.
        adapter = new UploadRecordAdapter(this, recyclerView, records);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        progressDialog = new ProgressDialog(getActivity());
    }


}
