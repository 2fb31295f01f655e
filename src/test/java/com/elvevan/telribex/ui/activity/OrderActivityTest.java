package com.elvevan.telribex.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.fragment.OrderDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My orders: the list, an order's detail, pay again, copy its id and cancel it.
 */
public class OrderActivityTest extends BackendTest {

    @Test
    public void listsOrdersAndCancelsAnUnpaidOne() throws Exception {
        backend.addGoods("1", "Cloud phone P1");
        backend.addSku("1", "11", "Month", 29.9, 30);
        String paid = backend.placeOrder("13800000004", "11", "alipay-h5");
        backend.markPaid(paid);
        String unpaid = backend.placeOrder("13800000004", "11", "alipay-h5");
        signIn("13800000004");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitFor(() -> activity.mOrderRV.getChildCount() == 2);
        // Newest first: the unpaid order, then the paid one.
        TextView status = activity.mOrderRV.getChildAt(1).findViewById(2131296945);
        assertEquals(app.getResources().getStringArray(2130903043)[2], status.getText().toString());

        activity.mOrderRV.getChildAt(0).findViewById(2131296936).performClick();
        waitFor(() -> activity.mDetailFragment != null && activity.mDetailFragment.isResumed());
        OrderDetailFragment detail = activity.mDetailFragment;
        assertEquals(unpaid, detail.orderIdText.getText().toString());
        assertEquals("Cloud phone P1", detail.goodsNameText.getText().toString());
        assertEquals(View.VISIBLE, detail.cancelButton.getVisibility());

        detail.getView().findViewById(R.id.copy_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(unpaid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.payButton.performClick();
        Intent charge = nextStarted(ChargePayActivity.class);
        assertEquals(unpaid, charge.getStringExtra("order_id"));

        detail.cancelButton.performClick();
        waitFor(() -> activity.mOrderRV.getVisibility() == View.VISIBLE);
        assertTrue(backend.orders("13800000004").get(1).cancelled);
    }
}
