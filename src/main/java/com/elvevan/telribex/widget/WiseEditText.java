/*
 * Edit text whose input connection is wrapped so that every key event the input method sends is
 * also reported to softKeyListener before it goes on as usual. A one-character backward deletion
 * is turned into a DEL key press, so the listener also sees backspace from keyboards that delete
 * text instead of sending keys. VerificationCodeView installs its key listener here.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 自定义键盘监听
 */
public class WiseEditText extends AppCompatEditText {

    public View.OnKeyListener softKeyListener;


    public WiseEditText(Context context) {
        super(context);
    }


    public WiseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public WiseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The wrapper is mutable (true), so the underlying connection can be replaced later.
        return new KeyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public void setSoftKeyListener(OnKeyListener softKeyListener) {
        this.softKeyListener = softKeyListener;
    }


    public class KeyInputConnection extends InputConnectionWrapper {

        public KeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Some soft keyboards remove one character with deleteSurroundingText(1, 0) instead of
            // a DEL key. That case is resent as a DEL down and up pair, with the up event sent
            // only if the down event succeeds.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (softKeyListener != null) {
                // The listener's return value is ignored, and the event always goes on to the
                // wrapped connection.
                softKeyListener.onKey(WiseEditText.this, event.getKeyCode(), event);
            }
            return super.sendKeyEvent(event);
        }
    }
}
