/*
 * Dagger factory that creates a new TryPlayPresenterImpl on every get(). It passes in the
 * activity, preference helper and database taken from its providers at that call.
 */
package j.h.a.g.tryplay;

import dagger.internal.Factory;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;

import app.di.base.PreferenceHelper;

import javax.inject.Provider;

public final class TryPlayPresenterFactory implements Factory {
    public final Provider<TryPlayActivity> activityProvider;
    public final Provider<PreferenceHelper> settingsProvider;
    public final Provider<AppDataBase> databaseProvider;

    /**
     * The prefs argument is stored as settingsProvider; get() hands the values to the presenter in
     * activity, preferences, database order.
     */
    public TryPlayPresenterFactory(Provider<TryPlayActivity> tryPlayActivityProvider, Provider<PreferenceHelper> prefsProvider, Provider<AppDataBase> appDataBaseProvider) {
        this.activityProvider = tryPlayActivityProvider;
        this.settingsProvider = prefsProvider;
        this.databaseProvider = appDataBaseProvider;
    }

    @Override
    public Object get() {
        return new TryPlayPresenterImpl(
                this.activityProvider.get(),
                this.settingsProvider.get(),
                this.databaseProvider.get());
    }
}
