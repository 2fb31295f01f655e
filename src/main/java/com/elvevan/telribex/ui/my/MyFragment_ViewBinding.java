/*
 * Looks up MyFragment's views in the inflated layout and assigns the fields the fragment reads.
 * Each clickable id gets one debouncing listener that forwards to handleClick, which tells them
 * apart by view id. buy_btn, tv_upload and buy_rl are each found once, then cast into a field and
 * given a listener; click-only rows are kept only in this binder. unbind clears the fragment
 * fields, then detaches and drops every listener, and a second call throws because target is
 * already null.
 */
package com.elvevan.telribex.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the binder as already unbound.
   */
  public MyFragment target;

  /**
   * One field per view given a listener, kept so unbind can detach listeners even from views the
   * fragment holds no field for.
   */
  public View buyBtnView;
  public View buyRlView;
  public View aboutView;
  public View exchangeCodeView;
  public View accountView;
  public View adminView;
  public View msgView;
  public View contactCustomerView;
  public View myOrderView;
  public View cloudTvView;
  public View suggestionsView;
  public View upLoadView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or the view has a different type, and the
    // message names the field.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mContactCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'mContactCustomer'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    // The same View object is stored in mBuyBtn and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'mBuyBtn' and method 'handleClick'");
    target.mBuyBtn = Utils.castView(view, R.id.buy_btn, "field 'mBuyBtn'", Button.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'mUpLoadTv' and method 'handleClick'");
    target.mUpLoadTv = Utils.castView(view, R.id.tv_upload, "field 'mUpLoadTv'", TextView.class);
    upLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // scanRlLy gets no listener here, because MyFragment sets its own SafeClickListener on it in
    // initViews.
    target.scanRlLy = Utils.findRequiredViewAsType(source, R.id.scan_rl_ly, "field 'scanRlLy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.buy_rl, "field 'buyRl' and method 'handleClick'");
    target.buyRl = Utils.castView(view, R.id.buy_rl, "field 'buyRl'", RelativeLayout.class);
    buyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    // From here on the rows are click-only: the fragment gets no field, and the binder keeps each
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.contact_customer_service, "method 'handleClick'");
    contactCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_rl, "method 'handleClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_rl, "method 'handleClick'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_rl, "method 'handleClick'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_rl, "method 'handleClick'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestions_and_complaints_rl, "method 'handleClick'");
    suggestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchang_code_rl, "method 'handleClick'");
    exchangeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.admin_rl, "method 'handleClick'");
    adminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // logout_rl is stored as cloudTvView, which matches what handleClick does with that id.
    view = Utils.findRequiredView(source, R.id.logout_rl, "method 'handleClick'");
    cloudTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same nine fragment fields the constructor set.
    target.mUserName = null;
    target.mContactCustomer = null;
    target.mAvatar = null;
    target.mBuyBtn = null;
    target.mUpLoadTv = null;
    target.scanRlLy = null;
    target.buyRl = null;
    target.ivCode = null;
    target.tvMsgCount = null;

    // Detaches and drops all twelve listeners the constructor attached.
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    upLoadView.setOnClickListener(null);
    upLoadView = null;
    buyRlView.setOnClickListener(null);
    buyRlView = null;
    contactCustomerView.setOnClickListener(null);
    contactCustomerView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    suggestionsView.setOnClickListener(null);
    suggestionsView = null;
    exchangeCodeView.setOnClickListener(null);
    exchangeCodeView = null;
    adminView.setOnClickListener(null);
    adminView = null;
    cloudTvView.setOnClickListener(null);
    cloudTvView = null;
  }
}
