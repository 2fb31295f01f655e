/*
 * Looks up the fragment's layout views by id and stores them in its fields, wiring the retry
 * button to handleClick through a debounced listener. A missing view fails at bind time with a
 * message naming the field. unbind undoes this once by clearing the fields and the listener, and
 * throws if it is called again.
 */
package com.elvevan.telribex.ui.currency;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;

public class CurrencyWebFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    public CurrencyWebFragment target;

    /**
     * Kept so unbind can remove the click listener.
     */
    public View noDataButton;

    @UiThread
    public CurrencyWebFragment_ViewBinding(final CurrencyWebFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup needs both the id and the view type, so a layout change breaks binding
        // immediately instead of later.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", CustomWebView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.currency_nodata_layout, "field 'emptyLayout'", RelativeLayout.class);
        target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.currency_nodata_img, "field 'mEmptyImg'", ImageView.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.currency_nodata_txt, "field 'mEmptyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.currency_nodata_btn, "method 'handleClick'");
        noDataButton = view;
        // Debouncing drops rapid repeated taps, so a burst of taps gives one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrencyWebFragment target = this.target;
        // Target is cleared before the fields, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mWebView = null;
        target.emptyLayout = null;
        target.mEmptyImg = null;
        target.mEmptyText = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        noDataButton.setOnClickListener(null);
        noDataButton = null;
    }
}
