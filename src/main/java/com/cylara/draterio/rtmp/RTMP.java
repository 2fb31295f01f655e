package com.cylara.draterio.rtmp;

import java.nio.ByteBuffer;

/**
 * One librtmp connection to one URL, pulling (RtmpPlayer) or publishing (RtmpPublisher). The
 * connection itself lives in the native library loaded by JniNative.
 */
public final class RTMP {
    public final String url;

    public RTMP(String url) {
        this.url = url;
    }

    /**
     * Connects for playback.
     */
    public boolean connect(int timeoutMs) {
        return connect(timeoutMs, false);
    }

    /**
     * Opens the URL; with publish set the stream is published rather than played.
     */
    public native boolean connect(int timeoutMs, boolean publish);

    public native void close();

    public native boolean isConnected();

    /**
     * Waits up to timeoutMs for incoming data.
     */
    public native boolean poll(int timeoutMs);

    /**
     * Reads the next packet into the given one; returns it, or null when nothing was read.
     */
    public native Packet read(Packet packet);

    public native boolean send(Packet packet);

    /**
     * Sends the onMetaData message; a null config leaves its track out.
     */
    public native void nativeSendMetadata(ByteBuffer audioConfig, ByteBuffer videoConfig);

    @Override
    public String toString() {
        return "[" + url + "]";
    }

    /**
     * One RTMP message. The body is native memory from nativeAlloc, given back by nativeFree.
     */
    public static final class Packet {
        public ByteBuffer m_body;
        public int m_nBodySize;
        public int m_headerType;
        public long m_nTimeStamp;
        public int m_packetType;
        public int m_nChannel;
        public int frameType;

        public Packet() {
        }

        public Packet(int capacity) {
            nativeAlloc(capacity);
        }

        public native void nativeAlloc(int capacity);

        public native void nativeFree();

        /**
         * Empties the body and zeroes the header fields.
         */
        public void reset() {
            if (m_body != null) {
                m_body.clear();
            }
            m_nBodySize = 0;
            m_headerType = 0;
            m_nTimeStamp = 0;
            m_packetType = 0;
            m_nChannel = 0;
            frameType = 0;
        }

        /**
         * Copies the header fields and the body bytes of src into this packet and returns it.
         */
        public Packet copyFrom(Packet src) {
            reset();
            ByteBuffer body = src.m_body.duplicate();
            body.position(0).limit(src.m_nBodySize);
            m_body.put(body);
            m_nBodySize = src.m_nBodySize;
            m_headerType = src.m_headerType;
            m_nTimeStamp = src.m_nTimeStamp;
            m_packetType = src.m_packetType;
            m_nChannel = src.m_nChannel;
            frameType = src.frameType;
            return this;
        }

        @Override
        public String toString() {
            return "Packet(type=" + m_packetType + ", size=" + m_nBodySize + ", ts=" + m_nTimeStamp + ")";
        }
    }
}
