package com.elvevan.telribex.ui.member;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.pay.PayActivity;
import com.elvevan.telribex.ui.pay.PayFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The member centre: the user's phones with their time left; renewing one opens the payment with
 * that phone, and the paid renewal extends it.
 */
public class MemberCenterActivityTest extends BackendTest {

    @Test
    public void memberCentreListsThePhonesAndRenewsOne() throws Exception {
        backend.addSku("1", "11", "Month", 29.9, 30);
        signIn("13800000013");
        String phoneId = backend.givePhone("13800000013", "Game phone", 10);
        MemberCenterActivity activity = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        MemberCenterFragment fragment = (MemberCenterFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> "1".contentEquals(fragment.memberPhoneSizeTv.getText()));
        // The phone's page, then the page to buy another.
        waitFor(() -> fragment.vpShow.getChildCount() == 2);
        View page = fragment.vpShow.getChildAt(0);
        assertEquals("Game phone", ((TextView) page.findViewById(R.id.member_name_type)).getText().toString());
        assertFalse(((TextView) page.findViewById(R.id.member_time)).getText().toString().isEmpty());
        page.findViewById(R.id.recover).performClick();
        Intent pay = nextStarted(PayActivity.class);
        assertFalse(pay.getBooleanExtra("FirstBuy", true));
        assertEquals(phoneId, pay.getStringExtra("phoneId"));
        assertEquals("Game phone", pay.getStringExtra("phoneName"));
        assertEquals(backend.cloudPhone(phoneId).expireTime, pay.getLongExtra("endTime", 0));
        // The renewal shows the end as a date and, once paid, adds its days to that phone.
        PayFragment renew = Robolectric.buildActivity(PayActivity.class, pay).setup().get().fragment;
        long end = backend.cloudPhone(phoneId).expireTime;
        assertTrue(renew.mRenewInfoTv.getText().toString().endsWith(TimeUtils.millis2String(end)));
        waitFor(() -> renew.mSkuContainer.getChildCount() == 1);
        renew.mPayBtn.performClick();
        assertTrue(backend.markPaid(nextStarted(ChargePayActivity.class).getStringExtra("order_id")));
        assertEquals(end + TimeUnit.DAYS.toMillis(30), backend.cloudPhone(phoneId).expireTime);
        assertEquals(1, backend.user("13800000013").phones.size());
        fragment.vpShow.getChildAt(1).findViewById(R.id.member_buy).performClick();
        assertTrue(nextStarted(PayActivity.class).getBooleanExtra("FirstBuy", false));
    }
}
