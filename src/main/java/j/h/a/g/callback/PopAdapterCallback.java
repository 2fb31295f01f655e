/*
 * Handles taps in the pop screen's look list by opening the tapped entry's URL in
 * CurrencyWebActivity; the index argument is not read.
 */
package j.h.a.g.callback;

import android.content.Intent;
import android.text.TextUtils;

import com.elvevan.telribex.ui.activity.PopActivity;
import com.elvevan.telribex.ui.adapter.DiscoverLookAdapter;
import com.elvevan.telribex.ui.currency.CurrencyWebActivity;

public class PopAdapterCallback implements DiscoverLookAdapter.LookItemClickListener {
    public final PopActivity activity;

    public PopAdapterCallback(PopActivity popActivity) {
        this.activity = popActivity;
    }

    /**
     * Opens the ad's link in the web page, as the discover tab does.
     */
    @Override
    public void onItemClick(int index, String title, String url) {
        // A null or empty URL has nothing to load, so the tap is ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, CurrencyWebActivity.class);
        // The title goes under the key "tittle" and the URL under "loadUrl"; any reader of this
        // Intent must use these exact keys.
        intent.putExtra("tittle", title);
        intent.putExtra("loadUrl", url);
        activity.startActivity(intent);
    }
}
