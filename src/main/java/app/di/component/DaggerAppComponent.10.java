package app.di.component;

import android.app.Application;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsFragment;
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

import common.inject.BaseFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import app.di.base.PreferenceHelper;
import app.ui.complaints.mvp.ComplaintsFragmentFactory;
import app.ui.complaints.mvp.ComplaintsFragmentSubcomponent;
import app.ui.complaints.mvp.ComplaintsPresenter;
import app.ui.complaints.mvp.ComplaintsPresenterFactory;
import app.ui.complaints.mvp.ComplaintsPresenterImpl;
import support.outline.ProviderMapOutline;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root injector graph holding one injector-factory provider per activity. Only preferenceHelper is
 * final; every Provider field is assigned after construction and must be set before any activity
 * subcomponent is built, because those subcomponents read these fields.
 */
public final class DaggerAppComponent implements AppComponent {
  public final PreferenceHelper preferenceHelper;
  public Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
  public Provider<TryPlayActivitySubcomponent.Factory> tryPlaySubcomponentBuilderProvider;
  public Provider<FenvaLinSubcomponent.Factory> fenvaLinSubcomponentFactoryProvider;
  public Provider<BulletinActivitySubcomponent.Factory> bulletinSubcomponentFactoryProvider;
  public Provider<PayActivitySubcomponent.Factory> paySubcomponentFactoryProvider;
  public Provider<MainActivitySubcomponent.Factory> mainSubcomponentBuilderProvider;
  public Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
  public Provider<LoginMessageSubcomponent.Factory> loginMessageSubcomponentFactoryProvider;
  public Provider<ContactCustomerServiceSubcomponent.Factory> contactcuService_ServiceSubcomponentFactoryProvider;
  public Provider<AboutActivitySubcomponent.Factory> aboutActivitySubcomponentBuilderProvider;
  public Provider<ChargePayActivitySubcomponent.Factory> chargePaySubcomponentBuilderProvider;
  public Provider<ComplaintsActivitySubcomponent.Factory> complaintsSuggestionsSubcomponentBuilderProvider;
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
  /**
   * The application, database and preference providers back the presenters that activity
   * subcomponents build.
   */
  public Provider<Application> application;
  public Provider<AppDataBase> appDataBaseProvider;
  public Provider<PreferenceHelper> appModuleProvider;

  public final class DeviceListActivitySubcomponentFactory implements DeviceListActivitySubcomponent.Factory {
    public DeviceListActivitySubcomponentFactory() {
    }

    /**
     * A null instance passes the cast, so the explicit check rejects it before a subcomponent is
     * built. An object of another type fails earlier with a ClassCastException. The same applies
     * to every create below.
     */
    @Override
    public AndroidInjector create(Object instance) {
      DeviceListActivity activity = (DeviceListActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl(activity);
    }
  }

  public final class DeviceDetailActivitySubcomponentFactory implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailActivitySubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      DeviceDetailActivity activity = (DeviceDetailActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailSubcomponentImpl(activity);
    }
  }

  public final class DeviceAdminActivitySubcomponentFactory implements DeviceAdminActivitySubcomponent.Factory {
    public DeviceAdminActivitySubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      DeviceAdminActivity activity = (DeviceAdminActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceAdminActivitySubcomponentImpl(activity);
    }
  }

  public final class ForgetActivitySubcomponentFactory implements ForgetActivitySubcomponent.Factory {
    public ForgetActivitySubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      ForgetActivity activity = (ForgetActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponentImpl(activity);
    }
  }

  public final class AppUploadActivitySubcomponentFactory implements AppUploadActivitySubcomponent.Factory {
    public AppUploadActivitySubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      AppUploadActivity activity = (AppUploadActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AppUploadActivitySubcomponentImpl(activity);
    }
  }

  public final class ExchangeCodeActivitySubcomponentFactory implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeActivitySubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      ExchangeCodeActivity activity = (ExchangeCodeActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ExchangeCodeActivitySubcomponentImpl(activity);
    }
  }

  public final class AccountActivitySubcomponentFactory implements AccountActivitySubcomponent.Factory {
    public AccountActivitySubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      AccountActivity activity = (AccountActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  public final class AllPayResultSubcomponentFactory implements AllPayResultSubcomponent.Factory {
    public AllPayResultSubcomponentFactory() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      AllPayResultActivity activity = (AllPayResultActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl(activity);
    }
  }

}
