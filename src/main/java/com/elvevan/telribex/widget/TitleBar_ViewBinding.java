/*
 * Connects a TitleBar to the six child views of its inflated row: the constructor looks each one
 * up by id in the source view, casts it to the field's type, stores it on the TitleBar, and
 * attaches a click listener that hands the clicked view to handleClick. unbind undoes all of this
 * once, clearing the TitleBar fields and the listeners, and throws if called again.
 */
package com.elvevan.telribex.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;

/**
 * The target and the six view references are kept only so unbind can undo the binding.
 */
public class TitleBar_ViewBinding implements Unbinder {
  public TitleBar target;

  public View leftButtonView;

  public View leftTextView;

  public View titleTextView;

  public View titleIconView;

  public View rightTextView;

  public View rightButtonView;

  /**
   * Must run on the UI thread; a missing id or a view of the wrong type makes the lookup or cast
   * throw with the field named in the message, so the layout has to contain all six ids.
   */
  @UiThread
  public TitleBar_ViewBinding(final TitleBar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_button, "field 'mIbtnLeft' and method 'handleClick'");
    target.mIbtnLeft = Utils.castView(view, R.id.title_left_button, "field 'mIbtnLeft'", AppCompatImageButton.class);
    leftButtonView = view;
    // ButterKnife's debouncing listener drops a repeat click arriving before the previous one has
    // been handled, then passes the view on to handleClick, which tells the children apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    // The remaining blocks repeat the same lookup, cast, store and listener steps for each other
    // id.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'mTxtLeft' and method 'handleClick'");
    target.mTxtLeft = Utils.castView(view, R.id.title_left_text, "field 'mTxtLeft'", TextView.class);
    leftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text, "field 'mTxtTitle' and method 'handleClick'");
    target.mTxtTitle = Utils.castView(view, R.id.title_text, "field 'mTxtTitle'", TextView.class);
    titleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_icon, "field 'mImgTitleIcon' and method 'handleClick'");
    target.mImgTitleIcon = Utils.castView(view, R.id.title_icon, "field 'mImgTitleIcon'", AppCompatImageView.class);
    titleIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'mTxtRight' and method 'handleClick'");
    target.mTxtRight = Utils.castView(view, R.id.title_right_text, "field 'mTxtRight'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_button, "field 'mIbtnRight' and method 'handleClick'");
    target.mIbtnRight = Utils.castView(view, R.id.title_right_button, "field 'mIbtnRight'", AppCompatImageButton.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
  }

  /**
   * Callable once: the target is cleared before anything else, so a second call finds it null and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    TitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields go null first, so a TitleBar method that uses these views after unbinding would meet
    // null.
    target.mIbtnLeft = null;
    target.mTxtLeft = null;
    target.mTxtTitle = null;
    target.mImgTitleIcon = null;
    target.mTxtRight = null;
    target.mIbtnRight = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold a
    // callback into the TitleBar.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    leftTextView.setOnClickListener(null);
    leftTextView = null;
    titleTextView.setOnClickListener(null);
    titleTextView = null;
    titleIconView.setOnClickListener(null);
    titleIconView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
