/*
 * Creates a new SplashPresenterImpl on each get() from the activity, database and preference
 * providers. The raw Factory type makes get() return Object.
 */
package app.splash;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.splash.SplashActivity;

import app.di.base.PreferenceHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SplashPresenterFactory implements Factory {
    public final Provider<SplashActivity> activityProvider;
    public final Provider<AppDataBase> dbProvider;
    public final Provider<PreferenceHelper> prefsProvider;

    public SplashPresenterFactory(
            Provider<SplashActivity> activityProvider,
            Provider<AppDataBase> dbProvider,
            Provider<PreferenceHelper> prefsProvider) {
        this.activityProvider = activityProvider;
        this.dbProvider = dbProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public Object get() {
        // The arguments follow the constructor's order (activity, db, prefs), which differs from
        // the register presenter's (activity, prefs, db).
        return new SplashPresenterImpl(
                activityProvider.get(),
                dbProvider.get(),
                prefsProvider.get()
        );
    }
}
