/*
 * Supplies a new LoginMessagePresenterImpl for each get() call, built from the current activity,
 * preference helper and database providers. It mirrors the @Inject constructor of that class.
 */
package app.login;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.login.LoginMessageActivity;

import app.di.base.PreferenceHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * 登录页面，短信登录
 */
public final class LoginMessagePresenterFactory implements Factory<LoginMessagePresenterImpl> {
    public final Provider<LoginMessageActivity> activityProvider;
    public final Provider<PreferenceHelper> preferencesProvider;
    public final Provider<AppDataBase> databaseProvider;

    public LoginMessagePresenterFactory(Provider<LoginMessageActivity> activityProvider,
                                        Provider<PreferenceHelper> preferencesProvider,
                                        Provider<AppDataBase> databaseProvider) {
        this.activityProvider = activityProvider;
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public LoginMessagePresenterImpl get() {
        // Argument order must match the constructor: activity, preferences, database.
        return new LoginMessagePresenterImpl(activityProvider.get(), preferencesProvider.get(), databaseProvider.get());
    }
}
