package app.di.forget;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.forget.ForgetActivity;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the forget-password presenter from the activity, preferences and database providers.
 */
public final class ForgetPresenter_Factory implements Factory<ForgetPresenter> {
    public final Provider<ForgetActivity> activityProvider;
    public final Provider<PreferenceHelper> preferencesProvider;
    public final Provider<AppDataBase> databaseProvider;

    public ForgetPresenter_Factory(Provider<ForgetActivity> activityProvider,
                                   Provider<PreferenceHelper> preferencesProvider,
                                   Provider<AppDataBase> databaseProvider) {
        this.activityProvider = activityProvider;
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ForgetPresenter get() {
        return new ForgetPresenter(activityProvider.get(), preferencesProvider.get(), databaseProvider.get());
    }
}
