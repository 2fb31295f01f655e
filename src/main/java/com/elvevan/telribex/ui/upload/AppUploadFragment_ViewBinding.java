/*
 * Binds the upload fragment's views from its layout and routes upload button clicks to
 * handleClick; unbind nulls the fields, removes that click listener and fails if called twice.
 */
package com.elvevan.telribex.ui.upload;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;

public class AppUploadFragment_ViewBinding implements Unbinder {
  public AppUploadFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's fields are cleared.
   */
  public View btnUploadView;

  @UiThread
  public AppUploadFragment_ViewBinding(final AppUploadFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.alreadySelectedTv = Utils.findRequiredViewAsType(source, R.id.already_selected_tv, "field 'alreadySelectedTv'", TextView.class);
    // The button is first looked up as a plain View, so the same reference can carry the listener
    // and also be cast for the field.
    view= Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'handleClick'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    btnUploadView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so rapid taps reach
    // handleClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    target.compatCheckBox = Utils.findRequiredViewAsType(source, R.id.compat_checkbox, "field 'compatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUploadFragment target = this.target;
    // The first call nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.alreadySelectedTv = null;
    target.btnUpload = null;
    target.compatCheckBox = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
