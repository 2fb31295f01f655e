/*
 * Shows the outcome of a payment as an icon plus a message, chosen from the host activity's order
 * status and free flag. The title bar's first item, the back view and the hardware back key each
 * call presenter.loadResult. showResult is the view callback that opens MainActivity and finishes
 * the host. attachView in initViews is paired with detachView in onDestroy.
 */
package com.elvevan.telribex.ui.pay.result;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.widget.TitleBar;

import app.di.base.StatusBarUtils;
import app.payresult.di.PayResultPresenter;
import app.payresult.di.PayResultView;

import javax.inject.Inject;

public class PayResultFragment extends BaseFragment implements PayResultView {


    @Inject
    public AllPayResultActivity activity;

    public ImageView pay_result_icon;
    public TextView pay_result_tv;
    public TextView pay_tips_tv;
    public TitleBar mTitleBar;

    @Inject
    public PayResultPresenter presenter;

    @Inject
    public PayResultFragment() {
        // Requires empty public constructor
    }


    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public void initViews() {


        //设置标题点击事件
        mTitleBar.setOnTitleBarClickListener((index, v) -> {
            switch (index) {
                case 0:
                    presenter.loadResult();
                    break;
            }
        });

        // Status 2 picks the success icon and 3 the failure icon. Any other value, including the
        // -1 returned when the extra is absent, gets the in-progress icon with a hard-coded
        // message. isFree only switches which texts are used.
        presenter.attachView(this);
        if (activity.isFree()) {
            if (activity.getOrderStatus() == (2)) {
                pay_result_icon.setImageResource(R.mipmap.pay_success);
                pay_result_tv.setText(R.string.please_open_in);
            } else if (activity.getOrderStatus() == (3)) {
                pay_result_icon.setImageResource(R.mipmap.pay_failed);
                pay_result_tv.setText(R.string.text_pay_failed);
            } else {
                pay_result_icon.setImageResource(R.mipmap.pay_deal);
                pay_result_tv.setText("申请处理中\n请稍后在我的订单查询支付结果");
            }
        } else {
            if (activity.getOrderStatus() == (2)) {
                pay_result_icon.setImageResource(R.mipmap.pay_success);
                pay_result_tv.setText(R.string.text_pay_success);
            } else if (activity.getOrderStatus() == (3)) {
                pay_result_icon.setImageResource(R.mipmap.pay_failed);
                pay_result_tv.setText(R.string.text_pay_fail);
            } else {
                pay_result_icon.setImageResource(R.mipmap.pay_deal);
                pay_result_tv.setText("支付处理中\n请稍后在我的订单查询支付结果");
            }
        }

    }


    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void lazyLoad() {
        //状态栏相关
        StatusBarUtils.setStatusBarColor(activity, true, activity.getColor(R.color.white));
    }

    @Override
    public void showResult() {
        Intent toAppIntent = new Intent(activity, MainActivity.class);
        // SINGLE_TOP reuses a MainActivity already at the top of the task instead of creating
        // another instance on top of it.
        toAppIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(toAppIntent);
        // Finishing the host removes the result screen, so going back from MainActivity does not
        // return to it.
        activity.finish();
    }

    public void handleClick(View view) {
        if (view.getId() == R.id.back) {
            presenter.loadResult();
        }
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {

        // Consumes the back key by returning true, so the default back handling does not run and
        // loadResult decides what happens next.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.loadResult();
            return true;
        }
        return false;
    }

}
