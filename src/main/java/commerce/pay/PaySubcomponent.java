package commerce.pay;

import com.elvevan.telribex.ui.pay.PayFragment;

import dagger.Subcomponent;

/**
 * Dagger subcomponent for a PayFragment, built through the nested Factory.
 */
@Subcomponent
public interface PaySubcomponent extends k.a.c<PayFragment> {
    @Subcomponent.Factory
    public interface Factory extends k.a.c.a<PayFragment> {
    }
}
