package app.di.component;

import android.app.Application;

import app.account.di.AccountFragmentProvider;
import app.account.di.AccountPresenter;
import app.account.di.AccountPresenterFactory;
import app.account.di.AccountPresenterImpl;
import app.account.di.AccountSubcomponent;
import app.di.base.PreferenceHelper;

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
import com.elvevan.telribex.ui.my.account.AccountFragment;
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
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

import lib.common.inject.util.Injections;
import support.code.shared.outline.TextBuilder;

/**
 * Root component for the app. Each activity is injected through a per-activity subcomponent whose
 * factory is looked up by the activity's class. The provider fields below are read when an
 * AccountActivity subcomponent is constructed, so they must all be assigned before the first
 * AccountInjectorFactory.create call. A field still null at that moment stays null in that
 * subcomponent's maps.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Held directly rather than through a provider, so every account fragment injected below
   * receives this one instance.
   */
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

  public Provider<AppDataBase> appDataBaseProvider;

  public Provider<PreferenceHelper> appModuleProvider;

  /**
   * The factories below share one shape. The token argument is ignored, a null activity fails
   * fast, and each call returns a fresh subcomponent bound to that one activity.
   */
  public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
    public DeviceListInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<DeviceListActivity> create(DeviceListActivity deviceListActivityParam) {
      // Rejects null here, so a subcomponent is never built around a missing activity. Without
      // this check the failure would surface later, at injection time.
      if (deviceListActivityParam == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl(deviceListActivityParam, null);
    }
  }

  public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity deviceDetailActivityParam) {
      if (deviceDetailActivityParam == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailSubcomponentImpl(deviceDetailActivityParam, null);
    }
  }

  public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
    public DeviceAdminInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity deviceAdminActivityParam) {
      if (deviceAdminActivityParam == null) {
        throw new NullPointerException();
      }
      return new DeviceAdminActivitySubcomponentImpl(deviceAdminActivityParam, null);
    }
  }

  public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
    public ForgetInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<ForgetActivity> create(ForgetActivity forgetActivityParam) {
      if (forgetActivityParam == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponentImpl(forgetActivityParam, null);
    }
  }

  public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
    public AppUploadInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<AppUploadActivity> create(AppUploadActivity appUploadActivityParam) {
      if (appUploadActivityParam == null) {
        throw new NullPointerException();
      }
      return new AppUploadSubcomponent(appUploadActivityParam, null);
    }
  }

  public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity exchangeCodeActivityParam) {
      if (exchangeCodeActivityParam == null) {
        throw new NullPointerException();
      }
      return new ExchangeCodeSubcomponent(exchangeCodeActivityParam, null);
    }
  }

  public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
    public AllPayResultInjectorFactory(ConstructorToken token) {}

    @Override
    public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity allPayResultActivity) {
      if (allPayResultActivity == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl(allPayResultActivity, null);
    }
  }

  public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
    public ComplaintsSubcomponentBuilder(ConstructorToken token) {}

    @Override
    public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity complaintsSuggestionsActivity) {
      if (complaintsSuggestionsActivity == null) {
        throw new NullPointerException();
      }
      return new ComplaintsSubcomponentImpl(complaintsSuggestionsActivity, null);
    }
  }

}
