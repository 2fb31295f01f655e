/*
 * Shows CloudFamily items as name rows and marks the one whose id matches the current family with
 * a different colour and a larger text size. The base adapter holds the list and attaches row
 * clicks. onCreateViewHolder inflates one row per item, and onBindViewHolder passes the item at
 * that position to the inner holder. The holder compares each item against the adapter's current
 * family, so setCurrentFamily is called before rows are bound.
 */
package com.huawei.cloud.tvsdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;
import com.huawei.cloud.tvsdk.ui.adapter.holder.BaseViewHolder;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

public class ChangeFamilyAdapter extends RecyclerBaseAdapter<CloudFamily, BaseViewHolder<CloudFamily>> {

    public final Context mContext;

    public CloudFamily mCloudFamily;

    public ChangeFamilyAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the highlighted family and rebinds every row through notifyDataSetChanged, so the
     * old highlight is cleared and the new one is drawn.
     */
    public void setCurrentFamily(CloudFamily family) {
        mCloudFamily = family;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<CloudFamily> holder, int position) {
        // The base call attaches the row click listener for this position before the holder draws
        // the item.
        super.onBindViewHolder(holder, position);
        CloudFamily item = getItem(position);
        holder.onBindViewHolder(item);
    }

    @NonNull
    @Override
    public BaseViewHolder<CloudFamily> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ct_adapter_item_family, parent, false);
        return new ViewHolder<CloudFamily>(view);
    }

    /**
     * Non-static so that binding can read the adapter's current family.
     */
    public class ViewHolder<T> extends BaseViewHolder<T> {
        public final TextView mNameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mNameTv = itemView.findViewById(R.id.tv_family_name);
        }

        @Override
        public void onBindViewHolder(T cast) {
            CloudFamily cloudFamily = (CloudFamily) cast;
            // Both branches set the colour and the size because holders are recycled and would
            // otherwise keep a previous row's styling. A match gets the pre colour at 16 sp and
            // every other row the plain colour at 14 sp.
            if (cloudFamily.id == mCloudFamily.id) {
                mNameTv.setTextColor(ResourcesUtil.getInstance().getColor(R.color.color_change_txt_pre));
                mNameTv.setTextSize(16);
            } else {
                mNameTv.setTextColor(ResourcesUtil.getInstance().getColor(R.color.color_change_txt));
                mNameTv.setTextSize(14);
            }

            mNameTv.setText(cloudFamily.familyName);
        }
    }
}
