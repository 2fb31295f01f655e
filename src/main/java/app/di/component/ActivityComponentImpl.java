package app.di.component;

import android.app.Application;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;
import com.elvevan.telribex.ui.forget.ForgetActivity;
import com.elvevan.telribex.ui.forget.ForgetFragment;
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

import app.di.base.PreferenceHelper;
import app.di.forget.ForgetFragmentSubcomponent;
import app.di.forget.ForgetFragment_Factory;
import app.di.forget.ForgetMvpPresenter;
import app.di.forget.ForgetPresenter;
import app.di.forget.ForgetPresenter_Factory;
import app.prefs.AppUtils;
import common.util.ProviderMaps;
import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

// Application-wide injector: holds the activity injector factory providers and builds
// the per-activity subcomponents.
public final class ActivityComponentImpl implements AppComponent {
    /**
     * This is the only final field. Every provider below is assigned after construction, so each
     * must be set before any subcomponent that reads it is built.
     */
    public final PreferenceHelper appModule;
    /**
     * One injector factory provider per activity, keyed by that activity's class in both injector
     * maps of ForgetSubcomponentImpl.
     */
    public Provider<SplashActivitySubcomponent.Factory> splashFactory;
    public Provider<FenvaLinSubcomponent.Factory> fenvaLinFactory;
    public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactory;
    public Provider<BulletinActivitySubcomponent.Factory> bulletinFactory;
    public Provider<PayActivitySubcomponent.Factory> payFactory;
    public Provider<MainActivitySubcomponent.Factory> mainFactory;
    public Provider<LoginActivitySubcomponent.Factory> loginFactory;
    public Provider<RegisterActivitySubcomponent.Factory> registerFactory;
    public Provider<PasswordLoginSubcomponent.Factory> passwordLoginFactory;
    public Provider<ForgetActivitySubcomponent.Factory> forgetFactory;
    public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactory;
    public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactory;
    public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactory;
    public Provider<OnlineServiceSubcomponent.Factory> onlineServiceFactory;
    public Provider<AccountActivitySubcomponent.Factory> accountFactory;
    public Provider<AboutActivitySubcomponent.Factory> aboutFactory;
    public Provider<LoginMessageSubcomponent.Factory> loginMessageFactory;
    public Provider<ContactCustomerServiceSubcomponent.Factory> contactServiceFactory;
    public Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactory;
    public Provider<AllPayResultSubcomponent.Factory> allPayResultFactory;
    public Provider<MemberCenterSubcomponent.Factory> memberCenterFactory;
    public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactory;
    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactory;
    public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactory;
    /**
     * These providers feed the presenter factories. appModuleProvider and appDataBase are read
     * when a ForgetSubcomponentImpl is built.
     */
    public Provider<Application> application;
    public Provider<AppDataBase> appDataBase;
    public Provider<PreferenceHelper> appModuleProvider;

    /**
     * Builds the DeviceListActivity subcomponent. The marker argument is ignored, and the
     * subcomponent is created with a null marker.
     */
    public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
        public DeviceListInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            DeviceListActivity activity = (DeviceListActivity) instance;
            // A null instance passes the cast and is rejected here. A non-null object of another
            // class fails the cast first with ClassCastException. The other activity factories
            // below check their input the same way.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceListSubcomponentImpl(activity, null);
        }
    }

    /**
     * Builds the DeviceDetailActivity subcomponent. It checks its input the same way as
     * DeviceListInjectorFactory.
     */
    public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
        public DeviceDetailInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            DeviceDetailActivity activity = (DeviceDetailActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceDetailSubcomponentImpl(activity, null);
        }
    }

    /**
     * Builds the DeviceAdminActivity subcomponent. It checks its input the same way as
     * DeviceListInjectorFactory.
     */
    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
        public DeviceAdminInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            DeviceAdminActivity activity = (DeviceAdminActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceAdminActivitySubcomponentImpl(activity, null);
        }
    }

    /**
     * Builds the ComplaintsSuggestionsActivity subcomponent, despite the Builder name.
     */
    public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
        public ComplaintsSubcomponentBuilder(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            ComplaintsSuggestionsActivity activity = (ComplaintsSuggestionsActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ComplaintsSuggestionsSubcomponent(activity, null);
        }
    }

    /**
     * Builds the AllPayResultActivity subcomponent.
     */
    public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
        public AllPayResultInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            AllPayResultActivity activity = (AllPayResultActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AllPayResultSubcomponentImpl(activity, null);
        }
    }

    /**
     * Builds the AccountActivity subcomponent.
     */
    public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
        public AccountInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            AccountActivity activity = (AccountActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AccountActivitySubcomponentImpl(activity, null);
        }
    }

    /**
     * Builds the AppUploadActivity subcomponent.
     */
    public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
        public AppUploadInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            AppUploadActivity activity = (AppUploadActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AppUploadSubcomponent(activity, null);
        }
    }

    /**
     * Builds the ExchangeCodeActivity subcomponent.
     */
    public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
        public ExchangeCodeInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            ExchangeCodeActivity activity = (ExchangeCodeActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ExchangeCodeSubcomponent(activity, null);
        }
    }

    /**
     * Builds the ForgetActivity subcomponent. Each call returns a new ForgetSubcomponentImpl with
     * its own map and providers.
     */
    public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
        public ForgetInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            ForgetActivity activity = (ForgetActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ForgetSubcomponentImpl(activity, null);
        }
    }

    /**
     * Subcomponent for a single ForgetActivity. It holds that activity and wires the presenter and
     * the fragment injector around it.
     */
    public final class ForgetSubcomponentImpl implements ForgetActivitySubcomponent {
        public Provider<ForgetPresenter> forgetPresenterProvider;
        public Provider<ForgetMvpPresenter> forgetRepositoryProvider;
        public Provider<ForgetFragment> forgetFragmentProvider;
        public Provider<Map<Class<?>, Provider<k.a.c.a<?>>>> injectorMap;
        public final ForgetActivity forgetActivity;
        public Provider<ForgetFragmentSubcomponent.Factory> forgetFragmentInjectorFactory;
        public Provider<ForgetActivity> forgetActivityFactory;
        public Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

        public ForgetSubcomponentImpl(ForgetActivity forgetActivity, ComponentAccessMarker marker) {
            this.forgetActivity = forgetActivity;
            // This provider must be assigned before the map is filled, because it is put into the
            // map with ForgetFragment as the key; if it were still null, the null check on each
            // put would fail. Each get() returns a new factory.
            forgetFragmentInjectorFactory = new Provider<ForgetFragmentSubcomponent.Factory>() {
                @Override
                public ForgetFragmentSubcomponent.Factory get() {
                    return new ForgetFragmentInjectorFactory(null);
                }
            };
            // Each call checks key and provider for null and puts the entry into the builder's map.
            k.b.g_2.b mapBuilder = k.b.g_2.a(25);
            // Every outer factory provider read here must already be set when this constructor
            // runs, because a null provider fails the null check and the subcomponent is never
            // built.
            ProviderMaps.put(SplashActivity.class, "key", ActivityComponentImpl.this.splashFactory, "provider", mapBuilder.a, SplashActivity.class, ActivityComponentImpl.this.splashFactory);
            ProviderMaps.put(TryPlayActivity.class, "key", ActivityComponentImpl.this.tryPlayFactory, "provider", mapBuilder.a, TryPlayActivity.class, ActivityComponentImpl.this.tryPlayFactory);
            ProviderMaps.put(FenvaLinActivity.class, "key", ActivityComponentImpl.this.fenvaLinFactory, "provider", mapBuilder.a, FenvaLinActivity.class, ActivityComponentImpl.this.fenvaLinFactory);
            ProviderMaps.put(BulletinActivity.class, "key", ActivityComponentImpl.this.bulletinFactory, "provider", mapBuilder.a, BulletinActivity.class, ActivityComponentImpl.this.bulletinFactory);
            ProviderMaps.put(PayActivity.class, "key", ActivityComponentImpl.this.payFactory, "provider", mapBuilder.a, PayActivity.class, ActivityComponentImpl.this.payFactory);
            ProviderMaps.put(MainActivity.class, "key", ActivityComponentImpl.this.mainFactory, "provider", mapBuilder.a, MainActivity.class, ActivityComponentImpl.this.mainFactory);
            ProviderMaps.put(LoginActivity.class, "key", ActivityComponentImpl.this.loginFactory, "provider", mapBuilder.a, LoginActivity.class, ActivityComponentImpl.this.loginFactory);
            ProviderMaps.put(LoginMessageActivity.class, "key", ActivityComponentImpl.this.loginMessageFactory, "provider", mapBuilder.a, LoginMessageActivity.class, ActivityComponentImpl.this.loginMessageFactory);
            ProviderMaps.put(ContactCustomerServiceActivity.class, "key", ActivityComponentImpl.this.contactServiceFactory, "provider", mapBuilder.a, ContactCustomerServiceActivity.class, ActivityComponentImpl.this.contactServiceFactory);
            ProviderMaps.put(AboutActivity.class, "key", ActivityComponentImpl.this.aboutFactory, "provider", mapBuilder.a, AboutActivity.class, ActivityComponentImpl.this.aboutFactory);
            ProviderMaps.put(ChargePayActivity.class, "key", ActivityComponentImpl.this.chargePayFactory, "provider", mapBuilder.a, ChargePayActivity.class, ActivityComponentImpl.this.chargePayFactory);
            ProviderMaps.put(ComplaintsSuggestionsActivity.class, "key", ActivityComponentImpl.this.complaintsFactory, "provider", mapBuilder.a, ComplaintsSuggestionsActivity.class, ActivityComponentImpl.this.complaintsFactory);
            ProviderMaps.put(OnlineServiceActivity.class, "key", ActivityComponentImpl.this.onlineServiceFactory, "provider", mapBuilder.a, OnlineServiceActivity.class, ActivityComponentImpl.this.onlineServiceFactory);
            ProviderMaps.put(AllPayResultActivity.class, "key", ActivityComponentImpl.this.allPayResultFactory, "provider", mapBuilder.a, AllPayResultActivity.class, ActivityComponentImpl.this.allPayResultFactory);
            ProviderMaps.put(AccountActivity.class, "key", ActivityComponentImpl.this.accountFactory, "provider", mapBuilder.a, AccountActivity.class, ActivityComponentImpl.this.accountFactory);
            ProviderMaps.put(ExchangeCodeActivity.class, "key", ActivityComponentImpl.this.exchangeCodeFactory, "provider", mapBuilder.a, ExchangeCodeActivity.class, ActivityComponentImpl.this.exchangeCodeFactory);
            ProviderMaps.put(AppUploadActivity.class, "key", ActivityComponentImpl.this.appUploadFactory, "provider", mapBuilder.a, AppUploadActivity.class, ActivityComponentImpl.this.appUploadFactory);
            ProviderMaps.put(PasswordLoginActivity.class, "key", ActivityComponentImpl.this.passwordLoginFactory, "provider", mapBuilder.a, PasswordLoginActivity.class, ActivityComponentImpl.this.passwordLoginFactory);
            ProviderMaps.put(RegisterActivity.class, "key", ActivityComponentImpl.this.registerFactory, "provider", mapBuilder.a, RegisterActivity.class, ActivityComponentImpl.this.registerFactory);
            ProviderMaps.put(ForgetActivity.class, "key", ActivityComponentImpl.this.forgetFactory, "provider", mapBuilder.a, ForgetActivity.class, ActivityComponentImpl.this.forgetFactory);
            ProviderMaps.put(DeviceAdminActivity.class, "key", ActivityComponentImpl.this.deviceAdminFactory, "provider", mapBuilder.a, DeviceAdminActivity.class, ActivityComponentImpl.this.deviceAdminFactory);
            ProviderMaps.put(DeviceDetailActivity.class, "key", ActivityComponentImpl.this.deviceDetailFactory, "provider", mapBuilder.a, DeviceDetailActivity.class, ActivityComponentImpl.this.deviceDetailFactory);
            ProviderMaps.put(DeviceListActivity.class, "key", ActivityComponentImpl.this.deviceListFactory, "provider", mapBuilder.a, DeviceListActivity.class, ActivityComponentImpl.this.deviceListFactory);
            ProviderMaps.put(MemberCenterActivity.class, "key", ActivityComponentImpl.this.memberCenterFactory, "provider", mapBuilder.a, MemberCenterActivity.class, ActivityComponentImpl.this.memberCenterFactory);
            injectorMap = ProviderMaps.putAndBuild(ForgetFragment.class, "key", forgetFragmentInjectorFactory, "provider", mapBuilder.a, ForgetFragment.class, forgetFragmentInjectorFactory, mapBuilder);
            Provider classKeyMap = injectorMap;
            Provider emptyMapProvider = k.b.f_2.b;
            // dispatchingInjector is assigned before forgetFragmentProvider is built, because that
            // factory takes it as its first argument.
            dispatchingInjector = new k.a.e_2<>(classKeyMap, emptyMapProvider);
            // forgetActivityFactory must exist before the presenter factory and the fragment
            // factory, because both take it as an argument.
            forgetActivityFactory = k.b.e_2.a(forgetActivity);
            // The presenter also depends on the outer appModuleProvider and appDataBase, so those
            // fields must be set before any ForgetActivity is injected.
            forgetPresenterProvider = new ForgetPresenter_Factory(forgetActivityFactory, ActivityComponentImpl.this.appModuleProvider, ActivityComponentImpl.this.appDataBase);
            // The fragment factory and the fragment subcomponent's inject both read this provider,
            // not forgetPresenterProvider directly.
            forgetRepositoryProvider = k.b.c.b(forgetPresenterProvider);
            forgetFragmentProvider = new ForgetFragment_Factory(dispatchingInjector, forgetActivityFactory, forgetRepositoryProvider);
        }

        @Override
        public void inject(Object instance) {
            // Only a ForgetActivity can be passed in. Any other type throws ClassCastException.
            ForgetActivity activity = (ForgetActivity) instance;
            // The activity gets a new injector from dispatchingInjector() on each inject call, not
            // the injector held in the dispatchingInjector field.
            activity.androidInjector = dispatchingInjector();
            // forgetFragmentProvider is always assigned by the time inject can be called, because
            // the constructor sets it.
            activity.fragmentProvider = k.b.c.a(forgetFragmentProvider);
        }

        /**
         * Builds a new map and injector on every call, with the same 25 keys as the constructor
         * map. Guava's builder throws NullPointerException on a null value and
         * IllegalArgumentException on a duplicate key at build(), so each listed provider must be
         * non-null and each class must appear once.
         */
        public final DispatchingAndroidInjector<Object> dispatchingInjector() {
            ImmutableMap map = ImmutableMap.builder()
                    .put(SplashActivity.class, ActivityComponentImpl.this.splashFactory)
                    .put(TryPlayActivity.class, ActivityComponentImpl.this.tryPlayFactory)
                    .put(FenvaLinActivity.class, ActivityComponentImpl.this.fenvaLinFactory)
                    .put(BulletinActivity.class, ActivityComponentImpl.this.bulletinFactory)
                    .put(PayActivity.class, ActivityComponentImpl.this.payFactory)
                    .put(MainActivity.class, ActivityComponentImpl.this.mainFactory)
                    .put(LoginActivity.class, ActivityComponentImpl.this.loginFactory)
                    .put(LoginMessageActivity.class, ActivityComponentImpl.this.loginMessageFactory)
                    .put(ContactCustomerServiceActivity.class, ActivityComponentImpl.this.contactServiceFactory)
                    .put(AboutActivity.class, ActivityComponentImpl.this.aboutFactory)
                    .put(ChargePayActivity.class, ActivityComponentImpl.this.chargePayFactory)
                    .put(ComplaintsSuggestionsActivity.class, ActivityComponentImpl.this.complaintsFactory)
                    .put(OnlineServiceActivity.class, ActivityComponentImpl.this.onlineServiceFactory)
                    .put(AllPayResultActivity.class, ActivityComponentImpl.this.allPayResultFactory)
                    .put(AccountActivity.class, ActivityComponentImpl.this.accountFactory)
                    .put(ExchangeCodeActivity.class, ActivityComponentImpl.this.exchangeCodeFactory)
                    .put(AppUploadActivity.class, ActivityComponentImpl.this.appUploadFactory)
                    .put(PasswordLoginActivity.class, ActivityComponentImpl.this.passwordLoginFactory)
                    .put(RegisterActivity.class, ActivityComponentImpl.this.registerFactory)
                    .put(ForgetActivity.class, ActivityComponentImpl.this.forgetFactory)
                    .put(DeviceAdminActivity.class, ActivityComponentImpl.this.deviceAdminFactory)
                    .put(DeviceDetailActivity.class, ActivityComponentImpl.this.deviceDetailFactory)
                    .put(DeviceListActivity.class, ActivityComponentImpl.this.deviceListFactory)
                    .put(MemberCenterActivity.class, ActivityComponentImpl.this.memberCenterFactory)
                    .put(ForgetFragment.class, forgetFragmentInjectorFactory)
                    .build();
            // An empty second map means this injector has no entries keyed by string.
            ImmutableMap emptyMap = ImmutableMap.of();
            return new DispatchingAndroidInjector<>(map, emptyMap);
        }

        /**
         * Declared inside ForgetSubcomponentImpl so the fragment subcomponents it builds share
         * this activity's forgetActivity and forgetRepositoryProvider.
         */
        public final class ForgetFragmentInjectorFactory implements ForgetFragmentSubcomponent.Factory {
            public ForgetFragmentInjectorFactory(ComponentAccessMarker marker) {}

            @Override
            public k.a.c a(Object instance) {
                ForgetFragment fragment = (ForgetFragment) instance;
                // A null fragment passes the cast and is rejected here. A non-null object of
                // another type fails the cast first with ClassCastException.
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new ForgetFragmentSubcomponentImpl(fragment);
            }
        }

        public final class ForgetFragmentSubcomponentImpl implements ForgetFragmentSubcomponent {
            /**
             * The fragment argument is not kept. inject works on the instance passed to it.
             */
            public ForgetFragmentSubcomponentImpl(ForgetFragment forgetFragment) {
            }

            @Override
            public void inject(Object instance) {
                ForgetFragment fragment = (ForgetFragment) instance;
                fragment.androidInjector = dispatchingInjector();
                // The fragment is bound to the activity that owns this subcomponent, not to
                // whatever activity currently hosts it.
                AppUtils.bindView(fragment, forgetActivity);
                // The presenter comes from forgetRepositoryProvider, the same provider the
                // fragment factory was built with.
                AppUtils.bindPresenter(fragment, forgetRepositoryProvider.get());
            }
        }
    }
}
