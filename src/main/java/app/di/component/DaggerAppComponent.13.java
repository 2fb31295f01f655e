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

}
