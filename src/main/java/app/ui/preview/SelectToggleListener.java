/*
 * Toggles selection of the image on the preview pager's current page, honouring single-select mode
 * and a maximum count. It then rebuilds the thumbnail strip from the selected list with the
 * toggled image marked.
 */
package app.ui.preview;

import android.util.Log;
import android.view.View;

import com.elvevan.telribex.widget.image.PreviewCustomActivity;
import com.donkingliang.imageselector.entry.Image;

import java.util.ArrayList;

public class SelectToggleListener implements View.OnClickListener {
    public final PreviewCustomActivity activity;

    public SelectToggleListener(PreviewCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int pos = activity.viewPager.getCurrentItem();
        // Does nothing when the list is null or the current page lies beyond it.
        if (activity.images != null && activity.images.size() > pos) {
            Image image = activity.images.get(pos);
            // An image that is already selected is deselected by a click, whatever the mode.
            if (activity.selectedImages.contains(image)) {
                activity.selectedImages.remove(image);
                Log.v("dqw", "remove");
            } else if (activity.singleSelect) {
                activity.selectedImages.clear();
                Log.v("dqw", "clear");
                activity.selectedImages.add(image);
            } else if (activity.maxCount <= 0 || activity.selectedImages.size() < activity.maxCount) {
                activity.selectedImages.add(image);
            }
            activity.refreshState(image);
            ArrayList<Image> images = activity.selectedImages;
            ArrayList<SelectedImage> selectedImages = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                SelectedImage selectedImage = new SelectedImage();
                selectedImage.setImage(images.get(i));
                // This compares references, so only the toggled image is flagged; after a removal,
                // no entry is flagged.
                selectedImage.setSelected(images.get(i) == image);
                selectedImages.add(selectedImage);
            }
            activity.thumbAdapter.setData(selectedImages);
        }
    }
}
