/*
 * Connects a SurfaceView to the native input and window-size calls. Its settings arrive through
 * three registered callbacks: a UI listener, an orientation and the view to bind. Binding
 * registers the holder callback, key listener and touch listener, then pushes the view's current
 * size. Later surface changes and orientation changes push the size again through
 * updateWindowSize. Touches go to the listener's dispatcher first and then to the input handler
 * when the default handler is disabled; feed takes no data.
 */
package app.render;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.AcsInput;

import app.cyvevia.AcsBridge;
import app.cyvevia.TouchDispatcher;
import app.cyvevia.TouchDispatcherHolder;
import app.cyvevia.UiListener;

import app.media.filter.BaseFilter;

/**
 * 处理以下几件事：
 * 1、SurfaceView的init/re-init（例如横竖屏切换）；
 * 2、触摸事件；
 * 3、键盘事件。
 */
public final class SurfaceViewInput extends BaseFilter implements SurfaceHolder.Callback, View.OnTouchListener {
    public final AcsInputEx inputHandler = new AcsInputEx();
    public UiListener uiListener;
    public SurfaceView surfaceView;
    /**
     * -1 matches neither orientation, so no window size is sent until setOrientation supplies
     * portrait or landscape.
     */
    public int orientation = -1;
    /**
     * Fixed at construction: true when the default handler reports itself disabled, in which case
     * onTouch hands touches to inputHandler.
     */
    public final boolean useInputEx = !AcsBridge.getDefaultHandler().isEnabled();

    public SurfaceViewInput() {
        super("SurfaceViewInput", 2, null);
        callbacks.put("setUICallback", new SurfaceUiCallbackSetter(this));
        callbacks.put("setOrientation", new SurfaceOrientationSetter(this));
        callbacks.put("bindVideoView", new SurfaceViewBinder(this));
    }

    @Override
    public boolean feed(Object data) {
        // Not a data stage; every sample fed here is rejected.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (uiListener != null) {
            // The listener must also be a TouchDispatcherHolder, or this cast throws
            // ClassCastException.
            TouchDispatcher.get(((TouchDispatcherHolder) uiListener).owner).dispatch(v, event);
        }
        // Without the extended handler the touch is reported as consumed.
        return useInputEx ? inputHandler.onTouch(v, event) : true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        AcsInput.updateView(w, h);
        updateWindowSize(w, h);
    }

    public final void updateWindowSize(int w, int h) {
        // Portrait sends the shorter side as width, so 1920x1080 becomes 1080x1920; landscape
        // sends the longer side first. The rotation lock follows the orientation, and any other
        // orientation sends nothing.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            AcsInputEx.setRotationLocked(false);
            EvlaZa.nativeSetWndsize(w > h ? h : w, w > h ? w : h);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AcsInputEx.setRotationLocked(true);
            EvlaZa.nativeSetWndsize(w > h ? w : h, w > h ? h : w);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public final void bindView(View view) {
        if (view instanceof SurfaceView) {
            // Binding the same view again does nothing; a different view first unbinds the current
            // one.
            if (view == surfaceView) return;

            bindView((View) null);

            surfaceView = (SurfaceView) view;
            surfaceView.getHolder().addCallback(this);
            surfaceView.setOnKeyListener(inputHandler);
            surfaceView.setOnTouchListener(this);
            // The view's current size is pushed at once; it is 0x0 if the view has not been laid
            // out yet.
            AcsInput.updateView(surfaceView.getWidth(), surfaceView.getHeight());
            updateWindowSize(surfaceView.getWidth(), surfaceView.getHeight());
        } else if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
            surfaceView.setOnKeyListener(null);
            surfaceView.setOnTouchListener(null);
            surfaceView = null;
        }
    }
}
