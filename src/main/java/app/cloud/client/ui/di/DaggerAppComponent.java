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
