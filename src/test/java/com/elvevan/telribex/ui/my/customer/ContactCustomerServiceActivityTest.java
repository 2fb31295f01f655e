package com.elvevan.telribex.ui.my.customer;

import android.content.Intent;
import android.os.Looper;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceFragment;
import com.elvevan.telribex.ui.online.OnlineServiceActivity;
import com.elvevan.telribex.ui.online.OnlineServiceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customer service from the My tab: the service phone dialled on a tap, and the online service
 * page it opens.
 */
public class ContactCustomerServiceActivityTest extends BackendTest {

    @Test
    public void customerServiceDialsAndOpensTheOnlineService() throws Exception {
        ContactCustomerServiceActivity activity = Robolectric.buildActivity(ContactCustomerServiceActivity.class).setup().get();
        ContactCustomerServiceFragment fragment = (ContactCustomerServiceFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.contentFragment);
        assertTrue(fragment.mServicePhoneTv.length() > 0);
        fragment.getView().findViewById(R.id.service_phone_layout).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + fragment.mServicePhoneTv.getText(), dial.getDataString());
        fragment.getView().findViewById(R.id.online_service_layout).performClick();
        Intent online = nextStarted(OnlineServiceActivity.class);

        OnlineServiceActivity onlineService = Robolectric.buildActivity(OnlineServiceActivity.class, online).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onlineService.getSupportFragmentManager().getFragments().get(0) instanceof OnlineServiceFragment);
        onlineService.onBackPressed();
        assertTrue(onlineService.isFinishing());
    }
}
