/*
 * Returns a new PayPresenterImpl on each get(), built from the activity, preference helper and
 * database providers. Each call asks the providers again.
 */
package commerce.pay;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.pay.PayActivity;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenterFactory implements Factory<PayPresenterImpl> {
  public final Provider<PayActivity> activityProvider;

  public final Provider<PreferenceHelper> preferencesProvider;

  public final Provider<AppDataBase> databaseProvider;

  public PayPresenterFactory(
      Provider<PayActivity> activityProvider,
      Provider<PreferenceHelper> preferencesProvider,
      Provider<AppDataBase> databaseProvider) {
    this.activityProvider = activityProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PayPresenterImpl get() {
    // The arguments follow the constructor order: activity, preferences, database.
    return new PayPresenterImpl(
        activityProvider.get(), preferencesProvider.get(), databaseProvider.get());
  }
}
