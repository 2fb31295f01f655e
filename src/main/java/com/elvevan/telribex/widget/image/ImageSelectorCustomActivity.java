package com.elvevan.telribex.widget.image;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.entry.Image;
import com.donkingliang.imageselector.entry.RequestConfig;
import com.elvevan.telribex.R;

import app.ui.preview.AdapterListener;
import app.ui.preview.CloseClickListener;
import app.ui.preview.ConfirmClickListener;
import app.ui.preview.ImageItemListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks images from the device for a form: a grid of the pictures MediaStore lists, newest first, with
 * the ones passed in already checked. Confirming returns the chosen paths under "select_result" with
 * RESULT_OK; tapping a picture opens PreviewCustomActivity, whose confirmed return confirms here too.
 */
public class ImageSelectorCustomActivity extends AppCompatActivity {
    public static final String EXTRA_CONFIG_MAX = "max_select_count";
    public static final String EXTRA_CONFIG_SINGLE = "is_single";
    public static final String EXTRA_CONFIG_SELECTED = "selected";
    public static final String SELECT_RESULT = "select_result";
    public static final int REQUEST_PREVIEW = 18;

    public RecyclerView recyclerView;
    public ImageSelectorAdapter adapter;
    public int maxCount;
    public boolean singleSelect;

    /**
     * Opens the selector; the chosen paths come back to the activity's onActivityResult under requestCode.
     */
    public static void openForResult(Activity activity, int requestCode, RequestConfig config) {
        Intent intent = new Intent(activity, ImageSelectorCustomActivity.class);
        intent.putExtra(EXTRA_CONFIG_MAX, config.maxSelectCount);
        intent.putExtra(EXTRA_CONFIG_SINGLE, config.isSingle);
        intent.putStringArrayListExtra(EXTRA_CONFIG_SELECTED, config.selected);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the selected paths to the caller and closes.
     */
    public static void confirmSelection(ImageSelectorCustomActivity activity) {
        ArrayList<String> paths = new ArrayList<>();
        for (Image image : activity.adapter.getSelectedImages()) {
            paths.add(image.getPath());
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(SELECT_RESULT, paths);
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }

    /**
     * Shows the pictures full size from position on; the selection is shared with the preview.
     */
    public static void previewImage(ImageSelectorCustomActivity activity, int position) {
        PreviewCustomActivity.openActivity(activity, activity.adapter.getData(), activity.adapter.getSelectedImages(),
                activity.singleSelect, activity.maxCount, position, REQUEST_PREVIEW);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector_custom);
        Intent intent = getIntent();
        maxCount = intent.getIntExtra(EXTRA_CONFIG_MAX, 0);
        singleSelect = intent.getBooleanExtra(EXTRA_CONFIG_SINGLE, false);
        final ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_CONFIG_SELECTED);
        recyclerView = findViewById(R.id.rv_image);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageSelectorAdapter(this, maxCount, singleSelect);
        adapter.setListener(new AdapterListener(this));
        adapter.setOnImageClickListener(new ImageItemListener(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_back).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmClickListener(this));
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Image> images = loadImages();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setData(images, selected);
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the device's pictures from MediaStore, newest first, skipping files no longer on disk.
     */
    public final ArrayList<Image> loadImages() {
        ArrayList<Image> images = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    images.add(new Image(path, cursor.getLong(1), cursor.getString(2), cursor.getString(3)));
                }
            }
        } catch (SecurityException e) {
            // Without storage permission the grid stays empty.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PREVIEW) {
            if (data != null && data.getBooleanExtra(PreviewCustomActivity.IS_CONFIRM, false)) {
                confirmSelection(this);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
