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
import com.elvevan.telribex.ui.password.PasswordLoginFragment;
import com.elvevan.telribex.ui.pay.PayActivity;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;
import com.elvevan.telribex.ui.register.RegisterActivity;
import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.upload.AppUploadActivity;
import com.google.common.collect.ImmutableMap;

import account.password.PasswordLoginFragmentFactory;
import account.password.PasswordLoginFragmentSubcomponent;
import account.password.PasswordLoginPresenter;
import account.password.PasswordLoginPresenterFactory;
import account.password.PasswordLoginPresenterImpl;
import app.di.base.PreferenceHelper;
import inject.InjectHelper;
import outline.OutlineHelper;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component holding one factory provider per activity screen. Each nested factory turns one
 * instance into its subcomponent, and the password login subcomponent also wires its presenter and
 * fragment.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  public final PreferenceHelper appModule;

  public Provider<SplashActivitySubcomponent.Factory> splashFactoryProvider;

  public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactoryProvider;

  public Provider<FenvaLinActivitySubcomponent.Factory> fenvaLinFactoryProvider;

  public Provider<BulletinActivitySubcomponent.Factory> bulletinFactoryProvider;

  public Provider<PayActivitySubcomponent.Factory> payFactoryProvider;

  public Provider<MainActivitySubcomponent.Factory> mainFactoryProvider;

  public Provider<LoginActivitySubcomponent.Factory> loginFactoryProvider;

  public Provider<LoginMessageActivitySubcomponent.Factory> loginMessageFactoryProvider;

  public Provider<ContactCustomerServiceActivitySubcomponent.Factory> contactServiceFactoryProvider;

  public Provider<AboutActivitySubcomponent.Factory> aboutFactoryProvider;

  public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactoryProvider;

  public Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactoryProvider;

  public Provider<OnlineServiceActivitySubcomponent.Factory> onlineServiceFactoryProvider;

  public Provider<AllPayResultSubcomponent.Factory> allPayResultFactoryProvider;

  public Provider<AccountActivitySubcomponent.Factory> accountFactoryProvider;

  public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactoryProvider;

  public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactoryProvider;

  public Provider<PasswordLoginSubcomponent.Factory> passwordLoginFactoryProvider;

  public Provider<RegisterActivitySubcomponent.Factory> registerFactoryProvider;

  public Provider<ForgetActivitySubcomponent.Factory> forgetFactoryProvider;

  public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactoryProvider;

  public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactoryProvider;

  public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactoryProvider;

  public Provider<MemberCenterActivitySubcomponent.Factory> memberCenterFactoryProvider;

  public Provider<Application> application;

  public Provider<AppDataBase> appDataBase;

  public Provider<PreferenceHelper> appModuleProvider;

  // Builds the DeviceListActivity subcomponent for one activity instance; each call returns a new
  // subcomponent.
  public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
    public DeviceListInjectorFactory() {}

    @Override
    public k.a.c a(Object instance) {
      // The cast comes before the null check. An instance of another type fails with
      // ClassCastException, while null passes the cast and is rejected with NullPointerException.
      // Every factory in this file follows the same order.
      DeviceListActivity activity = (DeviceListActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl(activity);
    }
  }

  public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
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

  public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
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

  public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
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

  public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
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

  public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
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

  public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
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

  public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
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

  // Follows the same cast-then-null contract as the other factories and returns a
  // ComplaintsSuggestionsSubcomponent.
  public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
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

  // Subcomponent for one PasswordLoginActivity. It registers the outer component's 24 activity
  // factories again and adds the password login fragment factory, then wires the presenter and
  // fragment providers on top.
  public final class PasswordLoginSubcomponentImpl implements PasswordLoginSubcomponent {
    public final PasswordLoginActivity passwordLoginActivity;

    public Provider<PasswordLoginFragmentSubcomponent.Factory> passwordLoginFragmentFactoryProvider;

    public Provider<Map<Class<?>, Provider<k.a.c.a<?>>>> injectorFactoriesProvider;

    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    public Provider<PasswordLoginActivity> activityProvider;

    public Provider<PasswordLoginPresenterImpl> presenterImplProvider;

    public Provider<PasswordLoginPresenter> presenterProvider;

    public Provider<PasswordLoginFragment> passwordLoginFragmentProvider;

    public PasswordLoginSubcomponentImpl(PasswordLoginActivity passwordLoginActivity) {
      this.passwordLoginActivity = passwordLoginActivity;
      // Assigned first because the fragment entry that closes the map below reads this field.
      passwordLoginFragmentFactoryProvider = new PasswordLoginFragmentInjectorProvider(this);
      // Registers every injector factory under its class key, then builds the map provider.
      Class<SplashActivity> splashKey = SplashActivity.class;
      // The size 25 equals the entries registered below: 24 activity factories from the outer
      // component plus the password login fragment factory. Adding or removing a screen means
      // changing this count together with the key list in getDispatchingAndroidInjector.
      k.b.g_2.b mapBuilder = k.b.g_2.a(25);
      // Outer provider fields are read once here, at construction. The outer component must have
      // assigned all of them before any PasswordLoginSubcomponentImpl is created, and reassigning
      // a field later does not reach this subcomponent's map.
      Provider<SplashActivitySubcomponent.Factory> splashFactory = DaggerAppComponent.this.splashFactoryProvider;
      OutlineHelper.checkAndPut(splashKey, "key", splashFactory, "provider", mapBuilder.a, SplashActivity.class, splashFactory);
      Class<TryPlayActivity> tryPlayKey = TryPlayActivity.class;
      Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactory = DaggerAppComponent.this.tryPlayFactoryProvider;
      OutlineHelper.checkAndPut(tryPlayKey, "key", tryPlayFactory, "provider", mapBuilder.a, TryPlayActivity.class, tryPlayFactory);
      Class<FenvaLinActivity> fenvaLinKey = FenvaLinActivity.class;
      Provider<FenvaLinActivitySubcomponent.Factory> fenvaLinFactory = DaggerAppComponent.this.fenvaLinFactoryProvider;
      OutlineHelper.checkAndPut(fenvaLinKey, "key", fenvaLinFactory, "provider", mapBuilder.a, FenvaLinActivity.class, fenvaLinFactory);
      Class<BulletinActivity> bulletinKey = BulletinActivity.class;
      Provider<BulletinActivitySubcomponent.Factory> bulletinFactory = DaggerAppComponent.this.bulletinFactoryProvider;
      OutlineHelper.checkAndPut(bulletinKey, "key", bulletinFactory, "provider", mapBuilder.a, BulletinActivity.class, bulletinFactory);
      Class<PayActivity> payKey = PayActivity.class;
      Provider<PayActivitySubcomponent.Factory> payFactory = DaggerAppComponent.this.payFactoryProvider;
      OutlineHelper.checkAndPut(payKey, "key", payFactory, "provider", mapBuilder.a, PayActivity.class, payFactory);
      Class<MainActivity> mainKey = MainActivity.class;
      Provider<MainActivitySubcomponent.Factory> mainFactory = DaggerAppComponent.this.mainFactoryProvider;
      OutlineHelper.checkAndPut(mainKey, "key", mainFactory, "provider", mapBuilder.a, MainActivity.class, mainFactory);
      Class<LoginActivity> loginKey = LoginActivity.class;
      Provider<LoginActivitySubcomponent.Factory> loginFactory = DaggerAppComponent.this.loginFactoryProvider;
      OutlineHelper.checkAndPut(loginKey, "key", loginFactory, "provider", mapBuilder.a, LoginActivity.class, loginFactory);
      Class<LoginMessageActivity> loginMessageKey = LoginMessageActivity.class;
      Provider<LoginMessageActivitySubcomponent.Factory> loginMessageFactory = DaggerAppComponent.this.loginMessageFactoryProvider;
      OutlineHelper.checkAndPut(loginMessageKey, "key", loginMessageFactory, "provider", mapBuilder.a, LoginMessageActivity.class, loginMessageFactory);
      Class<ContactCustomerServiceActivity> contactServiceKey = ContactCustomerServiceActivity.class;
      Provider<ContactCustomerServiceActivitySubcomponent.Factory> contactServiceFactory = DaggerAppComponent.this.contactServiceFactoryProvider;
      OutlineHelper.checkAndPut(contactServiceKey, "key", contactServiceFactory, "provider", mapBuilder.a, ContactCustomerServiceActivity.class, contactServiceFactory);
      Class<AboutActivity> aboutKey = AboutActivity.class;
      Provider<AboutActivitySubcomponent.Factory> aboutFactory = DaggerAppComponent.this.aboutFactoryProvider;
      OutlineHelper.checkAndPut(aboutKey, "key", aboutFactory, "provider", mapBuilder.a, AboutActivity.class, aboutFactory);
      Class<ChargePayActivity> chargePayKey = ChargePayActivity.class;
      Provider<ChargePayActivitySubcomponent.Factory> chargePayFactory = DaggerAppComponent.this.chargePayFactoryProvider;
      OutlineHelper.checkAndPut(chargePayKey, "key", chargePayFactory, "provider", mapBuilder.a, ChargePayActivity.class, chargePayFactory);
      Class<ComplaintsSuggestionsActivity> complaintsKey = ComplaintsSuggestionsActivity.class;
      Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactory = DaggerAppComponent.this.complaintsFactoryProvider;
      OutlineHelper.checkAndPut(complaintsKey, "key", complaintsFactory, "provider", mapBuilder.a, ComplaintsSuggestionsActivity.class, complaintsFactory);
      Class<OnlineServiceActivity> onlineServiceKey = OnlineServiceActivity.class;
      Provider<OnlineServiceActivitySubcomponent.Factory> onlineServiceFactory = DaggerAppComponent.this.onlineServiceFactoryProvider;
      OutlineHelper.checkAndPut(onlineServiceKey, "key", onlineServiceFactory, "provider", mapBuilder.a, OnlineServiceActivity.class, onlineServiceFactory);
      Class<AllPayResultActivity> allPayResultKey = AllPayResultActivity.class;
      Provider<AllPayResultSubcomponent.Factory> allPayResultFactory = DaggerAppComponent.this.allPayResultFactoryProvider;
      OutlineHelper.checkAndPut(allPayResultKey, "key", allPayResultFactory, "provider", mapBuilder.a, AllPayResultActivity.class, allPayResultFactory);
      Class<AccountActivity> accountKey = AccountActivity.class;
      Provider<AccountActivitySubcomponent.Factory> accountFactory = DaggerAppComponent.this.accountFactoryProvider;
      OutlineHelper.checkAndPut(accountKey, "key", accountFactory, "provider", mapBuilder.a, AccountActivity.class, accountFactory);
      Class<ExchangeCodeActivity> exchangeCodeKey = ExchangeCodeActivity.class;
      Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactory = DaggerAppComponent.this.exchangeCodeFactoryProvider;
      OutlineHelper.checkAndPut(exchangeCodeKey, "key", exchangeCodeFactory, "provider", mapBuilder.a, ExchangeCodeActivity.class, exchangeCodeFactory);
      Class<AppUploadActivity> appUploadKey = AppUploadActivity.class;
      Provider<AppUploadActivitySubcomponent.Factory> appUploadFactory = DaggerAppComponent.this.appUploadFactoryProvider;
      OutlineHelper.checkAndPut(appUploadKey, "key", appUploadFactory, "provider", mapBuilder.a, AppUploadActivity.class, appUploadFactory);
      Class<PasswordLoginActivity> passwordLoginKey = PasswordLoginActivity.class;
      Provider<PasswordLoginSubcomponent.Factory> passwordLoginFactory = DaggerAppComponent.this.passwordLoginFactoryProvider;
      OutlineHelper.checkAndPut(passwordLoginKey, "key", passwordLoginFactory, "provider", mapBuilder.a, PasswordLoginActivity.class, passwordLoginFactory);
      Class<RegisterActivity> registerKey = RegisterActivity.class;
      Provider<RegisterActivitySubcomponent.Factory> registerFactory = DaggerAppComponent.this.registerFactoryProvider;
      OutlineHelper.checkAndPut(registerKey, "key", registerFactory, "provider", mapBuilder.a, RegisterActivity.class, registerFactory);
      Class<ForgetActivity> forgetKey = ForgetActivity.class;
      Provider<ForgetActivitySubcomponent.Factory> forgetFactory = DaggerAppComponent.this.forgetFactoryProvider;
      OutlineHelper.checkAndPut(forgetKey, "key", forgetFactory, "provider", mapBuilder.a, ForgetActivity.class, forgetFactory);
      Class<DeviceAdminActivity> deviceAdminKey = DeviceAdminActivity.class;
      Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactory = DaggerAppComponent.this.deviceAdminFactoryProvider;
      OutlineHelper.checkAndPut(deviceAdminKey, "key", deviceAdminFactory, "provider", mapBuilder.a, DeviceAdminActivity.class, deviceAdminFactory);
      Class<DeviceDetailActivity> deviceDetailKey = DeviceDetailActivity.class;
      Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactory = DaggerAppComponent.this.deviceDetailFactoryProvider;
      OutlineHelper.checkAndPut(deviceDetailKey, "key", deviceDetailFactory, "provider", mapBuilder.a, DeviceDetailActivity.class, deviceDetailFactory);
      Class<DeviceListActivity> deviceListKey = DeviceListActivity.class;
      Provider<DeviceListActivitySubcomponent.Factory> deviceListFactory = DaggerAppComponent.this.deviceListFactoryProvider;
      OutlineHelper.checkAndPut(deviceListKey, "key", deviceListFactory, "provider", mapBuilder.a, DeviceListActivity.class, deviceListFactory);
      Class<MemberCenterActivity> memberCenterKey = MemberCenterActivity.class;
      Provider<MemberCenterActivitySubcomponent.Factory> memberCenterFactory = DaggerAppComponent.this.memberCenterFactoryProvider;
      OutlineHelper.checkAndPut(memberCenterKey, "key", memberCenterFactory, "provider", mapBuilder.a, MemberCenterActivity.class, memberCenterFactory);
      Class<PasswordLoginFragment> fragmentKey = PasswordLoginFragment.class;
      Provider<PasswordLoginFragmentSubcomponent.Factory> fragmentFactory = passwordLoginFragmentFactoryProvider;
      // This last entry also builds the map, so it has to stay at the end. A key put into
      // mapBuilder after this call is not part of injectorFactoriesProvider.
      this.injectorFactoriesProvider = OutlineHelper.checkPutAndBuild(fragmentKey, "key", fragmentFactory, "provider", mapBuilder.a, PasswordLoginFragment.class, fragmentFactory, mapBuilder);
      Provider factoriesProvider = this.injectorFactoriesProvider;
      // No string-keyed injector factories are bound.
      Provider emptyMapProvider = k.b.f_2.b;
      dispatchingAndroidInjectorProvider = new k.a.e_2<>(factoriesProvider, emptyMapProvider);
      activityProvider = k.b.e_2.a(passwordLoginActivity);
      Provider<PasswordLoginActivity> presenterActivityProvider = activityProvider;
      DaggerAppComponent component = DaggerAppComponent.this;
      // Same capture rule as the map entries: appModuleProvider and appDataBase are read now. Both
      // have to be set on the outer component before this subcomponent exists, or the presenter
      // factory receives whatever they held at this point.
      Provider<PreferenceHelper> preferenceHelperProvider = component.appModuleProvider;
      Provider<AppDataBase> dataBaseProvider = component.appDataBase;
      this.presenterImplProvider = new PasswordLoginPresenterFactory(presenterActivityProvider, preferenceHelperProvider, dataBaseProvider);
      presenterProvider = k.b.c.b(this.presenterImplProvider);
      Provider<DispatchingAndroidInjector<Object>> injectorProvider = dispatchingAndroidInjectorProvider;
      Provider<PasswordLoginActivity> fragmentActivityProvider = activityProvider;
      Provider<PasswordLoginPresenter> fragmentPresenterProvider = presenterProvider;
      passwordLoginFragmentProvider = new PasswordLoginFragmentFactory(injectorProvider, fragmentActivityProvider, fragmentPresenterProvider);
    }

    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
      // A new map and injector are built on every call. They read the outer provider fields at
      // that moment rather than the values captured in the constructor. Keys must be unique and
      // every provider non-null, because Guava's ImmutableMap builder throws on a duplicate key
      // and on a null value. The key set mirrors the constructor's 25 entries and must be kept in
      // step with it.
      ImmutableMap map = ImmutableMap.builder().put(SplashActivity.class, DaggerAppComponent.this.splashFactoryProvider)
          .put(TryPlayActivity.class, DaggerAppComponent.this.tryPlayFactoryProvider).put(FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinFactoryProvider)
          .put(BulletinActivity.class, DaggerAppComponent.this.bulletinFactoryProvider).put(PayActivity.class, DaggerAppComponent.this.payFactoryProvider)
          .put(MainActivity.class, DaggerAppComponent.this.mainFactoryProvider).put(LoginActivity.class, DaggerAppComponent.this.loginFactoryProvider)
          .put(LoginMessageActivity.class, DaggerAppComponent.this.loginMessageFactoryProvider).put(ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactServiceFactoryProvider)
          .put(AboutActivity.class, DaggerAppComponent.this.aboutFactoryProvider).put(ChargePayActivity.class, DaggerAppComponent.this.chargePayFactoryProvider)
          .put(ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsFactoryProvider).put(OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceFactoryProvider)
          .put(AllPayResultActivity.class, DaggerAppComponent.this.allPayResultFactoryProvider).put(AccountActivity.class, DaggerAppComponent.this.accountFactoryProvider)
          .put(ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeFactoryProvider).put(AppUploadActivity.class, DaggerAppComponent.this.appUploadFactoryProvider)
          .put(PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginFactoryProvider).put(RegisterActivity.class, DaggerAppComponent.this.registerFactoryProvider)
          .put(ForgetActivity.class, DaggerAppComponent.this.forgetFactoryProvider).put(DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminFactoryProvider)
          .put(DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailFactoryProvider).put(DeviceListActivity.class, DaggerAppComponent.this.deviceListFactoryProvider)
          .put(MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactoryProvider).put(PasswordLoginFragment.class, passwordLoginFragmentFactoryProvider).build();
      // As in the constructor, no string-keyed factories are bound, so the second map stays empty.
      ImmutableMap emptyMap = ImmutableMap.of();
      return new DispatchingAndroidInjector<>(map, emptyMap);
    }

    @Override
    public void inject(Object instance) {
      PasswordLoginActivity activity = (PasswordLoginActivity) instance;
      // The activity gets a fresh injector from getDispatchingAndroidInjector, not the one from
      // dispatchingAndroidInjectorProvider. That provider is only handed to
      // PasswordLoginFragmentFactory.
      activity.dispatchingAndroidInjector = getDispatchingAndroidInjector();
      activity.passwordLoginFragmentLazy = k.b.c.a(passwordLoginFragmentProvider);
    }

    public final class PasswordLoginFragmentSubcomponentImpl implements PasswordLoginFragmentSubcomponent {
      /**
       * The fragment argument is not stored; injection acts on the instance handed to inject.
       */
      public PasswordLoginFragmentSubcomponentImpl(PasswordLoginFragment fragment) {}

      @Override
      public void inject(Object instance) {
        PasswordLoginFragment fragment = (PasswordLoginFragment) instance;
        // Like the activity, the fragment receives a newly built injector on every inject call.
        fragment.dispatchingAndroidInjector = PasswordLoginSubcomponentImpl.this.getDispatchingAndroidInjector();
        // The activity injected is the one this subcomponent was created with.
        InjectHelper.injectActivity(fragment, PasswordLoginSubcomponentImpl.this.passwordLoginActivity);
        // The presenter comes from presenterProvider, the same provider passed to
        // PasswordLoginFragmentFactory, so both paths draw on one source within this subcomponent.
        InjectHelper.injectPresenter(fragment, PasswordLoginSubcomponentImpl.this.presenterProvider.get());
      }
    }

    public final class PasswordLoginFragmentInjectorFactory implements PasswordLoginFragmentSubcomponent.Factory {
      public PasswordLoginFragmentInjectorFactory() {}

      @Override
      public k.a.c a(Object instance) {
        PasswordLoginFragment fragment = (PasswordLoginFragment) instance;
        // Same cast-then-null contract as the activity factories, applied to the fragment.
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new PasswordLoginFragmentSubcomponentImpl(fragment);
      }
    }
  }

  // Each call builds a separate PasswordLoginSubcomponentImpl with its own presenter and fragment
  // providers. Two activity instances therefore do not share those providers, while the outer
  // providers they copy are the same objects.
  public final class PasswordLoginSubcomponentFactory implements PasswordLoginSubcomponent.Factory {
    public PasswordLoginSubcomponentFactory() {}

    @Override
    public k.a.c a(Object instance) {
      PasswordLoginActivity activity = (PasswordLoginActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new PasswordLoginSubcomponentImpl(activity);
    }
  }
}
