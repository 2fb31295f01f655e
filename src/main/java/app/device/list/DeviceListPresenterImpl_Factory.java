/*
 * Builds a new DeviceListPresenterImpl on every get() by reading the activity, session store and
 * database from their providers and passing them to the constructor. The providers are read at
 * each call rather than when the factory is made, so every presenter gets what the bindings yield
 * then.
 */
package app.device.list;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class to build a {@link DeviceListPresenterImpl} object.
 */
public final class DeviceListPresenterImpl_Factory implements Factory<DeviceListPresenterImpl> {
    public final Provider<DeviceListActivity> activityProvider;
    public final Provider<PreferenceHelper> sessionStoreProvider;
    public final Provider<AppDataBase> databaseProvider;

    public DeviceListPresenterImpl_Factory(Provider<DeviceListActivity> activityProvider, Provider<PreferenceHelper> sessionStoreProvider, Provider<AppDataBase> databaseProvider) {
        this.activityProvider = activityProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public DeviceListPresenterImpl get() {
        DeviceListActivity activity = activityProvider.get();
        PreferenceHelper sessionStore = sessionStoreProvider.get();
        AppDataBase appDataBase = databaseProvider.get();
        // Arguments follow the constructor order: activity, session store, database.
        return new DeviceListPresenterImpl(activity, sessionStore, appDataBase);
    }
}
