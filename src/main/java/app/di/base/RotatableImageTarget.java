package app.di.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a cloud phone's screenshot in its portrait page: a landscape picture is turned a quarter
 * turn before it is shown.
 */
public class RotatableImageTarget extends DrawableImageViewTarget {

    public final RequestOptions options;

    public RotatableImageTarget(ImageView view, RequestOptions options) {
        super(view);
        this.options = options;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        int width = resource.getIntrinsicWidth();
        int height = resource.getIntrinsicHeight();
        if (width > 0 && height > 0 && width > height) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            resource.setBounds(0, 0, width, height);
            resource.draw(canvas);
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            resource = new BitmapDrawable(view.getResources(), rotated);
        }
        super.onResourceReady(resource, transition);
    }
}
