/*
 * Shows a dropdown list of family actions in a PopupWindow backed by a RecyclerView, whose adapter
 * is given mMoreItemList once during construction. setData rebuilds that list for an owner or a
 * non-owner and notifies the adapter. A tap passes the chosen item's index, not its row, to
 * OnItemClickListener and then dismisses the window. The listener is read when a row is tapped, so
 * addOnItemClickListener must be called before the first tap.
 */
package com.huawei.cloud.tvsdk.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.net.data.MoreItem;
import com.huawei.cloud.tvsdk.ui.adapter.MorePopupAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * more btn
 */
public class MorePopupWindow extends PopupWindow {
    /**
     * data list
     */
    public final List<MoreItem> mMoreItemList = new ArrayList<>();
    /**
     * Adapter
     */
    public MorePopupAdapter mAdapter;
    /**
     * context
     */
    public final Context mContext;
    /**
     * View
     */
    public View mRootView;
    /**
     * onItemClickListener
     */
    public OnItemClickListener mOnItemClickListener;
    /**
     * RecyclerView
     */
    public RecyclerView mRecyclerView;

    /**
     * MorePopupWindow
     *
     * @param context
     */
    public MorePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        // mContext is assigned before initView because both inflation and the adapter use it.
        initView();
    }

    /**
     * 设置点击事件
     *
     * @param listener
     */
    public void addOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private void doDismiss() {
        dismiss();
    }

    /**
     * 封装更多数据
     *
     * @return
     */
    private List<MoreItem> getMoreItems(boolean isHomeOwner) {
        // Each item's index equals its iconType. An owner gets indexes 1, 2 and 3, giving three
        // rows; a non-owner gets 1 and 4, giving two rows. Index 1 always comes first.
        List<MoreItem> items = new ArrayList<>();

        MoreItem addFamily = new MoreItem();
        addFamily.iconType = 1;
        addFamily.itemName = "添加设备";
        addFamily.index = 1;
        items.add(addFamily);

        if (isHomeOwner) {
            MoreItem modifyName = new MoreItem();
            modifyName.iconType = 2;
            modifyName.itemName = "修改家庭名称";
            modifyName.index = 2;
            items.add(modifyName);

            MoreItem detail = new MoreItem();
            detail.iconType = 3;
            detail.itemName = "解散家庭";
            detail.index = 3;
            items.add(detail);
        } else {
            MoreItem exit = new MoreItem();
            exit.iconType = 4;
            exit.itemName = "退出家庭";
            exit.index = 4;
            items.add(exit);
        }


        return items;
    }

    private void initRecyclerView() {
        mRecyclerView = mRootView.findViewById(R.id.rv_more);
        mAdapter = new MorePopupAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // setData later clears and refills this same field list in place rather than assigning a
        // new one.
        mAdapter.setData(mMoreItemList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position) -> {
            // The listener receives item.index, not the row, so for a non-owner the second row
            // reports 4 rather than 1.
            MoreItem item = mAdapter.getItem(position);
            mOnItemClickListener.onItemClick(item.index);
            doDismiss();
        });
    }

    private void initView() {
        // A throwaway LinearLayout is passed as the parent with attachToRoot false, so the
        // layout's root params resolve against a parent without the view being attached to it.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.ct_layout_more_popwindow, new LinearLayout(mContext), false);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A transparent background combined with setOutsideTouchable lets a touch outside the
        // popup dismiss it, while the window draws no frame of its own.
        setBackgroundDrawable(ContextCompat.getDrawable(mContext, android.R.color.transparent));

        setContentView(mRootView);

        setOutsideTouchable(true);

        // Focusable so that the popup takes key input, such as back, while it is shown.
        setFocusable(true);

        initRecyclerView();
    }

    /**
     * @param isOwner
     */
    public void setData(boolean isOwner) {
        // Construction leaves the list empty, so this call is what puts rows in the popup.
        // Clearing and then using addAll keeps the same list instance, and notifyDataSetChanged
        // redraws every row.
        mMoreItemList.clear();
        mMoreItemList.addAll(getMoreItems(isOwner));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * OnItemClickListener
     */
    public interface OnItemClickListener {
        /**
         * onItemClick
         *
         * @param position
         */
        void onItemClick(int position);
    }
}
