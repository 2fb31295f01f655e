package com.zallevan.client.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cylara.draterio.android.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.loading.anim.MenuClickListener;
import app.loading.anim.MenuDragCallback;
import app.loading.anim.MenuHideListener;
import app.prefs.AppUtils;

/**
 * Floating menu button of the cloud-app player. It can be dragged (MenuDragCallback) and snaps
 * back to the left edge when released, where it docks half hidden after a few seconds. A click
 * on the docked button brings it out (MenuClickListener); a click on the shown button opens the
 * menu panel next to it, which a touch on the player hides again (hide, MenuHideListener).
 */
public class ControlLayout extends FrameLayout implements Handler.Callback {

    /** Brings the button out to the left edge and schedules the docking. */
    private static final int MSG_SNAP = 0;
    /** Docks the button half hidden behind the left edge. */
    private static final int MSG_DOCK = 1;
    private static final long DOCK_DELAY = 3000L;
    private static final long ANIM_DURATION = 200L;

    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public View menuView;
    public int menuHeight;
    /** Dragging is off while the menu hides. */
    public final AtomicBoolean enabled = new AtomicBoolean(true);
    public boolean showing;

    public ControlLayout(Context context) {
        this(context, null);
    }

    public ControlLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.player_view_control, this);
        setOnTouchListener(new MenuDragCallback(this, true, this));
        setOnClickListener(new MenuClickListener(this));
    }

    /**
     * Inflates the menu panel into this button's parent, behind the button and hidden.
     */
    public void createMenuView() {
        menuView = inflate(getContext(), R.layout.player_view_control_menu, null);
        ViewGroup parent = (ViewGroup) getParent();
        parent.addView(menuView, parent.indexOfChild(this),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        menuView.setVisibility(View.GONE);
        menuView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        menuHeight = menuView.getMeasuredHeight();
    }

    public boolean isShowing() {
        return showing;
    }

    public void showMenu() {
        if (null == menuView) {
            createMenuView();
        }
        handler.removeCallbacksAndMessages(null);
        showing = true;
        menuView.setY(getY() + getHeight() / 2 - menuHeight / 2);
        menuView.setX(getX() + AppUtils.dpToPx(getContext(), 20));
        menuView.setAlpha(0.0f);
        menuView.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(menuView, "alpha", 0.0f, 1.0f).setDuration(ANIM_DURATION).start();
    }

    public void hide() {
        if (null == menuView) {
            notifyMenuClosed();
            return;
        }
        enabled.set(false);
        ObjectAnimator fade = ObjectAnimator.ofFloat(menuView, "alpha", 1.0f, 0.0f)
                .setDuration(ANIM_DURATION);
        fade.addListener(new MenuHideListener(this));
        fade.start();
    }

    /**
     * The menu is closed (hidden, or left behind by a drag): the button may be dragged again.
     */
    public void notifyMenuClosed() {
        showing = false;
        enabled.set(true);
        if (null != menuView) {
            menuView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SNAP:
                animate().x(0.0f).setDuration(ANIM_DURATION).start();
                handler.sendEmptyMessageDelayed(MSG_DOCK, DOCK_DELAY);
                break;
            case MSG_DOCK:
                if (!showing) {
                    animate().x(-getWidth() / 2f).setDuration(ANIM_DURATION).start();
                }
                break;
        }
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }
}
