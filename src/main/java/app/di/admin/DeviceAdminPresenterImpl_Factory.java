package app.di.admin;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new {@link DeviceAdminPresenterImpl} on each get() from the activity, preferences and
 * database providers.
 */
public final class DeviceAdminPresenterImpl_Factory implements Factory<DeviceAdminPresenterImpl> {
    public final Provider<DeviceAdminActivity> activityProvider;
    public final Provider<PreferenceHelper> preferencesProvider;
    public final Provider<AppDataBase> databaseProvider;

    public DeviceAdminPresenterImpl_Factory(Provider<DeviceAdminActivity> activityProvider,
                                            Provider<PreferenceHelper> preferencesProvider,
                                            Provider<AppDataBase> databaseProvider) {
        this.activityProvider = activityProvider;
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public DeviceAdminPresenterImpl get() {
        return new DeviceAdminPresenterImpl(activityProvider.get(), preferencesProvider.get(), databaseProvider.get());
    }
}
