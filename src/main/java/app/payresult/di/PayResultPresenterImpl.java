/*
 * Minimal presenter for the pay result screen: attachView stores the view and marks the presenter
 * attached, detachView clears the view, and loadResult forwards to the view.
 */
package app.payresult.di;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;

import app.di.base.PreferenceHelper;

import javax.inject.Inject;

public class PayResultPresenterImpl implements PayResultPresenter {
    public PayResultView view;


    @Inject
    public PayResultPresenterImpl(AllPayResultActivity appCompatActivity, PreferenceHelper sharedPreferences, AppDataBase appDatabase) {
    }


    @Override
    public void attachView(PayResultView view) {
        this.view = view;
        if (!attached) {
            attached = true;
        }
    }

    /**
     * Becomes true on the first attach and is not reset by detachView.
     */
    public boolean attached;


    @Override
    public void detachView() {
        view = null;
    }


    @Override
    public void loadResult() {
        // Call only between attachView and detachView, since view is null otherwise.
        view.showResult();
    }

}
