/*
 * Connects the order adapter's click-listener interface to an order screen; it only keeps the
 * activity reference.
 */
package j.h.a.g.callback;

import com.elvevan.telribex.ui.activity.OrderActivity;
import com.elvevan.telribex.ui.adapter.OrderAdapter;

public class OrderAdapterCallback implements OrderAdapter.OnOrderClickListener {
    public final OrderActivity activity;

    public OrderAdapterCallback(OrderActivity orderActivity) {
        this.activity = orderActivity;
    }
}
