/*
 * Thumbnail click listener that jumps the preview ViewPager to the clicked image. It takes the
 * SelectedImage at the clicked row, finds its Image in the activity's full images list, and moves
 * there without animation.
 */
package app.ui.preview;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.widget.ClickRecyclerView;
import com.elvevan.telribex.widget.image.PreviewCustomActivity;

public class PreviewItemClickListener implements ClickRecyclerView.OnItemClickListener {
    public final PreviewCustomActivity activity;

    public PreviewItemClickListener(PreviewCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView rv, View v, int i) {
        Log.v("dqw", "position:" + i);
        // indexOf depends on Image equality and yields -1 when the thumbnail's image is not in
        // images.
        int index = activity.images.indexOf(activity.thumbAdapter.getItem(i).getImage());
        Log.v("dqw", "index:" + index);
        activity.viewPager.setCurrentItem(index, false);
        Log.v("dqw", "vp size:" + index);
    }
}
