package com.elvevan.telribex.widget.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.entry.Image;
import com.elvevan.telribex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of the image selector: one square thumbnail per image with a check mark in its corner.
 * Tapping the check mark selects or unselects the image (one at a time when single, at most maxCount
 * otherwise); tapping the picture tells the OnImageClickListener, which opens the preview.
 */
public class ImageSelectorAdapter extends RecyclerView.Adapter<ImageSelectorAdapter.ViewHolder> {

    /**
     * Told whenever the selection changes.
     */
    public interface Listener {
        default void onSelectionChanged(Image image, boolean isSelected, int selectCount) {
        }
    }

    /**
     * Told when a picture (not its check mark) is tapped.
     */
    public interface OnImageClickListener {
        void onImageClicked(Image image, boolean isSelected, int position);
    }

    public final Context context;
    public final ArrayList<Image> images = new ArrayList<>();
    public final ArrayList<Image> selectedImages = new ArrayList<>();
    public final int maxCount;
    public final boolean singleSelect;
    public Listener listener;
    public OnImageClickListener onImageClickListener;

    public ImageSelectorAdapter(Context context, int maxCount, boolean singleSelect) {
        this.context = context;
        this.maxCount = maxCount;
        this.singleSelect = singleSelect;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * Shows the images; those whose path is in selectedPaths start out selected.
     */
    public void setData(List<Image> data, List<String> selectedPaths) {
        images.clear();
        images.addAll(data);
        selectedImages.clear();
        if (selectedPaths != null) {
            for (Image image : data) {
                if (selectedPaths.contains(image.getPath())) {
                    selectedImages.add(image);
                }
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<Image> getData() {
        return images;
    }

    public ArrayList<Image> getSelectedImages() {
        return selectedImages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Image image = images.get(position);
        Glide.with(context).load(image.getPath()).apply(new RequestOptions().centerCrop()).into(holder.imageView);
        holder.selectView.setImageResource(selectedImages.contains(image) ? R.drawable.ic_image_selected : R.drawable.ic_image_unselected);
        holder.selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(image);
                notifyDataSetChanged();
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    onImageClickListener.onImageClicked(image, selectedImages.contains(image), pos);
                }
            }
        });
    }

    public final void toggle(Image image) {
        boolean selected;
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
            selected = false;
        } else if (singleSelect) {
            selectedImages.clear();
            selectedImages.add(image);
            selected = true;
        } else if (maxCount <= 0 || selectedImages.size() < maxCount) {
            selectedImages.add(image);
            selected = true;
        } else {
            return;
        }
        if (listener != null) {
            listener.onSelectionChanged(image, selected, selectedImages.size());
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Holds a grid cell's picture and check mark.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView selectView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            selectView = itemView.findViewById(R.id.iv_select);
        }
    }
}
