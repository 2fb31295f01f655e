/*
 * Dagger factory that builds a new PayResultPresenterImpl each time get() is called, from the host
 * AllPayResultActivity, PreferenceHelper and AppDataBase.
 */
package app.payresult.di;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;

import app.di.base.PreferenceHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PayResultPresenterFactory implements Factory {

    public final Provider<AllPayResultActivity> activity;
    public final Provider<PreferenceHelper> helper;
    public final Provider<AppDataBase> database;

    public PayResultPresenterFactory(
            Provider<AllPayResultActivity> activity,
            Provider<PreferenceHelper> helper,
            Provider<AppDataBase> database) {
        this.activity = activity;
        this.helper = helper;
        this.database = database;
    }

    @Override
    public Object get() {
        // The arguments follow the constructor's order: activity, preferences, database; each
        // provider is resolved on every call.
        return new PayResultPresenterImpl(this.activity.get(),
                this.helper.get(),
                this.database.get());
    }
}
