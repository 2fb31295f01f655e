/*
 * Shows uploads in progress for the device and keeps that list across screens by saving it as JSON
 * in shared preferences under "upLoadingList". When the view is created, it restores the saved
 * list and passes that list object to the ObsUploadManager singleton, together with the first
 * stored user's token, and to a new adapter. Cancelling from a row pauses that upload and asks for
 * confirmation, then either cancels and removes it or resumes it. On destroy, the manager's
 * current list is written back under the same key.
 */
package com.elvevan.telribex.ui.transfer_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.R;
import com.elvevan.telribex.info.AppUploadInfoBean;
import com.elvevan.telribex.ui.adapter.UploadingAdapter;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.widget.CustomNormalDialog;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupType;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.ObsUploadManager;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransferingFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public UploadingAdapter adapter;
    /**
     * Untyped map given to the adapter, holding "deviceId" and "install"; it is only filled when
     * arguments exist.
     */
    public final HashMap params = new HashMap();
    public String deviceId;
    public ArrayList<AppUploadInfoBean> uploadList = new ArrayList<>();

    @Override
    public boolean shouldInject() {
        return false;
    }

    @Override
    public void initViews() {
        System.out.println("-----init------");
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
    public int getLayoutId() {
        return R.layout.fragment_transfering;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("---onDestroy-----");
        // Saves what the manager returns, under the key onViewCreated reads back.
        SPUtils.getInstance().put("upLoadingList", new Gson().toJson(ObsUploadManager.getInstance().getUploadList()));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        System.out.println("-----onViewCreated------");
        // The TypeToken keeps the element type, so Gson builds AppUploadInfoBean objects rather
        // than generic maps.
        Type listType = new TypeToken<ArrayList<AppUploadInfoBean>>() {
        }.getType();
        String json = SPUtils.getInstance().getString("upLoadingList", null);
        if (json != null) {
            uploadList = new Gson().fromJson(json, listType);
        }
        // Covers fromJson returning null, so the manager and the adapter always receive a list.
        if (uploadList == null) {
            System.out.println("--list=null-----");
            uploadList = new ArrayList<>();
        }
        ObsUploadManager.getInstance().setUploadList(uploadList);
        UserDaoImpl userDao = (UserDaoImpl) ((TransferListActivity) getActivity()).getAppDataBase().userDao();
        List<UserEntity> users = userDao.getAllUsers();
        // Needs at least one stored user, since get(0) throws on an empty list.
        String token = users.get(0).getToken();
        ObsUploadManager.getInstance().setToken(token);
        // Without arguments, the recycler view gets no adapter and no callback is registered.
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId");
            boolean autoInstall = getArguments().getBoolean("is_auto_install");
            params.put("deviceId", deviceId);
            params.put("install", autoInstall);
            recyclerView = rootView.findViewById(R.id.transferingRecyclerView);
            adapter = new UploadingAdapter(params,getActivity(), recyclerView, uploadList);
            adapter.setListener(new UploadingAdapter.UploadListener() {
                @Override
                public void onCancelUpload(final int position) {
                    ObsUploadManager.getInstance().pauseUpload(position);
                    String appName = TextUtils.isEmpty(uploadList.get(position).getName()) ? "该应用" : uploadList.get(position).getName();
                    getContext();
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.isDismissOnTouchOutside = true;
                    BasePopupView dialog = new CustomNormalDialog(getContext(), getString(R.string.tip), "确定要取消上传" + appName, new CustomNormalDialog.ButtonCallback() {
                        @Override
                        public void onPositive() {
                            // Cancels by position before the row is removed, while position still
                            // points at that entry in uploadList.
                            ObsUploadManager.getInstance().cancelUpload(position);
                            uploadList.remove(position);
                            adapter.notifyDataSetChanged();
                            ObsUploadManager.getInstance().setUploadList(uploadList);
                            // Saved right away under the key that onDestroy and onViewCreated use.
                            SPUtils.getInstance().put("upLoadingList", new Gson().toJson(uploadList));
                        }

                        @Override
                        public void onNegative() {
                            // Declining resumes the upload paused when the dialog opened.
                            ObsUploadManager.getInstance().resumeUpload(position);
                        }
                    }).setNegativeText("我再看看").setPositiveText("确定取消");
                    if (dialog instanceof CenterPopupView) {
                        PopupType type = PopupType.Center;
                    } else if (dialog instanceof BottomPopupView) {
                        PopupType type = PopupType.Bottom;
                    } else if (dialog instanceof AttachPopupView) {
                        PopupType type = PopupType.AttachView;
                    } else if (dialog instanceof ImageViewerPopupView) {
                        PopupType type = PopupType.ImageViewer;
                    } else if (dialog instanceof PositionPopupView) {
                        PopupType type = PopupType.Position;
                    }
                    // Attaches the info with outside-touch dismissal set before the dialog is
                    // shown.
                    dialog.popupInfo = popupInfo;
                    dialog.show();
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            // Registers a callback that overrides nothing, so it adds no behavior of its own.
            ObsUploadManager.getInstance().setCallback(new ObsUploadManager.UploadCallback() {});
        }
    }
}
