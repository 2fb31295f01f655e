package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.exchange.mvp.ExchangeCodeFragmentFactory;
import app.di.component.ExchangeCodeFragmentSubcomponent;
import app.exchange.mvp.ExchangeCodePresenter;
import app.exchange.mvp.ExchangeCodePresenterImpl;
import app.exchange.mvp.ExchangeCodePresenterImpl_Factory;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeFragment;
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
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

import support.fragment.FragmentInjection;
import support.outline.InjectorMaps;

/**
 * Root component. The provider fields are public and mutable. ExchangeCodeSubcomponent reads them
 * in its constructor and again in dispatchingAndroidInjector(), so they must be set before any
 * activity subcomponent is created.
 */
public final class DaggerAppComponent implements AppComponent {
  public final PreferenceHelper preferenceHelper;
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

  public final class DeviceListActivitySubcomponentProvider
      implements DeviceListActivitySubcomponent.Factory {
    public DeviceListActivitySubcomponentProvider() {}

    /**
     * A null activity throws NullPointerException with no message, so no subcomponent is ever
     * built for null. The other create methods in this file follow the same rule.
     */
    @Override
    public AndroidInjector<DeviceListActivity> create(DeviceListActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceListActivitySubcomponentImpl(activity);
    }
  }

  public final class DeviceDetailActivitySubcomponentProvider
      implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailActivitySubcomponentProvider() {}

    @Override
    public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailActivitySubcomponentImpl(activity);
    }
  }

  public final class DeviceAdminActivitySubcomponentProvider
      implements DeviceAdminActivitySubcomponent.Factory {
    public DeviceAdminActivitySubcomponentProvider() {}

    @Override
    public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceAdminActivitySubcomponentImpl(activity);
    }
  }

  public final class ForgetSubcomponentProvider implements ForgetActivitySubcomponent.Factory {
    public ForgetSubcomponentProvider() {}

    @Override
    public AndroidInjector<ForgetActivity> create(ForgetActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponent(activity);
    }
  }

  public final class AppUploadSubcomponentProvider implements AppUploadActivitySubcomponent.Factory {
    public AppUploadSubcomponentProvider() {}

    @Override
    public AndroidInjector<AppUploadActivity> create(AppUploadActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AppUploadSubcomponent(activity);
    }
  }

  public final class AccountSubcomponentProvider implements AccountActivitySubcomponent.Factory {
    public AccountSubcomponentProvider() {}

    @Override
    public AndroidInjector<AccountActivity> create(AccountActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AccountSubcomponent(activity);
    }
  }

  public final class AllPayResultSubcomponentProvider implements AllPayResultSubcomponent.Factory {
    public AllPayResultSubcomponentProvider() {}

    @Override
    public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl(activity);
    }
  }

  public final class ComplaintsSubcomponentProvider implements ComplaintsActivitySubcomponent.Factory {
    public ComplaintsSubcomponentProvider() {}

    @Override
    public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ComplaintsSubcomponent(activity);
    }
  }

}
