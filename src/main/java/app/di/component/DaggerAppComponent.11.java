package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.prefs.AppUtils;
import app.support.Outlines;
import app.ui.about.mvp.AboutFragmentInjectorFactory;
import app.ui.about.mvp.AboutFragmentSubcomponent;
import app.ui.about.mvp.AboutPresenterFactory;
import app.ui.about.mvp.AboutPresenterImpl;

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
import com.elvevan.telribex.ui.my.about.AboutFragment;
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
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. The provider fields are read when an About subcomponent is built, so they must
 * all be set before any AboutActivity is injected.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Handed straight to each injected AboutFragment, not through appModuleProvider.
     */
    public final PreferenceHelper appModule;
    public Provider<SplashActivitySubcomponent.Factory> splashFactory;
    public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactory;
    public Provider<FenvaLinActivitySubcomponent.Factory> fenvaLinFactory;
    public Provider<BulletinActivitySubcomponent.Factory> bulletinFactory;
    public Provider<PayActivitySubcomponent.Factory> payFactory;
    public Provider<MainActivitySubcomponent.Factory> mainFactory;
    public Provider<LoginActivitySubcomponent.Factory> loginFactory;
    public Provider<LoginMessageSubcomponent.Factory> loginMessageFactory;
    public Provider<ContactCustomerServiceSubcomponent.Factory> contactServiceFactory;
    public Provider<AboutActivitySubcomponent.Factory> aboutFactory;
    public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactory;
    public Provider<ComplaintsSuggestionsSubcomponent.Factory> complaintsFactory;
    public Provider<OnlineServiceSubcomponent.Factory> onlineServiceFactory;
    public Provider<AllPayResultSubcomponent.Factory> allPayResultFactory;
    public Provider<AccountActivitySubcomponent.Factory> accountFactory;
    public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactory;
    public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactory;
    public Provider<PasswordLoginActivitySubcomponent.Factory> passwordLoginFactory;
    public Provider<RegisterActivitySubcomponent.Factory> registerFactory;
    public Provider<ForgetActivitySubcomponent.Factory> forgetFactory;
    public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactory;
    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactory;
    public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactory;
    public Provider<MemberCenterSubcomponent.Factory> memberCenterFactory;
    public Provider<Application> applicationProvider;
    public Provider<AppDataBase> appDataBase;
    public Provider<PreferenceHelper> appModuleProvider;

    public final class ComplaintsSubcomponentBuilder implements ComplaintsSuggestionsSubcomponent.Factory {
        /**
         * The argument is ignored and the builder keeps no state, so one instance can serve every
         * create call.
         */
        public ComplaintsSubcomponentBuilder(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {
            super();
        }

        @Override
        public AndroidInjector create(Object instance) {
            // The cast runs before the null check. An instance of another type throws
            // ClassCastException, while null passes the cast and reaches the NullPointerException
            // below.
            ComplaintsSuggestionsActivity activity = (ComplaintsSuggestionsActivity) instance;
            if (activity != null) {
                return new ComplaintsSuggestionsSubcomponentImpl(((ComplaintsSuggestionsActivity) activity), null);
            }

            throw new NullPointerException();
        }
    }

    /**
     * Same contract as ComplaintsSubcomponentBuilder: the constructor argument is ignored, a wrong
     * type fails the cast, and null throws NullPointerException.
     */
    public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
        public AllPayResultInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            AllPayResultActivity activity = (AllPayResultActivity) instance;
            if (activity != null) {
                return new AllPayResultSubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
        public AccountInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            AccountActivity activity = (AccountActivity) instance;
            if (activity != null) {
                return new AccountActivitySubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
        public ExchangeCodeInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            ExchangeCodeActivity activity = (ExchangeCodeActivity) instance;
            if (activity != null) {
                return new ExchangeCodeSubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
        public AppUploadInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            AppUploadActivity activity = (AppUploadActivity) instance;
            if (activity != null) {
                return new AppUploadSubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
        public ForgetInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            ForgetActivity activity = (ForgetActivity) instance;
            if (activity != null) {
                return new ForgetSubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
        public DeviceListInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            DeviceListActivity activity = (DeviceListActivity) instance;
            if (activity != null) {
                return new DeviceListSubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
        public DeviceDetailInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            DeviceDetailActivity activity = (DeviceDetailActivity) instance;
            if (activity != null) {
                return new DeviceDetailSubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
        public DeviceAdminInjectorFactory(SplashSubcomponentBuilderProvider splashSubcomponentBuilderProvider) {

        }

        @Override
        public AndroidInjector create(Object instance) {
            DeviceAdminActivity activity = (DeviceAdminActivity) instance;
            if (activity != null) {
                return new DeviceAdminActivitySubcomponentImpl(activity, null);
            }

            throw new NullPointerException();
        }
    }

}
