package app.di.component;


import android.app.Application;

import app.device.detail.DeviceDetailFragmentProvider_Factory;
import app.device.detail.DeviceDetailPresenter;
import app.device.detail.DeviceDetailPresenterImpl;
import app.device.detail.DeviceDetailPresenterImpl_Factory;
import app.device.detail.DeviceDetailSubcomponent;
import app.di.base.PreferenceHelper;
import app.prefs.AppUtils;
import app.support.ErrorReporter;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailFragment;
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

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * App-wide component. Most provider fields are plain public fields, not final, and have to be
 * filled in before any activity subcomponent reads them. Only preferenceHelper is final.
 */
public final class DaggerAppComponent implements AppComponent {
    public Provider<PasswordLoginSubcomponent.Factory> passwordLoginFactoryProvider;

    public Provider<RegisterActivitySubcomponent.Factory> registerFactoryProvider;

    public Provider<ForgetActivitySubcomponent.Factory> forgetFactoryProvider;

    public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactoryProvider;

    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactoryProvider;

    public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactoryProvider;

    public Provider<MemberCenterSubcomponent.Factory> memberCenterFactoryProvider;

    public final PreferenceHelper preferenceHelper;

    public Provider<PreferenceHelper> preferenceHelperProvider;

    public Provider<Application> applicationProvider;

    public Provider<AppDataBase> appDataBaseProvider;

    public Provider<SplashActivitySubcomponent.Factory> splashFactoryProvider;

    public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactoryProvider;

    public Provider<FenvaLinSubcomponent.Factory> fenvaLinFactoryProvider;

    public Provider<BulletinActivitySubcomponent.Factory> bulletinFactoryProvider;

    public Provider<PayActivitySubcomponent.Factory> payFactoryProvider;

    public Provider<MainActivitySubcomponent.Factory> mainFactoryProvider;

    public Provider<LoginActivitySubcomponent.Factory> loginFactoryProvider;

    public Provider<LoginMessageSubcomponent.Factory> loginMessageFactoryProvider;

    public Provider<ContactCustomerServiceSubcomponent.Factory> contactCustomerServiceFactoryProvider;

    public Provider<AboutActivitySubcomponent.Factory> aboutFactoryProvider;

    public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactoryProvider;

    public Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactoryProvider;

    public Provider<OnlineServiceSubcomponent.Factory> onlineServiceFactoryProvider;

    public Provider<AllPayResultSubcomponent.Factory> allPayResultFactoryProvider;

    public Provider<AccountActivitySubcomponent.Factory> accountFactoryProvider;

    public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactoryProvider;

    public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactoryProvider;

    /**
     * Every injector factory in this class follows the same pattern: cast the argument to its
     * activity type, reject null, then create a new subcomponent for that single instance. Nothing
     * is cached between calls.
     */
    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
        public DeviceAdminInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            // A wrong type fails the cast with ClassCastException. Null passes the cast and is
            // caught by the check below.
            DeviceAdminActivity activity = (DeviceAdminActivity) instance;
            if (activity != null) {
                return new DeviceAdminActivitySubcomponentImpl(activity);
            }
            // Throwing null raises a NullPointerException, so a null activity never gets a
            // subcomponent.
            throw null;
        }
    }

    public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
        public ForgetInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            ForgetActivity activity = (ForgetActivity) instance;
            if (activity != null) {
                return new ForgetSubcomponentImpl(activity);
            }
            // Same rule as the other factories: a null activity ends in NullPointerException.
            throw null;
        }
    }

    public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
        public AccountInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            AccountActivity activity = (AccountActivity) instance;
            if (activity != null) {
                return new AccountActivitySubcomponentImpl(activity);
            }
            throw null;
        }
    }

    public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
        public AllPayResultInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            AllPayResultActivity activity = (AllPayResultActivity) instance;
            if (activity != null) {
                return new AllPayResultSubcomponentImpl(activity);
            }
            throw null;
        }
    }

    public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
        public ExchangeCodeInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            ExchangeCodeActivity activity = (ExchangeCodeActivity) instance;
            if (activity != null) {
                return new ExchangeCodeSubcomponent(activity);
            }
            throw null;
        }
    }

    public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
        public AppUploadInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            AppUploadActivity activity = (AppUploadActivity) instance;
            if (activity != null) {
                return new AppUploadSubcomponent(activity);
            }
            throw null;
        }
    }

    public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
        public DeviceListInjectorFactory() {
        }

        @Override
        public k.a.c a(Object instance) {
            DeviceListActivity activity = (DeviceListActivity) instance;
            if (activity != null) {
                return new DeviceListSubcomponentImpl(activity);
            }
            throw null;
        }
    }

    public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
        public ComplaintsSubcomponentBuilder() {
        }

        @Override
        public k.a.c a(Object instance) {
            // A null activity passes this cast, so the check below decides whether a subcomponent
            // is created.
            ComplaintsSuggestionsActivity activity = (ComplaintsSuggestionsActivity) instance;
            if (activity != null) {
                return new ComplaintsSuggestionsSubcomponent(activity);
            }
            throw null;
        }
    }
}
