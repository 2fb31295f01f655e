/*
 * Dagger-android subcomponent that injects a MyFragment, created through its nested Factory
 * interface.
 */
package app.tabs;

import com.elvevan.telribex.ui.my.MyFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MySubcomponent extends AndroidInjector<MyFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyFragment> {}
}
