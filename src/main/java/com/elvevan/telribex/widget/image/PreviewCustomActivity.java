package com.elvevan.telribex.widget.image;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.entry.Image;
import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.ClickRecyclerView;

import app.ui.preview.HideAnimatorListener;
import app.ui.preview.ImageAdapterListener;
import app.ui.preview.PreviewBackListener;
import app.ui.preview.PreviewCloseListener;
import app.ui.preview.PreviewItemClickListener;
import app.ui.preview.PreviewPageListener;
import app.ui.preview.SelectToggleListener;
import app.ui.preview.SelectedImage;
import app.ui.preview.ShowControlsRunnable;

import java.util.ArrayList;

/**
 * Full-size preview of the selector's images, one per page. The top bar has back (return and confirm)
 * and close (return only); the bottom bar toggles the shown image's selection and lists the selected
 * ones as thumbnails (tap one to jump to it). Tapping the picture hides or shows both bars. The lists are
 * the selector's own, handed over in statics as ImageSelector does; the result carries IS_CONFIRM.
 */
public class PreviewCustomActivity extends AppCompatActivity {
    public static final String IS_CONFIRM = "is_confirm";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_MAX_COUNT = "max_count";

    public static ArrayList<Image> tempImages;
    public static ArrayList<Image> tempSelectImages;

    public View topBar;
    public View bottomBar;
    public TextView indicatorText;
    public TextView selectText;
    public ViewPager viewPager;
    public ClickRecyclerView thumbList;
    public MyImageAdapter thumbAdapter;
    public boolean confirmed = false;
    public boolean controlsShown = true;
    public ArrayList<Image> images;
    public ArrayList<Image> selectedImages;
    public boolean singleSelect;
    public int maxCount;

    public static void openActivity(Activity activity, ArrayList<Image> images, ArrayList<Image> selectedImages,
                                    boolean singleSelect, int maxCount, int position, int requestCode) {
        tempImages = images;
        tempSelectImages = selectedImages;
        Intent intent = new Intent(activity, PreviewCustomActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_SINGLE, singleSelect);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_custom);
        images = tempImages != null ? tempImages : new ArrayList<Image>();
        selectedImages = tempSelectImages != null ? tempSelectImages : new ArrayList<Image>();
        tempImages = null;
        tempSelectImages = null;
        singleSelect = getIntent().getBooleanExtra(EXTRA_SINGLE, false);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 0);
        topBar = findViewById(R.id.top_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        indicatorText = findViewById(R.id.tv_indicator);
        selectText = findViewById(R.id.tv_select);
        viewPager = findViewById(R.id.view_pager);
        thumbList = findViewById(R.id.rv_thumbs);
        findViewById(R.id.btn_back).setOnClickListener(new PreviewBackListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new PreviewCloseListener(this));
        selectText.setOnClickListener(new SelectToggleListener(this));
        thumbAdapter = new MyImageAdapter(this);
        thumbAdapter.setListener(new ImageAdapterListener(this));
        thumbList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        thumbList.setAdapter(thumbAdapter);
        thumbList.setOnItemClickListener(new PreviewItemClickListener(this));
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new PreviewPageListener(this));
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        viewPager.setCurrentItem(position, false);
        if (position < images.size()) {
            refreshState(images.get(position));
            updateThumbs(images.get(position));
        }
    }

    /**
     * Shows the page number and whether the shown image is selected.
     */
    public void refreshState(Image image) {
        indicatorText.setText((images.indexOf(image) + 1) + "/" + images.size());
        selectText.setSelected(selectedImages.contains(image));
        selectText.setText(selectedImages.contains(image) ? R.string.image_selector_selected : R.string.image_selector_select);
    }

    /**
     * Lists the selected images as thumbnails, framing the shown one.
     */
    public void updateThumbs(Image image) {
        ArrayList<SelectedImage> items = new ArrayList<>();
        for (Image selected : selectedImages) {
            SelectedImage item = new SelectedImage();
            item.setImage(selected);
            item.setSelected(selected == image);
            items.add(item);
        }
        thumbAdapter.setData(items);
    }

    /**
     * Slides both bars out of sight, or brings them back.
     */
    public final void toggleControls() {
        controlsShown = !controlsShown;
        if (controlsShown) {
            topBar.post(new ShowControlsRunnable(this));
        } else {
            ObjectAnimator top = ObjectAnimator.ofFloat(topBar, "translationY", 0, -topBar.getHeight()).setDuration(300);
            top.addListener(new HideAnimatorListener(this));
            top.start();
            ObjectAnimator.ofFloat(bottomBar, "translationY", 0, bottomBar.getHeight()).setDuration(300).start();
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(IS_CONFIRM, confirmed);
        setResult(RESULT_OK, data);
        super.finish();
    }

    /**
     * One page per image, shown whole; tapping it toggles the bars.
     */
    public class ImagePagerAdapter extends PagerAdapter {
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
            ImageView imageView = new ImageView(PreviewCustomActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(PreviewCustomActivity.this).load(images.get(position).getPath()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleControls();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
