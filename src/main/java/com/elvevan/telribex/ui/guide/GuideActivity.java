/*
 * Shows a full-screen, swipeable guide of four pages with a row of indicator dots, and opens
 * MainActivity when the button on the last page is tapped. viewPager2 and dotsContainer are filled
 * by GuideActivity_ViewBinding and must be set before initViews runs. initViews sets up a
 * page-change callback that moves the highlight between dots, marks the guide as shown in
 * preferences, gives the page list to GuideViewPagerTwoAdapter and builds one dot per page. The
 * adapter's done callback starts MainActivity and finishes this activity.
 */
package com.elvevan.telribex.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;
import com.elvevan.telribex.ui.main.MainActivity;

import app.di.base.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    /**
     * Static route to startMainActivity, used from the adapter's done callback.
     */
    public static void goToMainActivity(GuideActivity context) {
        context.startMainActivity();
    }

    public ViewPager2 viewPager2;
    public LinearLayout dotsContainer;
    /**
     * Index of the page whose dot is currently highlighted; onPageSelected reads it to clear the
     * old dot before storing the new index.
     */
    public int position = 0;
    public ImageView[] dots;
    public GuideViewPagerTwoAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Title removal and the fullscreen flag are set before super.onCreate, because
        // requestWindowFeature must be called before the window's content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(savedInstanceState);
        // 全屏并隐藏导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Hides the navigation bar; immersive sticky lets a swipe show it briefly, after which
            // it hides again.
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    );
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public boolean shouldInject() {
        return false;
    }

    @Override
    public void initViews() {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Moving from page 0 to page 1 resets dots[0] to the unselected shape, lights
                // dots[1], then stores 1 so that the next change clears the right dot.
                dots[GuideActivity.this.position].setBackgroundResource(R.drawable.shape_img_point_selected_false);
                dots[position].setBackgroundResource(R.drawable.shape_img_point_selected_true);
                GuideActivity.this.position = position;
            }
        });

        PreferenceHelper p = new PreferenceHelper(this);
        // The flag is written as soon as the guide is set up, not when the user finishes it.
        p.putBoolean("has_show_guide", true);

        // Four values, one per page in display order; the adapter loads each one into its page
        // image.
        List<Integer> imgLst = new ArrayList<>();
        imgLst.add(2131558406);
        imgLst.add(2131558408);
        imgLst.add(2131558407);
        imgLst.add(2131558405);

        adapter = new GuideViewPagerTwoAdapter(this, imgLst);

        adapter.setOnGuideDoneListener(new GuideViewPagerTwoAdapter.OnGuideDoneListener() {
            @Override

            public void onGuideDone() {
                GuideActivity.goToMainActivity(GuideActivity.this);
                // Finishing removes the guide from the back stack, so Back in MainActivity does
                // not return here.
                GuideActivity.this.finish();
            }
        });

        viewPager2.setAdapter(adapter);
        int count = imgLst.size();
        // Clearing first stops dots from piling up if initViews runs again on the same container.
        dotsContainer.removeAllViews();

        if (count == 0) {
            dotsContainer.setVisibility(View.GONE);
        } else {
            dots = new ImageView[count];
            for (int i = 0; i < count; ++i) {
                ImageView dot = new ImageView(this);
                dots[i] = dot;
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                // Margins are in pixels, so adjacent dots sit 12 pixels apart.
                dotParams.rightMargin = 6;
                dotParams.leftMargin = 6;
                dot.setBackgroundResource(R.drawable.shape_img_point_selected_false);
                dotsContainer.setVisibility(View.VISIBLE);
                dotsContainer.addView(dot, dotParams);
            }
            if (count == 1) {
                position = 0;
            }

            // Lights the dot for the current position, 0 on first setup, which matches the first
            // page ViewPager2 shows.
            dots[position].setBackgroundResource(R.drawable.shape_img_point_selected_true);


        }
    }

    public boolean isStatusBarEnabled() {
        return false;
    }

    public final void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    // 显示说明 Activity
    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }
}
