package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.payresult.di.PayResultFragmentFactory;
import app.payresult.di.PayResultPresenter;
import app.payresult.di.PayResultPresenterImpl;
import app.payresult.di.PayResultPresenterImplFactory;
import app.payresult.di.PayResultSubcomponent;
import app.prefs.AppUtils;
import app.util.ProviderMapHelper;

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
import com.elvevan.telribex.ui.my.about.AboutActivity;
import com.elvevan.telribex.ui.my.account.AccountActivity;
import com.elvevan.telribex.ui.my.bulletin.BulletinActivity;
import com.elvevan.telribex.ui.online.OnlineServiceActivity;
import com.elvevan.telribex.ui.password.PasswordLoginActivity;
import com.elvevan.telribex.ui.pay.PayActivity;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;
import com.elvevan.telribex.ui.pay.result.PayResultFragment;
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

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. The provider fields below are read by each AllPayResultSubcomponentImpl, so they
 * must be assigned before the first subcomponent is created. A field that is still null at that
 * point ends up as a null map value.
 */
public final class DaggerAppComponent implements AppComponent {
    public final PreferenceHelper appModule;

    /**
     * One factory provider per activity. These back both injector maps in
     * AllPayResultSubcomponentImpl, so adding an activity here also means adding an entry in its
     * constructor and in buildInjector.
     */
    public Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
    public Provider<TryPlayActivitySubcomponent.Factory> tryPlayActivitySubcomponentFactoryProvider;
    public Provider<FenvaLinSubcomponent.Factory> fenvaLinActivitySubcomponentFactoryProvider;
    public Provider<BulletinActivitySubcomponent.Factory> bulletinActivitySubcomponentFactoryProvider;
    public Provider<PayActivitySubcomponent.Factory> payActivitySubcomponentFactoryProvider;
    public Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    public Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
    public Provider<LoginMessageSubcomponent.Factory> loginMessageActivitySubcomponentFactoryProvider;
    public Provider<ContactCustomerServiceSubcomponent.Factory> contactCustomerServiceActivitySubcomponentFactoryProvider;
    public Provider<AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
    public Provider<ChargePayActivitySubcomponent.Factory> chargePayActivitySubcomponentFactoryProvider;
    public Provider<ComplaintsActivitySubcomponent.Factory> complaintsSuggestionsActivitySubcomponentFactoryProvider;
    public Provider<OnlineServiceSubcomponent.Factory> onlineServiceActivitySubcomponentFactoryProvider;
    public Provider<AllPayResultSubcomponent.Factory> allPayResultActivitySubcomponentFactoryProvider;
    public Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;
    public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeActivitySubcomponentFactoryProvider;
    public Provider<AppUploadActivitySubcomponent.Factory> appUploadActivitySubcomponentFactoryProvider;
    public Provider<PasswordLoginSubcomponent.Factory> passwordLoginSubcomponentFactoryProvider;
    public Provider<RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;
    public Provider<ForgetActivitySubcomponent.Factory> forgetActivitySubcomponentFactoryProvider;
    public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminActivitySubcomponentFactoryProvider;
    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailActivitySubcomponentFactoryProvider;
    public Provider<DeviceListActivitySubcomponent.Factory> deviceListActivitySubcomponentFactoryProvider;
    public Provider<MemberCenterSubcomponent.Factory> memberCenterActivitySubcomponentFactoryProvider;
    /**
     * Application, database and preference providers. The pay result presenter factory takes the
     * last two.
     */
    public Provider<Application> applicationProvider;
    public Provider<AppDataBase> appDataBaseProvider;
    public Provider<PreferenceHelper> appModuleProvider;

    public final class DeviceListActivitySubcomponentFactory implements DeviceListActivitySubcomponent.Factory {
        public DeviceListActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<DeviceListActivity> create(DeviceListActivity activity) {
            // Rejects a null activity before any injector is built, so the failure surfaces at the
            // call site rather than later inside injection.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceListSubcomponentImpl(activity, null);
        }
    }

    public final class DeviceDetailActivitySubcomponentFactory implements DeviceDetailActivitySubcomponent.Factory {
        public DeviceDetailActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceDetailSubcomponentImpl(activity, null);
        }
    }

    public final class DeviceAdminActivitySubcomponentFactory implements DeviceAdminActivitySubcomponent.Factory {
        public DeviceAdminActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceAdminActivitySubcomponentImpl(activity, null);
        }
    }

    public final class ForgetActivitySubcomponentFactory implements ForgetActivitySubcomponent.Factory {
        public ForgetActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<ForgetActivity> create(ForgetActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ForgetSubcomponentImpl(activity, null);
        }
    }

    public final class AppUploadActivitySubcomponentFactory implements AppUploadActivitySubcomponent.Factory {
        public AppUploadActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<AppUploadActivity> create(AppUploadActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AppUploadSubcomponent(activity, null);
        }
    }

    public final class ExchangeCodeActivitySubcomponentFactory implements ExchangeCodeActivitySubcomponent.Factory {
        public ExchangeCodeActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ExchangeCodeSubcomponent(activity, null);
        }
    }

    public final class AccountActivitySubcomponentFactory implements AccountActivitySubcomponent.Factory {
        public AccountActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<AccountActivity> create(AccountActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AccountActivitySubcomponentImpl(activity, null);
        }
    }

    public final class ComplaintsSuggestionsActivitySubcomponentFactory implements ComplaintsActivitySubcomponent.Factory {
        public ComplaintsSuggestionsActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ComplaintsSuggestionsSubcomponentImpl(activity, null);
        }
    }

    // Injector for AllPayResultActivity and the PayResultFragment it hosts.
    public final class AllPayResultSubcomponentImpl implements AllPayResultSubcomponent {
        public final AllPayResultActivity activity;
        /**
         * Assigned first in the constructor, because the map entry for PayResultFragment reads it.
         * Assigning it after that entry would put null into the map.
         */
        public Provider<PayResultSubcomponent.Factory> payResultFragmentInjectorFactoryProvider;
        public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorMapProvider;
        public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
        public Provider<AllPayResultActivity> contextProvider;
        public Provider<PayResultPresenterImpl> payResultPresenterImplProvider;
        public Provider<PayResultPresenter> providePresenterProvider;
        public Provider<PayResultFragment> payResultFragmentProvider;

        /**
         * Wiring order matters in this constructor. The fragment factory provider must exist
         * before the map is built, the map before the dispatching injector, and the activity
         * provider before the presenter factory. The marker argument is not used.
         */
        public AllPayResultSubcomponentImpl(AllPayResultActivity activity, AccessMarker marker) {
            this.activity = activity;
            // Must stay the first assignment; the PayResultFragment map entry near the end of this
            // constructor reads this field.
            payResultFragmentInjectorFactoryProvider = new ChargePaySubcomponentProvider(this);
            Class<SplashActivity> splashKey = SplashActivity.class;
            // The 25 equals the number of entries put below: 24 activities plus PayResultFragment.
            // Keep it in step when an entry is added or removed.
            k.b.g_2.b mapBuilder = k.b.g_2.a(25);
            Provider<SplashActivitySubcomponent.Factory> splashFactory = DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider;
            // Each entry captures the outer field's current Provider reference. A later
            // reassignment of that outer field is not seen by this map, whereas buildInjector
            // rereads the fields on every call.
            ProviderMapHelper.put(splashKey, "key", splashFactory, "provider", mapBuilder.a, SplashActivity.class, splashFactory);
            Class<TryPlayActivity> tryPlayKey = TryPlayActivity.class;
            Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactory = DaggerAppComponent.this.tryPlayActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(tryPlayKey, "key", tryPlayFactory, "provider", mapBuilder.a, TryPlayActivity.class, tryPlayFactory);
            Class<FenvaLinActivity> fenvaLinKey = FenvaLinActivity.class;
            Provider<FenvaLinSubcomponent.Factory> fenvaLinFactory = DaggerAppComponent.this.fenvaLinActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(fenvaLinKey, "key", fenvaLinFactory, "provider", mapBuilder.a, FenvaLinActivity.class, fenvaLinFactory);
            Class<BulletinActivity> bulletinKey = BulletinActivity.class;
            Provider<BulletinActivitySubcomponent.Factory> bulletinFactory = DaggerAppComponent.this.bulletinActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(bulletinKey, "key", bulletinFactory, "provider", mapBuilder.a, BulletinActivity.class, bulletinFactory);
            Class<PayActivity> payKey = PayActivity.class;
            Provider<PayActivitySubcomponent.Factory> payFactory = DaggerAppComponent.this.payActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(payKey, "key", payFactory, "provider", mapBuilder.a, PayActivity.class, payFactory);
            Class<MainActivity> mainKey = MainActivity.class;
            Provider<MainActivitySubcomponent.Factory> mainFactory = DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(mainKey, "key", mainFactory, "provider", mapBuilder.a, MainActivity.class, mainFactory);
            Class<LoginActivity> loginKey = LoginActivity.class;
            Provider<LoginActivitySubcomponent.Factory> loginFactory = DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(loginKey, "key", loginFactory, "provider", mapBuilder.a, LoginActivity.class, loginFactory);
            Class<LoginMessageActivity> loginMessageKey = LoginMessageActivity.class;
            Provider<LoginMessageSubcomponent.Factory> loginMessageFactory = DaggerAppComponent.this.loginMessageActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(loginMessageKey, "key", loginMessageFactory, "provider", mapBuilder.a, LoginMessageActivity.class, loginMessageFactory);
            Class<ContactCustomerServiceActivity> customerServiceKey = ContactCustomerServiceActivity.class;
            Provider<ContactCustomerServiceSubcomponent.Factory> customerServiceFactory = DaggerAppComponent.this.contactCustomerServiceActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(customerServiceKey, "key", customerServiceFactory, "provider", mapBuilder.a, ContactCustomerServiceActivity.class, customerServiceFactory);
            Class<AboutActivity> aboutKey = AboutActivity.class;
            Provider<AboutActivitySubcomponent.Factory> aboutFactory = DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(aboutKey, "key", aboutFactory, "provider", mapBuilder.a, AboutActivity.class, aboutFactory);
            Class<ChargePayActivity> chargePayKey = ChargePayActivity.class;
            Provider<ChargePayActivitySubcomponent.Factory> chargePayFactory = DaggerAppComponent.this.chargePayActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(chargePayKey, "key", chargePayFactory, "provider", mapBuilder.a, ChargePayActivity.class, chargePayFactory);
            Class<ComplaintsSuggestionsActivity> complaintsKey = ComplaintsSuggestionsActivity.class;
            Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactory = DaggerAppComponent.this.complaintsSuggestionsActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(complaintsKey, "key", complaintsFactory, "provider", mapBuilder.a, ComplaintsSuggestionsActivity.class, complaintsFactory);
            Class<OnlineServiceActivity> onlineServiceKey = OnlineServiceActivity.class;
            Provider<OnlineServiceSubcomponent.Factory> onlineServiceFactory = DaggerAppComponent.this.onlineServiceActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(onlineServiceKey, "key", onlineServiceFactory, "provider", mapBuilder.a, OnlineServiceActivity.class, onlineServiceFactory);
            Class<AllPayResultActivity> allPayResultKey = AllPayResultActivity.class;
            Provider<AllPayResultSubcomponent.Factory> allPayResultFactory = DaggerAppComponent.this.allPayResultActivitySubcomponentFactoryProvider;
            // AllPayResultActivity maps to the outer factory, which creates a new
            // AllPayResultSubcomponentImpl per activity instance.
            ProviderMapHelper.put(allPayResultKey, "key", allPayResultFactory, "provider", mapBuilder.a, AllPayResultActivity.class, allPayResultFactory);
            Class<AccountActivity> accountKey = AccountActivity.class;
            Provider<AccountActivitySubcomponent.Factory> accountFactory = DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(accountKey, "key", accountFactory, "provider", mapBuilder.a, AccountActivity.class, accountFactory);
            Class<ExchangeCodeActivity> exchangeCodeKey = ExchangeCodeActivity.class;
            Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactory = DaggerAppComponent.this.exchangeCodeActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(exchangeCodeKey, "key", exchangeCodeFactory, "provider", mapBuilder.a, ExchangeCodeActivity.class, exchangeCodeFactory);
            Class<AppUploadActivity> appUploadKey = AppUploadActivity.class;
            Provider<AppUploadActivitySubcomponent.Factory> appUploadFactory = DaggerAppComponent.this.appUploadActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(appUploadKey, "key", appUploadFactory, "provider", mapBuilder.a, AppUploadActivity.class, appUploadFactory);
            Class<PasswordLoginActivity> passwordLoginKey = PasswordLoginActivity.class;
            Provider<PasswordLoginSubcomponent.Factory> passwordLoginFactory = DaggerAppComponent.this.passwordLoginSubcomponentFactoryProvider;
            ProviderMapHelper.put(passwordLoginKey, "key", passwordLoginFactory, "provider", mapBuilder.a, PasswordLoginActivity.class, passwordLoginFactory);
            Class<RegisterActivity> registerKey = RegisterActivity.class;
            Provider<RegisterActivitySubcomponent.Factory> registerFactory = DaggerAppComponent.this.registerActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(registerKey, "key", registerFactory, "provider", mapBuilder.a, RegisterActivity.class, registerFactory);
            Class<ForgetActivity> forgetKey = ForgetActivity.class;
            Provider<ForgetActivitySubcomponent.Factory> forgetFactory = DaggerAppComponent.this.forgetActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(forgetKey, "key", forgetFactory, "provider", mapBuilder.a, ForgetActivity.class, forgetFactory);
            Class<DeviceAdminActivity> deviceAdminKey = DeviceAdminActivity.class;
            Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactory = DaggerAppComponent.this.deviceAdminActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(deviceAdminKey, "key", deviceAdminFactory, "provider", mapBuilder.a, DeviceAdminActivity.class, deviceAdminFactory);
            Class<DeviceDetailActivity> deviceDetailKey = DeviceDetailActivity.class;
            Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactory = DaggerAppComponent.this.deviceDetailActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(deviceDetailKey, "key", deviceDetailFactory, "provider", mapBuilder.a, DeviceDetailActivity.class, deviceDetailFactory);
            Class<DeviceListActivity> deviceListKey = DeviceListActivity.class;
            Provider<DeviceListActivitySubcomponent.Factory> deviceListFactory = DaggerAppComponent.this.deviceListActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(deviceListKey, "key", deviceListFactory, "provider", mapBuilder.a, DeviceListActivity.class, deviceListFactory);
            Class<MemberCenterActivity> memberCenterKey = MemberCenterActivity.class;
            Provider<MemberCenterSubcomponent.Factory> memberCenterFactory = DaggerAppComponent.this.memberCenterActivitySubcomponentFactoryProvider;
            ProviderMapHelper.put(memberCenterKey, "key", memberCenterFactory, "provider", mapBuilder.a, MemberCenterActivity.class, memberCenterFactory);
            Class<PayResultFragment> payResultFragmentKey = PayResultFragment.class;
            Provider<PayResultSubcomponent.Factory> payResultFragmentFactory = payResultFragmentInjectorFactoryProvider;
            // The last entry also finishes the builder. This is the only place injectorMapProvider
            // is assigned.
            this.injectorMapProvider = ProviderMapHelper.putAndBuild(payResultFragmentKey, "key", payResultFragmentFactory, "provider", mapBuilder.a, PayResultFragment.class, payResultFragmentFactory, mapBuilder);
            Provider injectorMap = this.injectorMapProvider;
            Provider emptyStringKeyMap = k.b.f_2.b;
            // Backs the dispatching injector handed to PayResultFragmentFactory below. inject()
            // does not use it and builds its own injector through buildInjector.
            dispatchingAndroidInjectorProvider = new DispatchingAndroidInjector_Factory<>(injectorMap, emptyStringKeyMap);
            // Wraps this specific activity instance. Every request for the context returns it, so
            // it is the host for the presenter and the fragment.
            contextProvider = InstanceFactory.create(activity);
            Provider<AllPayResultActivity> activityProvider = contextProvider;
            DaggerAppComponent component = DaggerAppComponent.this;
            Provider<PreferenceHelper> preferenceHelperProvider = component.appModuleProvider;
            Provider<AppDataBase> dataBaseProvider = component.appDataBaseProvider;
            // The presenter depends on the host activity, preferences and the database.
            // contextProvider must already be set at this point.
            this.payResultPresenterImplProvider = new PayResultPresenterImplFactory(activityProvider, preferenceHelperProvider, dataBaseProvider);
            // DoubleCheck memoizes the first instance. The fragment factory and
            // PayResultFragmentInjector therefore share one presenter for the life of this
            // subcomponent, while a new activity gets a new subcomponent and a new presenter.
            providePresenterProvider = DoubleCheck.provider((Provider) this.payResultPresenterImplProvider);
            Provider<DispatchingAndroidInjector<Object>> injectorProvider = dispatchingAndroidInjectorProvider;
            Provider<AllPayResultActivity> hostProvider = contextProvider;
            Provider<PayResultPresenter> presenterProvider = providePresenterProvider;
            // Creates the fragment from the dispatching injector, the host activity and the shared
            // presenter.
            payResultFragmentProvider = new PayResultFragmentFactory(injectorProvider, hostProvider, presenterProvider);
        }

        /**
         * Builds a fresh DispatchingAndroidInjector on each call, rereading the outer factory
         * fields. Its keys must match the 25 entries put in the constructor, or activity and
         * fragment injection will resolve different sets of classes.
         */
        public final DispatchingAndroidInjector<Object> buildInjector() {
            // Guava's builder throws IllegalArgumentException from build() if the same class is
            // put twice, so a duplicated entry fails at injection time.
            ImmutableMap map = ImmutableMap.builder().put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider)
                    .put(TryPlayActivity.class, DaggerAppComponent.this.tryPlayActivitySubcomponentFactoryProvider)
                    .put(FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinActivitySubcomponentFactoryProvider)
                    .put(BulletinActivity.class, DaggerAppComponent.this.bulletinActivitySubcomponentFactoryProvider)
                    .put(PayActivity.class, DaggerAppComponent.this.payActivitySubcomponentFactoryProvider)
                    .put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider)
                    .put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider)
                    .put(LoginMessageActivity.class, DaggerAppComponent.this.loginMessageActivitySubcomponentFactoryProvider)
                    .put(ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactCustomerServiceActivitySubcomponentFactoryProvider)
                    .put(AboutActivity.class, DaggerAppComponent.this.aboutActivitySubcomponentFactoryProvider)
                    .put(ChargePayActivity.class, DaggerAppComponent.this.chargePayActivitySubcomponentFactoryProvider)
                    .put(ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsSuggestionsActivitySubcomponentFactoryProvider)
                    .put(OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceActivitySubcomponentFactoryProvider)
                    .put(AllPayResultActivity.class, DaggerAppComponent.this.allPayResultActivitySubcomponentFactoryProvider)
                    .put(AccountActivity.class, DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider)
                    .put(ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeActivitySubcomponentFactoryProvider)
                    .put(AppUploadActivity.class, DaggerAppComponent.this.appUploadActivitySubcomponentFactoryProvider)
                    .put(PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginSubcomponentFactoryProvider)
                    .put(RegisterActivity.class, DaggerAppComponent.this.registerActivitySubcomponentFactoryProvider)
                    .put(ForgetActivity.class, DaggerAppComponent.this.forgetActivitySubcomponentFactoryProvider)
                    .put(DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminActivitySubcomponentFactoryProvider)
                    .put(DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailActivitySubcomponentFactoryProvider)
                    .put(DeviceListActivity.class, DaggerAppComponent.this.deviceListActivitySubcomponentFactoryProvider)
                    .put(MemberCenterActivity.class, DaggerAppComponent.this.memberCenterActivitySubcomponentFactoryProvider)
                    .put(PayResultFragment.class, payResultFragmentInjectorFactoryProvider).build();
            // No string-keyed injectors are registered.
            ImmutableMap stringKeyMap = ImmutableMap.of();
            return new DispatchingAndroidInjector<>(map, stringKeyMap);
        }

        /**
         * Called once per activity instance by the injector this subcomponent was created for.
         */
        @Override
        public void inject(AllPayResultActivity activity) {
            // Each injection gets its own injector instance rather than the one from
            // dispatchingAndroidInjectorProvider.
            activity.androidInjector = buildInjector();
            // The lazy creates the fragment on its first get() and returns that same fragment
            // afterwards. A later inject() call replaces it with a new lazy, and therefore a new
            // fragment.
            activity.payResultFragmentLazy = DoubleCheck.lazy(payResultFragmentProvider);
        }

        /**
         * Fragment injector nested in the activity's subcomponent, so the fragment sees the same
         * host activity and presenter as the activity's graph.
         */
        public final class PayResultFragmentInjector implements PayResultSubcomponent {
            /**
             * The fragment argument is not stored; everything injected comes from the enclosing
             * subcomponent.
             */
            public PayResultFragmentInjector(PayResultFragment fragment) {}

            @Override
            public void inject(PayResultFragment fragment) {
                // A fresh injector per fragment injection, with the same 25 keys as the
                // activity's.
                fragment.androidInjector = AllPayResultSubcomponentImpl.this.buildInjector();
                AppUtils.bindView(fragment, AllPayResultSubcomponentImpl.this.activity);
                // get() on the DoubleCheck provider returns the same presenter instance each time
                // within this subcomponent, so repeated injections share state with the fragment
                // created by PayResultFragmentFactory.
                AppUtils.bindPresenter(fragment, AllPayResultSubcomponentImpl.this.providePresenterProvider.get());
            }
        }

        /**
         * Produced through payResultFragmentInjectorFactoryProvider and looked up under
         * PayResultFragment.class in both injector maps. The marker argument is ignored.
         */
        public final class PayResultFragmentInjectorFactory implements PayResultSubcomponent.Factory {
            public PayResultFragmentInjectorFactory(AccessMarker marker) {}

            @Override
            public AndroidInjector<PayResultFragment> create(PayResultFragment fragment) {
                // Null fragments are rejected before an injector is created.
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new PayResultFragmentInjector(fragment);
            }
        }
    }

    /**
     * Each create() builds a separate AllPayResultSubcomponentImpl, so two AllPayResultActivity
     * instances never share a presenter, maps or fragment lazy.
     */
    public final class AllPayResultActivityInjectorFactory implements AllPayResultSubcomponent.Factory {
        public AllPayResultActivityInjectorFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // before the subcomponent and its providers are built.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AllPayResultSubcomponentImpl(activity, null);
        }
    }
}
