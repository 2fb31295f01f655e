package host;

import com.cylara.draterio.rtmp.RTMP;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Part of the engine's stand-in (media): its librtmp binding, with an RTMP server in memory in
 * place of the network. A connection to an rtmp:// URL reaches the stream of that URL. A publishing
 * connection's messages go to the stream; the last audio and video sequence headers (config
 * packets) are kept, as a server does, and a playing connection gets them first, then every message
 * published after it connected.
 */
@Implements(RTMP.class)
public class ShadowRTMP {
    /** One published stream: what was published, in order, and the players' queues. */
    public static final class Stream {
        public final List<Message> published = Collections.synchronizedList(new ArrayList<>());
        Message audioConfig;
        Message videoConfig;
        final List<BlockingQueue<Message>> players = new ArrayList<>();
    }

    /** One RTMP message: type (8 audio, 9 video, 18 metadata), timestamp, body. */
    public static final class Message {
        public final int type;
        public final long timestamp;
        public final byte[] body;

        Message(int type, long timestamp, byte[] body) {
            this.type = type;
            this.timestamp = timestamp;
            this.body = body;
        }
    }

    public static final Map<String, Stream> streams = new ConcurrentHashMap<>();

    @RealObject
    private RTMP realObject;
    private boolean connected;
    private BlockingQueue<Message> inbox;
    private Message next;

    /** The stream at a URL (made on first use). */
    public static Stream stream(String url) {
        return streams.computeIfAbsent(url, key -> new Stream());
    }

    @Implementation
    protected boolean connect(int timeoutMs, boolean publish) {
        if (realObject.url == null || !realObject.url.startsWith("rtmp://")) {
            return false;
        }
        Stream stream = stream(realObject.url);
        if (!publish) {
            inbox = new LinkedBlockingQueue<>();
            synchronized (stream) {
                for (Message config : new Message[] {stream.audioConfig, stream.videoConfig}) {
                    if (config != null) {
                        inbox.add(config);
                    }
                }
                stream.players.add(inbox);
            }
        }
        connected = true;
        return true;
    }

    @Implementation
    protected void close() {
        if (inbox != null) {
            Stream stream = stream(realObject.url);
            synchronized (stream) {
                stream.players.remove(inbox);
            }
            inbox = null;
        }
        connected = false;
    }

    @Implementation
    protected boolean isConnected() {
        return connected;
    }

    @Implementation
    protected boolean poll(int timeoutMs) throws InterruptedException {
        if (next == null && inbox != null) {
            next = inbox.poll(timeoutMs, TimeUnit.MILLISECONDS);
        }
        return next != null;
    }

    @Implementation
    protected RTMP.Packet read(RTMP.Packet packet) {
        Message message = next;
        next = null;
        if (message == null) {
            return null;
        }
        if (packet.m_body == null || packet.m_body.capacity() < message.body.length) {
            packet.m_body = ByteBuffer.allocateDirect(Math.max(message.body.length, 65536));
        }
        packet.m_body.clear();
        packet.m_body.put(message.body).flip();
        packet.m_nBodySize = message.body.length;
        packet.m_packetType = message.type;
        packet.m_nTimeStamp = message.timestamp;
        return packet;
    }

    @Implementation
    protected boolean send(RTMP.Packet packet) {
        if (!connected) {
            return false;
        }
        ByteBuffer body = packet.m_body.duplicate();
        body.position(0).limit(packet.m_nBodySize);
        byte[] bytes = new byte[packet.m_nBodySize];
        body.get(bytes);
        Message message = new Message(packet.m_packetType, packet.m_nTimeStamp, bytes);
        Stream stream = stream(realObject.url);
        synchronized (stream) {
            // An AAC or AVC sequence header: the second body byte is 0.
            boolean config = bytes.length > 1 && bytes[1] == 0;
            if (config && message.type == 8) {
                stream.audioConfig = message;
            } else if (config && message.type == 9) {
                stream.videoConfig = message;
            }
            stream.published.add(message);
            for (BlockingQueue<Message> player : stream.players) {
                player.add(message);
            }
        }
        return true;
    }

    @Implementation
    protected void nativeSendMetadata(ByteBuffer audioConfig, ByteBuffer videoConfig) {
        stream(realObject.url).published.add(new Message(18, 0, new byte[0]));
    }

    /** The packet's body: memory the binding allocates and frees (here, a direct buffer). */
    @Implements(RTMP.Packet.class)
    public static class ShadowPacket {
        @RealObject
        private RTMP.Packet realPacket;

        @Implementation
        protected void nativeAlloc(int capacity) {
            realPacket.m_body = ByteBuffer.allocateDirect(capacity);
        }

        @Implementation
        protected void nativeFree() {
        }
    }
}
