package app.di.component;

import android.app.Application;

import app.prefs.AppUtils;
import app.di.component.AppUploadFragmentSubcomponent;
import app.upload.di.AppUploadFragment_Factory;
import app.upload.di.UploadPresenter;
import app.upload.di.UploadPresenterImpl;
import app.upload.di.UploadPresenterImpl_Factory;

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
import com.elvevan.telribex.ui.register.RegisterActivity;
import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.upload.AppUploadActivity;
import com.elvevan.telribex.ui.upload.AppUploadFragment;
import com.google.common.collect.ImmutableMap;

import common.outline.OutlineSupport;

import dagger.android.DispatchingAndroidInjector;

import di.members.AppUploadFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

// Activity injector factories, and the upload activity's subcomponent with its fragment subcomponent.
public final class DaggerAppComponent implements AppComponent {
    public final AppUtils appUtils;
    /**
     * These providers are copied into each AppUploadSubcomponent's tables when it is built and
     * when buildInjector runs. Assign every one before the first upload activity is injected.
     */
    public Provider<SplashActivitySubcomponent.Factory> splashFactory;
    public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactory;
    public Provider<BulletinActivitySubcomponent.Factory> bulletinFactory;

    public Provider<FenvaLinSubcomponent.Factory> fenvaLinFactory;
    public Provider<PayActivitySubcomponent.Factory> payFactory;
    public Provider<MainActivitySubcomponent.Factory> mainFactory;

    public Provider<LoginActivitySubcomponent.Factory> loginFactory;
    public Provider<LoginMessageSubcomponent.Factory> loginMessageFactory;
    public Provider<ContactCustomerServiceSubcomponent.Factory> contactServiceFactory;

    public Provider<AboutActivitySubcomponent.Factory> aboutFactory;

    public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactory;
    public Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactory;

    public Provider<OnlineServiceSubcomponent.Factory> onlineServiceFactory;
    public Provider<AllPayResultActivitySubcomponent.Factory> allPayResultFactory;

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
    public Provider<Application> applicationProvider;
    public Provider<AppDataBase> appDataBaseProvider;
    public Provider<AppUtils> appUtilsProvider;

    /**
     * Each activity factory follows one pattern: cast the instance, reject null, then build a
     * subcomponent around it. The access argument is ignored, and null is passed as the
     * subcomponent's second argument.
     */
    public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
        public DeviceListInjectorFactory(ComponentAccess access) {
        }

        @Override
        public k.a.c a(Object instance) {
            DeviceListActivity deviceListActivity = (DeviceListActivity) instance;
            if (deviceListActivity == null) {
                throw new NullPointerException();
            }
            return new DeviceListSubcomponentImpl(deviceListActivity, null);
        }
    }

    public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
        public DeviceDetailInjectorFactory(ComponentAccess access) {
        }

        @Override
        public k.a.c a(Object instance) {
            DeviceDetailActivity deviceDetailActivity = (DeviceDetailActivity) instance;
            if (deviceDetailActivity == null) {
                throw new NullPointerException();
            }
            return new DeviceDetailSubcomponentImpl(deviceDetailActivity, null);
        }
    }

    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
        public DeviceAdminInjectorFactory(ComponentAccess access) {
        }

        @Override
        public k.a.c a(Object instance) {
            DeviceAdminActivity deviceAdminActivity = (DeviceAdminActivity) instance;
            if (deviceAdminActivity == null) {
                throw new NullPointerException();
            }
            return new DeviceAdminActivitySubcomponentImpl(deviceAdminActivity, null);
        }
    }

    public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
        public ForgetInjectorFactory(ComponentAccess access) {
        }

        @Override
        public k.a.c a(Object instance) {
            ForgetActivity forgetActivity = (ForgetActivity) instance;
            if (forgetActivity == null) {
                throw new NullPointerException();
            }
            return new ForgetSubcomponentImpl(forgetActivity, null);
        }
    }

    public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
        public ExchangeCodeInjectorFactory(ComponentAccess access) {
        }

        @Override
        public k.a.c a(Object instance) {
            ExchangeCodeActivity exchangeCodeActivity = (ExchangeCodeActivity) instance;
            if (exchangeCodeActivity == null) {
                throw new NullPointerException();
            }
            return new ExchangeCodeSubcomponent(exchangeCodeActivity, null);
        }
    }

    public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
        public AccountInjectorFactory(ComponentAccess access) {
        }

        @Override
        public k.a.c a(Object instance) {
            AccountActivity accountActivity = (AccountActivity) instance;
            if (accountActivity == null) {
                throw new NullPointerException();
            }
            return new AccountActivitySubcomponentImpl(accountActivity, null);
        }
    }

    public final class AllPayResultInjectorFactory implements AllPayResultActivitySubcomponent.Factory {
        public AllPayResultInjectorFactory(ComponentAccess access) {
        }

        @Override
        public k.a.c a(Object instance) {
            AllPayResultActivity allPayResultActivity = (AllPayResultActivity) instance;
            if (allPayResultActivity == null) {
                throw new NullPointerException();
            }
            return new AllPayResultSubcomponent(allPayResultActivity, null);
        }
    }

    /**
     * Same cast-then-null-check pattern as the other factories, producing a
     * ComplaintsSuggestionsSubcomponent.
     */
    public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
        public ComplaintsSubcomponentBuilder(ComponentAccess access) {
        }

        @Override
        public k.a.c a(Object instance) {
            ComplaintsSuggestionsActivity complaintsSuggestionsActivity = (ComplaintsSuggestionsActivity) instance;
            if (complaintsSuggestionsActivity == null) {
                throw new NullPointerException();
            }
            return new ComplaintsSuggestionsSubcomponent(complaintsSuggestionsActivity, null);
        }
    }

    /**
     * Subcomponent for one AppUploadActivity. It holds that activity and the upload presenter
     * providers, and hands the same class-to-factory table to both the activity and its
     * AppUploadFragment.
     */
    public final class AppUploadSubcomponent implements AppUploadActivitySubcomponent {
        public final AppUploadActivity activity;
        public Provider<AppUploadFragmentSubcomponent.Factory> fragmentFactoryProvider;
        public Provider<Map<Class<?>, Provider<k.a.c.a<?>>>> injectorMapProvider;
        public Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;
        public Provider<AppUploadActivity> activityProvider;
        public Provider<UploadPresenterImpl> presenterImplProvider;
        public Provider<UploadPresenter> presenterProvider;
        public Provider<AppUploadFragment> fragmentProvider;

        /**
         * The access argument is not used in this constructor. Outer fields are reached through
         * the enclosing DaggerAppComponent instance instead.
         */
        public AppUploadSubcomponent(AppUploadActivity appUploadActivity, ComponentAccess access) {
            this.activity = appUploadActivity;
            fragmentFactoryProvider = new AppUploadFragmentFactoryProvider(this);
            // The 25 matches the entries put below: 24 activity keys plus the AppUploadFragment
            // key. Adjust it when adding or removing an entry.
            k.b.g_2.b mapBuilder = k.b.g_2.a(25);
            // Each call passes the same class and provider in both positions. Change both together
            // when editing an entry. The outer provider fields are read now, so they must all be
            // assigned before this subcomponent is built.
            OutlineSupport.putProvider(SplashActivity.class, "key", splashFactory, "provider", mapBuilder.a, SplashActivity.class, splashFactory);
            OutlineSupport.putProvider(TryPlayActivity.class, "key", tryPlayFactory, "provider", mapBuilder.a, TryPlayActivity.class, tryPlayFactory);
            OutlineSupport.putProvider(FenvaLinActivity.class, "key", fenvaLinFactory, "provider", mapBuilder.a, FenvaLinActivity.class, fenvaLinFactory);
            OutlineSupport.putProvider(BulletinActivity.class, "key", bulletinFactory, "provider", mapBuilder.a, BulletinActivity.class, bulletinFactory);
            OutlineSupport.putProvider(PayActivity.class, "key", payFactory, "provider", mapBuilder.a, PayActivity.class, payFactory);
            OutlineSupport.putProvider(MainActivity.class, "key", mainFactory, "provider", mapBuilder.a, MainActivity.class, mainFactory);
            OutlineSupport.putProvider(LoginActivity.class, "key", loginFactory, "provider", mapBuilder.a, LoginActivity.class, loginFactory);
            OutlineSupport.putProvider(LoginMessageActivity.class, "key", loginMessageFactory, "provider", mapBuilder.a, LoginMessageActivity.class, loginMessageFactory);
            OutlineSupport.putProvider(ContactCustomerServiceActivity.class, "key", contactServiceFactory, "provider", mapBuilder.a, ContactCustomerServiceActivity.class, contactServiceFactory);
            OutlineSupport.putProvider(AboutActivity.class, "key", aboutFactory, "provider", mapBuilder.a, AboutActivity.class, aboutFactory);
            OutlineSupport.putProvider(ChargePayActivity.class, "key", chargePayFactory, "provider", mapBuilder.a, ChargePayActivity.class, chargePayFactory);
            OutlineSupport.putProvider(ComplaintsSuggestionsActivity.class, "key", complaintsFactory, "provider", mapBuilder.a, ComplaintsSuggestionsActivity.class, complaintsFactory);
            OutlineSupport.putProvider(OnlineServiceActivity.class, "key", onlineServiceFactory, "provider", mapBuilder.a, OnlineServiceActivity.class, onlineServiceFactory);
            OutlineSupport.putProvider(AllPayResultActivity.class, "key", allPayResultFactory, "provider", mapBuilder.a, AllPayResultActivity.class, allPayResultFactory);
            OutlineSupport.putProvider(AccountActivity.class, "key", accountFactory, "provider", mapBuilder.a, AccountActivity.class, accountFactory);
            OutlineSupport.putProvider(ExchangeCodeActivity.class, "key", exchangeCodeFactory, "provider", mapBuilder.a, ExchangeCodeActivity.class, exchangeCodeFactory);
            OutlineSupport.putProvider(AppUploadActivity.class, "key", appUploadFactory, "provider", mapBuilder.a, AppUploadActivity.class, appUploadFactory);
            OutlineSupport.putProvider(PasswordLoginActivity.class, "key", passwordLoginFactory, "provider", mapBuilder.a, PasswordLoginActivity.class, passwordLoginFactory);
            OutlineSupport.putProvider(RegisterActivity.class, "key", registerFactory, "provider", mapBuilder.a, RegisterActivity.class, registerFactory);
            OutlineSupport.putProvider(ForgetActivity.class, "key", forgetFactory, "provider", mapBuilder.a, ForgetActivity.class, forgetFactory);
            OutlineSupport.putProvider(DeviceAdminActivity.class, "key", deviceAdminFactory, "provider", mapBuilder.a, DeviceAdminActivity.class, deviceAdminFactory);
            OutlineSupport.putProvider(DeviceDetailActivity.class, "key", deviceDetailFactory, "provider", mapBuilder.a, DeviceDetailActivity.class, deviceDetailFactory);
            OutlineSupport.putProvider(DeviceListActivity.class, "key", deviceListFactory, "provider", mapBuilder.a, DeviceListActivity.class, deviceListFactory);
            OutlineSupport.putProvider(MemberCenterActivity.class, "key", memberCenterFactory, "provider", mapBuilder.a, MemberCenterActivity.class, memberCenterFactory);
            // This last call also takes mapBuilder itself and yields the map provider. It must
            // stay after every other entry, and fragmentFactoryProvider must already exist, which
            // is why it is created first.
            this.injectorMapProvider = OutlineSupport.putProviderAndBuild(AppUploadFragment.class, "key", fragmentFactoryProvider, "provider", mapBuilder.a, AppUploadFragment.class, fragmentFactoryProvider, mapBuilder);
            Provider injectorMap = this.injectorMapProvider;
            Provider emptyMap = k.b.f_2.b;
            // Needs injectorMapProvider from the step above, so it cannot move earlier.
            dispatchingInjectorProvider = new k.a.e_2<>(injectorMap, emptyMap);
            // activityProvider feeds both the presenter and the fragment factory. Both steps below
            // depend on it being set first.
            activityProvider = k.b.e_2.a(appUploadActivity);
            // Reads the outer appUtilsProvider and appDataBaseProvider at this point. They must be
            // assigned before the subcomponent is constructed.
            this.presenterImplProvider = new UploadPresenterImpl_Factory(activityProvider, appUtilsProvider, appDataBaseProvider);
            presenterProvider = k.b.c.b(this.presenterImplProvider);
            // Takes presenterProvider, so the fragment built here and the one injected through
            // AppUploadFragmentSubcomponentImpl both get their presenter from that same provider.
            fragmentProvider = new AppUploadFragment_Factory(dispatchingInjectorProvider, activityProvider, presenterProvider);
        }

        /**
         * Builds a new table on every call. Its keys must stay in step with the constructor's map:
         * the same 24 activities plus AppUploadFragment. Guava's ImmutableMap rejects a null value
         * or a repeated key, so an unassigned factory field or a duplicated class makes build()
         * throw.
         */
        public final DispatchingAndroidInjector<Object> buildInjector() {
            ImmutableMap injectorFactories = ImmutableMap.builder()
                    .put(SplashActivity.class, splashFactory)
                    .put(TryPlayActivity.class, tryPlayFactory)
                    .put(FenvaLinActivity.class, fenvaLinFactory)
                    .put(BulletinActivity.class, bulletinFactory)
                    .put(PayActivity.class, payFactory)
                    .put(MainActivity.class, mainFactory)
                    .put(LoginActivity.class, loginFactory)
                    .put(LoginMessageActivity.class, loginMessageFactory)
                    .put(ContactCustomerServiceActivity.class, contactServiceFactory)
                    .put(AboutActivity.class, aboutFactory)
                    .put(ChargePayActivity.class, chargePayFactory)
                    .put(ComplaintsSuggestionsActivity.class, complaintsFactory)
                    .put(OnlineServiceActivity.class, onlineServiceFactory)
                    .put(AllPayResultActivity.class, allPayResultFactory)
                    .put(AccountActivity.class, accountFactory)
                    .put(ExchangeCodeActivity.class, exchangeCodeFactory)
                    .put(AppUploadActivity.class, appUploadFactory)
                    .put(PasswordLoginActivity.class, passwordLoginFactory)
                    .put(RegisterActivity.class, registerFactory)
                    .put(ForgetActivity.class, forgetFactory)
                    .put(DeviceAdminActivity.class, deviceAdminFactory)
                    .put(DeviceDetailActivity.class, deviceDetailFactory)
                    .put(DeviceListActivity.class, deviceListFactory)
                    .put(MemberCenterActivity.class, memberCenterFactory)
                    .put(AppUploadFragment.class, fragmentFactoryProvider)
                    .build();
            // Only class keys are registered. The string-keyed table stays empty.
            ImmutableMap stringKeyFactories = ImmutableMap.of();
            return new DispatchingAndroidInjector<>(injectorFactories, stringKeyFactories);
        }

        @Override
        public void inject(Object instance) {
            AppUploadActivity appUploadActivity = (AppUploadActivity) instance;
            appUploadActivity.androidInjector = buildInjector();
            appUploadActivity.lazyFragment = k.b.c.a(fragmentProvider);
        }

        public final class AppUploadFragmentSubcomponentImpl implements AppUploadFragmentSubcomponent {
            /**
             * The fragment argument is not kept. Injection relies only on the enclosing
             * AppUploadSubcomponent.
             */
            public AppUploadFragmentSubcomponentImpl(AppUploadFragment appUploadFragment) {
            }

            @Override
            public void inject(Object instance) {
                AppUploadFragment appUploadFragment = (AppUploadFragment) instance;
                // The fragment gets its own new injector, built from the same factories as the
                // activity's, including the fragment factory itself.
                appUploadFragment.androidInjector = AppUploadSubcomponent.this.buildInjector();
                AppUploadFragment_MembersInjector.injectActivity(appUploadFragment, AppUploadSubcomponent.this.activity);
                // presenterProvider.get() runs once per fragment injection. Whether repeated
                // injections share a presenter depends on what presenterProvider returns.
                AppUploadFragment_MembersInjector.injectPresenter(appUploadFragment, AppUploadSubcomponent.this.presenterProvider.get());
            }
        }

        /**
         * Creates a fragment subcomponent for each AppUploadFragment instance. The access argument
         * is not used.
         */
        public final class AppUploadFragmentFactory implements AppUploadFragmentSubcomponent.Factory {
            public AppUploadFragmentFactory(ComponentAccess access) {
            }

            @Override
            public k.a.c a(Object instance) {
                AppUploadFragment appUploadFragment = (AppUploadFragment) instance;
                if (appUploadFragment == null) {
                    throw new NullPointerException();
                }
                return new AppUploadFragmentSubcomponentImpl(appUploadFragment);
            }
        }
    }

    /**
     * Builds a new AppUploadSubcomponent for each activity. Null is rejected the same way as in
     * the other factories, and the subcomponent receives null for its unused access argument.
     */
    public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
        public AppUploadInjectorFactory(ComponentAccess access) {
        }

        @Override
        public k.a.c a(Object instance) {
            AppUploadActivity appUploadActivity = (AppUploadActivity) instance;
            if (appUploadActivity == null) {
                throw new NullPointerException();
            }
            return new AppUploadSubcomponent(appUploadActivity, null);
        }
    }
}
