/*
 * Declares a Dagger subcomponent that injects MemberCenterActivity with MemberCenterModule
 * bindings. Its nested factory turns a given activity instance into an injector for it.
 */
package app.di.component;

import com.elvevan.telribex.ui.member.MemberCenterActivity;

import app.membercenter.MemberCenterModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {MemberCenterModule.class})
public interface MemberCenterSubcomponent extends AndroidInjector<MemberCenterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MemberCenterActivity> {
    }
}
