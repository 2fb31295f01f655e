package app.upload.di;

import com.elvevan.telribex.ui.upload.AppUploadActivity;
import com.elvevan.telribex.ui.upload.AppUploadFragment;

import app.main.core.mvp.upload.AppUploadPresenter;
import app.prefs.AppUtils;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AppUploadFragment on each get() and sets its injector, activity and presenter.
 */
public final class AppUploadFragment_Factory implements Factory<AppUploadFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    public final Provider<AppUploadActivity> activityProvider;
    public final Provider<AppUploadPresenter> presenterProvider;

    public AppUploadFragment_Factory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
                                     Provider<AppUploadActivity> activityProvider,
                                     Provider<AppUploadPresenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.activityProvider = activityProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public AppUploadFragment get() {
        AppUploadFragment fragment = new AppUploadFragment();
        fragment.androidInjector = injectorProvider.get();
        AppUtils.injectHostActivity(fragment, activityProvider.get());
        AppUtils.injectPresenter(fragment, presenterProvider.get());
        return fragment;
    }
}
