package app.cloud.core.ui.di;

import android.app.Application;
import app.di.base.PreferenceHelper;
import app.online.di.OnlineServiceFragmentProvider;
import app.cloud.core.ui.online.OnlineServiceFragmentSubcomponent;
import app.online.di.OnlineServicePresenter;
import app.online.di.OnlineServicePresenterFactory;
import app.common.util.outline.MapOutline;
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
import com.elvevan.telribex.ui.online.OnlineServiceFragment;
import com.elvevan.telribex.ui.password.PasswordLoginActivity;
import com.elvevan.telribex.ui.pay.PayActivity;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;
import com.elvevan.telribex.ui.register.RegisterActivity;
import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.upload.AppUploadActivity;
import com.google.common.collect.ImmutableMap;
import common.inject.support.fragment.FragmentMembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * This is the root component. It keeps one subcomponent-factory provider per activity. The fields
 * are non-final, and each must hold a provider before any OnlineServiceComponent is constructed or
 * asked for its injector, since both read them directly.
 */
public final class DaggerAppComponent implements AppComponent {
	public final PreferenceHelper appModule;
	public Provider<SplashActivitySubcomponent.Factory> splashSubcomponentBuilderProvider;
	public Provider<TryPlayActivitySubcomponent.Factory> tryPlaySubcomponentBuilderProvider;
	public Provider<FenvaLinActivitySubcomponent.Factory> fenvaLinSubcomponentBuilderProvider;
	public Provider<BulletinActivitySubcomponent.Factory> bulletinActivitySubcomponentBuilderProvider;
	public Provider<PayActivitySubcomponent.Factory> paySubcomponentBuilderProvider;
	public Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentBuilderProvider;
	public Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentBuilderProvider;
	public Provider<LoginMessageActivitySubcomponent.Factory> loginMessageSubcomponentBuilderProvider;
	public Provider<ContactCustomerServiceActivitySubcomponent.Factory> contactCustomerServiceSubcomponentBuilderProvider;
	public Provider<AboutActivitySubcomponent.Factory> aboutActivitySubcomponentBuilderProvider;
	public Provider<ChargePayActivitySubcomponent.Factory> chargePaySubcomponentBuilderProvider;
	public Provider<ComplaintsActivitySubcomponent.Factory> complaintsSuggestionsSubcomponentBuilderProvider;
	public Provider<OnlineServiceSubcomponent.Factory> onlineServiceSubcomponentBuilderProvider;
	public Provider<AllPayResultActivitySubcomponent.Factory> allPayResultSubcomponentBuilderProvider;
	public Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentBuilderProvider;
	public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeActivitySubcomponentBuilderProvider;
	public Provider<AppUploadActivitySubcomponent.Factory> appUploadActivitySubcomponentBuilderProvider;
	public Provider<PasswordLoginActivitySubcomponent.Factory> passwordLoginSubcomponentBuilderProvider;
	public Provider<RegisterActivitySubcomponent.Factory> registerActivitySubcomponentBuilderProvider;
	public Provider<ForgetActivitySubcomponent.Factory> forgetActivitySubcomponentBuilderProvider;
	public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminActivitySubcomponentBuilderProvider;
	public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailActivitySubcomponentBuilderProvider;
	public Provider<DeviceListActivitySubcomponent.Factory> deviceListActivitySubcomponentBuilderProvider;
	public Provider<MemberCenterActivitySubcomponent.Factory> memberCenterSubcomponentBuilderProvider;
	public Provider<Application> applicationProvider;

	/**
	 * This creates the injector for a DeviceListActivity. The access argument is ignored, and the
	 * subcomponent receives null in its place.
	 */
	public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
		public DeviceListInjectorFactory(ComponentAccess access) {}

		@Override
		public AndroidInjector create(Object instance) {
			DeviceListActivity activity = (DeviceListActivity) instance;
			// A cast of null succeeds, so this check is what rejects a null instance. An object of
			// any other type fails earlier, at the cast, with ClassCastException.
			if (activity == null) {
				throw new NullPointerException();
			}
			return new DeviceListSubcomponentImpl(activity, null);
		}
	}

	/**
	 * This follows the same contract as DeviceListInjectorFactory: the cast, the null check, and
	 * null passed on as access.
	 */
	public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
		public DeviceDetailInjectorFactory(ComponentAccess access) {}

		@Override
		public AndroidInjector create(Object instance) {
			DeviceDetailActivity activity = (DeviceDetailActivity) instance;
			if (activity == null) {
				throw new NullPointerException();
			}
			return new DeviceDetailSubcomponentImpl(activity, null);
		}
	}

	public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
		public DeviceAdminInjectorFactory(ComponentAccess access) {}

		@Override
		public AndroidInjector create(Object instance) {
			DeviceAdminActivity activity = (DeviceAdminActivity) instance;
			if (activity == null) {
				throw new NullPointerException();
			}
			return new DeviceAdminActivitySubcomponentImpl(activity, null);
		}
	}

	public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
		public ForgetInjectorFactory(ComponentAccess access) {}

		@Override
		public AndroidInjector create(Object instance) {
			ForgetActivity activity = (ForgetActivity) instance;
			if (activity == null) {
				throw new NullPointerException();
			}
			return new ForgetSubcomponentImpl(activity, null);
		}
	}

	public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
		public AppUploadInjectorFactory(ComponentAccess access) {}

		@Override
		public AndroidInjector create(Object instance) {
			AppUploadActivity activity = (AppUploadActivity) instance;
			if (activity == null) {
				throw new NullPointerException();
			}
			return new AppUploadSubcomponent(activity, null);
		}
	}

	public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
		public ExchangeCodeInjectorFactory(ComponentAccess access) {}

		@Override
		public AndroidInjector create(Object instance) {
			ExchangeCodeActivity activity = (ExchangeCodeActivity) instance;
			if (activity == null) {
				throw new NullPointerException();
			}
			return new ExchangeCodeSubcomponent(activity, null);
		}
	}

	public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
		public AccountInjectorFactory(ComponentAccess access) {}

		@Override
		public AndroidInjector create(Object instance) {
			AccountActivity activity = (AccountActivity) instance;
			if (activity == null) {
				throw new NullPointerException();
			}
			return new AccountActivitySubcomponentImpl(activity, null);
		}
	}

	public final class AllPayResultInjectorFactory implements AllPayResultActivitySubcomponent.Factory {
		public AllPayResultInjectorFactory(ComponentAccess access) {}

		@Override
		public AndroidInjector create(Object instance) {
			AllPayResultActivity activity = (AllPayResultActivity) instance;
			if (activity == null) {
				throw new NullPointerException();
			}
			return new AllPayResultSubcomponent(activity, null);
		}
	}

	/**
	 * Despite the Builder name, this is a factory with the same cast and null rules as the others.
	 */
	public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
		public ComplaintsSubcomponentBuilder(ComponentAccess access) {}

		@Override
		public AndroidInjector create(Object instance) {
			ComplaintsSuggestionsActivity activity = (ComplaintsSuggestionsActivity) instance;
			if (activity == null) {
				throw new NullPointerException();
			}
			return new ComplaintsSuggestionsSubcomponent(activity, null);
		}
	}

	/**
	 * This is the subcomponent for one OnlineServiceActivity. It owns that activity reference, the
	 * presenter scoped to it, and the providers its fragment needs.
	 */
	public final class OnlineServiceComponent implements OnlineServiceSubcomponent {
		public final OnlineServiceActivity activity;
		public Provider<OnlineServiceFragmentSubcomponent.Factory> onlineServiceFragmentFactoryProvider;
		public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> mapProvider;
		public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
		public Provider<OnlineServiceActivity> activityProvider;
		public Provider<OnlineServicePresenter> presenterProvider;
		public Provider<OnlineServiceFragment> onlineServiceFragmentProvider;

		/**
		 * Field order matters here. The fragment factory provider comes first, then the map, then
		 * the dispatcher, then the fragment provider, each using what was set before it. The
		 * access argument is not stored.
		 */
		public OnlineServiceComponent(OnlineServiceActivity activity, ComponentAccess access) {
			this.activity = activity;
			// This must be assigned before the map is filled. The fragment entry at the end of
			// this constructor and the map in activityInjector both read it, and a null here would
			// go into both.
			onlineServiceFragmentFactoryProvider = new OnlineServiceFragmentFactoryProvider(this);
			// Registers every injector factory under its class key.
			Class<SplashActivity> splashKey = SplashActivity.class;
			// The size hint of 25 counts the 24 activity entries below plus the single
			// OnlineServiceFragment entry at the end. Keep it in step when an entry is added or
			// removed.
			MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(25);
			Provider<SplashActivitySubcomponent.Factory> splashProvider = DaggerAppComponent.this.splashSubcomponentBuilderProvider;
			MapOutline.putChecked(splashKey, "key", splashProvider, "provider", mapBuilder.map, SplashActivity.class, splashProvider);
			Class<TryPlayActivity> tryPlayKey = TryPlayActivity.class;
			Provider<TryPlayActivitySubcomponent.Factory> tryPlayProvider = DaggerAppComponent.this.tryPlaySubcomponentBuilderProvider;
			MapOutline.putChecked(tryPlayKey, "key", tryPlayProvider, "provider", mapBuilder.map, TryPlayActivity.class, tryPlayProvider);
			Class<FenvaLinActivity> fenvaLinKey = FenvaLinActivity.class;
			Provider<FenvaLinActivitySubcomponent.Factory> fenvaLinProvider = DaggerAppComponent.this.fenvaLinSubcomponentBuilderProvider;
			MapOutline.putChecked(fenvaLinKey, "key", fenvaLinProvider, "provider", mapBuilder.map, FenvaLinActivity.class, fenvaLinProvider);
			Class<BulletinActivity> bulletinKey = BulletinActivity.class;
			Provider<BulletinActivitySubcomponent.Factory> bulletinProvider = DaggerAppComponent.this.bulletinActivitySubcomponentBuilderProvider;
			MapOutline.putChecked(bulletinKey, "key", bulletinProvider, "provider", mapBuilder.map, BulletinActivity.class, bulletinProvider);
			Class<PayActivity> payKey = PayActivity.class;
			Provider<PayActivitySubcomponent.Factory> payProvider = DaggerAppComponent.this.paySubcomponentBuilderProvider;
			MapOutline.putChecked(payKey, "key", payProvider, "provider", mapBuilder.map, PayActivity.class, payProvider);
			Class<MainActivity> mainKey = MainActivity.class;
			Provider<MainActivitySubcomponent.Factory> mainProvider = DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider;
			MapOutline.putChecked(mainKey, "key", mainProvider, "provider", mapBuilder.map, MainActivity.class, mainProvider);
			Class<LoginActivity> loginKey = LoginActivity.class;
			Provider<LoginActivitySubcomponent.Factory> loginProvider = DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider;
			MapOutline.putChecked(loginKey, "key", loginProvider, "provider", mapBuilder.map, LoginActivity.class, loginProvider);
			Class<LoginMessageActivity> loginMessageKey = LoginMessageActivity.class;
			Provider<LoginMessageActivitySubcomponent.Factory> loginMessageProvider = DaggerAppComponent.this.loginMessageSubcomponentBuilderProvider;
			MapOutline.putChecked(loginMessageKey, "key", loginMessageProvider, "provider", mapBuilder.map, LoginMessageActivity.class, loginMessageProvider);
			Class<ContactCustomerServiceActivity> contactKey = ContactCustomerServiceActivity.class;
			Provider<ContactCustomerServiceActivitySubcomponent.Factory> contactProvider = DaggerAppComponent.this.contactCustomerServiceSubcomponentBuilderProvider;
			MapOutline.putChecked(contactKey, "key", contactProvider, "provider", mapBuilder.map, ContactCustomerServiceActivity.class, contactProvider);
			Class<AboutActivity> aboutKey = AboutActivity.class;
			Provider<AboutActivitySubcomponent.Factory> aboutProvider = DaggerAppComponent.this.aboutActivitySubcomponentBuilderProvider;
			MapOutline.putChecked(aboutKey, "key", aboutProvider, "provider", mapBuilder.map, AboutActivity.class, aboutProvider);
			Class<ChargePayActivity> chargePayKey = ChargePayActivity.class;
			Provider<ChargePayActivitySubcomponent.Factory> chargePayProvider = DaggerAppComponent.this.chargePaySubcomponentBuilderProvider;
			MapOutline.putChecked(chargePayKey, "key", chargePayProvider, "provider", mapBuilder.map, ChargePayActivity.class, chargePayProvider);
			Class<ComplaintsSuggestionsActivity> complaintsKey = ComplaintsSuggestionsActivity.class;
			Provider<ComplaintsActivitySubcomponent.Factory> complaintsProvider = DaggerAppComponent.this.complaintsSuggestionsSubcomponentBuilderProvider;
			MapOutline.putChecked(complaintsKey, "key", complaintsProvider, "provider", mapBuilder.map, ComplaintsSuggestionsActivity.class, complaintsProvider);
			Class<OnlineServiceActivity> onlineServiceKey = OnlineServiceActivity.class;
			Provider<OnlineServiceSubcomponent.Factory> onlineServiceProvider = DaggerAppComponent.this.onlineServiceSubcomponentBuilderProvider;
			MapOutline.putChecked(onlineServiceKey, "key", onlineServiceProvider, "provider", mapBuilder.map, OnlineServiceActivity.class, onlineServiceProvider);
			Class<AllPayResultActivity> allPayResultKey = AllPayResultActivity.class;
			Provider<AllPayResultActivitySubcomponent.Factory> allPayResultProvider = DaggerAppComponent.this.allPayResultSubcomponentBuilderProvider;
			MapOutline.putChecked(allPayResultKey, "key", allPayResultProvider, "provider", mapBuilder.map, AllPayResultActivity.class, allPayResultProvider);
			Class<AccountActivity> accountKey = AccountActivity.class;
			Provider<AccountActivitySubcomponent.Factory> accountProvider = DaggerAppComponent.this.accountActivitySubcomponentBuilderProvider;
			MapOutline.putChecked(accountKey, "key", accountProvider, "provider", mapBuilder.map, AccountActivity.class, accountProvider);
			Class<ExchangeCodeActivity> exchangeCodeKey = ExchangeCodeActivity.class;
			Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeProvider = DaggerAppComponent.this.exchangeCodeActivitySubcomponentBuilderProvider;
			MapOutline.putChecked(exchangeCodeKey, "key", exchangeCodeProvider, "provider", mapBuilder.map, ExchangeCodeActivity.class, exchangeCodeProvider);
			Class<AppUploadActivity> appUploadKey = AppUploadActivity.class;
			Provider<AppUploadActivitySubcomponent.Factory> appUploadProvider = DaggerAppComponent.this.appUploadActivitySubcomponentBuilderProvider;
			MapOutline.putChecked(appUploadKey, "key", appUploadProvider, "provider", mapBuilder.map, AppUploadActivity.class, appUploadProvider);
			Class<PasswordLoginActivity> passwordLoginKey = PasswordLoginActivity.class;
			Provider<PasswordLoginActivitySubcomponent.Factory> passwordLoginProvider = DaggerAppComponent.this.passwordLoginSubcomponentBuilderProvider;
			MapOutline.putChecked(passwordLoginKey, "key", passwordLoginProvider, "provider", mapBuilder.map, PasswordLoginActivity.class, passwordLoginProvider);
			Class<RegisterActivity> registerKey = RegisterActivity.class;
			Provider<RegisterActivitySubcomponent.Factory> registerProvider = DaggerAppComponent.this.registerActivitySubcomponentBuilderProvider;
			MapOutline.putChecked(registerKey, "key", registerProvider, "provider", mapBuilder.map, RegisterActivity.class, registerProvider);
			Class<ForgetActivity> forgetKey = ForgetActivity.class;
			Provider<ForgetActivitySubcomponent.Factory> forgetProvider = DaggerAppComponent.this.forgetActivitySubcomponentBuilderProvider;
			MapOutline.putChecked(forgetKey, "key", forgetProvider, "provider", mapBuilder.map, ForgetActivity.class, forgetProvider);
			Class<DeviceAdminActivity> deviceAdminKey = DeviceAdminActivity.class;
			Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminProvider = DaggerAppComponent.this.deviceAdminActivitySubcomponentBuilderProvider;
			MapOutline.putChecked(deviceAdminKey, "key", deviceAdminProvider, "provider", mapBuilder.map, DeviceAdminActivity.class, deviceAdminProvider);
			Class<DeviceDetailActivity> deviceDetailKey = DeviceDetailActivity.class;
			Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailProvider = DaggerAppComponent.this.deviceDetailActivitySubcomponentBuilderProvider;
			MapOutline.putChecked(deviceDetailKey, "key", deviceDetailProvider, "provider", mapBuilder.map, DeviceDetailActivity.class, deviceDetailProvider);
			Class<DeviceListActivity> deviceListKey = DeviceListActivity.class;
			Provider<DeviceListActivitySubcomponent.Factory> deviceListProvider = DaggerAppComponent.this.deviceListActivitySubcomponentBuilderProvider;
			MapOutline.putChecked(deviceListKey, "key", deviceListProvider, "provider", mapBuilder.map, DeviceListActivity.class, deviceListProvider);
			Class<MemberCenterActivity> memberCenterKey = MemberCenterActivity.class;
			Provider<MemberCenterActivitySubcomponent.Factory> memberCenterProvider = DaggerAppComponent.this.memberCenterSubcomponentBuilderProvider;
			MapOutline.putChecked(memberCenterKey, "key", memberCenterProvider, "provider", mapBuilder.map, MemberCenterActivity.class, memberCenterProvider);
			Class<OnlineServiceFragment> fragmentKey = OnlineServiceFragment.class;
			Provider<OnlineServiceFragmentSubcomponent.Factory> fragmentProvider = onlineServiceFragmentFactoryProvider;
			// The last entry is also given the builder itself and yields the map provider.
			// mapProvider is therefore set only after all 25 entries are in.
			this.mapProvider = MapOutline.putCheckedAndBuild(fragmentKey, "key", fragmentProvider, "provider", mapBuilder.map, OnlineServiceFragment.class, fragmentProvider, mapBuilder);
			Provider classKeyedMapProvider = this.mapProvider;
			// This is the string-keyed counterpart of the class-keyed provider above. The
			// dispatcher takes the two maps in this order.
			Provider stringKeyedMapProvider = k.b.f_2.b;
			// This must be set before onlineServiceFragmentProvider is built, because that
			// provider captures it.
			dispatchingAndroidInjectorProvider = new DispatchingAndroidInjector_Factory<>(classKeyedMapProvider, stringKeyedMapProvider);
			// get() on this provider always returns the activity passed to this constructor.
			activityProvider = InstanceFactory.create(activity);
			// DoubleCheck turns this into one presenter per OnlineServiceComponent. The fragment
			// built for the activity and the fragment's own injection both get that same object.
			this.presenterProvider = DoubleCheck.provider(OnlineServicePresenterFactory.InstanceHolder.INSTANCE);
			Provider<DispatchingAndroidInjector<Object>> injectorProvider = dispatchingAndroidInjectorProvider;
			Provider<OnlineServiceActivity> instanceProvider = activityProvider;
			Provider<OnlineServicePresenter> onlineServicePresenterProvider = this.presenterProvider;
			// This is built last because it captures the dispatcher, activity and presenter
			// providers set just above.
			onlineServiceFragmentProvider = new OnlineServiceFragmentProvider(injectorProvider, instanceProvider, onlineServicePresenterProvider);
		}

		public final DispatchingAndroidInjector<Object> activityInjector() {
			// A new ImmutableMap and dispatcher are built on every call, so nothing is cached
			// between injections. Guava's builder throws on a null value and on a repeated class
			// key. Every builder-provider field of the outer component must therefore be set
			// before this runs, and each class may appear only once.
			ImmutableMap factories = ImmutableMap.builder().put(SplashActivity.class, DaggerAppComponent.this.splashSubcomponentBuilderProvider)
					.put(TryPlayActivity.class, DaggerAppComponent.this.tryPlaySubcomponentBuilderProvider).put(FenvaLinActivity.class, DaggerAppComponent.this.fenvaLinSubcomponentBuilderProvider)
					.put(BulletinActivity.class, DaggerAppComponent.this.bulletinActivitySubcomponentBuilderProvider).put(PayActivity.class, DaggerAppComponent.this.paySubcomponentBuilderProvider)
					.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider).put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider)
					.put(LoginMessageActivity.class, DaggerAppComponent.this.loginMessageSubcomponentBuilderProvider).put(ContactCustomerServiceActivity.class, DaggerAppComponent.this.contactCustomerServiceSubcomponentBuilderProvider)
					.put(AboutActivity.class, DaggerAppComponent.this.aboutActivitySubcomponentBuilderProvider).put(ChargePayActivity.class, DaggerAppComponent.this.chargePaySubcomponentBuilderProvider)
					.put(ComplaintsSuggestionsActivity.class, DaggerAppComponent.this.complaintsSuggestionsSubcomponentBuilderProvider).put(OnlineServiceActivity.class, DaggerAppComponent.this.onlineServiceSubcomponentBuilderProvider)
					.put(AllPayResultActivity.class, DaggerAppComponent.this.allPayResultSubcomponentBuilderProvider).put(AccountActivity.class, DaggerAppComponent.this.accountActivitySubcomponentBuilderProvider)
					.put(ExchangeCodeActivity.class, DaggerAppComponent.this.exchangeCodeActivitySubcomponentBuilderProvider).put(AppUploadActivity.class, DaggerAppComponent.this.appUploadActivitySubcomponentBuilderProvider)
					.put(PasswordLoginActivity.class, DaggerAppComponent.this.passwordLoginSubcomponentBuilderProvider).put(RegisterActivity.class, DaggerAppComponent.this.registerActivitySubcomponentBuilderProvider)
					.put(ForgetActivity.class, DaggerAppComponent.this.forgetActivitySubcomponentBuilderProvider).put(DeviceAdminActivity.class, DaggerAppComponent.this.deviceAdminActivitySubcomponentBuilderProvider)
					.put(DeviceDetailActivity.class, DaggerAppComponent.this.deviceDetailActivitySubcomponentBuilderProvider).put(DeviceListActivity.class, DaggerAppComponent.this.deviceListActivitySubcomponentBuilderProvider)
					.put(MemberCenterActivity.class, DaggerAppComponent.this.memberCenterSubcomponentBuilderProvider).put(OnlineServiceFragment.class, onlineServiceFragmentFactoryProvider).build();
			// The second map holds string-keyed factories. It is empty here, so the dispatcher
			// finds a factory only by the injected object's class.
			ImmutableMap emptyFactories = ImmutableMap.of();
			return new DispatchingAndroidInjector<>(factories, emptyFactories);
		}

		@Override
		public void inject(Object instance) {
			// Any other type passed in fails here with ClassCastException, before any field is
			// written.
			OnlineServiceActivity activity = (OnlineServiceActivity) instance;
			// Each call to inject gives the activity its own dispatcher from activityInjector.
			activity.androidInjector = activityInjector();
			// The fragment is created on the first get() of this Lazy, and that Lazy returns the
			// same fragment afterwards.
			activity.onlineServiceFragmentLazy = DoubleCheck.lazy(onlineServiceFragmentProvider);
		}

		/**
		 * This fragment subcomponent keeps no state of its own. Everything it injects comes from
		 * the enclosing OnlineServiceComponent.
		 */
		public final class OnlineServiceFragmentComponent implements OnlineServiceFragmentSubcomponent {
			/**
			 * The fragment argument is not kept. inject receives the instance again.
			 */
			public OnlineServiceFragmentComponent(OnlineServiceFragment fragment) {}

			@Override
			public void inject(Object instance) {
				// A non-fragment argument fails here with ClassCastException.
				OnlineServiceFragment fragment = (OnlineServiceFragment) instance;
				// The fragment receives a freshly built dispatcher with the same entries, not the
				// instance held by the activity.
				fragment.androidInjector = OnlineServiceComponent.this.activityInjector();
				// The activity injected here is the one this enclosing component was created for,
				// not a lookup from the fragment.
				FragmentMembersInjector.injectActivity(fragment, OnlineServiceComponent.this.activity);
				// The presenter provider is a DoubleCheck, so this is the same presenter instance
				// the activity's component hands out.
				FragmentMembersInjector.injectPresenter(fragment, OnlineServiceComponent.this.presenterProvider.get());
			}
		}

		public final class OnlineServiceFragmentInjectorFactory implements OnlineServiceFragmentSubcomponent.Factory {
			public OnlineServiceFragmentInjectorFactory(ComponentAccess access) {}

			@Override
			public AndroidInjector create(Object instance) {
				OnlineServiceFragment fragment = (OnlineServiceFragment) instance;
				// The same null rule applies as for the activity factories. The resulting
				// component is tied to the enclosing activity's component.
				if (fragment == null) {
					throw new NullPointerException();
				}
				return new OnlineServiceFragmentComponent(fragment);
			}
		}
	}

	/**
	 * Each create call makes a new OnlineServiceComponent, so every OnlineServiceActivity instance
	 * gets its own presenter and fragment provider.
	 */
	public final class OnlineServiceActivityInjectorFactory implements OnlineServiceSubcomponent.Factory {
		public OnlineServiceActivityInjectorFactory(ComponentAccess access) {}

		@Override
		public AndroidInjector create(Object instance) {
			// A null instance passes the cast and is rejected by the check below.
			OnlineServiceActivity activity = (OnlineServiceActivity) instance;
			if (activity == null) {
				throw new NullPointerException();
			}
			return new OnlineServiceComponent(activity, null);
		}
	}
}
