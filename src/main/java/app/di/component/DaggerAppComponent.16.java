package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.prefs.AppUtils;
import app.splash.SplashFragmentFactory;
import app.splash.SplashPresenter;
import app.splash.SplashPresenterFactory;
import app.splash.SplashPresenterImpl;
import app.splash.SplashSubcomponent;
import app.util.MapBuilders;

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
import com.elvevan.telribex.ui.splash.SplashFragment;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.upload.AppUploadActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds one factory provider per activity, and every activity-level
 * subcomponent reads these fields when it builds its class-keyed injector map.
 */
public final class DaggerAppComponent implements AppComponent {
  public final PreferenceHelper appModule;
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
  public Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactory;
  public Provider<OnlineServiceActivitySubcomponent.Factory> onlineServiceFactory;
  public Provider<AllPayResultActivitySubcomponent.Factory> allPayResultFactory;
  public Provider<AccountActivitySubcomponent.Factory> accountFactory;
  public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactory;
  public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactory;
  public Provider<PasswordLoginActivitySubcomponent.Factory> passwordLoginFactory;
  public Provider<RegisterActivitySubcomponent.Factory> registerFactory;
  public Provider<ForgetActivitySubcomponent.Factory> forgetFactory;
  public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactory;
  public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactory;
  public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactory;
  public Provider<MemberCenterActivitySubcomponent.Factory> memberCenterFactory;
  public Provider<Application> applicationProvider;
  public Provider<AppDataBase> appDataBase;
  public Provider<PreferenceHelper> appModuleProvider;

  public static final class Builder implements AppComponent.Builder {
    public Application application;

    public j.m.c.j_2 configModule;

    public PreferenceHelper config;

    /**
     * Each setter rejects null at once, so a missing value fails at the call site rather than
     * later.
     */
    @Override
    public Builder setApplication(Application application) {
      if(application==null)
        throw new NullPointerException();
      this.application = application;
      return this;
    }

    @Override
    public Builder setConfigModule(j.m.c.j_2 configModule) {
      if(configModule==null)
        throw new NullPointerException();
      this.configModule = configModule;
      return this;
    }

    @Override
    public Builder setConfig(PreferenceHelper config) {
      if(config==null)
        throw new NullPointerException();
      this.config = config;
      return this;
    }

    @Override
    public AppComponent build() {
      k.b.i_2.a(application, Application.class);
      k.b.i_2.a(configModule, j.m.c.j_2.class);
      k.b.i_2.a(config, PreferenceHelper.class);
      return new DaggerAppComponent(application, configModule, config);
    }
  }

  public final class AppUploadActivitySubcomponentFactory implements AppUploadActivitySubcomponent.Factory {
    public AppUploadActivitySubcomponentFactory() {
    }

    @Override
    public k.a.c a(Object instance) {
      // The cast runs before the null check. An object of another type throws ClassCastException,
      // while null passes the cast and throws NullPointerException. Every factory in this class
      // follows the same rule.
      AppUploadActivity activity = (AppUploadActivity) instance;
      if(activity==null)
        throw new NullPointerException();
      return new AppUploadSubcomponent(activity);
    }
  }

  public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
    public ComplaintsSubcomponentBuilder() {
    }

    @Override
    public k.a.c a(Object instance) {
      ComplaintsSuggestionsActivity activity = (ComplaintsSuggestionsActivity) instance;
      if(activity==null)
        throw new NullPointerException();
      return new ComplaintsSuggestionsSubcomponent(activity);
    }
  }

  public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
    public DeviceAdminInjectorFactory() {
    }

    @Override
    public k.a.c a(Object instance) {
      DeviceAdminActivity activity = (DeviceAdminActivity) instance;
      if(activity==null)
        throw new NullPointerException();
      return new DeviceAdminActivitySubcomponentImpl(activity);
    }
  }

  public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailInjectorFactory() {
    }

    @Override
    public k.a.c a(Object instance) {
      DeviceDetailActivity activity = (DeviceDetailActivity) instance;
      if(activity==null)
        throw new NullPointerException();
      return new DeviceDetailSubcomponentImpl(activity);
    }
  }

  public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
    public DeviceListInjectorFactory() {
    }

    @Override
    public k.a.c a(Object instance) {
      DeviceListActivity activity = (DeviceListActivity) instance;
      if(activity==null)
        throw new NullPointerException();
      return new DeviceListSubcomponentImpl(activity);
    }
  }

  public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
    public AccountInjectorFactory() {
    }

    @Override
    public k.a.c a(Object instance) {
      AccountActivity activity = (AccountActivity) instance;
      if(activity==null)
        throw new NullPointerException();
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  public final class AllPayResultInjectorFactory implements AllPayResultActivitySubcomponent.Factory {
    public AllPayResultInjectorFactory() {
    }

    @Override
    public k.a.c a(Object instance) {
      AllPayResultActivity activity = (AllPayResultActivity) instance;
      if(activity==null)
        throw new NullPointerException();
      return new AllPayResultSubcomponent(activity);
    }
  }

  public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeInjectorFactory() {
    }

    @Override
    public k.a.c a(Object instance) {
      ExchangeCodeActivity activity = (ExchangeCodeActivity) instance;
      if(activity==null)
        throw new NullPointerException();
      return new ExchangeCodeSubcomponent(activity);
    }
  }

  public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
    public ForgetInjectorFactory() {
    }

    @Override
    public k.a.c a(Object instance) {
      ForgetActivity activity = (ForgetActivity) instance;
      if(activity==null)
        throw new NullPointerException();
      return new ForgetSubcomponentImpl(activity);
    }
  }

  public final class SplashActivitySubcomponentFactoryImpl implements SplashActivitySubcomponent.Factory {
    public SplashActivitySubcomponentFactoryImpl() {
    }

    @Override
    public k.a.c a(Object instance) {
      SplashActivity activity = (SplashActivity) instance;
      if(activity==null)
        throw new NullPointerException();
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent bound to one SplashActivity instance. It dispatches injection for all 24
   * activities plus SplashFragment, so a fragment shown by the splash screen is injected through
   * this object.
   */
  public final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    public final SplashActivity activity;

    public Provider<Map<Class<?>, Provider<k.a.c.a<?>>>> injectorMap;

    public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public Provider<SplashFragment> splashFragment;

    public Provider<SplashPresenter> splashPresenter;

    public Provider<SplashPresenterImpl> splashPresenterFactory;

    public Provider<SplashSubcomponent.Factory> splashFragmentInjectorFactory;

    public Provider<SplashActivity> splashActivity;

    public SplashActivitySubcomponentImpl(SplashActivity activity) {
      this.activity=activity;
      // This is assigned before the map is filled because the last entry, keyed by SplashFragment,
      // reads this field. If it were moved later, that entry would hold null.
      this.splashFragmentInjectorFactory = new SplashFragmentInjectorProvider(this);
      // Injector factories keyed by the class they inject, sized for the 25 entries below.
      k.b.g_2.b mapBuilder = k.b.g_2.a(25);
      // These read the outer component's provider fields at this moment, so all 24 must already be
      // set before any SplashActivity subcomponent is created. A later assignment to those fields
      // is not seen by this map.
      MapBuilders.putProvider(SplashActivity.class, "key", DaggerAppComponent.this.splashFactory, "provider", mapBuilder.a, SplashActivity.class, DaggerAppComponent.this.splashFactory);
      MapBuilders.putProvider(TryPlayActivity.class, "key", DaggerAppComponent.this.tryPlayFactory, "provider", mapBuilder.a, TryPlayActivity.class, DaggerAppComponent.this.tryPlayFactory);
      MapBuilders.putProvider(FenvaLinActivity.class, "key", DaggerAppComponent.this.fenvaLinFactory, "provider", mapBuilder.a, FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinFactory);
      MapBuilders.putProvider(BulletinActivity.class, "key", DaggerAppComponent.this.bulletinFactory, "provider", mapBuilder.a, BulletinActivity.class, DaggerAppComponent.this.bulletinFactory);
      MapBuilders.putProvider(PayActivity.class, "key", DaggerAppComponent.this.payFactory, "provider", mapBuilder.a, PayActivity.class, DaggerAppComponent.this.payFactory);
      MapBuilders.putProvider(MainActivity.class, "key", DaggerAppComponent.this.mainFactory, "provider", mapBuilder.a, MainActivity.class, DaggerAppComponent.this.mainFactory);
      MapBuilders.putProvider(LoginActivity.class, "key", DaggerAppComponent.this.loginFactory, "provider", mapBuilder.a, LoginActivity.class, DaggerAppComponent.this.loginFactory);
      MapBuilders.putProvider(LoginMessageActivity.class, "key", DaggerAppComponent.this.loginMessageFactory, "provider", mapBuilder.a, LoginMessageActivity.class, DaggerAppComponent.this.loginMessageFactory);
      MapBuilders.putProvider(ContactCustomerServiceActivity.class, "key", DaggerAppComponent.this.contactServiceFactory, "provider", mapBuilder.a, ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactServiceFactory);
      MapBuilders.putProvider(AboutActivity.class, "key", DaggerAppComponent.this.aboutFactory, "provider", mapBuilder.a, AboutActivity.class, DaggerAppComponent.this.aboutFactory);
      MapBuilders.putProvider(ChargePayActivity.class, "key", DaggerAppComponent.this.chargePayFactory, "provider", mapBuilder.a, ChargePayActivity.class, DaggerAppComponent.this.chargePayFactory);
      MapBuilders.putProvider(ComplaintsSuggestionsActivity.class, "key", DaggerAppComponent.this.complaintsFactory, "provider", mapBuilder.a, ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsFactory);
      MapBuilders.putProvider(OnlineServiceActivity.class, "key", DaggerAppComponent.this.onlineServiceFactory, "provider", mapBuilder.a, OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceFactory);
      MapBuilders.putProvider(AllPayResultActivity.class, "key", DaggerAppComponent.this.allPayResultFactory, "provider", mapBuilder.a, AllPayResultActivity.class, DaggerAppComponent.this.allPayResultFactory);
      MapBuilders.putProvider(AccountActivity.class, "key", DaggerAppComponent.this.accountFactory, "provider", mapBuilder.a, AccountActivity.class, DaggerAppComponent.this.accountFactory);
      MapBuilders.putProvider(ExchangeCodeActivity.class, "key", DaggerAppComponent.this.exchangeCodeFactory, "provider", mapBuilder.a, ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeFactory);
      MapBuilders.putProvider(AppUploadActivity.class, "key", DaggerAppComponent.this.appUploadFactory, "provider", mapBuilder.a, AppUploadActivity.class, DaggerAppComponent.this.appUploadFactory);
      MapBuilders.putProvider(PasswordLoginActivity.class, "key", DaggerAppComponent.this.passwordLoginFactory, "provider", mapBuilder.a, PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginFactory);
      MapBuilders.putProvider(RegisterActivity.class, "key", DaggerAppComponent.this.registerFactory, "provider", mapBuilder.a, RegisterActivity.class, DaggerAppComponent.this.registerFactory);
      MapBuilders.putProvider(ForgetActivity.class, "key", DaggerAppComponent.this.forgetFactory, "provider", mapBuilder.a, ForgetActivity.class, DaggerAppComponent.this.forgetFactory);
      MapBuilders.putProvider(DeviceAdminActivity.class, "key", DaggerAppComponent.this.deviceAdminFactory, "provider", mapBuilder.a, DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminFactory);
      MapBuilders.putProvider(DeviceDetailActivity.class, "key", DaggerAppComponent.this.deviceDetailFactory, "provider", mapBuilder.a, DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailFactory);
      MapBuilders.putProvider(DeviceListActivity.class, "key", DaggerAppComponent.this.deviceListFactory, "provider", mapBuilder.a, DeviceListActivity.class, DaggerAppComponent.this.deviceListFactory);
      MapBuilders.putProvider(MemberCenterActivity.class, "key", DaggerAppComponent.this.memberCenterFactory, "provider", mapBuilder.a, MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactory);
      // The SplashFragment entry is added last and finishes the map. A new activity needs an entry
      // above, a matching put in androidInjector() and a raised size in the call that creates the
      // builder.
      this.injectorMap = MapBuilders.putProviderAndBuild(SplashFragment.class, "key", splashFragmentInjectorFactory, "provider", mapBuilder.a, SplashFragment.class, splashFragmentInjectorFactory, mapBuilder);
      Provider classKeyedInjectors = this.injectorMap;
      // As with the class-keyed map, this is passed on raw so it fits the generic constructor
      // below.
      Provider stringKeyedInjectors = k.b.f_2.b;
      this.androidInjectorProvider = new k.a.e_2<>(classKeyedInjectors, stringKeyedInjectors);
      // Order matters from here on. The presenter factory needs splashActivity, and the fragment
      // factory needs splashPresenter and androidInjectorProvider, so each must be assigned before
      // the line that takes it or null is captured.
      this.splashActivity=k.b.e_2.a(activity);
      this.splashPresenterFactory = new SplashPresenterFactory(splashActivity, DaggerAppComponent.this.appDataBase, DaggerAppComponent.this.appModuleProvider);
      this.splashPresenter=k.b.c.b(splashPresenterFactory);
      this.splashFragment = new SplashFragmentFactory(androidInjectorProvider, splashPresenter, splashActivity, DaggerAppComponent.this.appModuleProvider);
    }

    /**
     * A new DispatchingAndroidInjector is built on every call. SplashActivity and each
     * SplashFragment injected through this subcomponent therefore get separate instances over the
     * same factories.
     */
    public final DispatchingAndroidInjector<Object> androidInjector() {
      // The keys here must match the 25 entries put into the map in the constructor, or the
      // activity and its fragments would dispatch through different sets of factories.
      // ImmutableMap rejects a duplicate key at build(), so registering a class twice fails here
      // at runtime.
      ImmutableMap classKeyedInjectors = ImmutableMap.builder().put(SplashActivity.class, DaggerAppComponent.this.splashFactory).put(TryPlayActivity.class, DaggerAppComponent.this.tryPlayFactory).put(FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinFactory).put(BulletinActivity.class, DaggerAppComponent.this.bulletinFactory).put(PayActivity.class, DaggerAppComponent.this.payFactory).put(MainActivity.class, DaggerAppComponent.this.mainFactory).put(LoginActivity.class, DaggerAppComponent.this.loginFactory).put(LoginMessageActivity.class, DaggerAppComponent.this.loginMessageFactory).put(ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactServiceFactory).put(AboutActivity.class, DaggerAppComponent.this.aboutFactory).put(ChargePayActivity.class, DaggerAppComponent.this.chargePayFactory).put(ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsFactory).put(OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceFactory).put(AllPayResultActivity.class, DaggerAppComponent.this.allPayResultFactory).put(AccountActivity.class, DaggerAppComponent.this.accountFactory).put(ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeFactory).put(AppUploadActivity.class, DaggerAppComponent.this.appUploadFactory).put(PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginFactory).put(RegisterActivity.class, DaggerAppComponent.this.registerFactory).put(ForgetActivity.class, DaggerAppComponent.this.forgetFactory).put(DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminFactory).put(DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailFactory).put(DeviceListActivity.class, DaggerAppComponent.this.deviceListFactory).put(MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactory).put(SplashFragment.class, splashFragmentInjectorFactory).build();
      // Nothing is registered by class name, so only the class keys above can resolve an injector.
      ImmutableMap stringKeyedInjectors = ImmutableMap.of();
      return new DispatchingAndroidInjector<>(classKeyedInjectors, stringKeyedInjectors);
    }

    @Override
    public void inject(Object instance) {
      // An argument that is not a SplashActivity throws ClassCastException before any field is
      // set.
      SplashActivity target = (SplashActivity) instance;
      target.androidInjector = androidInjector();
      target.splashFragmentProvider = k.b.c.a(splashFragment);
    }

    /**
     * Injects a SplashFragment from the enclosing splash subcomponent's presenter provider,
     * activity and injector.
     */
    public final class SplashFragmentSubcomponentImpl implements SplashSubcomponent {
      public SplashFragmentSubcomponentImpl(SplashFragment fragment) {
      }

      @Override
      public void inject(Object instance) {
        SplashFragment target = (SplashFragment) instance;
        // Each fragment gets its own DispatchingAndroidInjector from androidInjector(), not the
        // one set on the activity.
        target.androidInjector = SplashActivitySubcomponentImpl.this.androidInjector();
        // The presenter comes from the same splashPresenter provider that the fragment factory in
        // the constructor was given.
        AppUtils.bindPresenter(target, SplashActivitySubcomponentImpl.this.splashPresenter.get());
        AppUtils.bindDependency(target, SplashActivitySubcomponentImpl.this.activity);
        // The outer PreferenceHelper field is used directly here, while the presenter and fragment
        // factories take it through appModuleProvider.
        AppUtils.bindPreferenceHelper(target, DaggerAppComponent.this.appModule);
      }
    }

    /**
     * Registered under SplashFragment.class in both injector maps of the enclosing subcomponent.
     */
    public final class SplashFragmentSubcomponentFactory implements SplashSubcomponent.Factory {
      public SplashFragmentSubcomponentFactory() {
      }

      @Override
      public k.a.c a(Object instance) {
        // A null fragment is rejected here before any subcomponent is built.
        SplashFragment fragment = (SplashFragment) instance;
        if(fragment==null)
          throw new NullPointerException();
        return new SplashFragmentSubcomponentImpl(fragment);
      }
    }
  }
}
