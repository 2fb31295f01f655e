/*
 * Binds CurrencyWebActivity's view fields from the layout and routes clicks on one view to
 * handleClick through ButterKnife's debouncing listener. unbind reverses both steps and may run
 * only once per binding.
 */
package com.elvevan.telribex.ui.currency;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CurrencyWebActivity_ViewBinding implements Unbinder {
  public CurrencyWebActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  public View clickView;

  @UiThread
  public CurrencyWebActivity_ViewBinding(final CurrencyWebActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails at bind time instead of later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CustomWebView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'mEmptyImg'", ImageView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_image_text, "field 'mEmptyText'", TextView.class);
    view = Utils.findRequiredView(source, 2131296574, "method 'handleClick'");
    clickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach handleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyWebActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWebView = null;
    target.emptyLayout = null;
    target.mEmptyImg = null;
    target.mEmptyText = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
