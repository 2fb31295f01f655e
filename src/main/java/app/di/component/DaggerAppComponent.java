package app.di.component;

import account.password.PasswordLoginFragmentFactory;
import account.password.PasswordLoginPresenter;
import account.password.PasswordLoginPresenterFactory;
import account.password.PasswordLoginPresenterImpl;
import android.app.Application;

import app.account.di.AccountFragmentProvider;
import app.account.di.AccountPresenter;
import app.account.di.AccountPresenterFactory;
import app.account.di.AccountPresenterImpl;
import app.account.di.AccountSubcomponent;
import app.bulletin.di.BulletinFragmentProvider;
import app.bulletin.di.BulletinPresenter;
import app.bulletin.di.BulletinPresenterFactory;
import app.bulletin.di.BulletinPresenterImpl;
import app.bulletin.di.BulletinSubcomponent;
import app.cloud.core.mvp.admin.DeviceAdminPresenter;
import app.di.admin.DeviceAdminFragmentSubcomponent;
import app.di.admin.DeviceAdminFragment_Factory;
import app.di.admin.DeviceAdminPresenterImpl;
import app.di.admin.DeviceAdminPresenterImpl_Factory;
import app.di.base.PreferenceHelper;
import app.di.forget.ForgetFragmentSubcomponent;
import app.di.forget.ForgetFragment_Factory;
import app.di.forget.ForgetPresenter;
import app.di.forget.ForgetPresenter_Factory;
import app.exchange.mvp.ExchangeCodeFragmentFactory;
import app.exchange.mvp.ExchangeCodePresenter;
import app.exchange.mvp.ExchangeCodePresenterImpl;
import app.exchange.mvp.ExchangeCodePresenterImpl_Factory;
import app.exchange.mvp.ExchangeCodeSubcomponent;
import app.login.LoginMessageFragmentFactory;
import app.online.di.OnlineServiceFragmentProvider;
import app.payresult.di.PayResultFragmentFactory;
import app.payresult.di.PayResultPresenter;
import app.payresult.di.PayResultPresenterFactory;
import app.payresult.di.PayResultPresenterImpl;
import app.payresult.di.PayResultSubcomponent;
import app.online.di.OnlineServicePresenter;
import app.online.di.OnlineServicePresenterFactory;
import app.login.LoginMessagePresenter;
import app.login.LoginMessagePresenterFactory;
import app.login.LoginMessagePresenterImpl;
import app.membercenter.MemberCenterFragmentFactory;
import app.membercenter.MemberCenterPresenter;
import app.membercenter.MemberCenterPresenterFactory;
import app.prefs.AppUtils;
import app.contact.inject.ContactFragmentProvider;
import app.contact.inject.ContactSubcomponent;
import commerce.pay.PayFragmentFactory;
import commerce.pay.PayPresenter;
import commerce.pay.PayPresenterFactory;
import commerce.pay.PayPresenterImpl;
import commerce.pay.PaySubcomponent;
import app.device.detail.DeviceDetailFragmentProvider;
import app.device.detail.DeviceDetailPresenter;
import app.device.detail.DeviceDetailPresenterImpl;
import app.device.detail.DeviceDetailPresenterImpl_Factory;
import app.device.detail.DeviceDetailSubcomponent;
import app.device.list.DeviceListFragmentProvider;
import app.device.list.DeviceListPresenter;
import app.device.list.DeviceListPresenterImpl;
import app.device.list.DeviceListPresenterImpl_Factory;
import app.device.list.DeviceListSubcomponent;
import app.fenvalin.FenvaLinFragmentFactory;
import app.fenvalin.FenvaLinPresenter;
import app.fenvalin.FenvaLinPresenterFactory;
import app.devices.list.DevicePresenter;
import app.devices.list.PhoneFragmentFactory;
import app.devices.list.PhonePresenter;
import app.devices.list.PhonePresenterFactory;
import app.discover.mvp.DiscoverFragmentFactory;
import app.discover.mvp.DiscoverPresenter;
import app.discover.mvp.DiscoverPresenterImpl;
import app.discover.mvp.DiscoverPresenterImpl_Factory;
import app.login.LoginFragmentFactory;
import app.login.LoginPresenter2;
import app.login.LoginPresenterFactory;
import app.login.LoginPresenterImpl;
import app.login.LoginSubcomponent;
import app.register.RegisterFragmentFactory;
import app.register.RegisterPresenter;
import app.register.RegisterPresenterFactory;
import app.register.RegisterPresenterImpl;
import app.register.RegisterSubcomponent;
import app.splash.SplashFragmentFactory;
import app.splash.SplashPresenter;
import app.splash.SplashPresenterFactory;
import app.splash.SplashPresenterImpl;
import app.splash.SplashSubcomponent;
import app.tabs.DiscoverSubcomponent;
import app.tabs.MySubcomponent;
import app.tabs.PhoneSubcomponent;
import app.tabs.TabPresenter;
import app.tabs.TabPresenterFactory;
import app.tabs.TabPresenterImpl;
import app.ui.about.mvp.AboutFragmentInjectorFactory;
import app.ui.about.mvp.AboutFragmentSubcomponent;
import app.ui.about.mvp.AboutPresenterFactory;
import app.ui.about.mvp.AboutPresenterImpl;
import app.ui.charge.mvp.ChargePayFragmentFactory;
import app.ui.charge.mvp.ChargePayFragmentSubcomponent;
import app.ui.charge.mvp.ChargePayPresenter;
import app.ui.charge.mvp.ChargePayPresenterFactory;
import app.ui.charge.mvp.ChargePayPresenterImpl;
import app.ui.complaints.mvp.ComplaintsFragmentFactory;
import app.ui.complaints.mvp.ComplaintsFragmentSubcomponent;
import app.ui.complaints.mvp.ComplaintsPresenter;
import app.ui.complaints.mvp.ComplaintsPresenterFactory;
import app.ui.complaints.mvp.ComplaintsPresenterImpl;
import app.ui.my.mvp.MyFragmentInjectorFactory;
import app.ui.my.mvp.MyPresenter;
import app.ui.my.mvp.MyPresenterFactory;
import app.ui.my.mvp.MyPresenterImpl;
import j.h.a.g.tryplay.TryPlayComponent;
import j.h.a.g.tryplay.TryPlayFragmentFactory;
import j.h.a.g.tryplay.TryPlayPresenter;
import j.h.a.g.tryplay.TryPlayPresenterFactory;
import j.h.a.g.tryplay.TryPlayPresenterImpl;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.DeviceAdminFragment;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.charge.ChargePayFragment;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceFragment;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsFragment;
import com.elvevan.telribex.ui.discover.DiscoverFragment;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeFragment;
import com.elvevan.telribex.ui.forget.ForgetActivity;
import com.elvevan.telribex.ui.forget.ForgetFragment;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.ui.login.LoginFragment;
import com.elvevan.telribex.ui.login.LoginMessageActivity;
import com.elvevan.telribex.ui.login.LoginMessageFragment;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.member.MemberCenterActivity;
import com.elvevan.telribex.ui.member.MemberCenterFragment;
import com.elvevan.telribex.ui.my.MyFragment;
import com.elvevan.telribex.ui.my.about.AboutActivity;
import com.elvevan.telribex.ui.my.about.AboutFragment;
import com.elvevan.telribex.ui.my.account.AccountActivity;
import com.elvevan.telribex.ui.my.account.AccountFragment;
import com.elvevan.telribex.ui.my.bulletin.BulletinActivity;
import com.elvevan.telribex.ui.my.bulletin.BulletinFragment;
import com.elvevan.telribex.ui.online.OnlineServiceActivity;
import com.elvevan.telribex.ui.online.OnlineServiceFragment;
import com.elvevan.telribex.ui.password.PasswordLoginActivity;
import com.elvevan.telribex.ui.pay.PayActivity;
import com.elvevan.telribex.ui.pay.PayFragment;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;
import com.elvevan.telribex.ui.pay.result.PayResultFragment;
import com.elvevan.telribex.ui.password.PasswordLoginFragment;
import com.elvevan.telribex.ui.phone.PhoneFragment;
import com.elvevan.telribex.ui.register.RegisterActivity;
import com.elvevan.telribex.ui.register.RegisterFragment;
import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.splash.SplashFragment;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayFragment;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailFragment;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.upload.AppUploadActivity;
import com.elvevan.telribex.ui.upload.AppUploadFragment;
import app.main.core.mvp.upload.AppUploadPresenter;
import app.upload.di.AppUploadFragment_Factory;
import app.upload.di.UploadPresenterImpl;
import app.upload.di.UploadPresenterImpl_Factory;
import com.elvevan.telribex.ui.admin.device.DeviceListFragment;
import com.elvevan.telribex.ui.fenvalin.FenvaLinActivity;
import com.elvevan.telribex.ui.fenvalin.FenvaLinFragment;
import com.elvevan.telribex.ui.log.LogUploadActivity;
import com.elvevan.telribex.ui.log.LogUploadFragment;
import cloud.phone.common.module.log.LogUploadPresenter;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component of the app. The constructor fills every provider field, and
 * inject(TelriBexApplication) then gives the application a dispatching injector keyed by
 * activity class. An activity type with no key in that map cannot be injected through it.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Collects the three inputs of the root component through chained bind calls. Each bind method
   * rejects null on the spot, so the checks in build() only fire when a bind method was never
   * called; for example, skipping bindConfig leaves configModule null and build() throws before
   * any provider is created.
   */
  public static final class Builder implements AppComponent.Builder {
    /**
     * Set only through bindApplication. build() hands it to the component, where it becomes the
     * constant application provider that the database and application providers are derived from.
     */
    public Application application;

    /**
     * The Gson from bindConfig; build() refuses to go on while it is still null.
     */
    public Gson configModule;

    /**
     * The PreferenceHelper from bindPreferenceHelper. It becomes both the component's appModule
     * field and the value returned by appModuleProvider, so every consumer sees this one object.
     */
    public PreferenceHelper config;

    @Override
    public Builder bindApplication(Application application) {
      // Failing here reports the null at the call that supplied it, rather than later in build(),
      // where the caller that passed it could no longer be told apart.
      if(application==null)
        throw new NullPointerException();
      // A later call replaces this value, so only the last application bound before build()
      // reaches the component; the same holds for the other two bind methods.
      this.application = application;
      // Returning the builder lets the three bind calls and build() be written as one chain, in
      // any order.
      return this;
    }

    /**
     * Same null rule as bindApplication: a null Gson throws NullPointerException at once and
     * leaves the earlier value in place.
     */
    @Override
    public Builder bindConfig(Gson configModule) {
      if(configModule==null)
        throw new NullPointerException();
      this.configModule = configModule;
      return this;
    }

    /**
     * A null helper throws at once; a non-null one ends up as appModule and as the value of
     * appModuleProvider.
     */
    @Override
    public Builder bindPreferenceHelper(PreferenceHelper config) {
      if(config==null)
        throw new NullPointerException();
      this.config = config;
      return this;
    }

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing type when a
      // field is still null. The three checks run in field order, so with two inputs missing only
      // the first of them is reported.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(configModule, Gson.class);
      Preconditions.checkBuilderRequirement(config, PreferenceHelper.class);
      // Every build() call yields a separate component with its own memoized database and
      // application providers, so two components built from the same builder do not share those
      // instances.
      return new DaggerAppComponent(application, configModule, config, null);
    }
  }

  /**
   * Factory for SplashActivity injectors. Each create() call wires a full subcomponent for the
   * given activity, including a SplashPresenter memoized for that activity alone, so two splash
   * activities never share a presenter.
   */
  public final class SplashActivitySubcomponentBuilder implements SplashActivitySubcomponent.Factory {
    public SplashActivitySubcomponentBuilder() {
    }

    @Override
    public AndroidInjector<SplashActivity> create(SplashActivity activity) {
      // A null activity stops here with NullPointerException before any provider of the
      // subcomponent is created.
      if(activity==null)
        throw new NullPointerException();
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Factory for MainActivity injectors. Its subcomponent is the only one here that registers three
   * fragment types, PhoneFragment, MyFragment and DiscoverFragment, and it also supplies the
   * activity's own presenter and application object.
   */
  public final class MainActivitySubcomponentBuilder implements MainActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<MainActivity> create(MainActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      // The subcomponent's constructor wires all its providers right away, but no fragment
      // presenter or fragment is built until inject() or a fragment lookup asks for one.
      return new MainActivityComponent(activity);
    }
  }

  /**
   * Factory for LoginActivity injectors; the subcomponent adds LoginFragment to the injector map
   * and memoizes one login presenter per activity.
   */
  public final class LoginBuilder implements LoginActivitySubcomponent.Factory {
    public LoginBuilder() {}

    @Override
    public AndroidInjector<LoginActivity> create(LoginActivity arg0) {
      // checkNotNull returns its argument unchanged when it is non-null and throws
      // NullPointerException otherwise, giving the same null behaviour as the explicit checks in
      // the other factories.
      LoginActivity loginActivity = Preconditions.checkNotNull(arg0);
      return new LoginSubcomponentImpl(loginActivity);
    }
  }

  /**
   * Factory for LoginMessageActivity injectors; each call yields a new subcomponent whose map
   * covers the 25 activities plus LoginMessageFragment.
   */
  public final class LoginMessageBuilder implements LoginMessageSubcomponent.Factory {
    public LoginMessageBuilder() {
    }

    @Override
    public AndroidInjector<LoginMessageActivity> create(LoginMessageActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new LoginMessageActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Factory for PasswordLoginActivity injectors. The fragment factory type of the subcomponent it
   * returns is the one in the account.password package, distinct from the activity-level
   * PasswordLoginSubcomponent implemented here.
   */
  public final class PasswordLoginBuilder implements PasswordLoginSubcomponent.Factory {
    public PasswordLoginBuilder() {}

    @Override
    public AndroidInjector<PasswordLoginActivity> create(PasswordLoginActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new PasswordLoginSubcomponentImpl(activity);
    }
  }

  /**
   * Creates a new RegisterActivitySubcomponentImpl, with its whole provider graph, for each
   * activity passed in. Null is rejected explicitly.
   */
  public final class RegisterActivitySubcomponentBuilder
          implements RegisterActivitySubcomponent.Factory {
    public RegisterActivitySubcomponentBuilder() {}

    @Override
    public AndroidInjector<RegisterActivity> create(RegisterActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new RegisterActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Factory for ForgetActivity injectors; a null activity throws before ForgetSubcomponentImpl is
   * constructed.
   */
  public final class ForgetActivitySubcomponentBuilder implements ForgetActivitySubcomponent.Factory {
    public ForgetActivitySubcomponentBuilder() {}

    @Override
    public AndroidInjector<ForgetActivity> create(ForgetActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponentImpl(activity);
    }
  }

  /**
   * Factory for AccountActivity injectors. Each call builds a subcomponent whose AccountFragment
   * receives the presenter, the host activity and the preference helper.
   */
  public final class ProfileBuilder implements AccountActivitySubcomponent.Factory {
    public ProfileBuilder() {}

    @Override
    public AndroidInjector<AccountActivity> create(AccountActivity accountActivityParam) {
      if (accountActivityParam == null) {
        throw new NullPointerException();
      }
      return new AccountActivitySubcomponentImpl(accountActivityParam);
    }
  }

  /**
   * Factory for BulletinActivity injectors; each create() makes a new subcomponent and with it a
   * new memoized BulletinPresenter.
   */
  public final class BulletinActivitySubcomponentBuilder implements BulletinActivitySubcomponent.Factory {

    public BulletinActivitySubcomponentBuilder() {
    }

    @Override
    public AndroidInjector<BulletinActivity> create(BulletinActivity instance) {
      // The return value is dropped; the call serves only to throw NullPointerException on a null
      // activity before the subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new BulletinSubcomponentImpl(instance);
    }
  }

  /**
   * Factory for MemberCenterActivity injectors; every activity instance gets its own subcomponent
   * and presenter.
   */
  public final class MemberCenterBuilder implements MemberCenterSubcomponent.Factory {
    public MemberCenterBuilder() {}

    @Override
    public AndroidInjector<MemberCenterActivity> create(MemberCenterActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new MemberCenterSubcomponentImpl(activity);
    }
  }

  /**
   * Factory for ExchangeCodeActivity injectors; its null check is what lets the subcomponent
   * constructor take the activity as non-null.
   */
  public final class ExchangeCodeBuilder implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeBuilder() {}

    @Override
    public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ExchangeCodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Factory for DeviceAdminActivity injectors. It declares no constructor, so the implicit
   * no-argument one is used, which behaves like the explicit empty constructors of the other
   * factories.
   */
  public final class DeviceAdminBuilder implements DeviceAdminActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new DeviceAdminActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Each create() builds a new AboutActivitySubcomponentImpl, so every AboutActivity instance
   * gets its own providers and fragment Lazy.
   */
  public final class AboutActivitySubcomponentBuilder implements AboutActivitySubcomponent.Factory {
    public AboutActivitySubcomponentBuilder() {}

    @Override
    public AndroidInjector<AboutActivity> create(AboutActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AboutActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Factory for ContactCustomerServiceActivity injectors. Its subcomponent has no presenter: the
   * contact fragment receives only a dispatching injector and its host activity.
   */
  public final class ContactCustomerServiceSubcomponentBuilderImpl implements ContactCustomerServiceSubcomponent.Factory {
    public ContactCustomerServiceSubcomponentBuilderImpl() {}

    @Override
    public AndroidInjector<ContactCustomerServiceActivity> create(ContactCustomerServiceActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ContactCustomerServiceSubcomponentImpl(activity);
    }
  }

  /**
   * Factory for PayActivity injectors; each call wires a PayComponentImpl whose map adds
   * PayFragment to the 25 activity keys.
   */
  public final class PayInjectorFactory implements PayActivitySubcomponent.Factory {
    public PayInjectorFactory() {}

    @Override
    public AndroidInjector<PayActivity> create(PayActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new PayComponentImpl(activity);
    }
  }

  /**
   * Factory for OnlineServiceActivity injectors. The subcomponent it builds takes its presenter
   * from a static holder rather than from the activity, preference helper and database.
   */
  public final class OnlineServiceBuilder implements OnlineServiceSubcomponent.Factory {
    public OnlineServiceBuilder() {}

    @Override
    public AndroidInjector<OnlineServiceActivity> create(OnlineServiceActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new OnlineServiceComponent(activity);
    }
  }

  /**
   * Factory for ChargePayActivity injectors; a null activity throws before any charge-pay provider
   * exists.
   */
  public final class ChargePayActivitySubcomponentFactory implements ChargePayActivitySubcomponent.Factory {
    public ChargePayActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<ChargePayActivity> create(ChargePayActivity chargePayActivity) {
      if (chargePayActivity == null) {
        throw new NullPointerException();
      }
      return new ChargePayActivitySubcomponentImpl(chargePayActivity);
    }
  }

  /**
   * Factory for AllPayResultActivity injectors; the subcomponent serves PayResultFragment
   * alongside the activity keys.
   */
  public final class PayResultBuilder implements AllPayResultSubcomponent.Factory {
    public PayResultBuilder() {}

    @Override
    public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl(activity);
    }
  }

  /**
   * Each create() builds a new TryPlayActivitySubcomponentImpl, and with it a new presenter, for
   * the activity passed in.
   */
  public final class TryPlaySubcomponentBuilder implements TryPlayActivitySubcomponent.Factory {
    public TryPlaySubcomponentBuilder() {}

    @Override
    public AndroidInjector<TryPlayActivity> create(TryPlayActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new TryPlayActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Factory for ComplaintsSuggestionsActivity injectors; the subcomponent it returns also injects
   * the preference helper into its fragment.
   */
  public final class ComplaintsSuggestionsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
    public ComplaintsSuggestionsSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ComplaintsSuggestionsSubcomponentImpl(activity);
    }
  }

  /**
   * The PreferenceHelper given to the builder. Fragment inject methods pass this field straight to
   * AppUtils.injectPreferenceHelper, while factories take appModuleProvider; both wrap the same
   * constructor argument, so they resolve to one object.
   */
  public final PreferenceHelper appModule;

  /**
   * The 25 activity factory provider fields below are each assigned once in the constructor and
   * are exactly the values activityInjectors puts into its map, one class key per field.
   */
  public Provider<SplashActivitySubcomponent.Factory> splashFactory;

  public Provider<MainActivitySubcomponent.Factory> mainFactory;

  public Provider<LoginActivitySubcomponent.Factory> loginFactory;

  public Provider<LoginMessageSubcomponent.Factory> loginMessageFactory;

  public Provider<PasswordLoginSubcomponent.Factory> passwordLoginFactory;

  public Provider<RegisterActivitySubcomponent.Factory> registerFactory;

  public Provider<ForgetActivitySubcomponent.Factory> forgetFactory;

  public Provider<AccountActivitySubcomponent.Factory> accountFactory;

  public Provider<BulletinActivitySubcomponent.Factory> bulletinFactory;

  public Provider<MemberCenterSubcomponent.Factory> memberCenterFactory;

  public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactory;

  public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactory;

  public Provider<AboutActivitySubcomponent.Factory> aboutFactory;

  public Provider<OnlineServiceSubcomponent.Factory> onlineServiceFactory;

  public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactory;

  public Provider<AllPayResultSubcomponent.Factory> allPayResultFactory;

  public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactory;

  public Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactory;

  public Provider<ContactCustomerServiceSubcomponent.Factory> contactServiceFactory;

  public Provider<PayActivitySubcomponent.Factory> payFactory;

  public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactory;

  public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactory;

  public Provider<FenvaLinSubcomponent.Factory> fenvaLinFactory;

  public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactory;

  /** Typed on the injector factory: no subcomponent interface names LogUploadActivity. */
  public Provider<AndroidInjector.Factory<LogUploadActivity>> logUploadFactory;

  /**
   * Constant provider of the Application from the builder; the database and application providers
   * below are built on top of it.
   */
  public Provider<Application> application;

  /**
   * Memoized database provider passed to most presenter factories in the subcomponents. The first
   * get() anywhere builds the database; every later call, from any activity, returns that same
   * object.
   */
  public Provider<AppDataBase> appDataBase;

  /**
   * Handed to the presenter and fragment factories that take the helper as a Provider rather than
   * as a value.
   */
  public Provider<PreferenceHelper> appModuleProvider;

  /**
   * Read here only by MainActivityComponent.inject, which assigns its value to the activity's
   * application field.
   */
  public Provider<TelriBexApplication> telriBexApplication;

  /**
   * Wires the root graph in three stages: the 25 activity factory providers, then the application
   * and database providers, then the application object. None of the factory providers is invoked
   * here, so the later assignments are in place before any activity can be injected.
   */
  public DaggerAppComponent(Application applicationParam, Gson configModuleParam, PreferenceHelper appModuleParam, SplashSubcomponentBuilderProvider splashSubcomponentBuilderProviderParam) {

    // Stored first, so the fragment inject methods, which read appModule directly, find it set as
    // soon as any subcomponent exists.
    this.appModule = appModuleParam;
    // Each subcomponent provider receives this component while the fields assigned after it are
    // still null, so none of them may read outer fields before get() is called.
    this.splashFactory = new SplashSubcomponentBuilderProvider(this);
    this.mainFactory = new MainSubcomponentProvider(this);
    this.loginFactory = new LoginSubcomponentProvider(this);
    this.loginMessageFactory = new LoginMessageInnerProvider(this);
    this.passwordLoginFactory = new PasswordLoginInnerProvider(this);
    this.registerFactory = new RegisterSubcomponentBuilderProvider(this);
    this.forgetFactory = new ForgetPasswordSubcomponentProvider(this);
    this.accountFactory = new ProfileSubcomponentBuilderProvider(this);
    this.bulletinFactory = new BulletinSubcomponentBuilderProvider(this);
    this.memberCenterFactory = new MemberCenterInnerProvider(this);
    this.exchangeCodeFactory = new ExchangeCodeSubcomponentBuilderProvider(this);
    this.deviceAdminFactory = new DeviceAdminSubcomponentProvider(this);
    this.aboutFactory = new AboutSubcomponentBuilderProvider(this);
    this.onlineServiceFactory = new OnlineServiceInnerProvider(this);
    // The raw Provider cast skips the generic check on this assignment; the same cast appears on
    // the next several fields.
    this.chargePayFactory = (Provider) new ChargeSubcomponentProvider(this);
    this.allPayResultFactory = new PayResultSubcomponentBuilderProvider(this);
    this.tryPlayFactory = new TryPlaySubcomponentProvider(this);
    this.complaintsFactory = (Provider) new SuggestionsSubcomponentProvider(this);
    this.contactServiceFactory = (Provider) new ContactServiceSubcomponentProvider(this);
    this.payFactory = (Provider) new PaySubcomponentProvider(this);
    this.deviceListFactory = (Provider) new DeviceListSubcomponentBuilderProvider(this);
    this.deviceDetailFactory = (Provider) new DeviceDetailSubcomponentProvider(this);
    this.fenvaLinFactory = (Provider) new FenvaLinInnerProvider(this);
    // This lambda returns a new AppUploadInjectorFactory on every get(); that factory has no
    // fields of its own, so making a new one per lookup costs only the allocation.
    this.appUploadFactory = () -> new AppUploadInjectorFactory();
    // Same pattern for log upload, where the factory type is the plain AndroidInjector.Factory of
    // LogUploadActivity.
    this.logUploadFactory = () -> new LogUploadInjectorFactory();

    // Assigned before appDataBase and telriBexApplication because their factories take this field
    // as input; reversing the order would hand them a null provider.
    this.application = InstanceFactory.create(applicationParam);
    // DoubleCheck keeps the first database built, so every consumer of appDataBase in this
    // component gets the same instance. telriBexApplication below works the same way.
    this.appDataBase = DoubleCheck.provider(new AppDataBaseFactory(application));
    // This provider always returns the very PreferenceHelper passed to the constructor.
    this.appModuleProvider = InstanceFactory.create(appModuleParam);
    this.telriBexApplication =
        DoubleCheck.provider(new TelriBexApplicationFactory(application));

  }

  /**
   * The activity injector factories, keyed by activity class, in a builder sized for them and
   * the given number of fragment entries that a subcomponent adds.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public MapProviderFactory.Builder<Class<?>, AndroidInjector.Factory<?>> activityInjectors(int fragments) {
    // Worked sizing: a subcomponent with one fragment calls activityInjectors(1), so the builder
    // expects 25 + 1 = 26 entries; MainActivityComponent passes 3 for 28, and
    // inject(TelriBexApplication) passes 0 for exactly the 25 activity keys. Every call returns a
    // new builder, so keys added by one subcomponent never appear in another's map. Only the
    // providers are stored: no injector factory is created until a dispatching injector looks up
    // its class.
    return MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(25 + fragments)
        .put(SplashActivity.class, (Provider) splashFactory)
        .put(MainActivity.class, (Provider) mainFactory)
        .put(LoginActivity.class, (Provider) loginFactory)
        .put(LoginMessageActivity.class, (Provider) loginMessageFactory)
        .put(PasswordLoginActivity.class, (Provider) passwordLoginFactory)
        .put(RegisterActivity.class, (Provider) registerFactory)
        .put(ForgetActivity.class, (Provider) forgetFactory)
        .put(AccountActivity.class, (Provider) accountFactory)
        .put(BulletinActivity.class, (Provider) bulletinFactory)
        .put(MemberCenterActivity.class, (Provider) memberCenterFactory)
        .put(ExchangeCodeActivity.class, (Provider) exchangeCodeFactory)
        .put(DeviceAdminActivity.class, (Provider) deviceAdminFactory)
        .put(AboutActivity.class, (Provider) aboutFactory)
        .put(OnlineServiceActivity.class, (Provider) onlineServiceFactory)
        .put(ChargePayActivity.class, (Provider) chargePayFactory)
        .put(AllPayResultActivity.class, (Provider) allPayResultFactory)
        .put(TryPlayActivity.class, (Provider) tryPlayFactory)
        .put(ComplaintsSuggestionsActivity.class, (Provider) complaintsFactory)
        .put(ContactCustomerServiceActivity.class, (Provider) contactServiceFactory)
        .put(PayActivity.class, (Provider) payFactory)
        .put(DeviceListActivity.class, (Provider) deviceListFactory)
        .put(DeviceDetailActivity.class, (Provider) deviceDetailFactory)
        .put(FenvaLinActivity.class, (Provider) fenvaLinFactory)
        .put(AppUploadActivity.class, (Provider) appUploadFactory)
        .put(LogUploadActivity.class, (Provider) logUploadFactory);
  }

  /**
   * The application's injector covers activity classes only; fragment keys exist only in the maps
   * of activity subcomponents, so a fragment has to be injected through its host activity's
   * injector. Injecting an object whose class is not a key makes the dispatching injector throw
   * IllegalArgumentException.
   */
  @Override
  public void inject(TelriBexApplication application) {
    // The second, string-keyed map is empty, so only class keys dispatch.
    application.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
        activityInjectors(0).build().get(), Collections.emptyMap());
  }

  /**
   * Subcomponent for one MainActivity. It keeps three fragment presenters, one each for
   * PhoneFragment, MyFragment and DiscoverFragment, each memoized for the life of this object,
   * plus the TabPresenter handed to the activity. Every fragment subcomponent nested here reads
   * those shared providers instead of holding its own.
   */
  public final class MainActivityComponent implements MainActivitySubcomponent {

    /**
     * The activity this subcomponent serves; each nested fragment injector passes it as the host.
     */
    public final MainActivity mainActivity;

    /**
     * Each get() returns a new PhoneFragmentBuilder; the map stores this provider, so a builder is
     * only made when a PhoneFragment is looked up.
     */
    public Provider<PhoneSubcomponent.PhoneSubcomponentFactory> phoneFragmentBuilder;

    public Provider<MySubcomponent.Factory> myFragmentBuilder;

    public Provider<DiscoverSubcomponent.DiscoverSubcomponentFactory> discoverFragmentBuilder;

    /**
     * Map of the 25 activity keys plus the three fragment keys, 28 in all; both the dispatcher
     * field and activityInjector() read it.
     */
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoryMap;

    /**
     * Handed to the three fragment factories; inject() and the fragment injectors use
     * activityInjector() instead.
     */
    public Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

    public Provider<MainActivity> mainActivityProvider;

    /**
     * Unscoped phone presenter factory built from the activity, preference helper and database;
     * phonePresenter wraps it, and that memoized wrapper is what the fragment factory and
     * PhoneSubcomponentImpl use.
     */
    public Provider<DevicePresenter> mainPresenter;

    public Provider<PhonePresenter> phonePresenter;

    /**
     * Provider of PhoneFragment instances; inject() wraps it in DoubleCheck.lazy, so the activity
     * holds at most one phone fragment per Lazy.
     */
    public Provider<PhoneFragment> rootPresenter;

    /**
     * Unscoped MyPresenterImpl factory; dataSourceProvider memoizes it as the MyPresenter shared
     * by the MyFragment factory and MySubcomponentImpl.
     */
    public Provider<MyPresenterImpl> dataSource;

    public Provider<MyPresenter> dataSourceProvider;

    /**
     * Provider of MyFragment instances, wrapped lazily by inject().
     */
    public Provider<MyFragment> myFragmentPresenter;

    /**
     * Unscoped DiscoverPresenterImpl factory; accountRepositoryProvider memoizes it for the
     * discover fragment.
     */
    public Provider<DiscoverPresenterImpl> accountRepository;

    public Provider<DiscoverPresenter> accountRepositoryProvider;

    /**
     * Provider of DiscoverFragment instances, wrapped lazily by inject().
     */
    public Provider<DiscoverFragment> accountPresenter;

    /**
     * Unscoped TabPresenterImpl factory built from the preference helper alone.
     */
    public Provider<TabPresenterImpl> discoverModule;

    /**
     * Memoized TabPresenter that inject() assigns to the activity's presenter field.
     */
    public Provider<TabPresenter> discoverModuleProvider;

    /**
     * Assigns fields in dependency order: the three fragment factory providers, the map and
     * dispatcher built from them, the activity provider, and then for each fragment its presenter
     * factory, memoized presenter and fragment factory. Each later field takes earlier ones as
     * inputs, so reordering could hand a factory a null provider.
     */
    public MainActivityComponent(MainActivity mainActivity) {

      this.mainActivity = mainActivity;
      this.phoneFragmentBuilder =
          new Provider<PhoneSubcomponent.PhoneSubcomponentFactory>() {
            @Override
            public PhoneSubcomponent.PhoneSubcomponentFactory get() {
              return new PhoneFragmentBuilder();
            }
          };
      // The MyFragment entry draws its factory from ProfileSubcomponentProvider, given this
      // subcomponent; the raw cast matches it to the MySubcomponent.Factory field.
      this.myFragmentBuilder = (Provider) new ProfileSubcomponentProvider(this);
      this.discoverFragmentBuilder =
          new Provider<DiscoverSubcomponent.DiscoverSubcomponentFactory>() {
            @Override
            public DiscoverSubcomponent.DiscoverSubcomponentFactory get() {
              return new DiscoverFragmentBuilder();
            }
          };

      // Every activity and fragment injector factory, keyed by the class it injects. The three
      // fragment builders are assigned at the top of this constructor, ahead of this map.
      injectorFactoryMap = activityInjectors(3)
          .put(PhoneFragment.class, (Provider) phoneFragmentBuilder)
          .put(MyFragment.class, (Provider) myFragmentBuilder)
          .put(DiscoverFragment.class, (Provider) discoverFragmentBuilder)
          .build();

      // Raw locals let the typed map provider and the empty string-keyed provider pass to
      // DispatchingAndroidInjector_Factory.create without a generic mismatch.
      Provider classKeyedFactories = injectorFactoryMap;
      Provider stringKeyedFactories = MapFactory.emptyMapProvider();
      this.dispatchingInjector = DispatchingAndroidInjector_Factory.create(classKeyedFactories, stringKeyedFactories);
      // This one activity provider feeds all three presenter factories and all three fragment
      // factories, so every fragment sees the same MainActivity.
      this.mainActivityProvider = InstanceFactory.create(mainActivity);
      // Reads the root appModuleProvider and appDataBase, both assigned in the root constructor
      // before any activity can be injected.
      this.mainPresenter = new PhonePresenterFactory(mainActivityProvider, DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      // Memoized, so PhoneFragmentFactory and PhoneSubcomponentImpl both receive one presenter per
      // MainActivityComponent.
      this.phonePresenter = DoubleCheck.provider((Provider) mainPresenter);
      // PhoneFragmentFactory takes the injector, presenter, activity and preference helper, in
      // that order.
      this.rootPresenter = new PhoneFragmentFactory(dispatchingInjector, phonePresenter, mainActivityProvider, DaggerAppComponent.this.appModuleProvider);
      this.dataSource = new MyPresenterFactory(mainActivityProvider, DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      // Memoized like the phone presenter: MyFragmentInjectorFactory and MySubcomponentImpl share
      // this MyPresenter.
      this.dataSourceProvider = DoubleCheck.provider((Provider) dataSource);
      // Takes injector, presenter and activity, without the preference helper.
      this.myFragmentPresenter = new MyFragmentInjectorFactory(dispatchingInjector, dataSourceProvider, mainActivityProvider);
      // The argument order here is activity, database, helper, unlike the phone and my presenter
      // factories, which take activity, helper, database.
      this.accountRepository = new DiscoverPresenterImpl_Factory(mainActivityProvider, DaggerAppComponent.this.appDataBase, DaggerAppComponent.this.appModuleProvider);
      // Memoized DiscoverPresenter, shared by DiscoverFragmentFactory and
      // DiscoverSubcomponentImpl.
      this.accountRepositoryProvider = DoubleCheck.provider((Provider) accountRepository);
      this.accountPresenter = new DiscoverFragmentFactory(dispatchingInjector, accountRepositoryProvider, mainActivityProvider);
      this.discoverModule = new TabPresenterFactory(DaggerAppComponent.this.appModuleProvider);
      // Memoized, so if inject() runs twice on this subcomponent, both calls assign the same
      // TabPresenter.
      this.discoverModuleProvider = DoubleCheck.provider((Provider) discoverModule);
    }

    /**
     * Each call builds a new DispatchingAndroidInjector over the entries of injectorFactoryMap.
     */
    public final DispatchingAndroidInjector<Object> activityInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap.get(), Collections.emptyMap());
    }

    @Override
    public void inject(MainActivity activity) {
      // The activity keeps this injector to dispatch the three fragment types and any activity
      // key.
      activity.androidInjector = activityInjector();
      // The three fragment fields are filled through DoubleCheck.lazy without calling get() here. The
      // presenter and application below are resolved during this call.
      activity.phoneFragmentProvider = DoubleCheck.lazy(rootPresenter);
      activity.myFragmentProvider = DoubleCheck.lazy(myFragmentPresenter);
      activity.discoverFragmentProvider = DoubleCheck.lazy(accountPresenter);
      activity.presenter = discoverModuleProvider.get();
      // Read from the outer component at inject time, so telriBexApplication must already be
      // assigned there.
      activity.application = DaggerAppComponent.this.telriBexApplication.get();
    }

    /**
     * Injector for one DiscoverFragment. The fragment given to the constructor is dropped; inject
     * reads the activity and presenter from MainActivityComponent, so it relies on that
     * subcomponent's providers.
     */
    public final class DiscoverSubcomponentImpl implements DiscoverSubcomponent {

      public DiscoverSubcomponentImpl(DiscoverFragment fragment) {}

      @Override
      public void inject(DiscoverFragment fragment) {
        // Each fragment gets its own newly built dispatching injector, which covers the same 28
        // classes as the activity's.
        fragment.androidInjector = MainActivityComponent.this.activityInjector();
        // accountRepositoryProvider is memoized, so this is the same DiscoverPresenter that
        // DiscoverFragmentFactory received.
        AppUtils.injectPresenter(fragment, MainActivityComponent.this.accountRepositoryProvider.get());
        // The host is the MainActivity this subcomponent was created for.
        AppUtils.injectHostActivity(fragment, MainActivityComponent.this.mainActivity);
      }
    }

    /**
     * Factory returned by discoverFragmentBuilder's anonymous provider; a new builder per lookup,
     * each making a new DiscoverSubcomponentImpl.
     */
    public final class DiscoverFragmentBuilder implements DiscoverSubcomponent.DiscoverSubcomponentFactory {

      public DiscoverFragmentBuilder() {}

      @Override
      public AndroidInjector<DiscoverFragment> create(DiscoverFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new DiscoverSubcomponentImpl(fragment);
      }
    }

    /**
     * Injector for one MyFragment; like the discover injector, it holds no state of its own.
     */
    public final class MySubcomponentImpl implements MySubcomponent {

      public MySubcomponentImpl(MyFragment fragment) {}

      @Override
      public void inject(MyFragment fragment) {
        fragment.androidInjector = MainActivityComponent.this.activityInjector();
        // dataSourceProvider is memoized, so every MyFragment injected here shares one
        // MyPresenter.
        AppUtils.injectPresenter(fragment, MainActivityComponent.this.dataSourceProvider.get());
        AppUtils.injectHostActivity(fragment, MainActivityComponent.this.mainActivity);
      }
    }

    /**
     * MySubcomponent.Factory implementation that rejects null and wraps the fragment in
     * MySubcomponentImpl.
     */
    public final class MyFragmentBuilder implements MySubcomponent.Factory {

      public MyFragmentBuilder() {}

      @Override
      public AndroidInjector<MyFragment> create(MyFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new MySubcomponentImpl(fragment);
      }
    }

    /**
     * Injector for one PhoneFragment; it sets four things, one more than the other two fragment
     * injectors of MainActivity.
     */
    public final class PhoneSubcomponentImpl implements PhoneSubcomponent {

      public PhoneSubcomponentImpl(PhoneFragment fragment) {}

      @Override
      public void inject(PhoneFragment fragment) {
        fragment.androidInjector = MainActivityComponent.this.activityInjector();
        AppUtils.injectPresenter(fragment, MainActivityComponent.this.phonePresenter.get());
        AppUtils.injectHostActivity(fragment, MainActivityComponent.this.mainActivity);
        // Of the three MainActivity fragments, only the phone fragment receives the preference
        // helper; the discover and my injectors omit this call.
        AppUtils.injectPreferenceHelper(fragment, DaggerAppComponent.this.appModule);
      }
    }

    /**
     * Factory returned by phoneFragmentBuilder's anonymous provider.
     */
    public final class PhoneFragmentBuilder implements PhoneSubcomponent.PhoneSubcomponentFactory {

      public PhoneFragmentBuilder() {}

      @Override
      public AndroidInjector<PhoneFragment> create(PhoneFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new PhoneSubcomponentImpl(fragment);
      }
    }
  }
  /**
   * Subcomponent bound to one SplashActivity instance. It dispatches injection for all 25
   * activities plus SplashFragment, so a fragment shown by the splash screen is injected through
   * this object.
   */
  public final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    /**
     * The splash activity itself, passed as host to SplashFragment; splashActivity below wraps the
     * same object for the factories.
     */
    public final SplashActivity activity;

    /**
     * The 25 activity keys plus SplashFragment, 26 entries in all.
     */
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorMap;

    public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public Provider<SplashFragment> splashFragment;

    public Provider<SplashPresenter> splashPresenter;

    /**
     * Unscoped presenter factory; splashPresenter memoizes it, and only the memoized provider is
     * passed on.
     */
    public Provider<SplashPresenterImpl> splashPresenterFactory;

    /**
     * Assigned first in the constructor, because the SplashFragment entry of the map takes it.
     */
    public Provider<SplashSubcomponent.Factory> splashFragmentInjectorFactory;

    public Provider<SplashActivity> splashActivity;

    /**
     * Wires providers in dependency order: fragment factory, map, dispatcher, activity provider,
     * presenter factory, memoized presenter, and finally the fragment factory that needs all of
     * them.
     */
    public SplashActivitySubcomponentImpl(SplashActivity activity) {
      this.activity=activity;
      this.splashFragmentInjectorFactory = (Provider) new SplashSubcomponentProvider(this);
      // Injector factories keyed by the class they inject: every activity of the component, then this
      // subcomponent's fragment.
      MapProviderFactory.Builder<Class<?>, AndroidInjector.Factory<?>> mapBuilder = activityInjectors(1);
      this.injectorMap = mapBuilder.put(SplashFragment.class, (Provider) splashFragmentInjectorFactory).build();
      Provider classKeyedInjectors = this.injectorMap;
      Provider stringKeyedInjectors = MapFactory.emptyMapProvider();
      this.androidInjectorProvider = DispatchingAndroidInjector_Factory.create(classKeyedInjectors, stringKeyedInjectors);
      // Wrapped after the map is built, since only the presenter and fragment factories below need
      // the activity as a provider.
      this.splashActivity=InstanceFactory.create(activity);
      // SplashPresenterFactory takes activity, database and helper, in that order.
      this.splashPresenterFactory = new SplashPresenterFactory(splashActivity, DaggerAppComponent.this.appDataBase, DaggerAppComponent.this.appModuleProvider);
      this.splashPresenter=DoubleCheck.provider((Provider) splashPresenterFactory);
      // Not memoized by itself; inject() wraps it in DoubleCheck.lazy, so one Lazy yields one
      // SplashFragment.
      this.splashFragment = new SplashFragmentFactory(androidInjectorProvider, splashPresenter, splashActivity, DaggerAppComponent.this.appModuleProvider);
    }

    public final DispatchingAndroidInjector<Object> androidInjector() {
      // The same entries as the map built in the constructor, so the activity and its fragments
      // dispatch through one set of factories.
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap.get(), Collections.emptyMap());
    }

    @Override
    public void inject(SplashActivity target) {
      target.androidInjector = androidInjector();
      // The fragment is not built until the activity first calls get() on this Lazy.
      target.splashFragmentProvider = DoubleCheck.lazy(splashFragment);
    }

    /**
     * Injector for one SplashFragment, reading everything from the enclosing splash subcomponent
     * and the root component.
     */
    public final class SplashFragmentSubcomponentImpl implements SplashSubcomponent {
      public SplashFragmentSubcomponentImpl(SplashFragment fragment) {
      }

      @Override
      public void inject(SplashFragment target) {
        target.androidInjector = SplashActivitySubcomponentImpl.this.androidInjector();
        // splashPresenter is memoized, so this is the same presenter SplashFragmentFactory
        // received.
        AppUtils.injectPresenter(target, SplashActivitySubcomponentImpl.this.splashPresenter.get());
        AppUtils.injectHostActivity(target, SplashActivitySubcomponentImpl.this.activity);
        AppUtils.injectPreferenceHelper(target, DaggerAppComponent.this.appModule);
      }
    }

    /**
     * Factory for SplashFragment injectors; a null fragment throws before any injector is made.
     */
    public final class SplashFragmentSubcomponentFactory implements SplashSubcomponent.Factory {
      public SplashFragmentSubcomponentFactory() {
      }

      @Override
      public AndroidInjector<SplashFragment> create(SplashFragment fragment) {
        if(fragment==null)
          throw new NullPointerException();
        return new SplashFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Subcomponent for one LoginActivity, holding its own memoized LoginPresenter2 and a
   * LoginFragment provider built on it.
   */
  public final class LoginSubcomponentImpl implements LoginActivitySubcomponent {
    public final LoginActivity loginActivity;

    public Provider<LoginSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfFactoryProvider;

    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Wraps loginActivity for the presenter and fragment factories.
     */
    public Provider<LoginActivity> loginActivityProvider;

    /**
     * Unscoped; loginPresenterProvider is the memoized view of it that everything else uses.
     */
    public Provider<LoginPresenterImpl> loginPresenterImplProvider;

    public Provider<LoginPresenter2> loginPresenterProvider;

    public Provider<LoginFragment> loginFragmentProvider;

    /**
     * The outer provider fields are read when this constructor runs, so they must already be
     * assigned before any LoginActivity subcomponent is created. The map holds every activity key
     * plus LoginFragment. The raw Provider casts are unchecked, which is why warnings are
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    public LoginSubcomponentImpl(LoginActivity loginActivity) {
      this.loginActivity = loginActivity;
      // Assigned before the map, because the LoginFragment entry below takes this provider.
      this.loginFragmentSubcomponentFactoryProvider = (Provider) new LoginSubcomponentBuilderProvider(this);
      // Class-keyed injector factories for every activity plus the login fragment.
      this.mapOfClassOfAndProviderOfFactoryProvider = activityInjectors(1)
          .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
          .build();
      // This provider goes only to LoginFragmentFactory; inject() and the fragment injector call
      // getDispatchingAndroidInjectorOfObject() instead.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryProvider, (Provider) MapFactory.emptyMapProvider());
      this.loginActivityProvider = InstanceFactory.create(loginActivity);
      // appModuleProvider and appDataBase are the root component's fields, reached through the
      // enclosing instance.
      this.loginPresenterImplProvider =
          new LoginPresenterFactory(
              loginActivityProvider, appModuleProvider, appDataBase);
      this.loginPresenterProvider = DoubleCheck.provider((Provider) loginPresenterImplProvider);
      // LoginFragmentFactory takes injector, presenter, activity and helper, in that order.
      this.loginFragmentProvider =
          new LoginFragmentFactory(
              dispatchingAndroidInjectorProvider,
              loginPresenterProvider,
              loginActivityProvider,
              appModuleProvider);
    }

    /**
     * Each call builds a new injector over the entries of the map built in the constructor, so
     * injection resolves the same way whichever path is used.
     */
    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfFactoryProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(LoginActivity arg0) {
      arg0.androidInjector = getDispatchingAndroidInjectorOfObject();
      // The lazy is memoized, so repeated get() calls on the activity's loginFragmentProvider
      // return one fragment. Without it, each call would build a new fragment and a new
      // dispatching injector.
      arg0.loginFragmentProvider = DoubleCheck.lazy(loginFragmentProvider);
    }

    public final class LoginFragmentSubcomponentImpl
        implements LoginSubcomponent {
      public LoginFragmentSubcomponentImpl(LoginFragment loginFragment) {}

      @Override
      public void inject(LoginFragment arg0) {
        // The fragment gets its own injector over the same 26 keys as the activity.
        arg0.androidInjector = LoginSubcomponentImpl.this.getDispatchingAndroidInjectorOfObject();
        // loginPresenterProvider is memoized, so the fragment and LoginFragmentFactory share one
        // presenter.
        AppUtils.injectPresenter(arg0, LoginSubcomponentImpl.this.loginPresenterProvider.get());
        AppUtils.injectHostActivity(arg0, LoginSubcomponentImpl.this.loginActivity);
        // The helper is read from the root component's field; it is the same object
        // appModuleProvider returns.
        AppUtils.injectPreferenceHelper(arg0, DaggerAppComponent.this.appModule);
      }
    }

    /**
     * The fragment's injector factory is registered under LoginFragment.class in the map. A
     * fragment can only be injected while this activity subcomponent exists.
     */
    public final class LoginFragmentSubcomponentFactory
        implements LoginSubcomponent.Factory {
      public LoginFragmentSubcomponentFactory() {}

      @Override
      public AndroidInjector<LoginFragment> create(LoginFragment arg0) {
        // checkNotNull returns the argument unchanged and throws NullPointerException when it is
        // null.
        LoginFragment loginFragment = Preconditions.checkNotNull(arg0);
        return new LoginFragmentSubcomponentImpl(loginFragment);
      }
    }
  }

  // Subcomponent for LoginMessageActivity; it also provides the injector of its LoginMessageFragment.
  public final class LoginMessageActivitySubcomponentImpl implements LoginMessageSubcomponent {
    /**
     * The activity this subcomponent was created for; LoginMessageFragment gets it as host.
     */
    public final LoginMessageActivity arg0;

    /**
     * This provider is the LoginMessageFragment entry in the injector map. Only through it can
     * the activity's dispatching injector reach the fragment.
     */
    public Provider<app.login.LoginMessageSubcomponent.Factory> fragmentSubcomponentBuilderProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorOfObjectProvider;

    /**
     * Wraps arg0 so the presenter and fragment factories can take the activity as a provider.
     */
    public Provider<LoginMessageActivity> loginMessageActivityProvider;

    /**
     * Unscoped; only the memoized loginMessagePresenterProvider is passed on.
     */
    public Provider<LoginMessagePresenterImpl> loginMessagePresenterImplProvider;

    public Provider<LoginMessagePresenter> loginMessagePresenterProvider;

    public Provider<LoginMessageFragment> arg0Provider;

    public LoginMessageActivitySubcomponentImpl(LoginMessageActivity arg0) {
      this.arg0 = arg0;
      this.fragmentSubcomponentBuilderProvider = (Provider) new LoginMessageProvider(this);
      // Map of injector factories keyed by the class they inject, including the fragment's own one.
      // Every activity class of the component, then LoginMessageFragment, which closes the map.
      this.mapOfClassOfAndProviderOfFactoryOfProvider = activityInjectors(1)
          .put(LoginMessageFragment.class, (Provider) fragmentSubcomponentBuilderProvider)
          .build();
      Provider classKeyedFactories = this.mapOfClassOfAndProviderOfFactoryOfProvider;
      Provider stringKeyedFactories = MapFactory.emptyMapProvider();
      this.dispatchingAndroidInjectorOfObjectProvider = DispatchingAndroidInjector_Factory.create(classKeyedFactories, stringKeyedFactories);
      this.loginMessageActivityProvider = InstanceFactory.create(arg0);
      // Takes activity, helper and database, in that order.
      this.loginMessagePresenterImplProvider = new LoginMessagePresenterFactory(loginMessageActivityProvider, DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      // Memoized, giving one presenter per LoginMessageActivity for both the fragment factory and
      // the fragment injector.
      this.loginMessagePresenterProvider = DoubleCheck.provider((Provider) this.loginMessagePresenterImplProvider);
      // This fragment factory gets no preference helper, and the fragment injector below does not
      // inject one either.
      this.arg0Provider = new LoginMessageFragmentFactory(dispatchingAndroidInjectorOfObjectProvider, loginMessagePresenterProvider, loginMessageActivityProvider);
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new DispatchingAndroidInjector is returned on every call, over the same keys as the map
      // built in the constructor; no injector factories are keyed by class name string. The
      // activity and its fragment each get their own instance, built from the same factories.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOfProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(LoginMessageActivity activity) {
      activity.androidInjector = dispatchingAndroidInjectorOfObject();
      // The activity reaches its fragment only through this Lazy, which builds it on the first
      // get().
      activity.loginMessageFragmentProvider = DoubleCheck.lazy(arg0Provider);
    }

    /**
     * Injector for one LoginMessageFragment; sets injector, presenter and host activity, in that
     * order.
     */
    public final class LoginMessageFragmentSubcomponentImpl implements app.login.LoginMessageSubcomponent {
      public LoginMessageFragmentSubcomponentImpl(LoginMessageFragment fragment) {
      }

      @Override
      public void inject(LoginMessageFragment fragment) {
        // A new injector over the same 26 keys as the activity's.
        fragment.androidInjector = LoginMessageActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject();
        AppUtils.injectPresenter(fragment, LoginMessageActivitySubcomponentImpl.this.loginMessagePresenterProvider.get());
        AppUtils.injectHostActivity(fragment, LoginMessageActivitySubcomponentImpl.this.arg0);
      }
    }

    public final class LoginMessageFragmentSubcomponentBuilder implements app.login.LoginMessageSubcomponent.Factory {
      public LoginMessageFragmentSubcomponentBuilder() {
      }

      @Override
      public AndroidInjector<LoginMessageFragment> create(LoginMessageFragment fragment) {
        // A null fragment is rejected here and never reaches a subcomponent.
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new LoginMessageFragmentSubcomponentImpl(fragment);
      }
    }
  }

  // Subcomponent for one PasswordLoginActivity. It registers the outer component's activity
  // factories again and adds the password login fragment factory, then wires the presenter and
  // fragment providers on top.
  public final class PasswordLoginSubcomponentImpl implements PasswordLoginSubcomponent {
    /**
     * The activity bound as host of PasswordLoginFragment.
     */
    public final PasswordLoginActivity passwordLoginActivity;

    public Provider<account.password.PasswordLoginSubcomponent.Factory> passwordLoginFragmentFactoryProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;

    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Wraps the activity for the presenter and fragment factories.
     */
    public Provider<PasswordLoginActivity> activityProvider;

    public Provider<PasswordLoginPresenterImpl> presenterImplProvider;

    public Provider<PasswordLoginPresenter> presenterProvider;

    /**
     * Provider of PasswordLoginFragment, wrapped in DoubleCheck.lazy by inject().
     */
    public Provider<PasswordLoginFragment> passwordLoginFragmentProvider;

    public PasswordLoginSubcomponentImpl(PasswordLoginActivity passwordLoginActivity) {
      this.passwordLoginActivity = passwordLoginActivity;
      passwordLoginFragmentFactoryProvider = (Provider) new PasswordLoginProvider(this);
      // Registers every injector factory under its class key, then builds the map provider.
      // Outer provider fields are read once here, at construction. The outer component must have
      // assigned all of them before any PasswordLoginSubcomponentImpl is created, and reassigning
      // a field later does not reach this subcomponent's map.
      // This last entry also builds the map, so it has to stay at the end. A key put into
      // the builder after this call is not part of injectorFactoriesProvider.
      this.injectorFactoriesProvider = activityInjectors(1)
          .put(PasswordLoginFragment.class, (Provider) passwordLoginFragmentFactoryProvider)
          .build();
      Provider factoriesProvider = this.injectorFactoriesProvider;
      // No string-keyed injector factories are bound.
      Provider emptyMapProvider = MapFactory.emptyMapProvider();
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(factoriesProvider, emptyMapProvider);
      // Created after the dispatcher, since only the presenter and fragment factories use it.
      activityProvider = InstanceFactory.create(passwordLoginActivity);
      Provider<PasswordLoginActivity> presenterActivityProvider = activityProvider;
      // The locals below only rename root and own fields for the two factory calls; no value is
      // altered.
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<PreferenceHelper> preferenceHelperProvider = component.appModuleProvider;
      Provider<AppDataBase> dataBaseProvider = component.appDataBase;
      this.presenterImplProvider = new PasswordLoginPresenterFactory(presenterActivityProvider, preferenceHelperProvider, dataBaseProvider);
      // Memoized: the fragment factory and PasswordLoginFragmentSubcomponentImpl both get this one
      // presenter.
      presenterProvider = DoubleCheck.provider((Provider) this.presenterImplProvider);
      Provider<DispatchingAndroidInjector<Object>> injectorProvider = dispatchingAndroidInjectorProvider;
      Provider<PasswordLoginActivity> fragmentActivityProvider = activityProvider;
      Provider<PasswordLoginPresenter> fragmentPresenterProvider = presenterProvider;
      // PasswordLoginFragmentFactory takes injector, activity and presenter, in that order, unlike
      // LoginFragmentFactory, which takes the presenter before the activity.
      passwordLoginFragmentProvider = new PasswordLoginFragmentFactory(injectorProvider, fragmentActivityProvider, fragmentPresenterProvider);
    }

    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
      // A new injector is built on every call, over the entries of the map built in the
      // constructor. As there, no string-keyed factories are bound, so the second map stays empty.
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(PasswordLoginActivity activity) {
      activity.androidInjector = getDispatchingAndroidInjector();
      // The Lazy goes into the activity's fragmentProvider field; the fragment is built on its
      // first get().
      activity.fragmentProvider = DoubleCheck.lazy(passwordLoginFragmentProvider);
    }

    /**
     * Injector for one PasswordLoginFragment; holds no state and sets the host activity before the
     * presenter.
     */
    public final class PasswordLoginFragmentSubcomponentImpl implements account.password.PasswordLoginSubcomponent {
      public PasswordLoginFragmentSubcomponentImpl(PasswordLoginFragment fragment) {}

      @Override
      public void inject(PasswordLoginFragment fragment) {
        fragment.androidInjector = PasswordLoginSubcomponentImpl.this.getDispatchingAndroidInjector();
        AppUtils.injectHostActivity(fragment, PasswordLoginSubcomponentImpl.this.passwordLoginActivity);
        // presenterProvider is memoized, so this presenter is the one the fragment factory
        // received.
        AppUtils.injectPresenter(fragment, PasswordLoginSubcomponentImpl.this.presenterProvider.get());
      }
    }

    /**
     * Factory for PasswordLoginFragment injectors.
     */
    public final class PasswordLoginFragmentInjectorFactory implements account.password.PasswordLoginSubcomponent.Factory {
      public PasswordLoginFragmentInjectorFactory() {}

      @Override
      public AndroidInjector<PasswordLoginFragment> create(PasswordLoginFragment fragment) {
        // Same null contract as the activity factories, applied to the fragment.
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new PasswordLoginFragmentSubcomponentImpl(fragment);
      }
    }
  }

  public final class RegisterActivitySubcomponentImpl implements RegisterActivitySubcomponent {
    /**
     * The activity bound as host of RegisterFragment.
     */
    public final RegisterActivity registerActivity;
    /**
     * Assigned first, so the RegisterFragment entry of the map can take it.
     */
    public Provider<RegisterSubcomponent.Factory> registerFragmentInjectorFactoryProvider;
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorsProvider;
    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    public Provider<RegisterActivity> arg0Provider;
    /**
     * Unscoped RegisterPresenterImpl factory; registerModelProvider memoizes it.
     */
    public Provider<RegisterPresenterImpl> registerPresenterProvider;
    /**
     * Memoized RegisterPresenter, shared by the fragment factory and RegisterFragmentSubcomponent.
     */
    public Provider<RegisterPresenter> registerModelProvider;
    /**
     * Provider of RegisterFragment, wrapped lazily by inject().
     */
    public Provider<RegisterFragment> registerFragmentProvider;

    public RegisterActivitySubcomponentImpl(RegisterActivity registerActivity) {
      this.registerActivity = registerActivity;
      registerFragmentInjectorFactoryProvider = (Provider) new RegisterSubcomponentProvider(this);
      // Collects the injector factory of every activity plus the register fragment, keyed by class.
      // The component's factory fields are read here, during construction, and their current
      // references are copied into the map.
      // Adds RegisterFragment as the final entry and yields injectorsProvider.
      // dispatchingAndroidInjectorProvider is built from it next, so this step has to come first.
      this.injectorsProvider = activityInjectors(1)
          .put(RegisterFragment.class, (Provider) registerFragmentInjectorFactoryProvider)
          .build();
      Provider injectors = this.injectorsProvider;
      Provider stringKeyInjectors = MapFactory.emptyMapProvider();
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(injectors, stringKeyInjectors);
      // Wraps the activity for the presenter and fragment factories.
      arg0Provider = InstanceFactory.create(registerActivity);
      Provider<RegisterActivity> activityProvider = arg0Provider;
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<PreferenceHelper> preferenceHelperProvider = component.appModuleProvider;
      Provider<AppDataBase> dataBaseProvider = component.appDataBase;
      // Takes activity, helper and database, in that order.
      this.registerPresenterProvider = new RegisterPresenterFactory(activityProvider, preferenceHelperProvider, dataBaseProvider);
      registerModelProvider = DoubleCheck.provider((Provider) this.registerPresenterProvider);
      Provider<DispatchingAndroidInjector<Object>> injectorProvider = dispatchingAndroidInjectorProvider;
      Provider<RegisterActivity> fragmentActivityProvider = arg0Provider;
      Provider<RegisterPresenter> presenterProvider = registerModelProvider;
      // Takes injector, activity and presenter; no preference helper reaches the register
      // fragment.
      registerFragmentProvider = new RegisterFragmentFactory(injectorProvider, fragmentActivityProvider, presenterProvider);
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call over the entries of injectorsProvider;
     * it does not reuse dispatchingAndroidInjectorProvider.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorsProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(RegisterActivity activity) {
      activity.androidInjector = createInjector();
      // One Lazy per inject call; the fragment is built on its first get().
      activity.registerFragmentProvider = DoubleCheck.lazy(registerFragmentProvider);
    }

    /**
     * Injector for one RegisterFragment, reading everything from the enclosing subcomponent.
     */
    public final class RegisterFragmentSubcomponent implements RegisterSubcomponent {
      public RegisterFragmentSubcomponent(RegisterFragment fragment) {}

      @Override
      public void inject(RegisterFragment fragment) {
        fragment.androidInjector = RegisterActivitySubcomponentImpl.this.createInjector();
        AppUtils.injectHostActivity(fragment, RegisterActivitySubcomponentImpl.this.registerActivity);
        // registerModelProvider is memoized, so this is the presenter the fragment factory
        // received.
        AppUtils.injectPresenter(fragment, RegisterActivitySubcomponentImpl.this.registerModelProvider.get());
      }
    }

    /**
     * Creates one RegisterFragmentSubcomponent per fragment. Null is rejected explicitly.
     */
    public final class RegisterFragmentSubcomponentFactory implements RegisterSubcomponent.Factory {
      public RegisterFragmentSubcomponentFactory() {}

      @Override
      public AndroidInjector<RegisterFragment> create(RegisterFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new RegisterFragmentSubcomponent(fragment);
      }
    }
  }

  public final class ForgetSubcomponentImpl implements ForgetActivitySubcomponent {
    /**
     * Two types share the name ForgetPresenter: this field holds the app.di.forget one produced by
     * ForgetPresenter_Factory, and forgetRepositoryProvider below holds the
     * app.core.base.mvp.forget one.
     */
    public Provider<ForgetPresenter> forgetPresenterProvider;
    /**
     * Memoized view of forgetPresenterProvider, reached through a raw cast; the fragment factory
     * and the fragment injector both read this one.
     */
    public Provider<app.core.base.mvp.forget.ForgetPresenter> forgetRepositoryProvider;
    public Provider<ForgetFragment> forgetFragmentProvider;
    /**
     * Holds the 25 activity keys plus ForgetFragment.
     */
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorMap;
    public final ForgetActivity forgetActivity;
    /**
     * Assigned first in the constructor, since the ForgetFragment entry takes it.
     */
    public Provider<ForgetFragmentSubcomponent.Factory> forgetFragmentInjectorFactory;
    public Provider<ForgetActivity> forgetActivityFactory;
    /**
     * This field shares its name with the dispatchingInjector() method below; the field goes to
     * ForgetFragment_Factory, while the method builds new injectors.
     */
    public Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

    /**
     * Wires fields in dependency order: fragment factory, map, dispatcher, activity provider,
     * presenter, memoized presenter, fragment factory.
     */
    public ForgetSubcomponentImpl(ForgetActivity forgetActivity) {
      this.forgetActivity = forgetActivity;
      forgetFragmentInjectorFactory = (Provider) new ForgetSubcomponentProvider(this);
      injectorMap = activityInjectors(1)
          .put(ForgetFragment.class, (Provider) forgetFragmentInjectorFactory)
          .build();
      Provider classKeyMap = injectorMap;
      Provider emptyMapProvider = MapFactory.emptyMapProvider();
      dispatchingInjector = DispatchingAndroidInjector_Factory.create(classKeyMap, emptyMapProvider);
      forgetActivityFactory = InstanceFactory.create(forgetActivity);
      // Takes activity, helper and database.
      forgetPresenterProvider = new ForgetPresenter_Factory(forgetActivityFactory, DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      forgetRepositoryProvider = DoubleCheck.provider((Provider) forgetPresenterProvider);
      // ForgetFragment_Factory takes injector, activity and presenter, in that order.
      forgetFragmentProvider = new ForgetFragment_Factory(dispatchingInjector, forgetActivityFactory, forgetRepositoryProvider);
    }

    @Override
    public void inject(ForgetActivity activity) {
      // Calls the dispatchingInjector() method, not the field of the same name, so the activity
      // gets a new injector over the map.
      activity.androidInjector = dispatchingInjector();
      activity.fragmentProvider = DoubleCheck.lazy(forgetFragmentProvider);
    }

    /**
     * Builds a new injector on every call, over the same keys as the constructor map.
     */
    public final DispatchingAndroidInjector<Object> dispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap.get(), Collections.emptyMap());
    }

    public final class ForgetFragmentInjectorFactory implements ForgetFragmentSubcomponent.Factory {
      public ForgetFragmentInjectorFactory() {}

      @Override
      public AndroidInjector<ForgetFragment> create(ForgetFragment fragment) {
        // A null fragment is rejected here.
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new ForgetFragmentSubcomponentImpl(fragment);
      }
    }

    public final class ForgetFragmentSubcomponentImpl implements ForgetFragmentSubcomponent {
      public ForgetFragmentSubcomponentImpl(ForgetFragment forgetFragment) {
      }

      @Override
      public void inject(ForgetFragment fragment) {
        // Unqualified names resolve to the enclosing ForgetSubcomponentImpl, since this inner
        // class declares none of them.
        fragment.androidInjector = dispatchingInjector();
        AppUtils.injectHostActivity(fragment, forgetActivity);
        // The memoized presenter, shared with the fragment factory.
        AppUtils.injectPresenter(fragment, forgetRepositoryProvider.get());
      }
    }
  }

  public final class AccountActivitySubcomponentImpl implements AccountActivitySubcomponent {
    /**
     * The activity bound as host of AccountFragment.
     */
    public final AccountActivity activity;

    /**
     * Assigned first, as the AccountFragment map entry takes it.
     */
    public Provider<AccountSubcomponent.AccountSubcomponentFactory> accountFragmentFactoryProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;

    public Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    public Provider<AccountActivity> accountActivityProvider;

    public Provider<AccountPresenterImpl> accountPresenterImplProvider;

    /**
     * Memoized AccountPresenter, shared by AccountFragmentProvider and the fragment injector.
     */
    public Provider<AccountPresenter> accountPresenterProvider;

    public Provider<AccountFragment> accountFragmentProvider;

    public AccountActivitySubcomponentImpl(AccountActivity accountActivityParam) {
      this.activity = accountActivityParam;
      // Built with this subcomponent as its argument; the raw cast matches it to the field's
      // factory type.
      accountFragmentFactoryProvider = (Provider) new AccountSubcomponentBuilderProvider(this);
      // Registers every activity and fragment injector factory under its class key.
      // The fragment entry goes last, then the map is built. Any entry placed after it would not
      // be included.
      this.injectorFactoriesProvider = activityInjectors(1)
          .put(AccountFragment.class, (Provider) accountFragmentFactoryProvider)
          .build();
      Provider classKeyMapProvider = this.injectorFactoriesProvider;
      Provider stringKeyMapProvider = MapFactory.emptyMapProvider();
      injectorProvider = DispatchingAndroidInjector_Factory.create(classKeyMapProvider, stringKeyMapProvider);
      // Wraps the activity for the presenter and fragment factories.
      accountActivityProvider = InstanceFactory.create(accountActivityParam);
      Provider<AccountActivity> activityProvider = accountActivityProvider;
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<PreferenceHelper> preferenceHelperProvider = component.appModuleProvider;
      Provider<AppDataBase> dataBaseProvider = component.appDataBase;
      this.accountPresenterImplProvider = new AccountPresenterFactory(activityProvider, preferenceHelperProvider, dataBaseProvider);
      // Memoized, giving one presenter per AccountActivity.
      accountPresenterProvider = DoubleCheck.provider((Provider) this.accountPresenterImplProvider);
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider = injectorProvider;
      Provider<AccountActivity> fragmentActivityProvider = accountActivityProvider;
      Provider<AccountPresenter> fragmentPresenterProvider = accountPresenterProvider;
      Provider<PreferenceHelper> fragmentPreferenceHelperProvider = DaggerAppComponent.this.appModuleProvider;
      // AccountFragmentProvider takes injector, activity, presenter and helper, in that order.
      accountFragmentProvider =
          new AccountFragmentProvider(
              fragmentInjectorProvider, fragmentActivityProvider, fragmentPresenterProvider, fragmentPreferenceHelperProvider);
    }

    /**
     * Builds a new injector on every call, from the same class keys as the constructor's map, so
     * the activity and the fragment resolve the same factories.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(AccountActivity instance) {
      instance.androidInjector = dispatchingAndroidInjector();
      // The fragment is built on the Lazy's first get().
      instance.fragmentProvider = DoubleCheck.lazy(accountFragmentProvider);
    }

    /**
     * Injector for one AccountFragment; it sets four fields, including the preference helper.
     */
    public final class AccountFragmentSubcomponentImpl implements AccountSubcomponent {
      public AccountFragmentSubcomponentImpl(AccountFragment accountFragment) {}

      @Override
      public void inject(AccountFragment instance) {
        instance.androidInjector = AccountActivitySubcomponentImpl.this.dispatchingAndroidInjector();
        AppUtils.injectHostActivity(instance, AccountActivitySubcomponentImpl.this.activity);
        AppUtils.injectPresenter(instance, AccountActivitySubcomponentImpl.this.accountPresenterProvider.get());
        // The root component's helper field, the same object appModuleProvider gives to
        // AccountFragmentProvider.
        AppUtils.injectPreferenceHelper(instance, DaggerAppComponent.this.appModule);
      }
    }

    /**
     * Follows the same null check as the activity factories, but builds a fragment subcomponent
     * nested in this activity subcomponent.
     */
    public final class AccountFragmentSubcomponentFactory
        implements AccountSubcomponent.AccountSubcomponentFactory {
      public AccountFragmentSubcomponentFactory() {}

      @Override
      public AndroidInjector<AccountFragment> create(AccountFragment accountFragment) {
        if (accountFragment == null) {
          throw new NullPointerException();
        }
        return new AccountFragmentSubcomponentImpl(accountFragment);
      }
    }
  }

  /**
   * Subcomponent for one BulletinActivity: a memoized presenter, a BulletinFragment provider and
   * the injectors for both.
   */
  public final class BulletinSubcomponentImpl implements BulletinActivitySubcomponent {

    /**
     * Provides BulletinFragment instances; inject() wraps it in DoubleCheck.lazy.
     */
    public Provider<BulletinFragment> bulletinFragmentInjectorProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;

    /**
     * Assigned first in the constructor, as the BulletinFragment map entry takes it.
     */
    public Provider<BulletinSubcomponent.BulletinSubcomponentFactory> bulletinFragmentBuilderProvider;

    public Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

    public Provider<BulletinActivity> bulletinActivityProvider;

    /**
     * Memoized view of bulletinInteractorProvider, used by both the fragment provider and the
     * fragment injector.
     */
    public Provider<BulletinPresenter> bulletinPresenterProvider;

    /**
     * Unscoped BulletinPresenterImpl factory; only bulletinPresenterProvider reads it.
     */
    public Provider<BulletinPresenterImpl> bulletinInteractorProvider;

    /**
     * The activity bound as host of BulletinFragment.
     */
    public final BulletinActivity bulletinActivity;

    /**
     * Every call builds a new dispatching injector, so the activity and its fragment never
     * share one instance. The keys are those of the map built in the constructor.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesProvider.get(), Collections.emptyMap());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public BulletinSubcomponentImpl(BulletinActivity arg2) {

      this.bulletinActivity = arg2;

      // Built with this subcomponent as its argument; the raw cast fits it to the
      // BulletinSubcomponentFactory field.
      this.bulletinFragmentBuilderProvider = (Provider) new BulletinSubcomponentProvider(this);
      // Injector factories for every screen, plus this activity's fragment.
      this.injectorFactoriesProvider = activityInjectors(1)
          .put(BulletinFragment.class, (Provider) bulletinFragmentBuilderProvider)
          .build();
      // This is consumed only by BulletinFragmentProvider. inject() uses createInjector()
      // instead, over the same map.
      this.dispatchingInjectorProvider = DispatchingAndroidInjector_Factory.create((Provider) this.injectorFactoriesProvider,
          (Provider) MapFactory.<String, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());
      // Wraps the activity for the presenter factory and the fragment provider.
      this.bulletinActivityProvider = InstanceFactory.create(arg2);
      // Takes activity, helper and database.
      this.bulletinInteractorProvider = new BulletinPresenterFactory(bulletinActivityProvider, DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      this.bulletinPresenterProvider = DoubleCheck.provider((Provider) bulletinInteractorProvider);
      // Takes injector, activity and presenter; no preference helper reaches the bulletin
      // fragment.
      this.bulletinFragmentInjectorProvider = new BulletinFragmentProvider(dispatchingInjectorProvider, bulletinActivityProvider, bulletinPresenterProvider);
    }

    @Override
    public void inject(BulletinActivity arg1) {
      arg1.androidInjector = createInjector();
      // The fragment is built on the Lazy's first get().
      arg1.fragmentProvider = DoubleCheck.lazy(bulletinFragmentInjectorProvider);
    }

    /**
     * Factory for BulletinFragment injectors.
     */
    public final class BulletinFragmentSubcomponentBuilder implements BulletinSubcomponent.BulletinSubcomponentFactory {

      public BulletinFragmentSubcomponentBuilder() {
      }

      @Override
      public AndroidInjector<BulletinFragment> create(BulletinFragment instance) {
        // The returned value is dropped; the call only throws NullPointerException for a null
        // fragment.
        Preconditions.checkNotNull(instance);
        return new BulletinFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Injector for one BulletinFragment; holds no state and reads from the enclosing subcomponent.
     */
    public final class BulletinFragmentSubcomponentImpl implements BulletinSubcomponent {

      @Override
      public void inject(BulletinFragment arg1) {
        // The fragment gets a new injector built from the same map as its activity.
        arg1.androidInjector = BulletinSubcomponentImpl.this.createInjector();
        // The enclosing activity is bound as the fragment's host. Calling inject on a
        // fragment under a different activity's subcomponent would bind that other
        // activity.
        AppUtils.injectHostActivity(arg1, BulletinSubcomponentImpl.this.bulletinActivity);
        // The memoized presenter, shared with BulletinFragmentProvider.
        AppUtils.injectPresenter(arg1, BulletinSubcomponentImpl.this.bulletinPresenterProvider.get());
      }

      /**
       * The fragment argument is not kept.
       */
      public BulletinFragmentSubcomponentImpl(BulletinFragment arg2) {
      }
    }
  }

  /**
   * Subcomponent for one MemberCenterActivity, with its memoized presenter and its
   * MemberCenterFragment provider.
   */
  public final class MemberCenterSubcomponentImpl implements MemberCenterSubcomponent {
    public final MemberCenterActivity memberCenterActivity;

    /**
     * Assigned first, as the MemberCenterFragment map entry takes it.
     */
    public Provider<app.membercenter.MemberCenterSubcomponent.MemberCenterSubcomponentFactory> memberCenterFragmentSubcomponentFactoryProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorMapProvider;

    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    public Provider<MemberCenterActivity> memberCenterActivityProvider;

    /**
     * Unscoped presenter factory, typed as MemberCenterPresenter; memberCenterPresentProvider
     * memoizes it.
     */
    public Provider<MemberCenterPresenter> memberCenterModuleProvider;

    /**
     * Memoized presenter shared by MemberCenterFragmentFactory and the fragment injector.
     */
    public Provider<MemberCenterPresenter> memberCenterPresentProvider;

    /**
     * Provider of MemberCenterFragment, wrapped lazily by inject().
     */
    public Provider<MemberCenterFragment> memberCenterFragmentProvider;

    @SuppressWarnings("unchecked")
    public MemberCenterSubcomponentImpl(MemberCenterActivity memberCenterActivityParam) {

      this.memberCenterActivity = memberCenterActivityParam;
      this.memberCenterFragmentSubcomponentFactoryProvider = (Provider) new MemberCenterProvider(this);

      // The activity entries of the component plus the one MemberCenterFragment entry, which
      // closes the map.
      this.injectorMapProvider = activityInjectors(1)
          .put(MemberCenterFragment.class, (Provider) memberCenterFragmentSubcomponentFactoryProvider)
          .build();

      // This injector is handed only to the fragment factory. createInjector() builds separate
      // injectors with the same keys.
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create((Provider) injectorMapProvider, (Provider) MapFactory.emptyMapProvider());
      // Wraps the activity for the presenter and fragment factories.
      this.memberCenterActivityProvider = InstanceFactory.create(memberCenterActivityParam);
      // appModuleProvider and appDataBase here are the root component's fields, reached through
      // the enclosing instance.
      this.memberCenterModuleProvider = new MemberCenterPresenterFactory(memberCenterActivityProvider, appModuleProvider, appDataBase);
      this.memberCenterPresentProvider = DoubleCheck.provider((Provider) memberCenterModuleProvider);
      // Takes injector, activity and presenter, in that order.
      this.memberCenterFragmentProvider = new MemberCenterFragmentFactory(dispatchingAndroidInjectorProvider, memberCenterActivityProvider, memberCenterPresentProvider);

    }

    /**
     * Each call builds a new injector over the map of the constructor, which repeats the
     * application-level entries and adds MemberCenterFragment, so the activity and its fragment
     * can resolve the fragment subcomponent.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMapProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(MemberCenterActivity activity) {

      activity.androidInjector = createInjector();
      // The fragment is built on the Lazy's first get().
      activity.fragmentProvider = DoubleCheck.lazy(memberCenterFragmentProvider);

    }

    public final class MemberCenterFragmentSubcomponentImpl implements app.membercenter.MemberCenterSubcomponent {
      public MemberCenterFragmentSubcomponentImpl(MemberCenterFragment fragment) {}

      @Override
      public void inject(MemberCenterFragment fragment) {

        // The fragment gets its own injector from the enclosing subcomponent, so it resolves the
        // same keys as the activity.
        fragment.androidInjector = MemberCenterSubcomponentImpl.this.createInjector();
        AppUtils.injectHostActivity(fragment, MemberCenterSubcomponentImpl.this.memberCenterActivity);
        // The memoized presenter, shared with the fragment factory.
        AppUtils.injectPresenter(fragment, MemberCenterSubcomponentImpl.this.memberCenterPresentProvider.get());

      }
    }

    /**
     * Factory for MemberCenterFragment injectors; null fragments are rejected.
     */
    public final class MemberCenterFragmentSubcomponentFactory implements app.membercenter.MemberCenterSubcomponent.MemberCenterSubcomponentFactory {
      public MemberCenterFragmentSubcomponentFactory() {}

      @Override
      public AndroidInjector<MemberCenterFragment> create(MemberCenterFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new MemberCenterFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Subcomponent for one ExchangeCodeActivity and its ExchangeCodeFragment.
   */
  public final class ExchangeCodeActivitySubcomponentImpl implements ExchangeCodeActivitySubcomponent {
    /**
     * The activity bound as host of ExchangeCodeFragment.
     */
    public final ExchangeCodeActivity exchangeCodeActivity;
    /**
     * Assigned first, as the ExchangeCodeFragment map entry takes it.
     */
    public Provider<ExchangeCodeSubcomponent.SubcomponentFactory> exchangeCodeFragmentFactoryProvider;
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;
    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    public Provider<ExchangeCodeActivity> exchangeCodeActivityProvider;
    public Provider<ExchangeCodePresenterImpl> exchangeCodePresenterImplProvider;
    public Provider<ExchangeCodePresenter> exchangeCodePresenterProvider;
    /**
     * Provider of ExchangeCodeFragment, wrapped lazily by inject().
     */
    public Provider<ExchangeCodeFragment> exchangeCodeFragmentProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ExchangeCodeActivitySubcomponentImpl(ExchangeCodeActivity exchangeCodeActivity) {
      this.exchangeCodeActivity = exchangeCodeActivity;
      exchangeCodeFragmentFactoryProvider = (Provider) new ExchangeSubcomponentProvider(this);
      // registers every injector factory under the class it injects
      // The outer factory providers are read once here, when the subcomponent is built.
      // DaggerAppComponent must assign them before any subcomponent is created; a field still
      // null at this point stays null in this map.
      // The fragment entry is put last, then the map provider stored in injectorFactoriesProvider
      // is built.
      this.injectorFactoriesProvider = activityInjectors(1)
          .put(ExchangeCodeFragment.class, (Provider) exchangeCodeFragmentFactoryProvider)
          .build();
      Provider injectorFactories = this.injectorFactoriesProvider;
      Provider stringKeyedFactories = MapFactory.emptyMapProvider();
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(injectorFactories, stringKeyedFactories);
      // exchangeCodeActivity is non-null when built through ExchangeCodeBuilder, which rejects
      // null before calling this constructor.
      exchangeCodeActivityProvider = InstanceFactory.create(exchangeCodeActivity);
      Provider<ExchangeCodeActivity> activityProvider = exchangeCodeActivityProvider;
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<PreferenceHelper> preferenceHelperProvider = component.appModuleProvider;
      Provider<AppDataBase> appDataBaseProvider = component.appDataBase;
      this.exchangeCodePresenterImplProvider = new ExchangeCodePresenterImpl_Factory(activityProvider, preferenceHelperProvider, appDataBaseProvider);
      // DoubleCheck memoizes, so there is one presenter instance per subcomponent. The
      // fragment factory below and the fragment inject path both get that same instance. The raw
      // cast widens the impl provider to the presenter interface.
      exchangeCodePresenterProvider = DoubleCheck.provider((Provider) this.exchangeCodePresenterImplProvider);
      Provider<DispatchingAndroidInjector<Object>> injectorProvider = dispatchingAndroidInjectorProvider;
      Provider<ExchangeCodeActivity> fragmentActivityProvider = exchangeCodeActivityProvider;
      Provider<ExchangeCodePresenter> presenterProvider = exchangeCodePresenterProvider;
      // ExchangeCodeFragmentFactory takes injector, activity and presenter, in that order.
      exchangeCodeFragmentProvider = new ExchangeCodeFragmentFactory(injectorProvider, fragmentActivityProvider, presenterProvider);
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      // Builds a fresh injector on every call, over the map built in the constructor.
      // This path registers no string-keyed factories.
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(ExchangeCodeActivity activity) {
      activity.androidInjector = dispatchingAndroidInjector();
      // The fragment is built on the Lazy's first get().
      activity.fragmentProvider = DoubleCheck.lazy(exchangeCodeFragmentProvider);
    }

    public final class ExchangeCodeFragmentSubcomponentImpl implements ExchangeCodeSubcomponent {
      /**
       * Keeps no state of its own. inject reads everything from the enclosing
       * subcomponent, so every fragment injected for one activity shares that activity
       * and its presenter.
       */
      public ExchangeCodeFragmentSubcomponentImpl(ExchangeCodeFragment fragment) {}

      @Override
      public void inject(ExchangeCodeFragment fragment) {
        // Each fragment gets its own injector instance.
        fragment.androidInjector = ExchangeCodeActivitySubcomponentImpl.this.dispatchingAndroidInjector();
        // The host activity is set before the presenter.
        AppUtils.injectHostActivity(fragment, ExchangeCodeActivitySubcomponentImpl.this.exchangeCodeActivity);
        AppUtils.injectPresenter(fragment, ExchangeCodeActivitySubcomponentImpl.this.exchangeCodePresenterProvider.get());
      }
    }

    /**
     * Factory for ExchangeCodeFragment injectors; a null fragment throws NullPointerException.
     */
    public final class ExchangeCodeFragmentSubcomponentProvider implements ExchangeCodeSubcomponent.SubcomponentFactory {
      public ExchangeCodeFragmentSubcomponentProvider() {}

      @Override
      public AndroidInjector<ExchangeCodeFragment> create(ExchangeCodeFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new ExchangeCodeFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Subcomponent for one DeviceAdminActivity and its DeviceAdminFragment.
   */
  public final class DeviceAdminActivitySubcomponentImpl implements DeviceAdminActivitySubcomponent {
    public final DeviceAdminActivity activity;

    /**
     * Provides DeviceAdminFragment instances; inject() wraps it in DoubleCheck.lazy.
     */
    public Provider<DeviceAdminFragment> viewModelFactory;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactories;
    /**
     * Assigned first in the constructor, as the DeviceAdminFragment map entry takes it.
     */
    public Provider<DeviceAdminFragmentSubcomponent.Factory> fragmentFactory;
    public Provider<DeviceAdminActivity> activityInstance;
    /**
     * Passed to DeviceAdminFragment_Factory; inject paths use injectorMap() instead.
     */
    public Provider<DispatchingAndroidInjector<Object>> dispatcher;
    /**
     * Unscoped DeviceAdminPresenterImpl factory; presenter below memoizes it.
     */
    public Provider<DeviceAdminPresenterImpl> repository;
    /**
     * Memoized DeviceAdminPresenter shared by the fragment factory and the fragment injector.
     */
    public Provider<DeviceAdminPresenter> presenter;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DeviceAdminActivitySubcomponentImpl(DeviceAdminActivity activity) {
      this.activity = activity;
      this.fragmentFactory = (Provider) new DeviceAdminSubcomponentBuilderProvider(this);

      // Injector factories keyed by the class they inject, including this subcomponent's fragment
      // The raw Provider casts let each typed factory provider fit the shared map value type.
      // This key lets a DeviceAdminFragment get an injector from this subcomponent's dispatcher.
      injectorFactories = activityInjectors(1)
          .put(DeviceAdminFragment.class, (Provider) fragmentFactory)
          .build();
      this.dispatcher = DispatchingAndroidInjector_Factory.create((Provider) injectorFactories,
          (Provider) MapFactory.<String, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());

      // Wraps the activity for the presenter and fragment factories.
      this.activityInstance = InstanceFactory.create(activity);
      // appModuleProvider and appDataBase are the root component's fields.
      this.repository = new DeviceAdminPresenterImpl_Factory(activityInstance, appModuleProvider, appDataBase);
      this.presenter = DoubleCheck.provider((Provider) repository);
      // DeviceAdminFragment_Factory takes injector, activity and presenter, in that order.
      this.viewModelFactory = new DeviceAdminFragment_Factory(dispatcher, activityInstance, presenter);
    }

    /**
     * Builds a new dispatcher on every call, from the entries of injectorFactories.
     */
    public final DispatchingAndroidInjector<Object> injectorMap() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories.get(), Collections.emptyMap());
    }

    @Override
    public void inject(DeviceAdminActivity instance) {
      instance.androidInjector = injectorMap();
      // The fragment is built on the Lazy's first get().
      instance.fragmentProvider = DoubleCheck.lazy(viewModelFactory);
    }

    /**
     * Factory for DeviceAdminFragment injectors; declares no constructor.
     */
    public final class DeviceAdminFragmentSubcomponentFactory implements DeviceAdminFragmentSubcomponent.Factory {
      @Override
      public AndroidInjector<DeviceAdminFragment> create(DeviceAdminFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        return new DeviceAdminFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Injector for one DeviceAdminFragment.
     */
    public final class DeviceAdminFragmentSubcomponentImpl implements DeviceAdminFragmentSubcomponent {
      public DeviceAdminFragmentSubcomponentImpl(DeviceAdminFragment fragment) {
      }

      @Override
      public void inject(DeviceAdminFragment fragment) {
        // Unqualified injectorMap(), activity and presenter resolve to the enclosing subcomponent,
        // since this inner class declares none of them.
        fragment.androidInjector = injectorMap();
        AppUtils.injectHostActivity(fragment, activity);
        AppUtils.injectPresenter(fragment, presenter.get());
      }
    }
  }

  /**
   * Subcomponent for one AboutActivity. Unlike the other activity subcomponents, its presenter
   * provider is not memoized, and the fragment injector builds its presenter directly.
   */
  public final class AboutActivitySubcomponentImpl implements AboutActivitySubcomponent {

    /**
     * Unscoped provider handed only to AboutFragmentInjectorFactory; nothing here wraps it in
     * DoubleCheck.
     */
    public Provider<AboutPresenterImpl> aboutPresenterProvider;
    public Provider<AboutFragment> aboutFragmentProvider;
    /**
     * Assigned first in the constructor, as the AboutFragment map entry takes it.
     */
    public Provider<AboutFragmentSubcomponent.Factory> aboutFragmentBuilderProvider;
    /**
     * Passed to AboutFragmentInjectorFactory; inject paths use createInjector() instead.
     */
    public Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

    public Provider<AboutActivity> aboutActivityProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactories;
    /**
     * The activity bound as host of AboutFragment and passed to each AboutPresenterImpl built in
     * the fragment injector.
     */
    public final AboutActivity aboutActivity;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AboutActivitySubcomponentImpl(AboutActivity aboutActivity) {
      this.aboutActivity = aboutActivity;
      aboutFragmentBuilderProvider = (Provider) new AboutSubcomponentProvider(this);
      // Every activity injector factory, then AboutFragment, which closes the map.
      this.injectorFactories = activityInjectors(1)
          .put(AboutFragment.class, (Provider) aboutFragmentBuilderProvider)
          .build();
      dispatchingInjector = DispatchingAndroidInjector_Factory.create((Provider) this.injectorFactories,
          (Provider) MapFactory.emptyMapProvider());
      // Wraps the activity for the presenter and fragment factories.
      this.aboutActivityProvider = InstanceFactory.create(aboutActivity);
      // AboutPresenterFactory takes the activity and the database but no preference helper.
      this.aboutPresenterProvider = new AboutPresenterFactory(this.aboutActivityProvider, DaggerAppComponent.this.appDataBase);
      // AboutFragmentInjectorFactory takes injector, presenter, activity and helper, in that
      // order.
      aboutFragmentProvider = new AboutFragmentInjectorFactory(dispatchingInjector, aboutPresenterProvider, aboutActivityProvider, DaggerAppComponent.this.appModuleProvider);
    }

    @Override
    public void inject(AboutActivity activity) {
      activity.androidInjector = this.createInjector();
      // The fragment is built on the Lazy's first get().
      activity.fragmentProvider = DoubleCheck.lazy(this.aboutFragmentProvider);
    }

    /**
     * This builds a new injector on every call, for the activity and again for each injected
     * fragment, over the map built in the constructor.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories.get(), Collections.emptyMap());
    }

    /**
     * Injector for one AboutFragment.
     */
    public final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {

      public AboutFragmentSubcomponentImpl(AboutFragment fragment) {
        super();
      }

      @Override
      public void inject(AboutFragment fragment) {
        fragment.androidInjector = AboutActivitySubcomponentImpl.this.createInjector();
        // A new AboutPresenterImpl is constructed on each inject call from the activity and the
        // memoized database, rather than drawn from aboutPresenterProvider; two injected fragments
        // therefore hold two different presenters.
        AppUtils.injectPresenter(fragment, new AboutPresenterImpl(aboutActivity, DaggerAppComponent.this.appDataBase.get()));
        AppUtils.injectHostActivity(fragment, aboutActivity);
        // The root component's helper field, the same object appModuleProvider returns.
        AppUtils.injectPreferenceHelper(fragment, DaggerAppComponent.this.appModule);
      }
    }

    /**
     * Factory for AboutFragment injectors.
     */
    public final class AboutFragmentSubcomponentBuilder implements AboutFragmentSubcomponent.Factory {

      public AboutFragmentSubcomponentBuilder() {
        super();
      }

      @Override
      public AndroidInjector<AboutFragment> create(AboutFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new AboutFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Subcomponent for one OnlineServiceActivity and its OnlineServiceFragment.
   */
  public final class OnlineServiceComponent implements OnlineServiceSubcomponent {
    public final OnlineServiceActivity activity;
    public Provider<app.online.di.OnlineServiceSubcomponent.OnlineServiceSubcomponentFactory> onlineServiceFragmentFactoryProvider;
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapProvider;
    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    /**
     * Wraps the activity for the fragment factory; the presenter does not use it.
     */
    public Provider<OnlineServiceActivity> activityProvider;
    /**
     * Memoized presenter taken from a static holder; it is built without the activity, helper or
     * database.
     */
    public Provider<OnlineServicePresenter> presenterProvider;
    public Provider<OnlineServiceFragment> onlineServiceFragmentProvider;

    /**
     * Field order matters here. The fragment factory provider comes first, then the map, then
     * the dispatcher, then the fragment provider, each using what was set before it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public OnlineServiceComponent(OnlineServiceActivity activity) {
      this.activity = activity;
      // This must be assigned before the map is filled. The fragment entry at the end of the
      // map reads it, and a null here would go into it.
      onlineServiceFragmentFactoryProvider = (Provider) new OnlineServiceProvider(this);
      // Every activity injector factory, then the single OnlineServiceFragment entry.
      mapProvider = activityInjectors(1)
          .put(OnlineServiceFragment.class, (Provider) onlineServiceFragmentFactoryProvider)
          .build();
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create((Provider) mapProvider,
          (Provider) MapFactory.emptyMapProvider());
      activityProvider = InstanceFactory.create(activity);
      // DoubleCheck wraps the holder's provider, so the fragment factory and the fragment injector
      // see one presenter per subcomponent.
      this.presenterProvider = DoubleCheck.provider((Provider) OnlineServicePresenterFactory.InstanceHolder.INSTANCE);
      // OnlineServiceFragmentProvider takes injector, activity and presenter, in that order.
      onlineServiceFragmentProvider = new OnlineServiceFragmentProvider(dispatchingAndroidInjectorProvider, activityProvider, presenterProvider);
    }

    /**
     * A new dispatcher is built on every call, over the map built in the constructor.
     */
    public final DispatchingAndroidInjector<Object> activityInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(OnlineServiceActivity activity) {
      activity.androidInjector = activityInjector();
      // The fragment is built on the Lazy's first get().
      activity.fragmentProvider = DoubleCheck.lazy(onlineServiceFragmentProvider);
    }

    /**
     * Injector for one OnlineServiceFragment; sets injector, host and presenter.
     */
    public final class OnlineServiceFragmentComponent implements app.online.di.OnlineServiceSubcomponent {
      public OnlineServiceFragmentComponent(OnlineServiceFragment fragment) {}

      @Override
      public void inject(OnlineServiceFragment fragment) {
        fragment.androidInjector = OnlineServiceComponent.this.activityInjector();
        AppUtils.injectHostActivity(fragment, OnlineServiceComponent.this.activity);
        AppUtils.injectPresenter(fragment, OnlineServiceComponent.this.presenterProvider.get());
      }
    }

    /**
     * Factory for OnlineServiceFragment injectors.
     */
    public final class OnlineServiceFragmentInjectorFactory implements app.online.di.OnlineServiceSubcomponent.OnlineServiceSubcomponentFactory {
      public OnlineServiceFragmentInjectorFactory() {}

      @Override
      public AndroidInjector<OnlineServiceFragment> create(OnlineServiceFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new OnlineServiceFragmentComponent(fragment);
      }
    }
  }

  /**
   * Subcomponent for one ChargePayActivity and its ChargePayFragment.
   */
  public final class ChargePayActivitySubcomponentImpl implements ChargePayActivitySubcomponent {
    /**
     * The activity bound as host of ChargePayFragment.
     */
    public final ChargePayActivity chargePayActivity;
    public Provider<ChargePayFragmentSubcomponent.Factory> chargePayFragmentSubcomponentFactoryProvider;
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;
    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    /**
     * Wraps the activity for the presenter and fragment factories.
     */
    public Provider<ChargePayActivity> chargePayActivityProvider;
    public Provider<ChargePayPresenterImpl> chargePayPresenterImplProvider;
    /**
     * Memoized presenter shared by ChargePayFragmentFactory and the fragment injector.
     */
    public Provider<ChargePayPresenter> chargePayPresenterProvider;
    public Provider<ChargePayFragment> chargePayFragmentProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ChargePayActivitySubcomponentImpl(ChargePayActivity chargePayActivity) {
      this.chargePayActivity = chargePayActivity;
      // An inline provider that returns a new ChargePayFragmentSubcomponentFactory on each get();
      // it is assigned before the map, which takes it as the ChargePayFragment entry.
      chargePayFragmentSubcomponentFactoryProvider = new Provider<ChargePayFragmentSubcomponent.Factory>() {
        @Override
        public ChargePayFragmentSubcomponent.Factory get() {
          return new ChargePayFragmentSubcomponentFactory();
        }
      };
      // Class-keyed injector factories: every activity of the app component plus the charge-pay fragment.
      injectorFactoriesProvider = activityInjectors(1)
          .put(ChargePayFragment.class, (Provider) chargePayFragmentSubcomponentFactoryProvider)
          .build();
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create((Provider) injectorFactoriesProvider,
          (Provider) MapFactory.<String, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());
      chargePayActivityProvider = InstanceFactory.create(chargePayActivity);
      // Takes activity, helper and database.
      this.chargePayPresenterImplProvider = new ChargePayPresenterFactory(chargePayActivityProvider,
          DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      // Memoized; the outer raw cast fits the DoubleCheck provider to the ChargePayPresenter field
      // type.
      chargePayPresenterProvider = (Provider) DoubleCheck.provider((Provider) this.chargePayPresenterImplProvider);
      // Takes injector, activity and presenter, in that order.
      chargePayFragmentProvider = new ChargePayFragmentFactory(dispatchingAndroidInjectorProvider, chargePayActivityProvider,
          chargePayPresenterProvider);
    }

    /**
     * Builds a new injector on every call over the map built in the constructor. The activity and
     * each fragment therefore get separate injector instances backed by the same factory
     * providers.
     */
    public final DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(ChargePayActivity activity) {
      activity.androidInjector = androidInjector();
      // The Lazy goes into the activity's chargePayFragmentLazy field; the fragment is built on
      // its first get().
      activity.chargePayFragmentLazy = DoubleCheck.lazy(chargePayFragmentProvider);
    }

    /**
     * Injector for one ChargePayFragment.
     */
    public final class ChargePayFragmentSubcomponentImpl implements ChargePayFragmentSubcomponent {
      public ChargePayFragmentSubcomponentImpl(ChargePayFragment chargePayFragment) {}

      @Override
      public void inject(ChargePayFragment fragment) {
        fragment.androidInjector = ChargePayActivitySubcomponentImpl.this.androidInjector();
        AppUtils.injectHostActivity(fragment, ChargePayActivitySubcomponentImpl.this.chargePayActivity);
        AppUtils.injectPresenter(fragment, ChargePayActivitySubcomponentImpl.this.chargePayPresenterProvider.get());
      }
    }

    /**
     * Factory for ChargePayFragment injectors.
     */
    public final class ChargePayFragmentSubcomponentFactory implements ChargePayFragmentSubcomponent.Factory {
      public ChargePayFragmentSubcomponentFactory() {}

      @Override
      public AndroidInjector<ChargePayFragment> create(ChargePayFragment chargePayFragment) {
        if (chargePayFragment == null) {
          throw new NullPointerException();
        }
        return new ChargePayFragmentSubcomponentImpl(chargePayFragment);
      }
    }
  }

  // Injector for AllPayResultActivity and the PayResultFragment it hosts.
  public final class AllPayResultSubcomponentImpl implements AllPayResultSubcomponent {
    /**
     * The activity bound as host of PayResultFragment.
     */
    public final AllPayResultActivity activity;
    /**
     * Assigned first in the constructor, because the map entry for PayResultFragment reads it.
     */
    public Provider<PayResultSubcomponent.Factory> payResultFragmentInjectorFactoryProvider;
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorMapProvider;
    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    /**
     * Wraps the activity; both the presenter factory and the fragment factory take it.
     */
    public Provider<AllPayResultActivity> contextProvider;
    /**
     * Unscoped PayResultPresenterImpl factory; providePresenterProvider memoizes it.
     */
    public Provider<PayResultPresenterImpl> payResultPresenterImplProvider;
    /**
     * Memoized presenter shared by PayResultFragmentFactory and the fragment injector.
     */
    public Provider<PayResultPresenter> providePresenterProvider;
    /**
     * Provider of PayResultFragment, wrapped lazily by inject().
     */
    public Provider<PayResultFragment> payResultFragmentProvider;

    /**
     * Wiring order matters in this constructor. The fragment factory provider must exist
     * before the map is built, the map before the dispatching injector, and the activity
     * provider before the presenter factory.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AllPayResultSubcomponentImpl(AllPayResultActivity activity) {
      this.activity = activity;
      // Must stay the first assignment; the PayResultFragment map entry reads this field.
      payResultFragmentInjectorFactoryProvider = (Provider) new PayResultSubcomponentProvider(this);
      // Every activity injector factory, then PayResultFragment, which closes the map.
      this.injectorMapProvider = activityInjectors(1)
          .put(PayResultFragment.class, (Provider) payResultFragmentInjectorFactoryProvider)
          .build();
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create((Provider) injectorMapProvider,
          (Provider) MapFactory.emptyMapProvider());
      contextProvider = InstanceFactory.create(activity);
      // Takes activity, helper and database.
      this.payResultPresenterImplProvider = new PayResultPresenterFactory(contextProvider, DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      providePresenterProvider = DoubleCheck.provider((Provider) this.payResultPresenterImplProvider);
      // Takes injector, activity and presenter, in that order.
      payResultFragmentProvider = new PayResultFragmentFactory(dispatchingAndroidInjectorProvider, contextProvider, providePresenterProvider);
    }

    /**
     * Builds a fresh DispatchingAndroidInjector on each call, over the map built in the
     * constructor.
     */
    public final DispatchingAndroidInjector<Object> buildInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMapProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(AllPayResultActivity activity) {
      activity.androidInjector = buildInjector();
      // The fragment is built on the Lazy's first get().
      activity.payResultFragmentProvider = DoubleCheck.lazy(payResultFragmentProvider);
    }

    public final class PayResultFragmentInjector implements PayResultSubcomponent {
      public PayResultFragmentInjector(PayResultFragment fragment) {}

      @Override
      public void inject(PayResultFragment fragment) {
        // A fresh injector per fragment injection, with the same keys as the activity's.
        fragment.androidInjector = AllPayResultSubcomponentImpl.this.buildInjector();
        AppUtils.injectHostActivity(fragment, AllPayResultSubcomponentImpl.this.activity);
        // The memoized presenter, shared with the fragment factory.
        AppUtils.injectPresenter(fragment, AllPayResultSubcomponentImpl.this.providePresenterProvider.get());
      }
    }

    /**
     * Produced through payResultFragmentInjectorFactoryProvider and looked up under
     * PayResultFragment.class in the injector map.
     */
    public final class PayResultFragmentInjectorFactory implements PayResultSubcomponent.Factory {
      public PayResultFragmentInjectorFactory() {}

      @Override
      public AndroidInjector<PayResultFragment> create(PayResultFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new PayResultFragmentInjector(fragment);
      }
    }
  }

  /**
   * Subcomponent for one TryPlayActivity and its TryPlayFragment.
   */
  public final class TryPlayActivitySubcomponentImpl implements TryPlayActivitySubcomponent {
    /**
     * Provider of TryPlayFragment, wrapped lazily by inject().
     */
    public Provider<TryPlayFragment> tryPlayFragmentProvider;
    /**
     * Assigned first in the constructor, as the TryPlayFragment map entry takes it.
     */
    public Provider<TryPlayComponent.TryPlayComponentBuilder> tryPlayFragmentSubcomponentFactoryProvider;
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfFactoryOf;
    /**
     * Passed to TryPlayFragmentFactory; inject paths use getDispatchingAndroidInjector() instead.
     */
    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjector;
    public final TryPlayActivity tryPlayActivity;
    public Provider<TryPlayActivity> provideTryPlayActivityProvider;
    public Provider<TryPlayPresenterImpl> tryPlayPresenterImplProvider;
    /**
     * Memoized TryPlayPresenter shared by the fragment factory and the fragment injector.
     */
    public Provider<TryPlayPresenter> tryPlayModelProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TryPlayActivitySubcomponentImpl(TryPlayActivity tryPlayActivityParam) {
      this.tryPlayActivity = tryPlayActivityParam;
      // A constructor reference serving as the provider: each get() creates a new
      // TryPlayFragmentSubcomponentFactory, and nothing is created until the fragment key is
      // looked up.
      this.tryPlayFragmentSubcomponentFactoryProvider = TryPlayFragmentSubcomponentFactory::new;
      // Each outer provider field is read once, here, so it must already be assigned when
      // this subcomponent is built.
      this.mapOfClassOfAndProviderOfFactoryOf = activityInjectors(1)
          .put(TryPlayFragment.class, (Provider) tryPlayFragmentSubcomponentFactoryProvider)
          .build();
      this.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.create(
          (Provider) mapOfClassOfAndProviderOfFactoryOf,
          (Provider) MapFactory.emptyMapProvider());
      // Wraps the activity for the presenter and fragment factories.
      this.provideTryPlayActivityProvider = InstanceFactory.create(tryPlayActivityParam);
      // The module and database providers come from the enclosing component and are read at
      // this point.
      this.tryPlayPresenterImplProvider = new TryPlayPresenterFactory(
          provideTryPlayActivityProvider,
          appModuleProvider,
          appDataBase);
      // Memoized, giving one presenter per TryPlayActivity.
      this.tryPlayModelProvider = DoubleCheck.provider((Provider) tryPlayPresenterImplProvider);
      // Takes injector, activity and presenter, in that order.
      this.tryPlayFragmentProvider = new TryPlayFragmentFactory(dispatchingAndroidInjector, provideTryPlayActivityProvider, tryPlayModelProvider);
    }

    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf.get(), Collections.emptyMap());
    }

    @Override
    public void inject(TryPlayActivity arg) {
      // A new injector over the 26 keys of this subcomponent's map.
      arg.androidInjector = getDispatchingAndroidInjector();
      // The fragment is built on the Lazy's first get().
      arg.fragmentProvider = DoubleCheck.lazy(tryPlayFragmentProvider);
    }

    /**
     * Factory for TryPlayFragment injectors; declares no constructor.
     */
    public final class TryPlayFragmentSubcomponentFactory implements TryPlayComponent.TryPlayComponentBuilder {
      @Override
      public AndroidInjector<TryPlayFragment> create(TryPlayFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        return new TryPlayFragmentSubcomponent(instance);
      }
    }

    public final class TryPlayFragmentSubcomponent implements TryPlayComponent {
      public TryPlayFragmentSubcomponent(TryPlayFragment arg) {
      }

      /**
       * Order matters: the injector is set first, and then the activity and presenter are bound
       * onto the same fragment.
       */
      @Override
      public void inject(TryPlayFragment arg) {
        arg.androidInjector = TryPlayActivitySubcomponentImpl.this.getDispatchingAndroidInjector();
        AppUtils.injectHostActivity(arg, TryPlayActivitySubcomponentImpl.this.tryPlayActivity);
        AppUtils.injectPresenter(arg, TryPlayActivitySubcomponentImpl.this.tryPlayModelProvider.get());
      }
    }
  }

  /**
   * Subcomponent for one ComplaintsSuggestionsActivity and its ComplaintsSuggestionsFragment.
   */
  public final class ComplaintsSuggestionsSubcomponentImpl implements ComplaintsActivitySubcomponent {
    /**
     * The activity bound as host of the fragment.
     */
    public final ComplaintsSuggestionsActivity complaintsSuggestionsActivity;
    public Provider<ComplaintsFragmentSubcomponent.Factory> complaintsFragmentSubcomponentFactoryProvider;
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfFactoryProvider;
    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    public Provider<ComplaintsSuggestionsActivity> complaintsSuggestionsActivityProvider;
    public Provider<ComplaintsPresenterImpl> complaintsPresenterImplProvider;
    /**
     * Memoized presenter shared by ComplaintsFragmentFactory and the fragment injector.
     */
    public Provider<ComplaintsPresenter> providePresenterProvider;
    public Provider<ComplaintsSuggestionsFragment> complaintsSuggestionsFragmentProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ComplaintsSuggestionsSubcomponentImpl(ComplaintsSuggestionsActivity complaintsSuggestionsActivityParam) {
      this.complaintsSuggestionsActivity = complaintsSuggestionsActivityParam;
      // A constructor reference: each get() creates a new fragment injector factory. It is
      // assigned before the map, because the fragment entry takes it.
      complaintsFragmentSubcomponentFactoryProvider = FragmentInjectorOfComplaintsSuggestionsFragment::new;
      this.mapOfClassOfAndProviderOfFactoryProvider = activityInjectors(1)
          .put(ComplaintsSuggestionsFragment.class, (Provider) complaintsFragmentSubcomponentFactoryProvider)
          .build();
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create((Provider) mapOfClassOfAndProviderOfFactoryProvider,
          (Provider) MapFactory.emptyMapProvider());
      // Wraps the activity for the presenter and fragment factories.
      complaintsSuggestionsActivityProvider = InstanceFactory.create(complaintsSuggestionsActivityParam);
      // Takes activity, helper and database.
      this.complaintsPresenterImplProvider = new ComplaintsPresenterFactory(complaintsSuggestionsActivityProvider, DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      providePresenterProvider = DoubleCheck.provider((Provider) this.complaintsPresenterImplProvider);
      // ComplaintsFragmentFactory takes injector, activity, presenter and helper, in that order.
      complaintsSuggestionsFragmentProvider = new ComplaintsFragmentFactory(dispatchingAndroidInjectorProvider, complaintsSuggestionsActivityProvider, providePresenterProvider, DaggerAppComponent.this.appModuleProvider);
    }

    /**
     * Builds a fresh injector on every call over the map built in the constructor.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(ComplaintsSuggestionsActivity activity) {
      activity.androidInjector = dispatchingAndroidInjector();
      // The fragment is built on the Lazy's first get().
      activity.fragmentProvider = DoubleCheck.lazy(complaintsSuggestionsFragmentProvider);
    }

    /**
     * Injector for one ComplaintsSuggestionsFragment; sets four fields, the helper last.
     */
    public final class ComplaintsFragmentSubcomponentImpl implements ComplaintsFragmentSubcomponent {
      public ComplaintsFragmentSubcomponentImpl(ComplaintsSuggestionsFragment fragment) {
      }

      @Override
      public void inject(ComplaintsSuggestionsFragment fragment) {
        fragment.androidInjector = ComplaintsSuggestionsSubcomponentImpl.this.dispatchingAndroidInjector();
        AppUtils.injectHostActivity(fragment, ComplaintsSuggestionsSubcomponentImpl.this.complaintsSuggestionsActivity);
        AppUtils.injectPresenter(fragment, ComplaintsSuggestionsSubcomponentImpl.this.providePresenterProvider.get());
        // This reads the outer component's final preference helper field directly, not
        // appModuleProvider as the constructor does.
        AppUtils.injectPreferenceHelper(fragment, DaggerAppComponent.this.appModule);
      }
    }

    public final class FragmentInjectorOfComplaintsSuggestionsFragment implements ComplaintsFragmentSubcomponent.Factory {
      public FragmentInjectorOfComplaintsSuggestionsFragment() {
      }

      /**
       * Each call returns a new fragment subcomponent bound to the same enclosing activity graph.
       */
      @Override
      public AndroidInjector<ComplaintsSuggestionsFragment> create(ComplaintsSuggestionsFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new ComplaintsFragmentSubcomponentImpl(fragment);
      }
    }
  }
  /**
   * Subcomponent for one ContactCustomerServiceActivity and its ContactCustomerServiceFragment; it
   * wires no presenter.
   */
  public final class ContactCustomerServiceSubcomponentImpl
      implements ContactCustomerServiceSubcomponent {
    /**
     * The activity bound as host of the contact fragment.
     */
    public final ContactCustomerServiceActivity activity;

    /**
     * Assigned first, as the ContactCustomerServiceFragment map entry takes it.
     */
    public Provider<ContactSubcomponent.ContactSubcomponentFactory> fragmentInjectorFactoryProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;

    /**
     * Passed to ContactFragmentProvider; inject paths use buildInjector() instead.
     */
    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    public Provider<ContactCustomerServiceActivity> activityProvider;

    public Provider<ContactCustomerServiceFragment> contactCustomerServiceFragmentProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ContactCustomerServiceSubcomponentImpl(ContactCustomerServiceActivity activity) {
      this.activity = activity;
      // Built with this subcomponent as its argument; the raw cast fits it to the factory field's
      // type.
      fragmentInjectorFactoryProvider = (Provider) new ServiceSubcomponentProvider(this);
      // Class-keyed injector factories: every activity, then the contact fragment.
      this.injectorFactoriesProvider = activityInjectors(1)
          .put(ContactCustomerServiceFragment.class, (Provider) fragmentInjectorFactoryProvider)
          .build();
      dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create((Provider) injectorFactoriesProvider,
          (Provider) MapFactory.emptyMapProvider());
      // Wraps the activity; besides the injector, it is the only input the fragment provider
      // takes.
      activityProvider = InstanceFactory.create(activity);
      // ContactFragmentProvider takes the injector and the activity only.
      this.contactCustomerServiceFragmentProvider = new ContactFragmentProvider(dispatchingAndroidInjectorProvider, activityProvider);
    }

    /**
     * This builds a new dispatcher on every call from the class-to-factory pairs that the
     * constructor registers.
     */
    public final DispatchingAndroidInjector<Object> buildInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(ContactCustomerServiceActivity instance) {
      instance.androidInjector = buildInjector();
      // The Lazy goes into the activity's customerServiceFragment field; the fragment is built on
      // its first get().
      instance.customerServiceFragment = DoubleCheck.lazy(contactCustomerServiceFragmentProvider);
    }

    public final class ContactCustomerServiceFragmentSubcomponentImpl
        implements ContactSubcomponent {
      public ContactCustomerServiceFragmentSubcomponentImpl(ContactCustomerServiceFragment fragment) {}

      @Override
      public void inject(ContactCustomerServiceFragment instance) {
        instance.androidInjector = ContactCustomerServiceSubcomponentImpl.this.buildInjector();
        // No presenter or preference helper is injected into this fragment.
        AppUtils.injectHostActivity(instance, ContactCustomerServiceSubcomponentImpl.this.activity);
      }
    }

    /**
     * Factory for ContactCustomerServiceFragment injectors.
     */
    public final class ContactCustomerServiceFragmentSubcomponentBuilderImpl
        implements ContactSubcomponent.ContactSubcomponentFactory {
      public ContactCustomerServiceFragmentSubcomponentBuilderImpl() {}

      @Override
      public AndroidInjector<ContactCustomerServiceFragment> create(ContactCustomerServiceFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new ContactCustomerServiceFragmentSubcomponentImpl(fragment);
      }
    }
  }
  /**
   * Subcomponent for one PayActivity and its PayFragment.
   */
  public final class PayComponentImpl implements PayActivitySubcomponent {
    /**
     * The activity bound as host of PayFragment.
     */
    public final PayActivity activity;
    public Provider<PayActivity> activityProvider;
    /**
     * Unscoped PayPresenterImpl factory; the presenter field below memoizes it.
     */
    public Provider<PayPresenterImpl> presenterProvider;
    /**
     * Memoized presenter shared by PayFragmentFactory and the fragment injector.
     */
    public Provider<PayPresenter> presenter;
    /**
     * Assigned first in the constructor, as the PayFragment map entry takes it.
     */
    public Provider<PaySubcomponent.Factory> fragmentInjectorFactory;
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactories;
    public Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;
    /**
     * Provider of PayFragment, wrapped lazily by inject().
     */
    public Provider<PayFragment> fragment;

    /**
     * Order matters here. The class-keyed map must be complete before the dispatcher is made from
     * it, and the presenter needs the activity provider. The fragment factory needs all three, so
     * it is built last.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public PayComponentImpl(PayActivity activity) {
      this.activity = activity;
      // Built with this subcomponent as its argument; the raw cast fits it to the factory field's
      // type.
      this.fragmentInjectorFactory = (Provider) new OrderSubcomponentBuilderProvider(this);
      // One injector factory per activity and one for the pay fragment, keyed by class.
      this.injectorFactories = activityInjectors(1)
          .put(PayFragment.class, (Provider) fragmentInjectorFactory)
          .build();
      // The dispatcher can only serve classes that are keys in the map built above.
      this.dispatchingInjector = DispatchingAndroidInjector_Factory.create((Provider) injectorFactories,
          (Provider) MapFactory.emptyMapProvider());
      // Wraps the activity for the presenter and fragment factories.
      this.activityProvider = InstanceFactory.create(activity);
      this.presenterProvider = new PayPresenterFactory(activityProvider, DaggerAppComponent.this.appModuleProvider,
          DaggerAppComponent.this.appDataBase);
      // Memoized; the outer raw cast fits the DoubleCheck provider to the PayPresenter field type.
      this.presenter = (Provider) DoubleCheck.provider((Provider) presenterProvider);
      // PayFragmentFactory takes injector, activity and presenter, in that order.
      this.fragment = new PayFragmentFactory(dispatchingInjector, activityProvider, presenter);
    }

    /**
     * A new dispatcher is built on every call, over the map built in the constructor.
     */
    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories.get(), Collections.emptyMap());
    }

    @Override
    public void inject(PayActivity instance) {
      instance.androidInjector = getDispatchingAndroidInjectorOfObject();
      // The Lazy goes into the activity's payFragment field; the fragment is built on its first
      // get().
      instance.payFragment = DoubleCheck.lazy(fragment);
    }

    /**
     * Factory for PayFragment injectors.
     */
    public final class PayFragmentInjectorFactory implements PaySubcomponent.Factory {
      public PayFragmentInjectorFactory() {}

      @Override
      public AndroidInjector<PayFragment> create(PayFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new PayFragmentComponentImpl(fragment);
      }
    }

    /**
     * Injector for one PayFragment; the fragment argument is not kept.
     */
    public final class PayFragmentComponentImpl implements PaySubcomponent {
      public PayFragmentComponentImpl(PayFragment fragment) {
      }

      @Override
      public void inject(PayFragment fragment) {
        fragment.androidInjector = PayComponentImpl.this.getDispatchingAndroidInjectorOfObject();
        // The view bound is the activity this pay injector was created for.
        AppUtils.injectHostActivity(fragment, PayComponentImpl.this.activity);
        // The presenter comes through the same provider the activity's fragment factory uses.
        AppUtils.injectPresenter(fragment, PayComponentImpl.this.presenter.get());
      }
    }
  }
  /**
   * Factory for DeviceListActivity injectors; each call wires a new DeviceListSubcomponentImpl.
   */
  public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
    public DeviceListInjectorFactory() {}

    @Override
    public AndroidInjector<DeviceListActivity> create(DeviceListActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl(activity);
    }
  }
  /**
   * Factory for DeviceDetailActivity injectors; each call wires a new
   * DeviceDetailSubcomponentImpl.
   */
  public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailInjectorFactory() {}

    @Override
    public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailSubcomponentImpl(activity);
    }
  }
  /**
   * Subcomponent for one DeviceListActivity and its DeviceListFragment.
   */
  public final class DeviceListSubcomponentImpl implements DeviceListActivitySubcomponent {
    public final DeviceListActivity deviceListActivity;
    /**
     * Provider of the fragment injector factory, typed on the Builder interface that
     * DeviceListFragmentInjectorFactory implements.
     */
    public Provider<DeviceListSubcomponent.Builder> fragmentInjectorFactory;
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactories;
    public Provider<DispatchingAndroidInjector<Object>> androidInjector;
    /**
     * This field is the activity provider; the activity itself is deviceListActivity.
     */
    public Provider<DeviceListActivity> activity;
    /**
     * Unscoped DeviceListPresenterImpl factory; presenter below memoizes it.
     */
    public Provider<DeviceListPresenterImpl> presenterModule;
    /**
     * Memoized presenter shared by DeviceListFragmentProvider and the fragment injector.
     */
    public Provider<DeviceListPresenter> presenter;
    public Provider<DeviceListFragment> fragmentProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DeviceListSubcomponentImpl(DeviceListActivity deviceListActivity) {
      this.deviceListActivity = deviceListActivity;
      // A lambda provider returning a new DeviceListFragmentInjectorFactory per get(); it is
      // assigned before the map, which takes it as the DeviceListFragment entry.
      this.fragmentInjectorFactory = () -> new DeviceListFragmentInjectorFactory();

      // Injector factories keyed by the class they inject: every activity, then this activity's fragment.
      this.injectorFactories = activityInjectors(1)
          .put(DeviceListFragment.class, (Provider) fragmentInjectorFactory)
          .build();

      // Passed to DeviceListFragmentProvider; inject paths use buildInjector() instead.
      this.androidInjector = DispatchingAndroidInjector_Factory.create((Provider) injectorFactories,
          (Provider) MapFactory.<String, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());

      this.activity = InstanceFactory.create(deviceListActivity);

      // this.activity here is the provider field, not deviceListActivity; appModuleProvider and
      // appDataBase are the root component's fields.
      this.presenterModule = new DeviceListPresenterImpl_Factory(this.activity, appModuleProvider, appDataBase);
      this.presenter = (Provider) DoubleCheck.provider((Provider) presenterModule);

      // Takes injector, activity and presenter, in that order.
      this.fragmentProvider = new DeviceListFragmentProvider(androidInjector, activity, presenter);
    }

    /**
     * Builds a new injector on every call, so the activity and each fragment injection get
     * distinct DispatchingAndroidInjector instances over the same factories.
     */
    public final DispatchingAndroidInjector<Object> buildInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories.get(), Collections.emptyMap());
    }

    @Override
    public void inject(DeviceListActivity target) {
      target.androidInjector = buildInjector();
      // The fragment is not created until the activity first calls get() on fragmentProvider.
      // Later calls return that same fragment. Each inject() call installs a fresh Lazy.
      target.fragmentProvider = DoubleCheck.lazy(fragmentProvider);
    }

    /**
     * Injector for one DeviceListFragment.
     */
    public final class DeviceListFragmentSubcomponentImpl implements DeviceListSubcomponent {
      public DeviceListFragmentSubcomponentImpl(DeviceListFragment deviceListFragment) {
      }

      @Override
      public void inject(DeviceListFragment fragment) {
        fragment.androidInjector = DeviceListSubcomponentImpl.this.buildInjector();
        AppUtils.injectHostActivity(fragment, DeviceListSubcomponentImpl.this.deviceListActivity);
        // The memoized presenter, shared with the fragment provider.
        AppUtils.injectPresenter(fragment, DeviceListSubcomponentImpl.this.presenter.get());
      }
    }

    /**
     * Factory for DeviceListFragment injectors.
     */
    public final class DeviceListFragmentInjectorFactory implements DeviceListSubcomponent.Builder {
      public DeviceListFragmentInjectorFactory() {
      }

      @Override
      public AndroidInjector<DeviceListFragment> create(DeviceListFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new DeviceListFragmentSubcomponentImpl(fragment);
      }
    }
  }
  /**
   * Subcomponent for one DeviceDetailActivity and its DeviceDetailFragment. The nested fragment
   * classes are declared before the constructor, which does not affect the wiring order inside it.
   */
  public final class DeviceDetailSubcomponentImpl implements DeviceDetailActivitySubcomponent {
    /**
     * Provider of DeviceDetailFragment, wrapped lazily by inject().
     */
    public Provider<DeviceDetailFragment> deviceDetailFragmentProvider;

    /**
     * The activity bound as host of DeviceDetailFragment.
     */
    public final DeviceDetailActivity deviceDetailActivity;

    public Provider<DeviceDetailActivity> deviceDetailActivityProvider;

    /**
     * Unscoped DeviceDetailPresenterImpl factory; deviceDetailPresenterProvider memoizes it.
     */
    public Provider<DeviceDetailPresenterImpl> deviceDetailPresenterImplProvider;

    /**
     * Memoized presenter shared by the fragment provider and the fragment injector.
     */
    public Provider<DeviceDetailPresenter> deviceDetailPresenterProvider;

    /**
     * Maps each injectable class to the provider of its injector factory: the activities
     * plus DeviceDetailFragment.
     */
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;

    /**
     * Passed to DeviceDetailFragmentProvider; inject paths use createInjector() instead.
     */
    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Assigned first in the constructor, as the DeviceDetailFragment map entry takes it.
     */
    public Provider<DeviceDetailSubcomponent.Builder> deviceDetailFragmentBuilderProvider;

    /**
     * Injector for one DeviceDetailFragment; the fragment argument is not kept.
     */
    public final class DeviceDetailFragmentInjector implements DeviceDetailSubcomponent {
      public DeviceDetailFragmentInjector(DeviceDetailFragment fragment) {
      }

      @Override
      public void inject(DeviceDetailFragment fragment) {
        fragment.androidInjector = DeviceDetailSubcomponentImpl.this.createInjector();
        AppUtils.injectHostActivity(fragment, DeviceDetailSubcomponentImpl.this.deviceDetailActivity);
        // The memoized presenter, shared with DeviceDetailFragmentProvider.
        AppUtils.injectPresenter(fragment, DeviceDetailSubcomponentImpl.this.deviceDetailPresenterProvider.get());
      }
    }

    public final class DeviceDetailFragmentSubcomponentBuilder implements DeviceDetailSubcomponent.Builder {
      public DeviceDetailFragmentSubcomponentBuilder() {
      }

      @Override
      public AndroidInjector<DeviceDetailFragment> create(DeviceDetailFragment fragment) {
        // No injector is ever created for a null fragment.
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new DeviceDetailFragmentInjector(fragment);
      }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DeviceDetailSubcomponentImpl(DeviceDetailActivity deviceDetailActivity) {
      this.deviceDetailActivity = deviceDetailActivity;
      // An anonymous provider returning a new DeviceDetailFragmentSubcomponentBuilder per get().
      this.deviceDetailFragmentBuilderProvider = new Provider<DeviceDetailSubcomponent.Builder>() {
        @Override
        public DeviceDetailSubcomponent.Builder get() {
          return new DeviceDetailFragmentSubcomponentBuilder();
        }
      };
      // Injector factories keyed by the class they inject: every activity, then this activity's fragment.
      this.injectorFactoriesProvider = activityInjectors(1)
          .put(DeviceDetailFragment.class, (Provider) this.deviceDetailFragmentBuilderProvider)
          .build();
      // The dispatching injector below is built from the factories map and an empty string-keyed map.
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create((Provider) injectorFactoriesProvider,
          (Provider) MapFactory.<String, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());
      // Wraps the activity for the presenter and fragment factories.
      this.deviceDetailActivityProvider = InstanceFactory.create(deviceDetailActivity);
      // Takes activity, helper and database.
      this.deviceDetailPresenterImplProvider = new DeviceDetailPresenterImpl_Factory(this.deviceDetailActivityProvider,
          DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      this.deviceDetailPresenterProvider = (Provider) DoubleCheck.provider((Provider) this.deviceDetailPresenterImplProvider);
      // Takes injector, activity and presenter, in that order.
      this.deviceDetailFragmentProvider = new DeviceDetailFragmentProvider(this.dispatchingAndroidInjectorProvider,
          this.deviceDetailActivityProvider, this.deviceDetailPresenterProvider);
    }

    /**
     * Every call builds a new DispatchingAndroidInjector, so the activity and each injected
     * fragment get separate instances over the constructor's map.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(DeviceDetailActivity activity) {
      activity.androidInjector = createInjector();
      // The fragment is built on the Lazy's first get().
      activity.fragmentProvider = DoubleCheck.lazy(this.deviceDetailFragmentProvider);
    }
  }
  /**
   * Every create() call returns a new subcomponent, so two FenvaLinActivity instances never
   * share a presenter or a fragment.
   */
  public final class FenvaLinSubcomponentFactory implements FenvaLinSubcomponent.Factory {
    public FenvaLinSubcomponentFactory() {}

    @Override
    public AndroidInjector<FenvaLinActivity> create(FenvaLinActivity fenvaLinActivity) {
      // A null seed throws NullPointerException and no subcomponent is built.
      if (fenvaLinActivity == null) {
        throw new NullPointerException();
      }
      return new FenvaLinSubcomponentImpl(fenvaLinActivity);
    }
  }
  /**
   * Per-activity scope for FenvaLinActivity. Everything built here lives as long as this
   * object, and a new one is made for each activity instance that is injected.
   */
  public final class FenvaLinSubcomponentImpl implements FenvaLinSubcomponent {
    public final FenvaLinActivity fenvaLinActivity;
    /**
     * Assigned first in the constructor, as the FenvaLinFragment map entry takes it.
     */
    public Provider<app.fenvalin.FenvaLinSubcomponent.FenvaLinSubcomponentFactory> fenvaLinFragmentFactory;
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;
    /**
     * Passed to FenvaLinFragmentFactory; inject paths use
     * fenvaLinDispatchingAndroidInjectorOfObject() instead.
     */
    public Provider<DispatchingAndroidInjector<Object>> fenvaLinDispatchingInjector;
    /**
     * Wraps the activity for the presenter and fragment factories.
     */
    public Provider<FenvaLinActivity> fenvaLinActivityProvider;
    /**
     * Unscoped presenter factory; fenvaLinPresenterHelperProvider is the memoized wrapper that is
     * passed on.
     */
    public Provider<FenvaLinPresenter> fenvaLinPresenterProvider;
    public Provider<FenvaLinPresenter> fenvaLinPresenterHelperProvider;
    /**
     * Provider of FenvaLinFragment, wrapped lazily by inject().
     */
    public Provider<FenvaLinFragment> fenvaLinFragmentProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public FenvaLinSubcomponentImpl(FenvaLinActivity fenvaLinActivity) {
      this.fenvaLinActivity = fenvaLinActivity;
      // Built with this subcomponent as its argument; the raw cast fits it to the factory field's
      // type.
      fenvaLinFragmentFactory = (Provider) new FenvaLinProvider(this);
      // Injector factories of the application plus the one for FenvaLinFragment, keyed by injected class.
      injectorFactoriesProvider = activityInjectors(1)
          .put(FenvaLinFragment.class, (Provider) fenvaLinFragmentFactory)
          .build();
      fenvaLinDispatchingInjector = DispatchingAndroidInjector_Factory.create((Provider) injectorFactoriesProvider,
          (Provider) MapFactory.<String, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());
      fenvaLinActivityProvider = InstanceFactory.create(fenvaLinActivity);
      // The parent's appModuleProvider and appDataBase are read now, so they must be set
      // before any FenvaLinActivity is injected.
      fenvaLinPresenterProvider = new FenvaLinPresenterFactory(fenvaLinActivityProvider,
          DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
      // DoubleCheck makes this one presenter per FenvaLinSubcomponentImpl, built on the
      // first get(). The fragment factory and the fragment's inject() therefore both receive
      // the same instance, so each FenvaLinActivity has exactly one presenter.
      fenvaLinPresenterHelperProvider = DoubleCheck.provider((Provider) fenvaLinPresenterProvider);
      // Takes injector, activity and presenter, in that order.
      fenvaLinFragmentProvider = new FenvaLinFragmentFactory(fenvaLinDispatchingInjector,
          fenvaLinActivityProvider, fenvaLinPresenterHelperProvider);
    }

    /**
     * A new injector on every call over the map built in the constructor, so callers do not
     * share an injector.
     */
    public final DispatchingAndroidInjector<Object> fenvaLinDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(FenvaLinActivity instance) {
      instance.androidInjector = fenvaLinDispatchingAndroidInjectorOfObject();
      // The fragment is built on the Lazy's first get().
      instance.fragmentProvider = DoubleCheck.lazy(fenvaLinFragmentProvider);
    }

    /**
     * Injector for fragments shown inside one FenvaLinActivity. It reads the enclosing
     * subcomponent's activity and presenter, so it must not outlive that activity. The
     * fragment passed to the constructor is not kept.
     */
    public final class FenvaLinFragmentSubcomponentImpl implements app.fenvalin.FenvaLinSubcomponent {
      public FenvaLinFragmentSubcomponentImpl(FenvaLinFragment arg0) {

      }

      @Override
      public void inject(FenvaLinFragment instance) {
        instance.androidInjector = FenvaLinSubcomponentImpl.this.fenvaLinDispatchingAndroidInjectorOfObject();
        AppUtils.injectHostActivity(instance, FenvaLinSubcomponentImpl.this.fenvaLinActivity);
        // This passes the scoped presenter, which is the same object
        // FenvaLinFragmentFactory received, so the fragment and any code using that
        // factory work on one presenter.
        AppUtils.injectPresenter(instance, FenvaLinSubcomponentImpl.this.fenvaLinPresenterHelperProvider.get());
      }
    }

    /**
     * Factory for FenvaLinFragment injectors; a null fragment throws.
     */
    public final class FenvaLinFragmentSubcomponentFactoryImpl
        implements app.fenvalin.FenvaLinSubcomponent.FenvaLinSubcomponentFactory {
      public FenvaLinFragmentSubcomponentFactoryImpl() {

      }

      @Override
      public AndroidInjector<FenvaLinFragment> create(FenvaLinFragment fenvaLinFragment) {
        if (fenvaLinFragment == null) {
          throw new NullPointerException();
        }
        return new FenvaLinFragmentSubcomponentImpl(fenvaLinFragment);
      }
    }
  }

  /**
   * Factory for AppUploadActivity injectors; appUploadFactory creates a new one per lookup.
   */
  public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
    public AppUploadInjectorFactory() {}

    @Override
    public AndroidInjector<AppUploadActivity> create(AppUploadActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AppUploadSubcomponent(activity);
    }
  }

  /**
   * Per-activity graph for AppUploadActivity: the activity, its upload presenter and the
   * AppUploadFragment built with them.
   */
  public final class AppUploadSubcomponent implements AppUploadActivitySubcomponent {
    public final AppUploadActivity activity;
    /**
     * Typed as Provider<Object>; the raw cast at the map entry lets it occupy the
     * AppUploadFragment slot of the map.
     */
    public Provider<Object> fragmentFactoryProvider;
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorMapProvider;
    /**
     * Passed to the AppUploadFragment factory; inject paths use buildInjector() instead.
     */
    public Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;
    public Provider<AppUploadActivity> activityProvider;
    /**
     * Unscoped UploadPresenterImpl factory; presenterProvider memoizes it.
     */
    public Provider<UploadPresenterImpl> presenterImplProvider;
    /**
     * Memoized presenter shared by the fragment factory and the fragment injector.
     */
    public Provider<AppUploadPresenter> presenterProvider;
    public Provider<AppUploadFragment> fragmentProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AppUploadSubcomponent(AppUploadActivity appUploadActivity) {
      this.activity = appUploadActivity;
      // Created first: the AppUploadFragment entry below reads it.
      fragmentFactoryProvider = new AppUploadSubcomponentProvider(this);
      // Every activity key plus AppUploadFragment, 26 entries.
      this.injectorMapProvider = activityInjectors(1)
          .put(AppUploadFragment.class, (Provider) fragmentFactoryProvider)
          .build();
      dispatchingInjectorProvider = DispatchingAndroidInjector_Factory.create((Provider) injectorMapProvider,
          (Provider) MapFactory.<String, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());
      // activityProvider feeds both the presenter and the fragment factory.
      activityProvider = InstanceFactory.create(appUploadActivity);
      // Takes activity, helper and database; the last two are root component fields.
      this.presenterImplProvider = new UploadPresenterImpl_Factory(activityProvider, appModuleProvider, appDataBase);
      // Memoized; the outer raw cast fits the DoubleCheck provider to AppUploadPresenter.
      presenterProvider = (Provider) DoubleCheck.provider((Provider) this.presenterImplProvider);
      // AppUploadFragment_Factory takes injector, activity and presenter, in that order.
      fragmentProvider = new AppUploadFragment_Factory(dispatchingInjectorProvider, activityProvider, presenterProvider);
    }

    /**
     * A new injector on every call, over the 26 entries of injectorMapProvider.
     */
    public final DispatchingAndroidInjector<Object> buildInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMapProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(AppUploadActivity appUploadActivity) {
      appUploadActivity.androidInjector = buildInjector();
      // The fragment is built on the Lazy's first get().
      appUploadActivity.fragmentProvider = DoubleCheck.lazy(fragmentProvider);
    }

    /**
     * Injector for one AppUploadFragment.
     */
    public final class AppUploadFragmentSubcomponentImpl implements AppUploadFragmentSubcomponent {
      public AppUploadFragmentSubcomponentImpl(AppUploadFragment appUploadFragment) {
      }

      @Override
      public void inject(AppUploadFragment appUploadFragment) {
        appUploadFragment.androidInjector = AppUploadSubcomponent.this.buildInjector();
        AppUtils.injectHostActivity(appUploadFragment, AppUploadSubcomponent.this.activity);
        // The memoized presenter, shared with the fragment factory.
        AppUtils.injectPresenter(appUploadFragment, AppUploadSubcomponent.this.presenterProvider.get());
      }
    }

    /**
     * Factory for AppUploadFragment injectors.
     */
    public final class AppUploadBuilder implements AppUploadFragmentSubcomponent.Factory {
      public AppUploadBuilder() {
      }

      @Override
      public AndroidInjector<AppUploadFragment> create(AppUploadFragment appUploadFragment) {
        if (appUploadFragment == null) {
          throw new NullPointerException();
        }
        return new AppUploadFragmentSubcomponentImpl(appUploadFragment);
      }
    }
  }

  /**
   * Factory for LogUploadActivity injectors, implementing AndroidInjector.Factory directly; a null
   * activity throws.
   */
  public final class LogUploadInjectorFactory implements AndroidInjector.Factory<LogUploadActivity> {
    @Override
    public AndroidInjector<LogUploadActivity> create(LogUploadActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new LogUploadSubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for LogUploadActivity: the activity, its log-upload presenter and the
   * LogUploadFragment built with them.
   */
  public final class LogUploadSubcomponentImpl implements AndroidInjector<LogUploadActivity> {
    /**
     * The activity bound as host of LogUploadFragment and passed to the presenter.
     */
    public final LogUploadActivity activity;
    /**
     * A provider of a fragment injector factory written as nested lambdas; each get() yields a new
     * factory.
     */
    public Provider<AndroidInjector.Factory<LogUploadFragment>> fragmentInjectorFactory;
    /**
     * Every activity key plus LogUploadFragment. This subcomponent keeps no dispatching-injector
     * provider; both fragment paths call buildInjector() directly.
     */
    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorMapProvider;
    /**
     * Memoized presenter built from the activity and the root database.
     */
    public Provider<LogUploadPresenter> presenterProvider;
    /**
     * Builds and fills a new LogUploadFragment on each get(); inject() wraps it lazily.
     */
    public Provider<LogUploadFragment> fragmentProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public LogUploadSubcomponentImpl(LogUploadActivity logUploadActivity) {
      this.activity = logUploadActivity;
      // Created first: the LogUploadFragment entry below reads it.
      fragmentInjectorFactory = () -> fragment -> {
        // A null fragment throws before any injector is returned.
        if (fragment == null) {
          throw new NullPointerException();
        }
        // The returned injector is a lambda that writes the fragment's fields directly, without
        // AppUtils.
        return instance -> {
          instance.androidInjector = buildInjector();
          instance.activity = activity;
          // presenterProvider is read when this injector runs, not when the lambda is built; it is
          // assigned further down the constructor, so this relies on injection happening after
          // construction returns.
          instance.presenter = presenterProvider.get();
        };
      };
      // Built after fragmentInjectorFactory is assigned, since the LogUploadFragment entry takes
      // it.
      this.injectorMapProvider = activityInjectors(1)
          .put(LogUploadFragment.class, (Provider) fragmentInjectorFactory)
          .build();
      // Memoized per subcomponent; appDataBase.get() runs inside the lambda, so the root database
      // is fetched on the first presenter request.
      presenterProvider = DoubleCheck.provider(() -> new LogUploadPresenter(activity, appDataBase.get()));
      // Each get() constructs a new LogUploadFragment and sets the same three fields as the
      // fragment injector above.
      fragmentProvider = () -> {
        LogUploadFragment fragment = new LogUploadFragment();
        fragment.androidInjector = buildInjector();
        fragment.activity = activity;
        // The same memoized presenter as the fragment injector's, so a fragment built here and one
        // injected through the map share it.
        fragment.presenter = presenterProvider.get();
        return fragment;
      };
    }

    /**
     * A new injector on every call, over injectorMapProvider's entries.
     */
    public final DispatchingAndroidInjector<Object> buildInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMapProvider.get(), Collections.emptyMap());
    }

    @Override
    public void inject(LogUploadActivity logUploadActivity) {
      logUploadActivity.androidInjector = buildInjector();
      // The fragment is built on the Lazy's first get().
      logUploadActivity.fragmentProvider = DoubleCheck.lazy(fragmentProvider);
    }
  }
}
