/*
 * Lets the user pick installed apps and upload them to a device. The presenter supplies the app
 * list through setInstalledApps. The adapter reports each selection change to
 * updatePendingUploadInfo, which turns the selection into upload records and refreshes the size
 * and count. The upload button merges those records with the list saved in shared preferences
 * before starting the upload; onResume reloads that saved list, lazyLoad attaches the presenter
 * and resets the selection, and onDestroy detaches it.
 */
package com.elvevan.telribex.ui.upload;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.R;
import com.elvevan.telribex.info.AppInfoBean;
import com.elvevan.telribex.info.AppUploadInfoBean;
import com.elvevan.telribex.ui.adapter.AppsInstalledAdapter;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.widget.ProgressDialog;
import com.elvevan.telribex.widget.TitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.SPUtils;
import app.main.core.mvp.upload.AppUploadPresenter;
import app.main.core.mvp.upload.AppUploadView;
import app.di.base.StatusBarUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class AppUploadFragment extends BaseFragment implements AppUploadView {

    @Inject
    public AppUploadFragment() {

    }

    @Inject
    public AppUploadActivity activity;

    @Inject
    public AppUploadPresenter presenter;

    public TitleBar mTitleBar;

    public RecyclerView mRecyclerView;

    public TextView alreadySelectedTv;

    public Button btnUpload;

    public AppCompatCheckBox compatCheckBox;

    /**
     * Read from the fragment arguments in initViews; stays null when none were given.
     */
    public String deviceId;

    public AppsInstalledAdapter adapter;

    public ArrayList<AppInfoBean> installedApps;

    /**
     * Uploads persisted under the upLoadingList preference key; onResume sets it to the stored
     * list or to an empty one.
     */
    public ArrayList<AppUploadInfoBean> savedUploadList;

    /**
     * Working list built on each upload click from saved and pending entries, and emptied again
     * after the presenter call.
     */
    public final ArrayList<AppUploadInfoBean> uploadList=new ArrayList<>();

    /**
     * Records for the current selection, rebuilt from scratch on every selection change.
     */
    public final ArrayList<AppUploadInfoBean> pendingUploadList=new ArrayList<>();

    public void handleClick(View v) {
        if (v.getId() == R.id.btn_upload) {
            uploadList.clear();
            // Saved entries come first, and a pending entry is added only if equals finds no
            // match, so an app already saved is not listed twice. Example: saved [A] and pending
            // [A, B] give [A, B].
            uploadList.addAll(savedUploadList);
            for (AppUploadInfoBean appUploadInfoBean : pendingUploadList) {
                if (!uploadList.contains(appUploadInfoBean)) {
                    uploadList.add(appUploadInfoBean);
                }
            }
            // With nothing saved and nothing selected there is nothing to upload, so the controls
            // are left as they are.
            if (uploadList==null||uploadList.size()<1){
                return;
            }

            btnUpload.setText("上传(0)");
            alreadySelectedTv.setText(Formatter.formatFileSize(activity, 0));
            btnUpload.setBackgroundResource(R.drawable.btn_upload_selected_bg);
            // 保存到本地
            SPUtils.getInstance().put("upLoadingList", new Gson().toJson(uploadList));

            // The merged list is written to storage before this call, which itself passes only the
            // context and the device id.
            presenter.uploadApps(getContext(), deviceId);
            uploadList.clear();// 清空待上传列表
            adapter.clearSelection();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_upload;
    }


    @Override
    public void lazyLoad() {
        StatusBarUtils.setStatusBarColor(activity, true, activity.getColor(R.color.bg_white));

        presenter.attachView(this);
        presenter.loadInstalledApps();

        // On a later load, when an adapter already exists, the selection and the upload controls
        // are reset, and the button stays disabled until a selection change enables it.
        if (adapter != null) {
            adapter.clearSelection();
            btnUpload.setText("上传(0)");
            btnUpload.setEnabled(false);
            alreadySelectedTv.setText(Formatter.formatFileSize(activity, 0));
            btnUpload.setBackgroundResource(R.drawable.btn_upload_selected_bg);
        }
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId");
        }
        mTitleBar.setOnTitleBarClickListener((position, view) -> {
            if (position == 0) {
                activity.onBackPressed();
            }
            // Title bar position 4 starts an upload directly with the device id, without the merge
            // done in handleClick.
            if (position == 4) {
                presenter.uploadApps(activity, deviceId);
            }
        });

        // 创建一个4列的GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        // 将GridLayoutManager设置到RecyclerView上
        mRecyclerView.setLayoutManager(layoutManager);

        // 创建并设置适配器
        adapter = new AppsInstalledAdapter(activity, installedApps);
        adapter.setSelectListener(new AppsInstalledAdapter.SelectListener() {
            @Override
            public void onSelectChanged(ArrayList<AppInfoBean> selectedApps) {
                // Each selection change rebuilds the pending records from the list the adapter
                // passes in.
                refreshPendingUpload(AppUploadFragment.this, selectedApps);
            }
        });

        mRecyclerView.setAdapter(adapter);

        new ProgressDialog(activity);


    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gson needs a TypeToken to keep the element type when it reads a generic list.
        Type type = new TypeToken<ArrayList<AppUploadInfoBean>>() {}.getType();
        String uploadList = SPUtils.getInstance().getString("upLoadingList", null);
        if (uploadList != null) {
            savedUploadList = (ArrayList<AppUploadInfoBean>) new Gson().fromJson(uploadList, type);
            // A stored list that parses to null or to an empty list has its key removed, and the
            // field is then set to a fresh empty list below.
            if (savedUploadList == null || savedUploadList.size() == 0) {
                SPUtils.getInstance().remove("upLoadingList");// 保存的列表为空时移除
            }
        }
        // After this step savedUploadList is non-null, which handleClick needs for its addAll.
        if (savedUploadList==null){
            savedUploadList=new ArrayList<>();
        }else {//查看已保存的list
            for (AppUploadInfoBean appUploadInfoBean : savedUploadList) {
                System.out.println("保存的list" + appUploadInfoBean.toString());
            }
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns each selected app into an upload record that carries its icon as PNG bytes, then shows
     * the summed size and the selection count. Example: two apps of 1,500,000 and 2,000,000 bytes
     * give an amount of 3,500,000, which Formatter turns into the size label, and the button text
     * ends in (2).
     */
    public final void updatePendingUploadInfo(ArrayList<AppInfoBean> installedApps){
        Log.e("devtester", "updateFilePendingUploadInfo:" + installedApps.size());
        pendingUploadList.clear();
        for (AppInfoBean appInfoBean : installedApps) {
            String apkPath = appInfoBean.getApkPath();
            Drawable icon = appInfoBean.getIcon();
            byte[] iconBytes = null;
            if (icon != null) {
                Bitmap bitmap;
                // A BitmapDrawable already holds a bitmap; any other drawable is painted onto a
                // new ARGB_8888 bitmap at its intrinsic size.
                if (icon instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) icon).getBitmap();
                } else {
                    int width = icon.getIntrinsicWidth();
                    int height = icon.getIntrinsicHeight();
                    // Drawables without an intrinsic size report -1, and createBitmap rejects
                    // sizes that are not positive, so each dimension is raised to at least 1.
                    if (width <= 0) {
                        width = 1;
                    }
                    if (height <= 0) {
                        height = 1;
                    }
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    icon.draw(canvas);
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                iconBytes = stream.toByteArray();
            }

            String name = appInfoBean.getName();
            String version = appInfoBean.getVersion();
            String versionCode = appInfoBean.getVersionCode();
            String packageName = appInfoBean.getPackageName();
            Long size = appInfoBean.getSize();
            String appSize = appInfoBean.getAppSize();
            boolean isSelect =appInfoBean.isSelect();
            int progress =appInfoBean.getProgress();
            AppUploadInfoBean appUploadInfoBean = new AppUploadInfoBean(apkPath, iconBytes, name, version, versionCode, packageName, size, appSize,isSelect,progress);
            pendingUploadList.add(appUploadInfoBean);
        }
        // 计算应用总大小
        long amount = 0;
        // A second pass sums the sizes over the same list; an empty selection gives 0.
        for (AppInfoBean appInfoBean : installedApps) {
            amount += appInfoBean.getSize();
        }

        Log.e("devtester", "amount:" + amount);
        String formatSize = Formatter.formatFileSize(activity, amount);
        alreadySelectedTv.setText(formatSize);
        // The button is enabled even for an empty selection; only the label and the background
        // mark the zero case.
        btnUpload.setEnabled(true);
        if (installedApps.size() > 0) {
            btnUpload.setText("上传(" + installedApps.size() + ")");
            btnUpload.setBackgroundResource(R.drawable.btn_upload_bg);
        } else {
            btnUpload.setText("上传(0)");
            btnUpload.setBackgroundResource(R.drawable.btn_upload_selected_bg);
        }

    }

    @Override
    public void setInstalledApps(ArrayList<AppInfoBean>  installedApps) {
        this.installedApps = installedApps;
        // When no adapter exists yet, one is created so that updateData has a target; initViews
        // builds its own adapter in every case, which replaces any adapter made here.
        if (adapter == null) {
            adapter = new AppsInstalledAdapter(activity, installedApps);
        }
        adapter.updateData(installedApps);
    }

    // 刷新指定页面的待上传列表
    public static void refreshPendingUpload(AppUploadFragment fragment, ArrayList installedApps){
        fragment.updatePendingUploadInfo(installedApps);
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }


}
