/*
 * Backs the guide ViewPager2 with one page per list item: each page loads its item into an image,
 * and only the button on the last page calls the done listener. setOnGuideDoneListener must be
 * called before the last page's button can be tapped.
 */
package com.elvevan.telribex.ui.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvevan.telribex.R;
import com.elvevan.telribex.util.ImageLoadUtil;

import java.util.List;

public class GuideViewPagerTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Integer> items;


    /**
     * 构造
     */
    public GuideViewPagerTwoAdapter(Context context, List<Integer> items) {
        this.items = items;//list集合依旧是保存Activity的数据
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no items there is nothing to load, so the holder is left unchanged.
        if (items == null || items.size() == 0) {
            return;
        }

        ViewPagerViewHolder h = (ViewPagerViewHolder) holder;

        // The item at the same index as the page is loaded into imgSrc.
        ImageLoadUtil.loadImage(items.get(position), h.imgSrc);

        // 对点击按钮事件进行监听
        h.imgBtn.setOnClickListener(v -> {
            // position is the value captured at bind time; with four items, only the page at index
            // 3 triggers onGuideDone.
            if (position == items.size()-1){
                listener.onGuideDone();

            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so that the layout's params apply.
        return new ViewPagerViewHolder(inflater.inflate(R.layout.item_guide_page, parent, false));
    }


    public class ViewPagerViewHolder extends RecyclerView.ViewHolder {


        public ImageView imgSrc;

        public ImageView imgBtn;

        public ViewPagerViewHolder(@NonNull View view) {
            super(view);
            // Fills imgSrc and imgBtn through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }


    public OnGuideDoneListener listener;

    public void setOnGuideDoneListener(OnGuideDoneListener listener) {
        this.listener = listener;
    }

    public interface OnGuideDoneListener {

        void onGuideDone();
    }

}
