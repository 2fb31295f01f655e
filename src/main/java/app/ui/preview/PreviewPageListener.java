/*
 * Keeps the preview screen in step with paging: when a page is selected, the image at that
 * position in the activity's images list is passed first to refreshState and then to updateThumbs.
 * Scroll progress and scroll state changes are ignored.
 */
package app.ui.preview;

import androidx.viewpager.widget.ViewPager;

import com.elvevan.telribex.widget.image.PreviewCustomActivity;

public class PreviewPageListener implements ViewPager.OnPageChangeListener {
    public final PreviewCustomActivity activity;

    public PreviewPageListener(PreviewCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page position indexes images directly, so pages must line up one-to-one with that
        // list.
        activity.refreshState(activity.images.get(position));
        activity.updateThumbs(activity.images.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
