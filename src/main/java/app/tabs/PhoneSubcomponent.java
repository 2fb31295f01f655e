/*
 * Dagger-android subcomponent that injects a PhoneFragment; its nested factory is what the
 * framework uses to create it.
 */
package app.tabs;

import com.elvevan.telribex.ui.phone.PhoneFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PhoneSubcomponent extends AndroidInjector<PhoneFragment> {

    @Subcomponent.Factory
    interface PhoneSubcomponentFactory extends AndroidInjector.Factory<PhoneFragment> {
    }
}
