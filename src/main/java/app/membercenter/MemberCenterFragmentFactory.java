/*
 * Builds MemberCenterFragment instances by hand for Dagger. get() creates a new fragment and fills
 * in its Android injector, host activity and presenter from the three providers stored in the
 * fields. Each call asks every provider once, so each fragment gets whatever instance each
 * provider returns at that moment.
 */
package app.membercenter;

import com.elvevan.telribex.ui.member.MemberCenterActivity;
import com.elvevan.telribex.ui.member.MemberCenterFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import app.prefs.AppUtils;

import javax.inject.Provider;

public final class MemberCenterFragmentFactory implements Factory<MemberCenterFragment> {

    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    public final Provider<MemberCenterActivity> activityProvider;

    public final Provider<MemberCenterPresenter> presenterProvider;

    public MemberCenterFragmentFactory(
            Provider<DispatchingAndroidInjector<Object>> injectorProvider,
            Provider<MemberCenterActivity> activityProvider,
            Provider<MemberCenterPresenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MemberCenterFragment get() {
        MemberCenterFragment instance = new MemberCenterFragment();
        // The injector is written straight into the fragment's field, while the activity and
        // presenter go in through the AppUtils helpers.
        instance.androidInjector = injectorProvider.get();
        AppUtils.injectHostActivity(instance, activityProvider.get());
        AppUtils.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

}
