package app.account.di;

import com.elvevan.telribex.ui.my.account.AccountActivity;
import com.elvevan.telribex.ui.my.account.AccountFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import app.di.base.PreferenceHelper;
import app.prefs.AppUtils;

import javax.inject.Provider;

/**
 * Builds a new AccountFragment on every get() call and fills its injected members from the four
 * providers.
 */
public final class AccountFragmentProvider implements Factory {
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    public final Provider<AccountActivity> activityProvider;
    public final Provider<AccountPresenter> presenterProvider;
    public final Provider<PreferenceHelper> preferencesProvider;

    public AccountFragmentProvider(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
                                   Provider<AccountActivity> activityProvider,
                                   Provider<AccountPresenter> presenterProvider,
                                   Provider<PreferenceHelper> preferencesProvider) {
        this.injectorProvider = injectorProvider;
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        AccountFragment fragment = new AccountFragment();
        // Members are assigned after construction, so none of them are available inside the
        // fragment's constructor.
        fragment.androidInjector = injectorProvider.get();
        AppUtils.injectHostActivity(fragment, activityProvider.get());
        // Each provider is read once per call, so each fragment gets whatever instance the
        // provider returns then.
        AppUtils.injectPresenter(fragment, presenterProvider.get());
        AppUtils.injectPreferenceHelper(fragment, preferencesProvider.get());
        return fragment;
    }
}
