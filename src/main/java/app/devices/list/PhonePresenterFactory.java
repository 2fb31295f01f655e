/*
 * Dagger factory that builds a new DevicePresenter on every get() call from the host MainActivity,
 * PreferenceHelper and AppDataBase, returned as Object.
 */
package app.devices.list;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.main.MainActivity;

import app.di.base.PreferenceHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PhonePresenterFactory implements Factory {

    public final Provider<MainActivity> activity;
    public final Provider<PreferenceHelper> helper;
    public final Provider<AppDataBase> database;

    public PhonePresenterFactory(
            Provider<MainActivity> activity,
            Provider<PreferenceHelper> helper,
            Provider<AppDataBase> database) {
        this.activity = activity;
        this.helper = helper;
        this.database = database;
    }

    @Override
    public Object get() {
        // The arguments follow the constructor's order: activity, preferences, database.
        return new DevicePresenter(activity.get(), helper.get(), database.get());
    }

}
