/*
 * Shows the queue dialog and wires its buttons. The start intent's "handle" string picks one of
 * the show* layouts. While the activity is alive, the same kind of Bundle also arrives by a
 * package-local broadcast and re-renders in place. Receiver registration is mirrored into
 * CloudAppDefaultQueueUiListener by reflection, so the listener knows which path to use. A Handler
 * counts down the turn prompt and gives up the slot when it runs out.
 */
package com.zallevan.client.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallevan.client.api.CloudAppDefaultQueueUiListener;
import com.zallevan.client.api.CloudAppQueueHelper;
import com.zallevan.client.api.CloudAppQueueListener;
import com.zallevan.client.widget.GifView;
import com.cylara.draterio.android.R;
import com.cylara.utils.AppContext;
import com.cylara.utils.Log;

import evlaza.net.QueueManager;
import evlaza.net.BackgroundQueueListener;
import evlaza.net.CloseDialogListener;
import evlaza.net.DismissDialogListener;
import evlaza.net.ExitDialogListener2;
import evlaza.net.PollingClickListener;
import evlaza.net.RefuseQueueListener;
import evlaza.net.RetryPollingListener;
import evlaza.net.RetryQueueListener;
import evlaza.net.StartPlayListener;

import java.lang.reflect.Method;

public class AcsQueueDialogActivity extends Activity {

    /**
     * Created and registered in onCreate and unregistered in onDestroy; it forwards each matching
     * broadcast to handleIntent.
     */
    public QueueBroadcastReceiver receiver;
    public final CloudAppQueueHelper queueHelper = new CloudAppQueueHelper();
    public TextView cancelButton, confirmButton, queueLabel;
    public TextView contentText, queueIndexText, errorMessage;
    public GifView gifLoading;
    public LinearLayout queueContainer;
    public View queueSpace;
    public ImageView background;

    // 倒计时,归零后自动放弃本次排队
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // obj holds the remaining seconds. showTurnView seeds 60: the first message runs at
            // once and shows 59, and each repost 1000 ms later lowers the count by one. After the
            // message holding 1, the count reaches 0 about 59 seconds later, and the activity
            // finishes, refuses the turn and quits the queue.
            int time = (int) msg.obj;
            time -= 1;
            if (time == 0) {
                // Clearing pending messages first stops any further tick after finish.
                removeCallbacksAndMessages(null);
                finish();
                queueHelper.refusedQueue();
                quitQueue(AcsQueueDialogActivity.this);
            } else {
                Message message = obtainMessage(0, time);
                sendMessageDelayed(message, 1000);
            }
            // Runs on both branches, so the label also shows the final 0.
            confirmButton.setText(String.format(getString(R.string.enter_game), time));
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_view_dialog_queue);
        // Outside touches do not close it; with back also ignored, the ways out are the buttons,
        // the countdown or a close from handleIntent.
        setFinishOnTouchOutside(false);
        receiver = new QueueBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixdevia.queue.action");
        // From API 33 a runtime receiver must declare its export mode; not exported keeps it to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // Set after registering, so the listener starts broadcasting only once the receiver can
        // hear it.
        updateRegisterStatus(true);
        Log.info("AcsQueueDialogActivity", "=========registerBroadCast=========");
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gifLoading = findViewById(R.id.queue_loading);
        queueIndexText = findViewById(R.id.queue_index);
        queueSpace = findViewById(R.id.queue_space);
        queueContainer = findViewById(R.id.queue_container);
        contentText = findViewById(R.id.dialog_content);
        cancelButton = findViewById(R.id.dialog_cancel);
        confirmButton = findViewById(R.id.dialog_confirm);
        LinearLayout parent = findViewById(R.id.parent);
        queueLabel = findViewById(R.id.queue_label);
        errorMessage = findViewById(R.id.err_msg);
        background = findViewById(R.id.queue_background);
        // Views must be bound before this, since every show* method writes to them.
        handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Cleared after unregistering, so later queue updates start a new dialog instead of
        // broadcasting.
        updateRegisterStatus(false);
        if (gifLoading != null) {
            gifLoading.stop();
        }
        // Drops a running countdown so it cannot finish the activity or refuse the queue after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * An application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is required to
     * start an activity from it.
     */
    public static void startDialog(Bundle bundle) {
        Context context = AppContext.get();
        Intent intent = new Intent(context, AcsQueueDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Calls the private setRegisterStatus by reflection only when the current listener is the
     * default UI listener. A null listener returns early, and any reflection error is printed and
     * swallowed, so setup and teardown carry on.
     */
    public final void updateRegisterStatus(boolean value) {
        try {
            CloudAppQueueListener listener = QueueManager.getInstance().getQueueListener();
            if (listener == null) {
                return;
            }
            if (listener instanceof CloudAppDefaultQueueUiListener) {
                Class<? extends CloudAppQueueListener> aClass =
                        CloudAppDefaultQueueUiListener.class;
                Method setRegisterStatus = aClass.getDeclaredMethod("setRegisterStatus",
                        new Class[]{Boolean.TYPE});
                setRegisterStatus.setAccessible(true);
                setRegisterStatus.invoke(listener, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The flag picks the cancel action: true gives a cancel button with a RefuseQueueListener,
     * false a wait-again button with a RetryPollingListener. Confirm starts play either way, and
     * any earlier countdown message is removed before a new one seeded with 60 starts.
     */
    public final void showTurnView(boolean mandatory) {
        confirmButton.setVisibility(View.VISIBLE);
        queueContainer.setVisibility(View.INVISIBLE);
        queueLabel.setVisibility(View.GONE);
        confirmButton.setText(R.string.enter_game);
        if (mandatory) {
            cancelButton.setText(R.string.queue_cancel);
            contentText.setText(R.string.queue_ready_tip);
            cancelButton.setOnClickListener(new RefuseQueueListener(this));
        } else {
            cancelButton.setText(R.string.waiting_again);
            contentText.setText(R.string.queue_ready_opt_tip);
            cancelButton.setOnClickListener(new RetryPollingListener(this));
        }
        confirmButton.setOnClickListener(new StartPlayListener(this));
        handler.removeMessages(0);
        Message message = handler.obtainMessage(0, 60);
        message.sendToTarget();
    }

    /**
     * Maps the "handle" string to an id, then renders. "onPlaying" gives 5 and any unlisted string
     * leaves -1; both fall to default, which finishes the activity.
     */
    public final void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        String handle = bundle.getString("handle");
        int handleId = -1;
        switch (handle) {
            case "join":
                handleId = 0;
                break;
            case "switch":
                handleId = 1;
                break;
            case "queuing":
                handleId = 2;
                break;
            case "onTurn":
                handleId = 3;
                break;
            case "failure":
                handleId = 4;
                break;
            case "onPlaying":
                handleId = 5;
                break;
        }
        switch (handleId) {
            case 0:
                int queueIndex = bundle.getInt("queueIndex", -1);
                // Join reads "queueIndex", defaulting to -1. A position above 1 shows the number;
                // 1, 0 or a missing key shows the spinner-only view. For example, 3 shows the
                // position and 1 does not.
                if (queueIndex > 1) {
                    showQueueIndex(queueIndex);
                } else {
                    showQueuingView();
                }
                break;
            case 1:
                showSwitchView(bundle);
                break;
            case 2:
                // Queuing updates read "index" instead, defaulting to 1, and always show the
                // number.
                int index = bundle.getInt("index", 1);
                showQueueIndex(index);
                break;
            case 3:
                // A missing flag counts as true, which gives the cancel variant that refuses the
                // turn.
                boolean optimal = bundle.getBoolean("optimal", true);
                showTurnView(optimal);
                break;
            case 4:
                int code = bundle.getInt("code", 100000);
                String message = bundle.getString("message");
                showError(message);
                break;
            case -1:
            default:
                close();
                break;

        }
    }

    /**
     * Shows both buttons; the cancel listener gets the incoming bundle, and confirm gets a polling
     * listener.
     */
    public final void showSwitchView(Bundle bundle) {
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(R.string.switch_queue);
        confirmButton.setText(R.string.waiting_again);
        contentText.setText(R.string.switch_queue_tip);
        cancelButton.setOnClickListener(new RetryQueueListener(this, bundle));
        confirmButton.setOnClickListener(new PollingClickListener(this));
    }

    /**
     * Spinner-only view used when no position above 1 is known. It hides the error, background,
     * confirm and position label, and clears text left by other views.
     */
    public final void showQueuingView() {
        errorMessage.setVisibility(View.GONE);
        background.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        queueSpace.setVisibility(View.GONE);
        queueLabel.setVisibility(View.GONE);
        gifLoading.start();
        contentText.setVisibility(View.VISIBLE);
        gifLoading.setVisibility(View.VISIBLE);
        queueContainer.setVisibility(View.VISIBLE);
        queueIndexText.setText("");
        errorMessage.setText("");
        cancelButton.setText(R.string.quit_queue);
        contentText.setText(R.string.queuing);
        cancelButton.setOnClickListener(new DismissDialogListener(this));
    }

    /**
     * The position appears both as plain text and inside the queuing_tip string, which is
     * formatted with it and rendered as HTML.
     */
    public final void showQueueIndex(int queueIndex) {
        confirmButton.setVisibility(View.VISIBLE);
        queueSpace.setVisibility(View.VISIBLE);
        gifLoading.setVisibility(View.VISIBLE);
        queueContainer.setVisibility(View.VISIBLE);
        queueLabel.setVisibility(View.VISIBLE);
        queueIndexText.setText("" + queueIndex);
        cancelButton.setText(R.string.quit_queue);
        confirmButton.setText(R.string.queue_know);
        String format = String.format(getString(R.string.queuing_tip), queueIndex);
        contentText.setText(Html.fromHtml(format));
        cancelButton.setOnClickListener(new ExitDialogListener2(this));
        confirmButton.setOnClickListener(new BackgroundQueueListener(this));
    }

    /**
     * Hides the queue widgets and stops the loading animation, leaving the message, the background
     * image and a single confirm button.
     */
    public final void showError(String message) {
        queueIndexText.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        queueSpace.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        queueLabel.setVisibility(View.GONE);
        gifLoading.setVisibility(View.INVISIBLE);
        queueContainer.setVisibility(View.INVISIBLE);
        gifLoading.stop();
        errorMessage.setVisibility(View.VISIBLE);
        background.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(R.string.queue_know);
        errorMessage.setText(message);
        confirmButton.setOnClickListener(new CloseDialogListener(this));
    }


    /**
     * An inner class, so each receiver is tied to the activity that registered it.
     */
    public class QueueBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onReceiveIntent(AcsQueueDialogActivity.this, intent);
        }
    }

    public static void onReceiveIntent(AcsQueueDialogActivity aq, Intent intent) {
        aq.handleIntent(intent);
    }

    public final void close() {
        finish();
    }

    /**
     * Uses the helper's no-argument quit, which passes true as the dismiss flag.
     */
    public static void quitQueue(AcsQueueDialogActivity aq) {
        aq.queueHelper.quitQueue();
    }

}
