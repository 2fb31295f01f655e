package com.elvevan.telribex.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a guide page's image resource into its ImageView through Glide.
 */
public class ImageLoadUtil {

    public static void loadImage(Integer resId, ImageView imageView) {
        Glide.with(imageView).load(resId).into(imageView);
    }
}
