/*
 * Runs the main screen, which shows the user's families and the devices of the chosen one, with
 * two tabs in a pager under a title bar. Presenter callbacks post messages to mHandler, and
 * handleMessage turns each into a UI step. On start, initData takes the cached family, applies
 * intent extras and starts the connection. The connect callback loads the family list, and
 * showCloudFamilyData picks the current family. switchFamily then pages through its devices, and
 * when paging ends initCloudDeviceData shows the content. The mutable fields mCurrentFamily and
 * mCloudFamilyList are shared with the one-shot flags isCreateBack, isInviteBack and
 * isJumpFormOther, which the loading steps read and clear.
 */
package com.huawei.cloud.tvsdk.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.base.SdkBaseFragment;
import com.huawei.cloud.tvsdk.bean.EventMsg;
import com.huawei.cloud.tvsdk.bean.EventType;
import com.huawei.cloud.tvsdk.listener.NoDoubleClickListener;
import com.huawei.cloud.tvsdk.listener.OnNettyFeedBackListener;
import com.huawei.cloud.tvsdk.manager.SdkAccountManager;
import com.huawei.cloud.tvsdk.mvp.contract.MainContract;
import com.huawei.cloud.tvsdk.mvp.presenter.MainPresenter;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;
import com.huawei.cloud.tvsdk.net.data.PageInfo;
import com.huawei.cloud.tvsdk.netty.NettyApi;
import com.huawei.cloud.tvsdk.record.SdkRecordUpload;
import com.huawei.cloud.tvsdk.ui.adapter.MainNavBarAdapter;
import com.huawei.cloud.tvsdk.ui.fragment.HomeFragment;
import com.huawei.cloud.tvsdk.ui.fragment.MineFragment;
import com.huawei.cloud.tvsdk.ui.widget.CanScrollViewPager;
import com.huawei.cloud.tvsdk.ui.widget.ChangePopupWindow;
import com.huawei.cloud.tvsdk.ui.widget.ConfirmDialogNoTitle;
import com.huawei.cloud.tvsdk.ui.widget.MainBottomBar;
import com.huawei.cloud.tvsdk.ui.widget.MainTitleBar;
import com.huawei.cloud.tvsdk.ui.widget.MorePopupWindow;
import com.huawei.cloud.tvsdk.util.ActivityUtil;
import com.huawei.cloud.tvsdk.util.CacheUtil;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.SystemUtil;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
@Route(path = "/tvsdk/CloudSdkMainActivity")
public class MainActivity extends SdkBaseMVPActivity<MainContract.view, MainPresenter> implements MainContract.view {
    /* 刷新家庭列表成功框 */
    public static final int CODE_LOAD_SUCCESS = 1;

    /* 刷新家庭列表失败 */
    public static final int CODE_LOAD_FAILED = CODE_LOAD_SUCCESS + 1;

    /* 刷新设备列表成功 */
    public static final int CODE_LOAD_DEVICES_SUCCESS = CODE_LOAD_SUCCESS + 2;

    /* 刷新设备列表失败 */
    public static final int CODE_LOAD_DEVICES_FAILED = CODE_LOAD_SUCCESS + 3;

    /* 展示loading框 */
    public static final int CODE_SHOW_LOADING = CODE_LOAD_SUCCESS + 4;

    /* 关闭loading框 */
    public static final int CODE_HIDE_LOADING = CODE_LOAD_SUCCESS + 5;

    /* 删除家庭后处理 */
    public static final int CODE_FAMILY_DELETE_SUCCESS = CODE_LOAD_SUCCESS + 6;

    /* 删除家庭失败,展示提示消息 */
    public static final int CODE_FAMILY_DELETE_FAILED = CODE_LOAD_SUCCESS + 7;

    /* 创建家庭请求码 */
    public static final int CODE_CREATE_REQUEST_CODE = 9;

    /* 编辑家庭请求码 */
    public static final int CODE_EDIT_REQUEST_CODE = 16;

    /* 邀请加入家庭请求码 */
    public static final int CODE_INVITE_REQUEST_CODE = 18;

    /* Netty连接返回消息模块 */
    public static final int CODE_START_CONNECT_BACK = CODE_INVITE_REQUEST_CODE + 1;

    /* 加入家庭回调 */
    public static final int CODE_JOIN_FAMILY_FEED_BACK = CODE_INVITE_REQUEST_CODE + 2;

    /* 结果返回码 */
    public static final int CODE_RESULT_CODE = 17;

    /* 扫码操作请求码 */
    public static final int CODE_SCAN_REQUEST_CODE = 25;

    /* 头部titleBar */
    public MainTitleBar mSdkTitleBar;

    /* 页面容器 */
    public CanScrollViewPager mViewPager;

    /* 底部导航栏 */
    public MainBottomBar mBottomNavBar;

    /* 切换家庭弹窗 */
    public ChangePopupWindow mChangePopupWindow;

    /* 更多弹窗 */
    public MorePopupWindow mMorePopupWindow;

    /* 页面列表 */
    public final ArrayList<SdkBaseFragment> mFragments = new ArrayList<>();

    /* 当前item页面位置 */
    public int mCurrentItem = 0;

    /* 当前家庭 */
    public CloudFamily mCurrentFamily;

    /* 家庭列表 */
    public final List<CloudFamily> mCloudFamilyList = new ArrayList<>();

    /* 是否创建家庭成功返回 */
    public boolean isCreateBack = false;

    /* 是否加入家庭成功 */
    public boolean isInviteBack = false;

    /* 是否从其他地方跳转到首页的标记 */
    public boolean isJumpFormOther = false;

    /* 加载失败或家庭为空的提示界面 */
    public ViewStub mLoadFailedVs;

    /**
     * Image of the lazily inflated status layout; null until initLoadFailedView inflates the stub,
     * then reused by the empty, network-error and load-failed views.
     */
    public ImageView mInsetIv;

    /**
     * First tip line of the status layout; each status view sets its own text.
     */
    public TextView mTips1Tv;

    /**
     * Second tip line of the status layout, set alongside mTips1Tv.
     */
    public TextView mTips2Tv;

    /**
     * Action button of the status layout; each status view replaces its click listener, so the
     * empty view opens family creation while the two error views reload the family list.
     */
    public TextView mRefreshBtn;

    /* token失败或者过期提示弹框 */
    public ConfirmDialogNoTitle mTokenDialog;

    /* 分页信息 */
    public PageInfo mPageInfo = new PageInfo();

    /**
     * Supplies the presenter that loadData, queryDeviceList and the family and connection actions
     * call through mPresenter.
     */
    @Override
    public MainPresenter initAttachPresenter() {
        return new MainPresenter();
    }

    /**
     * The activity is its own view, so presenter results arrive at the callback methods near the
     * end of the class.
     */
    @Override
    public MainContract.view initAttachView() {
        return this;
    }

    /**
     * The layout must hold sdk_title_bar, cvp_main, cl_bottom_nav_bar and the vs_load_failed stub
     * looked up below.
     */
    @Override
    public int getContentViewById() {
        return R.layout.ct_activity_main;
    }

    /**
     * Each view callback near the end of the class posts one of these codes, so all UI changes
     * happen here. The message codes are 1 to 8, plus 19 and 20 (CODE_INVITE_REQUEST_CODE 18 plus
     * 1 and plus 2). They do not overlap the activity request codes 9, 16, 18 and 25 or the result
     * code 17.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            /* 刷新家庭列表成功 */
            case CODE_LOAD_SUCCESS:
                // msg.obj is the list passed to queryFamilyListSuccess, cast back to a family
                // list.
                showCloudFamilyData(CommonUtil.cast(msg.obj));
                break;

            /* 刷新家庭列表失败 */
            case CODE_LOAD_FAILED:
                // msg.obj is the errStr from queryFamilyListFailed; showLoadFailed decides from it
                // which screen to show.
                showLoadFailed(msg.obj.toString());
                break;

            /* 刷新设备列表成功 */
            case CODE_LOAD_DEVICES_SUCCESS:
                // msg.obj is the boxed page total from queryDeviceListSuccess, used to decide
                // whether to fetch another page.
                initCloudDeviceData((Integer) msg.obj);
                break;

            /* 刷新设备列表失败 */
            case CODE_LOAD_DEVICES_FAILED:
                // Device failures share the family-list error handling, so the same "-1" and
                // "1024" rules apply.
                showLoadFailed(msg.obj.toString());
                break;

            /* 显示loading */
            case CODE_SHOW_LOADING:
                showLoadingDialog();
                break;

            /* 隐藏loading */
            case CODE_HIDE_LOADING:
                hideLoadingDialog();
                break;

            /* 删除家庭后的处理逻辑 */
            case CODE_FAMILY_DELETE_SUCCESS:
                // msg.obj is the success text from doFamilyDeleteSuccess; it is toasted before the
                // next family is picked.
                switchFamilyFormDelete(msg.obj.toString());
                break;

            /* 删除家庭失败提示 */
            case CODE_FAMILY_DELETE_FAILED:
                showToast(msg.obj.toString());
                break;

            /* netty连接返回 */
            case CODE_START_CONNECT_BACK:
                // The code carried in msg.obj is not read. The first family load waits for this
                // callback, and a listener is registered on each callback.
                addJoinFamilyFeedBackListener();
                loadData();
                break;

            /* 加入家庭返回 */
            case CODE_JOIN_FAMILY_FEED_BACK:
                // Reloads the families: the current one, found again by id (the joined family's
                // once the invite page returned), or the first with no current family.
                loadData();
                break;

            default:
                break;
        }
    }

    /**
     * Only the always-present views are looked up here; the status stub is inflated on demand by
     * initLoadFailedView.
     */
    @Override
    public void initView() {
        // 界面控件
        mSdkTitleBar = findViewById(R.id.sdk_title_bar);

        mViewPager = findViewById(R.id.cvp_main);
        mBottomNavBar = findViewById(R.id.cl_bottom_nav_bar);
    }

    /**
     * Order matters: initCurrentFamily must run before initIntentData, because
     * initJumpHomeFormOther edits or replaces that cached family. initIntentData ends by starting
     * the connection, which drives all loading. The EventBus registration is paired with the
     * unregister in onDestroy.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);

        /* 初始化titleBar状态栏 */
        initTitleStatusBar(mSdkTitleBar, true);

        /* 初始化点击事件 */
        initListener();

        /* 初始化当前家庭 */
        initCurrentFamily();

        /* 初始化intent数据 */
        initIntentData();

        // Records the page-enter event once setup has been started.
        SdkRecordUpload.newBuilder().setAction("YunTv.HomePage.Enter").build().send();
    }

    /**
     * Missing extras default to -1, which initJumpHomeFormOther treats as "no jump". The
     * connection is started whether or not an intent exists.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            /* 获取跳转参数家庭ID和跳转的入口类型 */
            long familyId = intent.getLongExtra("FamilyId", -1);

            /* 跳转的入口类型 */
            int formType = intent.getIntExtra("FormType", -1);

            /* 初始化跳转信息 */
            initJumpHomeFormOther(familyId, formType);
        }

        // Its callback, CODE_START_CONNECT_BACK, triggers the first loadData.
        startConnect();
    }

    /**
     * 初始化当前家庭，取缓存中的家庭
     */
    private void initCurrentFamily() {
        // The cached family may be null; showCloudFamilyData then falls back to the first family
        // of the list.
        setCurrentFamily(CacheUtil.getCacheFamily());
    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
        // The title bar reports clicks by position from 0 to 5; any other position is ignored.
        mSdkTitleBar.addOnTitleBarClickListener((v, position) -> {
            switch (position) {
                /* 返回 */
                case 0:
                    doBack();
                    break;

                /* 切换家庭 */
                case 1:
                    showChangeFamily(mSdkTitleBar);
                    break;

                /* 邀请加入家庭 */
                case 2:
                    goInviteDevice();
                    break;

                /* 创建家庭 */
                case 3:
                    // Type 1 means create; goCreateFamily maps it to request code 9.
                    goCreateFamily(1);
                    break;

                /* 扫码加入家庭 */
                case 4:
                    goQRCodeScanActivity();
                    break;

                /* 更多 */
                case 5:
                    onMoreClick();
                    break;

                default:
                    break;
            }
        });

        /* 底部导航栏点击事件 */
        mBottomNavBar.addOnItemClickListener(position -> {
            // The stored tab is reused by switchFamily and switchChildFragment, so a family switch
            // keeps the user on the same tab.
            mCurrentItem = position;
            mViewPager.setCurrentItem(mCurrentItem);

            // Tab 0 is HomeFragment and tab 1 is MineFragment, following the order in
            // initFragments.
            boolean isHome = position == 0;

            /* 切换Tab页面，刷新标题栏UI样式 */
            resetHomeTitle(isHome);
        });

        /* 主页面跟随底部tab联动切换 */
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // This also fires for setCurrentItem calls, so title style and bottom bar follow
                // swipes and code-driven page changes alike.
                resetHomeTitle(position == 0);

                /* 重置底部导航栏状态 */
                mBottomNavBar.resetBottomState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Left empty; clicks here go through the listener lambdas set in initListener.
     */
    @Override
    public void onClickNoDouble(View view) {

    }


    /**
     * The popup's items depend on the role; isFamilyCreator returns true when there is no current
     * family.
     */
    private void onMoreClick() {
        showPopupWindow(mSdkTitleBar, isFamilyCreator());
    }

    /**
     * 隐藏加载失败界面，显示标题栏和页面内容
     */
    private void hideLoadFailedView() {
        // The stub stays null until a status view first inflates it, so there may be nothing to
        // hide.
        if (mLoadFailedVs != null) {
            mLoadFailedVs.setVisibility(View.GONE);
        }

        mSdkTitleBar.setVisibility(View.VISIBLE);
        // Passing false undoes the left-part hiding done by showFamilyEmptyView.
        mSdkTitleBar.hideTitleBarLeftLayout(false);

        mViewPager.setVisibility(View.VISIBLE);
        mBottomNavBar.setVisibility(View.VISIBLE);
    }

    /* 设置家庭信息 */
    private void setCloudFamilyList(List<CloudFamily> cloudFamilyList) {
        // Logs the incoming size, or 0 for a null list.
        Logger.d(LOG_TAG, "设置家庭列表数据 =" + (cloudFamilyList != null ? cloudFamilyList.size() : 0));
        // A null list leaves the previous entries in place. The final list is refilled in place
        // rather than replaced, so holders of this instance see the new entries.
        if (cloudFamilyList != null) {
            /* 复制数据，不持有传入列表的引用 */
            mCloudFamilyList.clear();
            mCloudFamilyList.addAll(cloudFamilyList);
        }
    }

    /* 获取家庭信息 */
    private List<CloudFamily> getCloudFamilyList() {
        // Returns the live list itself; removeCurrentFamily deletes from it, and the same instance
        // is handed to ChangePopupWindow.
        return mCloudFamilyList;
    }

    private void setCurrentFamily(CloudFamily currentFamily) {
        this.mCurrentFamily = currentFamily;
    }

    private CloudFamily getCurrentFamily() {
        return mCurrentFamily;
    }

    /**
     * 编辑家庭回调处理
     */
    private void editFamilyResultBack() {
        // Reads the family list from CacheUtil and matches the current family by id. Only the name
        // is copied onto the current object, which then updates the title and the cached family.
        // Other fields of the current object stay as they were.
        Logger.d(LOG_TAG, "编辑家庭成功返回");

        /* 更新缓存和保留的家庭名称 */
        List<CloudFamily> familyList = CacheUtil.getInstance().getCacheFamilyList();
        setCloudFamilyList(familyList);
        CloudFamily currentFamily = getCurrentFamily();
        for (CloudFamily family : familyList) {
            // Matching is by id, because the cached list holds different objects from
            // mCurrentFamily.
            if (currentFamily.id == family.id) {
                currentFamily.familyName = family.familyName;

                /* 更新界面家庭名称 */
                refreshByEditFamily(currentFamily);

                /* 缓存最新的家庭 */
                CacheUtil.getInstance().setCacheFamily(getCurrentFamily());

                break;
            }
        }
    }

    /**
     * 编辑家庭刷新数据
     */
    private void refreshByEditFamily(CloudFamily currentFamily) {
        mSdkTitleBar.setFamilyName(currentFamily.getFamilyName());
    }

    /**
     * 家庭创建成功回调处理
     */
    private void createFamilyResultBack() {
        // The flag makes showCloudFamilyData switch to element 0 of the cached list instead of
        // looking up the current id; the method clears the flag again.
        Logger.d(LOG_TAG, "创建家庭成功返回");

        /* 标记创建成功，刷新界面 */
        isCreateBack = true;

        /* 加载家庭数据 */
        showCloudFamilyData(CacheUtil.getInstance().getCacheFamilyList());
    }

    /**
     * 邀请加入家庭回调处理
     *
     * @param joinFamilyId 加入的家庭id
     */
    private void inviteFamilyResultBack(long joinFamilyId) {
        // The joined id is written onto the current family object so that the next
        // showCloudFamilyData looks it up. The flag lets that lookup fall back to the cached
        // family if the id is not in the reloaded list.
        Logger.d(LOG_TAG, "邀请加入家庭返回的家庭ID = " + joinFamilyId);

        /* 标记邀请加入家庭成功，刷新界面 */
        isInviteBack = true;

        /* 记录加入的家庭id */
        if (mCurrentFamily == null) {
            // A placeholder object is needed only to carry the id until the list lookup replaces
            // it.
            setCurrentFamily(new CloudFamily());
        }
        mCurrentFamily.id = joinFamilyId;

        loadData();
    }

    /**
     * 跳转逻辑
     *
     * @param familyId 跳转传入的家庭id
     * @param formType 跳转的入口类型
     */
    private void initJumpHomeFormOther(long familyId, int formType) {
        // Both extras must be present; if either is -1, the current family and flags stay
        // untouched.
        if (familyId == -1 || formType == -1) {
            return;
        }

        CloudFamily cloudFamily = getCurrentFamily();
        if (cloudFamily != null) {
            // The cached object is reused with only its id replaced, so it keeps the cached name
            // until the list lookup swaps in the matching entry.
            cloudFamily.id = familyId;
        } else {
            cloudFamily = new CloudFamily();
            cloudFamily.id = familyId;
            // A placeholder name for the family built from the intent id alone.
            cloudFamily.familyName = "我的家庭";
            setCurrentFamily(cloudFamily);
        }

        /* 标记其他地方跳转首页，刷新界面 */
        isJumpFormOther = true;
    }

    /**
     * 刷新数据
     */
    private void loadData() {
        // The result returns through queryFamilyListSuccess or queryFamilyListFailed, then
        // handleMessage.
        mPresenter.queryFamilyList();
    }

    /**
     * 展示家庭列表数据
     *
     * @param datas 家庭列表
     */
    private void showCloudFamilyData(List<CloudFamily> datas) {
        // An empty result returns before setCloudFamilyList, so mCloudFamilyList keeps its
        // previous entries.
        if (datas == null || datas.isEmpty()) {
            showFamilyEmptyView();
            hideLoadingView();

            return;
        }

        CloudFamily cloudFamily = null;
        // Selection example: with current id 7 and list ids [3, 7], the list's entry 7 is chosen.
        // With current id 9 and the invite flag set, the cached family is used, or entry 3 if none
        // is cached. With id 9 and no flag, entry 3 is used. A null current family or the create
        // flag takes entry 3 directly.
        if (getCurrentFamily() == null || isCreateBack) {
            isCreateBack = false;
            switchFamily(datas.get(0));
        } else {

            for (CloudFamily familyItem : datas) {
                if (familyItem.id == mCurrentFamily.id) {
                    cloudFamily = familyItem;

                    break;
                }
            }

            if (cloudFamily == null) {
                // isInviteBack is cleared only on this branch, so it stays set when the joined id
                // is found in the list.
                if (isInviteBack) {
                    isInviteBack = false;

                    /* 加入家庭返回时使用缓存中的家庭 */
                    cloudFamily = CacheUtil.getCacheFamily();
                    if (cloudFamily == null) {
                        cloudFamily = datas.get(0);
                    }
                } else {

                    /* 当前家庭不在列表中，使用第一个家庭 */
                    cloudFamily = datas.get(0);
                }
            }

            // The switch runs even when the same family is chosen again, which restarts device
            // paging from page 1.
            switchFamily(cloudFamily);
        }

        // The list is stored after the switch, so switchFamily still sees the previous
        // mCloudFamilyList.
        setCloudFamilyList(datas);
    }

    /**
     * True when there is no current family or no stored list; it guards switching, editing,
     * dissolving and leaving a family.
     */
    private boolean isFamilyNullOrEmpty() {
        return getCurrentFamily() == null || getCloudFamilyList().isEmpty();
    }

    /**
     * Closes the main screen, as goBack does after a token failure.
     */
    private void doBack() {
        finish();
    }

    /**
     * 切换到其他家庭
     *
     * @param cloudFamily 家庭对象
     */
    private void switchFamily(CloudFamily cloudFamily) {
        // Sets the current family, caches it and updates the title before any device request.
        // Paging restarts at page 1 with size 10 and isFamilyChange true, and initCloudDeviceData
        // continues from there.
        setCurrentFamily(cloudFamily);

        /* 缓存本地家庭 */
        CacheUtil.getInstance().setCacheFamily(cloudFamily);

        mSdkTitleBar.setFamilyName(cloudFamily.getFamilyName());

        /* 切换子页面 */
        mViewPager.setCurrentItem(mCurrentItem);

        /* 请求设备列表 */
        mPageInfo.setPageNum(1);
        mPageInfo.setPageSize(10);
        queryDeviceList(cloudFamily.id, mPageInfo, true);
    }

    /**
     * Runs only after all device pages are loaded and the fragments exist; the TYPE_MAIN event
     * carries the current family to them.
     */
    private void switchChildFragment() {
        /* 通知子页面刷新当前家庭数据 */
        EventBus.getDefault().post(new EventMsg(EventType.TYPE_MAIN, getCurrentFamily()));

        // For example, after a scan result with Joined true, the reload ends on tab 1 whatever tab
        // was stored.
        mViewPager.setCurrentItem(isJumpFormOther ? 1 : mCurrentItem);
        isJumpFormOther = false;
    }

    /**
     * 设备列表加载结果处理，未加载完则请求下一页
     *
     * @param total 设备列表总页数
     */
    private void initCloudDeviceData(int total) {
        /* 获取下一页的设备信息 */
        int pageNum = mPageInfo.getPageNum();
        // total is the page count. Example with total 3: page 1 loads, then pages 2 and 3 are
        // requested with isFamilyChange false, and after page 3 the check 3 > 3 fails and the
        // content is shown. With total 0 or 1 the content shows after the first page.
        if (total > pageNum) {
            mPageInfo.setPageNum(++pageNum);
            queryDeviceList(mCurrentFamily.id, mPageInfo, false);
        } else {
            /* 所有的设备列表信息加载完成 */
            hideLoadFailedView();
            // The first full load builds the pager; later loads only notify the existing
            // fragments.
            if (mFragments.isEmpty()) {
                initFragments();
            } else {
                /* 附加切换其他动作 */
                switchChildFragment();
            }
        }
    }

    /**
     * The add order fixes tab indices 0 and 1. An offscreen limit of 2 with two pages keeps both
     * fragments alive, so switching tabs does not recreate them.
     */
    private void initFragments() {
        mFragments.add(new HomeFragment());
        mFragments.add(new MineFragment());

        MainNavBarAdapter fragAdapter = new MainNavBarAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(fragAdapter);

        // Same jump rule as switchChildFragment; the flag is consumed on first display.
        mViewPager.setCurrentItem(isJumpFormOther ? 1 : 0);
        isJumpFormOther = false;
    }

    /**
     * 请求设备列表
     */
    private void queryDeviceList(long familyId, PageInfo pageInfo, boolean isFamilyChange) {
        // isFamilyChange is true only for the first page requested by switchFamily.
        mPresenter.queryDeviceList(familyId, pageInfo, isFamilyChange);
    }

    /* 展示家庭为空界面 */
    private void showFamilyEmptyView() {
        // The image is looked up by resource name through ResourcesUtil.
        initLoadFailedView();
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_family_empty"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_family_empty_tips1));
        mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_family_empty_tips2));

        mRefreshBtn.setText(ResourcesUtil.getInstance().getString(R.string.txt_family_empty_btn));
        // Replaces any reload listener left by the error views, so this button opens family
        // creation.
        mRefreshBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                SdkRecordUpload.newBuilder().setAction("YunTv.HomePage.AddFamily.Click").build().send();
                goCreateFamily(1);
            }
        });

        mSdkTitleBar.setVisibility(View.VISIBLE);
        // Unlike the error views, the title bar stays visible here, with its left part hidden, so
        // its actions such as creating or scanning stay reachable.
        mSdkTitleBar.hideTitleBarLeftLayout(true);
        mViewPager.setVisibility(View.GONE);
        mBottomNavBar.setVisibility(View.GONE);

        SdkRecordUpload.newBuilder().setAction("YunTv.HomePage.NoFamily.Enter").build().send();
    }

    /**
     * errStr drives the screen. "-1" shows the network-error view without a toast. "1024" shows
     * the load-failed view and the token dialog. Any other text shows the load-failed view and is
     * toasted as is.
     */
    private void showLoadFailed(String errorMessage) {
        if ("-1".equals(errorMessage)) {
            showNetErrorView();
        } else {
            showLoadFailedView();
            if ("1024".equals(errorMessage)) {
                showTokenFailureDialog();
            } else {
                showToast(errorMessage);
            }
        }

    }

    /**
     * The title bar is hidden as well, so the refresh button, which reloads the family list, is
     * the only action.
     */
    private void showNetErrorView() {
        initLoadFailedView();
        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_net_error"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_net_error_tips1));
        mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_net_error_tips2));

        mRefreshBtn.setText(ResourcesUtil.getInstance().getString(R.string.txt_refresh_btn));
        mRefreshBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                loadData();
            }
        });

        mSdkTitleBar.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mBottomNavBar.setVisibility(View.GONE);
    }

    /**
     * 刷新数据失败（除去网络不可用和家庭为空）
     */
    public void showLoadFailedView() {
        // Public, unlike the other status views; it sets the same refresh-to-reload behaviour as
        // the network view.
        initLoadFailedView();

        mInsetIv.setImageResource(ResourcesUtil.getInstance().getMipmap("ct_bg_load_failed"));
        mTips1Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_load_failed_tips1));
        mTips2Tv.setText(ResourcesUtil.getInstance().getString(R.string.txt_load_failed_tips2));

        mRefreshBtn.setText(ResourcesUtil.getInstance().getString(R.string.txt_refresh_btn));
        mRefreshBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View v) {
                loadData();
            }
        });

        mSdkTitleBar.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mBottomNavBar.setVisibility(View.GONE);
    }

    /* 成员邀请 */
    private void goInviteDevice() {
        // Records a click event for tab 0 or tab 1 only. The result comes back in onActivityResult
        // with request code 18.
        if (mCurrentItem == 0) {
            SdkRecordUpload.newBuilder().setAction("YunTv.HomePage.Invite.Click").build().send();
        } else if (mCurrentItem == 1) {
            SdkRecordUpload.newBuilder().setAction("YunTv.MyPage.AddEquipment.Click").build().send();
        }

        ActivityUtil.startActivityForResult(this, "/tvsdk/InviteDeviceActivity", CODE_INVITE_REQUEST_CODE);
    }

    /* 跳转新建或编辑家庭界面 */
    private void goCreateFamily(int type) {
        /* 家庭数据为空或者异常，编辑家庭不可用 */
        if (isFamilyNullOrEmpty() && type == 2) {
            return;
        }

        if (mCurrentItem == 0) {
            SdkRecordUpload.newBuilder().setAction("YunTv.HomePage.AddFamily.Click").build().send();
        } else if (mCurrentItem == 1) {
            if (type == 1) {
                SdkRecordUpload.newBuilder().setAction("YunTv.MyPage.AddFamily.Click").build().send();
            } else if (type == 2) {
                SdkRecordUpload.newBuilder().setAction("YunTv.MyPage.UpdateFamily.Click").build().send();
            }
        }

        /* 新建家庭code=9，编辑家庭code=16 */
        int requestCode = type == 1 ? CODE_CREATE_REQUEST_CODE : CODE_EDIT_REQUEST_CODE;

        // The route receives a single "type" extra, hence the capacity of 1.
        Map<String, Object> baggage = new HashMap<>(1);
        baggage.put("type", type);
        ActivityUtil.startActivityForResult(this, "/tvsdk/NewFamilyActivity", baggage, requestCode);
    }

    /* 跳转到扫码界面 */
    private void goQRCodeScanActivity() {
        // Scan results are handled like invite results in onActivityResult, through request code
        // 25.
        ActivityUtil.startActivityForResult(this, "/tvsdk/QRCodeScanActivity", CODE_SCAN_REQUEST_CODE);
    }

    /* 显示切换家庭标题的popup */
    private void showChangeFamily(View anchor) {
        /* 家庭数据为空或者异常，切换家庭不可用 */
        if (isFamilyNullOrEmpty()) {
            return;
        }

        // The popup and its listeners are built once, on the first call. Each later show only
        // marks the current family. Choosing the family already current does nothing.
        if (mChangePopupWindow == null) {
            mChangePopupWindow = new ChangePopupWindow(this, getCloudFamilyList());
            mChangePopupWindow.addOnItemClickListener(familyInfo -> {
                if (mCurrentFamily.id != familyInfo.id) {
                    switchFamily(familyInfo);
                }
            });

            // The refresh path replaces the current family and title only; it neither writes the
            // cache nor reloads devices.
            mChangePopupWindow.addOnRefreshListener(cacheFamily -> {
                setCurrentFamily(cacheFamily);
                mSdkTitleBar.setFamilyName(cacheFamily.getFamilyName());
            });

            // The arrow set open before showing is reset here when the popup closes.
            mChangePopupWindow.setOnDismissListener(() -> {
                mSdkTitleBar.setArrowStatus(false);
            });
        }

        mSdkTitleBar.setArrowStatus(true);
        mChangePopupWindow.setCurrentFamily(getCurrentFamily());
        mChangePopupWindow.showPopupWindow(anchor);

        if (mCurrentItem == 0) {
            SdkRecordUpload.newBuilder().setAction("YunTv.HomePage.SwitchFamily.Click").build().send();
        } else if (mCurrentItem == 1) {
            SdkRecordUpload.newBuilder().setAction("YunTv.MyPage.SwitchFamily.Click").build().send();
        }
    }

    /* 弹出更多浮窗,校验是否为创建者角色 */
    private void showPopupWindow(View view, boolean isFamilyCreator) {
        // Built once, so the click lambda calls isFamilyCreator at click time instead of capturing
        // the parameter.
        if (mMorePopupWindow == null) {
            mMorePopupWindow = new MorePopupWindow(this);
            mMorePopupWindow.addOnItemClickListener(position -> {
                switch (position) {
                    /* 邀请加入家庭 */
                    case 1:
                        goInviteDevice();
                        break;

                    /* 编辑家庭 */
                    case 2:
                        goCreateFamily(2);
                        break;

                    /* 解散家庭,退出家庭 */
                    case 3:
                    case 4:
                        showDeleteDialog(isFamilyCreator());
                        break;

                    default:
                        break;
                }

            });
        }
        // The role is pushed on every show, since the current family may have changed since the
        // popup was built.
        mMorePopupWindow.setData(isFamilyCreator);
        // Measuring before showing gives the content width needed to right-align the popup.
        mMorePopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int mMorePopupWidth = mMorePopupWindow.getContentView().getMeasuredWidth();
        // Example: a 1920 px screen, a 300 px popup and a 12 dp margin of 24 px give offX = 1920 -
        // 324 = 1596, leaving the margin at the right edge.
        int offX = SystemUtil.getScreenWith(this) - (mMorePopupWidth + SystemUtil.dip2px(this, 12.0F));
        // With NO_GRAVITY the offsets count from the window's top-left, so the popup sits just
        // below the title bar's height.
        int offY = view.getMeasuredHeight();
        mMorePopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, offX, offY);
    }

    /* 刷新界面逻辑处理 */
    private void resetHomeTitle(boolean isHomePage) {
        mSdkTitleBar.resetHomeTitle(isHomePage);
    }

    /**
     * True without a current family. Otherwise the account is compared as text with
     * String.valueOf, so any account field type works.
     */
    private boolean isFamilyCreator() {
        return getCurrentFamily() == null || SdkAccountManager.getUserAccount().equals(String.valueOf(getCurrentFamily().account));
    }

    /**
     * isDelete true means dissolve (creator) and false means leave. The chosen action checks
     * isFamilyNullOrEmpty again when it runs.
     */
    private void showDeleteDialog(boolean isDelete) {
        if (isFamilyNullOrEmpty()) {
            return;
        }

        if (isDelete) {
            SdkRecordUpload.newBuilder().setAction("YunTv.MyPage.DissolutionFamily.Click").build().send();
        } else {
            SdkRecordUpload.newBuilder().setAction("YunTv.MyPage.SecedeFamily.Click").build().send();
        }

        // The name comes from the current family when the dialog is built, not when it is
        // confirmed.
        String message = String.format(isDelete ? "你确定要解散【%s】吗？" : "你确定要退出【%s】吗？", mCurrentFamily.getFamilyName());
        ConfirmDialogNoTitle mDeleteCancelDialog = new ConfirmDialogNoTitle(this);
        mDeleteCancelDialog.setMessage(message);
        mDeleteCancelDialog.setOnDialogClickListener((dialog, data, type, obj) -> {
            /* 3为确认按钮，2为取消按钮 */
            if (type == 3) {
                if (isDelete) {
                    SdkRecordUpload.newBuilder().setAction("YunTv.DismissFamily.Enter").build().send();
                    deleteFamily();
                } else {
                    SdkRecordUpload.newBuilder().setAction("YunTv.QuitFamily.Enter").build().send();
                    exitFamily();
                }
            } else if (type == 2) {
                if (isDelete) {
                    SdkRecordUpload.newBuilder().setAction("YunTv.DismissFamily.Cancel").build().send();
                } else {
                    SdkRecordUpload.newBuilder().setAction("YunTv.QuitFamily.Cancel").build().send();
                }
            }
            return false;
        });
        mDeleteCancelDialog.show();
    }

    /* 家庭id注销操作 */
    private void deleteFamily() {
        /* 家庭数据为空或者异常，删除家庭功能按钮不可用 */
        if (isFamilyNullOrEmpty()) {
            return;
        }
        // Sends the current id; the outcome arrives through doFamilyDeleteSuccess or
        // doFamilyDeleteFailed.
        mPresenter.doFamilyDelete(getCurrentFamily().id);
    }

    /* 退出家庭 */
    private void exitFamily() {
        /* 家庭数据为空或者异常，退出家庭按钮不可用 */
        if (isFamilyNullOrEmpty()) {
            return;
        }
        // Sends the current id to the presenter's exit request.
        mPresenter.doFamilyExit(getCurrentFamily().id);
    }

    /* 开始连接netty */
    private void startConnect() {
        Logger.d(LOG_TAG, "startConnect");
        // The connection is keyed by the logged-in user id.
        mPresenter.doStartConnect(SdkAccountManager.getUserId());
    }

    /* 断开Netty连接 */
    private void stopConnect() {
        // Called from onDestroy.
        mPresenter.doStopConnect();
    }


    @Override
    public void doStartConnectBack(int code) {
        // The code travels in msg.obj, but handleMessage does not read it.
        mHandler.obtainMessage(CODE_START_CONNECT_BACK, code).sendToTarget();
    }

    @Override
    public void queryFamilyListSuccess(List<CloudFamily> familyList) {
        mHandler.obtainMessage(CODE_LOAD_SUCCESS, familyList).sendToTarget();
    }

    @Override
    public void queryFamilyListFailed(String errCode, String errStr) {
        // errCode is dropped; only errStr reaches showLoadFailed, so its "-1" and "1024" checks
        // apply to this text.
        mHandler.obtainMessage(CODE_LOAD_FAILED, errStr).sendToTarget();
    }

    @Override
    public void queryDeviceListSuccess(int total) {
        // The int is boxed into msg.obj and unboxed in handleMessage.
        mHandler.obtainMessage(CODE_LOAD_DEVICES_SUCCESS, total).sendToTarget();
    }

    @Override
    public void queryDeviceListFailed(String errCode, String errStr) {
        mHandler.obtainMessage(CODE_LOAD_DEVICES_FAILED, errStr).sendToTarget();
    }

    @Override
    public void showLoadingView() {
        // Loading messages carry no payload.
        mHandler.obtainMessage(CODE_SHOW_LOADING).sendToTarget();
    }

    @Override
    public void hideLoadingView() {
        mHandler.obtainMessage(CODE_HIDE_LOADING).sendToTarget();
    }

    @Override
    public void doFamilyDeleteSuccess(String msg) {
        // The message text becomes the toast shown by switchFamilyFormDelete.
        mHandler.obtainMessage(CODE_FAMILY_DELETE_SUCCESS, msg).sendToTarget();
    }

    @Override
    public void doFamilyDeleteFailed(String errCode, String errStr) {
        mHandler.obtainMessage(CODE_FAMILY_DELETE_FAILED, errStr).sendToTarget();
    }

    /**
     * Reached from a delete success and from the TYPE_UNBIND_FAMILY_EXIT event. It toasts,
     * broadcasts TYPE_FAMILY_EXIT and drops the current family from memory and cache. It then
     * shows the empty view on tab 0 if nothing remains; otherwise it switches to the first family
     * left.
     */
    public void switchFamilyFormDelete(String msg) {
        showToast(msg);
        EventBus.getDefault().post(new EventMsg(EventType.TYPE_FAMILY_EXIT, null));

        removeCurrentFamily();

        /* 切换家庭操作 */
        if (getCloudFamilyList().isEmpty()) {
            /* 显示家庭为空界面 */
            mCurrentItem = 0;
            mViewPager.setCurrentItem(mCurrentItem);
            showFamilyEmptyView();
        } else {
            // Example: with families [A, B, C] and B removed, A becomes current and its devices
            // load from page 1.
            switchFamily(getCloudFamilyList().get(0));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result code 17 is acted on; any other result, including a cancel, leaves the screen
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (CODE_RESULT_CODE == resultCode) {
            if (CODE_CREATE_REQUEST_CODE == requestCode) {
                createFamilyResultBack();
            } else if (CODE_EDIT_REQUEST_CODE == requestCode) {
                editFamilyResultBack();
            } else if (CODE_INVITE_REQUEST_CODE == requestCode || CODE_SCAN_REQUEST_CODE == requestCode) {
                // Invite and scan results without data are ignored.
                if (data == null) {
                    return;
                }
                // A missing extra gives id 0, which is then looked up like any other id.
                long joinFamilyId = data.getLongExtra("FamilyId", 0L);
                // Joined sets the jump flag, so the content reloaded after joining opens on tab 1.
                isJumpFormOther = data.getBooleanExtra("Joined", false);

                inviteFamilyResultBack(joinFamilyId);
            }

        }
    }

    @Override
    public void onDestroy() {
        // Stops the connection and unregisters from EventBus, balancing startConnect and register
        // in initData.
        super.onDestroy();
        stopConnect();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only TYPE_UNBIND_FAMILY_EXIT events with non-null data are
     * handled; the data's text becomes the toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventResult(EventMsg msg) {
        Logger.d("TAG", "onPostEventResult");
        if (msg != null && EventType.TYPE_UNBIND_FAMILY_EXIT == msg.mType) {
            Object data = msg.data;
            if (data != null) {
                switchFamilyFormDelete(data.toString());
            }
        }
    }

    /* 删除当前家庭 */
    private void removeCurrentFamily() {
        /* 获取当前家庭的家庭id，并移除内存里的家庭数据 */
        long familyId = getCurrentFamily().id;
        // Removes every entry with the current id, duplicates included; removing through the
        // iterator lets this happen during iteration.
        for (Iterator<CloudFamily> iterator = getCloudFamilyList().iterator(); iterator.hasNext(); ) {
            CloudFamily cacheFamily = iterator.next();
            if (familyId == cacheFamily.id) {
                iterator.remove();
            }
        }

        /* 清空本地缓存 */
        CacheUtil.getInstance().clear();

        /* 移除缓存中的家庭 */
        CacheUtil.getInstance().removeCacheFamily(getCurrentFamily());
    }

    private void addJoinFamilyFeedBackListener() {
        // A listener is added on every connect callback. A successful feedback reloads the
        // families.
        NettyApi.getInstance().addJoinFamilyFeedBackListener(new OnNettyFeedBackListener() {
            @Override
            public void onFeedBackSuccess() {
                // Success is posted through the handler, so the reload runs in handleMessage like
                // other results.
                mHandler.obtainMessage(CODE_JOIN_FAMILY_FEED_BACK).sendToTarget();
            }

            // Failure feedback is ignored.
            @Override
            public void onFeedBackFail(final String message) {
            }
        });
    }

    /**
     * ViewStub.inflate may run only once, so the null check inflates it on first use and keeps the
     * child views. Later, setVisibility on the stub acts on the inflated layout.
     */
    private void initLoadFailedView() {
        if (mLoadFailedVs == null) {
            mLoadFailedVs = findViewById(R.id.vs_load_failed);
            View view = mLoadFailedVs.inflate();

            mInsetIv = view.findViewById(R.id.iv_inset);
            mTips1Tv = view.findViewById(R.id.tv_tips1);
            mTips2Tv = view.findViewById(R.id.tv_tips2);
            mRefreshBtn = view.findViewById(R.id.tv_refresh_btn);
        }

        mLoadFailedVs.setVisibility(View.VISIBLE);
    }

    /**
     * A new dialog with one button that cannot be cancelled is built on each call; confirming
     * dismisses it and closes the activity.
     */
    private void showTokenFailureDialog() {
        String message = ResourcesUtil.getInstance().getString(R.string.txt_token_failure);
        mTokenDialog = new ConfirmDialogNoTitle(this);
        mTokenDialog.setMessage(message);
        mTokenDialog.isSingleButton(true);
        mTokenDialog.isCancelable(false);
        mTokenDialog.setConfirmClickListener(v -> {
            mTokenDialog.dismiss();
            goBack();
        });

        mTokenDialog.show();
    }

    /**
     * Closes the activity after the token dialog, as doBack does.
     */
    private void goBack() {
        finish();
    }

    /**
     * Shows the text as a short toast; used for delete results and load errors.
     */
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
