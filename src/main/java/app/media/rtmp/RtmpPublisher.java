/*
 * Pushes encoded audio and video samples to up to five RTMP servers from a worker driven by
 * handler messages. feed wraps each sample in an FLV-style packet, reusing packets from a pool
 * where it can, and queues it per track once config, key-frame, sync and queue-depth checks pass.
 * handleMessage handles three messages: connect pending servers, send the older queued packet to
 * every connected server, and stop. Connections move between pendingConns and connectedConns as
 * they connect or fail. onThreadReady must run before feed can queue anything, because feed waits
 * on the ready lock until it has.
 */
package app.media.rtmp;

import android.os.Message;

import com.cylara.draterio.core.Clock;
import com.cylara.draterio.core.StreamSample;
import com.cylara.draterio.rtmp.RTMP;
import com.cylara.utils.Log;

import app.media.filter.FrameRateLimiter;
import app.media.filter.FrameStats;
import app.media.filter.HandlerWorker;
import app.util.ErrorReporter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RtmpPublisher extends HandlerWorker
{
  /**
   * Connects pending servers and then starts the send cycle.
   */
  private static final int WHAT_SEND_PACKET=100;
  /**
   * Sends one queued packet to every connected server and reschedules itself.
   */
  private static final int WHAT_SEND_START=102;
  /**
   * Closes connections, drops queued packets back to the pool and cancels both other messages.
   */
  private static final int WHAT_SEND_STOP=103;

  /**
   * Caps how many ';'-separated URLs from start are used.
   */
  private static final int MAX_RTMP_HOST=5;
  /**
   * The raw codec config must fit these buffers, or the put in feed throws
   * BufferOverflowException.
   */
  private static final int AUDIO_CFG_SIZE=16;
  private static final int VIDEO_CFG_SIZE=64;
  private static final int SOCKET_TIMEOUT=200;
  private static final int MAX_SEND_DELAY=10;
  private static final int MAX_RECONNECT_DELAY=2000;

  private static final int TRACK_AUDIO=1;
  private static final int TRACK_VIDEO=2;
  private static final int SAMPLE_SUBTYPE_I_FRAME=1;
  private static final int SAMPLE_SUBTYPE_CONFIG=3;
  // index into sample.perf.ticks
  private static final int STAGE_PUSHER=2;

  /**
   * Guards the ready handshake between setReady and waitReady.
   */
  public final Object lock = new Object();
  public boolean ready=false;

  /**
   * A connection is in exactly one of these two lists; handleMessage moves it across on connect,
   * send failure or stop.
   */
  public final List<RTMP> connectedConns = new ArrayList<RTMP>(MAX_RTMP_HOST);
  public final List<RTMP> pendingConns = new ArrayList<RTMP>(MAX_RTMP_HOST);

  /**
   * Sent or discarded packets return here so feed can reuse their native bodies instead of
   * allocating new ones.
   */
  public final Queue<RTMP.Packet> packetPool = new ConcurrentLinkedQueue<>();
  public final Queue<RTMP.Packet> audioQueue = new ConcurrentLinkedQueue<>();
  public final Queue<RTMP.Packet> videoQueue = new ConcurrentLinkedQueue<>();
  /**
   * Sequence-header packets kept so flushCfg can resend them to every server that connects later.
   */
  public final RTMP.Packet audioCfgPkt= new RTMP.Packet();
  public final RTMP.Packet videoCfgPkt= new RTMP.Packet();
  public final RTMP.Packet tmpPacket= new RTMP.Packet();

  /**
   * Raw config bytes passed to nativeSendMetadata on connect.
   */
  public final ByteBuffer audioCfgBuf = ByteBuffer.allocateDirect(AUDIO_CFG_SIZE);
  public final ByteBuffer videoCfgBuf = ByteBuffer.allocateDirect(VIDEO_CFG_SIZE);

  public final SyncFilter syncFilter= new SyncFilter();
  public final FrameRateLimiter sampleFilter = new FrameRateLimiter();
  public final Clock clock = new Clock();

  /**
   * Bitmask of tracks to publish (1 audio, 2 video), read from config in start.
   */
  public int trackMask;
  /**
   * Tracks whose config sample has been seen.
   */
  public int trackIds;
  /**
   * Tracks that have sent an I-frame; cleared on stop so media waits for a fresh key frame.
   */
  public int trackIds_key;
  public byte audioHeader= (byte) 0xAE;
  public final FrameStats audioStats = new FrameStats("a"+name, TRACK_AUDIO);
  public final FrameStats videoStats = new FrameStats("v"+name, TRACK_VIDEO);

  public RtmpPublisher()
  {
    super("SelneDor", 0, null);
  }

  @Override
  public void setMute(boolean mute)
  {
    // Muting posts a stop. Unmuting posts a reconnect only when it was muted before and the clock
    // offset is non-zero, meaning feed has already started the stream.
    boolean wasMuted = this.muted;
    this.muted = mute;
    if (mute)
    {
      // Unmuting clears the flag and, once streaming has begun, restarts the connect and send cycle.
      post(WHAT_SEND_STOP);
    }
    else if (wasMuted && clock.getOffset()!=0L)
    {
      post(WHAT_SEND_PACKET);
    }
  }

  public final void setReady(boolean ready)
  {
    // Only a not-yet-ready worker can change the flag, so once true it stays true until
    // onThreadFinished resets it.
    if (!this.ready)
    {
      synchronized (lock)
      {
        try
        {
          this.ready = ready;
          lock.notifyAll();
        } catch (Exception e)
        {

        }
      }
    }
  }

  @Override
  public void onThreadReady()
  {
    int channels=config.getInt("channels", 1);
    // AAC, 44 kHz, 16 bit, mono (0xAE) or stereo (0xAF)
    audioHeader=(channels==1)? (byte) 0xAE : (byte) 0xAF;

    audioCfgPkt.reset();
    // Each config packet gets 256 bytes; the scratch packet used by sendPacket gets 2097152 bytes
    // (2 MiB).
    audioCfgPkt.nativeAlloc(256);
    videoCfgPkt.reset();
    videoCfgPkt.nativeAlloc(256);
    tmpPacket.reset();
    tmpPacket.nativeAlloc(2097152);

    // An offset of zero marks "stream not started"; feed sets the real offset from the first
    // sample that passes its gates.
    clock.setOffset(0L);
    setReady(true);
  }

  @Override
  public void onThreadFinished()
  {
    // Closes every connection and frees the native memory of all packets still queued or pooled,
    // logging how many were freed.
    for (RTMP conn : connectedConns)
    {
      conn.close();
    }
    for (RTMP conn : pendingConns)
    {
      conn.close();
    }
    connectedConns.clear();
    pendingConns.clear();
    audioCfgPkt.nativeFree();
    videoCfgPkt.nativeFree();
    tmpPacket.nativeFree();
    // Clearing both masks means config and key frames must arrive again after a restart.
    trackIds_key =trackIds=0;
    ready=false;

    int count=0;
    for (RTMP.Packet packet ; (packet=audioQueue.poll())!=null;)
    {
      count++;
      packet.nativeFree();
    }
    for (RTMP.Packet packet ; (packet=videoQueue.poll())!=null;)
    {
      count++;
      packet.nativeFree();
    }
    for (RTMP.Packet packet ; (packet= packetPool.poll())!=null;)
    {
      count++;
      packet.nativeFree();
    }
    Log.info(name, "mPktPool="+count);
  }

  /**
   * Removes the head audio packet and records its timestamp and size in the stats; returns null
   * when the queue is empty.
   */
  public final RTMP.Packet pollAudio()
  {
    RTMP.Packet packet= audioQueue.poll();
    if (packet!=null)
    {
      audioStats.markRendered(this.toString());
      audioStats.recordFrame(packet.m_nTimeStamp, packet.m_nBodySize);
    }
    return packet;
  }

  public final RTMP.Packet pollVideo()
  {
    RTMP.Packet packet= videoQueue.poll();
    if (packet!=null)
    {
      videoStats.markRendered(this.toString());
      videoStats.recordFrame(packet.m_nTimeStamp, packet.m_nBodySize);
    }
    return packet;
  }

  /**
   * Waits at most once, up to MAX_RECONNECT_DELAY (2000 ms), for setReady, then returns the flag,
   * which may still be false.
   */
  public final boolean waitReady()
  {
    if (!ready)
    {
      synchronized (lock)
      {
        try
        {
          lock.wait(MAX_RECONNECT_DELAY);
        } catch (Exception e)
        {
        }
      }
    }
    return ready;
  }

  @Override
  public boolean handleMessage(Message msg)
  {
    switch (msg.what)
    {
      case WHAT_SEND_PACKET:
      {
        // Each pending connection is closed and reopened with a 200 ms timeout. On success it gets
        // metadata built from the config buffers of the enabled tracks, then the saved sequence
        // headers, so decoders have them before any media.
        for (Iterator<RTMP> iterator = pendingConns.iterator(); iterator.hasNext();)
        {
          RTMP conn = iterator.next();
          try
          {
            conn.close();
            Log.info(name, conn + "1-open");
            if (conn.connect(SOCKET_TIMEOUT, true))
            {
              onConnect(conn);
              conn.nativeSendMetadata(isTrackEnabled(TRACK_AUDIO)?audioCfgBuf:null, isTrackEnabled(TRACK_VIDEO)?videoCfgBuf:null);
              flushCfg(conn);
            }
            Log.info(name, conn + "2-open, isConnected() = "+conn.isConnected());
          }catch (Exception e)
          {
            ErrorReporter.report(e, name);
          }
          // A failed connect keeps the connection pending; scheduleSend retries it later.
          if (conn.isConnected())
          {
            iterator.remove();
            connectedConns.add(conn);
          }
        }
        scheduleSend(0);
        break;
      }
      case WHAT_SEND_START:
      {
        RTMP.Packet packet= null;
        // Peeks first so the choice between tracks is made before anything is removed.
        RTMP.Packet audio= audioQueue.peek(), video= videoQueue.peek();
        if (audio!=null || video!=null)
        {
          try
          {
            // send the packet with the older timestamp first
            if (video==null)
            {
              packet = pollAudio();
            }
            else if (audio==null)
            {
              packet = pollVideo();
            }
            else if (audio.m_nTimeStamp!=0 && audio.m_nTimeStamp > video.m_nTimeStamp)
            {
              if (video.m_nTimeStamp==0 || video.m_nTimeStamp<=audio.m_nTimeStamp)
              {
                packet = pollVideo();
              }
            }
            else
            {
              packet = pollAudio();
            }
            if (packet==null)
            {
              throw new RuntimeException("Fkkk, it must be code issue!!!");
            }

            // A connection whose send fails is moved to pending so the next connect round reopens
            // it; the others keep streaming.
            for (Iterator<RTMP> iterator = connectedConns.iterator(); iterator.hasNext(); )
            {
              RTMP conn = iterator.next();
              if (!sendPacket(conn, packet))
              {
                iterator.remove();
                pendingConns.add(conn);
              }
            }
            packetPool.offer(packet);
          }catch (Exception e)
          {
            ErrorReporter.report(e, name);
          }
        }
        // Runs even when both queues are empty, so the worker polls again after MAX_SEND_DELAY (10
        // ms).
        scheduleSend(MAX_SEND_DELAY);
        break;
      }
      case WHAT_SEND_STOP:
      {
        getHandler().removeMessages(WHAT_SEND_PACKET);
        getHandler().removeMessages(WHAT_SEND_START);

        // Closed connections go back to pending rather than being dropped, so a later send-packet
        // message can reconnect them.
        for (Iterator<RTMP> iterator = connectedConns.iterator(); iterator.hasNext();)
        {
          RTMP conn = iterator.next();
          Log.info(name, conn + "1-close");
          conn.close();
          Log.info(name, conn + "2-close");
          iterator.remove();
          pendingConns.add(conn);
        }
        RTMP.Packet packet;
        while ((packet= audioQueue.poll())!=null)
        {
          packetPool.offer(packet);
        }
        while ((packet= videoQueue.poll())!=null)
        {
          packetPool.offer(packet);
        }
        trackIds_key =0;
        audioStats.reset();
        videoStats.reset();
        break;
      }
    }
    return true;
  }

  @Override
  public void start()
  {
    Log.info(name, "-- start -- "+config);

    audioStats.reset();
    videoStats.reset();

    // Defaults to both tracks (mask 3).
    trackMask=config.getInt("trackIds", TRACK_AUDIO|TRACK_VIDEO);

    String rtmpURL= config.getString("rtmp_push_url");
    final int syncWindow= config.getInt("syncTimeSlider", 200);
    // With no URL, no connection is created and the send cycle never finds a server.
    if (rtmpURL!=null && !rtmpURL.isEmpty())
    {
      syncFilter.setSyncWindow(syncWindow);
      sampleFilter.setFps(46);
      // For "a;b;c;d;e;f" only the first five URLs become connections.
      String[] urlArray = rtmpURL.split(";");
      for (int i= 0; i<urlArray.length && i< MAX_RTMP_HOST; ++i)
      {
        pendingConns.add(new RTMP(urlArray[i]));
      }
    }
  }

  public void onConnect(RTMP conn)
  {
    throw null;
  }

  @Override
  public String toString()
  {
    // Reports connected and pending counts, then the sizes of the pool and the audio and video
    // queues.
    return String.format("conn=(%d,%d) queue=(%d,%d,%d)", connectedConns.size(), pendingConns.size(), packetPool.size(), audioQueue.size(), videoQueue.size());
  }

  @Override
  public boolean feed(Object data)
  {
    if (waitReady())
    {
      StreamSample sample=(StreamSample) data;

      // Config samples are saved even while stopped or muted, so they are ready for any later
      // connect.
      if (sample.subtype == SAMPLE_SUBTYPE_CONFIG)
      {
        trackIds |= sample.trackId;
        // The position and limit are restored after each copy because the buffer is read twice,
        // once into the raw config buffer and once by the packet writer.
        int position=sample.data.position(), limit=sample.data.limit();

        if (sample.trackId == TRACK_AUDIO)
        {
          audioCfgBuf.clear();
          audioCfgBuf.put(sample.data).flip();
          sample.data.position(position).limit(limit);

          audioCfgPkt.reset();
          writeAudioPacket(sample, audioCfgPkt);
          Log.info(name, "save audioCfgPkt="+audioCfgPkt.m_nBodySize);
        }
        else if (sample.trackId == TRACK_VIDEO)
        {
          videoCfgBuf.clear();
          videoCfgBuf.put(sample.data).flip();
          sample.data.position(position).limit(limit);

          videoCfgPkt.reset();
          writeVideoPacket(sample, videoCfgPkt);
          Log.info(name, "save videoCfgPkt="+videoCfgPkt.m_nBodySize);
        }
        sample.data.position(position).limit(limit);
        return true;
      }

      if (stopped)
      {
        return true;
      }
      if (muted)
      {
        return true;
      }

      if (sample.subtype == SAMPLE_SUBTYPE_I_FRAME)
      {
        trackIds_key |= sample.trackId;
      }
      // all configured tracks have sent their config, and video has seen a key frame
      boolean enabled=(trackMask>0 && ((trackIds&trackMask)==trackMask) && ((trackIds&TRACK_VIDEO)!=TRACK_VIDEO || (trackIds_key &TRACK_VIDEO)==TRACK_VIDEO));

      if (!enabled)
      {
        Log.info(name, "trackIds="+trackMask+","+trackIds+","+ trackIds_key+", sample="+sample);
        return true;
      }

      // The first sample past the gates fixes the time origin and starts connecting.
      if (clock.getOffset()==0L)
      {
        clock.setOffset(-sample.perf.ticks[STAGE_PUSHER]);
        post(WHAT_SEND_PACKET);
      }

      if (!syncFilter.accept(sample))
      {
        long ts=sample.perf.ticks[STAGE_PUSHER];
        Log.warn(name, "[ASync]" + syncFilter+" drop sample=" + ts);
        return false;
      }

      // Frames are dropped once more than 460 audio or 300 video frames are pending according to
      // the stats.
      if ((sample.trackId == TRACK_AUDIO)?(audioStats.pendingCount()>460L):(videoStats.pendingCount()>300L))
      {
        Log.warn(name, "Queue is full. drop sample="+sample);
        return false;
      }

      // Adds 256 bytes of room for the tag header over the payload.
      int size=256+sample.data.remaining();

      RTMP.Packet packet = null;
      // Looks at only the pool head. If its body is too small it is put back at the tail and a new
      // packet is made instead. For a 200000-byte sample size is 200256, so a new packet gets
      // capacity 200256; smaller samples get 131072.
      while (!packetPool.isEmpty())
      {
        packet= packetPool.poll();
        if (packet!=null && packet.m_body.capacity()<size)
        {
          packetPool.offer(packet);
          packet=null;
        }
        break;
      }
      if (packet==null)
      {
        packet=new RTMP.Packet(Math.max(131072, size));
      }
      packet.reset();
      // Multi-byte fields such as the NAL length are written big-endian, as FLV expects.
      packet.m_body.order(ByteOrder.BIG_ENDIAN);

      if (isTrackEnabled(sample.trackId))
      {
        if (sample.trackId == TRACK_AUDIO)
        {
          writeAudioPacket(sample, packet);
          audioStats.onDecoded();
          audioQueue.offer(packet);
        }
        else if (sample.trackId == TRACK_VIDEO)
        {
          writeVideoPacket(sample, packet);
          videoStats.onDecoded();
          videoQueue.offer(packet);
        }
      }
      else
      {
        packetPool.offer(packet);
      }
    }
    else
    {
      Log.error(name, "Thread is not initialized");
      return false;
    }
    return true;
  }

  /**
   * Sends stored sequence headers, but only for tracks that have one and are enabled.
   */
  public final void flushCfg(RTMP conn)
  {
    if (audioCfgPkt.m_nBodySize>0 && isTrackEnabled(TRACK_AUDIO))
    {
      Log.info(name, conn+"flush audioCfgPkt="+audioCfgPkt);
      sendPacket(conn, audioCfgPkt);
    }
    if (videoCfgPkt.m_nBodySize>0 && isTrackEnabled(TRACK_VIDEO))
    {
      Log.info(name, conn+"flush videoCfgPkt=" + videoCfgPkt);
      sendPacket(conn, videoCfgPkt);
    }
  }

  /**
   * True only when every bit of trackId is set in trackMask.
   */
  public final boolean isTrackEnabled(int trackId)
  {
    return (trackMask&trackId)==trackId;
  }

  /**
   * Builds an FLV video tag body. Config samples become an AVC sequence header; other samples
   * become one length-prefixed NAL unit.
   */
  public final RTMP.Packet writeVideoPacket(StreamSample sample, RTMP.Packet packet)
  {
    if (sample.subtype == SAMPLE_SUBTYPE_CONFIG)
    {
      byte[] array=new byte[sample.data.remaining()];
      sample.data.get(array);
      // nals: SPS offset, SPS length, PPS offset, PPS length
      int[] nals = new int[4];
      int x=0;
      // Finds the first two start codes, 4- or 3-byte. For 00 00 00 01, 10 SPS bytes, 00 00 00 01,
      // 4 PPS bytes (22 in all), nals ends as {4, 10, 18, 4}.
      while (array.length>x)
      {
        if (array[x + 0]==0x00 && array[x + 1]==0x00 && array[x + 2]==0x00 && array[x + 3]==0x01)
        {
          if (nals[0]==0)
          {
            nals[0] = x+=4;
            continue;
          }
          else if (nals[1] == 0)
          {
            nals[1] = x - nals[0];
            nals[2] = x+4;
            nals[3] = array.length - nals[2];
            break;
          }
        } else if (array[x + 0]==0x00 && array[x + 1]==0x00 && array[x + 2]==0x01)
        {
          if (nals[0]==0)
          {
            nals[0] = x+=3;
            continue;
          }
          else if (nals[1] == 0)
          {
            nals[1] = x - nals[0];
            nals[2] = x+3;
            nals[3] = array.length - nals[2];
            break;
          }
        }
        x++;
      }

      // key frame, AVC codec
      packet.m_body.put((byte) 0x17);
      // AVC sequence header, composition time 0
      packet.m_body.put((byte) 0x00).put((byte) 0x00).put((byte) 0x00).put((byte) 0x00);

      // AVCDecoderConfigurationRecord
      // configurationVersion=1
      packet.m_body.put((byte) 0x01);
      // profile, compatibility, level taken from the SPS
      packet.m_body.put(array[nals[0]+1]).put(array[nals[0]+2]).put(array[nals[0]+3]);

      // lengthSizeMinusOne=3, numOfSPS=1
      packet.m_body.put((byte) 0xff).put((byte) 0xe1);
      // SPS length
      packet.m_body.putShort((short) nals[1]);
      // SPS body
      packet.m_body.put(array, nals[0], nals[1]);

      // numOfPPS=1
      packet.m_body.put((byte) 0x01);
      // The PPS is taken as everything after the second start code.
      packet.m_body.putShort((short) nals[3]);
      packet.m_body.put(array, nals[2], nals[3]);
      packet.m_nBodySize = packet.m_body.position();
      packet.m_headerType = 0;
      packet.m_nTimeStamp = 0;
    }
    else
    {
      // 0x17 marks a key frame and 0x27 an inter frame, both AVC; the next byte 1 marks a NALU,
      // followed by composition time 0.
      packet.m_body.put((sample.subtype==SAMPLE_SUBTYPE_I_FRAME) ? (byte) 0x17 :(byte) 0x27);
      packet.m_body.put((byte)0x01);
      packet.m_body.put((byte)0x00).put((byte)0x00).put((byte)0x00);

      // skip the AnnexB start code
      if (sample.data.get(sample.data.position()+2) != 0x01)
        sample.data.position(sample.data.position() + 4);
      else
        sample.data.position(sample.data.position() + 3);

      // AVCC: length of the first NAL unit
      packet.m_body.putInt(sample.data.remaining());
      // AVCC
      packet.m_body.put(sample.data);
      packet.m_nBodySize = packet.m_body.position();
      packet.m_headerType = 0;
      packet.m_nTimeStamp = clock.toLocalTime(sample.perf.ticks[STAGE_PUSHER]);
    }
    packet.frameType= sample.subtype;
    // video message
    packet.m_packetType= 9;
    packet.m_nChannel= 0x04;

    return packet;
  }

  public static long getTimestamp(StreamSample sample)
  {
    return sample.perf.ticks[STAGE_PUSHER];
  }

  /**
   * Each call schedules one send round if any server is connected, and a reconnect in 2000 ms if
   * any is pending and none is already queued.
   */
  public final void scheduleSend(long delay)
  {
    if (!connectedConns.isEmpty())
    {
      postDelayed(WHAT_SEND_START, delay);
    }

    if (!pendingConns.isEmpty() && !hasPendingMessage(WHAT_SEND_PACKET))
    {
      Log.info(name, "try again in 2s. conn=%d,%d", connectedConns.size(), pendingConns.size());
      postDelayed(WHAT_SEND_PACKET, 2000L);
    }
  }

  /**
   * Drops audio samples that fall too far behind the latest video sample.
   */
  public static class SyncFilter
  {
    public long syncWindow;
    public long lastAudioTs;
    public long lastVideoTs;

    public void setSyncWindow(long syncWindow)
    {
      this.syncWindow = syncWindow;
      lastVideoTs = lastAudioTs = 0;
    }

    @Override
    public String toString()
    {
      return new StringBuilder().append(syncWindow).append(",").append(lastAudioTs).append(",").append(lastVideoTs).toString();
    }

    public boolean accept(final StreamSample sample)
    {
      // Video always passes and updates lastVideoTs. Audio passes without check until video has
      // been seen. With a 200 window and last video at 1000, audio at 790 gives shift -210 and is
      // dropped, while audio at 850 gives -150 and is kept.
      long ts = getTimestamp(sample);
      if (sample.trackId == TRACK_AUDIO)
      {
        if (lastVideoTs > 0)
        {
          lastAudioTs = ts;
          long shift = lastAudioTs-lastVideoTs;
          return shift > -syncWindow; // drop audio
        }
      }
      else
      {
        lastVideoTs = ts;
      }
      return true;
    }
  }

  /**
   * Returns false when the connection is no longer connected after the send, closing it first if
   * the send threw.
   */
  public final boolean sendPacket(RTMP conn, RTMP.Packet packet)
  {
    try
    {
      // Exceptions are contained here. The result is read from conn.isConnected() after the attempt, so
      // callers get a boolean only.
      conn.send(tmpPacket.copyFrom(packet));
    }
    catch (Exception e)
    {
      Log.error(name, e.toString());
      conn.close();
    }
    return conn.isConnected();
  }

  /**
   * Builds an FLV audio tag body: the header byte, then 0 and the config bytes for a sequence
   * header, or 1 and the raw AAC frame. The sample buffer is consumed.
   */
  public final RTMP.Packet writeAudioPacket(StreamSample sample, RTMP.Packet packet)
  {
    if (sample.subtype == SAMPLE_SUBTYPE_CONFIG)
    {
      packet.m_body.put(audioHeader);
      packet.m_body.put((byte) 0x00); // AAC sequence header
      packet.m_body.put(sample.data);

      packet.m_nBodySize = packet.m_body.position();
      // Config packets carry header type 1 and timestamp 0; media packets use type 0 and the
      // clock-local time.
      packet.m_headerType = 1;
      packet.m_nTimeStamp = 0;
    }
    else
    {
      packet.m_body.put(audioHeader);
      packet.m_body.put((byte) 0x01); // AAC raw data
      packet.m_body.put(sample.data);

      packet.m_nBodySize = packet.m_body.position();
      packet.m_headerType = 0;
      packet.m_nTimeStamp = clock.toLocalTime(sample.perf.ticks[STAGE_PUSHER]);
    }
    packet.frameType= sample.subtype;
    // audio message
    packet.m_packetType= 8;
    packet.m_nChannel= 0x05;

    return packet;
  }
}
