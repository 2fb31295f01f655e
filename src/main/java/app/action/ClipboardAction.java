package app.action;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cylara.utils.Log;

import org.json.JSONObject;

/**
 * Shares the clipboard with the cloud. Local copies are sent in chunks of CHUNK characters as
 * {"type":"clipboard","part":"i/n","message":...}; chunks coming back are joined in mBuffer by
 * CloudClientInternal.handleRemoteClipboard, which sets mClipboard and remembers mLastClip so that
 * clip is not sent back.
 */
public class ClipboardAction extends Action implements ClipboardManager.OnPrimaryClipChangedListener {

    public static final String TYPE = "clipboard";
    public static final int CHUNK = 512;

    public ClipboardManager mClipboard;
    public final StringBuilder mBuffer = new StringBuilder();
    public String mLastClip;
    public final ActionRegistry.Listener listener;
    private final Context context;

    public ClipboardAction(Context context, ActionRegistry.Listener listener) {
        super(TYPE);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mClipboard == null) {
                    mClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (mClipboard != null) {
                        mClipboard.addPrimaryClipChangedListener(ClipboardAction.this);
                    }
                }
            }
        });
    }

    @Override
    public void stop() {
        if (mClipboard != null) {
            mClipboard.removePrimaryClipChangedListener(this);
            mClipboard = null;
        }
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = mClipboard == null ? null : mClipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return;
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        if (text == null || text.length() == 0 || text.toString().equals(mLastClip)) return;
        String value = text.toString();
        mLastClip = value;
        int total = (value.length() + CHUNK - 1) / CHUNK;
        try {
            for (int i = 0; i < total; i++) {
                JSONObject data = new JSONObject();
                data.put("type", TYPE);
                data.put("part", (i + 1) + "/" + total);
                data.put("message", value.substring(i * CHUNK, Math.min(value.length(), (i + 1) * CHUNK)));
                listener.sendActionMessage(data);
            }
        } catch (Exception e) {
            Log.info("ClipboardAction", e.toString());
        }
    }
}
