/*
 * Hosts a player fragment in full screen, binds it to a Player found by reflection on a class
 * passed in the launch intent, and turns numbered messages into UI actions. The activity passes
 * itself to the fragment with setCallback and also owns a Handler built over itself, so
 * handleMessage is the single place that finishes, rotates, logs or shows a toast. onResume sets
 * the orientation from the player and hides the system bars. Back and volume keys go to AcsInputEx
 * instead of the platform, and onDestroy releases AcsActivityHelper and drops pending handler
 * messages.
 */
package com.cylara.draterio.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.draterio.android.R;
import com.cylara.utils.BSLog;

import engine.client.core.player.Player;
import engine.client.core.player.PlayerMessage;

import lib.stream.sdk.media.capture.AcsActivityHelper;
import lib.stream.sdk.ui.InfoClickListener;
import lib.stream.sdk.ui.InfoLongClickListener;
import lib.stream.log.Logger;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class SimplePlayerActivity extends Activity implements Handler.Callback {

    private final static String TAG = "SimplePlayerActivity";

    /**
     * Found in onCreate; onResume reads its player, so the layout must hold a PlayerFragment under
     * this id.
     */
    public PlayerFragment playerFragment;

    /**
     * One reused Toast created with empty text; message 1212 swaps its text, so a quick run of
     * messages updates the same toast instead of stacking new ones.
     */
    public Toast toast;

    /**
     * Built over this activity as the callback, so messages posted to it run handleMessage on the
     * thread that created it.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug(TAG, "-- onCreate --");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_player);

        BSLog.init();

        handler = new Handler(this);

        View infoView = findViewById(R.id.ivInfo);
        infoView.setOnClickListener(new InfoClickListener(this));
        infoView.setOnLongClickListener(new InfoLongClickListener(this));

        playerFragment = (PlayerFragment) getFragmentManager().findFragmentById(R.id.fragment_player);
        playerFragment.setCallback(this);

        // The intent carries a class; its static method returning its own type yields the player instance
        Player player = null;
        try {
            // If the extra is missing, daemonClass is null and the loop throws; the catch below
            // absorbs that, and player stays null.
            Class<?> daemonClass = (Class<?>) getIntent().getSerializableExtra("daemonService");
            for (Method method : daemonClass.getDeclaredMethods()) {
                if (Modifier.isStatic(method.getModifiers()) && daemonClass == method.getReturnType()) {
                    // The first static method whose return type is the class itself is called with
                    // no arguments; the result must be a Player, or the cast throws and is
                    // absorbed the same way.
                    player = (Player) method.invoke(daemonClass);
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Receives null whenever the reflective lookup found nothing or threw.
        playerFragment.bindPlayer(player);
        playerFragment.triggerDebugPanel();

        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

    @Override
    public void onResume() {
        Logger.debug(TAG, "-- onResume --");
        super.onResume();

        int playerState = playerFragment.getPlayer().getScreenOrientation();
        // Only value 2 with auto-rotate on gives landscape; for example, value 2 with auto-rotate
        // off still forces portrait.
        if (PlayerFragment.activityAutoRotate() && playerState == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Keeps the screen on
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Hides the system bars for immersive full screen
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @Override
    public void onPause() {
        Logger.debug(TAG, "-- onPause --");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "-- onDestroy --");
        super.onDestroy();

        AcsActivityHelper.release();

        toast.cancel();
        toast = null;

        if (null != handler) {
            // A null token removes every pending message and callback, so handleMessage cannot run
            // after the toast is nulled.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes not listed are ignored; the method returns true for every code, marking each
        // message as handled.
        switch (msg.what) {
            case 1200:
                Logger.debug(TAG, "MSGID_UI_EXIT");
                finish();
                break;
            case 1210:
                // When auto-rotate is off, orientation messages change nothing; arg1 of 2 selects
                // landscape, any other value portrait.
                if (PlayerFragment.activityAutoRotate()) {
                    if (msg.arg1 == 2) {//横屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {//竖屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
                break;
            case 1209:
                // obj must be a String for 1209 and a PlayerMessage for 1212, or the casts throw.
                String tip = (String) msg.obj;
                Logger.debug(TAG, tip);
                break;
            case 1212:
                PlayerMessage pm = (PlayerMessage) msg.obj;
                toast.setText(pm.toString());
                toast.show();
                break;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the activity; it is sent as a key event, and
        // closing happens through message 1200.
        AcsInputEx.sendKey(KeyEvent.KEYCODE_BACK);
    }

    /**
     * Tracked here within 0 to 15, starting at 8, and pushed to AcsInputEx rather than read from
     * the system.
     */
    public int volumeLevel = 8;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Releases and other actions are consumed without change, so the level moves only on
            // presses and the platform never sees these keys.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                volumeLevel--;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                volumeLevel++;
            }
            // Clamps the level: at 15, up gives 16 and is set back to 15; at 0, down gives -1 and
            // is set back to 0.
            volumeLevel = (volumeLevel > 15) ? 15 : (volumeLevel < 0 ? 0 : volumeLevel);
            AcsInputEx.setVolume(volumeLevel);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public long lastTimestamp = 0L;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code and data are forwarded, so the helper sees results for every
        // request code.
        AcsActivityHelper.onActivityResult(resultCode, data);
    }
}
