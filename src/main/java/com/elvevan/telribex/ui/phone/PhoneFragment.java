/*
 * Shows the user's cloud phones as pages in a ViewPager2, with one indicator dot per phone. It
 * turns taps, dialog buttons and permission results into calls on the injected PhonePresenter,
 * which answers through the PhoneView callbacks implemented here. initViews must run first: it
 * builds the adapter and the reusable dialogs, attaches this view to the presenter and sends the
 * first requests, and lazyLoad then starts polling and the countdown. phoneList and currentIndex
 * are shared by the adapter, the bottom menu and the rename, reset and resolution dialogs, and
 * showPhones replaces and clamps them. Two single-thread schedulers run background work: one
 * shortens each phone's remaining time every 60 s and is ended by hiding or stopping the fragment,
 * and the other polls every 20 s while the reboot dialog is up.
 */
package com.elvevan.telribex.ui.phone;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.BooksRecordRespBean;
import com.elvevan.telribex.ui.adapter.ViewPagerTwoAdapter;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.pay.PayActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.widget.ChangeNameDialog;
import com.elvevan.telribex.widget.ConfirmDialog;
import com.elvevan.telribex.widget.ConfirmDialogNoTitle;
import com.elvevan.telribex.widget.DeviceAdminDialog;
import com.elvevan.telribex.widget.DeviceBottomDialog;
import com.elvevan.telribex.widget.OnlyConfirmDialogNoTitle;
import com.elvevan.telribex.widget.OnlyConfirmDialogWithTitle;
import com.elvevan.telribex.widget.ProgressDialog;
import com.elvevan.telribex.widget.RebootingProgressDialog;
import com.elvevan.telribex.widget.UpdateDialog;

import app.net.params.KeyValueHolder;
import app.di.base.AppState;
import app.di.base.CommonUtils;
import app.di.base.DateUtils;
import app.di.base.DeviceManager;
import app.di.base.EmulatorCheckTask;
import app.di.base.PageRouter;
import app.di.base.PermissionConstants;
import app.di.base.PreferenceHelper;
import app.di.base.StatusBarUtils;
import app.devices.list.PhoneCancelListener;
import app.devices.list.PhoneExitCallback;
import app.devices.list.PhoneItemMenuListener;
import app.devices.list.PhoneListRefresher;
import app.devices.list.PhonePageChangeCallback;
import app.devices.list.PhonePresenter;
import app.devices.list.PhoneTabSelectListener;
import app.devices.list.PhoneView;

import app.prefs.AppUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneFragment extends BaseFragment implements PhoneView {

    public ViewPager2 viewPager2;
    public ConstraintLayout mClEmpty;
    public TextView mTryGuideTv;

    public LinearLayout dotsContainer;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Dialogs are created in initViews or on first use and then reused; several listeners below
     * null their own field, so the next call builds a fresh dialog with fresh captured values.
     */
    public UpdateDialog updateDialog;
    public ProgressDialog progressDialog;
    public DeviceBottomDialog bottomDialog;
    public DeviceAdminDialog adminDialog;
    public OnlyConfirmDialogWithTitle firstPlayDialog;
    public OnlyConfirmDialogWithTitle titleDialog;
    public OnlyConfirmDialogNoTitle messageDialog;
    public ConfirmDialog confirmDialog;
    public ConfirmDialog resetDialog;
    public ConfirmDialogNoTitle noTitleDialog;
    public ChangeNameDialog changeNameDialog;
    public RebootingProgressDialog rebootingDialog;

    public ViewPagerTwoAdapter pagerAdapter;

    /**
     * One indicator per phone, rebuilt on each non-empty showPhones call; only the entry at
     * currentIndex gets the selected background.
     */
    public ImageView[] dots;

    /**
     * Index of the selected phone page. Rename, resolution, reset and the rename dialog read the
     * phone at this index, and showPhones clamps it into range.
     */
    public int currentIndex = 0;
    /**
     * Filled in initViews with one id per typed-array entry; an entry without a resource gives 0.
     */
    public int[] resourceIds;


    /**
     * Written by showUpgrade; when true, the update dialog's which == 2 button ends the process
     * instead of only returning false.
     */
    public boolean forceUpdate;

    /**
     * True from the moment showPhoneName shows the reboot dialog until hideProgress, so repeated
     * showPhoneName calls neither re-show the dialog nor start a second poller.
     */
    public boolean rebooting = false;
    //云主机集合
    public List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phoneList = new ArrayList<>();
    public RelativeLayout rlTopTips;
    public ConfirmDialog permissionDialog;
    /**
     * Collects, for request code 100 only, the permissions the user refused; cleared at the start
     * of each result.
     */
    public final List<String> deniedPermissions = new ArrayList<>();
    public boolean permissionGranted;

    /**
     * Hands the back press to the presenter (a second press within 1.5 s exits) and returns true,
     * so the back press is consumed here.
     */
    @Override
    public boolean handleBackPressed() {
        presenter.handleBackPress();
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131493129;
    }

    /**
     * Returns false, leaving every key-up event unhandled by this fragment.
     */
    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Inject
    public PhoneFragment() {
    }

    @Inject
    public PhonePresenter presenter;
    @Inject
    public MainActivity activity;
    @Inject
    public PreferenceHelper prefs;

    /**
     * Countdown scheduler. It is null when not running, and startScanning uses that null as its
     * guard, so stopScanning must reset it after shutdown.
     */
    public ScheduledExecutorService scanExecutor;

    /**
     * Reboot poller, created in showPhoneName and ended by stopRebootScanning.
     */
    public ScheduledExecutorService rebootExecutor;

    /**
     * Returns the fragment's bottom menu, which stays null until initViews has run.
     */
    public static DeviceBottomDialog getBottomDialog(PhoneFragment fragment) {
        return fragment.bottomDialog;
    }

    @Override
    public void lazyLoad() {
        StatusBarUtils.setStatusBarIconMode(activity, false);
        presenter.startPolling();
        presenter.deletePhone(currentIndex);
        // Despite its name, showEmpty only dismisses a progress dialog that is still showing.
        showEmpty();
        startScanning();
        presenter.executeCommand(getString(2131689997), new String[]{getString(2131689997)});
    }

    public final void startScanning() {

        // Only one countdown may run; without this guard each call would add an executor, and the
        // remaining time would drop by 60 s per executor each minute.
        if (scanExecutor != null) {
            return;
        }
        scanExecutor = Executors.newSingleThreadScheduledExecutor();
        if (scanExecutor != null) {
            // The first tick comes after 60 s and the rest every 60 s, matching the 60 000 ms that
            // refreshRemainingTime subtracts.
            scanExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // The tick fires on the executor thread, so the update is posted to the UI
                    // thread, where the pager adapter is rebound.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshRemainingTime();
                        }
                    });
                }
            }, 60, 60, TimeUnit.SECONDS);
        }
    }

    /**
     * 停止扫描
     */
    public void stopScanning() {
        Log.i("jdoe", "endExecutorScan");
        if (scanExecutor != null) {
            scanExecutor.shutdownNow();
        }
        // Nulling the field after shutdownNow lets startScanning create a new executor later.
        scanExecutor = null;
    }

    /**
     * 停止扫描
     */
    public void stopRebootScanning() {
        LogUtils.log(LogUtils.I, LogUtils.getConfig().getGlobalTag(), new Object[]{"endRebootingExecutorScan"});
        if (rebootExecutor != null) {
            rebootExecutor.shutdownNow();
        }
        // Nulled so that the next showPhoneName can start a new poller.
        rebootExecutor = null;
    }


    /**
     * Subtracts one minute from each phone's expireTime2, once per countdown tick; for example, 3
     * 600 000 ms becomes 3 540 000 ms after the first tick. The same bean objects are changed in
     * place, and because showPhones stores the caller's list, the caller's beans change too.
     */
    public void refreshRemainingTime() {
        List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phones = new ArrayList<>();
        for (BooksRecordRespBean.DataBean.PhoneInstanceListBean phone : phoneList) {
            phone.setExpireTime2(phone.getExpireTime2() - 60 * 1000L);
            phones.add(phone);
        }
        // Clearing and re-adding the same beans keeps the phoneList object itself, so the adapter
        // is handed the same list reference again.
        phoneList.clear();
        phoneList.addAll(phones);
        pagerAdapter.setPhones(phoneList);
    }

    /**
     * Built once with a listener that logs a command and closes the dialog; later calls only show
     * it again.
     */
    public void showTitleDialog() {
        if (titleDialog == null) {
            titleDialog = new OnlyConfirmDialogWithTitle(activity);
            titleDialog.clickListener = (dialog, view, which, object) -> {
                presenter.executeCommand(getString(2131689625), new String[]{""});
                titleDialog.dismiss();
                return false;
            };
        }
        titleDialog.show();
    }

    /**
     * Checks each entry of PermissionConstants.PERMISSIONS. When all are held, it sets
     * permissionGranted and goes on to startPlay. Otherwise it requests the whole set with request
     * code 100, which onRequestPermissionsResult matches. When a location permission is among the
     * missing ones, a one-time explanation dialog comes first. In the not-granted branch startPlay
     * is not called here.
     */
    public final void checkPermissionsAndPlay(int idx, String devName) {
        ArrayList<String> notGranted = new ArrayList<>();
        boolean allGranted = true;
        for (int i = 0; i < PermissionConstants.PERMISSIONS.length; i++) {
            if (ContextCompat.checkSelfPermission(TelriBexApplication.context, PermissionConstants.PERMISSIONS
                    [i]) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(PermissionConstants.PERMISSIONS[i]);
                allGranted = false;
            }
        }
        if (!allGranted) {
            // Missing permissions that include no location permission are requested straight away,
            // with no explanation.
            if (!(notGranted.contains("android" + "" + "" + "" +
                    ".permission.ACCESS_COARSE_LOCATION")
                    || notGranted.contains("android" + "" + "" + "" +
                    ".permission.ACCESS_FINE_LOCATION"))) {
                requestPermissions(PermissionConstants.PERMISSIONS, 100);
            } else {
                // The preference records that the explanation was already accepted, so the dialog
                // keeps appearing until the user confirms it once.
                if (prefs.getBoolean("had_read_enter_cloud_phone_permission_remind", false)) {
                    requestPermissions(PermissionConstants.PERMISSIONS, 100);
                } else {
                    OnlyConfirmDialogWithTitle remindDialog = new OnlyConfirmDialogWithTitle(activity);
                    remindDialog.setMessage(2131689882);
                    remindDialog.title = getString(2131689961);
                    if (remindDialog.mTvTitle != null) {
                        remindDialog.mTvTitle.setText(remindDialog.title);
                    }
                    remindDialog.setCancelable(false);
                    remindDialog.clickListener = (dialog12, view, which, object) -> {
                        // Only which == 3 stores the flag and requests the permissions; any other
                        // button just closes the dialog, so nothing is requested.
                        if (which == 3) {
                            prefs.putBoolean("had_read_enter_cloud_phone_permission_remind", true);
                            requestPermissions(PermissionConstants.PERMISSIONS, 100);
                        }
                        remindDialog.dismiss();
                        return true;
                    };
                    remindDialog.show();
                }

            }
        } else {
            permissionGranted = true;
            startPlay(idx, devName);
        }
    }

    /**
     * Despite the name, this only toggles the top tips bar: enabled hides it, disabled shows it.
     * First its top margin is set to the status bar height, and layout params without margins are
     * wrapped in MarginLayoutParams so the margin can be set.
     */
    @Override
    public void setRefreshEnabled(boolean enabled) {

        ViewGroup.LayoutParams layoutParams = rlTopTips.getLayoutParams();
        ViewGroup.MarginLayoutParams margin;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            margin = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            margin = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        margin.setMargins(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0);
        rlTopTips.setLayoutParams(margin);

        rlTopTips.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Passes two gates. On first use, when not_first_play_cloud_phone is unset, a notice is shown;
     * its button sets the preference and calls startPlay again, which then takes the else branch.
     * After that, a phone whose lockStatus is 1 gets the admin dialog, and any other phone goes
     * straight to saveDeviceName under a progress message. idx must be a valid index into
     * phoneList.
     */
    public final void startPlay(final int idx, String message) {

        PreferenceHelper preferences = new PreferenceHelper(activity);
        boolean enterFirst = preferences.getBoolean("not_first_play_cloud_phone");

        if (!enterFirst) {
            // The notice and its listener are built once, so the listener keeps the idx and
            // message of the call that built it.
            if (firstPlayDialog == null) {
                firstPlayDialog = new OnlyConfirmDialogWithTitle(activity);
                firstPlayDialog.setCancelable(false);
                firstPlayDialog.setTitle(2131690121);
                firstPlayDialog.setMessage(2131689755);
                firstPlayDialog.clickListener = (dialog1, view, which, object) -> {
                    presenter.executeCommand("第一次使用云手机", new String[]{""});
                    firstPlayDialog.dismiss();
                    PreferenceHelper prefs = new PreferenceHelper(activity);
                    prefs.putBoolean("not_first_play_cloud_phone", true);
                    startPlay(idx, message);
                    return false;
                };
            }
            firstPlayDialog.show();
        } else {
            boolean locked = phoneList.get(idx).getLockStatus() == 1;
            if (locked) {
                adminDialog = new DeviceAdminDialog(activity);
                adminDialog.setCancelable(false);
                // PhoneItemMenuListener is given this fragment and idx, so the admin dialog's
                // buttons act on the same phone.
                adminDialog.clickListener = new PhoneItemMenuListener(this, idx);
                adminDialog.show();
                // Posted with a 200 ms delay on the activity's decor view, so the focus request
                // runs after show() has returned.
                activity.getWindow().getDecorView().postDelayed(() -> adminDialog.focusAndShowInput(), 200);
            } else {
                showMessageRes(2131690140);
                presenter.saveDeviceName(message);
            }
        }
    }

    /**
     * firstBuy goes out as the FirstBuy extra; only a renewal, with firstBuy false, also carries
     * an EndTime extra.
     */
    public final void openPayPage(boolean firstBuy) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("FirstBuy", firstBuy);
        if (!firstBuy) {
            intent.putExtra("EndTime", "2028年11月5号");
        }
        startActivity(intent);

    }

    @Override
    public void initViews() {
        mSwipeRefreshLayout.setColorSchemeResources(2131099699,
                2131099703);
        // The pull needed to trigger a refresh is 1.5 times the spinner's end offset; for example,
        // an offset of 64 px gives 96 px, with any fraction dropped by the int cast.
        mSwipeRefreshLayout.setDistanceToTriggerSync((int) (mSwipeRefreshLayout.getProgressViewEndOffset() * 1.5f));
        // A pull-to-refresh asks the presenter to reload through deletePhone with the selected
        // index, the same call that lazyLoad and setLoading(true) make.
        mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.deletePhone(currentIndex));
        progressDialog = new ProgressDialog(activity);
        bottomDialog = new DeviceBottomDialog(activity);
        bottomDialog.getWindow().addFlags(Integer.MIN_VALUE);
        bottomDialog.getWindow().getDecorView().setSystemUiVisibility(1296);

        // which picks the action, and object[0] carries the phone's index as an Integer: 5 opens
        // details, 7 renames, 8 removes, 9 changes resolution and 10 asks to reset, while other
        // values do nothing. Rename and resolution read the phone at currentIndex rather than at
        // idx.
        bottomDialog.clickListener = (dialog, view, which, object) -> {
            int idx = (Integer) object[0];
            switch (which) {
                case 5:
                    presenter.openPhoneDetail(idx);
                    break;
                case 7:
                    showRenameDialog(activity.getString(2131689599), activity.getString(2131689602),
                            phoneList.get(currentIndex).getPhoneName());
                    break;
                case 8:
                    presenter.removePhoneAt(idx);
                    break;
                case 9:
                    presenter.changeResolution(phoneList.get(currentIndex).getPhoneId(), 3, which);
                    break;
                case 10:
                    showResetDialog(idx);
                    break;
                default:
                    break;
            }
            return false;
        };

        // Each typed-array entry is read as a resource id, with 0 when it has none; recycle() must
        // follow, as the Android TypedArray contract requires after reading.
        TypedArray array = activity.getResources().obtainTypedArray(2130903044);
        final int length = array.length();
        resourceIds = new int[length];
        for (int i = 0; i < resourceIds.length; i++)
            resourceIds[i] = array.getResourceId(i, 0);

        array.recycle();

        updateDialog = new UpdateDialog(activity);
        updateDialog.setCancelable(false);
        // which == 3 starts the update and returns true. which == 2 exits the whole process only
        // when the last showUpgrade marked the update as forced; otherwise it returns false, as
        // every other button does.
        updateDialog.clickListener = (dialog, view, which, object) -> {

            if (which == 3) {
                presenter.updateVersion();
                return true;
            } else if (which == 2) {
                if (forceUpdate) {
                    System.exit(0);
                    return true;
                }
            }
            return false;
        };

        // The adapter starts with the same list object as phoneList; showPhones later replaces the
        // field and hands over the new list through setPhones.
        pagerAdapter = new ViewPagerTwoAdapter(activity, phoneList);
        pagerAdapter.setListener(new PhoneTabSelectListener(this));
        viewPager2.setAdapter(pagerAdapter);
        viewPager2.registerOnPageChangeCallback(new PhonePageChangeCallback(this));

        permissionDialog = new ConfirmDialog(activity);
        // The dialog closes on any button: which == 3 opens the app's system settings, and which
        // == 2 records that permission is not granted.
        permissionDialog.clickListener = (dialog, view, which, object) -> {
            permissionDialog.dismiss();
            if (which == 3) {
                AppUtils.openAppSettings();
            } else if (which == 2) {
                permissionGranted = false;

            }
            return true;
        };

        // The view is attached before the load requests are sent, so the presenter has this view
        // to call when its answers arrive.
        presenter.attachView(this);
        presenter.requestLoad();
        presenter.requestPhone(CommonUtils.getVersionName(activity));

        // Flags are set on the shared DeviceManager before the emulator check starts. The check
        // runs on its own thread, off the UI thread, and is handed a PhoneExitCallback bound to
        // this fragment.
        DeviceManager manager = DeviceManager.getInstance(activity);
        manager.canEnable = true;
        manager.forceCheckEnable = false;
        PhoneExitCallback exit = new PhoneExitCallback(this);
        new Thread(new EmulatorCheckTask(manager, exit)).start();
        // Registered here and unregistered in onDestroy; in between, onStringEvent receives
        // KeyValueHolder events.
        EventBus.getDefault().register(this);

    }


    @Override
    public void showEmpty() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }


    /**
     * Stores the given list itself as phoneList, with no copy, so phones must not be null. An
     * empty list shows the empty layout, hides the pager and dots, and stops the countdown.
     * Nothing here restarts the countdown for a later non-empty list.
     */
    @Override
    public void showPhones(List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phones) {

        if (phones.size() == 0) {
            mClEmpty.setVisibility(View.VISIBLE);
            viewPager2.setVisibility(View.GONE);
            stopScanning();
        } else {
            mClEmpty.setVisibility(View.GONE);
            viewPager2.setVisibility(View.VISIBLE);
            BooksRecordRespBean.DataBean.PhoneInstanceListBean phoneInstanceListBean = new BooksRecordRespBean.DataBean.PhoneInstanceListBean();
        }

        this.phoneList = phones;

        pagerAdapter.setPhones(phoneList);

        int length = phones.size();
        // Dots are rebuilt from scratch each time: the old ones are removed, and one ImageView per
        // phone is added with 4 px side margins and the unselected background.
        dotsContainer.removeAllViews();
        if (length == 0) {
            dotsContainer.setVisibility(View.GONE);
        } else {
            dots = new ImageView[length];
            for (int i = 0; i < length; i++) {
                ImageView imageView = new ImageView(activity);
                dots[i] = imageView;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                lp.rightMargin = 4;
                lp.leftMargin = 4;
                imageView.setBackgroundResource(2131230829);
                dotsContainer.setVisibility(View.VISIBLE);
                dotsContainer.setBackgroundResource(2131099694);
                dotsContainer.addView(imageView, lp);
            }

            // With one item the index is forced to 0. Otherwise currentIndex is clamped below
            // length, so dots[currentIndex] stays in range.
            if (length == 1)
                currentIndex = 0;
            else if (currentIndex >= length)
                currentIndex = length - 1;
            // For example, 3 phones with currentIndex 5 give index 2, whose dot then gets the
            // selected background.
            dots[currentIndex].setBackgroundResource(2131230830);
        }
    }

    /**
     * Copies the phone at idx into the bottom menu before it is shown; idx must be in range. Each
     * dialog field is always assigned, but its view is updated only when both the value and the
     * view are non-null. The phone counts as stopped when the time left until expiry formats to
     * one particular string resource, and that choice sets the status text and color.
     */
    public static void bindDeviceInfo(PhoneFragment instance, int idx) {
        String name = instance.phoneList.get(idx).getPhoneName();
        int rootPermission = instance.phoneList.get(idx).getRootStatus();
        long currentTime = DateUtils.currentTimeMillis();
        // Expiry is initTime plus the expireTime span; for example, initTime 1 000 000 and
        // expireTime 86 400 000 give 87 400 000.
        long expire = instance.phoneList.get(idx).getInitTime() + instance.phoneList.get(idx).getExpireTime();
        long startTime = instance.phoneList.get(idx).getInitTime();
        java.text.NumberFormat format = java.text.NumberFormat.getInstance();
        format.setMaximumFractionDigits(2);
        int cpuInfo = instance.phoneList.get(idx).getCpu();
        int ram = instance.phoneList.get(idx).getMemory();
        String resolution = instance.phoneList.get(idx).getResolution();
        String phoneId = instance.phoneList.get(idx).getPhoneId();

        DeviceBottomDialog dialog = instance.bottomDialog;
        dialog.deviceName = name;
        if (dialog.deviceName != null && dialog.mDeviceName != null) {
            dialog.mDeviceName.setText(dialog.deviceName);
        }

        // leftDays only ever holds 0 or 2 and serves purely as the stopped-or-running flag below.
        int leftDays = 0;
        if (DateUtils.formatTimeDifference(currentTime, expire).equals(instance.getString(2131689735))) {
            leftDays = 0;
        } else {
            leftDays = 2;
        }
        // With a non-empty map, a phone id that is missing from it passes null to setLeftTime,
        // since Map.get returns null for an absent key.
        if (AppState.phoneTimeMap != null && AppState.phoneTimeMap.size() > 0) {
            // map非空时从map中取剩余时间，否则按到期时间计算
            instance.bottomDialog.setLeftTime(AppState.phoneTimeMap.get(phoneId));
        } else {
            instance.bottomDialog.setLeftTime(DateUtils.formatTimeDifference(currentTime, expire));
        }
        dialog = instance.bottomDialog;
        dialog.cpuInfo = "" + cpuInfo;
        if (dialog.cpuInfo != null && dialog.mCpuValueTv != null) {
            dialog.mCpuValueTv.setText(dialog.context.getString(2131689662, dialog.cpuInfo));
        }
        dialog.ramInfo = ram + "G";
        if (dialog.ramInfo != null && dialog.mRamValueTv != null) {
            dialog.mRamValueTv.setText(dialog.ramInfo);
        }
        dialog.resolution = resolution;
        if (dialog.resolution != null && dialog.mResolutionTv != null) {
            dialog.mResolutionTv.setText(dialog.resolution);
        }
        dialog.deviceIndex = idx;
        String status;
        if (leftDays == 0) {
            status = "·已停止";
        } else {
            status = "·运行中";
        }
        dialog.status = status;
        if (dialog.status != null && dialog.mTxtStatus != null) {
            if (leftDays == 0) {
                dialog.mTxtStatus.setTextColor(dialog.context.getResources().getColor(2131099951));
            } else {
                dialog.mTxtStatus.setTextColor(dialog.context.getResources().getColor(2131099950));
            }
            dialog.mTxtStatus.setText(dialog.status);
        }
        dialog.deviceId = phoneId;
        if (dialog.deviceId != null && dialog.mPhoneIDTv != null) {
            dialog.mPhoneIDTv.setText(phoneId);
        }
        // Only rootStatus 1 makes the menu items selectable; 0 or any other value turns selection
        // off.
        if (rootPermission != 1) {
            instance.bottomDialog.setSelectable(false);
        } else {
            instance.bottomDialog.setSelectable(true);
        }
    }


    /**
     * Handles taps on the empty-state and top-tips views. Both trial buttons go to login while
     * presenter.isUploading() is false and to TryPlayActivity otherwise, and they log their
     * command either way. The VIP button shows the title dialog, and closing the tips bar calls
     * setRefreshing(true) and hides the bar. Other ids do nothing.
     */
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_try_now:
                if (!presenter.isUploading()) {
                    onLoginExpired();
                } else {
                    startActivity(new Intent(activity, TryPlayActivity.class));
                }
                presenter.executeCommand(getString(2131689620), new String[]{""});
                break;
            case R.id.tv_to_vip:
                showTitleDialog();
                presenter.executeCommand(getString(2131689624), new String[]{""});
                break;
            case R.id.tv_try_look:
                if (!presenter.isUploading()) {
                    onLoginExpired();
                } else {
                    startActivity(new Intent(activity, TryPlayActivity.class));
                }
                presenter.executeCommand(getString(2131689621), new String[]{""});
                break;
            case R.id.iv_close_top:
                presenter.setRefreshing(true);
                rlTopTips.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Also reached from the trial and buy buttons whenever presenter.isUploading() is false.
     */
    @Override
    public void onLoginExpired() {
        startActivity(new Intent(activity, LoginActivity.class));

    }

    /**
     * Dismisses the progress dialog a request put up.
     */
    @Override
    public void dismissDialog() {
        showEmpty();
    }

    /**
     * Ends the reboot wait: it clears rebooting so that the next showPhoneName can show the dialog
     * again, dismisses the dialog and stops the 20 s poller.
     */
    @Override
    public void hideProgress() {
        LogUtils.d(new Object[]{"showRebootIngSuccess----"});
        rebooting = false;
        if (rebootingDialog != null && rebootingDialog.isShowing()) {
            rebootingDialog.dismiss();
        }
        stopRebootScanning();
    }

    /**
     * Despite its name, this shows the reboot progress dialog with message and starts polling.
     * While rebooting is true, further calls are ignored entirely, so the message does not change
     * until hideProgress runs.
     */
    @Override
    public void showPhoneName(String message) {
        LogUtils.d(new Object[]{"showRebootIngDialog----" + message});
        if (!rebooting) {
            if (rebootingDialog == null) {
                rebootingDialog = new RebootingProgressDialog(activity);
                // The dialog and its PhoneCancelListener are built once and reused for later
                // reboots.
                rebootingDialog.clickListener = new PhoneCancelListener(this);
            }

            rebootingDialog.message = message;
            if (rebootingDialog.message != null && rebootingDialog.mTxtMessage != null) {
                rebootingDialog.mTxtMessage.setText(rebootingDialog.message);
            }
            rebootingDialog.show();

            // PhoneListRefresher runs at once and then every 20 s on the executor thread, until
            // stopRebootScanning shuts it down.
            if (rebootExecutor == null) {
                rebootExecutor = Executors.newSingleThreadScheduledExecutor();
                if (rebootExecutor != null) {
                    PhoneListRefresher refresher = new PhoneListRefresher(this);
                    rebootExecutor.scheduleAtFixedRate(refresher,
                            0, 20, TimeUnit.SECONDS);
                }
            }
            rebooting = true;
        }
    }

    /**
     * Resets the code input for another attempt: it clears the field when its EditText exists and
     * refocuses it 200 ms later. It does nothing until startPlay has created adminDialog.
     */
    @Override
    public void showStatus(String accessKey) {
        if (adminDialog == null)
            return;

        if (adminDialog.mMessageCodeEt.getEditText() != null) {
            adminDialog.mMessageCodeEt.clear();
        }
        activity.getWindow().getDecorView().postDelayed(() ->
                adminDialog.focusAndShowInput(), 200);
    }

    /**
     * Closes the admin dialog, hiding the soft keyboard first through the input's window token. It
     * then goes on as startPlay does for an unlocked phone: a progress message, then
     * saveDeviceName with deviceId.
     */
    @Override
    public void showCode(String deviceId) {
        if (adminDialog != null && adminDialog.isShowing()) {
            if (adminDialog.mMessageCodeEt.getEditText() != null) {
                InputMethodManager imm = (InputMethodManager) adminDialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(adminDialog.mMessageCodeEt.getEditText().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            adminDialog.dismiss();
        }
        showMessageRes(2131690140);
        presenter.saveDeviceName(deviceId);
    }

    /**
     * params fill the format placeholders of the string resource.
     */
    @Override
    public void showFormattedMessage(int resId, Object... params) {
        Toast.makeText(activity, getString(resId, params), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reuses the single progressDialog from initViews and replaces its message, so initViews must
     * already have run.
     */
    @Override
    public void showMessageRes(int resId) {
        progressDialog.setMessage(getString(resId));
        progressDialog.show();
    }

    /**
     * Mirrors the loading state on the swipe spinner; turning it on also asks the presenter to
     * reload through deletePhone with the selected index.
     */
    @Override
    public void setLoading(boolean loading) {
        mSwipeRefreshLayout.setRefreshing(loading);
        if (loading) {
            presenter.deletePhone(currentIndex);
        }

    }

    /**
     * Built on the first call, with that call's message and a confirm button that only closes it,
     * and then reused as built.
     */
    @Override
    public void showNotice(String message) {
        if (messageDialog == null) {
            messageDialog = new OnlyConfirmDialogNoTitle(activity);
            messageDialog.message = message;
            if (messageDialog.message != null && messageDialog.mTxtMessage != null) {
                messageDialog.mTxtMessage.setText(messageDialog.message);
            }
            messageDialog.confirmText = getString(2131689572);
            if (messageDialog.confirmText != null && messageDialog.mBtnConfirm != null) {
                messageDialog.mBtnConfirm.setText(messageDialog.confirmText);
            }
            messageDialog.clickListener = (dialog, view, which, object) -> {
                messageDialog.dismiss();
                return false;
            };
        }
        messageDialog.show();
    }

    /**
     * Asks whether to start or stop the phone at idx. started picks the confirm text, and which ==
     * 3 calls setPhoneState(idx, !started), so a started phone is sent false. Any button press
     * nulls confirmDialog, so the next call builds a new dialog with its own idx and texts. A call
     * made while the dialog is still set reuses it unchanged.
     */
    @Override
    public void showDialog(final int idx, final boolean started, String msg, String content) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(activity);
            confirmDialog.cancelText = activity.getString(2131690093);
            if (confirmDialog.cancelText != null && confirmDialog.mBtnCancel != null) {
                confirmDialog.mBtnCancel.setText(confirmDialog.cancelText);
            }
            confirmDialog.confirmText = started ? getString(2131689691) :
                    getString(2131689710);
            if (confirmDialog.confirmText != null && confirmDialog.mBtnConfirm != null) {
                confirmDialog.mBtnConfirm.setText(confirmDialog.confirmText);
            }
            confirmDialog.message = content;
            if (confirmDialog.message != null && confirmDialog.mTxtMessage != null) {
                confirmDialog.mTxtMessage.setText(confirmDialog.message);
            }
            confirmDialog.title = msg;
            if (confirmDialog.title != null && confirmDialog.mTxtTitle != null) {
                confirmDialog.mTxtTitle.setText(confirmDialog.title);
            }
            confirmDialog.clickListener = (dialog, view, which, object) -> {
                if (which == 3) {
                    presenter.setPhoneState(idx, !started);
                }
                confirmDialog = null;
                return false;
            };
        }
        confirmDialog.show();
    }

    /**
     * Shares noTitleDialog with showRenamed: whichever call builds it sets the texts and the
     * listener, and any button press nulls it. Here every button, whatever its which, reaches
     * changeResolution(devName, which, 5).
     */
    @Override
    public void showConfirm(String devName, String phoneId, String msg) {
        if (noTitleDialog == null) {
            noTitleDialog = new ConfirmDialogNoTitle(activity);
            noTitleDialog.cancelText = activity.getString(2131690093);
            if (noTitleDialog.cancelText != null && noTitleDialog.mBtnCancel != null) {
                noTitleDialog.mBtnCancel.setText(noTitleDialog.cancelText);
            }
            noTitleDialog.confirmText = activity.getString(2131690094);
            if (noTitleDialog.confirmText != null && noTitleDialog.mBtnConfirm != null) {
                noTitleDialog.mBtnConfirm.setText(noTitleDialog.confirmText);
            }
            noTitleDialog.message = msg;
            if (noTitleDialog.message != null && noTitleDialog.mTxtMessage != null) {
                noTitleDialog.mTxtMessage.setText(noTitleDialog.message);
            }
            noTitleDialog.confirmColor = activity.getColor(2131099810);
            noTitleDialog.messageColor = activity.getColor(2131100001);
            noTitleDialog.clickListener = (dialog, view, which, object) -> {
                presenter.changeResolution(devName, which, 5);
                noTitleDialog = null;
                return false;
            };
        }
        noTitleDialog.show();
    }

    /**
     * Confirms a reset: which == 3 calls setPhoneEnabled with position and whether the selected
     * phone's rootStatus is non-zero. The field is nulled on any press, so the next call captures
     * its own position.
     */
    public void showResetDialog(int position) {
        if (resetDialog == null) {
            resetDialog = new ConfirmDialog(activity);
            resetDialog.cancelText = activity.getString(2131690093);
            if (resetDialog.cancelText != null && resetDialog.mBtnCancel != null) {
                resetDialog.mBtnCancel.setText(resetDialog.cancelText);
            }
            resetDialog.confirmText = getString(2131690094);
            if (resetDialog.confirmText != null && resetDialog.mBtnConfirm != null) {
                resetDialog.mBtnConfirm.setText(resetDialog.confirmText);
            }
            resetDialog.title = getString(2131690054);
            if (resetDialog.title != null && resetDialog.mTxtTitle != null) {
                resetDialog.mTxtTitle.setText(resetDialog.title);
            }
            resetDialog.message = getString(2131689633);
            if (resetDialog.message != null && resetDialog.mTxtMessage != null) {
                resetDialog.mTxtMessage.setText(resetDialog.message);
            }
            resetDialog.clickListener = (dialog, view, which, object) -> {
                if (which == 3) {
                    presenter.setPhoneEnabled(position, phoneList.get(currentIndex).getRootStatus() != 0);
                }
                resetDialog = null;
                return false;
            };
        }
        resetDialog.show();
    }

    /**
     * which == 2 only dismisses, and any other button sends changeResolution(devName, which, 8).
     * Like showConfirm, it builds the shared noTitleDialog only when that is null.
     */
    @Override
    public void showRenamed(String devName, String msg, String alias) {
        if (noTitleDialog == null) {
            noTitleDialog = new ConfirmDialogNoTitle(activity);
            noTitleDialog.message = msg;
            if (noTitleDialog.message != null && noTitleDialog.mTxtMessage != null) {
                noTitleDialog.mTxtMessage.setText(noTitleDialog.message);
            }
            noTitleDialog.cancelText = activity.getString(2131690093);
            if (noTitleDialog.cancelText != null && noTitleDialog.mBtnCancel != null) {
                noTitleDialog.mBtnCancel.setText(noTitleDialog.cancelText);
            }
            noTitleDialog.confirmText = activity.getString(2131690094);
            if (noTitleDialog.confirmText != null && noTitleDialog.mBtnConfirm != null) {
                noTitleDialog.mBtnConfirm.setText(noTitleDialog.confirmText);
            }
            noTitleDialog.confirmColor = activity.getColor(2131099807);
            noTitleDialog.messageColor = activity.getColor(2131100001);
            noTitleDialog.clickListener = (dialog, view, which, object) -> {
                if (which == 2) {
                    noTitleDialog.dismiss();
                } else {
                    presenter.changeResolution(devName, which, 8);
                }
                noTitleDialog = null;
                return false;
            };
        }
        noTitleDialog.show();
    }

    /**
     * Title, hint and listener are fixed when the dialog is first built, while the default name is
     * refreshed on every call. On any button other than 2, object[0] holds the entered text, which
     * is sent with the selected phone's index and id.
     */
    public void showRenameDialog(String title, String hint, String defaultLabel) {
        if (changeNameDialog == null) {
            changeNameDialog = new ChangeNameDialog(activity);
            changeNameDialog.title = title;
            if (changeNameDialog.title != null && changeNameDialog.mTxtTitle != null) {
                changeNameDialog.mTxtTitle.setText(changeNameDialog.title);
            }
            changeNameDialog.message = hint;
            if (changeNameDialog.message != null && changeNameDialog.mTxtMessage != null) {
                changeNameDialog.mTxtMessage.setText(changeNameDialog.message);
            }
            changeNameDialog.clickListener = (dialog, view, which, object) -> {
                if (which == 2) {
                    changeNameDialog.dismiss();
                } else {
                    String newVal = (String) object[0];
                    presenter.sendCommand(currentIndex, phoneList.get(currentIndex).getPhoneId(), newVal);
                }
                noTitleDialog = null;
                return false;
            };
        }
        changeNameDialog.defaultName = defaultLabel;
        // A non-empty default fills the input, focuses it and puts the cursor after the last
        // character; a six-letter name, for example, gives selection 6. An empty or null label
        // leaves the input as it was.
        if (!TextUtils.isEmpty(defaultLabel)) {
            if (changeNameDialog.mEdChangeName != null) {
                changeNameDialog.mEdChangeName.setText(defaultLabel);
                changeNameDialog.mEdChangeName.requestFocus();
                changeNameDialog.mEdChangeName.setSelection(defaultLabel.length());
            }
        }
        changeNameDialog.show();
    }

    /**
     * forceUpdate is stored even when show is false, so it governs the next press on the update
     * dialog. The dialog work goes through runOnUiThread, so this method can be called from any
     * thread.
     */
    @Override
    public void showUpgrade(boolean show, String updateContent, boolean forceUpgrade) {
        forceUpdate = forceUpgrade;
        if (show) {
            activity.runOnUiThread(() -> {
                updateDialog.message = updateContent;
                if (updateDialog.message != null && updateDialog.mTxtMessage != null) {
                    updateDialog.mTxtMessage.setText(updateDialog.message);
                }
                updateDialog.show();
            });
        }
    }

    /**
     * The presenter is told first, with only the request and result codes; data is passed on to
     * the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.scrollToPage(requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only request code 100, which checkPermissionsAndPlay uses, is handled. Any refused
     * permission brings up the settings prompt built in initViews; when none was refused,
     * permissionGranted is set. For example, results of granted, denied, granted leave one entry
     * in deniedPermissions and show the prompt. grantResults is read at each index of permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            deniedPermissions.clear();
            for (int i = 0; i < permissions.length; i++) {
                int grantResult = grantResults[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (deniedPermissions != null && deniedPermissions.size() > 0) {
                permissionDialog.setTitle(2131689961);
                permissionDialog.setMessage(2131689878);
                permissionDialog.setConfirmText(2131690108);
                permissionDialog.setCancelText(2131689592);
                permissionDialog.setCancelable(false);
                permissionDialog.show();

            } else {//所有权限都允许
                permissionGranted = true;
            }
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reports through the update dialog's confirm button: text replaces its label, and
     * enableConfirm decides whether it can be pressed.
     */
    @Override
    public void showLoading(String text, boolean enableConfirm) {
        updateDialog.mBtnConfirm.setEnabled(enableConfirm);
        updateDialog.mBtnConfirm.setText(text);
    }

    /**
     * Dismisses the progress dialog, detaches the view from the presenter, stops the reboot poller
     * and unregisters from EventBus. The countdown is stopped in onStop, which the Android
     * lifecycle runs before onDestroy.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        presenter.detachView();
        stopRebootScanning();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hiding stops presenter polling and the countdown and clears the PageRouter. Showing again
     * restarts only the countdown and dismisses any progress dialog.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            presenter.stopPolling();
            stopScanning();
            PageRouter.getInstance().clear();
        } else {
            startScanning();
            showEmpty();
        }
    }

    /**
     * Stopping also ends the countdown; startScanning in lazyLoad or onHiddenChanged(false) starts
     * it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopScanning();
        PageRouter.getInstance().clear();
    }

    /**
     * Any KeyValueHolder event posted to EventBus redraws all pages on the main thread; the
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(KeyValueHolder messageEvent) {
        pagerAdapter.notifyDataSetChanged();
    }


    /**
     * Holder for a phone page. fragment must be set before a click arrives, because handleClick
     * reaches the bottom menu through it; the four view fields are filled by its _ViewBinding.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public PhoneFragment fragment;

        public TextView mImgStatus;
        public ImageView mPhoneBg;
        public TextView mTxtName;
        public TextView mTxtOnlineTime;

        protected DeviceViewHolder() {
            super(null);
        }

        /**
         * NO_POSITION means the holder currently has no adapter position, so the click is dropped.
         * The change-phone view fills the bottom menu with this phone's data and then shows it.
         */
        public void handleClick(View view) {
            int idx = getAdapterPosition();
            if (idx == RecyclerView.NO_POSITION)
                return;
            if (view.getId() == R.id.tv_change_phone) {
                bindDeviceInfo(fragment, idx);
                fragment.bottomDialog.show();
            }

        }
    }

    /**
     * Holder for the purchase page; like DeviceViewHolder, it needs fragment set before any click.
     */
    public class BuyViewHolder extends RecyclerView.ViewHolder {
        public PhoneFragment fragment;

        protected BuyViewHolder() {
            super(null);
        }

        /**
         * Drops the click at NO_POSITION, like DeviceViewHolder. The buy view sends the user to
         * login while presenter.isUploading() is false. Otherwise, more than 5 adapter items shows
         * a toast instead of the pay page: 6 items give the toast, while 5 open PayActivity as a
         * first purchase.
         */
        public void handleClick(View view) {
            int idx = getAdapterPosition();
            if (idx == RecyclerView.NO_POSITION)
                return;

            if (view.getId() == 2131297312) {
                if (!fragment.presenter.isUploading()) {
                    fragment.onLoginExpired();
                } else {
                    //设备数量超过5个时提示，不再进入购买页
                    if (fragment.pagerAdapter.getItemCount() > 5) {
                        fragment.showToast(fragment.getString(2131689588));
                    } else {
                        fragment.openPayPage(true);
                    }
                }
            }
        }
    }


}
