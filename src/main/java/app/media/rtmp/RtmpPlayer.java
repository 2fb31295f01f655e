/*
 * Pulls an RTMP stream on a handler thread and turns its audio (type 8) and video (type 9) packets
 * into StreamSample objects for a subclass. start reads rtmp_pull_url and posts message 100, which
 * connects and, on success, posts 101. Message 101 polls for one packet at a time, rewrites it
 * into videoBuffer, hands it to onSample and reposts itself. Connection failures are reported
 * through notifyError and retried, and read errors close the connection and reconnect. videoBuffer
 * and streamSample are reused for every packet, so a sample holds valid data only until the next
 * packet is read.
 */
package app.media.rtmp;

import android.os.Message;

import app.media.filter.HandlerWorker;

import com.cylara.draterio.core.StreamSample;
import com.cylara.draterio.rtmp.RTMP;
import com.cylara.utils.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class RtmpPlayer extends HandlerWorker {
    /**
     * Created by start; it stays null if no pull URL is configured.
     */
    public RTMP rtmp;
    public final RTMP.Packet packet = new RTMP.Packet();
    /**
     * One output buffer serves both audio and video and is cleared before each packet. copyRange
     * throws if a rewritten packet would not fit in its 2 MiB.
     */
    public final ByteBuffer videoBuffer = ByteBuffer.allocateDirect(2 * 1024 * 1024); // max data
    public final StreamSample streamSample = new StreamSample();

    public RtmpPlayer() {
        super("RtmpPlay", 0, null);
    }

    public abstract void release2();

    @Override
    public void onThreadReady() {
    }

    public abstract void onSample(StreamSample sample);

    public abstract void notifyError(String error);

    @Override
    public void onThreadFinished() {
        // close and release2 run only when start created a connection object.
        if (rtmp != null) {
            rtmp.close();
            release2();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Message 100 connects. On success, 101 starts streaming; otherwise the error is
            // reported and 100 is retried after 2 s. The finally block decides this even when
            // connect throws.
            case 100: // connect
                if (!rtmp.isConnected()) {
                    try {
                        // open
                        rtmp.close();
                        Log.info(name, rtmp + "1-open");
                        rtmp.connect(200);
                        Log.info(name, rtmp + "2-open, isConnected() = " + rtmp.isConnected());
                    } catch (Exception ignored) {
                        // the connection state is checked below
                    } finally {
                        if (rtmp.isConnected()) {
                            post(101);
                        } else {
                            notifyError(rtmp.url);
                            postDelayed(100, 2000); // retry later
                        }
                    }
                }
                break;
            case 101: // streaming
                // Once stopped, 101 is not reposted, which ends the read loop. If the connection
                // drops without an exception, nothing is posted and the loop also ends.
                if (!stopped) {
                    if (rtmp.isConnected()) {
                        try {
                            // A poll that returns no packet still reposts 101 after 2 ms.
                            if (rtmp.poll(200)) {
                                RTMP.Packet p = rtmp.read(this.packet);
                                if (p != null && p.m_body != null) {
                                    try {
                                        // Packets of any other type are only freed.
                                        if (p.m_packetType == 8) {
                                            videoBuffer.clear();
                                            p.m_body.order(ByteOrder.BIG_ENDIAN);
                                            handleAudioPacket(p);
                                        } else if (p.m_packetType == 9) {
                                            videoBuffer.clear();
                                            p.m_body.order(ByteOrder.BIG_ENDIAN);
                                            handleVideoPacket(p);
                                        }
                                    } finally {
                                        // Native packet memory is freed once the handler finishes,
                                        // even when it throws.
                                        // Handlers therefore copy what they need into videoBuffer and
                                        // keep no reference to m_body.
                                        p.nativeFree();
                                    }
                                }
                            }
                            postDelayed(101, 2);
                        } catch (Exception e) {
                            // An error from reading or from a handler drops the connection and
                            // reconnects at once through message 100.
                            Log.error(name, e.toString());
                            e.printStackTrace();
                            release2();
                            rtmp.close();
                            post(100); // retry now
                        }
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void start() {
        String server = this.config.getString("rtmp_pull_url");
        // Without a URL nothing is posted and rtmp stays null.
        if (server == null || server.isEmpty()) {
            Log.warn(name, "@rtmp_pull_url is empty");
            return;
        }

        rtmp = new RTMP(server);
        post(100);
    }

    @Override
    public boolean feed(Object data) {
        return false;
    }

    @Override
    public String toString() {
        // Uses the stream URL as the name when one exists, so log lines built from this object
        // show the URL.
        if (rtmp != null) {
            String url = rtmp.url;
            if (url != null) {
                return url;
            }
        }
        return super.toString();
    }

    public final void handleVideoPacket(RTMP.Packet p) {
        // Byte 0 carries the frame flags, and byte 1 tells a configuration record apart from a
        // data packet.
        boolean keyframe = 0x17 == p.m_body.get(0);

        boolean isCfg = (p.m_body.get(1) == 0x00);            // AVC Configuration Record

        if (isCfg) {
            // Example: a single 25-byte SPS puts its count at byte 10, its length at bytes 11-12,
            // its data at bytes 13-37, and the PPS count at byte 38.
            int index = 10;

            // read sps
            int count = p.m_body.get(index) & 0x1f;                        // sps count
            index++;

            for (int i = 0; i < count; i++) {
                // make sps head and  avc_stream_format
                videoBuffer.put((byte) 0x00).put((byte) 0x00).put((byte) 0x00).put((byte) 0x01);

                // get sps_len
                int sps_len = p.m_body.getShort(index) & 0xffff;
                index += 2;


                // copy sps data into buff
                copyRange(videoBuffer, p.m_body, index, sps_len);

                index += sps_len;
            }

            // get number of pps
            count = p.m_body.get(index) & 0x1f;                    // pps count
            index++;

            for (int i = 0; i < count; i++) {
                // make pps head and  avc_stream_format
                videoBuffer.put((byte) 0x00).put((byte) 0x00).put((byte) 0x00).put((byte) 0x01);

                // get pps_len
                int pps_len = p.m_body.getShort(index) & 0xffff;           // 2 byte
                index += 2;


                // copy pps data into buff
                copyRange(videoBuffer, p.m_body, index, pps_len);

                index += pps_len;
            }

            // Flipping turns the start codes and units just written into the readable range for
            // onSample.
            videoBuffer.flip();

            // Subtype 3 marks a configuration sample; data packets use 1 for keyframes and 0
            // otherwise.
            this.onSample(wrapSample(p, 3, videoBuffer));

        } else {
            // NALU: 4-byte length at offset 5, data from offset 9.
            // Output buffer: 0001|NALU
            videoBuffer.put((byte) 0x00).put((byte) 0x00).put((byte) 0x00).put((byte) 0x01);

            // The absolute reads leave m_body's position untouched, and only the first
            // length-prefixed unit is copied. Example: len 1000 leaves 4 + 1000 = 1004 bytes in
            // videoBuffer.
            int len = p.m_body.getInt(5);
            copyRange(videoBuffer, p.m_body, 9, len);

            videoBuffer.flip();

            this.onSample(wrapSample(p, keyframe ? 1 : 0, videoBuffer));
        }
    }

    public final void handleAudioPacket(RTMP.Packet p) {
        boolean isCfg = (p.m_body.get(1) == 0x00);            // AAC Configuration Record

        if (isCfg) {
            // The upper four bits of byte 0 select the codec. Only the two configuration bytes at
            // offset 2 are forwarded, with subtype 3.
            int audioCodec = p.m_body.get(0) & 0xf0;

            int soundRate = p.m_body.get(0) & 0x0c;
            int soundSize = p.m_body.get(0) & 0x02;
            int soundType = p.m_body.get(0) & 0x01;
            // only codec 0xa0 is passed on
            if (audioCodec == 0xa0) {
                int cfgIndex = p.m_body.get(2);
                int cfgChnNum = p.m_body.get(3);
                copyRange(videoBuffer, p.m_body, 2, 2);
                videoBuffer.flip();
                onSample(wrapSample(p, 3, videoBuffer));
            } else if (audioCodec == 0xb0) {
                throw new RuntimeException("Unsupported operation");
            }

        } else {
            // copy data into buffer
            copyRange(videoBuffer, p.m_body, 2, packet.m_nBodySize - 2);
            videoBuffer.flip();

            this.onSample(wrapSample(p, 0, videoBuffer));
        }
    }

    public final StreamSample wrapSample(RTMP.Packet p, int flag0, ByteBuffer src) {
        // Type 8 maps to track 1 and any other type to track 2. The packet timestamp fills the
        // first three perf ticks.
        streamSample.trackId = p.m_packetType == 8 ? 1 : 2;
        streamSample.subtype = flag0;
        streamSample.data = src;
        streamSample.perf.reset();
        long[] ticks = streamSample.perf.ticks;
        long timeStamp = p.m_nTimeStamp;
        ticks[0] = timeStamp;
        ticks[1] = timeStamp;
        ticks[2] = timeStamp;
        return streamSample;
    }

    /**
     * Copies {@code length} bytes of {@code src} starting at {@code offset} into {@code dst};
     * the position and limit of {@code src} and the limit of {@code dst} are restored.
     */
    public static void copyRange(ByteBuffer dst, ByteBuffer src, int offset, int length) {
        int srcPosition = src.position();
        int srcLimit = src.limit();

        int dstPosition = dst.position();
        int dstLimit = dst.limit();

        // The bounds are checked with subtractions so that offset + length cannot overflow int.
        // Example: offset 9 and length 1000 against a 500-byte limit gives 9 > -500, so it throws.
        if (offset < 0 || length < 0 || offset > srcLimit - length || length > dst.capacity() - dstPosition) {
            throw new IndexOutOfBoundsException("offset=" + offset + " length=" + length
                    + " srcLimit=" + srcLimit + " dstPosition=" + dstPosition + " dstCapacity=" + dst.capacity());
        }

        src.position(offset).limit(offset + length);
        // Narrowing dst's limit makes put copy exactly length bytes, and the capacity check above
        // ensures this limit is valid.
        dst.limit(dstPosition + length);
        dst.put(src);
        // Restoring the limit leaves dst's position just past the copied bytes, ready for the next
        // write.
        dst.limit(dstLimit);

        src.position(srcPosition);
        src.limit(srcLimit);
    }
}
