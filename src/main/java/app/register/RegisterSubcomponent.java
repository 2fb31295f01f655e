/*
 * Dagger Android subcomponent that injects a RegisterFragment's members; its nested Factory
 * creates one injector per fragment instance.
 */
package app.register;

import com.elvevan.telribex.ui.register.RegisterFragment;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;

@Subcomponent
public interface RegisterSubcomponent extends AndroidInjector<RegisterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterFragment> {
    }
}
