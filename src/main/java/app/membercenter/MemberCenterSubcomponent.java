/*
 * Dagger-android subcomponent that injects a MemberCenterFragment; its nested factory is what the
 * framework uses to create it.
 */
package app.membercenter;

import com.elvevan.telribex.ui.member.MemberCenterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MemberCenterSubcomponent extends AndroidInjector<MemberCenterFragment> {

    @Subcomponent.Factory
    interface MemberCenterSubcomponentFactory extends AndroidInjector.Factory<MemberCenterFragment> {
    }
}
