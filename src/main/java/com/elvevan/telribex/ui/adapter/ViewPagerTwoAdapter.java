/*
 * Shows the user's phone instances as device cards in a RecyclerView. Each bind sets the phone
 * name and remaining time, records that time text in AppState.phoneTimeMap and derives the online
 * label from it. It also wires the enter and more buttons to the PhoneTabSelectListener held in
 * listener and reloads the phone screenshot through Glide. Both enter buttons of every row share
 * one lastClickTime, so a click within 1500 ms of the last accepted one is dropped.
 * onCreateViewHolder always creates a ViewPagerViewHolder, whatever the view type.
 */
package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.base.AppState;
import app.di.base.DateUtils;
import app.di.base.RotatableImageTarget;
import app.di.base.ScreenshotUtil;
import app.devices.list.PhoneTabSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.BooksRecordRespBean;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.ui.phone.PhoneFragment;

import java.util.List;

public class ViewPagerTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * Replaced by setPhones, which redraws every row.
     */
    public List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phones;

    // 快速点击判定间隔
    private static final long CLICK_INTERVAL = 1500L;
    /**
     * Time of the last accepted enter click; it starts at 0, so the first click always passes.
     */
    public long lastClickTime = 0;

    /**
     * Declared as DeviceClickListener, but onBindViewHolder uses it only after a cast to
     * PhoneTabSelectListener.
     */
    public DeviceClickListener listener;

    public void setPhones(List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phones) {
        this.phones = phones;
        notifyDataSetChanged();
    }

    public ViewPagerTwoAdapter(Context context, List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phones) {
        this.context = context;
        this.phones = phones;
    }

    @Override
    public int getItemCount() {
        return phones.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position gets type 999 and all others 1000; for three phones, positions 0 and 1
        // give 1000 and position 2 gives 999.
        if (phones.size() == position + 1) {
            return 999;
        }
        return 1000;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (phones == null || phones.size() == 0) {
            return;
        }
        BooksRecordRespBean.DataBean.PhoneInstanceListBean bean = phones.get(position);
        ViewPagerViewHolder pagerHolder = (ViewPagerViewHolder) holder;
        pagerHolder.mTxtName.setText(bean.getPhoneName());
        // The remaining time is recomputed from getExpireTime2 on each bind.
        String lastTime = DateUtils.formatRemainingTime(bean.getExpireTime2());
        pagerHolder.mTxtOnlineTime.setText(lastTime);
        // Stores the shown text, not the raw time, under the phone id.
        AppState.phoneTimeMap.put(bean.getPhoneId(), pagerHolder.mTxtOnlineTime.getText().toString());
        // The card counts as off exactly when the formatted time equals the remaining_time_default
        // string; any other text marks it on.
        if (context.getString(R.string.remaining_time_default).equals(pagerHolder.mTxtOnlineTime.getText().toString())) {
            pagerHolder.mImgStatus.setText(R.string.device_off);
            pagerHolder.mImgStatus.setTextColor(context.getResources().getColor(R.color.color_on_line_text));
        } else {
            pagerHolder.mImgStatus.setText(R.string.device_on);
            pagerHolder.mImgStatus.setTextColor(context.getResources().getColor(R.color.color_online_text));
        }

        // The listener must be a PhoneTabSelectListener, or the cast throws ClassCastException.
        // onDeviceClick receives the position captured at bind time.
        pagerHolder.enterDeviceView.setOnClickListener(view -> {
            if (!isFastClick()) {
                ((PhoneTabSelectListener) listener).onDeviceClick(position);
            }
        });

        pagerHolder.enterDeviceBt.setOnClickListener(view -> {
            if (!isFastClick()) {
                ((PhoneTabSelectListener) listener).onDeviceClick(position);
            }
        });
        // The more button is not throttled by isFastClick; it binds device info for this position
        // on the listener's fragment and shows the bottom dialog.
        pagerHolder.more.setOnClickListener(view -> {
            PhoneTabSelectListener tabListener = (PhoneTabSelectListener) listener;
            PhoneFragment.bindDeviceInfo(tabListener.fragment, position);
            PhoneFragment.getBottomDialog(tabListener.fragment).show();
        });

        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.transform(new RoundedCorners(25));
        // A signature from the current time makes every bind a new cache key, so Glide does not
        // reuse an earlier screenshot from memory; the disk cache is disabled below as well.
        mRequestOptions.signature(new ObjectKey(System.currentTimeMillis()));
        mRequestOptions.placeholder(R.drawable.phone_bg_default);
        mRequestOptions.error(R.drawable.phone_bg_default);

        // The screenshot path is looked up per phone id.
        String screenshotPath = ScreenshotUtil.getScreenshotPath(context, bean.getPhoneId());

        ImageView mPhoneBg = pagerHolder.mPhoneBg;

        // Loading with the application context ties the request to the app's lifetime rather than
        // to the screen's.
        Glide.with(TelriBexApplication.appContext)
                .asDrawable()
                .load((Object) screenshotPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(mRequestOptions)
                .into(new RotatableImageTarget(mPhoneBg, mRequestOptions));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_view_layout, parent, false);
        return new ViewPagerViewHolder(v);
    }

    /**
     * Accepts a click only if at least 1500 ms have passed since the last accepted one, and only
     * then moves lastClickTime, so rejected clicks do not extend the window. With lastClickTime
     * 10000, a click at 11000 is rejected (1000 < 1500). A click at 11600 is accepted and sets
     * lastClickTime to 11600.
     */
    public final boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public void setListener(DeviceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Its views are filled by ButterKnife.bind through the generated
     * ViewPagerTwoAdapter$ViewPagerViewHolder_ViewBinding.
     */
    @SuppressWarnings("all")
    public class ViewPagerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        public TextView mTxtName;

        @BindView(R.id.img_status)
        public TextView mImgStatus;

        @BindView(R.id.txt_online_time)
        public TextView mTxtOnlineTime;

        @BindView(R.id.phone_bg)
        public ImageView mPhoneBg;

        @BindView(R.id.more)
        public ImageView more;

        @BindView(R.id.enter_device_bt)
        public Button enterDeviceBt;

        @BindView(R.id.enter_device_view)
        public View enterDeviceView;

        public ViewPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onCreateViewHolder never creates this holder; its click on enter_device_buy is wired by the
     * generated BuyViewHolder binding.
     */
    public class BuyViewHolder extends RecyclerView.ViewHolder {

        protected BuyViewHolder() {
            super(null);
        }

        @OnClick(R.id.enter_device_buy)
        public void handleClick(View view) {
            // Clicks that arrive after the holder has lost its adapter position are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.enter_device_buy:
                default:
                    break;
            }
        }
    }

    /**
     * Position-based device click callback; the binds above reach it only through a
     * PhoneTabSelectListener cast.
     */
    public interface DeviceClickListener {
        void onDeviceClick(int position);
    }
}
