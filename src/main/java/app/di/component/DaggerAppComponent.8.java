package app.di.component;

import android.app.Application;

import app.account.di.AccountFragmentProvider;
import app.account.di.AccountPresenter;
import app.account.di.AccountPresenterFactory;
import app.account.di.AccountPresenterImpl;
import app.account.di.AccountSubcomponent;
import app.di.base.PreferenceHelper;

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
import com.elvevan.telribex.ui.my.account.AccountFragment;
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

import lib.common.inject.util.Injections;
import support.code.shared.outline.TextBuilder;

/**
 * Root component for the app. Each activity is injected through a per-activity subcomponent whose
 * factory is looked up by the activity's class. The provider fields below are read when an
 * AccountActivity subcomponent is constructed, so they must all be assigned before the first
 * AccountInjectorFactory.create call. A field still null at that moment stays null in that
 * subcomponent's maps.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Held directly rather than through a provider, so every account fragment injected below
   * receives this one instance.
   */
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

  public Provider<AppDataBase> appDataBaseProvider;

  public Provider<PreferenceHelper> appModuleProvider;

  /**
   * The factories below share one shape. The token argument is ignored, a null activity fails
   * fast, and each call returns a fresh subcomponent bound to that one activity.
   */
  public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
    public DeviceListInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<DeviceListActivity> create(DeviceListActivity deviceListActivityParam) {
      // Rejects null here, so a subcomponent is never built around a missing activity. Without
      // this check the failure would surface later, at injection time.
      if (deviceListActivityParam == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl(deviceListActivityParam, null);
    }
  }

  public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity deviceDetailActivityParam) {
      if (deviceDetailActivityParam == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailSubcomponentImpl(deviceDetailActivityParam, null);
    }
  }

  public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
    public DeviceAdminInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity deviceAdminActivityParam) {
      if (deviceAdminActivityParam == null) {
        throw new NullPointerException();
      }
      return new DeviceAdminActivitySubcomponentImpl(deviceAdminActivityParam, null);
    }
  }

  public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
    public ForgetInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<ForgetActivity> create(ForgetActivity forgetActivityParam) {
      if (forgetActivityParam == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponentImpl(forgetActivityParam, null);
    }
  }

  public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
    public AppUploadInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<AppUploadActivity> create(AppUploadActivity appUploadActivityParam) {
      if (appUploadActivityParam == null) {
        throw new NullPointerException();
      }
      return new AppUploadSubcomponent(appUploadActivityParam, null);
    }
  }

  public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity exchangeCodeActivityParam) {
      if (exchangeCodeActivityParam == null) {
        throw new NullPointerException();
      }
      return new ExchangeCodeSubcomponent(exchangeCodeActivityParam, null);
    }
  }

  public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
    public AllPayResultInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity allPayResultActivity) {
      if (allPayResultActivity == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl(allPayResultActivity, null);
    }
  }

  public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
    public ComplaintsSubcomponentBuilder(ConstructorToken token) {}

    @Override
    public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity complaintsSuggestionsActivity) {
      if (complaintsSuggestionsActivity == null) {
        throw new NullPointerException();
      }
      return new ComplaintsSubcomponentImpl(complaintsSuggestionsActivity, null);
    }
  }

  /**
   * Per-activity scope for AccountActivity. The presenter and the lazy fragment created here live
   * as long as this instance, and the fragment subcomponent reads them back through the enclosing
   * instance.
   */
  public final class AccountActivitySubcomponentImpl implements AccountActivitySubcomponent {
    public final AccountActivity activity;

    public Provider<AccountSubcomponent.AccountSubcomponentFactory> accountFragmentFactoryProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;

    public Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    public Provider<AccountActivity> accountActivityProvider;

    public Provider<AccountPresenterImpl> accountPresenterImplProvider;

    public Provider<AccountPresenter> accountPresenterProvider;

    public Provider<AccountFragment> accountFragmentProvider;

    /**
     * Construction order matters. Each provider is wired from ones assigned earlier in this
     * constructor, so reordering these steps would capture nulls.
     */
    public AccountActivitySubcomponentImpl(AccountActivity accountActivityParam, ConstructorToken token) {
      this.activity = accountActivityParam;
      // Must be set before the map is built, because the last map entry (AccountFragment) reads
      // this field.
      accountFragmentFactoryProvider = new AccountFragmentFactoryProvider(this);
      // Registers every activity and fragment injector factory under its class key.
      Class<SplashActivity> splashKey = SplashActivity.class;
      // The capacity is the exact entry count: 24 activity factories plus 1 AccountFragment
      // factory gives 25. Adding or removing an entry means changing this number and the list in
      // dispatchingAndroidInjector together.
      MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(25);
      Provider<SplashActivitySubcomponent.Factory> splashProvider = DaggerAppComponent.this.splashFactory;
      TextBuilder.putProvider(splashKey, "key", splashProvider, "provider", mapBuilder.map, SplashActivity.class, splashProvider);
      Class<TryPlayActivity> tryPlayKey = TryPlayActivity.class;
      Provider<TryPlayActivitySubcomponent.Factory> tryPlayProvider = DaggerAppComponent.this.tryPlayFactory;
      TextBuilder.putProvider(tryPlayKey, "key", tryPlayProvider, "provider", mapBuilder.map, TryPlayActivity.class, tryPlayProvider);
      Class<FenvaLinActivity> fenvaLinKey = FenvaLinActivity.class;
      Provider<FenvaLinSubcomponent.Factory> fenvaLinProvider = DaggerAppComponent.this.fenvaLinFactory;
      TextBuilder.putProvider(fenvaLinKey, "key", fenvaLinProvider, "provider", mapBuilder.map, FenvaLinActivity.class, fenvaLinProvider);
      Class<BulletinActivity> bulletinKey = BulletinActivity.class;
      Provider<BulletinActivitySubcomponent.Factory> bulletinProvider = DaggerAppComponent.this.bulletinFactory;
      TextBuilder.putProvider(bulletinKey, "key", bulletinProvider, "provider", mapBuilder.map, BulletinActivity.class, bulletinProvider);
      Class<PayActivity> payKey = PayActivity.class;
      Provider<PayActivitySubcomponent.Factory> payProvider = DaggerAppComponent.this.payFactory;
      TextBuilder.putProvider(payKey, "key", payProvider, "provider", mapBuilder.map, PayActivity.class, payProvider);
      Class<MainActivity> mainKey = MainActivity.class;
      Provider<MainActivitySubcomponent.Factory> mainProvider = DaggerAppComponent.this.mainFactory;
      TextBuilder.putProvider(mainKey, "key", mainProvider, "provider", mapBuilder.map, MainActivity.class, mainProvider);
      Class<LoginActivity> loginKey = LoginActivity.class;
      Provider<LoginActivitySubcomponent.Factory> loginProvider = DaggerAppComponent.this.loginFactory;
      TextBuilder.putProvider(loginKey, "key", loginProvider, "provider", mapBuilder.map, LoginActivity.class, loginProvider);
      Class<LoginMessageActivity> loginMessageKey = LoginMessageActivity.class;
      Provider<LoginMessageSubcomponent.Factory> loginMessageProvider = DaggerAppComponent.this.loginMessageFactory;
      TextBuilder.putProvider(loginMessageKey, "key", loginMessageProvider, "provider", mapBuilder.map, LoginMessageActivity.class, loginMessageProvider);
      Class<ContactCustomerServiceActivity> contactServiceKey = ContactCustomerServiceActivity.class;
      Provider<ContactCustomerServiceSubcomponent.Factory> contactServiceProvider = DaggerAppComponent.this.contactServiceFactory;
      TextBuilder.putProvider(contactServiceKey, "key", contactServiceProvider, "provider", mapBuilder.map, ContactCustomerServiceActivity.class, contactServiceProvider);
      Class<AboutActivity> aboutKey = AboutActivity.class;
      Provider<AboutActivitySubcomponent.Factory> aboutProvider = DaggerAppComponent.this.aboutFactory;
      TextBuilder.putProvider(aboutKey, "key", aboutProvider, "provider", mapBuilder.map, AboutActivity.class, aboutProvider);
      Class<ChargePayActivity> chargePayKey = ChargePayActivity.class;
      Provider<ChargePayActivitySubcomponent.Factory> chargePayProvider = DaggerAppComponent.this.chargePayFactory;
      TextBuilder.putProvider(chargePayKey, "key", chargePayProvider, "provider", mapBuilder.map, ChargePayActivity.class, chargePayProvider);
      Class<ComplaintsSuggestionsActivity> complaintsKey = ComplaintsSuggestionsActivity.class;
      Provider<ComplaintsActivitySubcomponent.Factory> complaintsProvider = DaggerAppComponent.this.complaintsFactory;
      TextBuilder.putProvider(complaintsKey, "key", complaintsProvider, "provider", mapBuilder.map, ComplaintsSuggestionsActivity.class, complaintsProvider);
      Class<OnlineServiceActivity> onlineServiceKey = OnlineServiceActivity.class;
      Provider<OnlineServiceSubcomponent.Factory> onlineServiceProvider = DaggerAppComponent.this.onlineServiceFactory;
      TextBuilder.putProvider(onlineServiceKey, "key", onlineServiceProvider, "provider", mapBuilder.map, OnlineServiceActivity.class, onlineServiceProvider);
      Class<AllPayResultActivity> allPayResultKey = AllPayResultActivity.class;
      Provider<AllPayResultSubcomponent.Factory> allPayResultProvider = DaggerAppComponent.this.allPayResultFactory;
      TextBuilder.putProvider(allPayResultKey, "key", allPayResultProvider, "provider", mapBuilder.map, AllPayResultActivity.class, allPayResultProvider);
      Class<AccountActivity> accountKey = AccountActivity.class;
      Provider<AccountActivitySubcomponent.Factory> accountProvider = DaggerAppComponent.this.accountFactory;
      TextBuilder.putProvider(accountKey, "key", accountProvider, "provider", mapBuilder.map, AccountActivity.class, accountProvider);
      Class<ExchangeCodeActivity> exchangeCodeKey = ExchangeCodeActivity.class;
      Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeProvider = DaggerAppComponent.this.exchangeCodeFactory;
      TextBuilder.putProvider(exchangeCodeKey, "key", exchangeCodeProvider, "provider", mapBuilder.map, ExchangeCodeActivity.class, exchangeCodeProvider);
      Class<AppUploadActivity> appUploadKey = AppUploadActivity.class;
      Provider<AppUploadActivitySubcomponent.Factory> appUploadProvider = DaggerAppComponent.this.appUploadFactory;
      TextBuilder.putProvider(appUploadKey, "key", appUploadProvider, "provider", mapBuilder.map, AppUploadActivity.class, appUploadProvider);
      Class<PasswordLoginActivity> passwordLoginKey = PasswordLoginActivity.class;
      Provider<PasswordLoginSubcomponent.Factory> passwordLoginProvider = DaggerAppComponent.this.passwordLoginFactory;
      TextBuilder.putProvider(passwordLoginKey, "key", passwordLoginProvider, "provider", mapBuilder.map, PasswordLoginActivity.class, passwordLoginProvider);
      Class<RegisterActivity> registerKey = RegisterActivity.class;
      Provider<RegisterActivitySubcomponent.Factory> registerProvider = DaggerAppComponent.this.registerFactory;
      TextBuilder.putProvider(registerKey, "key", registerProvider, "provider", mapBuilder.map, RegisterActivity.class, registerProvider);
      Class<ForgetActivity> forgetKey = ForgetActivity.class;
      Provider<ForgetActivitySubcomponent.Factory> forgetProvider = DaggerAppComponent.this.forgetFactory;
      TextBuilder.putProvider(forgetKey, "key", forgetProvider, "provider", mapBuilder.map, ForgetActivity.class, forgetProvider);
      Class<DeviceAdminActivity> deviceAdminKey = DeviceAdminActivity.class;
      Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminProvider = DaggerAppComponent.this.deviceAdminFactory;
      TextBuilder.putProvider(deviceAdminKey, "key", deviceAdminProvider, "provider", mapBuilder.map, DeviceAdminActivity.class, deviceAdminProvider);
      Class<DeviceDetailActivity> deviceDetailKey = DeviceDetailActivity.class;
      Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailProvider = DaggerAppComponent.this.deviceDetailFactory;
      TextBuilder.putProvider(deviceDetailKey, "key", deviceDetailProvider, "provider", mapBuilder.map, DeviceDetailActivity.class, deviceDetailProvider);
      Class<DeviceListActivity> deviceListKey = DeviceListActivity.class;
      Provider<DeviceListActivitySubcomponent.Factory> deviceListProvider = DaggerAppComponent.this.deviceListFactory;
      TextBuilder.putProvider(deviceListKey, "key", deviceListProvider, "provider", mapBuilder.map, DeviceListActivity.class, deviceListProvider);
      Class<MemberCenterActivity> memberCenterKey = MemberCenterActivity.class;
      Provider<MemberCenterSubcomponent.Factory> memberCenterProvider = DaggerAppComponent.this.memberCenterFactory;
      TextBuilder.putProvider(memberCenterKey, "key", memberCenterProvider, "provider", mapBuilder.map, MemberCenterActivity.class, memberCenterProvider);
      // The fragment entry goes last because its call also builds the map. Any entry placed after
      // it would not be included.
      Class<AccountFragment> accountFragmentKey = AccountFragment.class;
      Provider<AccountSubcomponent.AccountSubcomponentFactory> accountFragmentFactory = accountFragmentFactoryProvider;
      this.injectorFactoriesProvider = TextBuilder.putProviderAndBuild(accountFragmentKey, "key", accountFragmentFactory, "provider", mapBuilder.map, AccountFragment.class, accountFragmentFactory, mapBuilder);
      Provider classKeyMapProvider = this.injectorFactoriesProvider;
      Provider stringKeyMapProvider = k.b.f_2.b;
      // Needs injectorFactoriesProvider, assigned just above. The second map has String keys.
      injectorProvider = new DispatchingAndroidInjector_Factory<>(classKeyMapProvider, stringKeyMapProvider);
      // Wraps the already-known activity so the presenter factory can take it as a provider.
      accountActivityProvider = InstanceFactory.create(accountActivityParam);
      Provider<AccountActivity> activityProvider = accountActivityProvider;
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<PreferenceHelper> preferenceHelperProvider = component.appModuleProvider;
      Provider<AppDataBase> dataBaseProvider = component.appDataBaseProvider;
      // Depends on the activity provider from the previous step and on the root component's
      // preference and database providers. Those must be non-null by now.
      this.accountPresenterImplProvider = new AccountPresenterFactory(activityProvider, preferenceHelperProvider, dataBaseProvider);
      // Scoped per subcomponent: the first get() creates the presenter and later calls return that
      // same instance. The activity, the fragment provider and AccountFragmentSubcomponentImpl
      // therefore all share one presenter.
      accountPresenterProvider = DoubleCheck.provider((Provider) this.accountPresenterImplProvider);
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider = injectorProvider;
      Provider<AccountActivity> fragmentActivityProvider = accountActivityProvider;
      Provider<AccountPresenter> fragmentPresenterProvider = accountPresenterProvider;
      Provider<PreferenceHelper> fragmentPreferenceHelperProvider = DaggerAppComponent.this.appModuleProvider;
      // Assigned last because it needs the injector, activity and scoped presenter providers built
      // above.
      accountFragmentProvider =
          new AccountFragmentProvider(
              fragmentInjectorProvider, fragmentActivityProvider, fragmentPresenterProvider, fragmentPreferenceHelperProvider);
    }

    /**
     * Builds a new injector on every call, from the same 25 class keys as the constructor's map.
     * Keep both lists identical, or the activity and the fragment would resolve different
     * factories. ImmutableMap.Builder.build rejects a duplicate key with IllegalArgumentException,
     * so the same class listed twice fails at call time.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      ImmutableMap map = ImmutableMap.builder().put(SplashActivity.class, DaggerAppComponent.this.splashFactory)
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
          .put(MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactory).put(AccountFragment.class, accountFragmentFactoryProvider).build();
      // No String-keyed factories are registered for this activity.
      ImmutableMap emptyMap = ImmutableMap.of();
      return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
    }

    /**
     * Each call installs a fresh dispatching injector. The fragment is only wrapped here, and
     * DoubleCheck.lazy defers creating it until the first get(), then returns that same fragment
     * on later calls.
     */
    @Override
    public void inject(AccountActivity instance) {
      instance.androidInjector = dispatchingAndroidInjector();
      instance.accountFragmentLazy = DoubleCheck.lazy(accountFragmentProvider);
    }

    /**
     * The fragment argument is not kept. Every dependency comes from the enclosing activity
     * subcomponent, so a fragment injected here sees the same activity and presenter as that
     * activity.
     */
    public final class AccountFragmentSubcomponentImpl implements AccountSubcomponent {
      public AccountFragmentSubcomponentImpl(AccountFragment accountFragment) {}

      @Override
      public void inject(AccountFragment instance) {
        // A new dispatching injector is built for the fragment too, with the same key set as the
        // activity's.
        instance.androidInjector = AccountActivitySubcomponentImpl.this.dispatchingAndroidInjector();
        Injections.injectActivity(instance, AccountActivitySubcomponentImpl.this.activity);
        // get() on the scoped provider, so this is the presenter instance the activity already
        // uses and not a new one.
        Injections.injectPresenter(instance, AccountActivitySubcomponentImpl.this.accountPresenterProvider.get());
        // The field on the root component is passed directly, while the fragment provider in the
        // constructor receives appModuleProvider instead.
        Injections.injectPreferenceHelper(instance, DaggerAppComponent.this.appModule);
      }
    }

    /**
     * Follows the same null check and token handling as the activity factories, but builds a
     * fragment subcomponent nested in this activity subcomponent.
     */
    public final class AccountFragmentSubcomponentFactory
        implements AccountSubcomponent.AccountSubcomponentFactory {
      public AccountFragmentSubcomponentFactory(ConstructorToken token) {}

      @Override
      public AndroidInjector<AccountFragment> create(AccountFragment accountFragment) {
        if (accountFragment == null) {
          throw new NullPointerException();
        }
        return new AccountFragmentSubcomponentImpl(accountFragment);
      }
    }
  }

  /**
   * Entry point for AccountActivity. Each create call builds a full
   * AccountActivitySubcomponentImpl, which includes a new factory map and a new presenter scope.
   * Two AccountActivity instances therefore never share a presenter.
   */
  public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
    public AccountInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<AccountActivity> create(AccountActivity accountActivityParam) {
      if (accountActivityParam == null) {
        throw new NullPointerException();
      }
      return new AccountActivitySubcomponentImpl(accountActivityParam, null);
    }
  }
}
