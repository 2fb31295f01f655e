package app.di.component;

import android.app.Application;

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
import com.elvevan.telribex.ui.password.PasswordLoginFragment;
import com.elvevan.telribex.ui.pay.PayActivity;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;
import com.elvevan.telribex.ui.register.RegisterActivity;
import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.upload.AppUploadActivity;
import com.google.common.collect.ImmutableMap;

import account.password.PasswordLoginFragmentFactory;
import account.password.PasswordLoginFragmentSubcomponent;
import account.password.PasswordLoginPresenter;
import account.password.PasswordLoginPresenterFactory;
import account.password.PasswordLoginPresenterImpl;
import app.di.base.PreferenceHelper;
import inject.InjectHelper;
import outline.OutlineHelper;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component holding one factory provider per activity screen. Each nested factory turns one
 * instance into its subcomponent, and the password login subcomponent also wires its presenter and
 * fragment.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  public final PreferenceHelper appModule;

  public Provider<SplashActivitySubcomponent.Factory> splashFactoryProvider;

  public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactoryProvider;

  public Provider<FenvaLinActivitySubcomponent.Factory> fenvaLinFactoryProvider;

  public Provider<BulletinActivitySubcomponent.Factory> bulletinFactoryProvider;

  public Provider<PayActivitySubcomponent.Factory> payFactoryProvider;

  public Provider<MainActivitySubcomponent.Factory> mainFactoryProvider;

  public Provider<LoginActivitySubcomponent.Factory> loginFactoryProvider;

  public Provider<LoginMessageActivitySubcomponent.Factory> loginMessageFactoryProvider;

  public Provider<ContactCustomerServiceActivitySubcomponent.Factory> contactServiceFactoryProvider;

  public Provider<AboutActivitySubcomponent.Factory> aboutFactoryProvider;

  public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactoryProvider;

  public Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactoryProvider;

  public Provider<OnlineServiceActivitySubcomponent.Factory> onlineServiceFactoryProvider;

  public Provider<AllPayResultSubcomponent.Factory> allPayResultFactoryProvider;

  public Provider<AccountActivitySubcomponent.Factory> accountFactoryProvider;

  public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactoryProvider;

  public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactoryProvider;

  public Provider<PasswordLoginSubcomponent.Factory> passwordLoginFactoryProvider;

  public Provider<RegisterActivitySubcomponent.Factory> registerFactoryProvider;

  public Provider<ForgetActivitySubcomponent.Factory> forgetFactoryProvider;

  public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactoryProvider;

  public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactoryProvider;

  public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactoryProvider;

  public Provider<MemberCenterActivitySubcomponent.Factory> memberCenterFactoryProvider;

  public Provider<Application> application;

  public Provider<AppDataBase> appDataBase;

  public Provider<PreferenceHelper> appModuleProvider;

  // Builds the DeviceListActivity subcomponent for one activity instance; each call returns a new
  // subcomponent.
  public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
    public DeviceListInjectorFactory() {}

    @Override
    public k.a.c a(Object instance) {
      // The cast comes before the null check. An instance of another type fails with
      // ClassCastException, while null passes the cast and is rejected with NullPointerException.
      // Every factory in this file follows the same order.
      DeviceListActivity activity = (DeviceListActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl(activity);
    }
  }

  public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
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

  public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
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

  public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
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

  public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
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

  public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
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

  public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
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

  public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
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

  // Follows the same cast-then-null contract as the other factories and returns a
  // ComplaintsSuggestionsSubcomponent.
  public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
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
