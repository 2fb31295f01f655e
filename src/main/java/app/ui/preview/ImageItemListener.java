/*
 * Image click listener for ImageSelectorAdapter that opens a preview at the clicked position
 * through the static ImageSelectorCustomActivity.previewImage.
 */
package app.ui.preview;

import com.elvevan.telribex.widget.image.ImageSelectorAdapter;
import com.elvevan.telribex.widget.image.ImageSelectorCustomActivity;
import com.donkingliang.imageselector.entry.Image;

public class ImageItemListener implements ImageSelectorAdapter.OnImageClickListener {
    public final ImageSelectorCustomActivity activity;

    public ImageItemListener(ImageSelectorCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClicked(Image image, boolean isSelected, int position) {
        // Only the position is used; the clicked Image and its isSelected flag are ignored.
        ImageSelectorCustomActivity.previewImage(activity, position);
    }
}
