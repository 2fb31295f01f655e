/*
 * Dagger factory that builds a new DiscoverPresenterImpl on each get() call, resolving the
 * activity, database and preference helper from their providers at that moment.
 */
package app.discover.mvp;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.main.MainActivity;

import app.di.base.PreferenceHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DiscoverPresenterImpl_Factory implements Factory<DiscoverPresenterImpl> {
    public final Provider<MainActivity> activityProvider;

    public final Provider<AppDataBase> databaseProvider;

    public final Provider<PreferenceHelper> preferencesProvider;

  public DiscoverPresenterImpl_Factory(Provider<MainActivity> activityProvider, Provider<AppDataBase> databaseProvider, Provider<PreferenceHelper> preferencesProvider) {
    this.activityProvider = activityProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DiscoverPresenterImpl get() {
    // Arguments follow the constructor order of activity, database and preferences; because the
    // three types differ, a swapped order would not compile.
    return new DiscoverPresenterImpl(
        activityProvider.get(), databaseProvider.get(), preferencesProvider.get());
  }
}
