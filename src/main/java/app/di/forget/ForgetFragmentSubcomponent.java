package app.di.forget;

import com.elvevan.telribex.ui.forget.ForgetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a ForgetFragment, created through the nested Factory.
 */
@Subcomponent
public interface ForgetFragmentSubcomponent extends AndroidInjector<ForgetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgetFragment> {
    }
}
