/*
 * Forwards a long press on a view to the player activity's fragment so it opens its debug panel,
 * and returns false so the press is not reported as consumed.
 */
package com.telribex.client.player;

import android.view.View;

public class DebugLongClickListener implements View.OnLongClickListener {

    private final TelriBexPlayerActivity activity;

    public DebugLongClickListener(TelriBexPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.playerFragment.triggerDebugPanel();
        return false;
    }
}
