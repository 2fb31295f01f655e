/*
 * Shows one order's details and lets the user cancel it, pay it, contact customer service or copy
 * its id. The order bean and a context come in through the constructor. BaseFragment inflates the
 * layout and calls initView, which looks up the views, wires the four clickable ones to one shared
 * listener and fills the texts from the bean, with the order status choosing which buttons and
 * layouts are visible. Cancel and pay read the first stored user's token from the hosting
 * OrderActivity's database, send the request on an io thread and hand the result to an observer on
 * the main thread.
 */
package com.elvevan.telribex.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.db.UserDaoImpl;
import app.di.base.RequestHeaders;
import app.core.base.ui.order.CancelOrderObserver;
import app.core.base.ui.order.PayOrderObserver;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.PayOrderBean;
import com.elvevan.telribex.bean.response.GetNewOrderDetailRspBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.ui.activity.OrderActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailFragment extends BaseFragment {

    /**
     * Created once in the constructor from a method reference, so every wired view shares one
     * instance and all clicks go through onClick.
     */
    public final View.OnClickListener clickListener;
    /**
     * Used only by the copy action for the clipboard and toast; null when the no-argument
     * constructor was used.
     */
    public Context context;
    /**
     * Final and set only in the constructor; when null, initView stops after the view lookups.
     */
    public final GetNewOrderDetailRspBean orderDetail;

    public TextView statusText;
    public TextView extraText;
    public TextView payTypeText;
    public TextView skuNameText;
    public TextView goodsNameText;
    public TextView totalAmountText;
    public TextView payAmountText;
    public TextView orderTimeText;
    public TextView orderIdText;
    public TextView phoneIdText;
    public TextView payTimeText;
    public TextView payButton;
    public Button cancelButton;
    public RelativeLayout progressLayout;
    public RelativeLayout bottomLayout;

    /**
     * Used when the system re-creates the fragment; it then has no order to show.
     */
    public OrderDetailFragment() {
        this(null, null);
    }

    /**
     * Neither argument is checked here; the bean is first read when initView runs.
     */
    public OrderDetailFragment(Context context, GetNewOrderDetailRspBean detailRspBean){
        this.clickListener = this::onClick;
        this.context = context;
        this.orderDetail = detailRspBean;
    }

    @Override
    public void initView(View view2) {
        statusText = view2.findViewById(R.id.status_text);
        extraText = view2.findViewById(R.id.extra_text);
        payTypeText = view2.findViewById(R.id.pay_type_text);
        skuNameText = view2.findViewById(R.id.goods_sku_text);
        goodsNameText = view2.findViewById(R.id.goods_name_text);
        TextView goodsPriceText = view2.findViewById(R.id.goods_price_text);
        totalAmountText = view2.findViewById(R.id.total_amount_text);
        payAmountText = view2.findViewById(R.id.pay_amount_text);
        orderIdText = view2.findViewById(R.id.orderid_text);
        orderTimeText = view2.findViewById(R.id.order_time_text);
        phoneIdText = view2.findViewById(R.id.phone_id_text);
        payTimeText = view2.findViewById(R.id.payment_time_text);
        payButton = view2.findViewById(R.id.goto_payment);
        cancelButton = view2.findViewById(R.id.cancel_order);
        progressLayout = view2.findViewById(R.id.order_detail_progress);
        bottomLayout = view2.findViewById(R.id.bottom_layout);
        TextView orderDeleteText = view2.findViewById(R.id.order_delete);
        // Without an order no listener is attached, so onClick can never run while orderDetail is
        // null; the texts and visibilities stay as the layout defines them.
        if (orderDetail == null) {
            return;
        }

        view2.findViewById(R.id.contact_customer).setOnClickListener(clickListener );

        view2.findViewById(R.id.copy_id).setOnClickListener(clickListener);

        payButton.setOnClickListener(clickListener);

        cancelButton.setOnClickListener(clickListener);

        // Each case sets all five views explicitly: only status 0 shows the pay and cancel
        // buttons, 1 and 6 show the progress and bottom layouts, 2, 4 and 5 show only the bottom
        // layout, and 3 hides both. A status outside 0 to 6 changes neither the status text nor
        // any visibility.
        switch (orderDetail.getData().getOrderStatus()){
            case 0://待支付 - 可取消
                statusText.setText(2131689940);
                payButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                extraText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;
            case 1:
                statusText.setText(2131689937);
                payButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                extraText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                break;

            case 2:
                statusText.setText(2131689933);
                payButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                extraText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                break;

            case 3:
                statusText.setText(2131689917);
                payButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                extraText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;
            case 4:
                statusText.setText(2131689938);
                payButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                extraText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                break;

            case 5:
                statusText.setText(2131689953);
                payButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                extraText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                break;
            case 6:
                statusText.setText(2131689954);
                payButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                extraText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Only the first goods entry is shown; a null or empty list leaves the sku, goods name and
        // phone id texts as laid out.
        if(orderDetail.getData().getOrderGoodsBo() != null && orderDetail.getData().getOrderGoodsBo().size() > 0){
            skuNameText.setText(orderDetail.getData().getOrderGoodsBo().get(0).getSkuName());
            goodsNameText.setText(orderDetail.getData().getOrderGoodsBo().get(0).getGoodsName());
            phoneIdText.setText(orderDetail.getData().getOrderGoodsBo().get(0).getPhoneId());
        }
        orderIdText.setText(orderDetail.getData().getOrderId());
        // String concatenation turns the amount into text whatever its type, so the CharSequence
        // overload of setText is called.
        totalAmountText.setText(""+orderDetail.getData().getTotalAmount());
        payAmountText.setText(""+orderDetail.getData().getTotalAmount());
        orderTimeText.setText(orderDetail.getData().getOrderTime());
        payTimeText.setText(orderDetail.getData().getPayTime());
        // The label is chosen in order: an exact "onsale" match, then any pay type containing
        // "wechat", then one containing "alipay"; for example "wechat_app" takes the second label,
        // and an empty or unmatched type clears the text.
        if(TextUtils.isEmpty(orderDetail.getData().getPayType())){
            payTypeText.setText("");
        }else {
            if("onsale".equals(orderDetail.getData().getPayType())){
                payTypeText.setText(2131689757);
            }else if(orderDetail.getData().getPayType().contains("wechat")){
                payTypeText.setText(2131690287);
            }else if(orderDetail.getData().getPayType().contains("alipay")){
                payTypeText.setText(2131689518);
            }else {
                payTypeText.setText("");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493116;
    }

    /**
     * Dispatches by view id; only the four views wired in initView reach this method.
     */
    private void onClick(View view){

        int id = view.getId();
        if (id == R.id.cancel_order) {
            // Cancel takes the order id from the displayed text, which initView filled from the
            // bean.
            String orderid = orderIdText.getText().toString();
            CommitInfo commitInfo = new CommitInfo();
            commitInfo.setOrderId(orderid);
            // The host must be an OrderActivity, otherwise this cast throws; its database supplies
            // the token.
            OrderActivity orderActivity = (OrderActivity) activity;
            // No stored user means no token to authorize the request
            if(((UserDaoImpl) orderActivity.database.userDao()).getAllUsers().size() == 0){
                return;
            }
            // The token of the first user returned is used; the user list is fetched again here
            // rather than reusing the earlier result.
            String token = ((UserDaoImpl) orderActivity.database.userDao()).getAllUsers().get(0).getToken();
            // Subscribing on io keeps the network call off the main thread, and observing on the
            // main thread lets CancelOrderObserver update this fragment and the activity.
            ApiProvider.getInstance().getCommonRequest().cancel(RequestHeaders.buildHeaders(activity.getApplicationContext(), token), commitInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CancelOrderObserver(this, orderActivity));

        } else if (id == R.id.goto_payment) {
            // Unlike cancel, the pay request is built from the bean itself, taking its order id
            // and pay type; the error return url is sent empty.
            PayOrderBean info = new PayOrderBean();
            info.setOrderId(orderDetail.getData().getOrderId());
            info.setPayType(orderDetail.getData().getPayType());
            info.setReturnUrl("http://www.baidu.com/");
            info.setErrorReturnUrl("");
            OrderActivity orderActivity =  (OrderActivity) activity;
            if(((UserDaoImpl) orderActivity.database.userDao()).getAllUsers().size() == 0){
                return;
            }
            String token = ((UserDaoImpl) orderActivity.database.userDao()).getAllUsers().get(0).getToken();
            // Same threading as cancel; PayOrderObserver also receives the request bean it was
            // built from.
            ApiProvider.getInstance().getCommonRequest().goPay(RequestHeaders.buildHeaders(activity.getApplicationContext(), token), info)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PayOrderObserver(this, orderActivity, info));
        } else if (id == R.id.contact_customer) {
            // Opens customer service with a plain intent carrying no extras about this order.
            Intent intent = new Intent(activity, ContactCustomerServiceActivity.class);
            activity.startActivity(intent);

        } else if (id == R.id.copy_id) {
            // Copies the displayed order id, not the bean's value; a null context field here would
            // make the lookup throw.
            String paymentIdString = orderIdText.getText().toString();
            ClipboardManager cmb = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is placed on the system clipboard under the label "Label", replacing
            // any earlier clip.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", paymentIdString));
            Toast.makeText(context, 2131689660, Toast.LENGTH_SHORT).show();

        }
    }
}
