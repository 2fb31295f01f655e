/*
 * Creates a new RegisterPresenterImpl on each get() by reading the activity, preference helper and
 * database providers and passing them to the presenter's constructor in that order.
 */
package app.register;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.register.RegisterActivity;

import app.di.base.PreferenceHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RegisterPresenterFactory implements Factory<RegisterPresenterImpl> {
    public final Provider<RegisterActivity> activityProvider;
    public final Provider<PreferenceHelper> prefsProvider;
    public final Provider<AppDataBase> dbProvider;

    public RegisterPresenterFactory(
            Provider<RegisterActivity> activityProvider,
            Provider<PreferenceHelper> prefsProvider,
            Provider<AppDataBase> dbProvider) {
        this.activityProvider = activityProvider;
        this.prefsProvider = prefsProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public RegisterPresenterImpl get() {
        // The argument order must match the constructor (activity, prefs, db); the splash
        // presenter factory uses a different order.
        return new RegisterPresenterImpl(
                activityProvider.get(),
                prefsProvider.get(),
                dbProvider.get()
        );
    }
}
