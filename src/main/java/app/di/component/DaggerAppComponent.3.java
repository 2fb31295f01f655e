package app.di.component;


import android.app.Application;

import app.device.detail.DeviceDetailFragmentProvider_Factory;
import app.device.detail.DeviceDetailPresenter;
import app.device.detail.DeviceDetailPresenterImpl;
import app.device.detail.DeviceDetailPresenterImpl_Factory;
import app.device.detail.DeviceDetailSubcomponent;
import app.di.base.PreferenceHelper;
import app.prefs.AppUtils;
import app.support.ErrorReporter;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailFragment;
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
import com.elvevan.telribex.ui.register.RegisterActivity;
import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.upload.AppUploadActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * App-wide component. Most provider fields are plain public fields, not final, and have to be
 * filled in before any activity subcomponent reads them. Only preferenceHelper is final.
 */
public final class DaggerAppComponent implements AppComponent {
    public Provider<PasswordLoginSubcomponent.Factory> passwordLoginFactoryProvider;

    public Provider<RegisterActivitySubcomponent.Factory> registerFactoryProvider;

    public Provider<ForgetActivitySubcomponent.Factory> forgetFactoryProvider;

    public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactoryProvider;

    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactoryProvider;

    public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactoryProvider;

    public Provider<MemberCenterSubcomponent.Factory> memberCenterFactoryProvider;

    public final PreferenceHelper preferenceHelper;

    public Provider<PreferenceHelper> preferenceHelperProvider;

    public Provider<Application> applicationProvider;

    public Provider<AppDataBase> appDataBaseProvider;

    public Provider<SplashActivitySubcomponent.Factory> splashFactoryProvider;

    public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactoryProvider;

    public Provider<FenvaLinSubcomponent.Factory> fenvaLinFactoryProvider;

    public Provider<BulletinActivitySubcomponent.Factory> bulletinFactoryProvider;

    public Provider<PayActivitySubcomponent.Factory> payFactoryProvider;

    public Provider<MainActivitySubcomponent.Factory> mainFactoryProvider;

    public Provider<LoginActivitySubcomponent.Factory> loginFactoryProvider;

    public Provider<LoginMessageSubcomponent.Factory> loginMessageFactoryProvider;

    public Provider<ContactCustomerServiceSubcomponent.Factory> contactCustomerServiceFactoryProvider;

    public Provider<AboutActivitySubcomponent.Factory> aboutFactoryProvider;

    public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactoryProvider;

    public Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactoryProvider;

    public Provider<OnlineServiceSubcomponent.Factory> onlineServiceFactoryProvider;

    public Provider<AllPayResultSubcomponent.Factory> allPayResultFactoryProvider;

    public Provider<AccountActivitySubcomponent.Factory> accountFactoryProvider;

    public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactoryProvider;

    public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactoryProvider;

    /**
     * Every injector factory in this class follows the same pattern: cast the argument to its
     * activity type, reject null, then create a new subcomponent for that single instance. Nothing
     * is cached between calls.
     */
    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
        public DeviceAdminInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            // A wrong type fails the cast with ClassCastException. Null passes the cast and is
            // caught by the check below.
            DeviceAdminActivity activity = (DeviceAdminActivity) instance;
            if (activity != null) {
                return new DeviceAdminActivitySubcomponentImpl(activity);
            }
            // Throwing null raises a NullPointerException, so a null activity never gets a
            // subcomponent.
            throw null;
        }
    }

    public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
        public ForgetInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            ForgetActivity activity = (ForgetActivity) instance;
            if (activity != null) {
                return new ForgetSubcomponentImpl(activity);
            }
            // Same rule as the other factories: a null activity ends in NullPointerException.
            throw null;
        }
    }

    public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
        public DeviceDetailInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            DeviceDetailActivity activity = (DeviceDetailActivity) instance;
            if (activity != null) {
                return new DeviceDetailSubcomponentImpl(activity);
            }
            throw null;
        }
    }

    /**
     * Per-activity graph for one DeviceDetailActivity. It holds that activity instance and wires
     * the fragment shown inside it. A new one is made for each activity passed to
     * DeviceDetailInjectorFactory.
     */
    public final class DeviceDetailSubcomponentImpl implements DeviceDetailActivitySubcomponent {
        public Provider<DeviceDetailFragment> deviceDetailFragmentProvider;

        public final DeviceDetailActivity deviceDetailActivity;

        public Provider<DeviceDetailActivity> deviceDetailActivityProvider;

        public Provider<DeviceDetailPresenterImpl> deviceDetailPresenterImplProvider;

        public Provider<DeviceDetailPresenter> deviceDetailPresenterProvider;

        /**
         * Maps each injectable class to the provider of its injector factory: the 24 activities
         * plus DeviceDetailFragment.
         */
        public Provider<Map<Class<?>, Provider<k.a.c.a<?>>>> injectorFactoriesProvider;

        public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

        public Provider<DeviceDetailSubcomponent.Builder> deviceDetailFragmentBuilderProvider;

        public final class DeviceDetailFragmentInjector implements DeviceDetailSubcomponent {
            /**
             * The fragment argument is not kept. Injection works only on the instance later passed
             * to inject.
             */
            public DeviceDetailFragmentInjector(DeviceDetailFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                // A non-DeviceDetailFragment argument throws ClassCastException here, before any
                // field is set.
                DeviceDetailFragment fragment = (DeviceDetailFragment) instance;
                // The fragment gets its own dispatching injector over the same keys,
                // DeviceDetailFragment included, so injection started from the fragment finds the
                // same factories as the activity.
                fragment.androidInjector = DeviceDetailSubcomponentImpl.this.createInjector();
                // The activity passed is the one this subcomponent was created for, not whatever
                // activity the fragment is attached to at that moment.
                AppUtils.bindView(fragment, DeviceDetailSubcomponentImpl.this.deviceDetailActivity);
                // get() runs on every fragment injection.
                AppUtils.bindPresenter(fragment, DeviceDetailSubcomponentImpl.this.deviceDetailPresenterProvider.get());
            }
        }

        public final class DeviceDetailFragmentSubcomponentBuilder implements DeviceDetailSubcomponent.Builder {
            public DeviceDetailFragmentSubcomponentBuilder() {
            }

            @Override
            public k.a.c a(Object instance) {
                // In Java a null reference passes the cast, so the null check below is what
                // rejects a missing fragment.
                DeviceDetailFragment fragment = (DeviceDetailFragment) instance;
                if (fragment != null) {
                    return new DeviceDetailFragmentInjector(fragment);
                }
                // Throwing null raises a NullPointerException, so no injector is ever created for
                // a null fragment.
                throw null;
            }
        }

        /**
         * Order matters in this constructor. The fragment builder provider must exist before the
         * factories map, which is needed by the dispatching injector, which in turn feeds the
         * fragment provider in the last step.
         */
        public DeviceDetailSubcomponentImpl(DeviceDetailActivity deviceDetailActivity) {
            this.deviceDetailActivity = deviceDetailActivity;
            // Each get() returns a new builder. No builder is shared between fragments.
            this.deviceDetailFragmentBuilderProvider = new Provider<DeviceDetailSubcomponent.Builder>() {
                @Override
                public DeviceDetailSubcomponent.Builder get() {
                    return new DeviceDetailFragmentSubcomponentBuilder();
                }
            };
            // Injector factories keyed by the class they inject: every activity, then this activity's fragment.
            k.b.g_2.b builder = k.b.g_2.a(25);
            // The app-level factory providers are read once, while this constructor runs. Each one
            // must already be assigned on the outer component before a DeviceDetailActivity
            // subcomponent is created, or the map captures whatever the field held at that moment.
            ErrorReporter.putProvider(SplashActivity.class, "key", DaggerAppComponent.this.splashFactoryProvider, "provider", builder.a, SplashActivity.class, DaggerAppComponent.this.splashFactoryProvider);
            ErrorReporter.putProvider(TryPlayActivity.class, "key", DaggerAppComponent.this.tryPlayFactoryProvider, "provider", builder.a, TryPlayActivity.class, DaggerAppComponent.this.tryPlayFactoryProvider);
            ErrorReporter.putProvider(FenvaLinActivity.class, "key", DaggerAppComponent.this.fenvaLinFactoryProvider, "provider", builder.a, FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinFactoryProvider);
            ErrorReporter.putProvider(BulletinActivity.class, "key", DaggerAppComponent.this.bulletinFactoryProvider, "provider", builder.a, BulletinActivity.class, DaggerAppComponent.this.bulletinFactoryProvider);
            ErrorReporter.putProvider(PayActivity.class, "key", DaggerAppComponent.this.payFactoryProvider, "provider", builder.a, PayActivity.class, DaggerAppComponent.this.payFactoryProvider);
            ErrorReporter.putProvider(MainActivity.class, "key", DaggerAppComponent.this.mainFactoryProvider, "provider", builder.a, MainActivity.class, DaggerAppComponent.this.mainFactoryProvider);
            ErrorReporter.putProvider(LoginActivity.class, "key", DaggerAppComponent.this.loginFactoryProvider, "provider", builder.a, LoginActivity.class, DaggerAppComponent.this.loginFactoryProvider);
            ErrorReporter.putProvider(LoginMessageActivity.class, "key", DaggerAppComponent.this.loginMessageFactoryProvider, "provider", builder.a, LoginMessageActivity.class, DaggerAppComponent.this.loginMessageFactoryProvider);
            ErrorReporter.putProvider(ContactCustomerServiceActivity.class, "key", DaggerAppComponent.this.contactCustomerServiceFactoryProvider, "provider", builder.a, ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactCustomerServiceFactoryProvider);
            ErrorReporter.putProvider(AboutActivity.class, "key", DaggerAppComponent.this.aboutFactoryProvider, "provider", builder.a, AboutActivity.class, DaggerAppComponent.this.aboutFactoryProvider);
            ErrorReporter.putProvider(ChargePayActivity.class, "key", DaggerAppComponent.this.chargePayFactoryProvider, "provider", builder.a, ChargePayActivity.class, DaggerAppComponent.this.chargePayFactoryProvider);
            ErrorReporter.putProvider(ComplaintsSuggestionsActivity.class, "key", DaggerAppComponent.this.complaintsFactoryProvider, "provider", builder.a, ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsFactoryProvider);
            ErrorReporter.putProvider(OnlineServiceActivity.class, "key", DaggerAppComponent.this.onlineServiceFactoryProvider, "provider", builder.a, OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceFactoryProvider);
            ErrorReporter.putProvider(AllPayResultActivity.class, "key", DaggerAppComponent.this.allPayResultFactoryProvider, "provider", builder.a, AllPayResultActivity.class, DaggerAppComponent.this.allPayResultFactoryProvider);
            ErrorReporter.putProvider(AccountActivity.class, "key", DaggerAppComponent.this.accountFactoryProvider, "provider", builder.a, AccountActivity.class, DaggerAppComponent.this.accountFactoryProvider);
            ErrorReporter.putProvider(ExchangeCodeActivity.class, "key", DaggerAppComponent.this.exchangeCodeFactoryProvider, "provider", builder.a, ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeFactoryProvider);
            ErrorReporter.putProvider(AppUploadActivity.class, "key", DaggerAppComponent.this.appUploadFactoryProvider, "provider", builder.a, AppUploadActivity.class, DaggerAppComponent.this.appUploadFactoryProvider);
            ErrorReporter.putProvider(PasswordLoginActivity.class, "key", DaggerAppComponent.this.passwordLoginFactoryProvider, "provider", builder.a, PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginFactoryProvider);
            ErrorReporter.putProvider(RegisterActivity.class, "key", DaggerAppComponent.this.registerFactoryProvider, "provider", builder.a, RegisterActivity.class, DaggerAppComponent.this.registerFactoryProvider);
            ErrorReporter.putProvider(ForgetActivity.class, "key", DaggerAppComponent.this.forgetFactoryProvider, "provider", builder.a, ForgetActivity.class, DaggerAppComponent.this.forgetFactoryProvider);
            ErrorReporter.putProvider(DeviceAdminActivity.class, "key", DaggerAppComponent.this.deviceAdminFactoryProvider, "provider", builder.a, DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminFactoryProvider);
            ErrorReporter.putProvider(DeviceDetailActivity.class, "key", DaggerAppComponent.this.deviceDetailFactoryProvider, "provider", builder.a, DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailFactoryProvider);
            ErrorReporter.putProvider(DeviceListActivity.class, "key", DaggerAppComponent.this.deviceListFactoryProvider, "provider", builder.a, DeviceListActivity.class, DaggerAppComponent.this.deviceListFactoryProvider);
            ErrorReporter.putProvider(MemberCenterActivity.class, "key", DaggerAppComponent.this.memberCenterFactoryProvider, "provider", builder.a, MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactoryProvider);
            // This call adds the fragment entry and also finishes the builder, so it has to stay
            // last. The 24 activity entries above plus this one make 25, the number the builder
            // was created with. Any key added or removed here also belongs in createInjector.
            this.injectorFactoriesProvider = ErrorReporter.putProviderAndBuild(DeviceDetailFragment.class, "key", this.deviceDetailFragmentBuilderProvider, "provider", builder.a, DeviceDetailFragment.class, this.deviceDetailFragmentBuilderProvider, builder);
            Provider injectorFactories = this.injectorFactoriesProvider;
            // The dispatching injector below is built from the factories map and this second
            // provider.
            Provider emptyMapProvider = k.b.f_2.b;
            this.dispatchingAndroidInjectorProvider = new k.a.e_2<>(injectorFactories, emptyMapProvider);
            this.deviceDetailActivityProvider = k.b.e_2.a(deviceDetailActivity);
            // The presenter factory takes the app-level preference and database providers as they
            // stand now, so those fields must already be set too.
            this.deviceDetailPresenterImplProvider = new DeviceDetailPresenterImpl_Factory(this.deviceDetailActivityProvider, DaggerAppComponent.this.preferenceHelperProvider, DaggerAppComponent.this.appDataBaseProvider);
            this.deviceDetailPresenterProvider = k.b.c.b(this.deviceDetailPresenterImplProvider);
            // The fragment provider uses the dispatching injector, the activity and the presenter
            // provider created just above, so it can only be built after them.
            this.deviceDetailFragmentProvider = new DeviceDetailFragmentProvider_Factory(this.dispatchingAndroidInjectorProvider, this.deviceDetailActivityProvider, this.deviceDetailPresenterProvider);
        }

        /**
         * Every call builds a new DispatchingAndroidInjector, so the activity and each injected
         * fragment get separate instances. The keys repeat the map built in the constructor and
         * must be kept in step with it. ImmutableMap's builder throws IllegalArgumentException on
         * a duplicate key, so a class listed twice fails here at injection time. The second
         * argument is an empty map.
         */
        public final DispatchingAndroidInjector<Object> createInjector() {
            DispatchingAndroidInjector dispatchingAndroidInjector = new DispatchingAndroidInjector(ImmutableMap.builder()
                    .put(SplashActivity.class, DaggerAppComponent.this.splashFactoryProvider)
                    .put(TryPlayActivity.class, DaggerAppComponent.this.tryPlayFactoryProvider)
                    .put(FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinFactoryProvider)
                    .put(BulletinActivity.class, DaggerAppComponent.this.bulletinFactoryProvider)
                    .put(PayActivity.class, DaggerAppComponent.this.payFactoryProvider)
                    .put(MainActivity.class, DaggerAppComponent.this.mainFactoryProvider)
                    .put(LoginActivity.class, DaggerAppComponent.this.loginFactoryProvider)
                    .put(LoginMessageActivity.class, DaggerAppComponent.this.loginMessageFactoryProvider)
                    .put(ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactCustomerServiceFactoryProvider)
                    .put(AboutActivity.class, DaggerAppComponent.this.aboutFactoryProvider)
                    .put(ChargePayActivity.class, DaggerAppComponent.this.chargePayFactoryProvider)
                    .put(ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsFactoryProvider)
                    .put(OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceFactoryProvider)
                    .put(AllPayResultActivity.class, DaggerAppComponent.this.allPayResultFactoryProvider)
                    .put(AccountActivity.class, DaggerAppComponent.this.accountFactoryProvider)
                    .put(ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeFactoryProvider)
                    .put(AppUploadActivity.class, DaggerAppComponent.this.appUploadFactoryProvider)
                    .put(PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginFactoryProvider)
                    .put(RegisterActivity.class, DaggerAppComponent.this.registerFactoryProvider)
                    .put(ForgetActivity.class, DaggerAppComponent.this.forgetFactoryProvider)
                    .put(DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminFactoryProvider)
                    .put(DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailFactoryProvider)
                    .put(DeviceListActivity.class, DaggerAppComponent.this.deviceListFactoryProvider)
                    .put(MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactoryProvider)
                    .put(DeviceDetailFragment.class, this.deviceDetailFragmentBuilderProvider)
                    .build(), ImmutableMap.of());
            return dispatchingAndroidInjector;
        }

        @Override
        public void inject(Object instance) {
            // Any other type throws ClassCastException before either field is written.
            DeviceDetailActivity activity = (DeviceDetailActivity) instance;
            // A fresh injector is created on each inject, built from the same keys as the
            // constructor's map.
            activity.androidInjector = createInjector();
            activity.fragmentProvider = k.b.c.a(this.deviceDetailFragmentProvider);
        }
    }

    public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
        public AccountInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            AccountActivity activity = (AccountActivity) instance;
            if (activity != null) {
                return new AccountActivitySubcomponentImpl(activity);
            }
            throw null;
        }
    }

    public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
        public AllPayResultInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            AllPayResultActivity activity = (AllPayResultActivity) instance;
            if (activity != null) {
                return new AllPayResultSubcomponentImpl(activity);
            }
            throw null;
        }
    }

    public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
        public ExchangeCodeInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            ExchangeCodeActivity activity = (ExchangeCodeActivity) instance;
            if (activity != null) {
                return new ExchangeCodeSubcomponent(activity);
            }
            throw null;
        }
    }

    public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
        public AppUploadInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            AppUploadActivity activity = (AppUploadActivity) instance;
            if (activity != null) {
                return new AppUploadSubcomponent(activity);
            }
            throw null;
        }
    }

    public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
        public DeviceListInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            DeviceListActivity activity = (DeviceListActivity) instance;
            if (activity != null) {
                return new DeviceListSubcomponentImpl(activity);
            }
            throw null;
        }
    }

    public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
        public ComplaintsSubcomponentBuilder() {
        }

        @Override
        public k.a.c a(Object instance) {
            // A null activity passes this cast, so the check below decides whether a subcomponent
            // is created.
            ComplaintsSuggestionsActivity activity = (ComplaintsSuggestionsActivity) instance;
            if (activity != null) {
                return new ComplaintsSuggestionsSubcomponent(activity);
            }
            throw null;
        }
    }
}
