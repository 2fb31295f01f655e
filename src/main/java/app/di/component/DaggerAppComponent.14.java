package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.login.LoginFragmentFactory;
import app.login.LoginPresenter2;
import app.login.LoginPresenterFactory;
import app.login.LoginPresenterImpl;
import app.login.LoginSubcomponent;
import app.prefs.AppUtils;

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
import com.elvevan.telribex.ui.login.LoginFragment;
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
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component: it holds one injector-factory provider per activity, plus the application,
 * database and preference providers shared by every subcomponent it creates.
 */
public final class DaggerAppComponent implements AppComponent {
  public final PreferenceHelper appModule;

  public Provider<SplashActivitySubcomponent.Factory> splashSubcomponentBuilderProvider;

  public Provider<TryPlayActivitySubcomponent.Factory> tryPlayActivitySubcomponentBuilderProvider;

  public Provider<FenvaLinSubcomponent.Factory> fenvaLinSubcomponentBuilderProvider;

  public Provider<BulletinActivitySubcomponent.Factory> bulletinSubcomponentBuilderProvider;

  public Provider<PayActivitySubcomponent.Factory> payActivitySubcomponentBuilderProvider;

  public Provider<MainActivitySubcomponent.Factory> mainSubcomponentBuilderProvider;

  public Provider<LoginActivitySubcomponent.Factory> loginSubcomponentBuilderProvider;

  public Provider<LoginMessageSubcomponent.Factory> loginMessageSubcomponentBuilderProvider;

  public Provider<ContactCustomerServiceSubcomponent.Factory>
      contactCustomerServiceSubcomponentBuilderProvider;

  public Provider<AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  public Provider<ChargePayActivitySubcomponent.Factory> chargePayActivitySubcomponentFactoryProvider;

  public Provider<ComplaintsActivitySubcomponent.Factory> complaintsActivitySubcomponentFactoryProvider;

  public Provider<OnlineServiceSubcomponent.Factory> onlineServiceSubcomponentBuilderProvider;

  public Provider<AllPayResultSubcomponent.Factory> allPayResultSubcomponentBuilderProvider;

  public Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  public Provider<ExchangeCodeActivitySubcomponent.Factory>
      exchangeCodeActivitySubcomponentFactoryProvider;

  public Provider<AppUploadActivitySubcomponent.Factory> appUploadActivitySubcomponentFactoryProvider;

  public Provider<PasswordLoginSubcomponent.Factory> activityModule_PasswordLoginSubcomponentProvider;

  public Provider<RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;

  public Provider<ForgetActivitySubcomponent.Factory> forgetActivitySubcomponentFactoryProvider;

  public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminActivitySubcomponentFactoryProvider;

  public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailActivitySubcomponentFactoryProvider;

  public Provider<DeviceListActivitySubcomponent.Factory> deviceListActivitySubcomponentFactoryProvider;

  public Provider<MemberCenterSubcomponent.Factory> memberCenterSubcomponentBuilderProvider;

  public Provider<Application> applicationProvider;

  public Provider<AppDataBase> appDataBaseProvider;

  public Provider<PreferenceHelper> appModuleProvider;

  /**
   * Each factory below rejects a null activity with a NullPointerException before building its
   * subcomponent, so no subcomponent ever holds a null activity.
   */
  public final class DeviceListInjectorFactory
      implements DeviceListActivitySubcomponent.Factory {
    public DeviceListInjectorFactory() {}

    @Override
    public AndroidInjector<DeviceListActivity> create(DeviceListActivity arg0) {
      DeviceListActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new DeviceListSubcomponentImpl(arg0ce);
    }
  }

  public final class DeviceDetailInjectorFactory
      implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailInjectorFactory() {}

    @Override
    public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity arg0) {
      DeviceDetailActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new DeviceDetailSubcomponentImpl(arg0ce);
    }
  }

  public final class DeviceAdminInjectorFactory
      implements DeviceAdminActivitySubcomponent.Factory {
    public DeviceAdminInjectorFactory() {}

    @Override
    public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity arg0) {
      DeviceAdminActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new DeviceAdminActivitySubcomponentImpl(arg0ce);
    }
  }

  public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
    public ForgetInjectorFactory() {}

    @Override
    public AndroidInjector<ForgetActivity> create(ForgetActivity arg0) {
      ForgetActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new ForgetSubcomponentImpl(arg0ce);
    }
  }

  public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
    public AppUploadInjectorFactory() {}

    @Override
    public AndroidInjector<AppUploadActivity> create(AppUploadActivity arg0) {
      AppUploadActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new AppUploadSubcomponent(arg0ce);
    }
  }

  public final class ExchangeCodeInjectorFactory
      implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeInjectorFactory() {}

    @Override
    public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity arg0) {
      ExchangeCodeActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new ExchangeCodeSubcomponent(arg0ce);
    }
  }

  public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
    public AccountInjectorFactory() {}

    @Override
    public AndroidInjector<AccountActivity> create(AccountActivity arg0) {
      AccountActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new AccountActivitySubcomponentImpl(arg0ce);
    }
  }

  public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
    public AllPayResultInjectorFactory() {}

    @Override
    public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity arg0) {
      AllPayResultActivity arg0ce = Preconditions.checkNotNull(arg0);
      return new AllPayResultSubcomponentImpl(arg0ce);
    }
  }

  public final class ComplaintsSubcomponentBuilder
      implements ComplaintsActivitySubcomponent.Factory {
    public ComplaintsSubcomponentBuilder() {}

    @Override
    public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity arg0) {
      ComplaintsSuggestionsActivity arg0ce =
          Preconditions.checkNotNull(arg0);
      return new ComplaintsSuggestionsSubcomponent(arg0ce);
    }
  }

}
