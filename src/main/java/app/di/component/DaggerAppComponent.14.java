package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.login.LoginFragmentFactory;
import app.login.LoginPresenter2;
import app.login.LoginPresenterFactory;
import app.login.LoginPresenterImpl;
import app.login.LoginSubcomponent;
import app.prefs.AppUtils;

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
import com.elvevan.telribex.ui.login.LoginFragment;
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
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component: it holds one injector-factory provider per activity, plus the application,
 * database and preference providers shared by every subcomponent it creates.
 */
public final class DaggerAppComponent implements AppComponent {
  public final PreferenceHelper appModule;

  public Provider<SplashActivitySubcomponent.Factory> splashSubcomponentBuilderProvider;

  public Provider<TryPlayActivitySubcomponent.Factory> tryPlayActivitySubcomponentBuilderProvider;

  public Provider<FenvaLinSubcomponent.Factory> fenvaLinSubcomponentBuilderProvider;

  public Provider<BulletinActivitySubcomponent.Factory> bulletinSubcomponentBuilderProvider;

  public Provider<PayActivitySubcomponent.Factory> payActivitySubcomponentBuilderProvider;

  public Provider<MainActivitySubcomponent.Factory> mainSubcomponentBuilderProvider;

  public Provider<LoginActivitySubcomponent.Factory> loginSubcomponentBuilderProvider;

  public Provider<LoginMessageSubcomponent.Factory> loginMessageSubcomponentBuilderProvider;

  public Provider<ContactCustomerServiceSubcomponent.Factory>
      contactCustomerServiceSubcomponentBuilderProvider;

  public Provider<AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  public Provider<ChargePayActivitySubcomponent.Factory> chargePayActivitySubcomponentFactoryProvider;

  public Provider<ComplaintsActivitySubcomponent.Factory> complaintsActivitySubcomponentFactoryProvider;

  public Provider<OnlineServiceSubcomponent.Factory> onlineServiceSubcomponentBuilderProvider;

  public Provider<AllPayResultSubcomponent.Factory> allPayResultSubcomponentBuilderProvider;

  public Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  public Provider<ExchangeCodeActivitySubcomponent.Factory>
      exchangeCodeActivitySubcomponentFactoryProvider;

  public Provider<AppUploadActivitySubcomponent.Factory> appUploadActivitySubcomponentFactoryProvider;

  public Provider<PasswordLoginSubcomponent.Factory> activityModule_PasswordLoginSubcomponentProvider;

  public Provider<RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;

  public Provider<ForgetActivitySubcomponent.Factory> forgetActivitySubcomponentFactoryProvider;

  public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminActivitySubcomponentFactoryProvider;

  public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailActivitySubcomponentFactoryProvider;

  public Provider<DeviceListActivitySubcomponent.Factory> deviceListActivitySubcomponentFactoryProvider;

  public Provider<MemberCenterSubcomponent.Factory> memberCenterSubcomponentBuilderProvider;

  public Provider<Application> applicationProvider;

  public Provider<AppDataBase> appDataBaseProvider;

  public Provider<PreferenceHelper> appModuleProvider;

  /**
   * Each factory below rejects a null activity with a NullPointerException before building its
   * subcomponent, so no subcomponent ever holds a null activity.
   */
  public final class DeviceListInjectorFactory
      implements DeviceListActivitySubcomponent.Factory {
    public DeviceListInjectorFactory() {}

    @Override
    public AndroidInjector<DeviceListActivity> create(DeviceListActivity arg0) {
      DeviceListActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new DeviceListSubcomponentImpl(arg0ce);
    }
  }

  public final class DeviceDetailInjectorFactory
      implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailInjectorFactory() {}

    @Override
    public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity arg0) {
      DeviceDetailActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new DeviceDetailSubcomponentImpl(arg0ce);
    }
  }

  public final class DeviceAdminInjectorFactory
      implements DeviceAdminActivitySubcomponent.Factory {
    public DeviceAdminInjectorFactory() {}

    @Override
    public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity arg0) {
      DeviceAdminActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new DeviceAdminActivitySubcomponentImpl(arg0ce);
    }
  }

  public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
    public ForgetInjectorFactory() {}

    @Override
    public AndroidInjector<ForgetActivity> create(ForgetActivity arg0) {
      ForgetActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new ForgetSubcomponentImpl(arg0ce);
    }
  }

  public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
    public AppUploadInjectorFactory() {}

    @Override
    public AndroidInjector<AppUploadActivity> create(AppUploadActivity arg0) {
      AppUploadActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new AppUploadSubcomponent(arg0ce);
    }
  }

  public final class ExchangeCodeInjectorFactory
      implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeInjectorFactory() {}

    @Override
    public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity arg0) {
      ExchangeCodeActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new ExchangeCodeSubcomponent(arg0ce);
    }
  }

  public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
    public AccountInjectorFactory() {}

    @Override
    public AndroidInjector<AccountActivity> create(AccountActivity arg0) {
      AccountActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new AccountActivitySubcomponentImpl(arg0ce);
    }
  }

  public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
    public AllPayResultInjectorFactory() {}

    @Override
    public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity arg0) {
      AllPayResultActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new AllPayResultSubcomponentImpl(arg0ce);
    }
  }

  public final class ComplaintsSubcomponentBuilder
      implements ComplaintsActivitySubcomponent.Factory {
    public ComplaintsSubcomponentBuilder() {}

    @Override
    public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity arg0) {
      ComplaintsSuggestionsActivity arg0ce =
          Preconditions.checkNotNull(arg0);
      return new ComplaintsSuggestionsSubcomponent(arg0ce);
    }
  }

  /**
   * One instance exists per LoginActivity instance. Every provider wrapped in DoubleCheck here
   * lives exactly as long as that activity's subcomponent.
   */
  public final class LoginSubcomponentImpl implements LoginActivitySubcomponent {
    public final LoginActivity loginActivity;

    public Provider<LoginSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfFactoryProvider;

    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    public Provider<LoginActivity> loginActivityProvider;

    public Provider<LoginPresenterImpl> loginPresenterImplProvider;

    public Provider<LoginPresenter2> loginPresenterProvider;

    public Provider<LoginFragment> loginFragmentProvider;

    /**
     * The outer provider fields are read when this constructor runs, so they must already be
     * assigned before any LoginActivity subcomponent is created. The map's expected size of 25
     * equals its 24 activity keys plus LoginFragment; keep it in step when adding keys. The raw
     * Provider casts are unchecked, which is why warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    public LoginSubcomponentImpl(LoginActivity loginActivity) {
      this.loginActivity = loginActivity;
      // The factory holds no state, so handing out a fresh one on every get() has no effect on
      // behaviour.
      this.loginFragmentSubcomponentFactoryProvider =
          new Provider<LoginSubcomponent.Factory>() {
            @Override
            public LoginSubcomponent.Factory get() {
              return new LoginFragmentSubcomponentFactory();
            }
          };
      // Class-keyed injector factories for every activity plus the login fragment.
      this.mapOfClassOfAndProviderOfFactoryProvider =
          MapProviderFactory.<Class<?>,
                  AndroidInjector.Factory<?>>
              builder(25)
                  .put(SplashActivity.class, (Provider) splashSubcomponentBuilderProvider)
                  .put(
                      TryPlayActivity.class, (Provider) tryPlayActivitySubcomponentBuilderProvider)
                  .put(
                      FenvaLinActivity.class,
                      (Provider) fenvaLinSubcomponentBuilderProvider)
                  .put(BulletinActivity.class, (Provider) bulletinSubcomponentBuilderProvider)
                  .put(PayActivity.class, (Provider) payActivitySubcomponentBuilderProvider)
                  .put(MainActivity.class, (Provider) mainSubcomponentBuilderProvider)
                  .put(LoginActivity.class, (Provider) loginSubcomponentBuilderProvider)
                  .put(
                      LoginMessageActivity.class,
                      (Provider) loginMessageSubcomponentBuilderProvider)
                  .put(
                      ContactCustomerServiceActivity.class,
                      (Provider) contactCustomerServiceSubcomponentBuilderProvider)
                  .put(
                      AboutActivity.class,
                      (Provider) aboutActivitySubcomponentFactoryProvider)
                  .put(
                      ChargePayActivity.class,
                      (Provider) chargePayActivitySubcomponentFactoryProvider)
                  .put(
                      ComplaintsSuggestionsActivity.class,
                      (Provider) complaintsActivitySubcomponentFactoryProvider)
                  .put(
                      OnlineServiceActivity.class,
                      (Provider) onlineServiceSubcomponentBuilderProvider)
                  .put(
                      AllPayResultActivity.class,
                      (Provider) allPayResultSubcomponentBuilderProvider)
                  .put(
                      AccountActivity.class,
                      (Provider) accountActivitySubcomponentFactoryProvider)
                  .put(
                      ExchangeCodeActivity.class,
                      (Provider) exchangeCodeActivitySubcomponentFactoryProvider)
                  .put(
                      AppUploadActivity.class,
                      (Provider) appUploadActivitySubcomponentFactoryProvider)
                  .put(
                      PasswordLoginActivity.class,
                      (Provider) activityModule_PasswordLoginSubcomponentProvider)
                  .put(
                      RegisterActivity.class,
                      (Provider) registerActivitySubcomponentFactoryProvider)
                  .put(
                      ForgetActivity.class,
                      (Provider) forgetActivitySubcomponentFactoryProvider)
                  .put(
                      DeviceAdminActivity.class,
                      (Provider) deviceAdminActivitySubcomponentFactoryProvider)
                  .put(
                      DeviceDetailActivity.class,
                      (Provider) deviceDetailActivitySubcomponentFactoryProvider)
                  .put(
                      DeviceListActivity.class,
                      (Provider) deviceListActivitySubcomponentFactoryProvider)
                  .put(
                      MemberCenterActivity.class,
                      (Provider) memberCenterSubcomponentBuilderProvider)
                  .put(
                      LoginFragment.class,
                      (Provider) loginFragmentSubcomponentFactoryProvider)
                  .build();
      // The second argument is the string-keyed injector map, and it is always empty here. Only
      // the class-keyed map above can resolve an injector.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryProvider, (Provider) MapFactory.emptyMapProvider());
      // The activity is known to be non-null because the factory checked it, and InstanceFactory
      // needs a non-null value.
      this.loginActivityProvider = InstanceFactory.create(loginActivity);
      this.loginPresenterImplProvider =
          new LoginPresenterFactory(
              loginActivityProvider, appModuleProvider, appDataBaseProvider);
      // This memoizes the presenter, so the fragment provider and
      // LoginFragmentSubcomponentImpl.inject both get the same instance for this activity.
      this.loginPresenterProvider = DoubleCheck.provider((Provider) loginPresenterImplProvider);
      // This is built last because it reads the dispatching injector and the memoized presenter.
      // It is not memoized, so each get() makes a new LoginFragment.
      this.loginFragmentProvider =
          new LoginFragmentFactory(
              dispatchingAndroidInjectorProvider,
              loginPresenterProvider,
              loginActivityProvider,
              appModuleProvider);
    }

    /**
     * Each call builds a new map and a new injector; nothing is cached. The keys must match the
     * provider map in the constructor, or injection would behave differently depending on which
     * path is used. ImmutableMap.builder throws on a duplicate key and on a null value, so a
     * missing outer provider fails here with a NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) ImmutableMap.builder()
              .put(SplashActivity.class, splashSubcomponentBuilderProvider)
              .put(
                  TryPlayActivity.class,
                  tryPlayActivitySubcomponentBuilderProvider)
              .put(FenvaLinActivity.class, fenvaLinSubcomponentBuilderProvider)
              .put(
                  BulletinActivity.class,
                  bulletinSubcomponentBuilderProvider)
              .put(PayActivity.class, payActivitySubcomponentBuilderProvider)
              .put(MainActivity.class, mainSubcomponentBuilderProvider)
              .put(LoginActivity.class, loginSubcomponentBuilderProvider)
              .put(
                  LoginMessageActivity.class,
                  loginMessageSubcomponentBuilderProvider)
              .put(
                  ContactCustomerServiceActivity.class,
                  contactCustomerServiceSubcomponentBuilderProvider)
              .put(
                  AboutActivity.class,
                  aboutActivitySubcomponentFactoryProvider)
              .put(
                  ChargePayActivity.class,
                  chargePayActivitySubcomponentFactoryProvider)
              .put(
                  ComplaintsSuggestionsActivity.class,
                  complaintsActivitySubcomponentFactoryProvider)
              .put(
                  OnlineServiceActivity.class,
                  onlineServiceSubcomponentBuilderProvider)
              .put(
                  AllPayResultActivity.class,
                  allPayResultSubcomponentBuilderProvider)
              .put(
                  AccountActivity.class,
                  accountActivitySubcomponentFactoryProvider)
              .put(
                  ExchangeCodeActivity.class,
                  exchangeCodeActivitySubcomponentFactoryProvider)
              .put(
                  AppUploadActivity.class,
                  appUploadActivitySubcomponentFactoryProvider)
              .put(
                  PasswordLoginActivity.class,
                  activityModule_PasswordLoginSubcomponentProvider)
              .put(
                  RegisterActivity.class,
                  registerActivitySubcomponentFactoryProvider)
              .put(
                  ForgetActivity.class,
                  forgetActivitySubcomponentFactoryProvider)
              .put(
                  DeviceAdminActivity.class,
                  deviceAdminActivitySubcomponentFactoryProvider)
              .put(
                  DeviceDetailActivity.class,
                  deviceDetailActivitySubcomponentFactoryProvider)
              .put(
                  DeviceListActivity.class,
                  deviceListActivitySubcomponentFactoryProvider)
              .put(
                  MemberCenterActivity.class,
                  memberCenterSubcomponentBuilderProvider)
              .put(LoginFragment.class, loginFragmentSubcomponentFactoryProvider)
              .build(),
          (Map) ImmutableMap.of());
    }

    /**
     * This runs once per LoginActivity instance, and it only assigns fields without touching the
     * activity's views.
     */
    @Override
    public void inject(LoginActivity arg0) {
      arg0.androidInjector = getDispatchingAndroidInjectorOfObject();
      // The lazy is memoized, so repeated get() calls on the activity's lazyLoginFragment return
      // one fragment. Without it, each call would build a new fragment and a new dispatching
      // injector.
      arg0.lazyLoginFragment = DoubleCheck.lazy(loginFragmentProvider);
    }

    /**
     * This is created per LoginFragment, but it reads everything from the enclosing activity
     * subcomponent, so all fragments of one activity share its presenter.
     */
    public final class LoginFragmentSubcomponentImpl
        implements LoginSubcomponent {
      public LoginFragmentSubcomponentImpl(LoginFragment loginFragment) {}

      @Override
      public void inject(LoginFragment arg0) {
        // This builds a fresh dispatching injector with the same keys as the activity's, so child
        // injections from the fragment resolve exactly as the activity's would.
        arg0.androidInjector = LoginSubcomponentImpl.this.getDispatchingAndroidInjectorOfObject();
        // The presenter comes from the memoized provider, so it is the same object the activity's
        // fragment provider uses. Calling get() here builds it on first use if nothing has yet.
        AppUtils.bindView(arg0, LoginSubcomponentImpl.this.loginPresenterProvider.get());
        AppUtils.bindPresenter(arg0, LoginSubcomponentImpl.this.loginActivity);
        // This uses the root component's appModule field directly rather than appModuleProvider,
        // and it is the same object for every fragment.
        AppUtils.bindPreferenceHelper(arg0, DaggerAppComponent.this.appModule);
      }
    }

    /**
     * The fragment's injector factory is registered under LoginFragment.class in both maps. A
     * fragment can only be injected while this activity subcomponent exists.
     */
    public final class LoginFragmentSubcomponentFactory
        implements LoginSubcomponent.Factory {
      public LoginFragmentSubcomponentFactory() {}

      @Override
      public AndroidInjector<LoginFragment> create(LoginFragment arg0) {
        // A null fragment fails here with a NullPointerException, before any subcomponent is
        // built.
        LoginFragment loginFragment = Preconditions.checkNotNull(arg0);
        return new LoginFragmentSubcomponentImpl(loginFragment);
      }
    }
  }

  /**
   * A new LoginSubcomponentImpl is made on every create() call, so each LoginActivity instance
   * gets its own presenter and fragment lazy.
   */
  public final class LoginSubcomponentFactory implements LoginActivitySubcomponent.Factory {
    public LoginSubcomponentFactory() {}

    @Override
    public AndroidInjector<LoginActivity> create(LoginActivity arg0) {
      LoginActivity loginActivity = Preconditions.checkNotNull(arg0);
      return new LoginSubcomponentImpl(loginActivity);
    }
  }
}
