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

}
