package j.h.a.g.callback;

import com.elvevan.telribex.ui.activity.PopActivity;
import com.elvevan.telribex.ui.adapter.DiscoverAdAdapter;

public class PopAdapterCallback implements DiscoverAdAdapter.AdClickListener {
    public final PopActivity activity;

    public PopAdapterCallback(PopActivity popActivity) {
        this.activity = popActivity;
    }
}
