package commerce.pay;

import dagger.android.AndroidInjector;
import com.elvevan.telribex.ui.pay.PayFragment;

import dagger.Subcomponent;

/**
 * Dagger subcomponent for a PayFragment, built through the nested Factory.
 */
@Subcomponent
public interface PaySubcomponent extends AndroidInjector<PayFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PayFragment> {
    }
}
