/*
 * Dagger-android subcomponent that injects a DiscoverFragment; its nested factory is what the
 * framework uses to create it.
 */
package app.tabs;

import com.elvevan.telribex.ui.discover.DiscoverFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DiscoverSubcomponent extends AndroidInjector<DiscoverFragment> {

    @Subcomponent.Factory
    interface DiscoverSubcomponentFactory extends AndroidInjector.Factory<DiscoverFragment> {
    }
}
