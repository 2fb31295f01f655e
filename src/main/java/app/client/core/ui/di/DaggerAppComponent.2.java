package app.client.core.ui.di;

import android.app.Application;

import app.base.common.collect.MapBindings;
import app.discover.mvp.DiscoverFragmentFactory;
import app.discover.mvp.DiscoverPresenter;
import app.discover.mvp.DiscoverPresenterImpl;
import app.discover.mvp.DiscoverPresenterImpl_Factory;
import app.ui.my.mvp.MyFragmentInjectorFactory;
import app.ui.my.mvp.MyPresenter;
import app.ui.my.mvp.MyPresenterFactory;
import app.ui.my.mvp.MyPresenterImpl;
import app.devices.list.DevicePresenter;
import app.devices.list.PhoneFragmentFactory;
import app.devices.list.PhonePresenter;
import app.devices.list.PhonePresenterFactory;
import app.tabs.DiscoverSubcomponent;
import app.tabs.MySubcomponent;
import app.tabs.PhoneSubcomponent;
import app.tabs.TabPresenter;
import app.tabs.TabPresenterFactory;
import app.tabs.TabPresenterImpl;
import app.di.base.PreferenceHelper;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;
import com.elvevan.telribex.ui.discover.DiscoverFragment;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;
import com.elvevan.telribex.ui.forget.ForgetActivity;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.ui.login.LoginMessageActivity;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.member.MemberCenterActivity;
import com.elvevan.telribex.ui.fenvalin.FenvaLinActivity;
import com.elvevan.telribex.ui.my.MyFragment;
import com.elvevan.telribex.ui.my.about.AboutActivity;
import com.elvevan.telribex.ui.my.account.AccountActivity;
import com.elvevan.telribex.ui.my.bulletin.BulletinActivity;
import com.elvevan.telribex.ui.online.OnlineServiceActivity;
import com.elvevan.telribex.ui.password.PasswordLoginActivity;
import com.elvevan.telribex.ui.pay.PayActivity;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;
import com.elvevan.telribex.ui.phone.PhoneFragment;
import com.elvevan.telribex.ui.register.RegisterActivity;
import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.upload.AppUploadActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import support.inject.fragment.members.FragmentMembers;

/**
 * App-level component. It holds one factory provider per activity and builds one
 * MainActivityComponent per MainActivity to inject the three tab fragments.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * The same instance is handed directly to PhoneFragment. The presenter factories receive it
   * through appModuleProvider instead.
   */
  public final PreferenceHelper appModule;

  /**
   * These provider fields are public and not final. MainActivityComponent copies their values when
   * it is constructed, and activityInjector() reads them on each call.
   */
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

  public Provider<TelriBexApplication> telriBexApplication;

  public final class DeviceListInjectorFactory
      implements DeviceListActivitySubcomponent.Factory {

    public DeviceListInjectorFactory() {}

    /**
     * The cast throws ClassCastException for a non-DeviceListActivity. A null instance throws
     * NullPointerException before any subcomponent is created.
     */
    @Override
    public k.a.c a(Object instance) {
      DeviceListActivity activity = (DeviceListActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl(activity);
    }
  }

  public final class DeviceDetailInjectorFactory
      implements DeviceDetailActivitySubcomponent.Factory {

    public DeviceDetailInjectorFactory() {}

    /**
     * Same rules as the device-list factory: a wrong type fails the cast, and null fails before
     * construction.
     */
    @Override
    public k.a.c a(Object instance) {
      DeviceDetailActivity activity = (DeviceDetailActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailSubcomponentImpl(activity);
    }
  }

  public final class DeviceAdminInjectorFactory
      implements DeviceAdminActivitySubcomponent.Factory {

    public DeviceAdminInjectorFactory() {}

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
    @Override
    public k.a.c a(Object instance) {
      DeviceAdminActivity activity = (DeviceAdminActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceAdminActivitySubcomponentImpl(activity);
    }
  }

  public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {

    public ForgetInjectorFactory() {}

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
    @Override
    public k.a.c a(Object instance) {
      ForgetActivity activity = (ForgetActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponentImpl(activity);
    }
  }

  public final class AppUploadInjectorFactory
      implements AppUploadActivitySubcomponent.Factory {

    public AppUploadInjectorFactory() {}

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
    @Override
    public k.a.c a(Object instance) {
      AppUploadActivity activity = (AppUploadActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AppUploadSubcomponent(activity);
    }
  }

  public final class ExchangeCodeInjectorFactory
      implements ExchangeCodeActivitySubcomponent.Factory {

    public ExchangeCodeInjectorFactory() {}

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
    @Override
    public k.a.c a(Object instance) {
      ExchangeCodeActivity activity = (ExchangeCodeActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ExchangeCodeSubcomponent(activity);
    }
  }

  public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {

    public AccountInjectorFactory() {}

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
    @Override
    public k.a.c a(Object instance) {
      AccountActivity activity = (AccountActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  public final class AllPayResultInjectorFactory
      implements AllPayResultSubcomponent.Factory {

    public AllPayResultInjectorFactory() {}

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
    @Override
    public k.a.c a(Object instance) {
      AllPayResultActivity activity = (AllPayResultActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl(activity);
    }
  }

  public final class ComplaintsSubcomponentBuilder
      implements ComplaintsActivitySubcomponent.Factory {

    public ComplaintsSubcomponentBuilder() {}

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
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
   * Per-activity component for one MainActivity. The fragment subcomponents it creates share its
   * mainActivity and its presenter providers.
   */
  public final class MainActivityComponent implements MainActivitySubcomponent {

    public final MainActivity mainActivity;

    public Provider<PhoneSubcomponent.Factory> phoneFragmentBuilder;

    public Provider<MySubcomponent.Factory> myFragmentBuilder;

    public Provider<DiscoverSubcomponent.Factory> discoverFragmentBuilder;

    public Provider<Map<Class<?>, Provider<k.a.c.a<?>>>> injectorFactoryMap;

    public Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

    public Provider<MainActivity> mainActivityProvider;

    public Provider<DevicePresenter> mainPresenter;

    public Provider<PhonePresenter> phonePresenter;

    public Provider<PhoneFragment> rootPresenter;

    public Provider<MyPresenterImpl> dataSource;

    public Provider<MyPresenter> dataSourceProvider;

    public Provider<MyFragment> myFragmentPresenter;

    public Provider<DiscoverPresenterImpl> accountRepository;

    public Provider<DiscoverPresenter> accountRepositoryProvider;

    public Provider<DiscoverFragment> accountPresenter;

    public Provider<TabPresenterImpl> discoverModule;

    public Provider<TabPresenter> discoverModuleProvider;

    public MainActivityComponent(MainActivity mainActivity) {

      this.mainActivity = mainActivity;
      // Each get() returns a new builder. Builders are inner classes, so they all share this
      // component's state.
      this.phoneFragmentBuilder =
          new Provider<PhoneSubcomponent.Factory>() {
            @Override
            public PhoneSubcomponent.Factory get() {
              return new PhoneFragmentBuilder();
            }
          };
      this.myFragmentBuilder =
          new Provider<MySubcomponent.Factory>() {
            @Override
            public MySubcomponent.Factory get() {
              return new MyFragmentBuilder();
            }
          };
      this.discoverFragmentBuilder =
          new Provider<DiscoverSubcomponent.Factory>() {
            @Override
            public DiscoverSubcomponent.Factory get() {
              return new DiscoverFragmentBuilder();
            }
          };

      // Every activity and fragment injector factory, keyed by the class it injects.
      k.b.g_2.b factories = k.b.g_2.a(27);
      // The outer factory providers are read when this constructor runs, so they must all be
      // assigned on DaggerAppComponent before any MainActivityComponent is built. If one of them
      // is reassigned later, this map keeps the old value.
      Provider<SplashActivitySubcomponent.Factory> splash = DaggerAppComponent.this.splashFactory;
      MapBindings.putChecked(SplashActivity.class, "key", splash, "provider", factories.a, SplashActivity.class, splash);
      Provider<TryPlayActivitySubcomponent.Factory> tryPlay = DaggerAppComponent.this.tryPlayFactory;
      MapBindings.putChecked(TryPlayActivity.class, "key", tryPlay, "provider", factories.a, TryPlayActivity.class, tryPlay);
      Provider<FenvaLinSubcomponent.Factory> fenvaLin = DaggerAppComponent.this.fenvaLinFactory;
      MapBindings.putChecked(FenvaLinActivity.class, "key", fenvaLin, "provider", factories.a, FenvaLinActivity.class, fenvaLin);
      Provider<BulletinActivitySubcomponent.Factory> bulletin = DaggerAppComponent.this.bulletinFactory;
      MapBindings.putChecked(BulletinActivity.class, "key", bulletin, "provider", factories.a, BulletinActivity.class, bulletin);
      Provider<PayActivitySubcomponent.Factory> pay = DaggerAppComponent.this.payFactory;
      MapBindings.putChecked(PayActivity.class, "key", pay, "provider", factories.a, PayActivity.class, pay);
      Provider<MainActivitySubcomponent.Factory> main = DaggerAppComponent.this.mainFactory;
      MapBindings.putChecked(MainActivity.class, "key", main, "provider", factories.a, MainActivity.class, main);
      Provider<LoginActivitySubcomponent.Factory> login = DaggerAppComponent.this.loginFactory;
      MapBindings.putChecked(LoginActivity.class, "key", login, "provider", factories.a, LoginActivity.class, login);
      Provider<LoginMessageSubcomponent.Factory> loginMessage = DaggerAppComponent.this.loginMessageFactory;
      MapBindings.putChecked(LoginMessageActivity.class, "key", loginMessage, "provider", factories.a, LoginMessageActivity.class, loginMessage);
      Provider<ContactCustomerServiceSubcomponent.Factory> contactService = DaggerAppComponent.this.contactServiceFactory;
      MapBindings.putChecked(ContactCustomerServiceActivity.class, "key", contactService, "provider", factories.a, ContactCustomerServiceActivity.class, contactService);
      Provider<AboutActivitySubcomponent.Factory> about = DaggerAppComponent.this.aboutFactory;
      MapBindings.putChecked(AboutActivity.class, "key", about, "provider", factories.a, AboutActivity.class, about);
      Provider<ChargePayActivitySubcomponent.Factory> chargePay = DaggerAppComponent.this.chargePayFactory;
      MapBindings.putChecked(ChargePayActivity.class, "key", chargePay, "provider", factories.a, ChargePayActivity.class, chargePay);
      Provider<ComplaintsActivitySubcomponent.Factory> complaints = DaggerAppComponent.this.complaintsFactory;
      MapBindings.putChecked(ComplaintsSuggestionsActivity.class, "key", complaints, "provider", factories.a, ComplaintsSuggestionsActivity.class, complaints);
      Provider<OnlineServiceSubcomponent.Factory> onlineService = DaggerAppComponent.this.onlineServiceFactory;
      MapBindings.putChecked(OnlineServiceActivity.class, "key", onlineService, "provider", factories.a, OnlineServiceActivity.class, onlineService);
      Provider<AllPayResultSubcomponent.Factory> allPayResult = DaggerAppComponent.this.allPayResultFactory;
      MapBindings.putChecked(AllPayResultActivity.class, "key", allPayResult, "provider", factories.a, AllPayResultActivity.class, allPayResult);
      Provider<AccountActivitySubcomponent.Factory> account = DaggerAppComponent.this.accountFactory;
      MapBindings.putChecked(AccountActivity.class, "key", account, "provider", factories.a, AccountActivity.class, account);
      Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCode = DaggerAppComponent.this.exchangeCodeFactory;
      MapBindings.putChecked(ExchangeCodeActivity.class, "key", exchangeCode, "provider", factories.a, ExchangeCodeActivity.class, exchangeCode);
      Provider<AppUploadActivitySubcomponent.Factory> appUpload = DaggerAppComponent.this.appUploadFactory;
      MapBindings.putChecked(AppUploadActivity.class, "key", appUpload, "provider", factories.a, AppUploadActivity.class, appUpload);
      Provider<PasswordLoginSubcomponent.Factory> passwordLogin = DaggerAppComponent.this.passwordLoginFactory;
      MapBindings.putChecked(PasswordLoginActivity.class, "key", passwordLogin, "provider", factories.a, PasswordLoginActivity.class, passwordLogin);
      Provider<RegisterActivitySubcomponent.Factory> register = DaggerAppComponent.this.registerFactory;
      MapBindings.putChecked(RegisterActivity.class, "key", register, "provider", factories.a, RegisterActivity.class, register);
      Provider<ForgetActivitySubcomponent.Factory> forget = DaggerAppComponent.this.forgetFactory;
      MapBindings.putChecked(ForgetActivity.class, "key", forget, "provider", factories.a, ForgetActivity.class, forget);
      Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdmin = DaggerAppComponent.this.deviceAdminFactory;
      MapBindings.putChecked(DeviceAdminActivity.class, "key", deviceAdmin, "provider", factories.a, DeviceAdminActivity.class, deviceAdmin);
      Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetail = DaggerAppComponent.this.deviceDetailFactory;
      MapBindings.putChecked(DeviceDetailActivity.class, "key", deviceDetail, "provider", factories.a, DeviceDetailActivity.class, deviceDetail);
      Provider<DeviceListActivitySubcomponent.Factory> deviceList = DaggerAppComponent.this.deviceListFactory;
      MapBindings.putChecked(DeviceListActivity.class, "key", deviceList, "provider", factories.a, DeviceListActivity.class, deviceList);
      Provider<MemberCenterSubcomponent.Factory> memberCenter = DaggerAppComponent.this.memberCenterFactory;
      MapBindings.putChecked(MemberCenterActivity.class, "key", memberCenter, "provider", factories.a, MemberCenterActivity.class, memberCenter);
      // The three fragment builders are assigned at the top of this constructor. They must stay
      // ahead of these lines, or the map would receive null providers.
      Provider<PhoneSubcomponent.Factory> phoneBuilder = phoneFragmentBuilder;
      MapBindings.putChecked(PhoneFragment.class, "key", phoneBuilder, "provider", factories.a, PhoneFragment.class, phoneBuilder);
      Provider<MySubcomponent.Factory> myBuilder = this.myFragmentBuilder;
      MapBindings.putChecked(MyFragment.class, "key", myBuilder, "provider", factories.a, MyFragment.class, myBuilder);
      Provider<DiscoverSubcomponent.Factory> discoverBuilder = discoverFragmentBuilder;
      // The DiscoverFragment entry is last and also finishes the map, so any entry added after
      // this call is missing from injectorFactoryMap.
      injectorFactoryMap = MapBindings.putCheckedAndBuild(DiscoverFragment.class, "key", discoverBuilder, "provider", factories.a, DiscoverFragment.class, discoverBuilder, factories);

      // Raw types are used here, so no generic check is made on the two map providers passed to
      // the injector.
      Provider classKeyedFactories = injectorFactoryMap;
      Provider stringKeyedFactories = k.b.f_2.b;
      this.dispatchingInjector = new k.a.e_2<>(classKeyedFactories, stringKeyedFactories);
      // Order matters from here on: each provider is built from ones assigned on earlier lines.
      // Moving a line above its inputs would hand a null provider to the factory.
      this.mainActivityProvider = k.b.e_2.a(mainActivity);
      this.mainPresenter = new PhonePresenterFactory(mainActivityProvider, DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      // The fragment and MainActivity read the phone presenter through phonePresenter, never
      // through the raw mainPresenter factory.
      this.phonePresenter = k.b.c.b(mainPresenter);
      // Needs dispatchingInjector from above. PhoneFragment, MyFragment and DiscoverFragment all
      // share that one instance.
      this.rootPresenter = new PhoneFragmentFactory(dispatchingInjector, phonePresenter, mainActivityProvider, DaggerAppComponent.this.appModuleProvider);
      this.dataSource = new MyPresenterFactory(mainActivityProvider, DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      // MyFragment and MySubcomponentImpl both read the presenter through dataSourceProvider, not
      // dataSource.
      this.dataSourceProvider = k.b.c.b(dataSource);
      this.myFragmentPresenter = new MyFragmentInjectorFactory(dispatchingInjector, dataSourceProvider, mainActivityProvider);
      this.accountRepository = new DiscoverPresenterImpl_Factory(mainActivityProvider, DaggerAppComponent.this.appDataBase, DaggerAppComponent.this.appModuleProvider);
      // DiscoverFragment and DiscoverSubcomponentImpl both read the presenter through
      // accountRepositoryProvider, not accountRepository.
      this.accountRepositoryProvider = k.b.c.b(accountRepository);
      this.accountPresenter = new DiscoverFragmentFactory(dispatchingInjector, accountRepositoryProvider, mainActivityProvider);
      // This presenter depends only on the app-level preference helper provider, not on the
      // activity or the database.
      this.discoverModule = new TabPresenterFactory(DaggerAppComponent.this.appModuleProvider);
      this.discoverModuleProvider = k.b.c.b(discoverModule);
    }

    /**
     * Each call builds a new map and a new DispatchingAndroidInjector. The outer fields are read
     * at call time, so this sees their current values, unlike injectorFactoryMap. Guava's builder
     * throws NullPointerException if any provider is still null, and build() throws
     * IllegalArgumentException if a class key is repeated.
     */
    public final DispatchingAndroidInjector<Object> activityInjector() {
      ImmutableMap map = ImmutableMap.builder()
          .put(SplashActivity.class, DaggerAppComponent.this.splashFactory)
          .put(TryPlayActivity.class, DaggerAppComponent.this.tryPlayFactory)
          .put(FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinFactory)
          .put(BulletinActivity.class, DaggerAppComponent.this.bulletinFactory)
          .put(PayActivity.class, DaggerAppComponent.this.payFactory)
          .put(MainActivity.class, DaggerAppComponent.this.mainFactory)
          .put(LoginActivity.class, DaggerAppComponent.this.loginFactory)
          .put(LoginMessageActivity.class, DaggerAppComponent.this.loginMessageFactory)
          .put(ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactServiceFactory)
          .put(AboutActivity.class, DaggerAppComponent.this.aboutFactory)
          .put(ChargePayActivity.class, DaggerAppComponent.this.chargePayFactory)
          .put(ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsFactory)
          .put(OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceFactory)
          .put(AllPayResultActivity.class, DaggerAppComponent.this.allPayResultFactory)
          .put(AccountActivity.class, DaggerAppComponent.this.accountFactory)
          .put(ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeFactory)
          .put(AppUploadActivity.class, DaggerAppComponent.this.appUploadFactory)
          .put(PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginFactory)
          .put(RegisterActivity.class, DaggerAppComponent.this.registerFactory)
          .put(ForgetActivity.class, DaggerAppComponent.this.forgetFactory)
          .put(DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminFactory)
          .put(DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailFactory)
          .put(DeviceListActivity.class, DaggerAppComponent.this.deviceListFactory)
          .put(MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactory)
          .put(PhoneFragment.class, phoneFragmentBuilder)
          .put(MyFragment.class, myFragmentBuilder)
          .put(DiscoverFragment.class, discoverFragmentBuilder)
          .build();
      // No string-keyed injector factories are registered, so only the 27 class keys can be
      // dispatched.
      ImmutableMap emptyMap = ImmutableMap.of();
      return new DispatchingAndroidInjector<>(map, emptyMap);
    }

    /**
     * The cast throws ClassCastException if anything other than a MainActivity is passed.
     */
    @Override
    public void inject(Object instance) {
      MainActivity activity = (MainActivity) instance;
      // Every inject call builds a fresh dispatching injector through activityInjector(), not the
      // dispatchingInjector field.
      activity.androidInjector = activityInjector();
      // The three fragment fields are filled through k.b.c.a without calling get() here. The
      // presenter and application below are resolved during this call.
      activity.phoneFragment = k.b.c.a(rootPresenter);
      activity.myFragment = k.b.c.a(myFragmentPresenter);
      activity.discoverFragment = k.b.c.a(accountPresenter);
      activity.presenter = discoverModuleProvider.get();
      // Read from the outer component at inject time, so telriBexApplication must already be
      // assigned there.
      activity.application = DaggerAppComponent.this.telriBexApplication.get();
    }

    /**
     * The constructor ignores the fragment. Every DiscoverFragment gets the same mainActivity and
     * the presenter from accountRepositoryProvider.
     */
    public final class DiscoverSubcomponentImpl implements DiscoverSubcomponent {

      public DiscoverSubcomponentImpl(DiscoverFragment fragment) {}

      @Override
      public void inject(Object instance) {
        DiscoverFragment fragment = (DiscoverFragment) instance;
        // Each fragment gets its own newly built dispatching injector, which covers the same 27
        // classes as the activity's.
        fragment.androidInjector = MainActivityComponent.this.activityInjector();
        FragmentMembers.setDiscoverPresenter(fragment, MainActivityComponent.this.accountRepositoryProvider.get());
        FragmentMembers.setDiscoverActivity(fragment, MainActivityComponent.this.mainActivity);
      }
    }

    public final class DiscoverFragmentBuilder implements DiscoverSubcomponent.Factory {

      public DiscoverFragmentBuilder() {}

      /**
       * A wrong type fails the cast, and null throws before a subcomponent is created.
       */
      @Override
      public k.a.c a(Object instance) {
        DiscoverFragment fragment = (DiscoverFragment) instance;
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new DiscoverSubcomponentImpl(fragment);
      }
    }

    /**
     * The constructor ignores the fragment, so all MyFragment instances receive the same activity
     * and the presenter from dataSourceProvider.
     */
    public final class MySubcomponentImpl implements MySubcomponent {

      public MySubcomponentImpl(MyFragment fragment) {}

      @Override
      public void inject(Object instance) {
        MyFragment fragment = (MyFragment) instance;
        fragment.androidInjector = MainActivityComponent.this.activityInjector();
        FragmentMembers.setMyPresenter(fragment, MainActivityComponent.this.dataSourceProvider.get());
        FragmentMembers.setMyActivity(fragment, MainActivityComponent.this.mainActivity);
      }
    }

    public final class MyFragmentBuilder implements MySubcomponent.Factory {

      public MyFragmentBuilder() {}

      /**
       * A wrong type fails the cast, and null throws before a subcomponent is created.
       */
      @Override
      public k.a.c a(Object instance) {
        MyFragment fragment = (MyFragment) instance;
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new MySubcomponentImpl(fragment);
      }
    }

    /**
     * The constructor ignores the fragment. State comes from the enclosing MainActivityComponent
     * and the outer component.
     */
    public final class PhoneSubcomponentImpl implements PhoneSubcomponent {

      public PhoneSubcomponentImpl(PhoneFragment fragment) {}

      @Override
      public void inject(Object instance) {
        PhoneFragment fragment = (PhoneFragment) instance;
        fragment.androidInjector = MainActivityComponent.this.activityInjector();
        FragmentMembers.setPhonePresenter(fragment, MainActivityComponent.this.phonePresenter.get());
        FragmentMembers.setPhoneActivity(fragment, MainActivityComponent.this.mainActivity);
        // This is the only fragment that receives the preference helper, and it gets the instance
        // itself, not appModuleProvider.
        FragmentMembers.setPhonePreferences(fragment, DaggerAppComponent.this.appModule);
      }
    }

    public final class PhoneFragmentBuilder implements PhoneSubcomponent.Factory {

      public PhoneFragmentBuilder() {}

      /**
       * A wrong type fails the cast, and null throws before a subcomponent is created.
       */
      @Override
      public k.a.c a(Object instance) {
        PhoneFragment fragment = (PhoneFragment) instance;
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new PhoneSubcomponentImpl(fragment);
      }
    }
  }
}
