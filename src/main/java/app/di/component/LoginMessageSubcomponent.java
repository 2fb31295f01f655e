/*
 * Declares a Dagger subcomponent that injects LoginMessageActivity using LoginMessageModule. The
 * nested factory builds an injector from the activity instance passed to create.
 */
package app.di.component;

import com.elvevan.telribex.ui.login.LoginMessageActivity;

import app.login.LoginMessageModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {LoginMessageModule.class})
public interface LoginMessageSubcomponent extends AndroidInjector<LoginMessageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginMessageActivity> {
    }
}
