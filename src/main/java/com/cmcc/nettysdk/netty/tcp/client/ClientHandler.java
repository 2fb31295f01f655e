/*
 * Inbound handler at the end of TcpClient's pipeline. For each frame from the length-field decoder
 * it skips the 8-byte header, gunzips the body, decodes it as UTF-8 and hands it to the
 * ClientCallback. When the channel goes inactive it asks TcpClient to reconnect, unless disConnect
 * has set the flag. On all-idle events it sends a ping.
 */
package com.cmcc.nettysdk.netty.tcp.client;

import com.cmcc.nettysdk.netty.tcp.server.TcpCustomHeartbeatHandler;
import com.cmcc.nettysdk.netty.transport.Codec;
import com.cmcc.nettysdk.netty.transport.NetCodec;
import com.cmcc.nettysdk.netty.transport.codec.GzipCodec;
import com.cmcc.nettysdk.utils.LogUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;

import java.nio.charset.Charset;

@ChannelHandler.Sharable
public class ClientHandler extends TcpCustomHeartbeatHandler {
    public TcpClient client;
    public ClientCallback callback;

    public ClientHandler(TcpClient client, ClientCallback callback) {
        super("client");
        this.client = client;
        this.callback = callback;
    }
    /**
     * TcpClient.disConnect sets this before disconnecting, so channelInactive skips reconnecting;
     * a fresh handler created by start begins with it false.
     */
    public boolean isSetDisConected = false;
    public void setDisConnectFlag(boolean bln){
        isSetDisConected = bln;
    }

    public Codec codec = new NetCodec();

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        LogUtil.doLog("channelInactive ----------------->");
        // An unexpected drop goes to doConnect, which retries every 10 seconds until a connect
        // succeeds.
        if (!isSetDisConected) {
            client.doConnect();
        } else {
            ctx.channel();
        }
    }

    @Override
    public void handleAllIdle(ChannelHandlerContext ctx) {
        // IdleStateHandler 所产生的 IdleStateEvent 的处理逻辑.
        super.handleAllIdle(ctx);
        // All-idle fires after 25 seconds with no reads or writes, per the IdleStateHandler that
        // TcpClient.start adds.
        sendPingMsg(ctx);

    }

    @Override
    public void handleData(ChannelHandlerContext ctx, ByteBuf buf) {
        LogUtil.doLog("handleData------------------->");
        int size = buf.getInt(4);
        // Frame layout from TcpClient.sendData is a 4-byte total size, a 4-byte type, then the
        // body, so a 108-byte frame yields a 100-byte body.
        byte[] dst = new byte[buf.readableBytes() - 2 * 4];
        buf.skipBytes(2 * 4);
        buf.readBytes(dst); //消息体
        try {
            GzipCodec gzipCodec = new GzipCodec();
            // A decoding error is only printed, so that frame never reaches the callback.
            byte[] data = gzipCodec.decoding(dst);
            String msg = new String(data, Charset.forName("UTF-8"));
            if (null != callback) {
                this.callback.onReceive(msg);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
