/*
 * Scrolls submitted messages as floating items from right to left across this frame. submit queues
 * a task on a serial executor shared by all instances. The task runs on a thread-pool thread and
 * only posts the JSON to messageHandler, which builds and animates the item on the handler's
 * thread. onLayout records the frame size that sets the start x and the random row y. reset clears
 * the views and nulls the handler, so later tasks do nothing.
 */
package com.telribex.client.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.auth.ui.BarrageRemoveListener;
import app.prefs.AppUtils;

import com.cylara.draterio.android.R;
import com.cylara.utils.AppContext;
import com.cylara.utils.Log;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Random;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * 弹幕控件
 */
public class BarrageView extends FrameLayout {

    /**
     * Carries one message from the executor thread to the handler.
     */
    public class BarrageMessageTask implements Runnable {

        public JSONObject payload;

        public BarrageMessageTask(JSONObject payload) {
            this.payload = payload;
        }

        @Override
        public void run() {
            // The handler is read when the task runs, so a task queued before reset is dropped
            // quietly.
            Handler handler = messageHandler;
            if (handler == null) {
                return;
            }
            Message message = handler.obtainMessage();
            message.obj = payload;
            message.sendToTarget();
        }
    }

    /**
     * Static, so messages from every BarrageView instance go through one queue in submission
     * order.
     */
    public static final Executor executor = new SerialExecutor();

    /**
     * Runs at most one task at a time on the thread pool, in offer order. active is non-null while
     * a task is running or handed to the pool.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> queue = new ArrayDeque<Runnable>();
        public Runnable                   active;

        /**
         * Takes the next wrapped task; an empty queue leaves active null, so the next execute
         * starts the chain again.
         */
        public synchronized void scheduleNext() {
            if ((active = queue.poll()) != null) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(active);
            }
        }

        /**
         * Each command is wrapped so that finishing it, even by throwing, schedules the one after
         * it.
         */
        @Override
        public synchronized void execute(final Runnable command) {
            queue.offer(new Runnable() {
                public void run() {
                    try {
                        command.run();
                    }
                    finally {
                        scheduleNext();
                    }
                }
            });
            // Starts the chain only when idle; otherwise the running task's finally block picks up
            // the new one.
            if (active == null) {
                scheduleNext();
            }
        }

    }


    public String        logTag           = BarrageView.class.getSimpleName();

    public LinearInterpolator interpolator;

    public int               screenWidth;
    public int               screenHeight;
    /**
     * Time in milliseconds for one item to cross from the right edge to fully past the left edge.
     */
    public long              duration         = 10000;

    /**
     * The y of the previous item, used to keep consecutive items apart.
     */
    public int               lastLine         = 0;
    public ViewGroup.LayoutParams itemLayoutParams = null;

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same as reset, so the view cannot show new messages afterwards.
     */
    public void clear() {
        reset();
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Posted so the size is read after the layout pass. A width or height of 0 falls back to
        // 1080 or 1920.
        post(new Runnable() {
            @Override
            public void run() {
                screenWidth = getWidth();
                screenHeight = getHeight();
                if (screenWidth == 0) {
                    screenWidth = 1080;
                }
                if (screenHeight == 0) {
                    screenHeight = 1920;
                }
            }
        });
    }

    /**
     * Returns at once; the item appears later, on the handler's thread.
     */
    public void submit(JSONObject message) {
        executor.execute(new BarrageMessageTask(message));
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so items are
     * added on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JSONObject messageJsonObject = (JSONObject) msg.obj;
            // Messages without a payload are ignored.
            if (messageJsonObject != null) addBarrageItem(BarrageView.this, messageJsonObject);
        }
    };




    /**
     * Builds one item, places it past the right edge at a random y, and animates it off the left
     * edge. BarrageRemoveListener receives the view, the animator and the item.
     */
    public static void addBarrageItem(final BarrageView barrageView, JSONObject message) {

        // Inflated without a parent, so layout params are set by hand; one params object is
        // created lazily and reused for later items.
        View itemLayout = LayoutInflater.from(barrageView.getContext()).inflate(R.layout.barrage_item_layout, null);
        if (barrageView.itemLayoutParams == null) {
            barrageView.itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        itemLayout.setLayoutParams(barrageView.itemLayoutParams);
        itemLayout.setY(barrageView.getItemRandomY());

        // setX stores the start position as translationX, which is the value the animator later
        // moves.
        itemLayout.setX(barrageView.screenWidth);

        TextView       textView = itemLayout.findViewById(R.id.tv_barrage_item);
        ImageView      imageView = itemLayout.findViewById(R.id.iv_barrage_icon);
        TextView       textNameImage = itemLayout.findViewById(R.id.iv_barrage_name);

        String name = message.optString("name");
        String headerImage = message.optString("headerImage");
        String content = message.optString("text");

        imageView.setImageResource(AppUtils.getDefaultAvatarResId(barrageView.getContext()));


        if (!TextUtils.isEmpty(name)) textNameImage.setText(name +"：");

        // Skips an empty header image and the literal text "null". Otherwise the default avatar
        // set above stays unless the loader replaces it.
        if (!TextUtils.isEmpty(headerImage) && !"null".equals(headerImage)) {
            try {
                // The image loader is found by reflection as a static showCircleImage(Object,
                // ImageView) in the app's own package. Any failure is printed and ignored.
                String className = AppContext.get().getPackageName() + ".utils.glide.GlideUtil";
                Class<?> clazz = Class.forName(className);
                Method method = clazz.getMethod("showCircleImage", Object.class, ImageView.class);
                method.invoke(null, headerImage, imageView);
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(content)) textView.setText(content);

        barrageView.addView(itemLayout);
        String text = textView.getText().toString();
        ViewGroup.LayoutParams layoutParams2 = textView.getLayoutParams();
        // Sizes the text view to the exact pixel width of the text from its paint.
        float measureText = textView.getPaint().measureText(text);
        layoutParams2.width = (int) measureText;
        textView.setLayoutParams(layoutParams2);
        if (barrageView.interpolator == null) {
            barrageView.interpolator = new LinearInterpolator();
        }


        // The item usually has no width yet because layout has not run. measure(0, 0) uses
        // unspecified specs to get a natural width, and the text width is the last fallback.
        int barrageWidth = itemLayout.getWidth();

        if (barrageWidth == 0) {
            itemLayout.measure(0, 0);
            barrageWidth = itemLayout.getMeasuredWidth();
        }
        if (barrageWidth == 0) barrageWidth = (int) measureText;

        ViewGroup.LayoutParams params = itemLayout.getLayoutParams();
        params.width = barrageWidth;
        itemLayout.setLayoutParams(params);

        // With a single target value, the animator runs from the current translationX to
        // -barrageWidth. For a screenWidth of 1080 and an item 300 px wide, it travels 1380 px in
        // 10000 ms at constant speed.
        ObjectAnimator anim = ObjectAnimator.ofFloat(itemLayout, "translationX", -barrageWidth);
        anim.setDuration(barrageView.duration);
        anim.setInterpolator(barrageView.interpolator);
        anim.addListener(new BarrageRemoveListener(barrageView, anim, itemLayout));
        anim.start();
    }

    /**
     * Picks a random y from widthSpan up to height minus heightSpan plus widthSpan. It draws again
     * until the result differs from lastLine by at least widthSpan. If the spans were 16 and 60
     * px, with lastLine at 500, a draw of 510 is rejected and 520 is kept. A height of heightSpan
     * or less makes nextInt throw.
     */
    private float getItemRandomY() {
        int widthSpan = AppUtils.dpToPx(getContext(), 16);
        int heightSpan = AppUtils.dpToPx(getContext(), 60);
        int nextLine = 0;
        int height = screenHeight > 0 ? screenHeight : 1920;
        while (true) {
            nextLine = new Random().nextInt(height - heightSpan) + widthSpan;
            int value = Math.abs(nextLine - lastLine);
            if (value >= widthSpan) {
                break;
            }
        }
        lastLine = nextLine;
        Log.info(logTag, "lastLine == " + lastLine);
        return nextLine;
    }

    /**
     * Removes items still on screen and drops pending messages. Nulling the handler makes every
     * later task return without posting.
     */
    public void reset() {
        removeAllViews();
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }

}
