package app.di.component;

import android.app.Application;

import app.device.list.DeviceListFragmentProvider;
import app.device.list.DeviceListPresenter;
import app.device.list.DeviceListPresenterImpl;
import app.device.list.DeviceListPresenterImpl_Factory;
import app.device.list.DeviceListSubcomponent;
import app.di.base.PreferenceHelper;
import app.prefs.AppUtils;
import app.util.ProviderMaps;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListFragment;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component that holds one subcomponent factory provider per activity. Each nested
 * subcomponent reads these fields directly, so they must be assigned before any nested
 * subcomponent is built.
 */
public final class DaggerAppComponent implements AppComponent {
    public final PreferenceHelper preferenceHelper;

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
    /**
     * Passed with appDataBase to the device-list presenter factory. The presenter is therefore
     * only as complete as these two providers are when a DeviceListSubcomponentImpl is
     * constructed.
     */
    public Provider<PreferenceHelper> appModuleProvider;

    public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
        /**
         * The marker argument is ignored. Callers in this file pass null.
         */
        public DeviceDetailInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


        @Override
        public AndroidInjector create(Object instance) {
            // A non-DeviceDetailActivity argument fails here with ClassCastException. A null
            // argument gets past the cast and is rejected just below, before any subcomponent is
            // built.
            DeviceDetailActivity activity = (DeviceDetailActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceDetailSubcomponentImpl(activity, null);
        }
    }

    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
        public DeviceAdminInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


        @Override
        public AndroidInjector create(Object instance) {
            DeviceAdminActivity activity = (DeviceAdminActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceAdminActivitySubcomponentImpl(activity, null);
        }
    }

    public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
        public ForgetInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


        @Override
        public AndroidInjector create(Object instance) {
            ForgetActivity activity = (ForgetActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ForgetSubcomponentImpl(activity, null);
        }
    }

    public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
        public AppUploadInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


        @Override
        public AndroidInjector create(Object instance) {
            AppUploadActivity activity = (AppUploadActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AppUploadSubcomponent(activity, null);
        }
    }

    public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
        public ExchangeCodeInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


        @Override
        public AndroidInjector create(Object instance) {
            ExchangeCodeActivity activity = (ExchangeCodeActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ExchangeCodeSubcomponent(activity, null);
        }
    }

    public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
        public AccountInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


        @Override
        public AndroidInjector create(Object instance) {
            AccountActivity activity = (AccountActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AccountActivitySubcomponentImpl(activity, null);
        }
    }

    public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
        public AllPayResultInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


        @Override
        public AndroidInjector create(Object instance) {
            AllPayResultActivity activity = (AllPayResultActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AllPayResultSubcomponentImpl(activity, null);
        }
    }

    public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
        public ComplaintsSubcomponentBuilder(SplashSubcomponentBuilderProvider marker) {
        }


        @Override
        public AndroidInjector create(Object instance) {
            ComplaintsSuggestionsActivity activity = (ComplaintsSuggestionsActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ComplaintsSuggestionsSubcomponent(activity, null);
        }
    }

    /**
     * Per-activity graph for DeviceListActivity. Each instance owns its own scoped presenter,
     * which is shared by the activity's fragment and the fragment injected through this
     * subcomponent.
     */
    public final class DeviceListSubcomponentImpl implements DeviceListActivitySubcomponent {
        public final DeviceListActivity deviceListActivity;
        public Provider<DeviceListSubcomponent.Builder> fragmentInjectorFactory;
        public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactories;
        public Provider<DispatchingAndroidInjector<Object>> androidInjector;
        public Provider<DeviceListActivity> activity;
        public Provider<DeviceListPresenterImpl> presenterModule;
        public Provider<DeviceListPresenter> presenter;
        public Provider<DeviceListFragment> fragmentProvider;

        public DeviceListSubcomponentImpl(DeviceListActivity deviceListActivity, SplashSubcomponentBuilderProvider marker) {
            this.deviceListActivity = deviceListActivity;
            // Must be assigned before the map below is filled, because the DeviceListFragment
            // entry reads this field. Assigned later, that entry would hold null.
            this.fragmentInjectorFactory = new DeviceListFragmentSubcomponentProvider(this);

            // Injector factories keyed by the class they inject; each entry is checked for null before it is added.
            k.b.g_2.b injectorsMap = k.b.g_2.a(25);
            ProviderMaps.put(SplashActivity.class, "key", splashFactory, "provider", injectorsMap.a, SplashActivity.class, splashFactory);
            ProviderMaps.put(TryPlayActivity.class, "key", tryPlayFactory, "provider", injectorsMap.a, TryPlayActivity.class, tryPlayFactory);
            ProviderMaps.put(FenvaLinActivity.class, "key", fenvaLinFactory, "provider", injectorsMap.a, FenvaLinActivity.class, fenvaLinFactory);
            ProviderMaps.put(BulletinActivity.class, "key", bulletinFactory, "provider", injectorsMap.a, BulletinActivity.class, bulletinFactory);
            ProviderMaps.put(PayActivity.class, "key", payFactory, "provider", injectorsMap.a, PayActivity.class, payFactory);
            ProviderMaps.put(MainActivity.class, "key", mainFactory, "provider", injectorsMap.a, MainActivity.class, mainFactory);
            ProviderMaps.put(LoginActivity.class, "key", loginFactory, "provider", injectorsMap.a, LoginActivity.class, loginFactory);
            ProviderMaps.put(LoginMessageActivity.class, "key", loginMessageFactory, "provider", injectorsMap.a, LoginMessageActivity.class, loginMessageFactory);
            ProviderMaps.put(ContactCustomerServiceActivity.class, "key", contactServiceFactory, "provider", injectorsMap.a, ContactCustomerServiceActivity.class, contactServiceFactory);
            ProviderMaps.put(AboutActivity.class, "key", aboutFactory, "provider", injectorsMap.a, AboutActivity.class, aboutFactory);
            ProviderMaps.put(ChargePayActivity.class, "key", chargePayFactory, "provider", injectorsMap.a, ChargePayActivity.class, chargePayFactory);
            ProviderMaps.put(ComplaintsSuggestionsActivity.class, "key", complaintsFactory, "provider", injectorsMap.a, ComplaintsSuggestionsActivity.class, complaintsFactory);
            ProviderMaps.put(OnlineServiceActivity.class, "key", onlineServiceFactory, "provider", injectorsMap.a, OnlineServiceActivity.class, onlineServiceFactory);
            ProviderMaps.put(AllPayResultActivity.class, "key", allPayResultFactory, "provider", injectorsMap.a, AllPayResultActivity.class, allPayResultFactory);
            ProviderMaps.put(AccountActivity.class, "key", accountFactory, "provider", injectorsMap.a, AccountActivity.class, accountFactory);
            ProviderMaps.put(ExchangeCodeActivity.class, "key", exchangeCodeFactory, "provider", injectorsMap.a, ExchangeCodeActivity.class, exchangeCodeFactory);
            ProviderMaps.put(AppUploadActivity.class, "key", appUploadFactory, "provider", injectorsMap.a, AppUploadActivity.class, appUploadFactory);
            ProviderMaps.put(PasswordLoginActivity.class, "key", passwordLoginFactory, "provider", injectorsMap.a, PasswordLoginActivity.class, passwordLoginFactory);
            ProviderMaps.put(RegisterActivity.class, "key", registerFactory, "provider", injectorsMap.a, RegisterActivity.class, registerFactory);
            ProviderMaps.put(ForgetActivity.class, "key", forgetFactory, "provider", injectorsMap.a, ForgetActivity.class, forgetFactory);
            ProviderMaps.put(DeviceAdminActivity.class, "key", deviceAdminFactory, "provider", injectorsMap.a, DeviceAdminActivity.class, deviceAdminFactory);
            ProviderMaps.put(DeviceDetailActivity.class, "key", deviceDetailFactory, "provider", injectorsMap.a, DeviceDetailActivity.class, deviceDetailFactory);
            ProviderMaps.put(DeviceListActivity.class, "key", deviceListFactory, "provider", injectorsMap.a, DeviceListActivity.class, deviceListFactory);
            ProviderMaps.put(MemberCenterActivity.class, "key", memberCenterFactory, "provider", injectorsMap.a, MemberCenterActivity.class, memberCenterFactory);
            this.injectorFactories = ProviderMaps.putAndBuild(DeviceListFragment.class, "key", fragmentInjectorFactory, "provider", injectorsMap.a, DeviceListFragment.class, fragmentInjectorFactory, injectorsMap);

            // Only fragmentProvider consumes this injector. inject() gives the activity a separate
            // one from buildInjector().
            this.androidInjector = new DispatchingAndroidInjector_Factory<>(injectorFactories, (Provider) k.b.f_2.b);


            // Must come before the presenter factory, which captures this.activity when it is
            // constructed. Reordering would hand it a null provider.
            this.activity = InstanceFactory.create(deviceListActivity);

            this.presenterModule = new DeviceListPresenterImpl_Factory(this.activity, appModuleProvider, appDataBase);
            // DoubleCheck makes the presenter a single instance for this subcomponent.
            // fragmentProvider and the fragment injector both receive the same object rather than
            // two presenters.
            this.presenter = (Provider) DoubleCheck.provider(presenterModule);

            // Built last because it captures androidInjector, activity and presenter. All three
            // must already be assigned.
            this.fragmentProvider = new DeviceListFragmentProvider(androidInjector, activity, presenter);
        }

        /**
         * Builds a new map and a new injector on every call, so the activity and each fragment
         * injection get distinct DispatchingAndroidInjector instances with identical contents. The
         * class keys must stay in step with the constructor's map.
         */
        public final DispatchingAndroidInjector<Object> buildInjector() {

            // ImmutableMap.Builder rejects a null provider on put and a class listed twice on
            // build(). Either error surfaces here at injection time.
            ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorsMap = ImmutableMap.builder();
            injectorsMap.put(SplashActivity.class, (Provider) splashFactory);
            injectorsMap.put(TryPlayActivity.class, (Provider) tryPlayFactory);
            injectorsMap.put(FenvaLinActivity.class, (Provider) fenvaLinFactory);
            injectorsMap.put(BulletinActivity.class, (Provider) bulletinFactory);
            injectorsMap.put(PayActivity.class, (Provider) payFactory);
            injectorsMap.put(MainActivity.class, (Provider) mainFactory);
            injectorsMap.put(LoginActivity.class, (Provider) loginFactory);
            injectorsMap.put(LoginMessageActivity.class, (Provider) loginMessageFactory);
            injectorsMap.put(ContactCustomerServiceActivity.class, (Provider) contactServiceFactory);
            injectorsMap.put(AboutActivity.class, (Provider) aboutFactory);
            injectorsMap.put(ChargePayActivity.class, (Provider) chargePayFactory);
            injectorsMap.put(ComplaintsSuggestionsActivity.class, (Provider) complaintsFactory);
            injectorsMap.put(OnlineServiceActivity.class, (Provider) onlineServiceFactory);
            injectorsMap.put(AllPayResultActivity.class, (Provider) allPayResultFactory);
            injectorsMap.put(AccountActivity.class, (Provider) accountFactory);
            injectorsMap.put(ExchangeCodeActivity.class, (Provider) exchangeCodeFactory);
            injectorsMap.put(AppUploadActivity.class, (Provider) appUploadFactory);
            injectorsMap.put(PasswordLoginActivity.class, (Provider) passwordLoginFactory);
            injectorsMap.put(RegisterActivity.class, (Provider) registerFactory);
            injectorsMap.put(ForgetActivity.class, (Provider) forgetFactory);
            injectorsMap.put(DeviceAdminActivity.class, (Provider) deviceAdminFactory);
            injectorsMap.put(DeviceDetailActivity.class, (Provider) deviceDetailFactory);
            injectorsMap.put(DeviceListActivity.class, (Provider) deviceListFactory);
            injectorsMap.put(MemberCenterActivity.class, (Provider) memberCenterFactory);
            injectorsMap.put(DeviceListFragment.class, (Provider) fragmentInjectorFactory);

            // Only class keys are supplied. The string-keyed map is empty.
            return new DispatchingAndroidInjector<>(
                    injectorsMap.build(), ImmutableMap.of());

        }

        @Override
        public void inject(Object instance) {
            // Throws ClassCastException for anything other than DeviceListActivity. A null
            // argument fails on the next line with NullPointerException.
            DeviceListActivity target = (DeviceListActivity) instance;
            target.androidInjector = buildInjector();
            // The fragment is not created until the activity first calls get() on fragmentLazy.
            // Later calls return that same fragment. Each inject() call installs a fresh Lazy.
            target.fragmentLazy = DoubleCheck.lazy(fragmentProvider);
        }

        /**
         * The fragment passed to the constructor is not kept. inject() receives the instance to
         * populate.
         */
        public final class DeviceListFragmentSubcomponentImpl implements DeviceListSubcomponent {
            public DeviceListFragmentSubcomponentImpl(DeviceListFragment deviceListFragment) {
            }

            @Override
            public void inject(Object instance) {
                DeviceListFragment fragment = (DeviceListFragment) instance;
                // The fragment can dispatch the same set of classes as its host activity,
                // including DeviceListFragment itself.
                fragment.androidInjector = DeviceListSubcomponentImpl.this.buildInjector();
                // Binds the fragment to the activity this subcomponent was created for, not to
                // whatever activity currently hosts the fragment.
                AppUtils.bindView(fragment, DeviceListSubcomponentImpl.this.deviceListActivity);
                // get() on the DoubleCheck provider returns the instance already shared with
                // fragmentProvider. Repeated injections therefore never create a second presenter.
                AppUtils.bindPresenter(fragment, DeviceListSubcomponentImpl.this.presenter.get());
            }
        }

        public final class DeviceListFragmentInjectorFactory implements DeviceListSubcomponent.Builder {
            public DeviceListFragmentInjectorFactory(SplashSubcomponentBuilderProvider marker) {
            }

            /**
             * Same contract as the activity factories: wrong type gives ClassCastException, and
             * null gives NullPointerException before anything is built.
             */
            @Override
            public AndroidInjector create(Object instance) {
                DeviceListFragment fragment = (DeviceListFragment) instance;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new DeviceListFragmentSubcomponentImpl(fragment);
            }
        }
    }

    public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
        public DeviceListInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


        @Override
        public AndroidInjector create(Object instance) {
            // A non-DeviceListActivity argument fails here with ClassCastException. A null
            // argument is rejected just below.
            DeviceListActivity activity = (DeviceListActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            // Every call builds a new DeviceListSubcomponentImpl. Each activity instance therefore
            // gets its own presenter, and a recreated activity does not reuse the earlier one.
            return new DeviceListSubcomponentImpl(activity, null);
        }
    }
}
