package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.di.admin.DeviceAdminFragmentSubcomponent;
import app.di.admin.DeviceAdminFragment_Factory;
import app.di.admin.DeviceAdminPresenter;
import app.di.admin.DeviceAdminPresenterImpl;
import app.di.admin.DeviceAdminPresenterImpl_Factory;
import app.prefs.AppUtils;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.DeviceAdminFragment;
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

/**
 * Holds one subcomponent factory provider per injectable activity. Each activity-scoped
 * subcomponent below reads these fields, so they must be set before any of those subcomponents is
 * created.
 */
public final class DaggerAppComponent implements AppComponent {
  public final PreferenceHelper appModule;

  public Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  public Provider<TryPlayActivitySubcomponent.Factory> tryPlayActivitySubcomponentFactoryProvider;

  public Provider<FenvaLinSubcomponent.Factory> fenvaLinSubcomponentFactoryProvider;

  public Provider<BulletinActivitySubcomponent.Factory> bulletinActivitySubcomponentFactoryProvider;

  public Provider<PayActivitySubcomponent.Factory> payActivitySubcomponentFactoryProvider;

  public Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  public Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  public Provider<LoginMessageSubcomponent.Factory> loginMessageSubcomponentFactoryProvider;

  public Provider<ContactCustomerServiceSubcomponent.Factory> contactCustomerServiceSubcomponentFactoryProvider;

  public Provider<AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  public Provider<ChargePayActivitySubcomponent.Factory> chargePayActivitySubcomponentFactoryProvider;

  public Provider<ComplaintsActivitySubcomponent.Factory> complaintsActivitySubcomponentFactoryProvider;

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

  public Provider<Application> applicationProvider;

  public Provider<AppDataBase> appDataBaseProvider;

  public Provider<PreferenceHelper> appModuleProvider;

  /**
   * Each injector factory rejects a null instance with a NullPointerException before it builds a
   * subcomponent, so a subcomponent never holds a null target.
   */
  public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<DeviceListActivity> create(DeviceListActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl(instance);
    }
  }

  public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailSubcomponentImpl(instance);
    }
  }

  public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<ForgetActivity> create(ForgetActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponentImpl(instance);
    }
  }

  public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<AppUploadActivity> create(AppUploadActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new AppUploadSubcomponent(instance);
    }
  }

  public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new ExchangeCodeSubcomponent(instance);
    }
  }

  public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<AccountActivity> create(AccountActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new AccountActivitySubcomponentImpl(instance);
    }
  }

  public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
    @Override
    public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl(instance);
    }
  }

  public final class ComplaintsInjectorFactory implements ComplaintsActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new ComplaintsSuggestionsSubcomponent(instance);
    }
  }

  public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new DeviceAdminActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for one DeviceAdminActivity. Its presenter and injector maps are tied to that
   * activity instance.
   */
  public final class DeviceAdminActivitySubcomponentImpl implements DeviceAdminActivitySubcomponent {
    public final DeviceAdminActivity activity;

    public Provider<DeviceAdminFragment> viewModelFactory;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactories;
    public Provider<DeviceAdminFragmentSubcomponent.Factory> fragmentFactory;
    public Provider<DeviceAdminActivity> activityInstance;
    public Provider<DispatchingAndroidInjector<Object>> dispatcher;
    public Provider<DeviceAdminPresenterImpl> repository;
    public Provider<DeviceAdminPresenter> presenter;

    /**
     * The order of the steps matters. fragmentFactory must exist before the map is built, the map
     * before the dispatcher, and activityInstance before repository, presenter and
     * viewModelFactory. Otherwise a later step captures a null provider.
     */
    public DeviceAdminActivitySubcomponentImpl(DeviceAdminActivity activity) {
      this.activity = activity;
      this.fragmentFactory = new PaySubcomponentProvider(this);

      // Injector factories keyed by the class they inject, including this subcomponent's fragment
      MapProviderFactory.Builder<Class<?>, AndroidInjector.Factory<?>> builder = MapProviderFactory.builder(25);
      // The raw Provider casts let each typed factory provider fit the shared map value type.
      builder.put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider);
      builder.put(TryPlayActivity.class, (Provider) tryPlayActivitySubcomponentFactoryProvider);
      builder.put(FenvaLinActivity.class, (Provider) fenvaLinSubcomponentFactoryProvider);
      builder.put(BulletinActivity.class, (Provider) bulletinActivitySubcomponentFactoryProvider);
      builder.put(PayActivity.class, (Provider) payActivitySubcomponentFactoryProvider);
      builder.put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
      builder.put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider);
      builder.put(LoginMessageActivity.class, (Provider) loginMessageSubcomponentFactoryProvider);
      builder.put(ContactCustomerServiceActivity.class, (Provider) contactCustomerServiceSubcomponentFactoryProvider);
      builder.put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider);
      builder.put(ChargePayActivity.class, (Provider) chargePayActivitySubcomponentFactoryProvider);
      builder.put(ComplaintsSuggestionsActivity.class, (Provider) complaintsActivitySubcomponentFactoryProvider);
      builder.put(OnlineServiceActivity.class, (Provider) onlineServiceSubcomponentFactoryProvider);
      builder.put(AllPayResultActivity.class, (Provider) allPayResultSubcomponentFactoryProvider);
      builder.put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider);
      builder.put(ExchangeCodeActivity.class, (Provider) exchangeCodeActivitySubcomponentFactoryProvider);
      builder.put(AppUploadActivity.class, (Provider) appUploadActivitySubcomponentFactoryProvider);
      builder.put(PasswordLoginActivity.class, (Provider) passwordLoginSubcomponentFactoryProvider);
      builder.put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider);
      builder.put(ForgetActivity.class, (Provider) forgetActivitySubcomponentFactoryProvider);
      builder.put(DeviceAdminActivity.class, (Provider) deviceAdminActivitySubcomponentFactoryProvider);
      builder.put(DeviceDetailActivity.class, (Provider) deviceDetailActivitySubcomponentFactoryProvider);
      builder.put(DeviceListActivity.class, (Provider) deviceListActivitySubcomponentFactoryProvider);
      builder.put(MemberCenterActivity.class, (Provider) memberCenterSubcomponentFactoryProvider);
      // This key lets a DeviceAdminFragment get an injector from this subcomponent's dispatcher.
      builder.put(DeviceAdminFragment.class, (Provider) fragmentFactory);
      injectorFactories = builder.build();
      // No factories are keyed by class name, so the string-keyed map is empty.
      this.dispatcher = new DispatchingAndroidInjector_Factory<>(injectorFactories,
          MapFactory.<String, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());

      // Every provider built from activityInstance returns this same activity object.
      this.activityInstance = InstanceFactory.create(activity);
      this.repository = new DeviceAdminPresenterImpl_Factory(activityInstance, appModuleProvider, appDataBaseProvider);
      // DoubleCheck caches the first presenter it creates. The fragment factory and each fragment
      // injection then share one presenter for the life of this subcomponent.
      this.presenter = DoubleCheck.provider((Provider) repository);
      // The fragment gets its dispatcher, the activity and the cached presenter through these
      // providers.
      this.viewModelFactory = new DeviceAdminFragment_Factory(dispatcher, activityInstance, presenter);
    }

    /**
     * Builds a new dispatcher on every call, from the same entries as injectorFactories. The two
     * maps are separate, so an entry added to one does not appear in the other.
     * ImmutableMap.Builder.build throws if the same class is put twice.
     */
    public final DispatchingAndroidInjector<Object> injectorMap() {
      return new DispatchingAndroidInjector<Object>(
          ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
              .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
              .put(TryPlayActivity.class, (Provider) tryPlayActivitySubcomponentFactoryProvider)
              .put(FenvaLinActivity.class, (Provider) fenvaLinSubcomponentFactoryProvider)
              .put(
                  BulletinActivity.class,
                  (Provider) bulletinActivitySubcomponentFactoryProvider)
              .put(PayActivity.class, (Provider) payActivitySubcomponentFactoryProvider)
              .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
              .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
              .put(LoginMessageActivity.class, (Provider) loginMessageSubcomponentFactoryProvider)
              .put(
                  ContactCustomerServiceActivity.class,
                  (Provider) contactCustomerServiceSubcomponentFactoryProvider)
              .put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider)
              .put(
                  ChargePayActivity.class,
                  (Provider) chargePayActivitySubcomponentFactoryProvider)
              .put(ComplaintsSuggestionsActivity.class, (Provider) complaintsActivitySubcomponentFactoryProvider)
              .put(OnlineServiceActivity.class, (Provider) onlineServiceSubcomponentFactoryProvider)
              .put(AllPayResultActivity.class, (Provider) allPayResultSubcomponentFactoryProvider)
              .put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider)
              .put(ExchangeCodeActivity.class, (Provider) exchangeCodeActivitySubcomponentFactoryProvider)
              .put(AppUploadActivity.class, (Provider) appUploadActivitySubcomponentFactoryProvider)
              .put(PasswordLoginActivity.class, (Provider) passwordLoginSubcomponentFactoryProvider)
              .put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider)
              .put(ForgetActivity.class, (Provider) forgetActivitySubcomponentFactoryProvider)
              .put(DeviceAdminActivity.class, (Provider) deviceAdminActivitySubcomponentFactoryProvider)
              .put(DeviceDetailActivity.class, (Provider) deviceDetailActivitySubcomponentFactoryProvider)
              .put(DeviceListActivity.class, (Provider) deviceListActivitySubcomponentFactoryProvider)
              .put(MemberCenterActivity.class, (Provider) memberCenterSubcomponentFactoryProvider)
              .put(DeviceAdminFragment.class, (Provider) fragmentFactory)
              .build(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Sets the activity's fields after construction. It is not run by the constructor.
     */
    @Override
    public void inject(DeviceAdminActivity instance) {
      instance.androidInjector = injectorMap();
      // DoubleCheck.lazy defers creating the fragment until the first get(), then returns that
      // same fragment on later calls.
      instance.fragmentProvider = DoubleCheck.lazy(viewModelFactory);
    }

    /**
     * Builds the injector for a DeviceAdminFragment inside this activity's subcomponent, so the
     * fragment shares the activity's presenter.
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

    public final class DeviceAdminFragmentSubcomponentImpl implements DeviceAdminFragmentSubcomponent {
      /**
       * Keeps no state. inject works on the fragment it is given and on the enclosing
       * subcomponent's activity and presenter.
       */
      public DeviceAdminFragmentSubcomponentImpl(DeviceAdminFragment fragment) {
      }

      @Override
      public void inject(DeviceAdminFragment fragment) {
        fragment.androidInjector = injectorMap();
        // Binds the fragment to the activity this subcomponent was created for, not to whichever
        // activity hosts the fragment.
        AppUtils.bindView(fragment, activity);
        // presenter.get() returns the cached instance, so repeated injections bind the same
        // presenter.
        AppUtils.bindPresenter(fragment, presenter.get());
      }
    }
  }
}
