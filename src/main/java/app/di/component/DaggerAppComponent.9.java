package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.payresult.di.PayResultFragmentFactory;
import app.payresult.di.PayResultPresenter;
import app.payresult.di.PayResultPresenterImpl;
import app.payresult.di.PayResultPresenterImplFactory;
import app.payresult.di.PayResultSubcomponent;
import app.prefs.AppUtils;
import app.util.ProviderMapHelper;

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
import com.elvevan.telribex.ui.pay.result.PayResultFragment;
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

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. The provider fields below are read by each AllPayResultSubcomponentImpl, so they
 * must be assigned before the first subcomponent is created. A field that is still null at that
 * point ends up as a null map value.
 */
public final class DaggerAppComponent implements AppComponent {
    public final PreferenceHelper appModule;

    /**
     * One factory provider per activity. These back both injector maps in
     * AllPayResultSubcomponentImpl, so adding an activity here also means adding an entry in its
     * constructor and in buildInjector.
     */
    public Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
    public Provider<TryPlayActivitySubcomponent.Factory> tryPlayActivitySubcomponentFactoryProvider;
    public Provider<FenvaLinSubcomponent.Factory> fenvaLinActivitySubcomponentFactoryProvider;
    public Provider<BulletinActivitySubcomponent.Factory> bulletinActivitySubcomponentFactoryProvider;
    public Provider<PayActivitySubcomponent.Factory> payActivitySubcomponentFactoryProvider;
    public Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    public Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
    public Provider<LoginMessageSubcomponent.Factory> loginMessageActivitySubcomponentFactoryProvider;
    public Provider<ContactCustomerServiceSubcomponent.Factory> contactCustomerServiceActivitySubcomponentFactoryProvider;
    public Provider<AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;
    public Provider<ChargePayActivitySubcomponent.Factory> chargePayActivitySubcomponentFactoryProvider;
    public Provider<ComplaintsActivitySubcomponent.Factory> complaintsSuggestionsActivitySubcomponentFactoryProvider;
    public Provider<OnlineServiceSubcomponent.Factory> onlineServiceActivitySubcomponentFactoryProvider;
    public Provider<AllPayResultSubcomponent.Factory> allPayResultActivitySubcomponentFactoryProvider;
    public Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;
    public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeActivitySubcomponentFactoryProvider;
    public Provider<AppUploadActivitySubcomponent.Factory> appUploadActivitySubcomponentFactoryProvider;
    public Provider<PasswordLoginSubcomponent.Factory> passwordLoginSubcomponentFactoryProvider;
    public Provider<RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;
    public Provider<ForgetActivitySubcomponent.Factory> forgetActivitySubcomponentFactoryProvider;
    public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminActivitySubcomponentFactoryProvider;
    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailActivitySubcomponentFactoryProvider;
    public Provider<DeviceListActivitySubcomponent.Factory> deviceListActivitySubcomponentFactoryProvider;
    public Provider<MemberCenterSubcomponent.Factory> memberCenterActivitySubcomponentFactoryProvider;
    /**
     * Application, database and preference providers. The pay result presenter factory takes the
     * last two.
     */
    public Provider<Application> applicationProvider;
    public Provider<AppDataBase> appDataBaseProvider;
    public Provider<PreferenceHelper> appModuleProvider;

    public final class DeviceListActivitySubcomponentFactory implements DeviceListActivitySubcomponent.Factory {
        public DeviceListActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<DeviceListActivity> create(DeviceListActivity activity) {
            // Rejects a null activity before any injector is built, so the failure surfaces at the
            // call site rather than later inside injection.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceListSubcomponentImpl(activity, null);
        }
    }

    public final class DeviceDetailActivitySubcomponentFactory implements DeviceDetailActivitySubcomponent.Factory {
        public DeviceDetailActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceDetailSubcomponentImpl(activity, null);
        }
    }

    public final class DeviceAdminActivitySubcomponentFactory implements DeviceAdminActivitySubcomponent.Factory {
        public DeviceAdminActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceAdminActivitySubcomponentImpl(activity, null);
        }
    }

    public final class ForgetActivitySubcomponentFactory implements ForgetActivitySubcomponent.Factory {
        public ForgetActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<ForgetActivity> create(ForgetActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ForgetSubcomponentImpl(activity, null);
        }
    }

    public final class AppUploadActivitySubcomponentFactory implements AppUploadActivitySubcomponent.Factory {
        public AppUploadActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<AppUploadActivity> create(AppUploadActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AppUploadSubcomponent(activity, null);
        }
    }

    public final class ExchangeCodeActivitySubcomponentFactory implements ExchangeCodeActivitySubcomponent.Factory {
        public ExchangeCodeActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ExchangeCodeSubcomponent(activity, null);
        }
    }

    public final class AccountActivitySubcomponentFactory implements AccountActivitySubcomponent.Factory {
        public AccountActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<AccountActivity> create(AccountActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AccountActivitySubcomponentImpl(activity, null);
        }
    }

    public final class ComplaintsSuggestionsActivitySubcomponentFactory implements ComplaintsActivitySubcomponent.Factory {
        public ComplaintsSuggestionsActivitySubcomponentFactory(AccessMarker marker) {}

        @Override
        public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity activity) {
            // Same null guard as the other factories: a null activity throws NullPointerException
            // immediately.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ComplaintsSuggestionsSubcomponentImpl(activity, null);
        }
    }

}
