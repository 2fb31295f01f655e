/*
 * Shows MoreItem menu entries as an icon and a label, with the icon chosen from the item's
 * iconType. The adapter inflates the more-pop row layout and passes each position's item to the
 * static holder, which reads no adapter state. The base class keeps the item list and attaches row
 * clicks through super.onBindViewHolder.
 */
package com.huawei.cloud.tvsdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.net.data.MoreItem;
import com.huawei.cloud.tvsdk.ui.adapter.holder.BaseViewHolder;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

public class MorePopupAdapter extends RecyclerBaseAdapter<MoreItem, BaseViewHolder<MoreItem>> {

    public final Context mContext;

    public MorePopupAdapter(Context context) {
        mContext = context;
    }

    /**
     * The base call attaches the row click listener for this position, so the caller tells menu
     * entries apart by position.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<MoreItem> holder, int position) {
        super.onBindViewHolder(holder, position);
        MoreItem appInfo = getItem(position);
        holder.onBindViewHolder(appInfo);
    }

    @NonNull
    @Override
    public BaseViewHolder<MoreItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ct_adapter_item_more_pop, parent, false);
        return new MorePopupAdapter.ViewHolder<MoreItem>(view);
    }

    /**
     * Static because binding needs only the item and ResourcesUtil, not the adapter.
     */
    public static class ViewHolder<T> extends BaseViewHolder<T> {
        public final ImageView mIconIv;
        public final TextView mNameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mIconIv = itemView.findViewById(R.id.iv_invite);
            mNameTv = itemView.findViewById(R.id.tv_item);
        }

        /**
         * Maps types 1 to 4 to the mipmaps named ct_ic_pop_invite, ct_ic_pop_edit, ct_ic_pop_delt
         * and ct_ic_pop_exit, looked up by name. For example, iconType 3 returns the id of
         * ct_ic_pop_delt.
         */
        private int getIconResId(int iconType) {
            switch (iconType) {
                case 1:
                    return ResourcesUtil.getInstance().getMipmap("ct_ic_pop_invite");
                case 2:
                    return ResourcesUtil.getInstance().getMipmap("ct_ic_pop_edit");
                case 3:
                    return ResourcesUtil.getInstance().getMipmap("ct_ic_pop_delt");
                case 4:
                    return ResourcesUtil.getInstance().getMipmap("ct_ic_pop_exit");
                default:
                    break;
            }

            // Any iconType outside 1 to 4 reaches here and returns -1.
            return -1;
        }

        @Override
        public void onBindViewHolder(T cast) {
            // The item is cast directly, so the holder expects MoreItem data only.
            MoreItem moreItem = (MoreItem) cast;
            mIconIv.setImageResource(getIconResId(moreItem.iconType));
            mNameTv.setText(moreItem.itemName);
        }
    }
}
