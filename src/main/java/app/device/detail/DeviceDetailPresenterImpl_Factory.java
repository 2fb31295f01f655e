/*
 * Builds a new DeviceDetailPresenterImpl on every get() by reading the activity, session store and
 * database from their providers and passing them to the constructor. The providers are read at
 * each call rather than when the factory is made, so every presenter gets what the bindings yield
 * at that time.
 */
package app.device.detail;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class to build a {@link DeviceDetailPresenterImpl} object.
 */
public final class DeviceDetailPresenterImpl_Factory implements Factory<DeviceDetailPresenterImpl> {
    public final Provider<DeviceDetailActivity> activityProvider;
    public final Provider<PreferenceHelper> sessionStoreProvider;
    public final Provider<AppDataBase> databaseProvider;

    public DeviceDetailPresenterImpl_Factory(Provider<DeviceDetailActivity> activityProvider, Provider<PreferenceHelper> sessionStoreProvider, Provider<AppDataBase> databaseProvider) {
        this.activityProvider = activityProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public DeviceDetailPresenterImpl get() {
        DeviceDetailActivity activity = activityProvider.get();
        PreferenceHelper sessionStore = sessionStoreProvider.get();
        AppDataBase appDataBase = databaseProvider.get();
        // Arguments follow the constructor order: activity, session store, database.
        return new DeviceDetailPresenterImpl(activity, sessionStore, appDataBase);
    }
}
