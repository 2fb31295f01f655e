package app.cloud.client.ui.di;

import android.app.Application;

import app.di.base.PreferenceHelper;
import commerce.pay.PayFragmentFactory;
import commerce.pay.PayPresenter;
import commerce.pay.PayPresenterFactory;
import commerce.pay.PayPresenterImpl;
import commerce.pay.PaySubcomponent;
import app.common.util.helper.ProviderMaps;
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
import com.elvevan.telribex.ui.pay.PayFragment;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;
import com.elvevan.telribex.ui.register.RegisterActivity;
import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.upload.AppUploadActivity;
import com.google.common.collect.ImmutableMap;

import app.prefs.AppUtils;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one injector-factory provider per activity screen, plus the preference and database
 * providers that the pay screen's presenter uses. The provider fields are public and not final, so
 * each one must be set before a PayComponentImpl is created or its injector is requested.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  public Provider<Application> application;

  public Provider<PreferenceHelper> appModuleProvider;
  public final PreferenceHelper appModule;

  public Provider<AppDataBase> appDataBase;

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
   * Builds the per-instance injector for PayActivity.
   */
  public final class PayInjectorFactory implements PayActivitySubcomponent.Factory {
    public PayInjectorFactory() {}

    /**
     * Null is rejected before the cast. Any object that is not a PayActivity fails with
     * ClassCastException instead of producing an injector.
     */
    @Override
    public k.a.c a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new PayComponentImpl((PayActivity) activity);
    }
  }

  /**
   * Injector scoped to one PayActivity instance. It wires the activity's own injector, its
   * PayFragment, and the presenter that activity and fragment share.
   */
  public final class PayComponentImpl implements PayActivitySubcomponent {
    public final PayActivity activity;

    public Provider<PayActivity> activityProvider;

    public Provider<PayPresenterImpl> presenterProvider;

    public Provider<PayPresenter> presenter;

    public Provider<PaySubcomponent.Factory> fragmentInjectorFactory;

    public Provider<Map<Class<?>, Provider<k.a.c.a<?>>>> injectorFactories;

    public Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

    public Provider<PayFragment> fragment;

    /**
     * Order matters here. The class-keyed map must be complete before the dispatcher is made from
     * it, and the presenter needs the activity provider. The fragment factory needs all three, so
     * it is built last. The outer factory fields are read at this moment, so later changes to them
     * do not reach this map.
     */
    public PayComponentImpl(PayActivity activity) {
      this.activity = activity;

      // Each get() returns a new fragment injector factory, so no factory state is shared between
      // lookups.
      this.fragmentInjectorFactory =
          new Provider<PaySubcomponent.Factory>() {
            @Override
            public PaySubcomponent.Factory get() {
              return new PayFragmentInjectorFactory();
            }
          };

      // One injector factory per activity and one for the pay fragment, keyed by class.
      k.b.g_2.b mapBuilder = k.b.g_2.a(25);
      // These 24 activity entries plus the PayFragment entry at the end make up the 25 passed to
      // the builder above.
      ProviderMaps.put(SplashActivity.class, "key", DaggerAppComponent.this.splashFactory, "provider", mapBuilder.a, SplashActivity.class, DaggerAppComponent.this.splashFactory);
      ProviderMaps.put(TryPlayActivity.class, "key", DaggerAppComponent.this.tryPlayFactory, "provider", mapBuilder.a, TryPlayActivity.class, DaggerAppComponent.this.tryPlayFactory);
      ProviderMaps.put(FenvaLinActivity.class, "key", DaggerAppComponent.this.fenvaLinFactory, "provider", mapBuilder.a, FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinFactory);
      ProviderMaps.put(BulletinActivity.class, "key", DaggerAppComponent.this.bulletinFactory, "provider", mapBuilder.a, BulletinActivity.class, DaggerAppComponent.this.bulletinFactory);
      ProviderMaps.put(PayActivity.class, "key", DaggerAppComponent.this.payFactory, "provider", mapBuilder.a, PayActivity.class, DaggerAppComponent.this.payFactory);
      ProviderMaps.put(MainActivity.class, "key", DaggerAppComponent.this.mainFactory, "provider", mapBuilder.a, MainActivity.class, DaggerAppComponent.this.mainFactory);
      ProviderMaps.put(LoginActivity.class, "key", DaggerAppComponent.this.loginFactory, "provider", mapBuilder.a, LoginActivity.class, DaggerAppComponent.this.loginFactory);
      ProviderMaps.put(LoginMessageActivity.class, "key", DaggerAppComponent.this.loginMessageFactory, "provider", mapBuilder.a, LoginMessageActivity.class, DaggerAppComponent.this.loginMessageFactory);
      ProviderMaps.put(ContactCustomerServiceActivity.class, "key", DaggerAppComponent.this.contactServiceFactory, "provider", mapBuilder.a, ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactServiceFactory);
      ProviderMaps.put(AboutActivity.class, "key", DaggerAppComponent.this.aboutFactory, "provider", mapBuilder.a, AboutActivity.class, DaggerAppComponent.this.aboutFactory);
      ProviderMaps.put(ChargePayActivity.class, "key", DaggerAppComponent.this.chargePayFactory, "provider", mapBuilder.a, ChargePayActivity.class, DaggerAppComponent.this.chargePayFactory);
      ProviderMaps.put(ComplaintsSuggestionsActivity.class, "key", DaggerAppComponent.this.complaintsFactory, "provider", mapBuilder.a, ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsFactory);
      ProviderMaps.put(OnlineServiceActivity.class, "key", DaggerAppComponent.this.onlineServiceFactory, "provider", mapBuilder.a, OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceFactory);
      ProviderMaps.put(AllPayResultActivity.class, "key", DaggerAppComponent.this.allPayResultFactory, "provider", mapBuilder.a, AllPayResultActivity.class, DaggerAppComponent.this.allPayResultFactory);
      ProviderMaps.put(AccountActivity.class, "key", DaggerAppComponent.this.accountFactory, "provider", mapBuilder.a, AccountActivity.class, DaggerAppComponent.this.accountFactory);
      ProviderMaps.put(ExchangeCodeActivity.class, "key", DaggerAppComponent.this.exchangeCodeFactory, "provider", mapBuilder.a, ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeFactory);
      ProviderMaps.put(AppUploadActivity.class, "key", DaggerAppComponent.this.appUploadFactory, "provider", mapBuilder.a, AppUploadActivity.class, DaggerAppComponent.this.appUploadFactory);
      ProviderMaps.put(PasswordLoginActivity.class, "key", DaggerAppComponent.this.passwordLoginFactory, "provider", mapBuilder.a, PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginFactory);
      ProviderMaps.put(RegisterActivity.class, "key", DaggerAppComponent.this.registerFactory, "provider", mapBuilder.a, RegisterActivity.class, DaggerAppComponent.this.registerFactory);
      ProviderMaps.put(ForgetActivity.class, "key", DaggerAppComponent.this.forgetFactory, "provider", mapBuilder.a, ForgetActivity.class, DaggerAppComponent.this.forgetFactory);
      ProviderMaps.put(DeviceAdminActivity.class, "key", DaggerAppComponent.this.deviceAdminFactory, "provider", mapBuilder.a, DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminFactory);
      ProviderMaps.put(DeviceDetailActivity.class, "key", DaggerAppComponent.this.deviceDetailFactory, "provider", mapBuilder.a, DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailFactory);
      ProviderMaps.put(DeviceListActivity.class, "key", DaggerAppComponent.this.deviceListFactory, "provider", mapBuilder.a, DeviceListActivity.class, DaggerAppComponent.this.deviceListFactory);
      ProviderMaps.put(MemberCenterActivity.class, "key", DaggerAppComponent.this.memberCenterFactory, "provider", mapBuilder.a, MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactory);
      // The fragment entry goes last because this call both adds it and builds the map. Nothing
      // can be added to the builder after this.
      this.injectorFactories = ProviderMaps.putAndBuild(PayFragment.class, "key", fragmentInjectorFactory, "provider", mapBuilder.a, PayFragment.class, fragmentInjectorFactory, mapBuilder);

      // The dispatcher can only serve classes that are keys in the map built above. A class
      // missing from it cannot be injected through this path.
      this.dispatchingInjector = new k.a.e_2<>(injectorFactories, k.b.f_2.b);
      this.activityProvider = k.b.e_2.a(activity);
      // The presenter draws on this activity plus the outer component's preference and database
      // providers.
      this.presenterProvider = new PayPresenterFactory(activityProvider, DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      this.presenter = k.b.c.b(presenterProvider);
      // Both the dispatcher and the shared presenter provider go into the fragment factory. That
      // gives the fragment the same lookup table and the same presenter as the activity.
      this.fragment = new PayFragmentFactory(dispatchingInjector, activityProvider, presenter);
    }

    /**
     * A new map and a new dispatcher are built on every call. The keys must match the map built in
     * the constructor. Guava's builder throws on a duplicate key and on a null value, so an outer
     * factory field that is still unset fails here. Unlike the constructor, this reads the outer
     * fields at call time.
     */
    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      ImmutableMap map = ImmutableMap.builder().put(SplashActivity.class, DaggerAppComponent.this.splashFactory)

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

        .put(PayFragment.class, fragmentInjectorFactory)

        .build();
      // Nothing is registered by string key, so only the class-keyed map is used for lookups.
      ImmutableMap emptyMap = ImmutableMap.of();
      return new DispatchingAndroidInjector<>(map, emptyMap);
    }

    @Override
    public void inject(Object instance) {
      // Only a PayActivity is accepted; any other type throws ClassCastException.
      PayActivity activity = (PayActivity) instance;
      // The activity gets its own freshly built dispatcher. It is a separate object from the one
      // the fragment receives.
      activity.androidInjector = getDispatchingAndroidInjectorOfObject();
      activity.payFragment = k.b.c.a(fragment);
    }

    /**
     * Builds the injector for a PayFragment hosted by this pay activity.
     */
    public final class PayFragmentInjectorFactory implements PaySubcomponent.Factory {
      public PayFragmentInjectorFactory() {}

      @Override
      public k.a.c a(Object fragment) {
        // Null is rejected here, and a non-PayFragment argument fails on the cast.
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new PayFragmentComponentImpl((PayFragment) fragment);
      }
    }

    /**
     * The fragment given to the constructor is not kept. Only the instance later passed to inject
     * is wired.
     */
    public final class PayFragmentComponentImpl implements PaySubcomponent {
      public PayFragmentComponentImpl(PayFragment fragment) {

      }

      @Override
      public void inject(Object instance) {
        PayFragment fragment = (PayFragment) instance;
        // The fragment receives a separate dispatcher instance with the same keys as the
        // activity's.
        fragment.androidInjector = PayComponentImpl.this.getDispatchingAndroidInjectorOfObject();
        // The view bound is the activity this pay injector was created for, not whatever is looked
        // up from the fragment.
        AppUtils.bindView(fragment, PayComponentImpl.this.activity);
        // The presenter comes through the same provider the activity's fragment factory uses, so
        // both sides read from one source.
        AppUtils.bindPresenter(fragment, PayComponentImpl.this.presenter.get());
      }
    }
  }

  /**
   * This and the factories that follow share one rule. A null argument throws
   * NullPointerException, and an argument of the wrong activity type throws ClassCastException
   * before any injector exists.
   */
  public final class AboutActivitySubcomponentBuilder implements AboutActivitySubcomponent.Factory {
    public AboutActivitySubcomponentBuilder() {}

    @Override
    public k.a.c a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AboutActivitySubcomponentImpl((AboutActivity) activity);
    }
  }

  /**
   * Builds the injector for MainActivity.
   */
  public final class MainInjectorFactory implements MainActivitySubcomponent.Factory {
    public MainInjectorFactory() {}

    @Override
    public k.a.c a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new MainActivityComponent((MainActivity) activity);
    }
  }

  /**
   * Builds the injector for DeviceListActivity.
   */
  public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
    public DeviceListInjectorFactory() {}

    @Override
    public k.a.c a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl((DeviceListActivity) activity);
    }
  }

  /**
   * Builds the injector for DeviceDetailActivity.
   */
  public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailInjectorFactory() {}

    @Override
    public k.a.c a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailSubcomponentImpl((DeviceDetailActivity) activity);
    }
  }

  /**
   * Builds the injector for DeviceAdminActivity.
   */
  public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
    public DeviceAdminInjectorFactory() {}

    @Override
    public k.a.c a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceAdminActivitySubcomponentImpl((DeviceAdminActivity) activity);
    }
  }

  /**
   * Builds the injector for ForgetActivity.
   */
  public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
    public ForgetInjectorFactory() {}

    @Override
    public k.a.c a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponentImpl((ForgetActivity) activity);
    }
  }

  /**
   * Builds the injector for AppUploadActivity.
   */
  public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
    public AppUploadInjectorFactory() {}

    @Override
    public k.a.c a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AppUploadSubcomponent((AppUploadActivity) activity);
    }
  }

  /**
   * Builds the injector for ExchangeCodeActivity.
   */
  public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeInjectorFactory() {}

    @Override
    public k.a.c a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ExchangeCodeSubcomponent((ExchangeCodeActivity) activity);
    }
  }

  /**
   * Builds the injector for AccountActivity.
   */
  public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
    public AccountInjectorFactory() {}

    @Override
    public k.a.c a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AccountActivitySubcomponentImpl((AccountActivity) activity);
    }
  }

  /**
   * Builds the injector for AllPayResultActivity.
   */
  public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
    public AllPayResultInjectorFactory() {}

    @Override
    public k.a.c a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl((AllPayResultActivity) activity);
    }
  }
}
