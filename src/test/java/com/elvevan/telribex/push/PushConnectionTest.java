package com.elvevan.telribex.push;

import com.cmcc.nettysdk.api.NettySdk;
import com.cmcc.nettysdk.bean.NettyUserTypeEnum;
import com.cmcc.nettysdk.listener.StartConnectListener;
import com.elvevan.telribex.BackendTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The push connection: connect at the address the app names (the setting points it here) and upload the user. */
public class PushConnectionTest extends BackendTest {

    @Test
    public void connectsAndUploadsTheUser() throws Exception {
        boolean[] connected = new boolean[1];
        NettySdk.getInstance().startConnect(app, "100001", "13800000001", null, NettyUserTypeEnum.TYPE_CELLPHONE,
                "13800000001", "token", new StartConnectListener() {
                    @Override
                    public void onSuccess() {
                        connected[0] = true;
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, "203.0.113.10", 8330);
        waitFor(() -> connected[0]);
        assertEquals(1, push.online("100001").size());
        assertEquals(NettyUserTypeEnum.TYPE_CELLPHONE.getType(), push.online("100001").get(0).userType);

        NettySdk.getInstance().stopConnect();
        waitFor(() -> push.online("100001").isEmpty());
        assertTrue(push.messages.size() == 1);
    }
}
