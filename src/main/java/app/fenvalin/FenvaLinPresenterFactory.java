/*
 * Creates FenvaLinPresenterImpl for Dagger by passing the activity, preference helper and database
 * from its providers into the constructor. Callers see only the FenvaLinPresenter type, and each
 * get() builds a new presenter object.
 */
package app.fenvalin;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.fenvalin.FenvaLinActivity;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FenvaLinPresenterFactory implements Factory<FenvaLinPresenter> {
    public final Provider<FenvaLinActivity> activityProvider;
    public final Provider<PreferenceHelper> prefsProvider;
    public final Provider<AppDataBase> databaseProvider;

    public FenvaLinPresenterFactory(Provider<FenvaLinActivity> activityProvider, Provider<PreferenceHelper> prefsProvider, Provider<AppDataBase> databaseProvider) {
        this.activityProvider = activityProvider;
        this.prefsProvider = prefsProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public FenvaLinPresenter get() {
        // The argument order must match the FenvaLinPresenterImpl constructor: activity, then
        // prefs, then database.
        return new FenvaLinPresenterImpl(activityProvider.get(), prefsProvider.get(), databaseProvider.get());
    }
}
