/*
 * Page change listener that reloads the PreviewSelectorActivity whenever a new page is selected;
 * scroll progress and scroll state changes are ignored.
 */
package app.ui.preview;

import androidx.viewpager.widget.ViewPager;

import com.elvevan.telribex.widget.image.PreviewSelectorActivity;
import com.donkingliang.imageselector.entry.Image;

public class SelectorPageListener implements ViewPager.OnPageChangeListener {
    public final PreviewSelectorActivity activity;

    public SelectorPageListener(PreviewSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        Image image = activity.images.get(position);
        // Runs after the images lookup, so a position outside the list throws before any reload
        // happens.
        activity.reload();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
