package com.elvevan.telribex.widget.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.entry.Image;
import com.elvevan.telribex.R;

import app.ui.preview.SelectorBackListener;
import app.ui.preview.SelectorCloseListener;
import app.ui.preview.SelectorPageListener;

import java.util.ArrayList;

/**
 * Plain full-size viewer of a list of images, one per page with the page number on top; back and close
 * both just return. Opened with the image paths under EXTRA_PATHS.
 */
public class PreviewSelectorActivity extends AppCompatActivity {
    public static final String EXTRA_PATHS = "paths";
    public static final String EXTRA_POSITION = "position";

    public ArrayList<Image> images = new ArrayList<>();
    public ViewPager viewPager;
    public TextView indicatorText;

    public static void openActivity(Activity activity, ArrayList<String> paths, int position) {
        Intent intent = new Intent(activity, PreviewSelectorActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_custom);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null) {
            for (String path : paths) {
                images.add(new Image(path, 0L, null, null));
            }
        }
        findViewById(R.id.bottom_bar).setVisibility(View.GONE);
        indicatorText = findViewById(R.id.tv_indicator);
        viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.btn_back).setOnClickListener(new SelectorBackListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new SelectorCloseListener(this));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PreviewSelectorActivity.this);
                Glide.with(PreviewSelectorActivity.this).load(images.get(position).getPath()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new SelectorPageListener(this));
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
        reload();
    }

    /**
     * Shows the number of the current page.
     */
    public void reload() {
        indicatorText.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
    }
}
