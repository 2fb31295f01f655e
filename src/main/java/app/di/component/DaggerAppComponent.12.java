package app.di.component;

import android.app.Application;
import app.contact.inject.ContactFragmentProvider;
import app.contact.inject.ContactSubcomponent;
import app.di.component.AppModule;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceFragment;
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
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import app.prefs.AppUtils;

import java.util.Map;

import javax.inject.Provider;

import providers.ProviderMaps;

/**
 * Root component. Each field below supplies the subcomponent factory for one activity, and the
 * maps built further down key those providers by the activity class.
 */
public final class DaggerAppComponent implements AppComponent {
  public final AppModule appModule;

  public Provider<SplashActivitySubcomponent.Factory> splashFactoryProvider;

  public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactoryProvider;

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

  public final class DeviceListActivitySubcomponentFactory
      implements DeviceListActivitySubcomponent.Factory {
    public DeviceListActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<DeviceListActivity> create(DeviceListActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceListSubcomponentImpl(activity);
    }
  }

  public final class DeviceDetailActivitySubcomponentFactory
      implements DeviceDetailActivitySubcomponent.Factory {
    public DeviceDetailActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceDetailSubcomponentImpl(activity);
    }
  }

  public final class DeviceAdminActivitySubcomponentFactory
      implements DeviceAdminActivitySubcomponent.Factory {
    public DeviceAdminActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new DeviceAdminActivitySubcomponentImpl(activity);
    }
  }

  public final class ForgetActivitySubcomponentFactory
      implements ForgetActivitySubcomponent.Factory {
    public ForgetActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<ForgetActivity> create(ForgetActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ForgetSubcomponentImpl(activity);
    }
  }

  public final class AppUploadActivitySubcomponentFactory
      implements AppUploadActivitySubcomponent.Factory {
    public AppUploadActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<AppUploadActivity> create(AppUploadActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AppUploadSubcomponent(activity);
    }
  }

  public final class ExchangeCodeActivitySubcomponentFactory
      implements ExchangeCodeActivitySubcomponent.Factory {
    public ExchangeCodeActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ExchangeCodeSubcomponent(activity);
    }
  }

  public final class AccountActivitySubcomponentFactory
      implements AccountActivitySubcomponent.Factory {
    public AccountActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<AccountActivity> create(AccountActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  public final class AllPayResultActivitySubcomponentFactory
      implements AllPayResultSubcomponent.Factory {
    public AllPayResultActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new AllPayResultSubcomponentImpl(activity);
    }
  }

  public final class ComplaintsSuggestionsActivitySubcomponentFactory
      implements ComplaintsActivitySubcomponent.Factory {
    public ComplaintsSuggestionsActivitySubcomponentFactory() {}

    @Override
    public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      return new ComplaintsSuggestionsSubcomponent(activity);
    }
  }

  /**
   * One instance exists per ContactCustomerServiceActivity being injected. It keeps that activity
   * so the fragment subcomponent it hands out can bind the fragment back to the same instance.
   */
  public final class ContactCustomerServiceSubcomponentImpl
      implements ContactCustomerServiceSubcomponent {
    public final ContactCustomerServiceActivity activity;

    public Provider<ContactSubcomponent.ContactSubcomponentFactory> fragmentInjectorFactoryProvider;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;

    public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    public Provider<ContactCustomerServiceActivity> activityProvider;

    public Provider<ContactCustomerServiceFragment> contactCustomerServiceFragmentProvider;

    public ContactCustomerServiceSubcomponentImpl(ContactCustomerServiceActivity activity) {
      this.activity = activity;
      // Each get() returns a new builder, so every fragment injection receives its own factory
      // rather than a shared one.
      fragmentInjectorFactoryProvider = new Provider<ContactSubcomponent.ContactSubcomponentFactory>() {

        @Override
        public ContactSubcomponent.ContactSubcomponentFactory get() {
          return new ContactCustomerServiceFragmentSubcomponentBuilderImpl();
        }
      };
      // Class-keyed injector factories: every activity, then the contact fragment; the last call builds the map provider.
      MapProviderFactory.Builder builder = MapProviderFactory.builder(25);
      // The builder was sized 25 to match the 24 activity entries that follow plus the one
      // fragment entry at the end. Adding or removing an activity here means changing that count
      // and the list in buildInjector together.
      ProviderMaps.putProvider(SplashActivity.class, "key", splashFactoryProvider, "provider", builder.map, SplashActivity.class, splashFactoryProvider);
      ProviderMaps.putProvider(TryPlayActivity.class, "key", tryPlayFactoryProvider, "provider", builder.map, TryPlayActivity.class, tryPlayFactoryProvider);
      ProviderMaps.putProvider(FenvaLinActivity.class, "key", fenvaLinSubcomponentFactoryProvider, "provider", builder.map, FenvaLinActivity.class, fenvaLinSubcomponentFactoryProvider);
      ProviderMaps.putProvider(BulletinActivity.class, "key", bulletinActivitySubcomponentFactoryProvider, "provider", builder.map, BulletinActivity.class, bulletinActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(PayActivity.class, "key", payActivitySubcomponentFactoryProvider, "provider", builder.map, PayActivity.class, payActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(MainActivity.class, "key", mainActivitySubcomponentFactoryProvider, "provider", builder.map, MainActivity.class, mainActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(LoginActivity.class, "key", loginActivitySubcomponentFactoryProvider, "provider", builder.map, LoginActivity.class, loginActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(LoginMessageActivity.class, "key", loginMessageSubcomponentFactoryProvider, "provider", builder.map, LoginMessageActivity.class, loginMessageSubcomponentFactoryProvider);
      ProviderMaps.putProvider(ContactCustomerServiceActivity.class, "key", contactCustomerServiceSubcomponentFactoryProvider, "provider", builder.map, ContactCustomerServiceActivity.class, contactCustomerServiceSubcomponentFactoryProvider);
      ProviderMaps.putProvider(AboutActivity.class, "key", aboutActivitySubcomponentFactoryProvider, "provider", builder.map, AboutActivity.class, aboutActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(ChargePayActivity.class, "key", chargePayActivitySubcomponentFactoryProvider, "provider", builder.map, ChargePayActivity.class, chargePayActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(ComplaintsSuggestionsActivity.class, "key", complaintsActivitySubcomponentFactoryProvider, "provider", builder.map, ComplaintsSuggestionsActivity.class, complaintsActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(OnlineServiceActivity.class, "key", onlineServiceSubcomponentFactoryProvider, "provider", builder.map, OnlineServiceActivity.class, onlineServiceSubcomponentFactoryProvider);
      ProviderMaps.putProvider(AllPayResultActivity.class, "key", allPayResultSubcomponentFactoryProvider, "provider", builder.map, AllPayResultActivity.class, allPayResultSubcomponentFactoryProvider);
      ProviderMaps.putProvider(AccountActivity.class, "key", accountActivitySubcomponentFactoryProvider, "provider", builder.map, AccountActivity.class, accountActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(ExchangeCodeActivity.class, "key", exchangeCodeActivitySubcomponentFactoryProvider, "provider", builder.map, ExchangeCodeActivity.class, exchangeCodeActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(AppUploadActivity.class, "key", appUploadActivitySubcomponentFactoryProvider, "provider", builder.map, AppUploadActivity.class, appUploadActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(PasswordLoginActivity.class, "key", passwordLoginSubcomponentFactoryProvider, "provider", builder.map, PasswordLoginActivity.class, passwordLoginSubcomponentFactoryProvider);
      ProviderMaps.putProvider(RegisterActivity.class, "key", registerActivitySubcomponentFactoryProvider, "provider", builder.map, RegisterActivity.class, registerActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(ForgetActivity.class, "key", forgetActivitySubcomponentFactoryProvider, "provider", builder.map, ForgetActivity.class, forgetActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(DeviceAdminActivity.class, "key", deviceAdminActivitySubcomponentFactoryProvider, "provider", builder.map, DeviceAdminActivity.class, deviceAdminActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(DeviceDetailActivity.class, "key", deviceDetailActivitySubcomponentFactoryProvider, "provider", builder.map, DeviceDetailActivity.class, deviceDetailActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(DeviceListActivity.class, "key", deviceListActivitySubcomponentFactoryProvider, "provider", builder.map, DeviceListActivity.class, deviceListActivitySubcomponentFactoryProvider);
      ProviderMaps.putProvider(MemberCenterActivity.class, "key", memberCenterSubcomponentFactoryProvider, "provider", builder.map, MemberCenterActivity.class, memberCenterSubcomponentFactoryProvider);
      // This call adds the fragment entry and also finishes the builder, so it has to stay after
      // every putProvider call. Entries placed after it would not reach the built map.
      this.injectorFactoriesProvider = ProviderMaps.putProviderAndBuild(ContactCustomerServiceFragment.class, "key", fragmentInjectorFactoryProvider, "provider", builder.map, ContactCustomerServiceFragment.class, fragmentInjectorFactoryProvider, builder);
      Provider emptyMapProvider = k.b.f_2.b;
      // The dispatching injector is built over the class-keyed map above. It therefore needs
      // injectorFactoriesProvider to be assigned first.
      dispatchingAndroidInjectorProvider = new DispatchingAndroidInjector_Factory<>(injectorFactoriesProvider, emptyMapProvider);
      // The activity was already created by the framework. Wrapping it lets the fragment provider
      // receive this same instance instead of a new one.
      activityProvider = InstanceFactory.create(activity);
      // This step needs both the dispatching injector and the activity provider, so it must stay
      // last in the constructor.
      this.contactCustomerServiceFragmentProvider = new ContactFragmentProvider(dispatchingAndroidInjectorProvider, activityProvider);
    }

    /**
     * This builds a new dispatcher on every call from the same 25 class-to-factory pairs that the
     * constructor registers, so the two lists must be kept in step. It reads the outer provider
     * fields at call time. Guava's ImmutableMap builder throws on a duplicate key, so listing one
     * class twice fails here.
     */
    public final DispatchingAndroidInjector<Object> buildInjector() {
      ImmutableMap fragmentInjectorFactories = ImmutableMap.builder().put(SplashActivity.class, splashFactoryProvider)
          .put(TryPlayActivity.class, tryPlayFactoryProvider).put(FenvaLinActivity.class, fenvaLinSubcomponentFactoryProvider)
          .put(BulletinActivity.class, bulletinActivitySubcomponentFactoryProvider).put(PayActivity.class, payActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, mainActivitySubcomponentFactoryProvider).put(LoginActivity.class, loginActivitySubcomponentFactoryProvider)
          .put(LoginMessageActivity.class, loginMessageSubcomponentFactoryProvider).put(ContactCustomerServiceActivity.class, contactCustomerServiceSubcomponentFactoryProvider)
          .put(AboutActivity.class, aboutActivitySubcomponentFactoryProvider).put(ChargePayActivity.class, chargePayActivitySubcomponentFactoryProvider)
          .put(ComplaintsSuggestionsActivity.class, complaintsActivitySubcomponentFactoryProvider).put(OnlineServiceActivity.class, onlineServiceSubcomponentFactoryProvider)
          .put(AllPayResultActivity.class, allPayResultSubcomponentFactoryProvider).put(AccountActivity.class, accountActivitySubcomponentFactoryProvider)
          .put(ExchangeCodeActivity.class, exchangeCodeActivitySubcomponentFactoryProvider).put(AppUploadActivity.class, appUploadActivitySubcomponentFactoryProvider)
          .put(PasswordLoginActivity.class, passwordLoginSubcomponentFactoryProvider).put(RegisterActivity.class, registerActivitySubcomponentFactoryProvider)
          .put(ForgetActivity.class, forgetActivitySubcomponentFactoryProvider).put(DeviceAdminActivity.class, deviceAdminActivitySubcomponentFactoryProvider)
          .put(DeviceDetailActivity.class, deviceDetailActivitySubcomponentFactoryProvider).put(DeviceListActivity.class, deviceListActivitySubcomponentFactoryProvider)
          .put(MemberCenterActivity.class, memberCenterSubcomponentFactoryProvider).put(ContactCustomerServiceFragment.class, fragmentInjectorFactoryProvider).build();
      // With no string-keyed factories, only the class entries above can resolve an injector.
      ImmutableMap emptyFactories = ImmutableMap.of();
      return new DispatchingAndroidInjector<>(fragmentInjectorFactories, emptyFactories);
    }

    @Override
    public void inject(ContactCustomerServiceActivity instance) {
      instance.androidInjector = buildInjector();
      instance.customerServiceFragment = k.b.c.a(contactCustomerServiceFragmentProvider);
    }

    public final class ContactCustomerServiceFragmentSubcomponentImpl
        implements ContactSubcomponent {
      /**
       * The fragment argument is unused. All state this subcomponent needs comes from the
       * enclosing activity subcomponent.
       */
      public ContactCustomerServiceFragmentSubcomponentImpl(ContactCustomerServiceFragment fragment) {}

      @Override
      public void inject(ContactCustomerServiceFragment instance) {
        // The fragment gets a dispatcher with the same entries as its activity, built fresh on
        // each injection.
        instance.androidInjector = ContactCustomerServiceSubcomponentImpl.this.buildInjector();
        // The fragment is bound to the activity this subcomponent was created for, not to one
        // looked up from the fragment.
        AppUtils.bindView(instance, ContactCustomerServiceSubcomponentImpl.this.activity);
      }
    }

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
   * Each create call returns a new ContactCustomerServiceSubcomponentImpl. Every activity instance
   * therefore gets its own fragment providers and its own injector map.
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
}
