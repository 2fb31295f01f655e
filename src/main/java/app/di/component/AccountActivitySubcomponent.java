/*
 * Dagger subcomponent that member-injects AccountActivity, taking its bindings from AccountModule.
 */
package app.di.component;

import app.account.di.AccountModule;

import com.elvevan.telribex.ui.my.account.AccountActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {
                AccountModule.class
        }
)
public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity> {

    // The dagger.android lookup calls this factory with each AccountActivity instance to create
    // its injector.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountActivity> {

    }
}
