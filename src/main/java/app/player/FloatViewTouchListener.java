/*
 * Drags a floating view with the finger, keeps it inside the screen bounds, and on release can
 * slide it to the nearer side edge. Screen size and edge slop are read on the first touch and
 * cached in fields. A Handler and AnimationStateListener coordinate delayed slide-and-fade
 * animations with the animating flag. A PlayerFloatView is treated specially: on release it slides
 * half off-screen at half opacity, and a later touch while it sits partly off-screen pulls it
 * fully back in. Every event is consumed, so quick taps are delivered through performClick.
 */
package app.player;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.elvevan.telribex.ui.custom.widget.PlayerFloatView;

public class FloatViewTouchListener implements View.OnTouchListener {
    /**
     * Offset from the raw touch point to the view's position at the accepted down. A move places
     * the view at raw + offset, so the grabbed point stays under the finger.
     */
    public float offsetX;
    public float offsetY;
    /**
     * downTime times the click window. lastDownTime changes only on accepted downs and drives the
     * 500 ms repeat filter.
     */
    public long downTime;
    public long lastDownTime;
    /**
     * Set once a single move step reaches edgeSlop on either axis; it is reset only by an accepted
     * down.
     */
    public boolean moved = false;
    /**
     * -1 means not yet read. onTouch fills these from the display metrics, and keeps retrying
     * while the context is null.
     */
    public int screenWidth = -1;
    public int screenHeight = -1;
    public int edgeSlop = -1;
    /**
     * True from the start of an animateView animation until it ends or is cancelled. A quick
     * release while it is true still counts as a click.
     */
    public boolean animating = false;
    /**
     * Runs animateView's delayed starts. An accepted down on a PlayerFloatView drops every pending
     * post.
     */
    public Handler handler = new Handler();
    private AnimatorSet runningAnimator;
    public boolean snapToEdge;
    /**
     * When non-null, this view is moved instead of the touched one; the constructor leaves it
     * null.
     */
    public View targetView;

    public class AnimationStateListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationCancel(Animator animator) {
            FloatViewTouchListener.this.animating = false;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            FloatViewTouchListener.this.animating = false;
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
            FloatViewTouchListener.this.animating = true;
        }
    }

    public FloatViewTouchListener(boolean snapToEdge) {
        this.snapToEdge = snapToEdge;
        this.targetView = null;
    }

    /**
     * After delay ms, animates the view's x from its current value to x, and its alpha from
     * fromAlpha to toAlpha, both over duration ms. The set is stored so that a later down can
     * cancel it.
     */
    public final void animateView(View view, float x, float fromAlpha, float toAlpha, int duration, int delay) {
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator xAnimator = ObjectAnimator.ofFloat(view, "x", new float[]{x});
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{fromAlpha, toAlpha});
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(xAnimator).with(alphaAnimator);
                animatorSet.setDuration((long) duration);
                animatorSet.addListener(new AnimationStateListener());
                FloatViewTouchListener.this.runningAnimator = animatorSet;
                animatorSet.start();
            }
        }, (long) delay);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Context context = v.getContext();
        if (-1 == this.screenWidth || -1 == this.screenHeight) {
            this.screenWidth = context == null ? -1 : ScreenUtils.getDisplayMetrics(context).widthPixels;
            this.screenHeight = context == null ? -1 : ScreenUtils.getDisplayMetrics(context).heightPixels;
        }
        if (-1 == this.edgeSlop) {
            this.edgeSlop = ViewConfiguration.get(v.getContext()).getScaledEdgeSlop();
        }
        float rawY;
        int action = event.getAction();
        View target = this.targetView != null ? this.targetView : v;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                long currentTimeMillis = System.currentTimeMillis();
                // 500ms 内的重复按下不处理
                boolean isRepeatedDown = false;
                // Example: downs at 0, 300 and 600 ms. The one at 300 is ignored because 300 <
                // 500. The one at 600 is accepted, since it is measured from the last accepted
                // down at 0.
                if ((currentTimeMillis - this.lastDownTime < 500)) {
                    isRepeatedDown = true;
                }
                if (!isRepeatedDown) {
                    this.lastDownTime = currentTimeMillis;
                    this.offsetX = target.getX() - event.getRawX();
                    this.offsetY = target.getY() - event.getRawY();
                    this.downTime = System.currentTimeMillis();
                    this.moved = false;
                    if (target instanceof PlayerFloatView) {
                        target.clearAnimation();
                        if (this.runningAnimator != null) {
                            this.runningAnimator.cancel();
                        }
                        // Stops both the running slide and any delayed one still queued; otherwise
                        // a pending half-hide could fire after the user grabs the view.
                        this.handler.removeCallbacksAndMessages(null);
                        // 半隐藏在边缘时先移回屏幕内
                        if (target.getX() < 0.0f || target.getX() > ((float) (this.screenWidth - target.getWidth()))) {
                            float width;
                            // Returns the view to whichever edge is nearer its center. Example
                            // with screenWidth 1080 and width 200: x = -100 gives center 0, which
                            // is not above 540, so it animates to 0 and from half to full opacity
                            // over 200 ms.
                            if (target.getX() + ((float) (target.getWidth() / 2)) > ((float) (this.screenWidth / 2))) {
                                width = (float) (this.screenWidth - target.getWidth());
                            } else {
                                width = 0.0f;
                            }
                            animateView(target, width, 0.5f, 1.0f, 200, 0);
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The new position is clamped to 0..screenWidth - width and 0..screenHeight -
                // height, so the view cannot be dragged off screen.
                float rawX = event.getRawX() + this.offsetX;
                rawY = event.getRawY() + this.offsetY;
                if (rawX <= 0.0f) {
                    rawX = 0.0f;
                }
                if (rawY <= 0.0f) {
                    rawY = 0.0f;
                }
                if (rawX > ((float) (this.screenWidth - target.getWidth()))) {
                    rawX = (float) (this.screenWidth - target.getWidth());
                }
                if (rawY > ((float) (this.screenHeight - target.getHeight()))) {
                    rawY = (float) (this.screenHeight - target.getHeight());
                }
                // This compares against the view's current position, so it measures each move
                // step, not the total distance from the down point.
                if (Math.abs(rawX - target.getX()) >= ((float) this.edgeSlop) || Math.abs(rawY - target.getY()) >= ((float) this.edgeSlop)) {
                    this.moved = true;
                }
                target.setX(rawX);
                target.setY(rawY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.snapToEdge) {
                    // 吸附到较近的屏幕边缘
                    rawY = ((float) (target.getWidth() / 2)) + target.getX();
                    // rawY is reused here to hold the horizontal center. snapX becomes the nearer
                    // fully visible edge, either 0 or screenWidth - width.
                    int snapX = this.screenWidth;
                    if (rawY > ((float) (snapX / 2))) {
                        snapX -= target.getWidth();
                    } else {
                        snapX = 0;
                    }
                    if (target instanceof PlayerFloatView) {
                        rawY = target.getX() + ((float) (target.getWidth() / 2));
                        int halfHiddenX;
                        // A PlayerFloatView hides half its width. Example with screenWidth 1080,
                        // width 200 and x = 880: center 980 > 540 gives 980. Since x already
                        // equals the right limit 880, the slide waits 3000 ms; otherwise it starts
                        // at once.
                        if (rawY > ((float) (this.screenWidth / 2))) {
                            halfHiddenX = (this.screenWidth - (target.getWidth() / 2));
                        } else {
                            halfHiddenX = (-(target.getWidth() / 2));
                        }
                        if (target.getX() <= 0.0f || target.getX() >= ((float) (this.screenWidth - target.getWidth()))) {
                            animateView(target, (float) halfHiddenX, 1.0f, 0.5f, 800, 3000);
                        } else {
                            animateView(target, (float) halfHiddenX, 1.0f, 0.5f, 800, 0);
                        }
                    } else {
                        // Other views just slide to snapX in 300 ms, with no fade and no animating
                        // tracking.
                        ObjectAnimator.ofFloat(target, "x", new float[]{(float) snapX}).setDuration(300).start();
                    }
                }
                // A click needs ACTION_UP within 200 ms of the accepted down, and either no step
                // past edgeSlop or an animation still running. CANCEL never clicks.
                if (event.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - this.downTime <= 200) {
                    if (!this.moved || this.animating) {
                        v.performClick();
                        break;
                    }
                }
                break;
        }
        // Consuming every event keeps the view's own click handling from running, so clicks arrive
        // only through performClick above.
        return true;
    }
}
