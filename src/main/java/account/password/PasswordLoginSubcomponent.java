/*
 * Dagger AndroidInjector subcomponent for PasswordLoginFragment; its nested Factory creates it
 * when that fragment is injected.
 */
package account.password;

import com.elvevan.telribex.ui.password.PasswordLoginFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PasswordLoginSubcomponent extends AndroidInjector<PasswordLoginFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PasswordLoginFragment> {
    }
}
