package app.register;

import com.elvevan.telribex.ui.register.RegisterFragment;

import dagger.Subcomponent;

import k.a.c;

/**
 * Dagger subcomponent for RegisterFragment, created through the nested Factory.
 */
@Subcomponent
public interface RegisterSubcomponent extends c<RegisterFragment> {
    @Subcomponent.Factory
    interface Factory extends c.a<RegisterFragment> {
    }
}
