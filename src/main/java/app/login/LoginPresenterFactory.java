/*
 * Creates a fresh LoginPresenterImpl on each get() call, resolving the activity, preference helper
 * and database providers at that moment rather than when the factory is built.
 */
package app.login;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.login.LoginActivity;

import app.di.base.PreferenceHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * 登录页面
 */
public final class LoginPresenterFactory implements Factory<LoginPresenterImpl> {
    public final Provider<LoginActivity> activityProvider;
    public final Provider<PreferenceHelper> preferencesProvider;
    public final Provider<AppDataBase> databaseProvider;

    public LoginPresenterFactory(Provider<LoginActivity> activityProvider,
                                      Provider<PreferenceHelper> preferencesProvider,
                                      Provider<AppDataBase> databaseProvider) {
        this.activityProvider = activityProvider;
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public LoginPresenterImpl get() {
        // Argument order must match the LoginPresenterImpl constructor: activity, preferences,
        // database.
        return new LoginPresenterImpl(activityProvider.get(), preferencesProvider.get(), databaseProvider.get());
    }
}
