package app.bulletin.di;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.my.bulletin.BulletinActivity;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new BulletinPresenterImpl on every get() call, passing activity, preferences and
 * database in constructor order.
 */
public final class BulletinPresenterFactory implements Factory {
    public final Provider<BulletinActivity> activityProvider;

    public final Provider<PreferenceHelper> preferencesProvider;

    public final Provider<AppDataBase> databaseProvider;

    public BulletinPresenterFactory(Provider<BulletinActivity> activityProvider,
                                    Provider<PreferenceHelper> preferencesProvider,
                                    Provider<AppDataBase> databaseProvider) {
        this.activityProvider = activityProvider;
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        return new BulletinPresenterImpl(activityProvider.get(), preferencesProvider.get(), databaseProvider.get());
    }
}
