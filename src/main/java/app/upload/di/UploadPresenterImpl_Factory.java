package app.upload.di;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.upload.AppUploadActivity;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new {@link UploadPresenterImpl} on each get() from the activity, preferences and
 * database providers.
 */
public final class UploadPresenterImpl_Factory implements Factory<UploadPresenterImpl> {
    public final Provider<AppUploadActivity> activityProvider;
    public final Provider<PreferenceHelper> preferencesProvider;
    public final Provider<AppDataBase> databaseProvider;

    public UploadPresenterImpl_Factory(Provider<AppUploadActivity> activityProvider,
                                       Provider<PreferenceHelper> preferencesProvider,
                                       Provider<AppDataBase> databaseProvider) {
        this.activityProvider = activityProvider;
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public UploadPresenterImpl get() {
        return new UploadPresenterImpl(activityProvider.get(), preferencesProvider.get(), databaseProvider.get());
    }
}
