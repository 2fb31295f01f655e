package app.di.component;

import android.app.Application;

import app.device.list.DeviceListFragmentProvider;
import app.device.list.DeviceListPresenter;
import app.device.list.DeviceListPresenterImpl;
import app.device.list.DeviceListPresenterImpl_Factory;
import app.device.list.DeviceListSubcomponent;
import app.di.base.PreferenceHelper;
import app.prefs.AppUtils;
import app.util.ProviderMaps;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListFragment;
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

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component that holds one subcomponent factory provider per activity. Each nested
 * subcomponent reads these fields directly, so they must be assigned before any nested
 * subcomponent is built.
 */
public final class DaggerAppComponent implements AppComponent {
    public final PreferenceHelper preferenceHelper;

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
    /**
     * Passed with appDataBase to the device-list presenter factory. The presenter is therefore
     * only as complete as these two providers are when a DeviceListSubcomponentImpl is
     * constructed.
     */
    public Provider<PreferenceHelper> appModuleProvider;

    public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
        /**
         * The marker argument is ignored. Callers in this file pass null.
         */
        public DeviceDetailInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


        @Override
        public AndroidInjector create(Object instance) {
            // A non-DeviceDetailActivity argument fails here with ClassCastException. A null
            // argument gets past the cast and is rejected just below, before any subcomponent is
            // built.
            DeviceDetailActivity activity = (DeviceDetailActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceDetailSubcomponentImpl(activity, null);
        }
    }

    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
        public DeviceAdminInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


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
        public ForgetInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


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
        public AppUploadInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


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
        public ExchangeCodeInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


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
        public AccountInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


        @Override
        public AndroidInjector create(Object instance) {
            AccountActivity activity = (AccountActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AccountActivitySubcomponentImpl(activity, null);
        }
    }

    public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
        public AllPayResultInjectorFactory(SplashSubcomponentBuilderProvider marker) {
        }


        @Override
        public AndroidInjector create(Object instance) {
            AllPayResultActivity activity = (AllPayResultActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AllPayResultSubcomponentImpl(activity, null);
        }
    }

    public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
        public ComplaintsSubcomponentBuilder(SplashSubcomponentBuilderProvider marker) {
        }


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
