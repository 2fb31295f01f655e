/*
 * Keeps the fragment's pager UI in step with ViewPager2. Swipe-to-refresh is turned off while the
 * user drags between pages. Selecting a page moves the highlighted dot and asks the presenter to
 * connect to that page's phone.
 */
package app.devices.list;

import androidx.viewpager2.widget.ViewPager2;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.phone.PhoneFragment;

public class PhonePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final PhoneFragment fragment;

    public PhonePageChangeCallback(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // Refresh comes back on as soon as the state leaves DRAGGING, whether it is idle or
        // settling.
        fragment.mSwipeRefreshLayout.setEnabled(state != ViewPager2.SCROLL_STATE_DRAGGING);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int index) {
        super.onPageSelected(index);
        // The old dot must be reset before currentIndex is overwritten below, and dots needs an
        // entry for every selectable page index.
        fragment.dots[fragment.currentIndex].setBackgroundResource(R.drawable.shape_dot_normal);
        fragment.dots[index].setBackgroundResource(R.drawable.shape_dot_select);
        fragment.currentIndex = index;
        // An index at or past the list size is skipped; for example, index 3 with three phones
        // makes no connect call.
        if (index < fragment.phoneList.size()) {
            fragment.presenter.connectPhone(index, fragment.phoneList.get(index).getPhoneId(), false);
        }
    }
}
