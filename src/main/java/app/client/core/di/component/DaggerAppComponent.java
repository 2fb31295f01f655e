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

  /**
   * Per-activity subcomponent for ChargePayActivity. It owns the presenter shared with
   * ChargePayFragment and the factory for the fragment's own subcomponent.
   */
  public final class ChargePayActivitySubcomponentImpl implements ChargePayActivitySubcomponent {
    public final ChargePayActivity chargePayActivity;

    public Provider<ChargePayFragmentSubcomponent.Factory> chargePayFragmentSubcomponentFactoryProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;

    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    public Provider<ChargePayActivity> chargePayActivityProvider;

    public Provider<ChargePayPresenterImpl> chargePayPresenterImplProvider;

    public Provider<ChargePayPresenter> chargePayPresenterProvider;

    public Provider<ChargePayFragment> chargePayFragmentProvider;

    /**
     * The activity is non-null here because the only shown factory rejects null before
     * construction.
     */
    public ChargePayActivitySubcomponentImpl(ChargePayActivity chargePayActivity) {
      this.chargePayActivity = chargePayActivity;
      // Each get() returns a new stateless factory. Every fragment subcomponent it creates is
      // still bound to this activity subcomponent.
      chargePayFragmentSubcomponentFactoryProvider = new Provider<ChargePayFragmentSubcomponent.Factory>() {
        @Override
        public ChargePayFragmentSubcomponent.Factory get() {
          return new ChargePayFragmentSubcomponentFactory();
        }
      };
      // Class-keyed injector factories: every activity of the app component plus the charge-pay fragment.
      MapProviderFactory.Builder<Class<?>, AndroidInjector.Factory<?>> builder = MapProviderFactory.builder(25);
      // The capacity of 25 given to the builder above counts these 24 activity entries plus the
      // fragment entry on the last put. Keep it in step when adding entries. The parent's provider
      // fields are read once, here, so they must be assigned before any ChargePayActivity
      // subcomponent is created. Later reassignment is not seen by this map.
      builder.put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashFactoryProvider);
      builder.put(TryPlayActivity.class, (Provider) DaggerAppComponent.this.tryPlayFactoryProvider);
      builder.put(FenvaLinActivity.class, (Provider) DaggerAppComponent.this.fenvaLinFactoryProvider);
      builder.put(BulletinActivity.class, (Provider) DaggerAppComponent.this.bulletinFactoryProvider);
      builder.put(PayActivity.class, (Provider) DaggerAppComponent.this.payFactoryProvider);
      builder.put(MainActivity.class, (Provider) DaggerAppComponent.this.mainFactoryProvider);
      builder.put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginFactoryProvider);
      builder.put(LoginMessageActivity.class, (Provider) DaggerAppComponent.this.loginMessageFactoryProvider);
      builder.put(ContactCustomerServiceActivity.class, (Provider) DaggerAppComponent.this.contactCustomerServiceActivitySubcomponentFactoryProvider);
      builder.put(AboutActivity.class, (Provider) DaggerAppComponent.this.aboutFactoryProvider);
      builder.put(ChargePayActivity.class, (Provider) DaggerAppComponent.this.chargePayFactoryProvider);
      builder.put(ComplaintsSuggestionsActivity.class, (Provider) DaggerAppComponent.this.complaintsFactoryProvider);
      builder.put(OnlineServiceActivity.class, (Provider) DaggerAppComponent.this.onlineServiceFactoryProvider);
      builder.put(AllPayResultActivity.class, (Provider) DaggerAppComponent.this.allPayResultFactoryProvider);
      builder.put(AccountActivity.class, (Provider) DaggerAppComponent.this.accountFactoryProvider);
      builder.put(ExchangeCodeActivity.class, (Provider) DaggerAppComponent.this.exchangeCodeFactoryProvider);
      builder.put(AppUploadActivity.class, (Provider) DaggerAppComponent.this.appUploadFactoryProvider);
      builder.put(PasswordLoginActivity.class, (Provider) DaggerAppComponent.this.passwordLoginFactoryProvider);
      builder.put(RegisterActivity.class, (Provider) DaggerAppComponent.this.registerFactoryProvider);
      builder.put(ForgetActivity.class, (Provider) DaggerAppComponent.this.forgetFactoryProvider);
      builder.put(DeviceAdminActivity.class, (Provider) DaggerAppComponent.this.deviceAdminFactoryProvider);
      builder.put(DeviceDetailActivity.class, (Provider) DaggerAppComponent.this.deviceDetailFactoryProvider);
      builder.put(DeviceListActivity.class, (Provider) DaggerAppComponent.this.deviceListFactoryProvider);
      builder.put(MemberCenterActivity.class, (Provider) DaggerAppComponent.this.memberCenterFactoryProvider);
      this.injectorFactoriesProvider = builder.put(ChargePayFragment.class, (Provider) chargePayFragmentSubcomponentFactoryProvider).build();
      // No injector factories are keyed by class name, so the string-keyed map is always empty.
      dispatchingAndroidInjectorProvider = new DispatchingAndroidInjector_Factory<>(injectorFactoriesProvider,
          MapFactory.<String, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());
      // Binds this exact activity instance so that presenter and fragment both receive it.
      chargePayActivityProvider = InstanceFactory.create(chargePayActivity);
      // Not scoped on its own; each get() builds a presenter from the activity, the preference
      // helper provider and the database provider.
      this.chargePayPresenterImplProvider = new ChargePayPresenterFactory(chargePayActivityProvider,
          DaggerAppComponent.this.appModule, DaggerAppComponent.this.appDataBase);
      // Memoizes the presenter for the life of this activity subcomponent. The fragment provider
      // and every fragment inject() share one instance, created on the first get(). The raw cast
      // only widens the implementation type to its interface.
      chargePayPresenterProvider = (Provider) DoubleCheck.provider(this.chargePayPresenterImplProvider);
      // The fragment provider gets the class-keyed dispatching injector, the activity and the
      // memoized presenter.
      chargePayFragmentProvider = new ChargePayFragmentFactory(dispatchingAndroidInjectorProvider, chargePayActivityProvider,
          chargePayPresenterProvider);
    }

    /**
     * Builds a new map and a new injector on every call, reading the parent's provider fields at
     * call time. The activity and each fragment therefore get separate injector instances backed
     * by the same factory providers. Guava's builder throws on a duplicate key, so each class may
     * appear only once.
     */
    public final DispatchingAndroidInjector<Object> androidInjector() {
      ImmutableMap map = ImmutableMap.builder().put(SplashActivity.class, DaggerAppComponent.this.splashFactoryProvider)
          .put(TryPlayActivity.class, DaggerAppComponent.this.tryPlayFactoryProvider).put(FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinFactoryProvider)
          .put(BulletinActivity.class, DaggerAppComponent.this.bulletinFactoryProvider).put(PayActivity.class, DaggerAppComponent.this.payFactoryProvider)
          .put(MainActivity.class, DaggerAppComponent.this.mainFactoryProvider).put(LoginActivity.class, DaggerAppComponent.this.loginFactoryProvider)
          .put(LoginMessageActivity.class, DaggerAppComponent.this.loginMessageFactoryProvider).put(ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactCustomerServiceActivitySubcomponentFactoryProvider)
          .put(AboutActivity.class, DaggerAppComponent.this.aboutFactoryProvider).put(ChargePayActivity.class, DaggerAppComponent.this.chargePayFactoryProvider)
          .put(ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsFactoryProvider).put(OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceFactoryProvider)
          .put(AllPayResultActivity.class, DaggerAppComponent.this.allPayResultFactoryProvider).put(AccountActivity.class, DaggerAppComponent.this.accountFactoryProvider)
          .put(ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeFactoryProvider).put(AppUploadActivity.class, DaggerAppComponent.this.appUploadFactoryProvider)
          .put(PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginFactoryProvider).put(RegisterActivity.class, DaggerAppComponent.this.registerFactoryProvider)
          .put(ForgetActivity.class, DaggerAppComponent.this.forgetFactoryProvider).put(DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminFactoryProvider)
          .put(DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailFactoryProvider).put(DeviceListActivity.class, DaggerAppComponent.this.deviceListFactoryProvider)
          .put(MemberCenterActivity.class, DaggerAppComponent.this.memberCenterFactoryProvider).put(ChargePayFragment.class, chargePayFragmentSubcomponentFactoryProvider).build();
      // Matches the empty string-keyed map used by dispatchingAndroidInjectorProvider.
      ImmutableMap map1 = ImmutableMap.of();
      return DispatchingAndroidInjector_Factory.newInstance(map, map1);
    }

    @Override
    public void inject(ChargePayActivity activity) {
      activity.androidInjector = androidInjector();
      // The fragment provider is not itself memoized. DoubleCheck.lazy makes repeated get() calls
      // on this lazy return one fragment, but each inject() call makes a new lazy and so a new
      // fragment.
      activity.chargePayFragmentLazy = DoubleCheck.lazy(chargePayFragmentProvider);
    }

    public final class ChargePayFragmentSubcomponentImpl implements ChargePayFragmentSubcomponent {
      /**
       * The fragment argument is not kept; inject() works on the fragment passed to it.
       */
      public ChargePayFragmentSubcomponentImpl(ChargePayFragment chargePayFragment) {}

      @Override
      public void inject(ChargePayFragment fragment) {
        // The fragment's view is the owning activity, and its presenter is the memoized one held
        // by the enclosing activity subcomponent.
        fragment.androidInjector = ChargePayActivitySubcomponentImpl.this.androidInjector();
        ChargePayFragment_MembersInjector.injectView(fragment, ChargePayActivitySubcomponentImpl.this.chargePayActivity);
        ChargePayFragment_MembersInjector.injectPresenter(fragment, ChargePayActivitySubcomponentImpl.this.chargePayPresenterProvider.get());
      }
    }

    /**
     * Creates the fragment subcomponent inside this activity subcomponent, so fragments resolve
     * the same activity and presenter.
     */
    public final class ChargePayFragmentSubcomponentFactory implements ChargePayFragmentSubcomponent.Factory {
      public ChargePayFragmentSubcomponentFactory() {}

      @Override
      public AndroidInjector<ChargePayFragment> create(ChargePayFragment chargePayFragment) {
        // Rejects a null fragment before a subcomponent is built.
        if (chargePayFragment == null) {
          throw new NullPointerException();
        }

        return new ChargePayFragmentSubcomponentImpl(chargePayFragment);
      }
    }
  }

  /**
   * Entry point for ChargePayActivity injection; each create() builds a fresh subcomponent and
   * with it a fresh presenter.
   */
  public final class ChargePayActivitySubcomponentFactory implements ChargePayActivitySubcomponent.Factory {
    public ChargePayActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<ChargePayActivity> create(ChargePayActivity chargePayActivity) {
      // Rejects a null activity before any providers are wired.
      if (chargePayActivity == null) {
        throw new NullPointerException();
      }

      return new ChargePayActivitySubcomponentImpl(chargePayActivity);
    }
  }
}
