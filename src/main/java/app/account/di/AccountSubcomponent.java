package app.account.di;

import com.elvevan.telribex.ui.my.account.AccountFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AccountSubcomponent extends AndroidInjector<AccountFragment> {

    /**
     * Factory used by Android injection to build this subcomponent per AccountFragment.
     */
    @Subcomponent.Factory
    interface AccountSubcomponentFactory extends AndroidInjector.Factory<AccountFragment> {
    }
}
