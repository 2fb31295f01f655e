/*
 * RecyclerView adapter for ViewPager2 that shows one guide image per page and reports taps on each
 * page's button, with the page index, to a single PageClickListener. The item count is the size of
 * the given list, and each bound page loads its image through ImageLoadUtil.
 */
package com.elvevan.telribex.ui.custom.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvevan.telribex.R;
import com.elvevan.telribex.util.ImageLoadUtil;

import java.util.List;

public class PhoneGuideViewPagerTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Integer> imageIds;
    public PageClickListener listener;

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    public PhoneGuideViewPagerTwoAdapter(Context context, List<Integer> imageIds) {
        // The list is kept by reference, not copied, and the context argument is not stored.
        this.imageIds = imageIds;
    }

    public class ViewPagerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_src)
        public ImageView imgSrc;

        @BindView(R.id.img_btn)
        public ImageView imgBtn;


        public ViewPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the holder constructor fills imgSrc and imgBtn once per created view,
            // before any bind call uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (imageIds == null || imageIds.size() == 0) {
            return;
        }
        ViewPagerViewHolder viewHolder = (ViewPagerViewHolder) holder;
        ImageLoadUtil.loadImage(imageIds.get(position), viewHolder.imgSrc);
        // The lambda captures this bind's position and calls listener directly, so setListener
        // must have been called before a tap.
        viewHolder.imgBtn.setOnClickListener(v -> listener.click(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false));
    }


    public void setListener(PageClickListener listener) {
        this.listener = listener;
    }

    public interface PageClickListener {
        void click(int position);
    }
}
