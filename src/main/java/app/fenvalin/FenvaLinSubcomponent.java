/*
 * Dagger-android subcomponent that injects a FenvaLinFragment; its nested factory is what the
 * framework uses to create it.
 */
package app.fenvalin;

import com.elvevan.telribex.ui.fenvalin.FenvaLinFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FenvaLinSubcomponent extends AndroidInjector<FenvaLinFragment> {

    @Subcomponent.Factory
    interface FenvaLinSubcomponentFactory extends AndroidInjector.Factory<FenvaLinFragment> {
    }
}
