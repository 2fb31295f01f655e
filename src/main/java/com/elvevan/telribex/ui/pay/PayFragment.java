package com.elvevan.telribex.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.TimeUtils;
import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.request.SubmitBean;
import com.elvevan.telribex.bean.response.GoodsSku;
import com.elvevan.telribex.info.SubmitInfo;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.widget.ProgressDialog;
import com.elvevan.telribex.widget.TitleBar;

import app.di.base.StatusBarUtils;
import commerce.pay.PayPresenter;
import commerce.pay.PayView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The buy screen: loads the goods, lets the user pick a SKU and a pay type, then submits the order
 * and pays it. The presenter opens the next screen (the result for a free order, else the charge
 * page).
 */
public class PayFragment extends BaseFragment implements PayView {

    @Inject
    public PayActivity hostActivity;
    @Inject
    public PayPresenter presenter;

    public TitleBar mTitleBar;
    public TextView mRenewInfoTv;
    public LinearLayout mSkuContainer;
    public RadioGroup mPayTypeGroup;
    public TextView mTotalPriceTv;
    public Button mPayBtn;

    public ProgressDialog progressDialog;

    public List<GoodsSku> skus = new ArrayList<>();
    public List<String> payTypes = new ArrayList<>();
    public int selectedSku;
    public String selectedPayType;
    /**
     * True for a first purchase, false for renewing the phone named by the extras.
     */
    public boolean firstBuy = true;

    @Inject
    public PayFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    public void initViews() {
        mTitleBar = rootView.findViewById(R.id.title_system_bar);
        mRenewInfoTv = rootView.findViewById(R.id.tv_renew_info);
        mSkuContainer = rootView.findViewById(R.id.sku_container);
        mPayTypeGroup = rootView.findViewById(R.id.pay_type_group);
        mTotalPriceTv = rootView.findViewById(R.id.tv_total_price);
        mPayBtn = rootView.findViewById(R.id.btn_pay);

        mTitleBar.setTitleText(R.string.pay_title);
        mTitleBar.setShowLeftButton(true);
        mTitleBar.setOnTitleBarClickListener((index, view) -> {
            if (index == 0) {
                hostActivity.onBackPressed();
            }
        });

        Intent intent = hostActivity.getIntent();
        firstBuy = intent.getBooleanExtra("FirstBuy", true);
        if (firstBuy) {
            mRenewInfoTv.setVisibility(View.GONE);
        } else {
            // The member list passes endTime (epoch ms, shown as a date); the phone tab passes EndTime (text).
            Bundle extras = intent.getExtras();
            Object endTime = extras == null ? null : extras.get("endTime");
            if (endTime == null && extras != null) {
                endTime = extras.get("EndTime");
            }
            String phoneName = intent.getStringExtra("phoneName");
            mRenewInfoTv.setText(getString(R.string.pay_renew_info,
                    phoneName == null ? "" : phoneName, endTime instanceof Long ? TimeUtils.millis2String((Long) endTime)
                            : endTime == null ? "" : String.valueOf(endTime)));
            mRenewInfoTv.setVisibility(View.VISIBLE);
        }

        mPayTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // A radio button's id is its index in payTypes plus one.
            if (checkedId >= 1 && checkedId <= payTypes.size()) {
                selectedPayType = payTypes.get(checkedId - 1);
            }
        });
        mPayBtn.setOnClickListener(this::handleClick);
        mPayBtn.setEnabled(false);

        progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setMessage(getString(R.string.combo_loading));
        progressDialog.show();

        // The view is attached first, since the presenter binds its requests to this fragment.
        presenter.attachView(this);
        presenter.loadDefaultGoods();
    }

    @Override
    public void lazyLoad() {
        StatusBarUtils.setStatusBarColor(hostActivity, true, hostActivity.getColor(R.color.white));
    }

    /**
     * Submits a one-item order for the selected SKU at its present price, paid by the selected pay
     * type.
     */
    public void handleClick(View view) {
        if (view.getId() == R.id.btn_pay) {
            if (skus.isEmpty()) {
                return;
            }
            if (selectedPayType == null) {
                showErrorRes(R.string.pay_chennel_select);
                return;
            }
            GoodsSku sku = skus.get(selectedSku);
            SubmitBean bean = new SubmitBean();
            bean.setTotalAmount(sku.getPresentPrice());
            List<SubmitInfo> list = new ArrayList<>();
            SubmitInfo info = new SubmitInfo();
            info.setAmount(sku.getPresentPrice());
            info.setGoodsId(sku.getGoodsId());
            info.setSkuId(sku.getSkuId());
            // 0 buys a new phone, 1 renews the one the caller named.
            info.setPackage_type(firstBuy ? 0 : 1);
            info.setPhoneId(hostActivity.getIntent().getStringExtra("phoneId"));
            list.add(info);
            bean.setOrderGoodsList(list);
            presenter.submitOrder(bean, selectedPayType);
        }
    }

    @Override
    public void showSkus(List<GoodsSku> skuList) {
        progressDialog.dismiss();
        skus = skuList;
        mSkuContainer.removeAllViews();
        selectedSku = 0;
        for (int i = 0; i < skus.size(); i++) {
            GoodsSku sku = skus.get(i);
            View item = layoutInflater.inflate(R.layout.item_pay_sku, mSkuContainer, false);
            TextView name = item.findViewById(R.id.tv_sku_name);
            TextView price = item.findViewById(R.id.tv_sku_price);
            TextView tips = item.findViewById(R.id.tv_sku_tips);
            name.setText(sku.getSkuName());
            price.setText(getString(R.string.pay_price, sku.getPresentPrice()));
            if (sku.getTips() != null) {
                tips.setText(sku.getTips().replaceAll("\\\\n", "\n"));
            }
            final int index = i;
            item.setOnClickListener(v -> selectSku(index));
            mSkuContainer.addView(item);
        }
        selectSku(0);
        mPayBtn.setEnabled(true);
    }

    /**
     * Marks the SKU at index as the chosen one and shows its price as the total.
     */
    public void selectSku(int index) {
        selectedSku = index;
        for (int i = 0; i < mSkuContainer.getChildCount(); i++) {
            mSkuContainer.getChildAt(i).setSelected(i == index);
            skus.get(i).setCheck(i == index);
        }
        mTotalPriceTv.setText(getString(R.string.pay_price, skus.get(index).getPresentPrice()));
    }

    @Override
    public void showPaySupport(List<String> paySupportList) {
        payTypes = paySupportList == null ? new ArrayList<>() : paySupportList;
        mPayTypeGroup.removeAllViews();
        selectedPayType = null;
        for (int i = 0; i < payTypes.size(); i++) {
            RadioButton button = new RadioButton(hostActivity);
            button.setId(i + 1);
            button.setText(payTypeName(payTypes.get(i)));
            mPayTypeGroup.addView(button);
        }
        if (!payTypes.isEmpty()) {
            mPayTypeGroup.check(1);
        }
    }

    /**
     * The shown name of a pay type: Alipay and WeChat by name, any other type as sent.
     */
    public String payTypeName(String payType) {
        if (payType == null) {
            return "";
        }
        if (payType.startsWith("alipay")) {
            return getString(R.string.alipay);
        }
        if (payType.startsWith("wechat") || payType.startsWith("wx")) {
            return getString(R.string.wx_pay);
        }
        return payType;
    }

    @Override
    public void showMessage(String message) {
        progressDialog.dismiss();
        Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorRes(int id) {
        progressDialog.dismiss();
        Toast.makeText(hostActivity, getString(id), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishPay() {
        hostActivity.finish();
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        presenter.detachView();
        super.onDestroy();
    }
}
