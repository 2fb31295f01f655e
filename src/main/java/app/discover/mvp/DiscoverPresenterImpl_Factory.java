package app.discover.mvp;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.main.MainActivity;

import app.di.base.PreferenceHelper;

import javax.inject.Provider;

import k.b.d_2;

/**
 * Creates DiscoverPresenterImpl from its three providers.
 */
public final class DiscoverPresenterImpl_Factory implements d_2 {
    public final Provider<MainActivity> activityProvider;

    public final Provider<AppDataBase> databaseProvider;

    public final Provider<PreferenceHelper> preferencesProvider;

  public DiscoverPresenterImpl_Factory(Provider<MainActivity> activityProvider, Provider<AppDataBase> databaseProvider, Provider<PreferenceHelper> preferencesProvider) {
    this.activityProvider = activityProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the constructor order: activity, database, preferences. Each get() builds a
    // new presenter.
    return new DiscoverPresenterImpl(
        activityProvider.get(), databaseProvider.get(), preferencesProvider.get());
  }
}
