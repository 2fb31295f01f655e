package com.elvevan.telribex.widget.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvevan.telribex.R;

import app.ui.preview.SelectedImage;

import java.util.ArrayList;

/**
 * The preview's strip of thumbnails of the selected images; the one just toggled is framed. Taps are
 * handled by the ClickRecyclerView that shows the strip.
 */
public class MyImageAdapter extends RecyclerView.Adapter<MyImageAdapter.ViewHolder> {

    /**
     * Told when the thumbnails change.
     */
    public interface Listener {
        default void onDataChanged(int count) {
        }
    }

    public final Context context;
    public final ArrayList<SelectedImage> items = new ArrayList<>();
    public Listener listener;

    public MyImageAdapter(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(ArrayList<SelectedImage> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onDataChanged(items.size());
        }
    }

    public SelectedImage getItem(int position) {
        return items.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_preview_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectedImage item = items.get(position);
        Glide.with(context).load(item.getImage().getPath()).apply(new RequestOptions().centerCrop()).into(holder.imageView);
        holder.frameView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds a thumbnail and its frame.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final View frameView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_thumb);
            frameView = itemView.findViewById(R.id.thumb_frame);
        }
    }
}
