/*
 * Lists CloudDevice entries with an icon, name, account line and a delete button, and reports
 * delete taps to an OnDeleteDeviceListener. The button shows only when the signed-in account from
 * SdkAccountManager equals the current family's account and differs from the device's account.
 * With no family set, it stays hidden. Each bind stores the device on the button's tag, and the
 * click handler reads it back, so the listener gets the row's device as last bound.
 */
package com.huawei.cloud.tvsdk.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.listener.NoDoubleClickListener;
import com.huawei.cloud.tvsdk.manager.SdkAccountManager;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;
import com.huawei.cloud.tvsdk.ui.adapter.holder.BaseViewHolder;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.StringUtil;

public class MineDeviceAdapter extends RecyclerBaseAdapter<CloudDevice, BaseViewHolder<CloudDevice>> {

    public final Context mContext;

    /**
     * Only one listener is kept, so addOnDeleteDeviceListener replaces any earlier one.
     */
    public OnDeleteDeviceListener mOnDeleteDeviceListener;

    public CloudFamily mCurrentFamily;

    public MineDeviceAdapter(Context context) {
        mContext = context;
    }

    public void addOnDeleteDeviceListener(OnDeleteDeviceListener listener) {
        mOnDeleteDeviceListener = listener;
    }

    /**
     * Does not notify the RecyclerView, so rows already bound keep their button visibility until
     * they are bound again.
     */
    public void setCurrentFamily(CloudFamily currentFamily) {
        mCurrentFamily = currentFamily;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<CloudDevice> holder, int position) {
        super.onBindViewHolder(holder, position);

        // onCreateViewHolder always creates this inner type, so the check passes for holders made
        // here.
        if (holder instanceof MineDeviceAdapter.ViewHolder) {
            CloudDevice item = getItem(position);
            MineDeviceAdapter.ViewHolder viewHolder = CommonUtil.cast(holder);
            viewHolder.onBindViewHolder(item);
            viewHolder.mDeleteBtn.setTag(item);
            // A new click listener is attached on every bind and replaces the one left on the
            // recycled button. The device is taken from the tag at click time.
            viewHolder.mDeleteBtn.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    mOnDeleteDeviceListener.onDeleteDevice((CloudDevice) view.getTag());
                }
            });
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<CloudDevice> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ct_adapter_mine_devices, parent, false);
        return new MineDeviceAdapter.ViewHolder<CloudDevice>(view);
    }

    public class ViewHolder<T> extends BaseViewHolder<T> {
        public final ImageView mIconIv;
        public final TextView mNameTv;
        public final TextView mAccountTv;
        public final TextView mDeleteBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIconIv = itemView.findViewById(R.id.iv_device_icon);
            mNameTv = itemView.findViewById(R.id.tv_device_name);
            mAccountTv = itemView.findViewById(R.id.tv_device_account);
            mDeleteBtn = itemView.findViewById(R.id.tv_device_btn);
        }

        /**
         * Type 1 selects the mipmap named ct_ic_device_phone and every other value
         * ct_ic_device_tv, each looked up by name through ResourcesUtil.
         */
        private int getIconResId(int deviceType) {
            switch (deviceType) {
                case 1:
                    return ResourcesUtil.getInstance().getMipmap("ct_ic_device_phone");
                default:
                    return ResourcesUtil.getInstance().getMipmap("ct_ic_device_tv");
            }
        }

        /**
         * Example: signed-in account "A", family account "A", device account "B" gives true.
         * Device account "A" gives false, and family account "C" gives false. The family account
         * goes through String.valueOf so it is compared as text.
         */
        private boolean isCanUnbound(String deviceAccount) {
            if (mCurrentFamily == null) {
                return false;
            }

            String lastUserAccount = SdkAccountManager.getUserAccount();
            return lastUserAccount.equals(String.valueOf(mCurrentFamily.account))
                && !lastUserAccount.equals(deviceAccount);

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(T cast) {
            CloudDevice item = CommonUtil.cast(cast);
            // A null item returns early and leaves the row showing whatever it last displayed.
            if (item == null) {
                return;
            }

            int deviceType = item.deviceType;
            mIconIv.setImageResource(getIconResId(deviceType));
            mNameTv.setText(item.deviceName);

            String deviceAccount;
            // Type 1 shows the device's account and other types show deviceUserId, inserted into
            // the txt_device_account format string.
            if (deviceType == 1) {
                deviceAccount = item.account;
            } else {
                deviceAccount = item.deviceUserId;
            }
            String txt = StringUtil.formatStr(ResourcesUtil.getInstance().getString(R.string.txt_device_account),
                deviceAccount);
            mAccountTv.setText(txt);
            mDeleteBtn.setVisibility(isCanUnbound(item.account)?View.VISIBLE:View.GONE);
            mDeleteBtn.setTag(cast);
        }
    }

    /**
     * Implemented by the screen that owns the list to act on a delete tap.
     */
    public interface OnDeleteDeviceListener {
        void onDeleteDevice(CloudDevice clickedDevice);
    }
}
