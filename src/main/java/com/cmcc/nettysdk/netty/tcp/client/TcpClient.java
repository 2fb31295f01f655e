/*
 * Netty TCP client that connects to a server, sends typed length-prefixed frames and reconnects on
 * its own. start builds the Bootstrap and pipeline (idle detection, length-field framing,
 * ClientHandler) and calls doConnect. doConnect's listener stores the connected channel, or
 * reschedules another attempt after 10 seconds. Callers must run start before sending, call
 * disConnect to stop without reconnecting, and call closeAll to release the event loop threads.
 * sendMessage encodes an object with NetCodec, and sendData frames it as size, type, body.
 */
package com.cmcc.nettysdk.netty.tcp.client;

import com.cmcc.nettysdk.api.NettyLifeCycle;
import com.cmcc.nettysdk.netty.dto.MessageTypeDto;
import com.cmcc.nettysdk.netty.dto.Payload;
import com.cmcc.nettysdk.netty.transport.NetCodec;
import com.cmcc.nettysdk.utils.LogUtil;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.GenericFutureListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class TcpClient {
    public Bootstrap bootstrap;
    /**
     * Four event loop threads, shut down by closeAll; main creates a new TcpClient after closeAll
     * instead of starting this one again.
     */
    public NioEventLoopGroup workGroup = new NioEventLoopGroup(4);
    public Channel channel;
    public ChannelFuture future;
    public GenericFutureListener listener;
    public ClientHandler clientHandler;
    public NetCodec codec = new NetCodec();
    public String inetHost = "127.0.0.1";
    public int inetPort = 9020;
    /**
     * Only the int constructor sets id; reportBoxId appends it to the user id, so clients built
     * with the other constructors use 0.
     */
    public int id;
    public ClientCallback callback;

    /**
     * Manual test on a background thread. It connects and sends twice, then disconnects with no
     * reconnect following. It sends once more after the disconnect, shuts down, and repeats the
     * cycle with a second client.
     */
    public static void main(String[] args) {
        new Thread(() -> {
            try {
                LogUtil.doLog("\n\n开始");
                TcpClient client = new TcpClient("127.0.0.1", 8088);
                client.start();
                LogUtil.doLog("结束");
                Thread.sleep(1500);
                reportBoxId(client);

                Thread.sleep(5500);
                LogUtil.doLog("\n\n再一次发送");
                reportBoxId(client);

                Thread.sleep(10000);
                LogUtil.doLog("\n\n准备关闭");
                client.disConnect();
                LogUtil.doLog("已经关闭");

                Thread.sleep(1500);
                LogUtil.doLog("\n\n准备还发");
                reportBoxId(client);
                LogUtil.doLog("已经还发");

                client.closeAll();
                LogUtil.doLog("closeAll ------->");

                Thread.sleep(2000);

                TcpClient client2 = new TcpClient("127.0.0.1", 8088);
                LogUtil.doLog("再启动");
                client2.start();

                Thread.sleep(5500);
                LogUtil.doLog("\n\n再一次发送");
                reportBoxId(client2);

                Thread.sleep(10000);
                LogUtil.doLog("\n\n准备关闭");
                client2.disConnect();
                LogUtil.doLog("已经关闭");
                Thread.sleep(10000);

                client2.closeAll();
                LogUtil.doLog("closeAll ------->");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public static void reportBoxId(TcpClient client) {
        //发送固定数据
        if ((null == client) || ((null != client) && (null == client.channel) || ((null != client.channel) && !client.channel.isOpen()))) {
            LogUtil.doLog("发送失败 channel没有连接");
            return;
        }
        Payload protoPayloadDTO = new Payload();
        String rpidStr = "06e17a1___" + client.id;
        protoPayloadDTO.setId(UUID.randomUUID().toString());
        protoPayloadDTO.setUserId(rpidStr);
        protoPayloadDTO.setChannelId("test");
        protoPayloadDTO.setTimestamp(new Date().getTime());
        protoPayloadDTO.setServerNode("nodeA");
        Map<String, Object> data = new HashMap<>();
        data.put("userId", rpidStr);
        data.put("channelId", "test");
        data.put("userType", 1);

        protoPayloadDTO.setData(data);
        MessageTypeDto typeDto = new MessageTypeDto();
        // Type 208 goes into the frame header and also completes the server queue name: the prefix
        // plus the type.
        int type = 208;
        typeDto.setType(type);
        String serverQueueName = "boxcloud.chp.onlineserver.rec.messagetype." + type;
        typeDto.setServerQuene(serverQueueName);

        client.sendMessage(protoPayloadDTO, typeDto);
    }

    public TcpClient(int id) {
        this.id = id;
    }

    public TcpClient(String inetHost, int inetPort) {
        this.inetHost = inetHost;
        this.inetPort = inetPort;
    }

    public TcpClient(String inetHost, int inetPort, ClientCallback callback) {
        this.inetHost = inetHost;
        this.inetPort = inetPort;
        this.callback = callback;
    }

    public void sendData(byte[] data, MessageTypeDto typeDto) {
        // Data is dropped without notice until doConnect has stored a channel.
        if (null == channel) {
            return;
        }
        // The header is two ints, size then type, and size counts the header too. A 100-byte body
        // is written as size 108, which the decoder in start uses to cut frames.
        int attrlen = 2 * 4;
        int size = attrlen + data.length;
        ByteBuf messageBuf = channel.alloc().buffer(size);
        messageBuf.writeInt(size);
        messageBuf.writeInt(typeDto.getType());
        messageBuf.writeBytes(data);
        channel.writeAndFlush(messageBuf);
    }

    public void sendMessage(Object object, MessageTypeDto typeDto) {
        byte[] data;
        try {
            // Encoding or send errors are logged and swallowed, so callers get no failure signal.
            data = (byte[]) codec.encoding(object);
            LogUtil.doLog("netty发送 ->" + object);
            sendData(data, typeDto);
        } catch (Exception e) {
            LogUtil.doLog("发送失败 【to server】error " + e.getMessage());
            e.printStackTrace();
        }
    }

    public NetCodec getCodec() {
        return codec;
    }

    public void setCodec(NetCodec codec) {
        this.codec = codec;
    }

    public void closeAll() {
        LogUtil.doLog("workGroup.shutdownGracefully()");
        workGroup.shutdownGracefully();
    }

    public void disConnect() {
        // Setting the flag before disconnecting lets ClientHandler.channelInactive skip its
        // automatic reconnect.
        if (null != channel && channel.isActive()) {
            LogUtil.doLog("disConnect!");
            clientHandler.setDisConnectFlag(true);
            channel.disconnect();
        } else {
            LogUtil.doLog("disConnect失败，原因channel没有连接!");
        }
    }

    public void doConnect() {
        // Returns at once if already connected; otherwise start must already have created
        // bootstrap.
        if (null != channel && channel.isActive()) {
            return;
        }
        future = bootstrap.connect(inetHost, inetPort);// 连接服务器地址
        listener = future -> {
            if (future.isSuccess()) {
                channel = ((ChannelFuture) future).channel();
                System.out.println(channel.isOpen());
                System.out.println(channel.isActive());
                System.out.println(channel.isWritable());
                System.out.println(channel.isRegistered());
                LogUtil.doLog("已经connect");
                if (null != nettyLifeCycle) {
                    nettyLifeCycle.onConnectSuccess();
                }
            } else {
                System.out.println("Failed to connect to server, try connect after 10s");
                ((ChannelFuture) future).channel().eventLoop().schedule(() -> {
                    doConnect();
                }, 10, TimeUnit.SECONDS);
            }
        };
        future.addListener(listener);
    }

    public NettyLifeCycle nettyLifeCycle;

    public void setLifeCycle(NettyLifeCycle life) {
        nettyLifeCycle = life;
    }

    public void start() {
        try {
            clientHandler = new ClientHandler(this, callback);
            // An existing Bootstrap is reused, but each start creates a new ClientHandler.
            bootstrap = bootstrap == null ? new Bootstrap() : bootstrap;
            bootstrap.group(workGroup)
                    .channel(NioSocketChannel.class)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        public void initChannel(SocketChannel ch) {
                            ChannelPipeline pipeline = ch.pipeline();
                            // Reader and writer idle after 10 seconds, all-idle after 25;
                            // ClientHandler sends a ping on all-idle.
                            pipeline.addLast(new IdleStateHandler(10, 10, 25));
                            // Frames may be up to 262144 bytes. The 4-byte length at offset 0
                            // counts itself, hence the -4 adjustment, and stripping 0 bytes keeps
                            // the header for ClientHandler. For example, a length of 108 means 104
                            // more bytes follow.
                            pipeline.addLast(new LengthFieldBasedFrameDecoder(262144, 0, 4, -4, 0));
                            // The same handler instance goes into every channel's pipeline, which
                            // its @Sharable annotation permits.
                            pipeline.addLast(clientHandler);
                        }
                    });
            doConnect();
            LogUtil.doLog("完成connect");
        } catch (Exception e) {
            LogUtil.doLog("connect error " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

}
