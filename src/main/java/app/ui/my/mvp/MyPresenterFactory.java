package app.ui.my.mvp;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.main.MainActivity;

import app.di.base.PreferenceHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates MyPresenterImpl from its three providers, in the constructor's order: activity,
 * preferences, database. Each get() builds a new presenter.
 */
public final class MyPresenterFactory implements Factory<MyPresenterImpl> {
    public final Provider<MainActivity> activityProvider;

    public final Provider<PreferenceHelper> preferencesProvider;

    public final Provider<AppDataBase> databaseProvider;

    public MyPresenterFactory(Provider<MainActivity> activityProvider, Provider<PreferenceHelper> preferencesProvider,
                              Provider<AppDataBase> databaseProvider) {
        this.activityProvider = activityProvider;
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public MyPresenterImpl get() {
        return new MyPresenterImpl(activityProvider.get(), preferencesProvider.get(), databaseProvider.get());
    }
}
