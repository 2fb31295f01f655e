package account.password;

import com.elvevan.telribex.ui.password.PasswordLoginFragment;

import dagger.Subcomponent;

/**
 * Dagger subcomponent for a PasswordLoginFragment, built through the nested Factory.
 */
@Subcomponent
public interface PasswordLoginSubcomponent extends k.a.c<PasswordLoginFragment> {
    @Subcomponent.Factory
    public interface Factory extends k.a.c.a<PasswordLoginFragment> {
    }
}
