/*
 * Wraps another PagerAdapter so a ViewPager can loop. With two or more real pages it reports two
 * extra virtual pages, one before the first and one after the last. getRealPosition and
 * getVirtualPosition translate between the two index spaces. Item creation and destruction go to
 * the wrapped adapter with real positions, and pages are always rebuilt when the data set changes.
 */
package app.ui.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class LoopPagerAdapter extends PagerAdapter {

    public final PagerAdapter wrapped;

    public LoopPagerAdapter(PagerAdapter wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Virtual position 0 maps to the last real page and count+1 maps to the first. Example with 3
     * real pages: virtual 0 gives (0-1)%3 = -1, corrected to 2; virtual 4 gives 3%3 = 0.
     */
    public int getRealPosition(int position) {
        int realLength = getRealCount();
        // An empty wrapped adapter returns 0 here, which also avoids a modulo by zero.
        if (realLength == 0) {
            return 0;
        } else {
            int realPosition = (position - 1) % realLength;
            if (realPosition < 0) {
                realPosition += realLength;
            }
            return realPosition;
        }
    }

    public int getVirtualPosition(int position) {
        int realLength = getRealCount();
        // With zero or one real page there are no padding pages, so the positions match; otherwise
        // real index i sits at virtual i+1.
        return realLength <= 1 ? position : position + 1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        wrapped.destroyItem(container, getRealPosition(position), object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        wrapped.finishUpdate(container);
    }

    @Override
    public int getCount() {
        // Example: 3 real pages give 5 virtual ones; 0 or 1 real page is reported unchanged.
        int count = wrapped.getCount() <= 1 ? wrapped.getCount() : wrapped.getCount() + 2;
        return count;
    }

    public int getRealCount() {
        return wrapped.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return wrapped.instantiateItem(container, getRealPosition(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return wrapped.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        wrapped.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        wrapped.startUpdate(container);
    }

    @Override
    public int getItemPosition(Object object) {
        // Always recreate the pages when the data set changes
        return PagerAdapter.POSITION_NONE;
    }
}
