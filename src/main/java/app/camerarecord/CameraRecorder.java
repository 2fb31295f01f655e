/*
 * Captures frames from a legacy android.hardware.Camera preview, encodes them with an AVC
 * MediaCodec encoder, and also hands each raw frame to a StreamController. setupCodec reads sizes
 * and settings through configure2 and applyEncodeParams, configures the codec, opens the camera,
 * picks an NV21 or YV12 preview format and wires the preview callbacks. startCodec then starts the
 * preview and the stream. Each onPreviewFrame buffer goes through encodeFrame, which stages the
 * frame, converts and rotates it with YuvConverter into the codec input buffer, and queues it.
 * Key, touch, mute, I-frame and view-binding requests come in through registered ParamCallback
 * listeners and are handled as messages in handleMessage, while resetState tears down the camera,
 * surfaces and stream.
 */
package app.camerarecord;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.GLES11Ext;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import app.media.filter.CodecFilter;
import app.media.filter.Filter;
import app.media.filter.MediaConfigHelper;
import app.media.filter.StreamController;
import app.media.filter.TouchSnapshot;
import draterio.video.codec.MediaCodecBase;
import app.media.yuv.YuvConverter;
import app.util.ErrorReporter;

import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.libyuv.LibYUV;
import com.cylara.utils.AppContext;
import com.cylara.utils.Log;

import app.cyvevia.AcsBridge;
import app.cyvevia.RecordCallback;
import app.cyvevia.RecordSettings;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class CameraRecorder extends MediaCodecBase
    implements Camera.ErrorCallback, Camera.PreviewCallback, Camera.AutoFocusCallback {
  /**
   * Message codes handled in handleMessage; the listener classes and setMute post them so that
   * camera and codec work happens inside handleMessage rather than in the caller.
   */
  static final int MSG_SURFACE_CREATED = 103;
  static final int MSG_BIND_VIEW = 104;
  static final int MSG_REQUEST_IFRAME = 105;
  static final int MSG_SET_MUTE = 106;
  static final int MSG_KEY_EVENT = 107;
  static final int MSG_TOUCH_EVENT = 108;

  public final StreamController streamController = new StreamController();
  public final YuvConverter yuvConverter = new YuvConverter();
  public Camera camera;
  public int cameraId;
  public int previewWidth;
  public int previewHeight;
  public int previewFormat;
  public int encodeWidth;
  public int encodeHeight;
  public int codecColorFormat;
  /**
   * Rotation in degrees used when converting preview frames: 270 for a front camera, 90 otherwise,
   * set in setupCodec.
   */
  public int yuvRotation;
  public RecordCallback recordCallback;

  public Surface previewSurface;
  public SurfaceTexture surfaceTexture;
  public SurfaceView previewView;
  public boolean ownsPreviewSurface;

  /**
   * Direct staging buffer for raw preview frames; when it is null, encodeFrame stages each frame
   * in the codec input buffer itself.
   */
  public ByteBuffer yuvBuffer;
  /**
   * Finger spacing from the previous multi-touch event, compared on each move to pick the zoom
   * direction.
   */
  public float pinchDistance;
  public boolean continuousFocus;

  /**
   * Registers the listeners under string keys in the callback map and picks the AVC encoder input
   * color format once; setupCodec later writes that format into the config as colorFormat.
   */
  public CameraRecorder(final Filter nextFilter) {
    super("CameraRecorder", 2, nextFilter);
    this.callbacks.put("reqIframe", new IframeRequestListener(this));
    this.callbacks.put("bindCameraView", new PreviewBindListener(this));
    this.callbacks.put("onKey", new KeyEventListener(this));
    this.callbacks.put("onTouch", new TouchEventListener(this));
    this.callbacks.put("setRecordCallback", new RecordCallbackListener(this));

    this.codecColorFormat = MediaCodecBase.findColorFormat(MediaFormat.MIMETYPE_VIDEO_AVC);
  }

  //region implement MediaCodecBase | BaseFilter
  @Override
  public void onThreadFinished() {
    super.onThreadFinished();
    // Passing null detaches the preview view and its surface callback once the thread ends.
    bindPreview((View) null);
  }

  @Override
  public void resetState() {
    super.resetState();

    // Preview is stopped before release, and onCameraClosed fires only when a camera was actually
    // open.
    if (this.camera != null) {
      this.camera.stopPreview();
      try {
        Log.info(name, "camera.release()");
        this.camera.release();
      } catch (Exception e) {
        ErrorReporter.report(e, name);
      }
      this.camera = null;

      if (this.recordCallback != null) {
        this.recordCallback.onCameraClosed(this.cameraId);
      }
    }

    // previewSurface is released only when this object owns it and it is still valid; a failed
    // release is reported and teardown continues.
    if (this.ownsPreviewSurface) {
      if (this.previewSurface != null) {
        try {
          if (this.previewSurface.isValid()) {
            Log.info(name, "surface.release()");
            this.previewSurface.release();
          }
        } catch (Exception e) {
          ErrorReporter.report(e, name);
        }
      }
    }
    // Nulling the texture lets the next createPreviewSurface build a fresh one, so setupCodec's
    // surfaceTexture check reflects the current session only.
    if (this.surfaceTexture != null) {
      this.surfaceTexture.release();
      this.surfaceTexture = null;
    }

    this.streamController.stopStream();
  }

  @Override
  public void resetCodec() {
    // release any-camera
    this.resetState();

    // re-create MediaCodec
    Log.info(this.name, "re-create MediaCodec");
    // The camera, surfaces and stream were already torn down by resetState; the old encoder is
    // released and replaced with a new one of the same MIME type.
    CodecFilter.releaseCodec(name, this.codec);
    this.codec = CodecFilter.createEncoder(this.getMimeType());

    this.post(100);
    this.post(102);
  }

  @Override
  public boolean handleMessage(final Message msg) {
    switch (msg.what) {
      case MSG_KEY_EVENT:
      {
        KeyEvent event = (KeyEvent) msg.obj;
        // custom key codes: 1000 zooms in, 1001 zooms out
        switch (event.getKeyCode()) {
          case 1000:
            MediaConfigHelper.adjustZoom(this.camera, true);
            break;
          case 1001:
            MediaConfigHelper.adjustZoom(this.camera, false);
            break;
        }
      }
      break;
      case MSG_TOUCH_EVENT:
      {
        final TouchSnapshot touch = (TouchSnapshot) msg.obj;
        // Touch focus and pinch zoom apply only to cameras that isFrontCamera does not treat as
        // front.
        if (isFrontCamera(cameraId)) {
          break;
        }

        try {
          // A single finger cancels any running focus, sets the tap focus area and starts
          // autofocus; onAutoFocus then restores the configured focus mode.
          if (touch.event.getPointerCount() == 1) {
            this.camera.cancelAutoFocus();
            Parameters parameters = camera.getParameters();
            MediaConfigHelper.applyTapFocus(touch.view, touch.event, parameters);
            camera.setParameters(parameters);
            camera.autoFocus(this);
          } else {
            // With two or more fingers, POINTER_DOWN records the spacing and each MOVE zooms one
            // step toward the change. For example, spacing 200 then 230 zooms in and stores 230,
            // and equal spacing does nothing.
            int action = touch.event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
              case MotionEvent.ACTION_POINTER_DOWN:
                pinchDistance = MediaConfigHelper.pointerSpacing(touch.event);
                break;
              case MotionEvent.ACTION_MOVE:
                float pinchDistance = MediaConfigHelper.pointerSpacing(touch.event);
                if (pinchDistance > this.pinchDistance) {
                  MediaConfigHelper.adjustZoom(this.camera, true);
                } else if (pinchDistance < this.pinchDistance) {
                  MediaConfigHelper.adjustZoom(this.camera, false);
                }
                this.pinchDistance = pinchDistance;
                break;
            }
          }
        } catch (Exception e) {
          Log.error(this.name, e.toString());
          e.printStackTrace();
        } finally {
          // The event is recycled here whatever happened, so the snapshot's MotionEvent must not
          // be used after it is posted.
          touch.event.recycle();
        }
      }
      break;
      case MSG_SET_MUTE:
      {
        // arg1 is 1 for muted, as sent by setMute. Muting stops the preview and the encoder,
        // unmuting posts MSG_SURFACE_CREATED after 100 ms, and nothing happens without an open
        // camera.
        boolean isPaused = msg.arg1 != 0;
        if (this.camera != null) {
          if (isPaused) {
            Log.info(this.name, "mCamera.stopPreview()");
            this.camera.stopPreview();
            CodecFilter.stopCodec(this.name, this.codec);
          } else {
            this.postDelayed(MSG_SURFACE_CREATED, 100);
          }
        }
      }
      break;
      case MSG_REQUEST_IFRAME:
      {
        // A sync-frame request asks the running encoder for a key frame soon; any failure,
        // including a null codec, is reported rather than thrown.
        Bundle params = new Bundle();
        params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        String name = this.name;
        MediaCodec codec = this.codec;
        try {
          Log.info(name, "codec.setParameters() " + params);
          codec.setParameters(params);
        } catch (Exception e) {
          ErrorReporter.report(e, name);
        }
      }
      break;
      case MSG_BIND_VIEW:
      {
        this.bindPreview((View) msg.obj);
      }
      break;
    }

    // Every message, including the ones handled above, is also passed on to the base class.
    return super.handleMessage(msg);
  }

  @Override
  public boolean setupCodec() {
    try {
      // configure2 must run first because it sets cameraId and the sizes that applyEncodeParams
      // and the converter setup read.
      this.configure2(this.config);

      MediaInfo mediaInfo = MediaInfo.alloc().readFromBundle(this.trackType, this.config);
      this.applyEncodeParams(mediaInfo);
      // The adjusted fps, bitrate and size are written back so that configureCodec sees them.
      mediaInfo.writeToBundle(this.trackType, this.config);

      this.config.putInt("colorFormat", this.codecColorFormat);
      if (!this.configureCodec(this.config)) {
        return false;
      }

      // The preview target is created before the camera opens; when no view is bound this also
      // sets surfaceTexture, which selects the first branch below.
      Object bindSurface = this.createPreviewSurface();
      this.camera = Camera.open(this.cameraId);

      boolean formatFound = false;
      List<Integer> formatList = this.camera.getParameters().getSupportedPreviewFormats();
      // The first NV21 or YV12 entry in the camera's list wins, and the converter is set up to map
      // from preview size to encode size. If neither format is available, the exception below is
      // caught and setupCodec returns false.
      for (int format : formatList) {
        if (format == ImageFormat.YV12 || format == ImageFormat.NV21) {
          formatFound = true;
          this.previewFormat = format;
          int srcLibyuv = YuvConverter.toLibYuvSourceFormat(this.previewFormat);
          int dstLibyuv = YuvConverter.toLibYuvTargetFormat(this.codecColorFormat);
          this.yuvConverter.setSource(srcLibyuv, this.previewWidth, this.previewHeight);
          this.yuvConverter.setTarget(dstLibyuv, this.encodeWidth, this.encodeHeight);
          this.yuvRotation = CameraRecorder.isFrontCamera(this.cameraId) ? 270 : 90;
          Log.info(name, "YUVHelper: %s(%dx%d) -> %s(%dx%d) yuvRotation: %d",
              LibYUV.formatName(srcLibyuv), this.previewWidth, this.previewHeight,
              LibYUV.formatName(dstLibyuv), this.encodeWidth, this.encodeHeight, this.yuvRotation);
          break;
        }
      }

      if (!formatFound) {
        throw new RuntimeException("Preview format not found");
      }

      Parameters parameters = this.camera.getParameters();
      parameters.setPreviewFormat(this.previewFormat);
      parameters.setPreviewSize(this.previewWidth, this.previewHeight);
      // The Camera API takes fps scaled by 1000, so 15 fps gives a fixed range of 15000 to 15000.
      parameters.setPreviewFpsRange(mediaInfo.fps * 1000, mediaInfo.fps * 1000);

      if (this.surfaceTexture != null) {
        // A single one-frame callback buffer is registered; onPreviewFrame hands it back after
        // each frame so the camera can keep delivering frames.
        this.camera.addCallbackBuffer(new byte[LibYUV.frameSize(this.previewWidth, this.previewHeight)]);
        this.camera.setPreviewCallbackWithBuffer(this);
        this.camera.setPreviewTexture(this.surfaceTexture);
      } else {
        if (this.previewView != null) {
          this.camera.addCallbackBuffer(new byte[LibYUV.frameSize(this.previewWidth, this.previewHeight)]);
          this.camera.setPreviewCallbackWithBuffer(this);
        }
        if (bindSurface instanceof SurfaceHolder) {
          this.camera.setPreviewDisplay((SurfaceHolder) bindSurface);
        } else if (bindSurface instanceof SurfaceTexture) {
          this.camera.setPreviewTexture((SurfaceTexture) bindSurface);
        }
      }

      // Focus mode is set only for back cameras, and an empty choice leaves the camera's mode
      // unchanged.
      if (!CameraRecorder.isFrontCamera(this.cameraId)) {
        String bestFocusMode = MediaConfigHelper.chooseFocusMode(this.camera, this.continuousFocus);
        if (!bestFocusMode.isEmpty()) {
          parameters.setFocusMode(bestFocusMode);
        }
      }
      this.camera.setParameters(parameters);
      this.camera.setErrorCallback(this);

      // setup camera preview display orientation
      Context context = AppContext.get();
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      int rotation = 0;
      switch (wm.getDefaultDisplay().getRotation()) {
        case Surface.ROTATION_0: rotation = 0; break;
        case Surface.ROTATION_90: rotation = 90; break;
        case Surface.ROTATION_180: rotation = 180; break;
        case Surface.ROTATION_270: rotation = 270; break;
      }
      CameraInfo cameraInfo = new CameraInfo();
      Camera.getCameraInfo(this.cameraId, cameraInfo);
      // Front cameras are mirrored. Orientation 270 at display rotation 90 gives (360 - 0) % 360 =
      // 0, while a back camera with orientation 90 at rotation 0 gives (90 - 0 + 360) % 360 = 90.
      rotation = cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT ?
          (360 - (cameraInfo.orientation + rotation) % 360) % 360 :
          (cameraInfo.orientation - rotation + 360) % 360;
      this.camera.setDisplayOrientation(rotation);

      EvlaZa.nativeCameraOpen(this.cameraId, mediaInfo);

      super.setupCodec();
      return true;
    } catch (Exception e) {
      Log.info(this.name, e.toString());
      e.printStackTrace();
    }

    return false;
  }

  @Override
  public void startCodec() {
    // Repeated starts are ignored while running.
    if (running) {
      return;
    }
    super.startCodec();
    Log.info(name, "mCamera.startPreview()");
    this.camera.startPreview();

    int lyuvFrameFormat = YuvConverter.toLibYuvSourceFormat(previewFormat);
    // The stream gets frames in the camera's preview format and size, with the same rotation that
    // the encoder path uses.
    this.streamController.startStream(
        lyuvFrameFormat, previewWidth, previewHeight, this.yuvRotation);

    RecordCallback listener = this.recordCallback;
    if (listener != null) {
      // The listener receives the camera through a WeakReference, so it does not keep the camera
      // object reachable.
      listener.onCameraOpened(this.cameraId, new WeakReference<Camera>(this.camera));
    }
  }
  //endregion

  //region implement MediaCodecBase
  @Override
  public void onInputAvailable(MediaCodec codec, int index) {
    availableInputs.add(index);
  }

  @Override
  public void encodeFrame(int index, ByteBuffer buffer, byte[] frame, int length) {
    // The raw frame is copied into yuvBuffer when one exists, else into the codec input buffer,
    // and the converter then writes the rotated, encode-size frame into buffer.
    ByteBuffer feedBuffer = this.yuvBuffer != null ? this.yuvBuffer : buffer;
    feedBuffer.clear();
    feedBuffer.put(frame, 0, length).flip();
    // The push stream gets the raw preview frame array-backed, as VideoEncoder.feed reads it.
    this.streamController.feedFrame(ByteBuffer.wrap(frame, 0, length));
    this.yuvConverter.convert(feedBuffer, buffer, this.yuvRotation);
    this.logger.onDecoded();
    // The timestamp is uptime in microseconds at millisecond resolution, so 5000 ms of uptime
    // gives 5000000; the byte count is buffer's limit.
    codec.queueInputBuffer(index, 0, buffer.limit(), SystemClock.uptimeMillis() * 1000, 0);
  }
  //endregion

  //region preview surface
  public final void bindPreview(View view) {
    // Rebinding the view that is already bound does nothing. A different SurfaceView first unbinds
    // the old one, then registers the surface callback and posts MSG_SURFACE_CREATED, and any
    // other view or null just unbinds.
    if (view instanceof SurfaceView) {
      if (view != this.previewView) {
        this.bindPreview((View) null);
        this.previewView = (SurfaceView) view;
        this.previewView.getHolder().addCallback(this.surfaceCallback);
        this.post(MSG_SURFACE_CREATED);
      }
    } else if (this.previewView != null) {
      this.previewView.getHolder().removeCallback(this.surfaceCallback);
      this.previewView = null;
    }
  }

  /**
   * Both surface creation and surface destruction post MSG_SURFACE_CREATED, and size changes are
   * ignored.
   */
  public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback(){

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
      CameraRecorder.postSurfaceCreated(CameraRecorder.this, MSG_SURFACE_CREATED);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
      CameraRecorder.postSurfaceDestroyed(CameraRecorder.this, MSG_SURFACE_CREATED);
    }
  };

  public final Object createPreviewSurface() {
    // Surface input is refused because frames reach the encoder as byte buffers.
    if (this.codecColorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
      throw new RuntimeException("Unsupported operation");
    } else {
      // A bound view's holder takes priority; otherwise a new SurfaceTexture becomes the preview
      // target and is kept in surfaceTexture for resetState to release.
      if (this.previewView != null) {
        Log.info(name, "[createPreviewSurface] = previewView");
        return this.previewView.getHolder();
      }

      this.surfaceTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
      Log.info(name, "[createPreviewSurface] = surfaceTexture");
      return this.surfaceTexture;
    }
  }
  //endregion

  //region implement Camera.AutoFocusCallback
  @Override
  public void onAutoFocus(boolean success, Camera camera) {
    // Runs after tap-to-focus and resets the focus mode to continuous video or macro, according to
    // continuousFocus, whether or not focusing succeeded.
    Parameters parameters = camera.getParameters();
    parameters.setFocusMode(continuousFocus ? Parameters.FOCUS_MODE_CONTINUOUS_VIDEO : Parameters.FOCUS_MODE_MACRO);
    camera.setParameters(parameters);
    Log.info(name, "onAutoFocus=" + success + ", currentFocusMode=" + parameters.getFocusMode());
  }
  //endregion

  //region implement Camera PreviewCallback | ErrorCallback
  @Override
  public void onError(int error, Camera camera) {
    // Camera errors are only logged.
    Log.error(this.name, "[Camera.onError] error=" + error);
  }

  @Override
  public void onPreviewFrame(byte[] data, Camera camera) {
    try {
      // Frames are not fed while stopped, and forceSyncMode chooses immediate feeding over the
      // queued-index path; the buffer goes back to the camera in either case.
      if (!this.stopped) {
        if (this.forceSyncMode) {
          this.feedInputNow(data, data.length);
        } else {
          this.feedAvailableInput(data, data.length);
        }
      }

      camera.addCallbackBuffer(data);
    } catch (Exception e) {
      ErrorReporter.report(e, name);
    }
  }
  //endregion

  public final void applyEncodeParams(MediaInfo mediaInfo) {
    // Each value prefers a positive setting, then a positive value already in mediaInfo, then a
    // default of 15 fps, bitrate 1200 or interval 3. fps is then passed through findBestFps for
    // this camera, so with no setting and 0 in mediaInfo, findBestFps is asked for 15.
    RecordSettings settings = AcsBridge.getDefaultHandler().getSettings();

    if (settings.fps > 0) {
      mediaInfo.fps = settings.fps;
    }
    if (mediaInfo.fps <= 0) {
      mediaInfo.fps = 15;
    }
    mediaInfo.fps = MediaConfigHelper.findBestFps(this.cameraId, mediaInfo.fps);

    if (settings.bitrate > 0) {
      mediaInfo.bitrate = settings.bitrate;
    }
    if (mediaInfo.bitrate <= 0) {
      mediaInfo.bitrate = 1200;
    }
    if (mediaInfo.iframeInterval <= 0) {
      mediaInfo.iframeInterval = 3;
    }
    // The size always comes from configure2's encode dimensions, overriding whatever the config
    // held.
    mediaInfo.width = this.encodeWidth;
    mediaInfo.height = this.encodeHeight;
    mediaInfo.codec = 31;
  }

  public static boolean isFrontCamera(int cameraId) {
    // Compares the id itself with CAMERA_FACING_FRONT; every front or back decision in this class
    // except display orientation goes through this check.
    return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
  }

  /**
   * These static helpers let the listener classes post or send messages to a recorder; each one
   * forwards with no delay.
   */
  public static void postSurfaceCreated(CameraRecorder recorder, int what) {
    recorder.post(what);
  }

  public static void postSurfaceDestroyed(CameraRecorder recorder, int what) {
    recorder.post(what);
  }

  public static void postIframeRequest(CameraRecorder recorder, int what) {
    recorder.post(what);
  }

  public static void sendKeyEvent(CameraRecorder recorder, Message msg) {
    recorder.sendMessageDelayed(msg, 0);
  }

  public static void sendTouchEvent(CameraRecorder recorder, Message msg) {
    recorder.sendMessageDelayed(msg, 0);
  }

  public static void sendBindView(CameraRecorder recorder, Message msg) {
    recorder.sendMessageDelayed(msg, 0);
  }

  @Override
  public void setMute(boolean muted) {
    // The flag is set at once, while the camera and codec changes happen when MSG_SET_MUTE is
    // handled.
    this.muted = muted;
    this.sendMessageDelayed(Message.obtain(null, CameraRecorder.MSG_SET_MUTE, muted ? 1 : 0, 0), 0);
  }

  public final void configure2(Bundle config) {
    // Reads the camera id and requested size, replacing the size with the per-camera preview size
    // from settings when both of its sides are positive.
    this.cameraId = config.getInt("cameraId");
    int width = config.getInt("width");
    int height = config.getInt("height");
    RecordSettings settings = AcsBridge.getDefaultHandler().getSettings();
    if (CameraRecorder.isFrontCamera(this.cameraId)) {
      Point frontSize = settings.frontPreviewSize;
      if (frontSize.x > 0 && frontSize.y > 0) {
        Log.info(name, "frontPreviewSize=" + frontSize.x + "," + frontSize.y);
        width = frontSize.x;
        height = frontSize.y;
      }
    } else {
      Point backSize = settings.backPreviewSize;
      if (backSize.x > 0 && backSize.y > 0) {
        Log.info(name, "backPreviewSize=" + backSize.x + "," + backSize.y);
        width = backSize.x;
        height = backSize.y;
      }
    }
    continuousFocus = settings.continuousFocus;

    // The preview is requested long side first and then snapped to a supported size, while the
    // encode size uses the unsnapped values. For example, 720x1280 in portrait gives a preview of
    // 1280x720 before snapping and an encode size of 720x1280, and in landscape the encode size is
    // 1280x720.
    this.previewWidth = Math.max(width, height);
    this.previewHeight = Math.min(width, height);
    int[] supportedSize = MediaConfigHelper.choosePreviewSize(this.cameraId, this.previewWidth, this.previewHeight);
    Log.info(name, "preferPreviewSize(%dx%d) = %dx%d", this.previewWidth, this.previewHeight, supportedSize[0], supportedSize[1]);
    this.previewWidth = supportedSize[0];
    this.previewHeight = supportedSize[1];
    this.encodeWidth = settings.portrait ? Math.min(width, height) : Math.max(width, height);
    this.encodeHeight = settings.portrait ? Math.max(width, height) : Math.min(width, height);

    // check yuv buffer size
    int i1 = LibYUV.frameSize(this.previewWidth, this.previewHeight);
    int i2 = LibYUV.frameSize(this.encodeWidth, this.encodeHeight);
    // i1 and i2 are the frame byte sizes for the preview and encode dimensions; the staging buffer
    // exists only when a preview frame needs more bytes.
    this.yuvBuffer = i1 > i2 ? ByteBuffer.allocateDirect(i1) : null;
    Log.info(this.name, ErrorReporter.concat("i1=", i1, ", i2=", i2, ", yuvBuffer=").append(yuvBuffer).toString());
  }
}
