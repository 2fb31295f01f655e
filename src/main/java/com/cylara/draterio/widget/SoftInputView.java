/*
 * An EditText that turns edits into outgoing input. When its text grows, the new characters are
 * forwarded through AcsInputEx if that path is enabled; when it shrinks, a delete key is reported
 * to onKeyInput. lastLength is the only state used to tell the two cases apart. Listeners are
 * attached in onAttachedToWindow and removed on detach. Making the view visible clears it and
 * raises the soft keyboard, and hiding it dismisses the keyboard. Static helpers guess keyboard
 * visibility from the window's visible frame and show or hide the keyboard for a given Activity.
 */
package com.cylara.draterio.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.utils.Log;

/**
 * An EditText that used to show Soft Input method, obtain input text and send them to host
 */
public class SoftInputView extends EditText implements View.OnKeyListener, TextWatcher {

    /**
     * Text length seen at the last onTextChanged, compared with the new length to choose between
     * sending text and reporting a delete; equal lengths do nothing.
     */
    public int lastLength;

    public SoftInputView(Context context) {
        super(context);
    }

    public SoftInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Send text input
     * @param text, text string
     */
    public void sendTextInput(CharSequence text) {

        String data = text.toString();

        // When this flag is off, the text is dropped rather than queued.
        if (AcsInputEx.enabled2) {
            AcsInputEx.nativeHandleTextInput(data);
        }
    }

    /**
     * Handle a key input event
     * @param keyCode, Key-Code defined by android.view.KeyEvent KEYCODE_*
     */
    public void onKeyInput(int keyCode) {
        Log.info("SoftInputView", "[onKeyInput]"+keyCode);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  PUBLIC STATIC METHODS
    //
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static void hideSoftInput(Activity activity) {
        // Falls back to the decor view when nothing has focus, so there is always a window token
        // to pass. Does nothing when the frame check says the keyboard is already hidden.
        if (isSoftInputShown(activity)) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus == null) {
                currentFocus = activity.getWindow().getDecorView();
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Treats the keyboard as shown when the bottom of the visible frame is above two thirds of the
     * decor view height. Example: a decor height of 1920 gives 1280, so a visible bottom of 1100
     * means shown and 1920 means hidden. Multiplying before dividing keeps integer rounding small.
     * A zero height, before layout, reads as hidden.
     */
    public static boolean isSoftInputShown(Activity activity) {
        View decorView = activity.getWindow().getDecorView();

        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        return  ((screenHeight * 2 / 3 > rect.bottom));
    }

    /**
     * First simulates a tap on the view, a down event and then an up event at its getX and getY,
     * so the view's own touch handling runs. Only if the frame check still reports hidden does it
     * force the keyboard through InputMethodManager, using both a forced show and a toggle.
     */
    public static void showSoftInput(Activity activity, View focusView) {
        if (!isSoftInputShown(activity)) {

            // create click event
            final float x = focusView.getX();
            final float y = focusView.getY();

            final long now = SystemClock.uptimeMillis();
            final MotionEvent event = MotionEvent.obtain(now, now,
                    MotionEvent.ACTION_DOWN, x, y, 0);

            // click down event
            focusView.dispatchTouchEvent(event);

            // click up event
            final long upTime = SystemClock.uptimeMillis();
            final MotionEvent event2 = MotionEvent.obtain(upTime, upTime,
                    MotionEvent.ACTION_UP, x, y, 0);

            focusView.dispatchTouchEvent(event2);

            // focus edit view
            if (!isSoftInputShown(activity)) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  PUBLIC & PRIVATE METHODS
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    public void hideKeyboard() {
        // Requires the view's context to be an Activity, here and in showKeyboard; any other
        // context makes the cast throw ClassCastException.
        Activity activity = (Activity) getContext();
        hideSoftInput(activity);
    }

    public void showKeyboard() {
        Activity activity = (Activity) getContext();
        showSoftInput(activity, this);
    }

    /**
     * Goes through the overridden setVisibility, so toggling also clears the text and shows or
     * hides the keyboard.
     */
    public void toggleVisibility() {
        int visibility = getVisibility();
        if (visibility == VISIBLE) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  EVENTS
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Listeners are attached here rather than in the constructors and removed on detach, so
        // text changes made while detached are not forwarded.
        setOnKeyListener(this);
        addTextChangedListener(this);

        // Input type 65537 is applied on every attach, replacing any type set in XML.
        setInputType(65537);
    }

    @Override
    public void onDetachedFromWindow() {
        setOnKeyListener(null);
        removeTextChangedListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onKey(View view, int keycode, KeyEvent keyEvent) {
        // Returning false leaves the key to EditText's default handling, so onKeyInput only
        // observes it.
        onKeyInput(keycode);
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // add string
        int currentLength = s.length();
        // Example: with "ab" (lastLength 2), typing c gives start 2, before 0, count 1, and sends
        // "c". When a span is replaced by a longer one, only the characters past the old span's
        // length are sent: replacing 3 characters at start 0 with 4 gives subSequence(3, 4), one
        // character. Replacements of equal length send nothing.
        if (currentLength > lastLength) {
            lastLength = currentLength;

            CharSequence inputText;

            if (before == 0)
                inputText = s.subSequence(start, start+count);
            else
                inputText = s.subSequence(start+before, start+count);

            sendTextInput(inputText.toString());
        }
        // delete string
        else if (currentLength < lastLength) {
            lastLength = currentLength;
            // Each shrink reports a single delete key, however many characters were removed.
            onKeyInput(KeyEvent.KEYCODE_DEL);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // While attached, clearing the text runs onTextChanged, which sets lastLength back to
            // 0 so the next typed character counts as growth.
            setText("");
            showKeyboard();
        } else {
            hideKeyboard();
        }
    }
}
