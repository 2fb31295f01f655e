package app.account.di;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.my.account.AccountActivity;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new AccountPresenterImpl on every get() call; arguments must follow the constructor
 * order of activity, preferences, database.
 */
public final class AccountPresenterFactory implements Factory {
    public final Provider<AccountActivity> activityProvider;

    public final Provider<PreferenceHelper> preferencesProvider;

    public final Provider<AppDataBase> databaseProvider;

    public AccountPresenterFactory(Provider<AccountActivity> activityProvider,
                                   Provider<PreferenceHelper> preferencesProvider,
                                   Provider<AppDataBase> databaseProvider) {
        this.activityProvider = activityProvider;
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        return new AccountPresenterImpl(activityProvider.get(), preferencesProvider.get(), databaseProvider.get());
    }
}
