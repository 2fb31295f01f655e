/*
 * Connects a TextureView to the native input and window-size calls, driven by three registered
 * callbacks for the UI listener, the orientation and the view to bind. Binding installs the key
 * and touch listeners and pushes the view's current size. No surface callback is registered, so
 * the size is pushed again only on rebinding or an orientation change. Touches reach the
 * listener's dispatcher first and then the input handler when the default handler is disabled;
 * feed accepts no data.
 */
package app.render;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.TextureView;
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
 * 1、TextureView的init/re-init（例如横竖屏切换）；
 * 2、触摸事件；
 * 3、键盘事件。
 */
public final class TextureViewInput extends BaseFilter implements View.OnTouchListener {
    public final AcsInputEx inputHandler = new AcsInputEx();
    /**
     * Fixed at construction: true when the default handler reports itself disabled, in which case
     * onTouch hands touches to inputHandler.
     */
    public final boolean useInputEx = !AcsBridge.getDefaultHandler().isEnabled();
    public UiListener uiListener;
    public TextureView textureView;
    /**
     * -1 matches neither orientation, so no window size is sent until setOrientation supplies
     * portrait or landscape.
     */
    public int orientation = -1;

    public TextureViewInput() {
        super("TextureViewInput", 2, null);
        callbacks.put("setUICallback", new TextureUiCallbackSetter(this));
        callbacks.put("setOrientation", new TextureOrientationSetter(this));
        callbacks.put("bindVideoView", new TextureViewBinder(this));
    }

    @Override
    public boolean feed(Object data) {
        // Not a data stage; every sample fed here is rejected.
        return false;
    }

    public void bindView(View view) {
        if (view instanceof TextureView) {
            // Binding the same view again does nothing; a different view first unbinds the current
            // one.
            if (view == textureView) return;

            bindView((View) null);

            textureView = (TextureView) view;
            textureView.setOnKeyListener(inputHandler);
            textureView.setOnTouchListener(this);
            // The size is 0x0 if the view has not been laid out yet.
            AcsInput.updateView(textureView.getWidth(), textureView.getHeight());
            updateWindowSize(textureView.getWidth(), textureView.getHeight());
        } else if (textureView != null) {
            textureView.setOnKeyListener(null);
            textureView.setOnTouchListener(null);
            textureView = null;
        }
    }

    public final void updateWindowSize(int w, int h) {
        // Portrait sends the shorter side as width, so 1920x1080 becomes 1080x1920; landscape
        // sends the longer side first, and any other orientation sends nothing.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            AcsInputEx.setRotationLocked(false);
            EvlaZa.nativeSetWndsize(w > h ? h : w, w > h ? w : h);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AcsInputEx.setRotationLocked(true);
            EvlaZa.nativeSetWndsize(w > h ? w : h, w > h ? h : w);
        }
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
}
