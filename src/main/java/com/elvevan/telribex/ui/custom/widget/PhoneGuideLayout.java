/*
 * Vertical layout that inflates a guide view, fills its ViewPager2 with three images through
 * PhoneGuideViewPagerTwoAdapter, and hides itself when the button on the last page is tapped.
 */
package com.elvevan.telribex.ui.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.elvevan.telribex.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneGuideLayout extends LinearLayout {

    public ViewPager2 viewPager;
    public PhoneGuideViewPagerTwoAdapter adapter;

    public PhoneGuideLayout(Context context) {
        this(context, null);
    }

    public PhoneGuideLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneGuideLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the layout and returns this, so findViewById on the
        // result finds the pager inside this view.
        View view = inflate(context, R.layout.layout_guide, this);
        viewPager = view.findViewById(R.id.viewPager);
        // guide page images, in display order
        List<Integer> imageIds = new ArrayList<>();
        imageIds.add(2131558410);
        imageIds.add(2131558412);
        imageIds.add(2131558411);
        adapter = new PhoneGuideViewPagerTwoAdapter(context, imageIds);
        // tapping the button on the last page hides the guide
        adapter.setListener(position -> {
            // With three images only position 2 hides the guide; taps on pages 0 and 1 do nothing
            // here.
            if (position == imageIds.size() - 1) {
                setVisibility(GONE);
            }
        });
        // The listener is set before the adapter is attached.
        viewPager.setAdapter(adapter);
    }
}
