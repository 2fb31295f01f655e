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

  /**
   * Per-activity graph for ComplaintsSuggestionsActivity. It also acts as parent for the fragment
   * injector, so the fragment shares this activity's presenter and dispatching injector.
   */
  public final class ComplaintsSuggestionsSubcomponentImpl implements ComplaintsActivitySubcomponent {
    public final ComplaintsSuggestionsActivity complaintsSuggestionsActivity;

    public Provider<ComplaintsFragmentSubcomponent.Factory> complaintsFragmentSubcomponentFactoryProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapOfClassOfAndProviderOfFactoryProvider;

    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    public Provider<ComplaintsSuggestionsActivity> complaintsSuggestionsActivityProvider;

    public Provider<ComplaintsPresenterImpl> complaintsPresenterImplProvider;

    public Provider<ComplaintsPresenter> providePresenterProvider;

    public Provider<ComplaintsSuggestionsFragment> complaintsSuggestionsFragmentProvider;

    /**
     * Steps run in dependency order: the fragment factory provider, then the injector map that
     * holds it, then the dispatching injector, then the presenter and finally the fragment
     * provider. Reordering leaves a later step reading a null field.
     */
    public ComplaintsSuggestionsSubcomponentImpl(ComplaintsSuggestionsActivity complaintsSuggestionsActivityParam) {
      this.complaintsSuggestionsActivity = complaintsSuggestionsActivityParam;
      // Must be assigned before the map below is filled, because the fragment entry reads this
      // field's value at that moment.
      complaintsFragmentSubcomponentFactoryProvider = new ComplaintsFragmentInjectorProvider(this);
      // Injector factories keyed by the activity or fragment class they inject
      Class<SplashActivity> splashKey = SplashActivity.class;
      // The size hint of 25 matches the entries that follow: 24 activity keys plus one fragment
      // key. Adding or removing a key should keep the two in step.
      MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(25);
      // Each outer provider is read once here and stored in the map. A field changed on the outer
      // component afterwards is not seen by this map.
      Provider<SplashActivitySubcomponent.Factory> splashProvider = DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(splashKey, "key", splashProvider, "provider", mapBuilder.map, SplashActivity.class, splashProvider);
      Class<TryPlayActivity> tryPlayKey = TryPlayActivity.class;
      Provider<TryPlayActivitySubcomponent.Factory> tryPlayProvider = DaggerAppComponent.this.tryPlaySubcomponentBuilderProvider;
      ProviderMapOutline.putChecked(tryPlayKey, "key", tryPlayProvider, "provider", mapBuilder.map, TryPlayActivity.class, tryPlayProvider);
      Class<FenvaLinActivity> fenvaLinKey = FenvaLinActivity.class;
      Provider<FenvaLinSubcomponent.Factory> fenvaLinProvider = DaggerAppComponent.this.fenvaLinSubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(fenvaLinKey, "key", fenvaLinProvider, "provider", mapBuilder.map, FenvaLinActivity.class, fenvaLinProvider);
      Class<BulletinActivity> bulletinKey = BulletinActivity.class;
      Provider<BulletinActivitySubcomponent.Factory> bulletinProvider = DaggerAppComponent.this.bulletinSubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(bulletinKey, "key", bulletinProvider, "provider", mapBuilder.map, BulletinActivity.class, bulletinProvider);
      Class<PayActivity> payKey = PayActivity.class;
      Provider<PayActivitySubcomponent.Factory> payProvider = DaggerAppComponent.this.paySubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(payKey, "key", payProvider, "provider", mapBuilder.map, PayActivity.class, payProvider);
      Class<MainActivity> mainKey = MainActivity.class;
      Provider<MainActivitySubcomponent.Factory> mainProvider = DaggerAppComponent.this.mainSubcomponentBuilderProvider;
      ProviderMapOutline.putChecked(mainKey, "key", mainProvider, "provider", mapBuilder.map, MainActivity.class, mainProvider);
      Class<LoginActivity> loginKey = LoginActivity.class;
      Provider<LoginActivitySubcomponent.Factory> loginProvider = DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(loginKey, "key", loginProvider, "provider", mapBuilder.map, LoginActivity.class, loginProvider);
      Class<LoginMessageActivity> loginMessageKey = LoginMessageActivity.class;
      Provider<LoginMessageSubcomponent.Factory> loginMessageProvider = DaggerAppComponent.this.loginMessageSubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(loginMessageKey, "key", loginMessageProvider, "provider", mapBuilder.map, LoginMessageActivity.class, loginMessageProvider);
      Class<ContactCustomerServiceActivity> customerServiceKey = ContactCustomerServiceActivity.class;
      Provider<ContactCustomerServiceSubcomponent.Factory> customerServiceProvider = DaggerAppComponent.this.contactcuService_ServiceSubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(customerServiceKey, "key", customerServiceProvider, "provider", mapBuilder.map, ContactCustomerServiceActivity.class, customerServiceProvider);
      Class<AboutActivity> aboutKey = AboutActivity.class;
      Provider<AboutActivitySubcomponent.Factory> aboutProvider = DaggerAppComponent.this.aboutActivitySubcomponentBuilderProvider;
      ProviderMapOutline.putChecked(aboutKey, "key", aboutProvider, "provider", mapBuilder.map, AboutActivity.class, aboutProvider);
      Class<ChargePayActivity> chargePayKey = ChargePayActivity.class;
      Provider<ChargePayActivitySubcomponent.Factory> chargePayProvider = DaggerAppComponent.this.chargePaySubcomponentBuilderProvider;
      ProviderMapOutline.putChecked(chargePayKey, "key", chargePayProvider, "provider", mapBuilder.map, ChargePayActivity.class, chargePayProvider);
      Class<ComplaintsSuggestionsActivity> complaintsKey = ComplaintsSuggestionsActivity.class;
      Provider<ComplaintsActivitySubcomponent.Factory> complaintsProvider = DaggerAppComponent.this.complaintsSuggestionsSubcomponentBuilderProvider;
      ProviderMapOutline.putChecked(complaintsKey, "key", complaintsProvider, "provider", mapBuilder.map, ComplaintsSuggestionsActivity.class, complaintsProvider);
      Class<OnlineServiceActivity> onlineServiceKey = OnlineServiceActivity.class;
      Provider<OnlineServiceSubcomponent.Factory> onlineServiceProvider = DaggerAppComponent.this.onlineServiceSubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(onlineServiceKey, "key", onlineServiceProvider, "provider", mapBuilder.map, OnlineServiceActivity.class, onlineServiceProvider);
      Class<AllPayResultActivity> allPayResultKey = AllPayResultActivity.class;
      Provider<AllPayResultSubcomponent.Factory> allPayResultProvider = DaggerAppComponent.this.allPayResultSubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(allPayResultKey, "key", allPayResultProvider, "provider", mapBuilder.map, AllPayResultActivity.class, allPayResultProvider);
      Class<AccountActivity> accountKey = AccountActivity.class;
      Provider<AccountActivitySubcomponent.Factory> accountProvider = DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(accountKey, "key", accountProvider, "provider", mapBuilder.map, AccountActivity.class, accountProvider);
      Class<ExchangeCodeActivity> exchangeCodeKey = ExchangeCodeActivity.class;
      Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeProvider = DaggerAppComponent.this.exchangeCodeActivitySubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(exchangeCodeKey, "key", exchangeCodeProvider, "provider", mapBuilder.map, ExchangeCodeActivity.class, exchangeCodeProvider);
      Class<AppUploadActivity> appUploadKey = AppUploadActivity.class;
      Provider<AppUploadActivitySubcomponent.Factory> appUploadProvider = DaggerAppComponent.this.appUploadActivitySubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(appUploadKey, "key", appUploadProvider, "provider", mapBuilder.map, AppUploadActivity.class, appUploadProvider);
      Class<PasswordLoginActivity> passwordLoginKey = PasswordLoginActivity.class;
      Provider<PasswordLoginSubcomponent.Factory> passwordLoginProvider = DaggerAppComponent.this.passwordLoginSubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(passwordLoginKey, "key", passwordLoginProvider, "provider", mapBuilder.map, PasswordLoginActivity.class, passwordLoginProvider);
      Class<RegisterActivity> registerKey = RegisterActivity.class;
      Provider<RegisterActivitySubcomponent.Factory> registerProvider = DaggerAppComponent.this.registerActivitySubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(registerKey, "key", registerProvider, "provider", mapBuilder.map, RegisterActivity.class, registerProvider);
      Class<ForgetActivity> forgetKey = ForgetActivity.class;
      Provider<ForgetActivitySubcomponent.Factory> forgetProvider = DaggerAppComponent.this.forgetActivitySubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(forgetKey, "key", forgetProvider, "provider", mapBuilder.map, ForgetActivity.class, forgetProvider);
      Class<DeviceAdminActivity> deviceAdminKey = DeviceAdminActivity.class;
      Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminProvider = DaggerAppComponent.this.deviceAdminActivitySubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(deviceAdminKey, "key", deviceAdminProvider, "provider", mapBuilder.map, DeviceAdminActivity.class, deviceAdminProvider);
      Class<DeviceDetailActivity> deviceDetailKey = DeviceDetailActivity.class;
      Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailProvider = DaggerAppComponent.this.deviceDetailActivitySubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(deviceDetailKey, "key", deviceDetailProvider, "provider", mapBuilder.map, DeviceDetailActivity.class, deviceDetailProvider);
      Class<DeviceListActivity> deviceListKey = DeviceListActivity.class;
      Provider<DeviceListActivitySubcomponent.Factory> deviceListProvider = DaggerAppComponent.this.deviceListActivitySubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(deviceListKey, "key", deviceListProvider, "provider", mapBuilder.map, DeviceListActivity.class, deviceListProvider);
      Class<MemberCenterActivity> memberCenterKey = MemberCenterActivity.class;
      Provider<MemberCenterSubcomponent.Factory> memberCenterProvider = DaggerAppComponent.this.memberCenterSubcomponentFactoryProvider;
      ProviderMapOutline.putChecked(memberCenterKey, "key", memberCenterProvider, "provider", mapBuilder.map, MemberCenterActivity.class, memberCenterProvider);
      // The fragment key comes last and is the only entry local to this subcomponent. Every other
      // entry comes from the outer component.
      Class<ComplaintsSuggestionsFragment> fragmentKey = ComplaintsSuggestionsFragment.class;
      Provider<ComplaintsFragmentSubcomponent.Factory> fragmentProvider = complaintsFragmentSubcomponentFactoryProvider;
      // This call adds the final entry and also builds the map provider from mapBuilder.
      this.mapOfClassOfAndProviderOfFactoryProvider = ProviderMapOutline.putCheckedAndBuild(fragmentKey, "key", fragmentProvider, "provider", mapBuilder.map, ComplaintsSuggestionsFragment.class, fragmentProvider, mapBuilder);
      Provider classKeyMapProvider = this.mapOfClassOfAndProviderOfFactoryProvider;
      // Passed to the dispatching injector as its string-keyed factory map.
      Provider stringKeyMapProvider = k.b.f_2.b;
      dispatchingAndroidInjectorProvider = new DispatchingAndroidInjector_Factory<>(classKeyMapProvider, stringKeyMapProvider);
      // The activity handed to create becomes the activity binding for the presenter and fragment
      // below.
      complaintsSuggestionsActivityProvider = InstanceFactory.create(complaintsSuggestionsActivityParam);
      Provider<ComplaintsSuggestionsActivity> activityProvider = complaintsSuggestionsActivityProvider;
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<PreferenceHelper> preferenceHelperProvider = component.appModuleProvider;
      Provider<AppDataBase> dataBaseProvider = component.appDataBaseProvider;
      // The presenter depends on this activity, the shared preference helper and the database.
      this.complaintsPresenterImplProvider = new ComplaintsPresenterFactory(activityProvider, preferenceHelperProvider, dataBaseProvider);
      // Scoped so at most one presenter exists per subcomponent. Both the fragment provider below
      // and the fragment injector at inject time get this same instance. The raw cast only widens
      // the type from the implementation to the interface.
      providePresenterProvider = DoubleCheck.provider((Provider) this.complaintsPresenterImplProvider);
      Provider<DispatchingAndroidInjector<Object>> injectorProvider = dispatchingAndroidInjectorProvider;
      Provider<ComplaintsSuggestionsActivity> fragmentActivityProvider = complaintsSuggestionsActivityProvider;
      Provider<ComplaintsPresenter> presenterProvider = providePresenterProvider;
      Provider<PreferenceHelper> fragmentPreferenceHelperProvider = DaggerAppComponent.this.appModuleProvider;
      // This factory only receives providers here. The fragment itself is created when the
      // activity first asks for it.
      complaintsSuggestionsFragmentProvider = new ComplaintsFragmentFactory(injectorProvider, fragmentActivityProvider, presenterProvider, fragmentPreferenceHelperProvider);
    }

    /**
     * Builds a fresh injector on every call and reads the outer provider fields at call time,
     * unlike the map built once in the constructor. Guava's ImmutableMap builder throws if a key
     * repeats or a value is null, so every outer provider field must already be set. The key list
     * should match the constructor's map.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      ImmutableMap map = ImmutableMap.builder().put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider)
          .put(TryPlayActivity.class, DaggerAppComponent.this.tryPlaySubcomponentBuilderProvider).put(FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinSubcomponentFactoryProvider)
          .put(BulletinActivity.class, DaggerAppComponent.this.bulletinSubcomponentFactoryProvider).put(PayActivity.class, DaggerAppComponent.this.paySubcomponentFactoryProvider)
          .put(MainActivity.class, DaggerAppComponent.this.mainSubcomponentBuilderProvider).put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider)
          .put(LoginMessageActivity.class, DaggerAppComponent.this.loginMessageSubcomponentFactoryProvider).put(ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactcuService_ServiceSubcomponentFactoryProvider)
          .put(AboutActivity.class, DaggerAppComponent.this.aboutActivitySubcomponentBuilderProvider).put(ChargePayActivity.class, DaggerAppComponent.this.chargePaySubcomponentBuilderProvider)
          .put(ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsSuggestionsSubcomponentBuilderProvider).put(OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceSubcomponentFactoryProvider)
          .put(AllPayResultActivity.class, DaggerAppComponent.this.allPayResultSubcomponentFactoryProvider).put(AccountActivity.class, DaggerAppComponent.this.accountActivitySubcomponentFactoryProvider)
          .put(ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeActivitySubcomponentFactoryProvider).put(AppUploadActivity.class, DaggerAppComponent.this.appUploadActivitySubcomponentFactoryProvider)
          .put(PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginSubcomponentFactoryProvider).put(RegisterActivity.class, DaggerAppComponent.this.registerActivitySubcomponentFactoryProvider)
          .put(ForgetActivity.class, DaggerAppComponent.this.forgetActivitySubcomponentFactoryProvider).put(DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminActivitySubcomponentFactoryProvider)
          .put(DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailActivitySubcomponentFactoryProvider).put(DeviceListActivity.class, DaggerAppComponent.this.deviceListActivitySubcomponentFactoryProvider)
          .put(MemberCenterActivity.class, DaggerAppComponent.this.memberCenterSubcomponentFactoryProvider).put(ComplaintsSuggestionsFragment.class, complaintsFragmentSubcomponentFactoryProvider).build();
      // No string-keyed injector factories are registered, so only lookups by class can succeed.
      ImmutableMap emptyMap = ImmutableMap.of();
      return new DispatchingAndroidInjector<>(map, emptyMap);
    }

    /**
     * The cast fails with a ClassCastException for anything but ComplaintsSuggestionsActivity.
     */
    @Override
    public void inject(Object instance) {
      ComplaintsSuggestionsActivity activity = (ComplaintsSuggestionsActivity) instance;
      activity.androidInjector = dispatchingAndroidInjector();
      // DoubleCheck.lazy builds the fragment on the first get and returns that same fragment
      // afterwards.
      activity.fragmentProvider = DoubleCheck.lazy(complaintsSuggestionsFragmentProvider);
    }

    /**
     * Injects ComplaintsSuggestionsFragment from the enclosing activity subcomponent's state. The
     * fragment passed to the constructor is not kept; everything comes from the enclosing
     * instances.
     */
    public final class ComplaintsFragmentSubcomponentImpl implements ComplaintsFragmentSubcomponent {
      public ComplaintsFragmentSubcomponentImpl(ComplaintsSuggestionsFragment fragment) {
      }

      @Override
      public void inject(Object instance) {
        ComplaintsSuggestionsFragment fragment = (ComplaintsSuggestionsFragment) instance;
        // Each injection gets a newly built dispatching injector, not one shared with the
        // activity.
        fragment.androidInjector = ComplaintsSuggestionsSubcomponentImpl.this.dispatchingAndroidInjector();
        BaseFragment_MembersInjector.injectActivity(fragment, ComplaintsSuggestionsSubcomponentImpl.this.complaintsSuggestionsActivity);
        // Calling get on the scoped provider gives the fragment the same presenter the activity's
        // fragment factory uses.
        BaseFragment_MembersInjector.injectPresenter(fragment, ComplaintsSuggestionsSubcomponentImpl.this.providePresenterProvider.get());
        // This reads the outer component's final preferenceHelper field directly, not
        // appModuleProvider as the constructor does.
        BaseFragment_MembersInjector.injectPreferenceHelper(fragment, DaggerAppComponent.this.preferenceHelper);
      }
    }

    public final class FragmentInjectorOfComplaintsSuggestionsFragment implements ComplaintsFragmentSubcomponent.Factory {
      public FragmentInjectorOfComplaintsSuggestionsFragment() {
      }

      /**
       * Rejects null explicitly, since casting null does not throw. Each call returns a new
       * fragment subcomponent bound to the same enclosing activity graph.
       */
      @Override
      public AndroidInjector create(Object instance) {
        ComplaintsSuggestionsFragment fragment = (ComplaintsSuggestionsFragment) instance;
        if (fragment == null) {
          throw new NullPointerException();
        }
        return new ComplaintsFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Factory that creates the per-activity graph for ComplaintsSuggestionsActivity. Each create
   * call builds a new subcomponent, so each activity instance gets its own scoped presenter.
   */
  public final class ComplaintsSuggestionsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
    public ComplaintsSuggestionsSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector create(Object instance) {
      // A null instance passes the cast, so the explicit check rejects it. An object of another
      // type fails earlier with a ClassCastException.
      ComplaintsSuggestionsActivity activity = (ComplaintsSuggestionsActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ComplaintsSuggestionsSubcomponentImpl(activity);
    }
  }
}
