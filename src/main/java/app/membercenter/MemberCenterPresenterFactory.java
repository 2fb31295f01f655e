/*
 * Creates MemberCenterPresenterImpl for Dagger by passing the activity, preference helper and
 * database from its providers into the constructor. Callers see only the MemberCenterPresenter
 * type, and each get() builds a new presenter.
 */
package app.membercenter;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.member.MemberCenterActivity;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberCenterPresenterFactory implements Factory<MemberCenterPresenter> {
    public final Provider<MemberCenterActivity> activityProvider;
    public final Provider<PreferenceHelper> prefsProvider;
    public final Provider<AppDataBase> databaseProvider;

    public MemberCenterPresenterFactory(Provider<MemberCenterActivity> activityProvider, Provider<PreferenceHelper> prefsProvider, Provider<AppDataBase> databaseProvider) {
        this.activityProvider = activityProvider;
        this.prefsProvider = prefsProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public MemberCenterPresenter get() {
        // The argument order must match the MemberCenterPresenterImpl constructor: activity, then
        // prefs, then database.
        return new MemberCenterPresenterImpl(activityProvider.get(), prefsProvider.get(), databaseProvider.get());
    }
}
