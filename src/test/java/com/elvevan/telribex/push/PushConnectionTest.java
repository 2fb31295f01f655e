package com.elvevan.telribex.push;

import android.content.Context;

import com.cmcc.nettysdk.api.NettySdk;
import com.cmcc.nettysdk.bean.FeedbackResp;
import com.cmcc.nettysdk.bean.MenberOnlineStateResp;
import com.cmcc.nettysdk.bean.NettyNoticeTypeEnum;
import com.cmcc.nettysdk.bean.NettyUserTypeEnum;
import com.cmcc.nettysdk.bean.TargetUser;
import com.cmcc.nettysdk.listener.NettyRequestCallback;
import com.cmcc.nettysdk.listener.StartConnectListener;
import com.cmcc.nettysdk.netty.dto.Payload;
import com.elvevan.telribex.BackendTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The push connection: connect and upload the user; a request and its reply; a server notice. */
public class PushConnectionTest extends BackendTest {

    /** Connects as the player screen does, at the address it names (the setting points it here). */
    public static void connect(Context context, String userId, String channelId) throws InterruptedException {
        boolean[] connected = new boolean[1];
        NettySdk.getInstance().stopConnect();
        NettySdk.getInstance().startConnect(context, userId, channelId, channelId, NettyUserTypeEnum.TYPE_CELLPHONE,
                "", "", new StartConnectListener() {
                    @Override
                    public void onSuccess() {
                        connected[0] = true;
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, "203.0.113.10", 8330);
        waitFor(() -> connected[0]);
    }

    @Test
    public void connectsAndUploadsTheUser() throws Exception {
        connect(app, "100001", "7");
        assertEquals(NettyUserTypeEnum.TYPE_CELLPHONE.getType(), push.online("100001").get(0).userType);

        NettySdk.getInstance().stopConnect();
        waitFor(() -> push.online("100001").isEmpty());
    }

    @Test
    public void answersRequestsAndPassesNotices() throws Exception {
        connect(app, "100001", "7");
        push.connectBox("200001", "box-channel", "STB1");
        List<FeedbackResp> feedback = new ArrayList<>();
        NettySdk.getInstance().addNotifyListenerFeedbackFromTelriBexShareSceenToFamily(payload -> feedback.add(payload.data));
        List<TargetUser> states = new ArrayList<>();
        NettySdk.getInstance().getMemberOnlineState(new ArrayList<>(Arrays.asList(
                new TargetUser("200001", "box-channel", "STB1"), new TargetUser("300001", "x", "STB2"))),
                new NettyRequestCallback<MenberOnlineStateResp>() {
                    @Override
                    public void onSuccess(Payload<MenberOnlineStateResp> payload) {
                        states.addAll(payload.data.getTargetUser());
                    }

                    @Override
                    public void requestError(String message) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                });
        waitFor(() -> states.size() == 2);
        assertEquals(1, states.get(0).getStatus());
        assertEquals(0, states.get(1).getStatus());

        JsonObject access = new JsonObject();
        access.addProperty("access", 1);
        push.notify("100001", NettyNoticeTypeEnum.TYPE_FEEDBACK_FROM_CLOUD_PHONE_SHARE_SCREEN_TO_FAMILY.getValue(), access);
        waitFor(() -> feedback.size() == 1);
        assertEquals(Integer.valueOf(1), feedback.get(0).getAccess());
    }
}
