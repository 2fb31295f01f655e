/*
 * Dagger factory that builds a new ComplaintsPresenterImpl on each get call. It resolves the
 * activity, PreferenceHelper and AppDataBase providers in that order and passes the results
 * straight to the constructor; nothing is cached.
 */
package app.ui.complaints.mvp;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

//activity, userSession, database
public final class ComplaintsPresenterFactory implements Factory {
    public final Provider<ComplaintsSuggestionsActivity> activity;
    public final Provider<PreferenceHelper> userSession;
    public final Provider<AppDataBase> database;
    public ComplaintsPresenterFactory(Provider<ComplaintsSuggestionsActivity> activity, Provider<PreferenceHelper> userSession, Provider<AppDataBase> database) {
        this.activity = activity;
        this.userSession = userSession;
        this.database = database;
    }

    @Override
    public Object get() {
        ComplaintsSuggestionsActivity activity1 = this.activity.get();
        PreferenceHelper userSession1 = this.userSession.get();
        AppDataBase appDataBase = this.database.get();

        // Construction happens here directly, so any change to the ComplaintsPresenterImpl
        // constructor's parameters must be mirrored in this call.
        ComplaintsPresenter result = new ComplaintsPresenterImpl(activity1,userSession1,appDataBase);
        return result;
    }
}
