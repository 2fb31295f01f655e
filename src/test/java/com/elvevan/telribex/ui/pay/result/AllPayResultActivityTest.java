package com.elvevan.telribex.ui.pay.result;

import android.content.Intent;
import android.view.KeyEvent;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The pay result: the text for the order's status, and back to the main screen.
 */
public class AllPayResultActivityTest extends BackendTest {

    @Test
    public void showsTheOrdersOutcomeAndGoesBackToMain() throws Exception {
        Intent intent = new Intent(app, AllPayResultActivity.class).putExtra("order_status", 2);
        AllPayResultActivity activity = Robolectric.buildActivity(AllPayResultActivity.class, intent).setup().get();
        assertEquals("Payment successful", activity.payResultFragment.pay_result_tv.getText().toString());

        Intent unpaid = new Intent(app, AllPayResultActivity.class).putExtra("order_status", 0);
        AllPayResultActivity pending = Robolectric.buildActivity(AllPayResultActivity.class, unpaid).setup().get();
        assertTrue(pending.payResultFragment.pay_result_tv.getText().toString().startsWith("支付处理中"));

        pending.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        nextStarted(MainActivity.class);
        assertTrue(pending.isFinishing());
    }
}
