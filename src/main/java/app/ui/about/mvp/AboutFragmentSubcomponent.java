package app.ui.about.mvp;

import com.elvevan.telribex.ui.my.about.AboutFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects an AboutFragment, created through the nested Factory.
 */
@Subcomponent
public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutFragment> {
    }
}
