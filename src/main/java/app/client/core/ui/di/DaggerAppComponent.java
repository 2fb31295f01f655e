package app.client.core.ui.di;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.register.RegisterFragmentFactory;
import app.register.RegisterPresenter;
import app.register.RegisterPresenterFactory;
import app.register.RegisterPresenterImpl;
import app.register.RegisterSubcomponent;
import app.support.base.util.ProviderMapHelper;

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
import com.elvevan.telribex.ui.register.RegisterFragment;
import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.upload.AppUploadActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import mvp.base.fragment.inject.FragmentInjector;

/**
 * Root component. It holds one subcomponent-factory provider per activity, plus the Application,
 * database and PreferenceHelper providers. Subcomponents read these fields through
 * DaggerAppComponent.this, so they must be assigned before any subcomponent is created.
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

  /**
   * Creates the DeviceListActivity subcomponent. Casting null never throws in Java, so the
   * explicit check is what rejects a null argument; an argument of the wrong type fails at the
   * cast with ClassCastException.
   */
  public final class DeviceListInjectorFactory
          implements DeviceListActivitySubcomponent.Factory {
    public DeviceListInjectorFactory() {}

    @Override
    public k.a.c a(Object instance) {
      DeviceListActivity activity = (DeviceListActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl(activity);
    }
  }

  /**
   * Same contract as DeviceListInjectorFactory, for DeviceDetailActivity: null gives
   * NullPointerException, a wrong type gives ClassCastException.
   */
  public final class DeviceDetailInjectorFactory
          implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailInjectorFactory() {}

    @Override
    public k.a.c a(Object instance) {
      DeviceDetailActivity activity = (DeviceDetailActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailSubcomponentImpl(activity);
    }
  }

  /**
   * Same contract as DeviceListInjectorFactory, for DeviceAdminActivity.
   */
  public final class DeviceAdminInjectorFactory
          implements DeviceAdminActivitySubcomponent.Factory {
    public DeviceAdminInjectorFactory() {}

    @Override
    public k.a.c a(Object instance) {
      DeviceAdminActivity activity = (DeviceAdminActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceAdminActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same contract as DeviceListInjectorFactory, for ForgetActivity.
   */
  public final class ForgetInjectorFactory
          implements ForgetActivitySubcomponent.Factory {
    public ForgetInjectorFactory() {}

    @Override
    public k.a.c a(Object instance) {
      ForgetActivity activity = (ForgetActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponentImpl(activity);
    }
  }

  /**
   * Same contract as DeviceListInjectorFactory, for AppUploadActivity.
   */
  public final class AppUploadInjectorFactory
          implements AppUploadActivitySubcomponent.Factory {
    public AppUploadInjectorFactory() {}

    @Override
    public k.a.c a(Object instance) {
      AppUploadActivity activity = (AppUploadActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AppUploadSubcomponent(activity);
    }
  }

  /**
   * Same contract as DeviceListInjectorFactory, for ExchangeCodeActivity.
   */
  public final class ExchangeCodeInjectorFactory
          implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeInjectorFactory() {}

    @Override
    public k.a.c a(Object instance) {
      ExchangeCodeActivity activity = (ExchangeCodeActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ExchangeCodeSubcomponent(activity);
    }
  }

  /**
   * Same contract as DeviceListInjectorFactory, for AccountActivity.
   */
  public final class AccountInjectorFactory
          implements AccountActivitySubcomponent.Factory {
    public AccountInjectorFactory() {}

    @Override
    public k.a.c a(Object instance) {
      AccountActivity activity = (AccountActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same contract as DeviceListInjectorFactory, for AllPayResultActivity.
   */
  public final class AllPayResultInjectorFactory
          implements AllPayResultSubcomponent.Factory {
    public AllPayResultInjectorFactory() {}

    @Override
    public k.a.c a(Object instance) {
      AllPayResultActivity activity = (AllPayResultActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl(activity);
    }
  }

  /**
   * Same contract as DeviceListInjectorFactory, for ComplaintsSuggestionsActivity.
   */
  public final class ComplaintsSubcomponentBuilder
          implements ComplaintsActivitySubcomponent.Factory {
    public ComplaintsSubcomponentBuilder() {}

    @Override
    public k.a.c a(Object instance) {
      ComplaintsSuggestionsActivity activity = (ComplaintsSuggestionsActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ComplaintsSuggestionsSubcomponent(activity);
    }
  }

  /**
   * Graph for one RegisterActivity. The constructor wires every provider once; inject() then fills
   * the activity, and RegisterFragmentSubcomponent fills fragments with this same activity
   * instance and presenter provider.
   */
  public final class RegisterActivitySubcomponentImpl implements RegisterActivitySubcomponent {
    public final RegisterActivity registerActivity;
    public Provider<RegisterSubcomponent.Factory> registerFragmentInjectorFactoryProvider;
    public Provider<Map<Class<?>, Provider<k.a.c.a<?>>>> injectorsProvider;
    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    public Provider<RegisterActivity> arg0Provider;
    public Provider<RegisterPresenterImpl> registerPresenterProvider;
    public Provider<RegisterPresenter> registerModelProvider;
    public Provider<RegisterFragment> registerFragmentProvider;

    public RegisterActivitySubcomponentImpl(RegisterActivity registerActivity) {
      this.registerActivity = registerActivity;
      // Must be assigned before the map is filled: the last entry reads this field, and only the
      // value it holds at that moment goes into the map.
      registerFragmentInjectorFactoryProvider = new RegisterFragmentInjectorFactoryProvider(this);
      // Collects the injector factory of every activity plus the register fragment, keyed by class.
      Class<SplashActivity> splashKey = SplashActivity.class;
      // The 25 equals the number of entries added below: 24 activities plus RegisterFragment.
      k.b.g_2.b mapBuilder = k.b.g_2.a(25);
      // The component's factory fields are read here, during construction, and their current
      // references are copied into the map. A field assigned or replaced after this subcomponent
      // exists is not seen by injectorsProvider, unlike createInjector, which reads the fields
      // again on every call.
      Provider<SplashActivitySubcomponent.Factory> splashProvider = DaggerAppComponent.this.splashFactory;
      ProviderMapHelper.checkAndPut(splashKey, "key", splashProvider, "provider", mapBuilder.a, SplashActivity.class, splashProvider);
      Class<TryPlayActivity> tryPlayKey = TryPlayActivity.class;
      Provider<TryPlayActivitySubcomponent.Factory> tryPlayProvider = DaggerAppComponent.this.tryPlayFactory;
      ProviderMapHelper.checkAndPut(tryPlayKey, "key", tryPlayProvider, "provider", mapBuilder.a, TryPlayActivity.class, tryPlayProvider);
      Class<FenvaLinActivity> fenvaLinKey = FenvaLinActivity.class;
      Provider<FenvaLinSubcomponent.Factory> fenvaLinProvider = DaggerAppComponent.this.fenvaLinFactory;
      ProviderMapHelper.checkAndPut(fenvaLinKey, "key", fenvaLinProvider, "provider", mapBuilder.a, FenvaLinActivity.class, fenvaLinProvider);
      Class<BulletinActivity> bulletinKey = BulletinActivity.class;
      Provider<BulletinActivitySubcomponent.Factory> bulletinProvider = DaggerAppComponent.this.bulletinFactory;
      ProviderMapHelper.checkAndPut(bulletinKey, "key", bulletinProvider, "provider", mapBuilder.a, BulletinActivity.class, bulletinProvider);
      Class<PayActivity> payKey = PayActivity.class;
      Provider<PayActivitySubcomponent.Factory> payProvider = DaggerAppComponent.this.payFactory;
      ProviderMapHelper.checkAndPut(payKey, "key", payProvider, "provider", mapBuilder.a, PayActivity.class, payProvider);
      Class<MainActivity> mainKey = MainActivity.class;
      Provider<MainActivitySubcomponent.Factory> mainProvider = DaggerAppComponent.this.mainFactory;
      ProviderMapHelper.checkAndPut(mainKey, "key", mainProvider, "provider", mapBuilder.a, MainActivity.class, mainProvider);
      Class<LoginActivity> loginKey = LoginActivity.class;
      Provider<LoginActivitySubcomponent.Factory> loginProvider = DaggerAppComponent.this.loginFactory;
      ProviderMapHelper.checkAndPut(loginKey, "key", loginProvider, "provider", mapBuilder.a, LoginActivity.class, loginProvider);
      Class<LoginMessageActivity> loginMessageKey = LoginMessageActivity.class;
      Provider<LoginMessageSubcomponent.Factory> loginMessageProvider = DaggerAppComponent.this.loginMessageFactory;
      ProviderMapHelper.checkAndPut(loginMessageKey, "key", loginMessageProvider, "provider", mapBuilder.a, LoginMessageActivity.class, loginMessageProvider);
      Class<ContactCustomerServiceActivity> contactServiceKey = ContactCustomerServiceActivity.class;
      Provider<ContactCustomerServiceSubcomponent.Factory> contactServiceProvider = DaggerAppComponent.this.contactServiceFactory;
      ProviderMapHelper.checkAndPut(contactServiceKey, "key", contactServiceProvider, "provider", mapBuilder.a, ContactCustomerServiceActivity.class, contactServiceProvider);
      Class<AboutActivity> aboutKey = AboutActivity.class;
      Provider<AboutActivitySubcomponent.Factory> aboutProvider = DaggerAppComponent.this.aboutFactory;
      ProviderMapHelper.checkAndPut(aboutKey, "key", aboutProvider, "provider", mapBuilder.a, AboutActivity.class, aboutProvider);
      Class<ChargePayActivity> chargePayKey = ChargePayActivity.class;
      Provider<ChargePayActivitySubcomponent.Factory> chargePayProvider = DaggerAppComponent.this.chargePayFactory;
      ProviderMapHelper.checkAndPut(chargePayKey, "key", chargePayProvider, "provider", mapBuilder.a, ChargePayActivity.class, chargePayProvider);
      Class<ComplaintsSuggestionsActivity> complaintsKey = ComplaintsSuggestionsActivity.class;
      Provider<ComplaintsActivitySubcomponent.Factory> complaintsProvider = DaggerAppComponent.this.complaintsFactory;
      ProviderMapHelper.checkAndPut(complaintsKey, "key", complaintsProvider, "provider", mapBuilder.a, ComplaintsSuggestionsActivity.class, complaintsProvider);
      Class<OnlineServiceActivity> onlineServiceKey = OnlineServiceActivity.class;
      Provider<OnlineServiceSubcomponent.Factory> onlineServiceProvider = DaggerAppComponent.this.onlineServiceFactory;
      ProviderMapHelper.checkAndPut(onlineServiceKey, "key", onlineServiceProvider, "provider", mapBuilder.a, OnlineServiceActivity.class, onlineServiceProvider);
      Class<AllPayResultActivity> allPayResultKey = AllPayResultActivity.class;
      Provider<AllPayResultSubcomponent.Factory> allPayResultProvider = DaggerAppComponent.this.allPayResultFactory;
      ProviderMapHelper.checkAndPut(allPayResultKey, "key", allPayResultProvider, "provider", mapBuilder.a, AllPayResultActivity.class, allPayResultProvider);
      Class<AccountActivity> accountKey = AccountActivity.class;
      Provider<AccountActivitySubcomponent.Factory> accountProvider = DaggerAppComponent.this.accountFactory;
      ProviderMapHelper.checkAndPut(accountKey, "key", accountProvider, "provider", mapBuilder.a, AccountActivity.class, accountProvider);
      Class<ExchangeCodeActivity> exchangeCodeKey = ExchangeCodeActivity.class;
      Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeProvider = DaggerAppComponent.this.exchangeCodeFactory;
      ProviderMapHelper.checkAndPut(exchangeCodeKey, "key", exchangeCodeProvider, "provider", mapBuilder.a, ExchangeCodeActivity.class, exchangeCodeProvider);
      Class<AppUploadActivity> appUploadKey = AppUploadActivity.class;
      Provider<AppUploadActivitySubcomponent.Factory> appUploadProvider = DaggerAppComponent.this.appUploadFactory;
      ProviderMapHelper.checkAndPut(appUploadKey, "key", appUploadProvider, "provider", mapBuilder.a, AppUploadActivity.class, appUploadProvider);
      Class<PasswordLoginActivity> passwordLoginKey = PasswordLoginActivity.class;
      Provider<PasswordLoginSubcomponent.Factory> passwordLoginProvider = DaggerAppComponent.this.passwordLoginFactory;
      ProviderMapHelper.checkAndPut(passwordLoginKey, "key", passwordLoginProvider, "provider", mapBuilder.a, PasswordLoginActivity.class, passwordLoginProvider);
      Class<RegisterActivity> registerKey = RegisterActivity.class;
      Provider<RegisterActivitySubcomponent.Factory> registerProvider = DaggerAppComponent.this.registerFactory;
      ProviderMapHelper.checkAndPut(registerKey, "key", registerProvider, "provider", mapBuilder.a, RegisterActivity.class, registerProvider);
      Class<ForgetActivity> forgetKey = ForgetActivity.class;
      Provider<ForgetActivitySubcomponent.Factory> forgetProvider = DaggerAppComponent.this.forgetFactory;
      ProviderMapHelper.checkAndPut(forgetKey, "key", forgetProvider, "provider", mapBuilder.a, ForgetActivity.class, forgetProvider);
      Class<DeviceAdminActivity> deviceAdminKey = DeviceAdminActivity.class;
      Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminProvider = DaggerAppComponent.this.deviceAdminFactory;
      ProviderMapHelper.checkAndPut(deviceAdminKey, "key", deviceAdminProvider, "provider", mapBuilder.a, DeviceAdminActivity.class, deviceAdminProvider);
      Class<DeviceDetailActivity> deviceDetailKey = DeviceDetailActivity.class;
      Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailProvider = DaggerAppComponent.this.deviceDetailFactory;
      ProviderMapHelper.checkAndPut(deviceDetailKey, "key", deviceDetailProvider, "provider", mapBuilder.a, DeviceDetailActivity.class, deviceDetailProvider);
      Class<DeviceListActivity> deviceListKey = DeviceListActivity.class;
      Provider<DeviceListActivitySubcomponent.Factory> deviceListProvider = DaggerAppComponent.this.deviceListFactory;
      ProviderMapHelper.checkAndPut(deviceListKey, "key", deviceListProvider, "provider", mapBuilder.a, DeviceListActivity.class, deviceListProvider);
      Class<MemberCenterActivity> memberCenterKey = MemberCenterActivity.class;
      Provider<MemberCenterSubcomponent.Factory> memberCenterProvider = DaggerAppComponent.this.memberCenterFactory;
      ProviderMapHelper.checkAndPut(memberCenterKey, "key", memberCenterProvider, "provider", mapBuilder.a, MemberCenterActivity.class, memberCenterProvider);
      Class<RegisterFragment> registerFragmentKey = RegisterFragment.class;
      Provider<RegisterSubcomponent.Factory> registerFragmentFactory = registerFragmentInjectorFactoryProvider;
      // Adds RegisterFragment as the final entry and yields injectorsProvider.
      // dispatchingAndroidInjectorProvider is built from it next, so this step has to come first.
      this.injectorsProvider = ProviderMapHelper.checkPutAndBuild(registerFragmentKey, "key", registerFragmentFactory, "provider", mapBuilder.a, RegisterFragment.class, registerFragmentFactory, mapBuilder);
      Provider injectors = this.injectorsProvider;
      Provider stringKeyInjectors = k.b.f_2.b;
      dispatchingAndroidInjectorProvider = new k.a.e_2<>(injectors, stringKeyInjectors);
      arg0Provider = k.b.e_2.a(registerActivity);
      Provider<RegisterActivity> activityProvider = arg0Provider;
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<PreferenceHelper> preferenceHelperProvider = component.appModuleProvider;
      Provider<AppDataBase> dataBaseProvider = component.appDataBase;
      // The presenter takes this activity plus the component's preference helper and database
      // providers. Those component fields must already be set when this subcomponent is
      // constructed, because their values at this point are what get passed.
      this.registerPresenterProvider = new RegisterPresenterFactory(activityProvider, preferenceHelperProvider, dataBaseProvider);
      // Built from registerPresenterProvider, so that provider has to exist before this line.
      registerModelProvider = k.b.c.b(this.registerPresenterProvider);
      Provider<DispatchingAndroidInjector<Object>> injectorProvider = dispatchingAndroidInjectorProvider;
      Provider<RegisterActivity> fragmentActivityProvider = arg0Provider;
      Provider<RegisterPresenter> presenterProvider = registerModelProvider;
      // Last step: the fragment factory needs the injector, activity and presenter providers
      // assigned above, so it cannot move earlier.
      registerFragmentProvider = new RegisterFragmentFactory(injectorProvider, fragmentActivityProvider, presenterProvider);
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call from the component's current factory
     * fields; it does not reuse dispatchingAndroidInjectorProvider. Its keys match the
     * constructor's map entry for entry, so a new activity or fragment has to be added in both
     * places.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
      // ImmutableMap rejects null values and duplicate keys. An unassigned factory field therefore
      // throws NullPointerException, and a class registered twice throws IllegalArgumentException
      // at build().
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
              .put(MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactory).put(RegisterFragment.class, registerFragmentInjectorFactoryProvider).build();
      // No injectors are keyed by string.
      ImmutableMap stringKeyMap = ImmutableMap.of();
      return new DispatchingAndroidInjector<>(map, stringKeyMap);
    }

    @Override
    public void inject(Object instance) {
      // An argument that is not a RegisterActivity fails here with ClassCastException.
      RegisterActivity activity = (RegisterActivity) instance;
      // Each inject() call gives the activity its own new injector.
      activity.androidInjector = createInjector();
      activity.registerFragmentProvider = k.b.c.a(registerFragmentProvider);
    }

    public final class RegisterFragmentSubcomponent implements RegisterSubcomponent {
      public RegisterFragmentSubcomponent(RegisterFragment fragment) {}

      @Override
      public void inject(Object instance) {
        RegisterFragment fragment = (RegisterFragment) instance;
        // The fragment gets a separate injector instance from the activity's. Both come from
        // createInjector, so their contents are the same.
        fragment.androidInjector = RegisterActivitySubcomponentImpl.this.createInjector();
        // This is always the activity this subcomponent was created for, not one taken from the
        // fragment itself.
        FragmentInjector.injectActivity(fragment, RegisterActivitySubcomponentImpl.this.registerActivity);
        // The presenter comes from registerModelProvider, the same provider passed to the
        // activity's fragment factory.
        FragmentInjector.injectPresenter(fragment, RegisterActivitySubcomponentImpl.this.registerModelProvider.get());
      }
    }

    /**
     * Creates one RegisterFragmentSubcomponent per fragment. Null is rejected explicitly because
     * the cast alone lets null through.
     */
    public final class RegisterFragmentSubcomponentFactory implements RegisterSubcomponent.Factory {
      public RegisterFragmentSubcomponentFactory() {}

      @Override
      public k.a.c a(Object instance) {
        RegisterFragment fragment = (RegisterFragment) instance;
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new RegisterFragmentSubcomponent(fragment);
      }
    }
  }

  /**
   * Creates a new RegisterActivitySubcomponentImpl, with its whole provider graph, for each
   * activity passed in. Null is rejected explicitly because the cast alone lets null through.
   */
  public final class RegisterActivitySubcomponentFactory
          implements RegisterActivitySubcomponent.Factory {
    public RegisterActivitySubcomponentFactory() {}

    @Override
    public k.a.c a(Object instance) {
      RegisterActivity activity = (RegisterActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new RegisterActivitySubcomponentImpl(activity);
    }
  }
}
