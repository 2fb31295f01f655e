/*
 * Dagger factory that builds a new ChargePayPresenterImpl on each get call. It resolves the
 * activity, PreferenceHelper and AppDataBase providers first and passes their results straight to
 * the constructor, keeping nothing between calls.
 */
package app.ui.charge.mvp;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.charge.ChargePayActivity;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

//activity, userSession, database
public final class ChargePayPresenterFactory implements Factory {
    public final Provider<ChargePayActivity> activity;
    public final Provider<PreferenceHelper> userSession;
    public final Provider<AppDataBase> database;
    public ChargePayPresenterFactory(Provider<ChargePayActivity> activity, Provider<PreferenceHelper> userSession, Provider<AppDataBase> database) {
        this.activity = activity;
        this.userSession = userSession;
        this.database = database;
    }

    @Override
    public Object get() {
        ChargePayActivity activity1 = this.activity.get();
        PreferenceHelper userSession1 = this.userSession.get();
        AppDataBase appDataBase = this.database.get();

        // Construction happens here directly, so any change to ChargePayPresenterImpl's
        // constructor parameters must be mirrored in this call.
        ChargePayPresenter result = new ChargePayPresenterImpl(activity1,userSession1,appDataBase);
        return result;
    }
}
