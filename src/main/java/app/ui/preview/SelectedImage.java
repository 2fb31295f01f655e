/*
 * Plain holder pairing an Image with a selected flag that starts false; SelectToggleListener sets
 * the flag on the image just toggled before passing the list to the thumbnail adapter.
 */
package app.ui.preview;

import com.donkingliang.imageselector.entry.Image;

/** Selected image wrapper
 */
public class SelectedImage {
    public Image image;
    public boolean selected = false;

    public Image getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
