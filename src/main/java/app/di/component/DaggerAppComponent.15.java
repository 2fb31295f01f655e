package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.fenvalin.FenvaLinFragmentFactory;
import app.fenvalin.FenvaLinFragmentSubcomponent;
import app.fenvalin.FenvaLinPresenter;
import app.fenvalin.FenvaLinPresenterFactory;
import app.fenvalin.FenvaLinPresenterImpl;
import app.prefs.AppUtils;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;
import com.elvevan.telribex.ui.forget.ForgetActivity;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.ui.login.LoginMessageActivity;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.member.MemberCenterActivity;
import com.elvevan.telribex.ui.fenvalin.FenvaLinActivity;
import com.elvevan.telribex.ui.fenvalin.FenvaLinFragment;
import com.elvevan.telribex.ui.my.about.AboutActivity;
import com.elvevan.telribex.ui.my.account.AccountActivity;
import com.elvevan.telribex.ui.my.bulletin.BulletinActivity;
import com.elvevan.telribex.ui.online.OnlineServiceActivity;
import com.elvevan.telribex.ui.password.PasswordLoginActivity;
import com.elvevan.telribex.ui.pay.PayActivity;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;
import com.elvevan.telribex.ui.register.RegisterActivity;
import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.upload.AppUploadActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide component that holds one injector-factory provider per screen. Subcomponents
 * read these fields through DaggerAppComponent.this when they are created, so the fields must be
 * filled before any screen is injected.
 */
public final class DaggerAppComponent implements AppComponent {
    public final PreferenceHelper appModule;
    public Provider<SplashActivitySubcomponent.Factory> splashFactory;
    public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactory;
    public Provider<FenvaLinSubcomponent.Factory> fenvaLinFactory;
    public Provider<BulletinActivitySubcomponent.Factory> bulletinFactory;
    public Provider<PayActivitySubcomponent.Factory> payFactory;
    public Provider<MainActivitySubcomponent.Factory> mainFactory;
    public Provider<LoginActivitySubcomponent.Factory> loginFactory;
    public Provider<LoginMessageSubcomponent.Factory> loginMessageFactory;
    public Provider<ContactCustomerServiceSubcomponent.Factory> contactServiceFactory;
    public Provider<AboutActivitySubcomponent.Factory> aboutFactory;
    public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactory;
    public Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactory;
    public Provider<OnlineServiceSubcomponent.Factory> onlineServiceFactory;
    public Provider<AllPayResultSubcomponent.Factory> allPayResultFactory;
    public Provider<AccountActivitySubcomponent.Factory> accountFactory;
    public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactory;
    public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactory;
    public Provider<PasswordLoginSubcomponent.Factory> passwordLoginFactory;
    public Provider<RegisterActivitySubcomponent.Factory> registerFactory;
    public Provider<ForgetActivitySubcomponent.Factory> forgetFactory;
    public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactory;
    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactory;
    public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactory;
    public Provider<MemberCenterSubcomponent.Factory> memberCenterFactory;
    public Provider<Application> application;
    public Provider<AppDataBase> appDataBase;
    public Provider<PreferenceHelper> appModuleProvider;

    public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
        /**
         * The argument is neither stored nor read, so any value, including null, may be passed.
         */
        public DeviceListInjectorFactory(SplashSubcomponentBuilderProvider builder) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            // The cast rejects a seed of another type with ClassCastException. A null seed passes
            // the cast and is then rejected by the explicit check, so a subcomponent is never
            // built for null.
            DeviceListActivity deviceListActivity = (DeviceListActivity) seedInstance;
            if (deviceListActivity == null) {
                throw new NullPointerException();
            }
            return new DeviceListSubcomponentImpl(deviceListActivity, null);
        }
    }

    public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
        public DeviceDetailInjectorFactory(SplashSubcomponentBuilderProvider builder) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            DeviceDetailActivity deviceDetailActivity = (DeviceDetailActivity) seedInstance;
            if (deviceDetailActivity == null) {
                throw new NullPointerException();
            }
            return new DeviceDetailSubcomponentImpl(deviceDetailActivity, null);
        }
    }

    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
        public DeviceAdminInjectorFactory(SplashSubcomponentBuilderProvider builder) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            DeviceAdminActivity deviceAdminActivity = (DeviceAdminActivity) seedInstance;
            if (deviceAdminActivity == null) {
                throw new NullPointerException();
            }
            return new DeviceAdminActivitySubcomponentImpl(deviceAdminActivity, null);
        }
    }

    public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
        public ForgetInjectorFactory(SplashSubcomponentBuilderProvider builder) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            ForgetActivity forgetActivity = (ForgetActivity) seedInstance;
            if (forgetActivity == null) {
                throw new NullPointerException();
            }
            return new ForgetSubcomponentImpl(forgetActivity, null);
        }
    }

    public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
        public AppUploadInjectorFactory(SplashSubcomponentBuilderProvider builderProvider) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            AppUploadActivity appUploadActivity = (AppUploadActivity) seedInstance;
            if (appUploadActivity == null) {
                throw new NullPointerException();
            }
            return new AppUploadSubcomponent(appUploadActivity, null);
        }
    }

    public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
        public ExchangeCodeInjectorFactory(SplashSubcomponentBuilderProvider builderProvider) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            ExchangeCodeActivity exchangeCodeActivity = (ExchangeCodeActivity) seedInstance;
            if (exchangeCodeActivity == null) {
                throw new NullPointerException();
            }
            return new ExchangeCodeSubcomponent(exchangeCodeActivity, null);
        }
    }

    public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
        public AccountInjectorFactory(SplashSubcomponentBuilderProvider builderProvider) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            AccountActivity accountActivity = (AccountActivity) seedInstance;
            if (accountActivity == null) {
                throw new NullPointerException();
            }
            return new AccountActivitySubcomponentImpl(accountActivity, null);
        }
    }

    public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
        public AllPayResultInjectorFactory(SplashSubcomponentBuilderProvider builderProvider) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            AllPayResultActivity allPayResultActivity = (AllPayResultActivity) seedInstance;
            if (allPayResultActivity == null) {
                throw new NullPointerException();
            }
            // This follows the same rule as the other factories: the seed must be an
            // AllPayResultActivity, and null throws before construction.
            return new AllPayResultSubcomponentImpl(allPayResultActivity, null);
        }
    }

    public final class ComplaintsSubcomponentBuilder
            implements ComplaintsActivitySubcomponent.Factory {
        public ComplaintsSubcomponentBuilder(SplashSubcomponentBuilderProvider builder) {}

        @Override
        public AndroidInjector create(Object seedInstance) {
            // The seed must be a ComplaintsSuggestionsActivity. Other types fail at the cast, and
            // null fails at the check below.
            ComplaintsSuggestionsActivity complaintsSuggestionsActivity =
                    (ComplaintsSuggestionsActivity) seedInstance;
            if (complaintsSuggestionsActivity == null) {
                throw new NullPointerException();
            }
            return new ComplaintsSuggestionsSubcomponent(complaintsSuggestionsActivity, null);
        }
    }

    /**
     * Per-activity scope for FenvaLinActivity. Everything built here lives as long as this
     * object, and a new one is made for each activity instance that is injected.
     */
    public final class FenvaLinSubcomponentImpl implements FenvaLinSubcomponent {
        public final FenvaLinActivity fenvaLinActivity;
        public Provider<FenvaLinFragmentSubcomponent.Factory> fenvaLinFragmentFactory;
        public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;
        public Provider<DispatchingAndroidInjector<Object>> fenvaLinDispatchingInjector;
        public Provider<FenvaLinActivity> fenvaLinActivityProvider;
        public Provider<FenvaLinPresenterImpl> fenvaLinPresenterProvider;
        public Provider<FenvaLinPresenter> fenvaLinPresenterHelperProvider;
        public Provider<FenvaLinFragment> fenvaLinFragmentProvider;

        public FenvaLinSubcomponentImpl(FenvaLinActivity fenvaLinActivity,
                                         SplashSubcomponentBuilderProvider builder) {
            this.fenvaLinActivity = fenvaLinActivity;
            fenvaLinFragmentFactory = new MemberCenterInnerProvider(this);
            // Injector factories of the application plus the one for FenvaLinFragment, keyed by injected class.
            injectorFactoriesProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(25)
                    .put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashFactory)
                    .put(TryPlayActivity.class, (Provider) DaggerAppComponent.this.tryPlayFactory)
                    .put(FenvaLinActivity.class, (Provider) DaggerAppComponent.this.fenvaLinFactory)
                    .put(BulletinActivity.class, (Provider) DaggerAppComponent.this.bulletinFactory)
                    .put(PayActivity.class, (Provider) DaggerAppComponent.this.payFactory)
                    .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainFactory)
                    .put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginFactory)
                    .put(LoginMessageActivity.class, (Provider) DaggerAppComponent.this.loginMessageFactory)
                    .put(ContactCustomerServiceActivity.class, (Provider) DaggerAppComponent.this.contactServiceFactory)
                    .put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutFactory)
                    .put(ChargePayActivity.class, (Provider) DaggerAppComponent.this.chargePayFactory)
                    .put(ComplaintsSuggestionsActivity.class, (Provider) DaggerAppComponent.this.complaintsFactory)
                    .put(OnlineServiceActivity.class, (Provider) DaggerAppComponent.this.onlineServiceFactory)
                    .put(AllPayResultActivity.class, (Provider) DaggerAppComponent.this.allPayResultFactory)
                    .put(AccountActivity.class, (Provider) DaggerAppComponent.this.accountFactory)
                    .put(ExchangeCodeActivity.class, (Provider) DaggerAppComponent.this.exchangeCodeFactory)
                    .put(AppUploadActivity.class, (Provider) DaggerAppComponent.this.appUploadFactory)
                    .put(PasswordLoginActivity.class, (Provider) DaggerAppComponent.this.passwordLoginFactory)
                    .put(RegisterActivity.class, (Provider) DaggerAppComponent.this.registerFactory)
                    .put(ForgetActivity.class, (Provider) DaggerAppComponent.this.forgetFactory)
                    .put(DeviceAdminActivity.class, (Provider) DaggerAppComponent.this.deviceAdminFactory)
                    .put(DeviceDetailActivity.class, (Provider) DaggerAppComponent.this.deviceDetailFactory)
                    .put(DeviceListActivity.class, (Provider) DaggerAppComponent.this.deviceListFactory)
                    .put(MemberCenterActivity.class, (Provider) DaggerAppComponent.this.memberCenterFactory)
                    .put(FenvaLinFragment.class, (Provider) fenvaLinFragmentFactory)
                    .build();
            // The dispatcher is given no string-keyed factories, so lookups go by injected class
            // only.
            fenvaLinDispatchingInjector = new DispatchingAndroidInjector_Factory<>(
                    injectorFactoriesProvider, MapFactory.emptyMapProvider());
            // InstanceFactory returns this exact activity from every get(). It never builds a new
            // one.
            fenvaLinActivityProvider = InstanceFactory.create(fenvaLinActivity);
            // The parent's appModuleProvider and appDataBase are read now, so they must be set
            // before any FenvaLinActivity is injected.
            fenvaLinPresenterProvider = new FenvaLinPresenterFactory(fenvaLinActivityProvider,
                    DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
            // DoubleCheck makes this one presenter per FenvaLinSubcomponentImpl, built on the
            // first get(). The fragment factory and the fragment's inject() therefore both receive
            // the same instance, so each FenvaLinActivity has exactly one presenter.
            fenvaLinPresenterHelperProvider = DoubleCheck.provider((Provider) fenvaLinPresenterProvider);
            // Each get() builds a new fragment. It is not scoped here; reuse comes only from the
            // Lazy wrapper in inject().
            fenvaLinFragmentProvider = new FenvaLinFragmentFactory(fenvaLinDispatchingInjector,
                    fenvaLinActivityProvider, fenvaLinPresenterHelperProvider);
        }

        public final DispatchingAndroidInjector<Object> fenvaLinDispatchingAndroidInjectorOfObject() {
            // This must list the same 25 class keys as injectorFactoriesProvider, or the activity
            // and the fragment factory will dispatch differently for the same class.
            // ImmutableMap.Builder.build() throws IllegalArgumentException if a class is put
            // twice. A new map and injector are built on every call, so callers do not share an
            // injector.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories =
                    ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
                    .put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashFactory)
                    .put(TryPlayActivity.class, (Provider) DaggerAppComponent.this.tryPlayFactory)
                    .put(FenvaLinActivity.class, (Provider) DaggerAppComponent.this.fenvaLinFactory)
                    .put(BulletinActivity.class, (Provider) DaggerAppComponent.this.bulletinFactory)
                    .put(PayActivity.class, (Provider) DaggerAppComponent.this.payFactory)
                    .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainFactory)
                    .put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginFactory)
                    .put(LoginMessageActivity.class, (Provider) DaggerAppComponent.this.loginMessageFactory)
                    .put(ContactCustomerServiceActivity.class, (Provider) DaggerAppComponent.this.contactServiceFactory)
                    .put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutFactory)
                    .put(ChargePayActivity.class, (Provider) DaggerAppComponent.this.chargePayFactory)
                    .put(ComplaintsSuggestionsActivity.class, (Provider) DaggerAppComponent.this.complaintsFactory)
                    .put(OnlineServiceActivity.class, (Provider) DaggerAppComponent.this.onlineServiceFactory)
                    .put(AllPayResultActivity.class, (Provider) DaggerAppComponent.this.allPayResultFactory)
                    .put(AccountActivity.class, (Provider) DaggerAppComponent.this.accountFactory)
                    .put(ExchangeCodeActivity.class, (Provider) DaggerAppComponent.this.exchangeCodeFactory)
                    .put(AppUploadActivity.class, (Provider) DaggerAppComponent.this.appUploadFactory)
                    .put(PasswordLoginActivity.class, (Provider) DaggerAppComponent.this.passwordLoginFactory)
                    .put(RegisterActivity.class, (Provider) DaggerAppComponent.this.registerFactory)
                    .put(ForgetActivity.class, (Provider) DaggerAppComponent.this.forgetFactory)
                    .put(DeviceAdminActivity.class, (Provider) DaggerAppComponent.this.deviceAdminFactory)
                    .put(DeviceDetailActivity.class, (Provider) DaggerAppComponent.this.deviceDetailFactory)
                    .put(DeviceListActivity.class, (Provider) DaggerAppComponent.this.deviceListFactory)
                    .put(MemberCenterActivity.class, (Provider) DaggerAppComponent.this.memberCenterFactory)
                    .put(FenvaLinFragment.class, (Provider) fenvaLinFragmentFactory)
                    .build();
            // Only class-keyed factories are used, so the string-keyed map is always empty.
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyFactories = ImmutableMap.of();
            return new DispatchingAndroidInjector<>(injectorFactories, stringKeyFactories);
        }

        @Override
        public void inject(Object arg0) {
            // A seed of any other type fails here with ClassCastException before any field is set.
            FenvaLinActivity instance = (FenvaLinActivity) arg0;
            instance.androidInjector = fenvaLinDispatchingAndroidInjectorOfObject();
            // DoubleCheck.lazy builds the fragment on the first get() and returns that same
            // fragment afterwards for this activity instance.
            instance.fragmentProvider = DoubleCheck.lazy(fenvaLinFragmentProvider);
        }

        /**
         * Injector for fragments shown inside one FenvaLinActivity. It reads the enclosing
         * subcomponent's activity and presenter, so it must not outlive that activity. The
         * fragment passed to the constructor is not kept.
         */
        public final class FenvaLinFragmentSubcomponentImpl implements FenvaLinFragmentSubcomponent {
            public FenvaLinFragmentSubcomponentImpl(FenvaLinFragment arg0) {

            }

            @Override
            public void inject(Object arg0) {
                FenvaLinFragment instance = (FenvaLinFragment) arg0;
                instance.androidInjector = FenvaLinSubcomponentImpl.this.fenvaLinDispatchingAndroidInjectorOfObject();
                // This passes the activity that seeded this subcomponent, not the fragment's
                // current host. A fragment injected here stays tied to that activity instance.
                AppUtils.bindView(instance, FenvaLinSubcomponentImpl.this.fenvaLinActivity);
                // This passes the scoped presenter, which is the same object
                // FenvaLinFragmentFactory received, so the fragment and any code using that
                // factory work on one presenter.
                AppUtils.bindPresenter(instance, FenvaLinSubcomponentImpl.this.fenvaLinPresenterHelperProvider.get());
            }
        }

        public final class FenvaLinFragmentSubcomponentFactoryImpl implements FenvaLinFragmentSubcomponent.Factory {
            public FenvaLinFragmentSubcomponentFactoryImpl(SplashSubcomponentBuilderProvider builder) {

            }

            @Override
            public AndroidInjector create(Object seedInstance) {
                // A null fragment is rejected here, so inject() is never reached with a missing
                // seed from this path.
                FenvaLinFragment fenvaLinFragment = (FenvaLinFragment) seedInstance;
                if (fenvaLinFragment == null) {
                    throw new NullPointerException();
                }
                return new FenvaLinFragmentSubcomponentImpl(fenvaLinFragment);
            }
        }
    }

    /**
     * Every create() call returns a new subcomponent, so two FenvaLinActivity instances never
     * share a presenter or a fragment.
     */
    public final class FenvaLinSubcomponentFactory implements FenvaLinSubcomponent.Factory {
        public FenvaLinSubcomponentFactory(SplashSubcomponentBuilderProvider builder) {}

        @Override
        public AndroidInjector create(Object seedInstance) {
            // A seed of the wrong type throws ClassCastException, and a null seed throws
            // NullPointerException. In both cases no subcomponent is built.
            FenvaLinActivity fenvaLinActivity = (FenvaLinActivity) seedInstance;
            if (fenvaLinActivity == null) {
                throw new NullPointerException();
            }
            return new FenvaLinSubcomponentImpl(fenvaLinActivity, null);
        }
    }
}
