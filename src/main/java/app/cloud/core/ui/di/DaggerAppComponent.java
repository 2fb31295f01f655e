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

}
