/*
 * Dagger factory that builds a new ExchangeCodePresenterImpl on each get() call from the activity,
 * preference and database providers.
 */
package app.exchange.mvp;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;

import app.di.base.PreferenceHelper;

import javax.inject.Provider;
import dagger.internal.Factory;


/**
 * Raw Factory type: get() returns Object, so the caller casts.
 */
public final class ExchangeCodePresenterImpl_Factory implements Factory {
    public final Provider<ExchangeCodeActivity> activityProvider;

    public final Provider<PreferenceHelper> preferencesProvider;

    public final Provider<AppDataBase> databaseProvider;

    /**
     * Providers are kept unresolved until get().
     */
    public ExchangeCodePresenterImpl_Factory(Provider<ExchangeCodeActivity> activityProvider, Provider<PreferenceHelper> preferencesProvider, Provider<AppDataBase> databaseProvider) {
    this.activityProvider = activityProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the constructor order of activity, preferences and database.
    return new ExchangeCodePresenterImpl(
        activityProvider.get(), preferencesProvider.get(), databaseProvider.get());
  }
}
