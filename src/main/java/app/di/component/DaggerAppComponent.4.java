package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.di.admin.DeviceAdminFragmentSubcomponent;
import app.di.admin.DeviceAdminFragment_Factory;
import app.di.admin.DeviceAdminPresenter;
import app.di.admin.DeviceAdminPresenterImpl;
import app.di.admin.DeviceAdminPresenterImpl_Factory;
import app.prefs.AppUtils;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.DeviceAdminFragment;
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
 * Holds one subcomponent factory provider per injectable activity. Each activity-scoped
 * subcomponent below reads these fields, so they must be set before any of those subcomponents is
 * created.
 */
public final class DaggerAppComponent implements AppComponent {
  public final PreferenceHelper appModule;

  public Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  public Provider<TryPlayActivitySubcomponent.Factory> tryPlayActivitySubcomponentFactoryProvider;

  public Provider<FenvaLinSubcomponent.Factory> fenvaLinSubcomponentFactoryProvider;

  public Provider<BulletinActivitySubcomponent.Factory> bulletinActivitySubcomponentFactoryProvider;

  public Provider<PayActivitySubcomponent.Factory> payActivitySubcomponentFactoryProvider;

  public Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  public Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  public Provider<LoginMessageSubcomponent.Factory> loginMessageSubcomponentFactoryProvider;

  public Provider<ContactCustomerServiceSubcomponent.Factory> contactCustomerServiceSubcomponentFactoryProvider;

  public Provider<AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  public Provider<ChargePayActivitySubcomponent.Factory> chargePayActivitySubcomponentFactoryProvider;

  public Provider<ComplaintsActivitySubcomponent.Factory> complaintsActivitySubcomponentFactoryProvider;

  public Provider<OnlineServiceSubcomponent.Factory> onlineServiceSubcomponentFactoryProvider;

  public Provider<AllPayResultSubcomponent.Factory> allPayResultSubcomponentFactoryProvider;

  public Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeActivitySubcomponentFactoryProvider;

  public Provider<AppUploadActivitySubcomponent.Factory> appUploadActivitySubcomponentFactoryProvider;

  public Provider<PasswordLoginSubcomponent.Factory> passwordLoginSubcomponentFactoryProvider;

  public Provider<RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;

  public Provider<ForgetActivitySubcomponent.Factory> forgetActivitySubcomponentFactoryProvider;

  public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminActivitySubcomponentFactoryProvider;

  public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailActivitySubcomponentFactoryProvider;

  public Provider<DeviceListActivitySubcomponent.Factory> deviceListActivitySubcomponentFactoryProvider;

  public Provider<MemberCenterSubcomponent.Factory> memberCenterSubcomponentFactoryProvider;

  public Provider<Application> applicationProvider;

  public Provider<AppDataBase> appDataBaseProvider;

  public Provider<PreferenceHelper> appModuleProvider;

  /**
   * Each injector factory rejects a null instance with a NullPointerException before it builds a
   * subcomponent, so a subcomponent never holds a null target.
   */
  public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<DeviceListActivity> create(DeviceListActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl(instance);
    }
  }

  public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailSubcomponentImpl(instance);
    }
  }

  public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<ForgetActivity> create(ForgetActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponentImpl(instance);
    }
  }

  public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<AppUploadActivity> create(AppUploadActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new AppUploadSubcomponent(instance);
    }
  }

  public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new ExchangeCodeSubcomponent(instance);
    }
  }

  public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<AccountActivity> create(AccountActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new AccountActivitySubcomponentImpl(instance);
    }
  }

  public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
    @Override
    public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl(instance);
    }
  }

  public final class ComplaintsInjectorFactory implements ComplaintsActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new ComplaintsSuggestionsSubcomponent(instance);
    }
  }

}
