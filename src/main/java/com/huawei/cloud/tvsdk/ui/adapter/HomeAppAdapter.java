/*
 * Shows CloudAppInfo entries as cover images in a RecyclerView. onCreateViewHolder inflates the
 * home-app row, and onBindViewHolder takes the item at that position from the base adapter's list
 * and passes it to the inner holder. The holder loads the item's icon URL with Glide. The base
 * class keeps the data and attaches the row click listener.
 */
package com.huawei.cloud.tvsdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.net.data.CloudAppInfo;
import com.huawei.cloud.tvsdk.ui.adapter.holder.BaseViewHolder;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.SystemUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class HomeAppAdapter extends RecyclerBaseAdapter<CloudAppInfo, BaseViewHolder<CloudAppInfo>> {

    public final Context mContext;

    public HomeAppAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<CloudAppInfo> holder, int position) {
        // Attaches the click listener for this position before the holder loads the image.
        super.onBindViewHolder(holder, position);

        CloudAppInfo item = getItem(position);
        holder.onBindViewHolder(item);
    }

    @NonNull
    @Override
    public BaseViewHolder<CloudAppInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ct_adapter_item_home_app, parent, false);
        return new ViewHolder<CloudAppInfo>(view);
    }

    /**
     * Non-static so it can use the adapter's context for Glide and for the dp conversion.
     */
    public class ViewHolder<T> extends BaseViewHolder<T> {
        public final ImageView mCoverIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mCoverIv = itemView.findViewById(R.id.iv_app_cover);
        }

        @Override
        public void onBindViewHolder(T cast) {
            CloudAppInfo appInfo = CommonUtil.cast(cast);
            // Glide loads iconUrl into the cover view and shows ct_bg_img_def both while loading
            // and on failure. It centre-crops first and then rounds the corners with a 24 dp
            // radius converted by SystemUtil.dip2px, so the corners fit the cropped bitmap.
            // Loading into a recycled view replaces that view's earlier request.
            Glide
                .with(mContext)
                .load(appInfo.iconUrl)
                .placeholder(R.mipmap.ct_bg_img_def)
                .error(R.mipmap.ct_bg_img_def)
                .transform(new CenterCrop(), new RoundedCorners(SystemUtil.dip2px(mContext, 24)))
                .into(mCoverIv);
        }
    }
}
