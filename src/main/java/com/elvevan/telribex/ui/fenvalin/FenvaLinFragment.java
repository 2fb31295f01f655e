/*
 * Shows a pager of goods SKUs with a row of dot indicators, a description text and a buy button.
 * initViews opens a progress dialog, attaches itself to the presenter and asks it to load. The
 * list arrives through showGoodsSkus, which fills the adapter, rebuilds one dot per SKU and
 * dismisses the dialog. Page changes move the highlighted dot, store selectedIndex and update the
 * button label and description, and handleClick builds an order for the SKU at selectedIndex.
 * onDestroy dismisses the dialog and detaches from the presenter.
 */
package com.elvevan.telribex.ui.fenvalin;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.request.SubmitBean;
import com.elvevan.telribex.bean.response.FenvaLinRespBean;
import com.elvevan.telribex.info.SubmitInfo;
import com.elvevan.telribex.ui.adapter.ViewPagerAdapter;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.widget.ProgressDialog;
import com.elvevan.telribex.widget.TitleBar;
import com.elvevan.telribex.widget.WrapContentHeightViewPager;

import app.fenvalin.FenvaLinPresenter;
import app.fenvalin.FenvaLinView;
import app.di.base.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FenvaLinFragment extends BaseFragment implements FenvaLinView {

  public TextView decsTv;

  public TitleBar mTitleBar;

  /**
   * The hosting activity, used as the context for the dialog, toasts, dot views and adapter, and
   * as the target of title-bar back clicks.
   */
  @Inject public FenvaLinActivity activity;
  @Inject public FenvaLinPresenter presenter;

  public LinearLayout dotsContainer;
  public WrapContentHeightViewPager vpShow;
  public Button mButton;

  public ProgressDialog progressDialog;
  /**
   * Starts empty so the adapter built in initViews has a list before any result arrives;
   * showGoodsSkus replaces it with the presenter's list when that list is non-null.
   */
  public List<FenvaLinRespBean.DataBean.GoodsSkuListBean> goodsList = new ArrayList<>();
  public ViewPagerAdapter adapter;
  /**
   * One indicator view per SKU, rebuilt on every showGoodsSkus and indexed by page position.
   */
  public ImageView[] dots;
  /**
   * Position of the current page, starting at 0. The page listener reads it to reset the previous
   * dot, and handleClick reads it to choose the SKU to order.
   */
  public int selectedIndex;

  @Inject
  public FenvaLinFragment() {}

  @Override
  public boolean handleBackPressed() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return 2131493063;
  }

  @Override
  public void lazyLoad() {
    StatusBarUtils.setStatusBarColor(activity, true, activity.getColor(2131099704));
  }

  @Override
  public boolean handleKeyUp(int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public void initViews() {
    // Only title-bar index 0 does anything, and it behaves like a back press; other indices are
    // ignored.
    mTitleBar.setOnTitleBarClickListener(
        (i, v) -> {
          if (i == 0) {
            activity.onBackPressed();
          }
        });

    // The dialog stays up until showGoodsSkus dismisses it, on both the empty and the filled path,
    // or until onDestroy.
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(getString(2131689642));
    progressDialog.show();

    // The view is attached before loadFenvaLin so the presenter has somewhere to deliver results.
    presenter.attachView(this);
    presenter.loadFenvaLin();
    adapter = new ViewPagerAdapter(activity, goodsList);
    vpShow.setAdapter(adapter);
    vpShow.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(
              int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageSelected(int position) {
            Log.e("dev_tag", "position:" + position + ",size:" + goodsList.size());
            // Resets the previous dot before highlighting the new one, so one dot stays
            // highlighted. For example, moving from page 0 to page 2 restores dots[0] and
            // highlights dots[2].
            dots[selectedIndex].setBackgroundResource(2131230829);
            dots[position].setBackgroundResource(2131230830);
            selectedIndex = position;
            // SKU id "7" gets its own button label; every other SKU shares the second label.
            if ("7".equals(goodsList.get(position).getSkuId())) {
              mButton.setText(2131689772);
            } else {
              mButton.setText(2131689762);
            }
            setDesc(goodsList.get(position).getTips());
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
        });
  }

  /**
   * On buy_bt, wraps the selected SKU in a one-item order with zero amounts and package type -1.
   * It submits the order with the "onsale" tag, then records the click together with the goods id.
   */
  public void handleClick(View view) {
    if (view.getId() == R.id.buy_bt) {
      SubmitBean bean = new SubmitBean();
      bean.setTotalAmount(0.0);
      List<SubmitInfo> list = new ArrayList<>();
      SubmitInfo info = new SubmitInfo();
      info.setAmount(0.0);
      info.setGoodsId(goodsList.get(selectedIndex).getGoodsId());
      info.setSkuId(goodsList.get(selectedIndex).getSkuId());
      info.setPackage_type(-1);
      list.add(info);
      bean.setOrderGoodsList(list);
      presenter.submitOrder(bean, "onsale");
      presenter.saveCredentials("点击更多套餐底部按钮", "goodsId:" + goodsList.get(selectedIndex).getGoodsId());
    }
  }

  @Override
  public void onDestroy() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // Pairs with the attachView call in initViews.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void showMessage(String msg) {
    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showErrorRes(int msgId) {
    Toast.makeText(activity, getActivity().getResources().getString(msgId), Toast.LENGTH_SHORT)
        .show();
  }

  @Override
  public void showGoodsSkus(List<FenvaLinRespBean.DataBean.GoodsSkuListBean> goods) {

    // The current list is emptied first. When goods is non-null the field then points at the
    // presenter's list itself; when goods is null it stays as the emptied list, and the adapter
    // receives that empty list.
    goodsList.clear();
    // 添加新数据
    if (goods != null) {
      goodsList = goods;
    }
    adapter.setSkus(goodsList);

    dotsContainer.removeAllViews();
    // An empty result hides the indicator, dismisses the dialog and returns before the dots are
    // rebuilt.
    if (goodsList.size() == 0) {
      dotsContainer.setVisibility(View.GONE);
      progressDialog.dismiss();
      return;
    }

    // Each SKU gets a wrap_content dot with 4 px margins on the left and right. For example, three
    // SKUs give three dots spaced 8 px apart.
    int size = goodsList.size();
    dots = new ImageView[size];
    for (int i = 0; i < size; i++) {
      // 添加点(ImageView),并设置imageView的布局参数为wrap_content
      ImageView child = new ImageView(activity);
      dots[i] = child;

      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(
              new ViewGroup.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      params.rightMargin = 4;
      params.leftMargin = 4;

      child.setBackgroundResource(2131230829);

      dotsContainer.setVisibility(View.VISIBLE);
      dotsContainer.addView(child, params);
    }

    // With a single SKU the index is forced to 0 so the only dot is highlighted; with more SKUs
    // the earlier selectedIndex is kept.
    if (size == 1) {
      selectedIndex = 0;
    }
    dots[selectedIndex].setBackgroundResource(2131230830);

    // The description always comes from the first SKU here, while the highlight follows
    // selectedIndex.
    setDesc(goodsList.get(0).getTips());

    progressDialog.dismiss();
  }

  @Override
  public void logout() {
    // Opens the login screen without finishing the current activity.
    Intent intent = new Intent(activity, LoginActivity.class);
    startActivity(intent);
  }

  /**
   * The Java literal "\\\\n" is the regex \\n, which matches a backslash followed by n. Each such
   * two-character pair becomes a real line break, so text holding a literal backslash-n shows on
   * two lines.
   */
  public void setDesc(String desc) {
    decsTv.setText(desc.replaceAll("\\\\n", "\n"));
  }
}
