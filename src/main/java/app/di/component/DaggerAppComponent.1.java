package app.di.component;

import android.app.Application;

import app.config.ConfigModule;
import app.di.base.PreferenceHelper;
import app.membercenter.MemberCenterFragmentFactory;
import app.membercenter.MemberCenterFragmentSubcomponent;
import app.membercenter.MemberCenterPresenter;
import app.membercenter.MemberCenterPresenterFactory;
import app.membercenter.MemberCenterPresenterImpl;
import app.prefs.AppUtils;
import app.util.ErrorReporter;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;
import com.elvevan.telribex.ui.forget.ForgetActivity;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.ui.login.LoginMessageActivity;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.member.MemberCenterActivity;
import com.elvevan.telribex.ui.member.MemberCenterFragment;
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

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component of the app. The constructor fills every provider field, and
 * inject(TelriBexApplication) then gives the application a dispatching injector keyed by
 * activity class. An activity type with no key in that map cannot be injected through it.
 */
public final class DaggerAppComponent implements AppComponent {

  // The last constructor parameter of the nested factories only marks the constructor; callers pass null.
  public final class DeviceListActivitySubcomponentFactory implements DeviceListActivitySubcomponent.Factory {
    public DeviceListActivitySubcomponentFactory(SplashSubcomponentBuilderProvider ignored) {}

    @Override
    public AndroidInjector<DeviceListActivity> create(DeviceListActivity activity) {
      // A null activity is rejected here, when the injector is created, so the failure points at
      // the caller and not at a later injection. Every factory in this file repeats the same
      // check.
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceListActivitySubcomponentImpl(activity, null);
    }
  }

  public final class ForgetActivitySubcomponentFactory implements ForgetActivitySubcomponent.Factory {
    public ForgetActivitySubcomponentFactory(SplashSubcomponentBuilderProvider ignored) {}

    @Override
    public AndroidInjector<ForgetActivity> create(ForgetActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ForgetActivitySubcomponentImpl(activity, null);
    }
  }

  public final class RegisterActivitySubcomponentFactory implements RegisterActivitySubcomponent.Factory {
    public RegisterActivitySubcomponentFactory(SplashSubcomponentBuilderProvider ignored) {}

    @Override
    public AndroidInjector<RegisterActivity> create(RegisterActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new RegisterActivitySubcomponentImpl(activity, null);
    }
  }

  public final class PasswordLoginActivitySubcomponentFactory implements PasswordLoginSubcomponent.Factory {
    public PasswordLoginActivitySubcomponentFactory(SplashSubcomponentBuilderProvider ignored) {}

    @Override
    public AndroidInjector<PasswordLoginActivity> create(PasswordLoginActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new PasswordLoginActivitySubcomponentImpl(activity, null);
    }
  }

  public final class ExchangeCodeActivitySubcomponentFactory implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeActivitySubcomponentFactory(SplashSubcomponentBuilderProvider ignored) {}

    @Override
    public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ExchangeCodeActivitySubcomponentImpl(activity, null);
    }
  }

  public final class AccountActivitySubcomponentFactory implements AccountActivitySubcomponent.Factory {
    public AccountActivitySubcomponentFactory(SplashSubcomponentBuilderProvider ignored) {}

    @Override
    public AndroidInjector<AccountActivity> create(AccountActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AccountActivitySubcomponentImpl(activity, null);
    }
  }

  public final class AllPayResultActivitySubcomponentFactory implements AllPayResultSubcomponent.Factory {
    public AllPayResultActivitySubcomponentFactory(SplashSubcomponentBuilderProvider ignored) {}

    @Override
    public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AllPayResultActivitySubcomponentImpl(activity, null);
    }
  }

  public final class OnlineServiceActivitySubcomponentFactory implements OnlineServiceSubcomponent.Factory {
    public OnlineServiceActivitySubcomponentFactory(SplashSubcomponentBuilderProvider ignored) {}

    @Override
    public AndroidInjector<OnlineServiceActivity> create(OnlineServiceActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new OnlineServiceActivitySubcomponentImpl(activity, null);
    }
  }

  public final class AboutActivitySubcomponentFactory implements AboutActivitySubcomponent.Factory {
    public AboutActivitySubcomponentFactory(SplashSubcomponentBuilderProvider ignored) {}

    @Override
    public AndroidInjector<AboutActivity> create(AboutActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AboutActivitySubcomponentImpl(activity, null);
    }
  }

  public final class PayActivitySubcomponentFactory implements PayActivitySubcomponent.Factory {
    public PayActivitySubcomponentFactory(SplashSubcomponentBuilderProvider ignored) {}

    @Override
    public AndroidInjector<PayActivity> create(PayActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new PayActivitySubcomponentImpl(activity, null);
    }
  }

  public final class BulletinActivitySubcomponentFactory implements BulletinActivitySubcomponent.Factory {
    public BulletinActivitySubcomponentFactory(SplashSubcomponentBuilderProvider ignored) {}

    @Override
    public AndroidInjector<BulletinActivity> create(BulletinActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new BulletinActivitySubcomponentImpl(activity, null);
    }
  }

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

  public Provider<TelriBexApplication> telriBexApplication;

  public DaggerAppComponent(Application applicationParam, ConfigModule configModuleParam, PreferenceHelper appModuleParam, SplashSubcomponentBuilderProvider splashSubcomponentBuilderProviderParam) {

    this.appModule = appModuleParam;
    // Each subcomponent provider receives this component while the fields assigned after it are
    // still null, so none of them may read outer fields before get() is called. The map key each
    // provider ends up under is set by the field it is stored in, as read in
    // inject(TelriBexApplication), not by the provider's class name.
    this.splashFactory = new SplashSubcomponentBuilderProvider(this);
    this.tryPlayFactory = new BulletinSubcomponentBuilderProvider(this);
    this.fenvaLinFactory = new LoginMessageProvider(this);
    this.bulletinFactory = new MemberCenterProvider(this);
    this.payFactory = new FenvaLinProvider(this);
    this.mainFactory = new OnlineServiceProvider(this);
    this.loginFactory = new PasswordLoginProvider(this);
    this.loginMessageFactory = new TryPlaySubcomponentProvider(this);
    this.contactServiceFactory = new RegisterSubcomponentProvider(this);
    this.aboutFactory = new LoginSubcomponentProvider(this);
    this.chargePayFactory = new BulletinSubcomponentProvider(this);
    this.complaintsFactory = new ComplaintsSubcomponentProvider(this);
    this.onlineServiceFactory = new ForgetSubcomponentProvider(this);
    this.allPayResultFactory = new DeviceDetailSubcomponentProvider(this);
    this.accountFactory = new DeviceAdminSubcomponentProvider(this);
    this.exchangeCodeFactory = new AppUploadSubcomponentProvider(this);
    this.appUploadFactory = new MainSubcomponentProvider(this);
    this.passwordLoginFactory = new ForgetPasswordSubcomponentProvider(this);
    this.registerFactory = new RegisterSubcomponentBuilderProvider(this);
    this.forgetFactory = new DeviceSubcomponentProvider(this);
    this.deviceAdminFactory = new PayResultSubcomponentBuilderProvider(this);
    this.deviceDetailFactory = new ExchangeCodeSubcomponentBuilderProvider(this);
    this.deviceListFactory = new ProfileSubcomponentBuilderProvider(this);
    this.memberCenterFactory = new AboutSubcomponentBuilderProvider(this);

    // application must be assigned before the two factories below, because they are handed the
    // field's current value. If this line moved after them, they would receive null.
    this.application = InstanceFactory.create(applicationParam);
    // DoubleCheck keeps the first database built, so every consumer of appDataBase in this
    // component gets the same instance. telriBexApplication below works the same way.
    this.appDataBase = DoubleCheck.provider(new AppDataBaseFactory(application));
    // This provider always returns the very PreferenceHelper passed to the constructor. The
    // member-center presenter factory reads it.
    this.appModuleProvider = InstanceFactory.create(appModuleParam);
    this.telriBexApplication =
        DoubleCheck.provider(new TelriBexApplicationFactory(application));

  }

  /**
   * The double raw cast lets a Provider of a specific subcomponent factory be stored as
   * Provider<AndroidInjector.Factory<?>>, which the generic types would reject. That is why the
   * unchecked warning is suppressed.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void inject(TelriBexApplication application) {

    // ImmutableMap's build() throws on a duplicate key, so each activity class may appear only
    // once. The second, string-keyed map is empty, so only class keys dispatch. This map holds the
    // 24 activity classes but not MemberCenterFragment, so it cannot inject that fragment.
    application.androidInjector = new DispatchingAndroidInjector<>(
        ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
        .put(SplashActivity.class, (Provider) (Provider) splashFactory)
        .put(TryPlayActivity.class, (Provider) (Provider) tryPlayFactory)
        .put(FenvaLinActivity.class, (Provider) (Provider) fenvaLinFactory)
        .put(BulletinActivity.class, (Provider) (Provider) bulletinFactory)
        .put(PayActivity.class, (Provider) (Provider) payFactory)
        .put(MainActivity.class, (Provider) (Provider) mainFactory)
        .put(LoginActivity.class, (Provider) (Provider) loginFactory)
        .put(LoginMessageActivity.class, (Provider) (Provider) loginMessageFactory)
        .put(ContactCustomerServiceActivity.class, (Provider) (Provider) contactServiceFactory)
        .put(AboutActivity.class, (Provider) (Provider) aboutFactory)
        .put(ChargePayActivity.class, (Provider) (Provider) chargePayFactory)
        .put(ComplaintsSuggestionsActivity.class, (Provider) (Provider) complaintsFactory)
        .put(OnlineServiceActivity.class, (Provider) (Provider) onlineServiceFactory)
        .put(AllPayResultActivity.class, (Provider) (Provider) allPayResultFactory)
        .put(AccountActivity.class, (Provider) (Provider) accountFactory)
        .put(ExchangeCodeActivity.class, (Provider) (Provider) exchangeCodeFactory)
        .put(AppUploadActivity.class, (Provider) (Provider) appUploadFactory)
        .put(PasswordLoginActivity.class, (Provider) (Provider) passwordLoginFactory)
        .put(RegisterActivity.class, (Provider) (Provider) registerFactory)
        .put(ForgetActivity.class, (Provider) (Provider) forgetFactory)
        .put(DeviceAdminActivity.class, (Provider) (Provider) deviceAdminFactory)
        .put(DeviceDetailActivity.class, (Provider) (Provider) deviceDetailFactory)
        .put(DeviceListActivity.class, (Provider) (Provider) deviceListFactory)
        .put(MemberCenterActivity.class, (Provider) (Provider) memberCenterFactory)
        .build(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());

  }

}
