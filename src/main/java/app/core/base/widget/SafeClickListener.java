package app.core.base.widget;

import android.view.View;

import app.di.base.FastClickUtil;

/**
 * A click listener that ignores repeated taps (FastClickUtil) and passes the others to
 * onSafeClick.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
