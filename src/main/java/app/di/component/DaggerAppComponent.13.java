package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.login.LoginMessageFragmentFactory;
import app.login.LoginMessageFragmentSubcomponent;
import app.login.LoginMessagePresenter;
import app.login.LoginMessagePresenterFactory;
import app.login.LoginMessagePresenterImpl;
import app.prefs.AppUtils;
import app.util.MapHelper;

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
import com.elvevan.telribex.ui.login.LoginMessageFragment;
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

import java.util.Map;

import javax.inject.Provider;

// Injector factories for the activities, and the login message activity subcomponent with the
// wiring of the login message flow.
public final class DaggerAppComponent implements AppComponent {
  public final PreferenceHelper appModule;

  /**
   * The activity factory providers are read by value when each
   * LoginMessageActivitySubcomponentImpl is constructed. They must be assigned before any of those
   * subcomponents is created. Reassigning one later does not reach subcomponents that already
   * exist.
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

  /**
   * The presenter factory reads appModuleProvider and appDataBase in the
   * LoginMessageActivitySubcomponentImpl constructor. Both must therefore be set before a
   * LoginMessageActivity is injected.
   */
  public Provider<Application> applicationProvider;

  public Provider<AppDataBase> appDataBase;

  public Provider<PreferenceHelper> appModuleProvider;

  /**
   * Builds a new subcomponent for each DeviceListActivity passed in, so no per-activity state is
   * shared between two instances of the activity.
   */
  public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
    public DeviceListInjectorFactory() {
    }

    @Override
    public AndroidInjector create(Object o2) {
      // A cast of null succeeds, so a null argument gets past this line and is stopped by the
      // explicit check below. An argument of any other type fails here with a ClassCastException.
      // The injector factories below follow the same pattern.
      DeviceListActivity activity = (DeviceListActivity) o2;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl(activity);
    }
  }

  public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailInjectorFactory() {
    }

    @Override
    public AndroidInjector create(Object o2) {
      DeviceDetailActivity activity = (DeviceDetailActivity) o2;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailSubcomponentImpl(activity);
    }
  }

  public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
    public DeviceAdminInjectorFactory() {
    }

    @Override
    public AndroidInjector create(Object o2) {
      DeviceAdminActivity activity = (DeviceAdminActivity) o2;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceAdminActivitySubcomponentImpl(activity);
    }
  }

  public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
    public ForgetInjectorFactory() {
    }

    @Override
    public AndroidInjector create(Object o2) {
      ForgetActivity activity = (ForgetActivity) o2;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponentImpl(activity);
    }
  }

  public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
    public AppUploadInjectorFactory() {
    }

    @Override
    public AndroidInjector create(Object o2) {
      AppUploadActivity activity = (AppUploadActivity) o2;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AppUploadSubcomponentImpl(activity);
    }
  }

  public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeInjectorFactory() {
    }

    @Override
    public AndroidInjector create(Object o2) {
      ExchangeCodeActivity activity = (ExchangeCodeActivity) o2;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ExchangeCodeSubcomponentImpl(activity);
    }
  }

  public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
    public AccountInjectorFactory() {
    }

    @Override
    public AndroidInjector create(Object o2) {
      AccountActivity activity = (AccountActivity) o2;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
    public AllPayResultInjectorFactory() {
    }

    @Override
    public AndroidInjector create(Object o2) {
      AllPayResultActivity activity = (AllPayResultActivity) o2;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl(activity);
    }
  }

  public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
    public ComplaintsSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector create(Object o2) {
      ComplaintsSuggestionsActivity activity = (ComplaintsSuggestionsActivity) o2;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ComplaintsSuggestionsSubcomponentImpl(activity);
    }
  }

  // Subcomponent for LoginMessageActivity; it also provides the injector of its LoginMessageFragment.
  public final class LoginMessageActivitySubcomponentImpl implements LoginMessageSubcomponent {
    /**
     * This is the activity this subcomponent was created for. Fragment injection hands it on as
     * well, so the fragment receives this activity and not one it finds for itself.
     */
    public final LoginMessageActivity arg0;

    /**
     * This provider is the LoginMessageFragment entry in both injector maps. Only through it can
     * the activity's dispatching injector reach the fragment.
     */
    public Provider<LoginMessageFragmentSubcomponent.Factory> fragmentSubcomponentBuilderProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorOfObjectProvider;

    public Provider<LoginMessageActivity> loginMessageActivityProvider;

    public Provider<LoginMessagePresenterImpl> loginMessagePresenterImplProvider;

    public Provider<LoginMessagePresenter> loginMessagePresenterProvider;

    /**
     * This provider yields a LoginMessageFragment, not the activity.
     */
    public Provider<LoginMessageFragment> arg0Provider;

    public LoginMessageActivitySubcomponentImpl(LoginMessageActivity arg0) {
      this.arg0 = arg0;
      this.fragmentSubcomponentBuilderProvider = new AdminSubcomponentProvider(this);
      // Map of injector factories keyed by the class they inject, including the fragment's own one.
      k.b.g_2.b mapBuilder = k.b.g_2.a(25);
      // Each activity class must be used as a key exactly once in this run. The fragment entry
      // below closes the map.
      MapHelper.putProvider(SplashActivity.class, "key", DaggerAppComponent.this.splashFactory, "provider", mapBuilder.a, SplashActivity.class, DaggerAppComponent.this.splashFactory);
      MapHelper.putProvider(TryPlayActivity.class, "key", DaggerAppComponent.this.tryPlayFactory, "provider", mapBuilder.a, TryPlayActivity.class, DaggerAppComponent.this.tryPlayFactory);
      MapHelper.putProvider(FenvaLinActivity.class, "key", DaggerAppComponent.this.fenvaLinFactory, "provider", mapBuilder.a, FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinFactory);
      MapHelper.putProvider(BulletinActivity.class, "key", DaggerAppComponent.this.bulletinFactory, "provider", mapBuilder.a, BulletinActivity.class, DaggerAppComponent.this.bulletinFactory);
      MapHelper.putProvider(PayActivity.class, "key", DaggerAppComponent.this.payFactory, "provider", mapBuilder.a, PayActivity.class, DaggerAppComponent.this.payFactory);
      MapHelper.putProvider(MainActivity.class, "key", DaggerAppComponent.this.mainFactory, "provider", mapBuilder.a, MainActivity.class, DaggerAppComponent.this.mainFactory);
      MapHelper.putProvider(LoginActivity.class, "key", DaggerAppComponent.this.loginFactory, "provider", mapBuilder.a, LoginActivity.class, DaggerAppComponent.this.loginFactory);
      MapHelper.putProvider(LoginMessageActivity.class, "key", DaggerAppComponent.this.loginMessageFactory, "provider", mapBuilder.a, LoginMessageActivity.class, DaggerAppComponent.this.loginMessageFactory);
      MapHelper.putProvider(ContactCustomerServiceActivity.class, "key", DaggerAppComponent.this.contactServiceFactory, "provider", mapBuilder.a, ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactServiceFactory);
      MapHelper.putProvider(AboutActivity.class, "key", DaggerAppComponent.this.aboutFactory, "provider", mapBuilder.a, AboutActivity.class, DaggerAppComponent.this.aboutFactory);
      MapHelper.putProvider(ChargePayActivity.class, "key", DaggerAppComponent.this.chargePayFactory, "provider", mapBuilder.a, ChargePayActivity.class, DaggerAppComponent.this.chargePayFactory);
      MapHelper.putProvider(ComplaintsSuggestionsActivity.class, "key", DaggerAppComponent.this.complaintsFactory, "provider", mapBuilder.a, ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsFactory);
      MapHelper.putProvider(OnlineServiceActivity.class, "key", DaggerAppComponent.this.onlineServiceFactory, "provider", mapBuilder.a, OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceFactory);
      MapHelper.putProvider(AllPayResultActivity.class, "key", DaggerAppComponent.this.allPayResultFactory, "provider", mapBuilder.a, AllPayResultActivity.class, DaggerAppComponent.this.allPayResultFactory);
      MapHelper.putProvider(AccountActivity.class, "key", DaggerAppComponent.this.accountFactory, "provider", mapBuilder.a, AccountActivity.class, DaggerAppComponent.this.accountFactory);
      MapHelper.putProvider(ExchangeCodeActivity.class, "key", DaggerAppComponent.this.exchangeCodeFactory, "provider", mapBuilder.a, ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeFactory);
      MapHelper.putProvider(AppUploadActivity.class, "key", DaggerAppComponent.this.appUploadFactory, "provider", mapBuilder.a, AppUploadActivity.class, DaggerAppComponent.this.appUploadFactory);
      MapHelper.putProvider(PasswordLoginActivity.class, "key", DaggerAppComponent.this.passwordLoginFactory, "provider", mapBuilder.a, PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginFactory);
      MapHelper.putProvider(RegisterActivity.class, "key", DaggerAppComponent.this.registerFactory, "provider", mapBuilder.a, RegisterActivity.class, DaggerAppComponent.this.registerFactory);
      MapHelper.putProvider(ForgetActivity.class, "key", DaggerAppComponent.this.forgetFactory, "provider", mapBuilder.a, ForgetActivity.class, DaggerAppComponent.this.forgetFactory);
      MapHelper.putProvider(DeviceAdminActivity.class, "key", DaggerAppComponent.this.deviceAdminFactory, "provider", mapBuilder.a, DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminFactory);
      MapHelper.putProvider(DeviceDetailActivity.class, "key", DaggerAppComponent.this.deviceDetailFactory, "provider", mapBuilder.a, DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailFactory);
      MapHelper.putProvider(DeviceListActivity.class, "key", DaggerAppComponent.this.deviceListFactory, "provider", mapBuilder.a, DeviceListActivity.class, DaggerAppComponent.this.deviceListFactory);
      MapHelper.putProvider(MemberCenterActivity.class, "key", DaggerAppComponent.this.memberCenterFactory, "provider", mapBuilder.a, MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactory);
      // The fragment entry is the 25th, matching the 25 given when the builder was made: 24
      // activity classes plus LoginMessageFragment. Adding or removing an entry changes that
      // count. The same key must also be added to or removed from the map in
      // dispatchingAndroidInjectorOfObject().
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapHelper.putProviderAndBuild(LoginMessageFragment.class, "key", fragmentSubcomponentBuilderProvider, "provider", mapBuilder.a, LoginMessageFragment.class, fragmentSubcomponentBuilderProvider, mapBuilder);
      Provider classKeyedFactories = this.mapOfClassOfAndProviderOfFactoryOfProvider;
      Provider stringKeyedFactories = k.b.f_2.b;
      // Class-keyed factories are the map just built. No string-keyed factories are supplied here.
      this.dispatchingAndroidInjectorOfObjectProvider = new DispatchingAndroidInjector_Factory<>(classKeyedFactories, stringKeyedFactories);
      // The order of the following steps matters. Each provider is built from ones assigned before
      // it. Moving a line above the one that assigns its input would pass a null field into the
      // factory.
      this.loginMessageActivityProvider = k.b.e_2.a(arg0);
      // The presenter is built from the activity, the preference helper and the database held by
      // the outer component.
      this.loginMessagePresenterImplProvider = new LoginMessagePresenterFactory(loginMessageActivityProvider, DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      this.loginMessagePresenterProvider = k.b.c.b(this.loginMessagePresenterImplProvider);
      // The fragment provider needs the dispatching injector, the presenter provider and the
      // activity provider, so it must stay last.
      this.arg0Provider = new LoginMessageFragmentFactory(dispatchingAndroidInjectorOfObjectProvider, loginMessagePresenterProvider, loginMessageActivityProvider);
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // This map holds the same 25 keys as the one built in the constructor. Guava's
      // ImmutableMap.Builder.build() throws IllegalArgumentException if a key is put twice. A
      // class repeated here therefore fails at injection time rather than being overwritten.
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
          .put(MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactory).put(LoginMessageFragment.class, fragmentSubcomponentBuilderProvider).build();
      // No injector factories are keyed by class name string.
      ImmutableMap stringKeyedInjectorFactories = ImmutableMap.of();
      // A new DispatchingAndroidInjector is returned on every call. The activity and its fragment
      // each get their own instance, built from the same factories.
      return new DispatchingAndroidInjector<>(injectorFactories, stringKeyedInjectorFactories);
    }

    @Override
    public void inject(Object o2) {
      LoginMessageActivity activity = (LoginMessageActivity) o2;
      // The injector must be set before the fragment provider, because the fragment's own
      // injection asks for an injector from this subcomponent.
      activity.androidInjector = dispatchingAndroidInjectorOfObject();
      activity.loginMessageFragmentProvider = k.b.c.a(arg0Provider);
    }

    /**
     * Subcomponent for the LoginMessageFragment hosted by LoginMessageActivity. It draws its
     * presenter and activity from the enclosing activity subcomponent. inject() fills the object
     * passed to it; the constructor argument is not kept.
     */
    public final class LoginMessageFragmentSubcomponentImpl implements LoginMessageFragmentSubcomponent {
      public LoginMessageFragmentSubcomponentImpl(LoginMessageFragment fragment) {
      }

      @Override
      public void inject(Object o2) {
        // A ClassCastException is thrown here if something other than a LoginMessageFragment is
        // passed.
        LoginMessageFragment fragment = (LoginMessageFragment) o2;
        // The fragment gets a dispatching injector with the same keys as its activity.
        fragment.androidInjector = LoginMessageActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject();
        // The presenter is taken from the activity subcomponent's provider at the moment of each
        // injection.
        AppUtils.bindView(fragment, LoginMessageActivitySubcomponentImpl.this.loginMessagePresenterProvider.get());
        AppUtils.bindPresenter(fragment, LoginMessageActivitySubcomponentImpl.this.arg0);
      }
    }

    public final class LoginMessageFragmentSubcomponentBuilder implements LoginMessageFragmentSubcomponent.Factory {
      public LoginMessageFragmentSubcomponentBuilder() {
      }

      @Override
      public AndroidInjector create(Object o2) {
        LoginMessageFragment fragment = (LoginMessageFragment) o2;
        // A cast null reaches this check, so a null fragment is rejected here and never reaches a
        // subcomponent.
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new LoginMessageFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Creates one LoginMessageActivitySubcomponentImpl per activity instance. Each one builds its
   * own provider chain and factory map in its constructor, so creating it costs more than the
   * plain activity factories above.
   */
  public final class LoginMessageActivitySubcomponentFactory implements LoginMessageSubcomponent.Factory {
    public LoginMessageActivitySubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object o2) {
      LoginMessageActivity activity = (LoginMessageActivity) o2;
      if (activity == null) {
        throw new NullPointerException();
      }
      // The activity is passed into the constructor, which immediately wires the presenter and
      // fragment providers around it.
      return new LoginMessageActivitySubcomponentImpl(activity);
    }
  }
}
