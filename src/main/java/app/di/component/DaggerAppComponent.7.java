package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.exchange.mvp.ExchangeCodeFragmentFactory;
import app.di.component.ExchangeCodeFragmentSubcomponent;
import app.exchange.mvp.ExchangeCodePresenter;
import app.exchange.mvp.ExchangeCodePresenterImpl;
import app.exchange.mvp.ExchangeCodePresenterImpl_Factory;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeFragment;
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
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

import support.fragment.FragmentInjection;
import support.outline.InjectorMaps;

/**
 * Root component. The provider fields are public and mutable. ExchangeCodeSubcomponent reads them
 * in its constructor and again in dispatchingAndroidInjector(), so they must be set before any
 * activity subcomponent is created.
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
  public Provider<PreferenceHelper> appModuleProvider;

  public final class DeviceListActivitySubcomponentProvider
      implements DeviceListActivitySubcomponent.Factory {
    public DeviceListActivitySubcomponentProvider() {}

    /**
     * A null activity throws NullPointerException with no message, so no subcomponent is ever
     * built for null. The other create methods in this file follow the same rule.
     */
    @Override
    public AndroidInjector<DeviceListActivity> create(DeviceListActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceListActivitySubcomponentImpl(activity);
    }
  }

  public final class DeviceDetailActivitySubcomponentProvider
      implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailActivitySubcomponentProvider() {}

    @Override
    public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailActivitySubcomponentImpl(activity);
    }
  }

  public final class DeviceAdminActivitySubcomponentProvider
      implements DeviceAdminActivitySubcomponent.Factory {
    public DeviceAdminActivitySubcomponentProvider() {}

    @Override
    public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceAdminActivitySubcomponentImpl(activity);
    }
  }

  public final class ForgetSubcomponentProvider implements ForgetActivitySubcomponent.Factory {
    public ForgetSubcomponentProvider() {}

    @Override
    public AndroidInjector<ForgetActivity> create(ForgetActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponent(activity);
    }
  }

  public final class AppUploadSubcomponentProvider implements AppUploadActivitySubcomponent.Factory {
    public AppUploadSubcomponentProvider() {}

    @Override
    public AndroidInjector<AppUploadActivity> create(AppUploadActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AppUploadSubcomponent(activity);
    }
  }

  public final class AccountSubcomponentProvider implements AccountActivitySubcomponent.Factory {
    public AccountSubcomponentProvider() {}

    @Override
    public AndroidInjector<AccountActivity> create(AccountActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AccountSubcomponent(activity);
    }
  }

  public final class AllPayResultSubcomponentProvider implements AllPayResultSubcomponent.Factory {
    public AllPayResultSubcomponentProvider() {}

    @Override
    public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl(activity);
    }
  }

  public final class ComplaintsSubcomponentProvider implements ComplaintsActivitySubcomponent.Factory {
    public ComplaintsSubcomponentProvider() {}

    @Override
    public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ComplaintsSubcomponent(activity);
    }
  }

  /**
   * Per-activity subcomponent for ExchangeCodeActivity. It also wires ExchangeCodeFragment, so the
   * fragment resolves against this activity's presenter.
   */
  public final class ExchangeCodeSubcomponent implements ExchangeCodeActivitySubcomponent {
    public final ExchangeCodeActivity exchangeCodeActivity;
    public Provider<ExchangeCodeFragmentSubcomponent.Factory> exchangeCodeFragmentFactoryProvider;
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;
    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    public Provider<ExchangeCodeActivity> exchangeCodeActivityProvider;
    public Provider<ExchangeCodePresenterImpl> exchangeCodePresenterImplProvider;
    public Provider<ExchangeCodePresenter> exchangeCodePresenterProvider;
    public Provider<ExchangeCodeFragment> exchangeCodeFragmentProvider;

    public ExchangeCodeSubcomponent(ExchangeCodeActivity exchangeCodeActivity) {
      this.exchangeCodeActivity = exchangeCodeActivity;
      // Each get() returns a new factory. The factories hold no state, so it makes no difference
      // which one is used.
      exchangeCodeFragmentFactoryProvider = new Provider<ExchangeCodeFragmentSubcomponent.Factory>() {
        @Override
        public ExchangeCodeFragmentSubcomponent.Factory get() {
          return new ExchangeCodeFragmentSubcomponentProvider();
        }
      };
      // registers every injector factory under the class it injects
      Class<SplashActivity> splashKey = SplashActivity.class;
      // Sized for 25 entries: the 24 activity factories plus the ExchangeCodeFragment factory
      // added last. Keep this number equal to the count of entries put below, and keep the same
      // keys as dispatchingAndroidInjector().
      MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(25);
      // The outer factory providers are read once here, when the subcomponent is built.
      // DaggerAppComponent must assign them before any ExchangeCodeSubcomponent is created; a
      // field still null at this point stays null in this map.
      Provider<SplashActivitySubcomponent.Factory> splashProvider = DaggerAppComponent.this.splashFactory;
      InjectorMaps.put(splashKey, "key", splashProvider, "provider", mapBuilder.map, SplashActivity.class, splashProvider);
      Class<TryPlayActivity> tryPlayKey = TryPlayActivity.class;
      Provider<TryPlayActivitySubcomponent.Factory> tryPlayProvider = DaggerAppComponent.this.tryPlayFactory;
      InjectorMaps.put(tryPlayKey, "key", tryPlayProvider, "provider", mapBuilder.map, TryPlayActivity.class, tryPlayProvider);
      Class<FenvaLinActivity> fenvaLinKey = FenvaLinActivity.class;
      Provider<FenvaLinSubcomponent.Factory> fenvaLinProvider = DaggerAppComponent.this.fenvaLinFactory;
      InjectorMaps.put(fenvaLinKey, "key", fenvaLinProvider, "provider", mapBuilder.map, FenvaLinActivity.class, fenvaLinProvider);
      Class<BulletinActivity> bulletinKey = BulletinActivity.class;
      Provider<BulletinActivitySubcomponent.Factory> bulletinProvider = DaggerAppComponent.this.bulletinFactory;
      InjectorMaps.put(bulletinKey, "key", bulletinProvider, "provider", mapBuilder.map, BulletinActivity.class, bulletinProvider);
      Class<PayActivity> payKey = PayActivity.class;
      Provider<PayActivitySubcomponent.Factory> payProvider = DaggerAppComponent.this.payFactory;
      InjectorMaps.put(payKey, "key", payProvider, "provider", mapBuilder.map, PayActivity.class, payProvider);
      Class<MainActivity> mainKey = MainActivity.class;
      Provider<MainActivitySubcomponent.Factory> mainProvider = DaggerAppComponent.this.mainFactory;
      InjectorMaps.put(mainKey, "key", mainProvider, "provider", mapBuilder.map, MainActivity.class, mainProvider);
      Class<LoginActivity> loginKey = LoginActivity.class;
      Provider<LoginActivitySubcomponent.Factory> loginProvider = DaggerAppComponent.this.loginFactory;
      InjectorMaps.put(loginKey, "key", loginProvider, "provider", mapBuilder.map, LoginActivity.class, loginProvider);
      Class<LoginMessageActivity> loginMessageKey = LoginMessageActivity.class;
      Provider<LoginMessageSubcomponent.Factory> loginMessageProvider = DaggerAppComponent.this.loginMessageFactory;
      InjectorMaps.put(loginMessageKey, "key", loginMessageProvider, "provider", mapBuilder.map, LoginMessageActivity.class, loginMessageProvider);
      Class<ContactCustomerServiceActivity> contactServiceKey = ContactCustomerServiceActivity.class;
      Provider<ContactCustomerServiceSubcomponent.Factory> contactServiceProvider = DaggerAppComponent.this.contactServiceFactory;
      InjectorMaps.put(contactServiceKey, "key", contactServiceProvider, "provider", mapBuilder.map, ContactCustomerServiceActivity.class, contactServiceProvider);
      Class<AboutActivity> aboutKey = AboutActivity.class;
      Provider<AboutActivitySubcomponent.Factory> aboutProvider = DaggerAppComponent.this.aboutFactory;
      InjectorMaps.put(aboutKey, "key", aboutProvider, "provider", mapBuilder.map, AboutActivity.class, aboutProvider);
      Class<ChargePayActivity> chargePayKey = ChargePayActivity.class;
      Provider<ChargePayActivitySubcomponent.Factory> chargePayProvider = DaggerAppComponent.this.chargePayFactory;
      InjectorMaps.put(chargePayKey, "key", chargePayProvider, "provider", mapBuilder.map, ChargePayActivity.class, chargePayProvider);
      Class<ComplaintsSuggestionsActivity> complaintsKey = ComplaintsSuggestionsActivity.class;
      Provider<ComplaintsActivitySubcomponent.Factory> complaintsProvider = DaggerAppComponent.this.complaintsFactory;
      InjectorMaps.put(complaintsKey, "key", complaintsProvider, "provider", mapBuilder.map, ComplaintsSuggestionsActivity.class, complaintsProvider);
      Class<OnlineServiceActivity> onlineServiceKey = OnlineServiceActivity.class;
      Provider<OnlineServiceSubcomponent.Factory> onlineServiceProvider = DaggerAppComponent.this.onlineServiceFactory;
      InjectorMaps.put(onlineServiceKey, "key", onlineServiceProvider, "provider", mapBuilder.map, OnlineServiceActivity.class, onlineServiceProvider);
      Class<AllPayResultActivity> allPayResultKey = AllPayResultActivity.class;
      Provider<AllPayResultSubcomponent.Factory> allPayResultProvider = DaggerAppComponent.this.allPayResultFactory;
      InjectorMaps.put(allPayResultKey, "key", allPayResultProvider, "provider", mapBuilder.map, AllPayResultActivity.class, allPayResultProvider);
      Class<AccountActivity> accountKey = AccountActivity.class;
      Provider<AccountActivitySubcomponent.Factory> accountProvider = DaggerAppComponent.this.accountFactory;
      InjectorMaps.put(accountKey, "key", accountProvider, "provider", mapBuilder.map, AccountActivity.class, accountProvider);
      Class<ExchangeCodeActivity> exchangeCodeKey = ExchangeCodeActivity.class;
      Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeProvider = DaggerAppComponent.this.exchangeCodeFactory;
      InjectorMaps.put(exchangeCodeKey, "key", exchangeCodeProvider, "provider", mapBuilder.map, ExchangeCodeActivity.class, exchangeCodeProvider);
      Class<AppUploadActivity> appUploadKey = AppUploadActivity.class;
      Provider<AppUploadActivitySubcomponent.Factory> appUploadProvider = DaggerAppComponent.this.appUploadFactory;
      InjectorMaps.put(appUploadKey, "key", appUploadProvider, "provider", mapBuilder.map, AppUploadActivity.class, appUploadProvider);
      Class<PasswordLoginActivity> passwordLoginKey = PasswordLoginActivity.class;
      Provider<PasswordLoginSubcomponent.Factory> passwordLoginProvider = DaggerAppComponent.this.passwordLoginFactory;
      InjectorMaps.put(passwordLoginKey, "key", passwordLoginProvider, "provider", mapBuilder.map, PasswordLoginActivity.class, passwordLoginProvider);
      Class<RegisterActivity> registerKey = RegisterActivity.class;
      Provider<RegisterActivitySubcomponent.Factory> registerProvider = DaggerAppComponent.this.registerFactory;
      InjectorMaps.put(registerKey, "key", registerProvider, "provider", mapBuilder.map, RegisterActivity.class, registerProvider);
      Class<ForgetActivity> forgetKey = ForgetActivity.class;
      Provider<ForgetActivitySubcomponent.Factory> forgetProvider = DaggerAppComponent.this.forgetFactory;
      InjectorMaps.put(forgetKey, "key", forgetProvider, "provider", mapBuilder.map, ForgetActivity.class, forgetProvider);
      Class<DeviceAdminActivity> deviceAdminKey = DeviceAdminActivity.class;
      Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminProvider = DaggerAppComponent.this.deviceAdminFactory;
      InjectorMaps.put(deviceAdminKey, "key", deviceAdminProvider, "provider", mapBuilder.map, DeviceAdminActivity.class, deviceAdminProvider);
      Class<DeviceDetailActivity> deviceDetailKey = DeviceDetailActivity.class;
      Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailProvider = DaggerAppComponent.this.deviceDetailFactory;
      InjectorMaps.put(deviceDetailKey, "key", deviceDetailProvider, "provider", mapBuilder.map, DeviceDetailActivity.class, deviceDetailProvider);
      Class<DeviceListActivity> deviceListKey = DeviceListActivity.class;
      Provider<DeviceListActivitySubcomponent.Factory> deviceListProvider = DaggerAppComponent.this.deviceListFactory;
      InjectorMaps.put(deviceListKey, "key", deviceListProvider, "provider", mapBuilder.map, DeviceListActivity.class, deviceListProvider);
      Class<MemberCenterActivity> memberCenterKey = MemberCenterActivity.class;
      Provider<MemberCenterSubcomponent.Factory> memberCenterProvider = DaggerAppComponent.this.memberCenterFactory;
      InjectorMaps.put(memberCenterKey, "key", memberCenterProvider, "provider", mapBuilder.map, MemberCenterActivity.class, memberCenterProvider);
      Class<ExchangeCodeFragment> exchangeCodeFragmentKey = ExchangeCodeFragment.class;
      Provider<ExchangeCodeFragmentSubcomponent.Factory> exchangeCodeFragmentFactory = exchangeCodeFragmentFactoryProvider;
      // The fragment entry is put last because this call also takes the builder and returns the
      // map provider stored in injectorFactoriesProvider. Every other entry must be put before
      // this call.
      this.injectorFactoriesProvider = InjectorMaps.putAndBuild(exchangeCodeFragmentKey, "key", exchangeCodeFragmentFactory, "provider", mapBuilder.map, ExchangeCodeFragment.class, exchangeCodeFragmentFactory, mapBuilder);
      Provider injectorFactories = this.injectorFactoriesProvider;
      Provider stringKeyedFactories = k.b.f_2.b;
      // Only the fragment factory below uses this provider. The inject methods call
      // dispatchingAndroidInjector() instead.
      dispatchingAndroidInjectorProvider = new DispatchingAndroidInjector_Factory<>(injectorFactories, stringKeyedFactories);
      // exchangeCodeActivity is non-null when built through ExchangeCodeSubcomponentProvider,
      // which rejects null before calling this constructor.
      exchangeCodeActivityProvider = InstanceFactory.create(exchangeCodeActivity);
      Provider<ExchangeCodeActivity> activityProvider = exchangeCodeActivityProvider;
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<PreferenceHelper> preferenceHelperProvider = component.appModuleProvider;
      Provider<AppDataBase> appDataBaseProvider = component.appDataBase;
      // The preference and database providers are read from the outer component here, at
      // construction, like the factory fields above.
      this.exchangeCodePresenterImplProvider = new ExchangeCodePresenterImpl_Factory(activityProvider, preferenceHelperProvider, appDataBaseProvider);
      // DoubleCheck memoizes, so there is one presenter instance per ExchangeCodeSubcomponent. The
      // fragment factory below and the fragment inject path both get that same instance. The raw
      // cast widens the impl provider to the presenter interface.
      exchangeCodePresenterProvider = DoubleCheck.provider((Provider) this.exchangeCodePresenterImplProvider);
      Provider<DispatchingAndroidInjector<Object>> injectorProvider = dispatchingAndroidInjectorProvider;
      Provider<ExchangeCodeActivity> fragmentActivityProvider = exchangeCodeActivityProvider;
      Provider<ExchangeCodePresenter> presenterProvider = exchangeCodePresenterProvider;
      // Receives the memoized presenter provider rather than exchangeCodePresenterImplProvider, so
      // it shares the presenter used by fragment injection.
      exchangeCodeFragmentProvider = new ExchangeCodeFragmentFactory(injectorProvider, fragmentActivityProvider, presenterProvider);
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      // Builds a fresh map and injector on every call. It reads the outer provider fields at call
      // time rather than using the ones captured in the constructor. Guava's builder throws
      // IllegalArgumentException on a duplicate class key and NullPointerException on a null
      // provider, so an unassigned factory field fails here.
      ImmutableMap injectorFactories = ImmutableMap.builder().put(SplashActivity.class, DaggerAppComponent.this.splashFactory)
          .put(TryPlayActivity.class, DaggerAppComponent.this.tryPlayFactory).put(FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinFactory)
          .put(BulletinActivity.class, DaggerAppComponent.this.bulletinFactory).put(PayActivity.class, DaggerAppComponent.this.payFactory)
          .put(MainActivity.class, DaggerAppComponent.this.mainFactory).put(LoginActivity.class, DaggerAppComponent.this.loginFactory)
          .put(LoginMessageActivity.class, DaggerAppComponent.this.loginMessageFactory).put(ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactServiceFactory)
          .put(AboutActivity.class, DaggerAppComponent.this.aboutFactory).put(ChargePayActivity.class, DaggerAppComponent.this.chargePayFactory)
          .put(ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsFactory).put(OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceFactory)
          .put(AllPayResultActivity.class, DaggerAppComponent.this.allPayResultFactory).put(AccountActivity.class, DaggerAppComponent.this.accountFactory)
          .put(ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeFactory).put(AppUploadActivity.class, DaggerAppComponent.this.appUploadFactory)
          .put(PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginFactory).put(RegisterActivity.class, DaggerAppComponent.this.registerFactory)
          .put(ForgetActivity.class, DaggerAppComponent.this.forgetFactory).put(DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminFactory)
          .put(DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailFactory).put(DeviceListActivity.class, DaggerAppComponent.this.deviceListFactory)
          .put(MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactory).put(ExchangeCodeFragment.class, exchangeCodeFragmentFactoryProvider).build();
      // This path registers no string-keyed factories.
      ImmutableMap stringKeyedFactories = ImmutableMap.of();
      return new DispatchingAndroidInjector<>(injectorFactories, stringKeyedFactories);
    }

    @Override
    public void inject(ExchangeCodeActivity activity) {
      activity.androidInjector = dispatchingAndroidInjector();
      // The fragment is built on the first get() of this Lazy, and the same instance is returned
      // afterwards. Calling inject again installs a new Lazy, and so a new fragment on its next
      // get().
      activity.exchangeCodeFragmentLazy = DoubleCheck.lazy(exchangeCodeFragmentProvider);
    }

    public final class ExchangeCodeFragmentSubcomponentImpl implements ExchangeCodeFragmentSubcomponent {
      /**
       * Keeps no state of its own. inject reads everything from the enclosing
       * ExchangeCodeSubcomponent, so every fragment injected for one activity shares that activity
       * and its presenter.
       */
      public ExchangeCodeFragmentSubcomponentImpl(ExchangeCodeFragment fragment) {}

      @Override
      public void inject(ExchangeCodeFragment fragment) {
        // Each fragment gets its own injector instance, built from the current outer provider
        // fields.
        fragment.androidInjector = ExchangeCodeSubcomponent.this.dispatchingAndroidInjector();
        FragmentInjection.injectActivity(fragment, ExchangeCodeSubcomponent.this.exchangeCodeActivity);
        // get() returns the memoized presenter, the same instance ExchangeCodeFragmentFactory
        // obtains from its presenter provider.
        FragmentInjection.injectPresenter(fragment, ExchangeCodeSubcomponent.this.exchangeCodePresenterProvider.get());
      }
    }

    public final class ExchangeCodeFragmentSubcomponentProvider implements ExchangeCodeFragmentSubcomponent.Factory {
      public ExchangeCodeFragmentSubcomponentProvider() {}

      @Override
      public AndroidInjector<ExchangeCodeFragment> create(ExchangeCodeFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new ExchangeCodeFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Creates a new subcomponent per activity instance, so a presenter is never shared between two
   * ExchangeCodeActivity instances.
   */
  public final class ExchangeCodeSubcomponentProvider implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeSubcomponentProvider() {}

    @Override
    public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ExchangeCodeSubcomponent(activity);
    }
  }
}
