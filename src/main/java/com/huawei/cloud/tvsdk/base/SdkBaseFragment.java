/*
 * Base fragment that builds its view through subclass hooks. It calls onLazyLoadData once per view
 * lifetime when the fragment first becomes visible, and onRefreshData on later visibility hints.
 * Three flags carry the state: isViewCreated is set in onViewCreated, while isLazyLoadData and
 * isFirstVisible record whether the first load happened. onDestroyView resets all three, so a
 * recreated view loads again. Visibility arrives through setUserVisibleHint, onActivityCreated or
 * onHiddenChanged, and each of these checks the flags. The host activity must be an
 * SdkBaseActivity.
 */
package com.huawei.cloud.tvsdk.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.cloud.tvsdk.util.log.Logger;

import java.lang.ref.WeakReference;

public abstract class SdkBaseFragment extends Fragment {
    public String LOG_TAG = "SdkBaseFragment";
    public String LOG_MESSAGE = this.getClass().getSimpleName() + " => ";

    public SdkBaseActivity mActivity;

    public BaseFragmentHandler mHandler = new BaseFragmentHandler(this);

    public boolean isViewCreated = false;
    public boolean isLazyLoadData = false;
    public boolean isFirstVisible = true;


    public abstract void initView(View view);

    public abstract int getContentViewById();

    public abstract void initData();

    public abstract void handleMessage(Message msg);

    public abstract void onLazyLoadData();

    public abstract void onRefreshData();

    public SdkBaseActivity getBaseActivity() {
        return mActivity;
    }

    private boolean isFragmentVisible(Fragment fragment) {
        // A fragment counts as visible only when it is not hidden and its user-visible hint is
        // true. A shown fragment whose hint is false counts as invisible.
        return (!fragment.isHidden() && fragment.getUserVisibleHint());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Logger.i(LOG_TAG, LOG_MESSAGE + "onAttach");
        // The cast throws ClassCastException if the host is not an SdkBaseActivity.
        mActivity = (SdkBaseActivity) context;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.i(LOG_TAG, LOG_MESSAGE + "onCreateView");
        // initView and initData run before onViewCreated, so isViewCreated is still false while
        // they execute.
        View view = inflater.inflate(getContentViewById(), container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.i(LOG_TAG, LOG_MESSAGE + "onViewCreated");
        isViewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.i(LOG_TAG, LOG_MESSAGE + "isVisibleToUser = " + isVisibleToUser);
        // The first branch covers the first visible hint after the view exists. Example: a pager
        // fragment created off-screen has isViewCreated true and isLazyLoadData false, so a hint
        // of true loads it once. Later true hints take the else branch and refresh.
        // isFragmentVisible reads the hint that super has just stored.
        if (isFragmentVisible(this) && !isLazyLoadData && isViewCreated && isAdded()) {
            onLazyLoadData();
            isLazyLoadData = true;
        } else if (isVisibleToUser && isFragmentVisible(this) && isViewCreated && isAdded()) {
            onRefreshData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.i(LOG_TAG, LOG_MESSAGE + "onActivityCreated");
        // This path handles a fragment that is visible from the start. A nested fragment loads
        // here only if its parent is visible too.
        if (isAdded() && isFragmentVisible(this)) {
            Fragment parentFragment = getParentFragment();
            // 父Fragment不可见时不做懒加载
            if (parentFragment == null || isFragmentVisible(parentFragment)) {
                onLazyLoadData();
                isLazyLoadData = true;
                if (isFirstVisible) {
                    isFirstVisible = false;
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.i(LOG_TAG, LOG_MESSAGE + "onHiddenChanged = " + hidden);
        // A show while the fragment is not resumed is ignored. A hide falls through, but the next
        // check requires !hidden, so it has no effect.
        if (!hidden && !isResumed()) {
            return;
        }
        // Loads only on the first show. isFirstVisible may already be false if onActivityCreated
        // did the load.
        if (!hidden && isFirstVisible && isAdded()) {
            onLazyLoadData();
            isFirstVisible = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.i(LOG_TAG, LOG_MESSAGE + "onDestroyView");
        isViewCreated = false;
        isLazyLoadData = false;
        isFirstVisible = true;
    }

    public static class BaseFragmentHandler extends Handler {
        /**
         * Like the activity handler, this one keeps only a weak reference, so a pending message
         * cannot keep a destroyed fragment reachable.
         */
        public WeakReference<SdkBaseFragment> mFragment;

        public BaseFragmentHandler(SdkBaseFragment fragment) {
            this.mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (mFragment == null) {
                return;
            }
            SdkBaseFragment fragment = mFragment.get();
            // Fragment已回收或未添加时不再处理消息
            if (null == fragment || !fragment.isAdded()) {
                return;
            }
            fragment.handleMessage(msg);
        }
    }
}
