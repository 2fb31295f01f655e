package app.client.core.di.component;

import android.app.Application;

import app.ui.charge.mvp.ChargePayFragmentFactory;
import app.ui.charge.mvp.ChargePayFragmentSubcomponent;
import app.ui.charge.mvp.ChargePayPresenter;
import app.ui.charge.mvp.ChargePayPresenterFactory;
import app.ui.charge.mvp.ChargePayPresenterImpl;
import app.di.base.PreferenceHelper;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.charge.ChargePayFragment;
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

import support.inject.charge.fragment.ChargePayFragment_MembersInjector;

// Application component: activity injector factories and the charge-pay activity subcomponent
// with its fragment injector.
public final class DaggerAppComponent implements AppComponent {
  public final PreferenceHelper preferenceHelper;

  public Provider<SplashActivitySubcomponent.Factory> splashFactoryProvider;

  public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactoryProvider;

  public Provider<FenvaLinActivitySubcomponent.Factory> fenvaLinFactoryProvider;

  public Provider<BulletinActivitySubcomponent.Factory> bulletinFactoryProvider;

  public Provider<PayActivitySubcomponent.Factory> payFactoryProvider;

  public Provider<MainActivitySubcomponent.Factory> mainFactoryProvider;

  public Provider<LoginActivitySubcomponent.Factory> loginFactoryProvider;

  public Provider<LoginMessageActivitySubcomponent.Factory> loginMessageFactoryProvider;

  public Provider<ContactCustomerServiceActivitySubcomponent.Factory> contactCustomerServiceActivitySubcomponentFactoryProvider;

  public Provider<AboutActivitySubcomponent.Factory> aboutFactoryProvider;

  public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactoryProvider;

  public Provider<ComplaintsSuggestionsSubcomponent.Factory> complaintsFactoryProvider;

  public Provider<OnlineServiceActivitySubcomponent.Factory> onlineServiceFactoryProvider;

  public Provider<AllPayResultSubcomponent.Factory> allPayResultFactoryProvider;

  public Provider<AccountActivitySubcomponent.Factory> accountFactoryProvider;

  public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactoryProvider;

  public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactoryProvider;

  public Provider<PasswordLoginActivitySubcomponent.Factory> passwordLoginFactoryProvider;

  public Provider<RegisterActivitySubcomponent.Factory> registerFactoryProvider;

  public Provider<ForgetActivitySubcomponent.Factory> forgetFactoryProvider;

  public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactoryProvider;

  public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactoryProvider;

  public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactoryProvider;

  public Provider<MemberCenterActivitySubcomponent.Factory> memberCenterFactoryProvider;

  public Provider<Application> application;

  /**
   * Passed as the presenter's database dependency.
   */
  public Provider<AppDataBase> appDataBase;

  /**
   * Passed as the second constructor argument of ChargePayPresenterFactory.
   */
  public Provider<PreferenceHelper> appModule;

  /**
   * The activity subcomponent factories below all follow one rule: create() throws
   * NullPointerException on a null activity and otherwise returns a new subcomponent for that
   * instance.
   */
  public final class DeviceListActivitySubcomponentFactory implements DeviceListActivitySubcomponent.Factory {
    public DeviceListActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<DeviceListActivity> create(DeviceListActivity deviceListActivity) {
      // A null activity fails here rather than later inside the subcomponent.
      if (deviceListActivity == null) {
        throw new NullPointerException();
      }

      return new DeviceListActivitySubcomponentImpl(deviceListActivity);
    }
  }

  public final class DeviceDetailActivitySubcomponentFactory implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity deviceDetailActivity) {
      if (deviceDetailActivity == null) {
        throw new NullPointerException();
      }

      return new DeviceDetailActivitySubcomponentImpl(deviceDetailActivity);
    }
  }

  public final class DeviceAdminActivitySubcomponentFactory implements DeviceAdminActivitySubcomponent.Factory {
    public DeviceAdminActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity deviceAdminActivity) {
      if (deviceAdminActivity == null) {
        throw new NullPointerException();
      }

      return new DeviceAdminActivitySubcomponentImpl(deviceAdminActivity);
    }
  }

  public final class ForgetActivitySubcomponentFactory implements ForgetActivitySubcomponent.Factory {
    public ForgetActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<ForgetActivity> create(ForgetActivity forgetActivity) {
      if (forgetActivity == null) {
        throw new NullPointerException();
      }

      return new ForgetActivitySubcomponentImpl(forgetActivity);
    }
  }

  public final class AppUploadSubcomponentFactory implements AppUploadActivitySubcomponent.Factory {
    public AppUploadSubcomponentFactory() {}

    @Override
    public AndroidInjector<AppUploadActivity> create(AppUploadActivity appUploadActivity) {
      if (appUploadActivity == null) {
        throw new NullPointerException();
      }

      return new AppUploadSubcomponentImpl(appUploadActivity);
    }
  }

  public final class ExchangeCodeSubcomponentFactory implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeSubcomponentFactory() {}

    @Override
    public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity exchangeCodeActivity) {
      if (exchangeCodeActivity == null) {
        throw new NullPointerException();
      }

      return new ExchangeCodeSubcomponentImpl(exchangeCodeActivity);
    }
  }

  public final class AccountActivitySubcomponentFactory implements AccountActivitySubcomponent.Factory {
    public AccountActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<AccountActivity> create(AccountActivity accountActivity) {
      if (accountActivity == null) {
        throw new NullPointerException();
      }

      return new AccountActivitySubcomponentImpl(accountActivity);
    }
  }

  public final class AllPayResultSubcomponentFactory implements AllPayResultSubcomponent.Factory {
    public AllPayResultSubcomponentFactory() {}

    @Override
    public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity allPayResultActivity) {
      if (allPayResultActivity == null) {
        throw new NullPointerException();
      }

      return new AllPayResultSubcomponentImpl(allPayResultActivity);
    }
  }

  public final class ComplaintsSuggestionsSubcomponentFactory implements ComplaintsSuggestionsSubcomponent.Factory {
    public ComplaintsSuggestionsSubcomponentFactory() {}

    @Override
    public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity complaintsSuggestionsActivity) {
      if (complaintsSuggestionsActivity == null) {
        throw new NullPointerException();
      }

      return new ComplaintsSuggestionsSubcomponentImpl(complaintsSuggestionsActivity);
    }
  }

}
