/*
 * Connects LogUploadFragment's title bar, upload button, progress layout, progress text and
 * progress bar to the inflated view, and routes upload button clicks to handleClick. unbind sets
 * those fields to null and removes the click listener; calling it twice throws.
 */
package com.elvevan.telribex.ui.log;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;

public class LogUploadFragment_ViewBinding implements Unbinder {
    public LogUploadFragment target;

    /**
     * Kept so that unbind can remove the listener, which holds a reference to the fragment.
     */
    public View viewBtUpload;

    @UiThread
    public LogUploadFragment_ViewBinding(final LogUploadFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, 2131297284, "field 'mTitleBar'", TitleBar.class);
        // The button is found as a plain View first because the same view also receives the click
        // listener; castView then checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.bt_upload, "field 'btUpload' and method 'handleClick'");
        target.btUpload = Utils.castView(view, R.id.bt_upload, "field 'btUpload'", Button.class);
        viewBtUpload = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before the current one is
        // released on the next main-thread pass, so a quick double tap starts only one upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
        target.textProgress = Utils.findRequiredViewAsType(source, 2131297259, "field 'textProgress'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogUploadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.btUpload = null;
        target.layoutProgress = null;
        target.textProgress = null;
        target.progressBar = null;

        // Removing the listener drops its reference to the fragment along with the view.
        viewBtUpload.setOnClickListener(null);
        viewBtUpload = null;
    }
}
