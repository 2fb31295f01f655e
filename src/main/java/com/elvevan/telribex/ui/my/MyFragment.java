/*
 * Shows the user's account page: name, avatar, unread-message badge, a buy-or-member button and
 * rows that open other screens. lazyLoad attaches the fragment to the presenter. When logged in,
 * it fetches the unread count and starts the stay timer; otherwise it shows logged-out defaults.
 * The MyView callbacks below fill in the name, the member state and the badge. handleClick sends
 * every click to login when logged out, and otherwise records an event and opens the matching
 * screen. Hiding the fragment reports stay time, showing it again fetches settings, and onDestroy
 * detaches from the presenter.
 */
package com.elvevan.telribex.ui.my;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.activity.OrderActivity;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.member.MemberCenterActivity;
import com.elvevan.telribex.ui.my.about.AboutActivity;
import com.elvevan.telribex.ui.my.account.AccountActivity;
import com.elvevan.telribex.ui.my.bulletin.BulletinActivity;
import com.elvevan.telribex.ui.pay.PayActivity;
import com.elvevan.telribex.widget.ConfirmDialog;
import com.elvevan.telribex.widget.ProgressDialog;

import app.ui.my.mvp.MyPresenter;
import app.ui.my.mvp.MyView;
import app.ui.my.mvp.QrScanHandler;
import app.di.base.PermissionHelper2;
import app.di.base.StatusBarUtils;
import app.di.base.StringUtils;
import app.core.base.widget.SafeClickListener;

import javax.inject.Inject;

public class MyFragment extends BaseFragment implements MyView {

  public TextView mUserName;

  public TextView mContactCustomer;

  public ImageView mAvatar;

  public Button mBuyBtn;

  public RelativeLayout buyRl;

  public RelativeLayout scanRlLy;

  public ImageView ivCode;

  public TextView mUpLoadTv;

  /**
   * Host activity, used as the context for intents, dialogs and toasts.
   */
  @Inject public MainActivity mainActivity;
  @Inject public MyPresenter presenter;

  public TextView tvMsgCount;

  public ProgressDialog progressDialog;
  /**
   * Set by setHasPhoneInstance and read by goToBuyOrMember. Because it starts false, a buy click
   * before that callback opens the purchase screen.
   */
  public boolean isMember = false;
  public ConfirmDialog confirmDialog;

  @Inject
  public MyFragment() {}

  @Override
  public boolean handleBackPressed() {

    // Back presses go to the presenter, and the method returns true in every case.
    presenter.onBackPressed();
    return true;
  }

  @Override
  public int getLayoutId() {
    return 2131493190;
  }

  @Override
  public void lazyLoad() {
    StatusBarUtils.setStatusBarIconMode(mainActivity, true);
    presenter.attachView(this);
    if (presenter.isLoggedIn()) {
      mAvatar.setImageResource(2131231244);
      ivCode.setVisibility(View.VISIBLE);
      presenter.fetchUnreadCount();
      presenter.recordEvent("我的页曝光", "我的页曝光");
      presenter.startStayTimer();
      presenter.onResume();
    } else {
      // Logged out: shows the default avatar and name and hides the badge. The code icon is made
      // invisible rather than gone, so it keeps its space.
      mAvatar.setImageResource(2131558544);
      mUserName.setText(2131690270);
      tvMsgCount.setVisibility(View.GONE);
      ivCode.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public boolean handleKeyUp(int keyCode, KeyEvent event) {
    return false;
  }

  public void handleClick(View view) {

    // Without a login, every bound view opens the login screen instead, and no event is recorded.
    if (!presenter.isLoggedIn()) {
      onLoginStateChanged();
      return;
    }

    switch (view.getId()) {
      case R.id.contact_customer_service:
        presenter.recordEvent("点击联系客服", "");
        startActivity(new Intent(mainActivity, ContactCustomerServiceActivity.class));
        break;
      case R.id.about_rl:
        presenter.recordEvent("点击关于云手机", "");
        startActivity(new Intent(mainActivity, AboutActivity.class));
        break;
      case R.id.my_order_rl:
        presenter.recordEvent("点击我的订单", "");
        mainActivity.startActivity(new Intent(mainActivity, OrderActivity.class));
        break;
      case R.id.msg_rl:
        startActivity(new Intent(mainActivity, BulletinActivity.class));
        // Marks all messages read only when the badge is visible on screen, which follows a
        // positive unread count.
        if (tvMsgCount.isShown()) {
          presenter.readAllMessages();
        }
        presenter.recordEvent("点击消息中心", "");
        break;
      case R.id.account_rl:
        if (!presenter.isLoggedIn()) {
          onLoginStateChanged();
        } else {
          mainActivity.startActivity(new Intent(mainActivity, AccountActivity.class));
        }
        presenter.recordEvent("点击我的页面账号相关按钮", "");
        break;
      case R.id.suggestions_and_complaints_rl:
        presenter.recordEvent("点击帮助与反馈", "");
        mainActivity.startActivity(
            new Intent(mainActivity, ComplaintsSuggestionsActivity.class));
        break;
      case R.id.exchang_code_rl:
        presenter.recordEvent("点击兑换码", "");
        mainActivity.startActivity(new Intent(mainActivity, ExchangeCodeActivity.class));
        break;
      case R.id.admin_rl:
        presenter.recordEvent("点击设备管理", "");
        mainActivity.startActivity(new Intent(mainActivity, DeviceAdminActivity.class));
        break;
      // buy_btn and buy_rl share the same routing.
      case R.id.buy_btn:
        goToBuyOrMember();
        break;
      case R.id.buy_rl:
        goToBuyOrMember();
        break;
      // This id opens cloud TV through the presenter; logging out is reached through the confirm
      // dialog's code 3.
      case R.id.logout_rl:
        presenter.recordEvent("点击云TV", "");
        presenter.openCloudTv();
        break;
      // tv_upload only records the event.
      case R.id.tv_upload:
        presenter.recordEvent("点击上传", "");
        break;
    }
  }

  /**
   * Members go to the member center, with the displayed name under "phoneName"; that name is
   * masked when setDeviceName found a phone number. Everyone else goes to PayActivity with
   * FirstBuy set to true.
   */
  public void goToBuyOrMember() {
    if (isMember) {
      Intent intent = new Intent(mainActivity, MemberCenterActivity.class);
      intent.putExtra("phoneName", mUserName.getText().toString());
      startActivity(intent);
    } else {
      Intent intent = new Intent(mainActivity, PayActivity.class);
      intent.putExtra("FirstBuy", true);
      startActivity(intent);
    }
  }

  @Override
  public void onDestroy() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Pairs with startStayTimer in lazyLoad: hiding reports the time spent, and showing again
    // fetches settings.
    if (hidden) {
      presenter.reportStayTime();
    } else {
      presenter.fetchSettings();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onLoginStateChanged() {
    Intent intent = new Intent(mainActivity, LoginActivity.class);
    startActivity(intent);
  }

  @Override
  public void initViews() {
    mUserName.getPaint().setFakeBoldText(true);

    progressDialog = new ProgressDialog(mainActivity);
    confirmDialog = new ConfirmDialog(mainActivity);

    // Code 3 logs out through the presenter and returns true; any other code only dismisses and
    // returns false. Both paths dismiss the dialog.
    confirmDialog.clickListener =
        (dialog, text, code, extra) -> {
          if (code == 3) {
            presenter.logout();
            confirmDialog.dismiss();
            return true;
          }
          confirmDialog.dismiss();
          return false;
        };
    // The buy row starts hidden, and nothing in this class makes it visible.
    buyRl.setVisibility(View.GONE);

    // The scan row checks login first. It then asks for camera and storage permissions with a
    // rationale string, and the result goes to a QrScanHandler bound to this fragment.
    scanRlLy.setOnClickListener(
        new SafeClickListener() {
          @Override
          public void onSafeClick(View v) {
            if (!presenter.isLoggedIn()) {
              onLoginStateChanged();
              return;
            }
            PermissionHelper2.requestPermissions(
                mainActivity,
                new QrScanHandler(MyFragment.this),
                getString(2131689880),
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
            presenter.recordEvent(getString(2131689622), "");
          }
        });

    presenter.onResume();
  }

  @Override
  public void showMessage(int msg) {
    // The progress dialog stays up until onLogout or onDestroy dismisses it.
    progressDialog.setMessage(getString(msg));
    progressDialog.show();
  }

  @Override
  public void showError(String msg) {
    Toast.makeText(mainActivity, msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showFormattedMessage(int msg, Object... objects) {
    Toast.makeText(mainActivity, getString(msg, objects), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void setDeviceName(String name) {
    // Names shaped like phone numbers are shown masked by StringUtils; other names are shown as
    // given.
    if (StringUtils.isPhoneNumber(name)) {
      mUserName.setText(StringUtils.maskPhoneNumber(name));
    } else {
      mUserName.setText(name);
    }
  }

  @Override
  public void setHasPhoneInstance(boolean hasPhoneInstance) {
    // The member flag and the button label change together, so the label always matches where
    // goToBuyOrMember will lead.
    this.isMember = hasPhoneInstance;
    mBuyBtn.setText(getString(hasPhoneInstance ? 2131689838 : 2131689589));
  }

  @Override
  public void onLogout() {
    progressDialog.dismiss();
  }

  @Override
  public void showUnreadCount(long count) {
    // The badge caps at 99: a count of 150 shows "99" and 5 shows "5", while 0 or a negative count
    // hides it.
    if (count > 0) {
      if (count > 99) {
        count = 99;
      }
      tvMsgCount.setText(String.valueOf(count));
      tvMsgCount.setVisibility(View.VISIBLE);
    } else {
      tvMsgCount.setVisibility(View.GONE);
    }
  }
}
