package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.prefs.AppUtils;
import app.support.Outlines;
import app.ui.about.mvp.AboutFragmentInjectorFactory;
import app.ui.about.mvp.AboutFragmentSubcomponent;
import app.ui.about.mvp.AboutPresenterFactory;
import app.ui.about.mvp.AboutPresenterImpl;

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
import com.elvevan.telribex.ui.my.about.AboutFragment;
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
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. The provider fields are read when an About subcomponent is built, so they must
 * all be set before any AboutActivity is injected.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Handed straight to each injected AboutFragment, not through appModuleProvider.
     */
    public final PreferenceHelper appModule;
    public Provider<SplashActivitySubcomponent.Factory> splashFactory;
    public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactory;
    public Provider<FenvaLinActivitySubcomponent.Factory> fenvaLinFactory;
    public Provider<BulletinActivitySubcomponent.Factory> bulletinFactory;
    public Provider<PayActivitySubcomponent.Factory> payFactory;
    public Provider<MainActivitySubcomponent.Factory> mainFactory;
    public Provider<LoginActivitySubcomponent.Factory> loginFactory;
    public Provider<LoginMessageSubcomponent.Factory> loginMessageFactory;
    public Provider<ContactCustomerServiceSubcomponent.Factory> contactServiceFactory;
    public Provider<AboutActivitySubcomponent.Factory> aboutFactory;
    public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactory;
    public Provider<ComplaintsSuggestionsSubcomponent.Factory> complaintsFactory;
    public Provider<OnlineServiceSubcomponent.Factory> onlineServiceFactory;
    public Provider<AllPayResultSubcomponent.Factory> allPayResultFactory;
    public Provider<AccountActivitySubcomponent.Factory> accountFactory;
    public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactory;
    public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactory;
    public Provider<PasswordLoginActivitySubcomponent.Factory> passwordLoginFactory;
    public Provider<RegisterActivitySubcomponent.Factory> registerFactory;
    public Provider<ForgetActivitySubcomponent.Factory> forgetFactory;
    public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactory;
    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactory;
    public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactory;
    public Provider<MemberCenterSubcomponent.Factory> memberCenterFactory;
    public Provider<Application> applicationProvider;
    public Provider<AppDataBase> appDataBase;
    public Provider<PreferenceHelper> appModuleProvider;

    public final class ComplaintsSubcomponentBuilder implements ComplaintsSuggestionsSubcomponent.Factory {
        /**
         * The argument is ignored and the builder keeps no state, so one instance can serve every
         * create call.
         */
        public ComplaintsSubcomponentBuilder(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {
            super();
        }

        @Override
        public AndroidInjector create(Object instance) {
            // The cast runs before the null check. An instance of another type throws
            // ClassCastException, while null passes the cast and reaches the NullPointerException
            // below.
            ComplaintsSuggestionsActivity activity = (ComplaintsSuggestionsActivity) instance;
            if (activity != null) {
                return new ComplaintsSuggestionsSubcomponentImpl(((ComplaintsSuggestionsActivity) activity), null);
            }

            throw new NullPointerException();
        }
    }

    /**
     * Same contract as ComplaintsSubcomponentBuilder: the constructor argument is ignored, a wrong
     * type fails the cast, and null throws NullPointerException.
     */
    public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
        public AllPayResultInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            AllPayResultActivity activity = (AllPayResultActivity) instance;
            if (activity != null) {
                return new AllPayResultSubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
        public AccountInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            AccountActivity activity = (AccountActivity) instance;
            if (activity != null) {
                return new AccountActivitySubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
        public ExchangeCodeInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            ExchangeCodeActivity activity = (ExchangeCodeActivity) instance;
            if (activity != null) {
                return new ExchangeCodeSubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
        public AppUploadInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            AppUploadActivity activity = (AppUploadActivity) instance;
            if (activity != null) {
                return new AppUploadSubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
        public ForgetInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            ForgetActivity activity = (ForgetActivity) instance;
            if (activity != null) {
                return new ForgetSubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
        public DeviceListInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            DeviceListActivity activity = (DeviceListActivity) instance;
            if (activity != null) {
                return new DeviceListSubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
        public DeviceDetailInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            DeviceDetailActivity activity = (DeviceDetailActivity) instance;
            if (activity != null) {
                return new DeviceDetailSubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
        public DeviceAdminInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            DeviceAdminActivity activity = (DeviceAdminActivity) instance;
            if (activity != null) {
                return new DeviceAdminActivitySubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class AboutActivitySubcomponentBuilder implements AboutActivitySubcomponent.Factory {

        public AboutActivitySubcomponentBuilder(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {
            super();
        }

        @Override
        public AndroidInjector create(Object instance) {
            AboutActivity activity = (AboutActivity) instance;
            if (activity != null) {
                // The second argument is null because AboutActivitySubcomponentImpl never reads
                // it.
                return new AboutActivitySubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    /**
     * One instance per injected AboutActivity. It owns the activity-scoped providers and the
     * injector its AboutFragment uses.
     */
    public final class AboutActivitySubcomponentImpl implements AboutActivitySubcomponent {

        public Provider<AboutPresenterImpl> aboutPresenterProvider;
        public Provider<AboutFragment> aboutFragmentProvider;
        public Provider<AboutFragmentSubcomponent.Factory> aboutFragmentBuilderProvider;
        public Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

        public Provider<AboutActivity> aboutActivityProvider;

        public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactories;
        public final AboutActivity aboutActivity;

        /**
         * The order of steps matters: each provider built here is captured by the ones built after
         * it.
         */
        public AboutActivitySubcomponentImpl(AboutActivity aboutActivity, SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {
            this.aboutActivity = aboutActivity;
            // This must be assigned first, because the AboutFragment map entry and the dispatching
            // injector below both capture it.
            aboutFragmentBuilderProvider = new OrderSubcomponentProvider(this);
            // every injector factory is registered in the builder's map through the shared helper
            MapProviderFactory.Builder factoriesBuilder = MapProviderFactory.builder(25);
            // The map capacity of 25 is the 24 activity factories plus the AboutFragment factory.
            // Adding a key means raising it.
            Outlines.putProvider(SplashActivity.class, "key", DaggerAppComponent.this.splashFactory, "provider", factoriesBuilder.map, SplashActivity.class, DaggerAppComponent.this.splashFactory);
            Outlines.putProvider(TryPlayActivity.class, "key", DaggerAppComponent.this.tryPlayFactory, "provider", factoriesBuilder.map, TryPlayActivity.class, DaggerAppComponent.this.tryPlayFactory);
            Outlines.putProvider(FenvaLinActivity.class, "key", DaggerAppComponent.this.fenvaLinFactory, "provider", factoriesBuilder.map, FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinFactory);
            Outlines.putProvider(BulletinActivity.class, "key", DaggerAppComponent.this.bulletinFactory, "provider", factoriesBuilder.map, BulletinActivity.class, DaggerAppComponent.this.bulletinFactory);
            Outlines.putProvider(PayActivity.class, "key", DaggerAppComponent.this.payFactory, "provider", factoriesBuilder.map, PayActivity.class, DaggerAppComponent.this.payFactory);
            Outlines.putProvider(MainActivity.class, "key", DaggerAppComponent.this.mainFactory, "provider", factoriesBuilder.map, MainActivity.class, DaggerAppComponent.this.mainFactory);
            Outlines.putProvider(LoginActivity.class, "key", DaggerAppComponent.this.loginFactory, "provider", factoriesBuilder.map, LoginActivity.class, DaggerAppComponent.this.loginFactory);
            Outlines.putProvider(LoginMessageActivity.class, "key", DaggerAppComponent.this.loginMessageFactory, "provider", factoriesBuilder.map, LoginMessageActivity.class, DaggerAppComponent.this.loginMessageFactory);
            Outlines.putProvider(ContactCustomerServiceActivity.class, "key", DaggerAppComponent.this.contactServiceFactory, "provider", factoriesBuilder.map, ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactServiceFactory);
            Outlines.putProvider(AboutActivity.class, "key", DaggerAppComponent.this.aboutFactory, "provider", factoriesBuilder.map, AboutActivity.class, DaggerAppComponent.this.aboutFactory);
            Outlines.putProvider(ChargePayActivity.class, "key", DaggerAppComponent.this.chargePayFactory, "provider", factoriesBuilder.map, ChargePayActivity.class, DaggerAppComponent.this.chargePayFactory);
            Outlines.putProvider(ComplaintsSuggestionsActivity.class, "key", DaggerAppComponent.this.complaintsFactory, "provider", factoriesBuilder.map, ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsFactory);
            Outlines.putProvider(OnlineServiceActivity.class, "key", DaggerAppComponent.this.onlineServiceFactory, "provider", factoriesBuilder.map, OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceFactory);
            Outlines.putProvider(AllPayResultActivity.class, "key", DaggerAppComponent.this.allPayResultFactory, "provider", factoriesBuilder.map, AllPayResultActivity.class, DaggerAppComponent.this.allPayResultFactory);
            Outlines.putProvider(AccountActivity.class, "key", DaggerAppComponent.this.accountFactory, "provider", factoriesBuilder.map, AccountActivity.class, DaggerAppComponent.this.accountFactory);
            Outlines.putProvider(ExchangeCodeActivity.class, "key", DaggerAppComponent.this.exchangeCodeFactory, "provider", factoriesBuilder.map, ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeFactory);
            Outlines.putProvider(AppUploadActivity.class, "key", DaggerAppComponent.this.appUploadFactory, "provider", factoriesBuilder.map, AppUploadActivity.class, DaggerAppComponent.this.appUploadFactory);
            Outlines.putProvider(PasswordLoginActivity.class, "key", DaggerAppComponent.this.passwordLoginFactory, "provider", factoriesBuilder.map, PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginFactory);
            Outlines.putProvider(RegisterActivity.class, "key", DaggerAppComponent.this.registerFactory, "provider", factoriesBuilder.map, RegisterActivity.class, DaggerAppComponent.this.registerFactory);
            Outlines.putProvider(ForgetActivity.class, "key", DaggerAppComponent.this.forgetFactory, "provider", factoriesBuilder.map, ForgetActivity.class, DaggerAppComponent.this.forgetFactory);
            Outlines.putProvider(DeviceAdminActivity.class, "key", DaggerAppComponent.this.deviceAdminFactory, "provider", factoriesBuilder.map, DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminFactory);
            Outlines.putProvider(DeviceDetailActivity.class, "key", DaggerAppComponent.this.deviceDetailFactory, "provider", factoriesBuilder.map, DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailFactory);
            Outlines.putProvider(DeviceListActivity.class, "key", DaggerAppComponent.this.deviceListFactory, "provider", factoriesBuilder.map, DeviceListActivity.class, DaggerAppComponent.this.deviceListFactory);
            Outlines.putProvider(MemberCenterActivity.class, "key", DaggerAppComponent.this.memberCenterFactory, "provider", factoriesBuilder.map, MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactory);
            // AboutFragment goes last, and the result becomes injectorFactories, which the
            // dispatching injector reads next, so this step must come before it.
            this.injectorFactories = Outlines.putProviderAndBuild(AboutFragment.class, "key", aboutFragmentBuilderProvider, "provider", factoriesBuilder.map, AboutFragment.class, aboutFragmentBuilderProvider, factoriesBuilder);
            // injectorFactories must already be assigned here, or the injector factory captures
            // null.
            dispatchingInjector = new DispatchingAndroidInjector_Factory<>((Provider) this.injectorFactories, (Provider) k.b.f_2.b);
            // The activity is wrapped as a constant provider. The presenter and fragment providers
            // below capture it, so it must exist first.
            this.aboutActivityProvider = InstanceFactory.create(aboutActivity);
            this.aboutPresenterProvider = new AboutPresenterFactory(this.aboutActivityProvider, DaggerAppComponent.this.appDataBase);
            // The fragment provider receives the dispatching injector, the presenter provider, the
            // activity and the preference helper provider, so all four must be built before this
            // line.
            aboutFragmentProvider = new AboutFragmentInjectorFactory(dispatchingInjector, aboutPresenterProvider, aboutActivityProvider, DaggerAppComponent.this.appModuleProvider);
        }


        /**
         * A non-AboutActivity instance throws ClassCastException at the cast.
         */
        @Override
        public void inject(Object instance) {
            AboutActivity activity = (AboutActivity) instance;
            // A fresh injector is built on every call rather than taken from dispatchingInjector.
            activity.androidInjector = this.createInjector();
            // DoubleCheck.lazy creates the fragment on the first get() and returns that same
            // fragment afterwards. Injecting the activity again replaces the Lazy, so a new
            // fragment follows.
            activity.fragmentProvider = DoubleCheck.lazy(this.aboutFragmentProvider);
        }

        /**
         * This builds a new map and a new injector on every call, for the activity and again for
         * each injected fragment. Its 25 keys must stay in step with the map built in the
         * constructor, so both injectors resolve the same classes. ImmutableMap.Builder.build
         * throws IllegalArgumentException on a duplicate key, so a class listed twice fails at
         * injection time, not at startup.
         */
        public final DispatchingAndroidInjector<Object> createInjector() {
            //第一步 获取所有的Injector 建立对应关系
            ImmutableMap.Builder immutableMapBuilder = ImmutableMap.builder();
            immutableMapBuilder.put(SplashActivity.class, DaggerAppComponent.this.splashFactory);
            immutableMapBuilder.put(TryPlayActivity.class, DaggerAppComponent.this.tryPlayFactory);
            immutableMapBuilder.put(FenvaLinActivity.class,DaggerAppComponent.this.fenvaLinFactory);
            immutableMapBuilder.put(BulletinActivity.class,DaggerAppComponent.this.bulletinFactory);
            immutableMapBuilder.put(PayActivity.class,DaggerAppComponent.this.payFactory);
            immutableMapBuilder.put(MainActivity.class,DaggerAppComponent.this.mainFactory);
            immutableMapBuilder.put(LoginActivity.class,DaggerAppComponent.this.loginFactory);
            immutableMapBuilder.put(LoginMessageActivity.class,DaggerAppComponent.this.loginMessageFactory);
            immutableMapBuilder.put(ContactCustomerServiceActivity.class,DaggerAppComponent.this.contactServiceFactory);
            immutableMapBuilder.put(AboutActivity.class,DaggerAppComponent.this.aboutFactory);
            immutableMapBuilder.put(ChargePayActivity.class,DaggerAppComponent.this.chargePayFactory);
            immutableMapBuilder.put(ComplaintsSuggestionsActivity.class,DaggerAppComponent.this.complaintsFactory);
            immutableMapBuilder.put(OnlineServiceActivity.class,DaggerAppComponent.this.onlineServiceFactory);
            immutableMapBuilder.put(AllPayResultActivity.class, DaggerAppComponent.this.allPayResultFactory);
            immutableMapBuilder.put(AccountActivity.class, DaggerAppComponent.this.accountFactory);
            immutableMapBuilder.put(ExchangeCodeActivity.class,DaggerAppComponent.this.exchangeCodeFactory);
            immutableMapBuilder.put(AppUploadActivity.class,DaggerAppComponent.this.appUploadFactory);
            immutableMapBuilder.put(PasswordLoginActivity.class,DaggerAppComponent.this.passwordLoginFactory);
            immutableMapBuilder.put(RegisterActivity.class, DaggerAppComponent.this.registerFactory);
            immutableMapBuilder.put(ForgetActivity.class,DaggerAppComponent.this.forgetFactory);
            immutableMapBuilder.put(DeviceAdminActivity.class,DaggerAppComponent.this.deviceAdminFactory);
            immutableMapBuilder.put(DeviceDetailActivity.class,DaggerAppComponent.this.deviceDetailFactory);
            immutableMapBuilder.put(DeviceListActivity.class,DaggerAppComponent.this.deviceListFactory);
            immutableMapBuilder.put(MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactory);
            // This is the only fragment key. DispatchingAndroidInjector throws
            // IllegalArgumentException when asked to inject a class that has no factory here, so
            // any other fragment class fails.
            immutableMapBuilder.put(AboutFragment.class,(aboutFragmentBuilderProvider));

            //第二步 构建DispatchingAndroidInjector实例
            return new DispatchingAndroidInjector<Object>(immutableMapBuilder.build(), ImmutableMap.of());
        }

        /**
         * Injects one AboutFragment. The fragment passed to the constructor is not kept.
         */
        public final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {

            public AboutFragmentSubcomponentImpl(AboutFragment fragment) {
                super();
            }

            @Override
            public void inject(Object instance) {
                ((AboutFragment) instance).androidInjector = AboutActivitySubcomponentImpl.this.createInjector();
                // Each injection creates a new presenter bound to the enclosing activity, separate
                // from aboutPresenterProvider. The database is resolved through appDataBase.get()
                // at this moment.
                AppUtils.bindView((AboutFragment) instance, new AboutPresenterImpl(aboutActivity, DaggerAppComponent.this.appDataBase.get()));
                AppUtils.bindPresenter((AboutFragment) instance, aboutActivity);
                // The helper instance is passed directly, so every fragment shares the component's
                // single appModule.
                AppUtils.bindDependency((AboutFragment) instance, DaggerAppComponent.this.appModule);
            }
        }

        /**
         * Same contract as the activity builders: the argument is ignored, a wrong type fails the
         * cast, and null throws NullPointerException.
         */
        public final class AboutFragmentSubcomponentBuilder implements AboutFragmentSubcomponent.Factory {

            public AboutFragmentSubcomponentBuilder(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {
                super();
            }

            @Override
            public AndroidInjector create(Object instance) {
                AboutFragment fragment = (AboutFragment) instance;
                if (fragment != null) {
                    return new AboutFragmentSubcomponentImpl(fragment);
                }

                throw new NullPointerException();
            }
        }
    }
}
