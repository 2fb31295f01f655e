package account.password;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.password.PasswordLoginActivity;

import app.di.base.PreferenceHelper;

import javax.inject.Provider;

public final class PasswordLoginPresenterFactory implements k.b.d_2 {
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
  public Object get() {
    // Each get() builds a new presenter from the current value of every provider.
    return new PasswordLoginPresenterImpl(
        activityProvider.get(),
        preferencesProvider.get(),
        databaseProvider.get());}
}
