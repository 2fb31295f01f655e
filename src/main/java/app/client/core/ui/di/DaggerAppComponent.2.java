package app.client.core.ui.di;

import android.app.Application;

import app.base.common.collect.MapBindings;
import app.discover.mvp.DiscoverFragmentFactory;
import app.discover.mvp.DiscoverPresenter;
import app.discover.mvp.DiscoverPresenterImpl;
import app.discover.mvp.DiscoverPresenterImpl_Factory;
import app.ui.my.mvp.MyFragmentInjectorFactory;
import app.ui.my.mvp.MyPresenter;
import app.ui.my.mvp.MyPresenterFactory;
import app.ui.my.mvp.MyPresenterImpl;
import app.devices.list.DevicePresenter;
import app.devices.list.PhoneFragmentFactory;
import app.devices.list.PhonePresenter;
import app.devices.list.PhonePresenterFactory;
import app.tabs.DiscoverSubcomponent;
import app.tabs.MySubcomponent;
import app.tabs.PhoneSubcomponent;
import app.tabs.TabPresenter;
import app.tabs.TabPresenterFactory;
import app.tabs.TabPresenterImpl;
import app.di.base.PreferenceHelper;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;
import com.elvevan.telribex.ui.discover.DiscoverFragment;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;
import com.elvevan.telribex.ui.forget.ForgetActivity;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.ui.login.LoginMessageActivity;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.member.MemberCenterActivity;
import com.elvevan.telribex.ui.fenvalin.FenvaLinActivity;
import com.elvevan.telribex.ui.my.MyFragment;
import com.elvevan.telribex.ui.my.about.AboutActivity;
import com.elvevan.telribex.ui.my.account.AccountActivity;
import com.elvevan.telribex.ui.my.bulletin.BulletinActivity;
import com.elvevan.telribex.ui.online.OnlineServiceActivity;
import com.elvevan.telribex.ui.password.PasswordLoginActivity;
import com.elvevan.telribex.ui.pay.PayActivity;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;
import com.elvevan.telribex.ui.phone.PhoneFragment;
import com.elvevan.telribex.ui.register.RegisterActivity;
import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.upload.AppUploadActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import support.inject.fragment.members.FragmentMembers;

/**
 * App-level component. It holds one factory provider per activity and builds one
 * MainActivityComponent per MainActivity to inject the three tab fragments.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * The same instance is handed directly to PhoneFragment. The presenter factories receive it
   * through appModuleProvider instead.
   */
  public final PreferenceHelper appModule;

  /**
   * These provider fields are public and not final. MainActivityComponent copies their values when
   * it is constructed, and activityInjector() reads them on each call.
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

  public Provider<Application> application;

  public Provider<AppDataBase> appDataBase;

  public Provider<PreferenceHelper> appModuleProvider;

  public Provider<TelriBexApplication> telriBexApplication;

  public final class DeviceListInjectorFactory
      implements DeviceListActivitySubcomponent.Factory {

    public DeviceListInjectorFactory() {}

    /**
     * The cast throws ClassCastException for a non-DeviceListActivity. A null instance throws
     * NullPointerException before any subcomponent is created.
     */
    @Override
    public k.a.c a(Object instance) {
      DeviceListActivity activity = (DeviceListActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl(activity);
    }
  }

  public final class DeviceDetailInjectorFactory
      implements DeviceDetailActivitySubcomponent.Factory {

    public DeviceDetailInjectorFactory() {}

    /**
     * Same rules as the device-list factory: a wrong type fails the cast, and null fails before
     * construction.
     */
    @Override
    public k.a.c a(Object instance) {
      DeviceDetailActivity activity = (DeviceDetailActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailSubcomponentImpl(activity);
    }
  }

  public final class DeviceAdminInjectorFactory
      implements DeviceAdminActivitySubcomponent.Factory {

    public DeviceAdminInjectorFactory() {}

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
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

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
    @Override
    public k.a.c a(Object instance) {
      ForgetActivity activity = (ForgetActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponentImpl(activity);
    }
  }

  public final class AppUploadInjectorFactory
      implements AppUploadActivitySubcomponent.Factory {

    public AppUploadInjectorFactory() {}

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
    @Override
    public k.a.c a(Object instance) {
      AppUploadActivity activity = (AppUploadActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AppUploadSubcomponent(activity);
    }
  }

  public final class ExchangeCodeInjectorFactory
      implements ExchangeCodeActivitySubcomponent.Factory {

    public ExchangeCodeInjectorFactory() {}

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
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

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
    @Override
    public k.a.c a(Object instance) {
      AccountActivity activity = (AccountActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  public final class AllPayResultInjectorFactory
      implements AllPayResultSubcomponent.Factory {

    public AllPayResultInjectorFactory() {}

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
    @Override
    public k.a.c a(Object instance) {
      AllPayResultActivity activity = (AllPayResultActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl(activity);
    }
  }

  public final class ComplaintsSubcomponentBuilder
      implements ComplaintsActivitySubcomponent.Factory {

    public ComplaintsSubcomponentBuilder() {}

    /**
     * A wrong type fails the cast, and null throws before a subcomponent is created.
     */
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
