/*
 * Returns a new PasswordLoginPresenterImpl on each get(), built from the activity, preference
 * helper and database providers. Each call asks the providers again, so no presenter instance is
 * kept here.
 */
package account.password;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.password.PasswordLoginActivity;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordLoginPresenterFactory implements Factory<PasswordLoginPresenterImpl> {
  public final Provider<PasswordLoginActivity> activityProvider;

  public final Provider<PreferenceHelper> preferencesProvider;

  public final Provider<AppDataBase> databaseProvider;

  public PasswordLoginPresenterFactory(
      Provider<PasswordLoginActivity> activityProvider,
      Provider<PreferenceHelper> preferencesProvider,
      Provider<AppDataBase> databaseProvider) {
    this.activityProvider = activityProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PasswordLoginPresenterImpl get() {
    // The arguments follow the constructor order: activity, preferences, database.
    return new PasswordLoginPresenterImpl(
        activityProvider.get(),
        preferencesProvider.get(),
        databaseProvider.get());}
}
