/*
 * Lists orders with their status, name, time, amount and order id. A tap hides the order list and
 * asks OrderActivity to load the detail for the tapped order. The tap goes through the registered
 * OnOrderClickListener, which is cast to OrderAdapterCallback to reach the activity, so any
 * listener set here must be of that type. setOrders replaces the list by reference and rebinds all
 * rows.
 */
package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.bean.response.GetOrderListRespBean;
import com.elvevan.telribex.ui.activity.OrderActivity;

import j.h.a.g.callback.OrderAdapterCallback;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    /**
     * Used during binding to read the status string array and the order id prefix.
     */
    public final Context context;

    public List<GetOrderListRespBean.DataBean.OrderListBean> orders;

    public OrderAdapter(Context context, List<GetOrderListRespBean.DataBean.OrderListBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    /**
     * No copy is made. The caller's list becomes the adapter's list and every row is rebound.
     */
    public void setOrders(List<GetOrderListRespBean.DataBean.OrderListBean> list) {
        orders = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (orders != null) {
            return orders.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @NonNull
    public OrderAdapter.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493117, parent, false);
        ViewHolder holder = new ViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderAdapter.ViewHolder holder, final int position) {
        // Guard for a missing or empty list. getItemCount already reports 0 in those cases.
        if (orders == null || orders.size() == 0) {
            return;
        }

        // The listener is read when the tap happens, so one set after binding still applies. With
        // a null listener the tap does nothing.
        holder.container.setOnClickListener(v -> {
            OnOrderClickListener listener = this.listener;
            if (listener != null) {
                // 容器：跳转订单详情
                OrderAdapterCallback callback = (OrderAdapterCallback) listener;
                // Hides the order RecyclerView before the detail request starts.
                callback.activity.mOrderRV.setVisibility(View.GONE);
                OrderActivity activity = callback.activity;
                // The order id comes from the activity's mOrderListBeans at the bind position, not
                // from this adapter's orders list. The two lists must stay in the same order.
                activity.loadOrderDetail(activity.mOrderListBeans.get(position).getOrderId());
            }
        });

        GetOrderListRespBean.DataBean.OrderListBean orderListBean = orders.get(position);
        // The order status is used directly as an index into the string array. For example, status
        // 2 shows the third entry, so every status must lie within the array length.
        String[] status = context.getResources().getStringArray(2130903043);
        holder.status.setText(status[orders.get(position).getOrderStatus()]);
        // A null or empty order name leaves the name view's text unchanged.
        if (orderListBean.getOrderName() != null && !orderListBean.getOrderName().isEmpty()) {
            holder.name.setText(orderListBean.getOrderName());
        }
        holder.time.setText(orderListBean.getOrderTime());
        // Appending to a StringBuilder turns the total amount into its plain string form.
        holder.amount.setText(new StringBuilder("").append(orderListBean.getTotalAmount()).toString());
        // The order id line is a string resource prefix followed directly by the id.
        holder.orderId.setText(context.getText(2131689936) + orderListBean.getOrderId());
    }

    /** 点击监听 */
    public OnOrderClickListener listener;

    /**
     * The listener is stored as given. The click path later casts it to OrderAdapterCallback.
     */
    public void setListener(OnOrderClickListener clickListener) {
        this.listener = clickListener;
    }

    /**
     * 点击监听器
     */
    public interface OnOrderClickListener {
    }

    /**
     * ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView status;
        public TextView name;
        public TextView time;
        public TextView amount;
        public TextView orderId;

        /**
         * 构造方法
         *
         * @param itemView item view
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // All six row views are looked up once per holder.
            container = itemView.findViewById(2131296936);
            status = itemView.findViewById(2131296945);
            name = itemView.findViewById(2131296938);
            time = itemView.findViewById(2131296947);
            amount = itemView.findViewById(2131296943);
            orderId = itemView.findViewById(2131296939);
        }

    }
}
