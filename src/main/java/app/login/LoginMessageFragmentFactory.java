/*
 * Creates LoginMessageFragment instances for the SMS login screen, wiring in a child injector,
 * presenter and host activity from their providers on every get() call. Unlike
 * LoginFragmentFactory, it injects no PreferenceHelper.
 */
package app.login;

import com.elvevan.telribex.ui.login.LoginMessageActivity;
import com.elvevan.telribex.ui.login.LoginMessageFragment;

import dagger.android.DispatchingAndroidInjector;

import app.prefs.AppUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * 登录页面，短信登录
 */
public final class LoginMessageFragmentFactory implements Factory<LoginMessageFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> childInjector;
    public final Provider<LoginMessagePresenter> presenterProvider;
    public final Provider<LoginMessageActivity> activityProvider;

    public LoginMessageFragmentFactory(Provider<DispatchingAndroidInjector<Object>> childInjector,
                                   Provider<LoginMessagePresenter> presenterProvider,
                                   Provider<LoginMessageActivity> activityProvider) {
        this.childInjector = childInjector;
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public LoginMessageFragment get() {
        LoginMessageFragment fragment = new LoginMessageFragment();
        // The injector goes straight into a field, while presenter and activity go through
        // AppUtils. All three are in place before the fragment is returned, never during its
        // constructor.
        fragment.androidInjector = childInjector.get();
        AppUtils.injectPresenter(fragment, presenterProvider.get());
        AppUtils.injectHostActivity(fragment, activityProvider.get());
        return fragment;
    }
}
