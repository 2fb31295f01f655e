/*
 * Dagger factory that creates a new ComplaintsSuggestionsFragment on every get call and injects it
 * by hand. androidInjector is assigned directly, while the host activity, the presenter and the
 * PreferenceHelper go through AppUtils helpers. Each dependency is fetched from its provider at
 * call time.
 */
package app.ui.complaints.mvp;

import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import app.di.base.PreferenceHelper;
import app.prefs.AppUtils;

import javax.inject.Provider;

public final class ComplaintsFragmentFactory implements Factory {
    public final Provider<DispatchingAndroidInjector<Object>> androidInjector;
    public final Provider<ComplaintsSuggestionsActivity> activity;
    public final Provider<ComplaintsPresenter> presenter;
    public final Provider<PreferenceHelper> userSession;

    public ComplaintsFragmentFactory(Provider<DispatchingAndroidInjector<Object>> androidInjector, Provider<ComplaintsSuggestionsActivity> activity, Provider<ComplaintsPresenter> presenter, Provider<PreferenceHelper> userSession) {
        this.androidInjector = androidInjector;
        this.activity = activity;
        this.presenter = presenter;
        this.userSession = userSession;
    }

    @Override
    public Object get() {
        // A plain new instance with no generated injector running on it, so these assignments must
        // change whenever the fragment's injected members or the AppUtils helpers change.
        ComplaintsSuggestionsFragment fragment = new ComplaintsSuggestionsFragment();
        fragment.androidInjector = androidInjector.get();
        AppUtils.injectHostActivity(fragment, activity.get());
        AppUtils.injectPresenter(fragment, presenter.get());
        AppUtils.injectPreferenceHelper(fragment, userSession.get());
        return fragment;
    }
}
