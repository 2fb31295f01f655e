package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.fenvalin.FenvaLinFragmentFactory;
import app.fenvalin.FenvaLinFragmentSubcomponent;
import app.fenvalin.FenvaLinPresenter;
import app.fenvalin.FenvaLinPresenterFactory;
import app.fenvalin.FenvaLinPresenterImpl;
import app.prefs.AppUtils;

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
import com.elvevan.telribex.ui.fenvalin.FenvaLinFragment;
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
 * Application-wide component that holds one injector-factory provider per screen. Subcomponents
 * read these fields through DaggerAppComponent.this when they are created, so the fields must be
 * filled before any screen is injected.
 */
public final class DaggerAppComponent implements AppComponent {
    public final PreferenceHelper appModule;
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

    public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
        /**
         * The argument is neither stored nor read, so any value, including null, may be passed.
         */
        public DeviceListInjectorFactory(SplashSubcomponentBuilderProvider builder) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            // The cast rejects a seed of another type with ClassCastException. A null seed passes
            // the cast and is then rejected by the explicit check, so a subcomponent is never
            // built for null.
            DeviceListActivity deviceListActivity = (DeviceListActivity) seedInstance;
            if (deviceListActivity == null) {
                throw new NullPointerException();
            }
            return new DeviceListSubcomponentImpl(deviceListActivity, null);
        }
    }

    public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
        public DeviceDetailInjectorFactory(SplashSubcomponentBuilderProvider builder) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            DeviceDetailActivity deviceDetailActivity = (DeviceDetailActivity) seedInstance;
            if (deviceDetailActivity == null) {
                throw new NullPointerException();
            }
            return new DeviceDetailSubcomponentImpl(deviceDetailActivity, null);
        }
    }

    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
        public DeviceAdminInjectorFactory(SplashSubcomponentBuilderProvider builder) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            DeviceAdminActivity deviceAdminActivity = (DeviceAdminActivity) seedInstance;
            if (deviceAdminActivity == null) {
                throw new NullPointerException();
            }
            return new DeviceAdminActivitySubcomponentImpl(deviceAdminActivity, null);
        }
    }

    public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
        public ForgetInjectorFactory(SplashSubcomponentBuilderProvider builder) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            ForgetActivity forgetActivity = (ForgetActivity) seedInstance;
            if (forgetActivity == null) {
                throw new NullPointerException();
            }
            return new ForgetSubcomponentImpl(forgetActivity, null);
        }
    }

    public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
        public AppUploadInjectorFactory(SplashSubcomponentBuilderProvider builderProvider) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            AppUploadActivity appUploadActivity = (AppUploadActivity) seedInstance;
            if (appUploadActivity == null) {
                throw new NullPointerException();
            }
            return new AppUploadSubcomponent(appUploadActivity, null);
        }
    }

    public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
        public ExchangeCodeInjectorFactory(SplashSubcomponentBuilderProvider builderProvider) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            ExchangeCodeActivity exchangeCodeActivity = (ExchangeCodeActivity) seedInstance;
            if (exchangeCodeActivity == null) {
                throw new NullPointerException();
            }
            return new ExchangeCodeSubcomponent(exchangeCodeActivity, null);
        }
    }

    public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
        public AccountInjectorFactory(SplashSubcomponentBuilderProvider builderProvider) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            AccountActivity accountActivity = (AccountActivity) seedInstance;
            if (accountActivity == null) {
                throw new NullPointerException();
            }
            return new AccountActivitySubcomponentImpl(accountActivity, null);
        }
    }

    public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
        public AllPayResultInjectorFactory(SplashSubcomponentBuilderProvider builderProvider) {

        }

        @Override
        public AndroidInjector create(Object seedInstance) {
            AllPayResultActivity allPayResultActivity = (AllPayResultActivity) seedInstance;
            if (allPayResultActivity == null) {
                throw new NullPointerException();
            }
            // This follows the same rule as the other factories: the seed must be an
            // AllPayResultActivity, and null throws before construction.
            return new AllPayResultSubcomponentImpl(allPayResultActivity, null);
        }
    }

    public final class ComplaintsSubcomponentBuilder
            implements ComplaintsActivitySubcomponent.Factory {
        public ComplaintsSubcomponentBuilder(SplashSubcomponentBuilderProvider builder) {}

        @Override
        public AndroidInjector create(Object seedInstance) {
            // The seed must be a ComplaintsSuggestionsActivity. Other types fail at the cast, and
            // null fails at the check below.
            ComplaintsSuggestionsActivity complaintsSuggestionsActivity =
                    (ComplaintsSuggestionsActivity) seedInstance;
            if (complaintsSuggestionsActivity == null) {
                throw new NullPointerException();
            }
            return new ComplaintsSuggestionsSubcomponent(complaintsSuggestionsActivity, null);
        }
    }
}
