/*
 * Shows a list of image URLs followed by one trailing "add" tile, loading each image with Glide
 * and forwarding image, delete and add taps to a single OnItemClickListener. The item count is
 * always one more than the URL list, and getItemViewType marks the last position as type 1. That
 * type decides both the layout inflated in inflateViewHolder and which child views MyViewHolder
 * looks up. Callers change the data through addData or removeItem, and each of them rebinds every
 * item.
 */
package com.elvevan.telribex.ui.complaints;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.elvevan.telribex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ListRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Backing list with one entry per image tile, in display order; the add tile has no entry
     * here.
     */
    public final List<String> imageUrls = new ArrayList<>();

    public final Context context;

    public OnItemClickListener listener;

    public ListRecyclerAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onImageClick(int position, ImageView view);
        void onDeleteClick(int position, ImageView view);
        void onAddClick(int position, RelativeLayout view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }



    /**
     * position must be an image index from 0 to size-1; the add tile's position equals size, and
     * List.remove throws IndexOutOfBoundsException for it. The full notifyDataSetChanged rebinds
     * every holder, so later taps read current positions.
     */
    public void removeItem(int position) {
        imageUrls.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the data rather than appending to it: the list is cleared first, so passing three
     * URLs always leaves exactly three images plus the add tile.
     */
    public void addData(List<String> urls) {
        imageUrls.clear();
        imageUrls.addAll(urls);
        notifyDataSetChanged();
    }

    /**
     * viewType 1 inflates the add-tile layout and any other value the image layout; the same value
     * goes to MyViewHolder so it looks up the matching child ids.
     */
    public MyViewHolder inflateViewHolder(int viewType) {
        if (viewType == 1) {
            View deleteView = View.inflate(context, R.layout.item_complaints_img_add, null);
            return new MyViewHolder(deleteView, viewType);
        } else {
            View normalView = View.inflate(context, R.layout.item_complaints_img_list, null);
            return new MyViewHolder(normalView, viewType);
        }
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it skip the notify calls.
     */
    public List<String> getData() {
        return imageUrls;
    }

    @Override
    public int getItemCount() {
        // The extra item is the add tile, so an empty list still shows one tile.
        return imageUrls.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // True only for the last position: with 3 URLs the count is 4, and position 3 gives 3 + 1
        // == 3 + 1, returning 1; positions 0 to 2 fall through to the base class's 0.
        if(position + 1 == imageUrls.size() + 1){
            return 1;
        }else{
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder; the argument's
        // static type makes this call the overload below, not itself.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(i);
    }

    public void onBindViewHolder(final MyViewHolder holder, int p) {
        int viewType = getItemViewType(p);
        if (viewType != 1) {
            // Center-crop runs first and then all four corners are rounded with radius 12 and
            // margin 0, so the corners are cut from the already cropped bitmap.
            MultiTransformation dev = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(12, 0, RoundedCornersTransformation.CornerType.ALL));
            // With no disk cache, every bind fetches the image again unless Glide still holds it
            // in memory.
            RequestOptions requestOptions = new RequestOptions().transform(dev).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(context).load(imageUrls.get(p)).apply(requestOptions).into(holder.photoView);
            // Listeners are attached only if one is set at bind time; setting it later has no
            // effect on holders already bound until they are bound again.
            if (null != listener) {
                // 点击
                holder.photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens rather than captured from p,
                        // so a tap after a removal reports the item's current index.
                        int pos = holder.getLayoutPosition();
                        listener.onImageClick(pos, holder.photoView);
                    }
                });
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        listener.onDeleteClick(pos, holder.deleteButton);
                    }
                });
            }
        } else if (null != listener) {
            holder.addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    listener.onAddClick(pos, holder.addLayout);
                }
            });
        }
    }

    /**
     * Holds the views of one tile: for type 1 only addLayout is set, otherwise only photoView and
     * deleteButton are set, and the rest stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView = null;
        public ImageView deleteButton = null;
        public RelativeLayout addLayout = null;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType != 1) {
                photoView = (ImageView) itemView.findViewById(R.id.imgLarge);
                deleteButton = (ImageView) itemView.findViewById(R.id.deleteImage);
            } else {
                addLayout = (RelativeLayout) itemView.findViewById(R.id.add_img_layout);
            }
        }

    }
}
