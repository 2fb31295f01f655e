/*
 * Dagger subcomponent that injects a TryPlayFragment; its nested factory lets dagger.android
 * create one subcomponent per fragment instance.
 */
package j.h.a.g.tryplay;

import com.elvevan.telribex.ui.tryplay.TryPlayFragment;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;

@Subcomponent
public interface TryPlayComponent extends AndroidInjector<TryPlayFragment> {

    @Subcomponent.Factory
    interface TryPlayComponentBuilder extends AndroidInjector.Factory<TryPlayFragment> {
    }

}
