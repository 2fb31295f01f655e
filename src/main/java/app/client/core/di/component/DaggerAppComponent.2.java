package app.client.core.di.component;

import android.app.Application;

import app.di.component.AppModule;
import j.h.a.g.tryplay.TryPlayComponent;
import app.client.core.di.tryplay.TryPlayFragment_Factory;
import j.h.a.g.tryplay.TryPlayPresenter;
import j.h.a.g.tryplay.TryPlayPresenterImpl;
import app.client.core.di.tryplay.TryPlayPresenterImpl_Factory;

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
import com.elvevan.telribex.ui.tryplay.TryPlayFragment;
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

import app.prefs.AppUtils;

/**
 * The raw Provider casts in the map entries need this suppression; the casts do not check the
 * factory types.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    public final AppModule appModule;

    public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactory;
    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactory;
    public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactory;

    public Provider<ForgetActivitySubcomponent.Factory> forgetFactory;

    public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactory;

    public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactory;

    public Provider<AccountActivitySubcomponent.Factory> accountFactory;

    public Provider<AllPayResultActivitySubcomponent.Factory> allPayResultFactory;

    public Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactory;

    public Provider<SplashActivitySubcomponent.Factory> splashFactory;
    public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactory;
    public Provider<FenvaLinActivitySubcomponent.Factory> fenvaLinFactory;
    public Provider<BulletinActivitySubcomponent.Factory> bulletinFactory;
    public Provider<PayActivitySubcomponent.Factory> payFactory;
    public Provider<MainActivitySubcomponent.Factory> mainFactory;
    public Provider<LoginActivitySubcomponent.Factory> loginFactory;
    public Provider<LoginMessageActivitySubcomponent.Factory> loginMessageFactory;
    public Provider<ContactCustomerServiceActivitySubcomponent.Factory> contactServiceFactory;
    public Provider<AboutActivitySubcomponent.Factory> aboutFactory;
    public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactory;
    public Provider<OnlineServiceActivitySubcomponent.Factory> onlineServiceFactory;
    public Provider<PasswordLoginActivitySubcomponent.Factory> passwordLoginFactory;
    public Provider<RegisterActivitySubcomponent.Factory> registerFactory;
    public Provider<MemberCenterActivitySubcomponent.Factory> memberCenterFactory;

    public Provider<Application> applicationProvider;
    public Provider<AppDataBase> appDataBase;
    public Provider<AppModule> appModuleProvider;

    /**
     * Each injector factory rejects a null activity before building its subcomponent, so a
     * subcomponent never holds a null instance.
     */
    public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<DeviceListActivity> create(DeviceListActivity deviceListActivity) {
            if (deviceListActivity == null){
                throw new NullPointerException();
            }
            return new DeviceListSubcomponentImpl(deviceListActivity);
        }
    }

    public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity deviceDetailActivity) {
            if (deviceDetailActivity == null){
                throw new NullPointerException();
            }
            return new DeviceDetailSubcomponentImpl(deviceDetailActivity);
        }
    }

    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity deviceAdminActivity) {
            if (deviceAdminActivity == null){
                throw new NullPointerException();
            }
            return new DeviceAdminActivitySubcomponentImpl(deviceAdminActivity);
        }
    }

    public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<ForgetActivity> create(ForgetActivity forgetActivity) {
            if (forgetActivity == null){
                throw new NullPointerException();
            }
            return new ForgetSubcomponentImpl(forgetActivity);
        }
    }

    public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<AppUploadActivity> create(AppUploadActivity appUploadActivity) {
            if (appUploadActivity == null){
                throw new NullPointerException();
            }
            return new AppUploadSubcomponent(appUploadActivity);
        }
    }

    public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity exchangeCodeActivity) {
            if (exchangeCodeActivity == null){
                throw new NullPointerException();
            }
            return new ExchangeCodeSubcomponent(exchangeCodeActivity);
        }
    }

    public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<AccountActivity> create(AccountActivity accountActivity) {
            if (accountActivity == null){
                throw new NullPointerException();
            }
            return new AccountActivitySubcomponentImpl(accountActivity);
        }
    }

    public final class AllPayResultInjectorFactory implements AllPayResultActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity allPayResultActivity) {
            if (allPayResultActivity == null){
                throw new NullPointerException();
            }
            return new AllPayResultSubcomponent(allPayResultActivity);
        }
    }

    public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity
                                                                                 arg) {
            if (arg == null){
                throw new NullPointerException();
            }
            return new ComplaintsSuggestionsSubcomponent(arg);
        }
    }

    public final class TryPlayActivitySubcomponentFactory implements
            TryPlayActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<TryPlayActivity> create(TryPlayActivity arg) {
            if (arg == null){
                throw new NullPointerException();
            }
            return new TryPlayActivitySubcomponentImpl(arg);
        }
    }

    /**
     * Injects TryPlayActivity and builds the injector used for its TryPlayFragment. One instance
     * exists per injected activity.
     */
    public final class TryPlayActivitySubcomponentImpl implements TryPlayActivitySubcomponent {
        public Provider<TryPlayFragment> tryPlayFragmentProvider;

        public TryPlayActivitySubcomponentImpl(TryPlayActivity tryPlayActivityParam) {
            this.tryPlayActivity = tryPlayActivityParam;

            // The method reference makes a new fragment factory on every get(). As an inner class,
            // each factory is tied to this activity subcomponent and its state.
            this.tryPlayFragmentSubcomponentFactoryProvider = TryPlayFragmentSubcomponentFactory::new;

            // Each outer provider field is read once, here, so it must already be assigned when
            // this subcomponent is built. A later reassignment of the outer field is not seen by
            // this map. The size hint of 25 matches the 25 entries below; keep it in step when
            // adding a key.
            this.mapOfClassOfAndProviderOfFactoryOf =
                    MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(25)
                            .put(SplashActivity.class, ((Provider) splashFactory))
                            .put(TryPlayActivity.class, ((Provider) tryPlayFactory))
                            .put(FenvaLinActivity.class, ((Provider) fenvaLinFactory))
                            .put(BulletinActivity.class, ((Provider) bulletinFactory))
                            .put(PayActivity.class, ((Provider) payFactory))
                            .put(MainActivity.class, ((Provider) mainFactory))
                            .put(LoginActivity.class, ((Provider) loginFactory))
                            .put(LoginMessageActivity.class, ((Provider) loginMessageFactory))
                            .put(ContactCustomerServiceActivity.class, ((Provider) contactServiceFactory))
                            .put(AboutActivity.class, ((Provider) aboutFactory))
                            .put(ChargePayActivity.class, ((Provider) chargePayFactory))
                            .put(ComplaintsSuggestionsActivity.class, ((Provider) complaintsFactory))
                            .put(OnlineServiceActivity.class, ((Provider) onlineServiceFactory))
                            .put(AllPayResultActivity.class, ((Provider) allPayResultFactory))
                            .put(AccountActivity.class, ((Provider) accountFactory))
                            .put(ExchangeCodeActivity.class, ((Provider) exchangeCodeFactory))
                            .put(AppUploadActivity.class, ((Provider) appUploadFactory))
                            .put(PasswordLoginActivity.class, ((Provider) passwordLoginFactory))
                            .put(RegisterActivity.class, ((Provider) registerFactory))
                            .put(ForgetActivity.class, ((Provider) forgetFactory))
                            .put(DeviceAdminActivity.class, ((Provider) deviceAdminFactory))
                            .put(DeviceDetailActivity.class, ((Provider) deviceDetailFactory))
                            .put(DeviceListActivity.class, ((Provider) deviceListFactory))
                            .put(MemberCenterActivity.class, ((Provider) memberCenterFactory))
                            .put(TryPlayFragment.class, (Provider) tryPlayFragmentSubcomponentFactoryProvider)
                            .build();

            // The raw cast is needed because the provider's declared type does not match the
            // constructor's generic parameter.
            this.dispatchingAndroidInjector = new DispatchingAndroidInjector_Factory<>(
                    mapOfClassOfAndProviderOfFactoryOf,
                    (Provider) k.b.f_2.b);

            // Wraps the already null-checked activity so that every get() returns that same
            // instance.
            this.provideTryPlayActivityProvider = InstanceFactory.create(tryPlayActivityParam);
            // The module and database providers come from the enclosing component and are read at
            // this point. They must be assigned before any TryPlayActivity is injected.
            this.tryPlayPresenterImplProvider = new TryPlayPresenterImpl_Factory(
                    provideTryPlayActivityProvider,
                    appModuleProvider,
                    appDataBase);
            // DoubleCheck caches the first presenter created. The fragment factory and every
            // fragment inject() therefore share one presenter for the lifetime of this
            // subcomponent.
            this.tryPlayModelProvider = DoubleCheck.provider((Provider) tryPlayPresenterImplProvider);
            this.tryPlayFragmentProvider = new TryPlayFragment_Factory(dispatchingAndroidInjector, provideTryPlayActivityProvider, tryPlayModelProvider);
        }

        public Provider<TryPlayComponent.TryPlayComponentBuilder>
                tryPlayFragmentSubcomponentFactoryProvider;

        public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfFactoryOf;
        public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjector;
        public final TryPlayActivity tryPlayActivity;
        public Provider<TryPlayActivity> provideTryPlayActivityProvider;
        public Provider<TryPlayPresenterImpl> tryPlayPresenterImplProvider;
        public Provider<TryPlayPresenter> tryPlayModelProvider;

        public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
            // This map lists the same 25 keys as the one built in the constructor, so a new
            // activity or fragment must be added to both. Guava rejects null values and duplicate
            // keys on build(), so every provider field must be set and each class must appear
            // once.
            ImmutableMap map = ImmutableMap.builder().put(SplashActivity.class, splashFactory)
                    .put(TryPlayActivity.class, tryPlayFactory).put(FenvaLinActivity.class, fenvaLinFactory)
                    .put(BulletinActivity.class, bulletinFactory).put(PayActivity.class, payFactory)
                    .put(MainActivity.class, mainFactory).put(LoginActivity.class, loginFactory)
                    .put(LoginMessageActivity.class, loginMessageFactory)
                    .put(ContactCustomerServiceActivity.class, contactServiceFactory)
                    .put(AboutActivity.class, aboutFactory).put(ChargePayActivity.class, chargePayFactory)
                    .put(ComplaintsSuggestionsActivity.class, complaintsFactory)
                    .put(OnlineServiceActivity.class, onlineServiceFactory)
                    .put(AllPayResultActivity.class, allPayResultFactory).put(AccountActivity.class, accountFactory)
                    .put(ExchangeCodeActivity.class, exchangeCodeFactory).put(AppUploadActivity.class, appUploadFactory)
                    .put(PasswordLoginActivity.class, passwordLoginFactory).put(RegisterActivity.class, registerFactory)
                    .put(ForgetActivity.class, forgetFactory).put(DeviceAdminActivity.class, deviceAdminFactory)
                    .put(DeviceDetailActivity.class, deviceDetailFactory).put(DeviceListActivity.class, deviceListFactory)
                    .put(MemberCenterActivity.class, memberCenterFactory)
                    .put(TryPlayFragment.class, tryPlayFragmentSubcomponentFactoryProvider).build();
            // Only the class-keyed map above takes part in lookups; this second map is always
            // empty.
            ImmutableMap map1 = ImmutableMap.of();
            // A new dispatcher is built on every call, so the activity and each fragment injection
            // receive separate instances backed by the same providers.
            return new DispatchingAndroidInjector<>(map, map1);
        }

        @Override
        public void inject(TryPlayActivity arg) {
            arg.androidInjector = getDispatchingAndroidInjector();
            // DoubleCheck.lazy creates the fragment on its first get() and returns that same
            // fragment afterwards. Each inject() call installs a fresh Lazy.
            arg.tryPlayFragmentLazy = DoubleCheck.lazy(tryPlayFragmentProvider);
        }

        /**
         * Creates the fragment-level component for TryPlayFragment. It fails fast on null like the
         * activity factories.
         */
        public final class TryPlayFragmentSubcomponentFactory implements
                TryPlayComponent.TryPlayComponentBuilder {
            @Override
            public AndroidInjector<TryPlayFragment> create(TryPlayFragment instance) {
                if (instance == null){
                    throw new NullPointerException();
                }
                return new TryPlayFragmentSubcomponent(instance);
            }
        }

        public final class TryPlayFragmentSubcomponent implements TryPlayComponent {
            /**
             * The fragment passed in is not stored; inject() works only on its own argument.
             */
            public TryPlayFragmentSubcomponent(TryPlayFragment arg) {
            }

            /**
             * Order matters: the injector is set first, and then the view and presenter are bound
             * onto the same fragment.
             */
            @Override
            public void inject(TryPlayFragment arg) {
                arg.androidInjector = TryPlayActivitySubcomponentImpl.this.getDispatchingAndroidInjector();
                // Binds the activity captured when this subcomponent was created, not whatever
                // activity the fragment is later attached to.
                AppUtils.bindView(arg, TryPlayActivitySubcomponentImpl.this.tryPlayActivity);
                // Because tryPlayModelProvider is wrapped in DoubleCheck, this is the same
                // presenter instance the fragment factory was given, not a new one per injection.
                AppUtils.bindPresenter(arg, TryPlayActivitySubcomponentImpl.this.tryPlayModelProvider.get());
            }
        }
    }
}
