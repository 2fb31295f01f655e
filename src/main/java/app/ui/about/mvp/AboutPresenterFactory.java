package app.ui.about.mvp;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.my.about.AboutActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates AboutPresenterImpl from the activity and database providers.
 */
public final class AboutPresenterFactory implements Factory<AboutPresenterImpl> {
    public final Provider<AboutActivity> activityProvider;

    public final Provider<AppDataBase> databaseProvider;

    public AboutPresenterFactory(Provider<AboutActivity> activityProvider, Provider<AppDataBase> databaseProvider) {
        this.activityProvider = activityProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public AboutPresenterImpl get() {
        // Each get() builds a new presenter from the current value of both providers.
        return new AboutPresenterImpl(activityProvider.get(), databaseProvider.get());
    }
}
