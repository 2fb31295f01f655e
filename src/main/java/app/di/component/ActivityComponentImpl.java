package app.di.component;

import android.app.Application;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;
import com.elvevan.telribex.ui.forget.ForgetActivity;
import com.elvevan.telribex.ui.forget.ForgetFragment;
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

import app.di.base.PreferenceHelper;
import app.di.forget.ForgetFragmentSubcomponent;
import app.di.forget.ForgetFragment_Factory;
import app.di.forget.ForgetMvpPresenter;
import app.di.forget.ForgetPresenter;
import app.di.forget.ForgetPresenter_Factory;
import app.prefs.AppUtils;
import common.util.ProviderMaps;
import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

// Application-wide injector: holds the activity injector factory providers and builds
// the per-activity subcomponents.
public final class ActivityComponentImpl implements AppComponent {
    /**
     * This is the only final field. Every provider below is assigned after construction, so each
     * must be set before any subcomponent that reads it is built.
     */
    public final PreferenceHelper appModule;
    /**
     * One injector factory provider per activity, keyed by that activity's class in both injector
     * maps of ForgetSubcomponentImpl.
     */
    public Provider<SplashActivitySubcomponent.Factory> splashFactory;
    public Provider<FenvaLinSubcomponent.Factory> fenvaLinFactory;
    public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactory;
    public Provider<BulletinActivitySubcomponent.Factory> bulletinFactory;
    public Provider<PayActivitySubcomponent.Factory> payFactory;
    public Provider<MainActivitySubcomponent.Factory> mainFactory;
    public Provider<LoginActivitySubcomponent.Factory> loginFactory;
    public Provider<RegisterActivitySubcomponent.Factory> registerFactory;
    public Provider<PasswordLoginSubcomponent.Factory> passwordLoginFactory;
    public Provider<ForgetActivitySubcomponent.Factory> forgetFactory;
    public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactory;
    public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactory;
    public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactory;
    public Provider<OnlineServiceSubcomponent.Factory> onlineServiceFactory;
    public Provider<AccountActivitySubcomponent.Factory> accountFactory;
    public Provider<AboutActivitySubcomponent.Factory> aboutFactory;
    public Provider<LoginMessageSubcomponent.Factory> loginMessageFactory;
    public Provider<ContactCustomerServiceSubcomponent.Factory> contactServiceFactory;
    public Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactory;
    public Provider<AllPayResultSubcomponent.Factory> allPayResultFactory;
    public Provider<MemberCenterSubcomponent.Factory> memberCenterFactory;
    public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactory;
    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactory;
    public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactory;
    /**
     * These providers feed the presenter factories. appModuleProvider and appDataBase are read
     * when a ForgetSubcomponentImpl is built.
     */
    public Provider<Application> application;
    public Provider<AppDataBase> appDataBase;
    public Provider<PreferenceHelper> appModuleProvider;

    /**
     * Builds the DeviceListActivity subcomponent. The marker argument is ignored, and the
     * subcomponent is created with a null marker.
     */
    public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
        public DeviceListInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            DeviceListActivity activity = (DeviceListActivity) instance;
            // A null instance passes the cast and is rejected here. A non-null object of another
            // class fails the cast first with ClassCastException. The other activity factories
            // below check their input the same way.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceListSubcomponentImpl(activity, null);
        }
    }

    /**
     * Builds the DeviceDetailActivity subcomponent. It checks its input the same way as
     * DeviceListInjectorFactory.
     */
    public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
        public DeviceDetailInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            DeviceDetailActivity activity = (DeviceDetailActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceDetailSubcomponentImpl(activity, null);
        }
    }

    /**
     * Builds the DeviceAdminActivity subcomponent. It checks its input the same way as
     * DeviceListInjectorFactory.
     */
    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
        public DeviceAdminInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            DeviceAdminActivity activity = (DeviceAdminActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new DeviceAdminActivitySubcomponentImpl(activity, null);
        }
    }

    /**
     * Builds the ComplaintsSuggestionsActivity subcomponent, despite the Builder name.
     */
    public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
        public ComplaintsSubcomponentBuilder(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            ComplaintsSuggestionsActivity activity = (ComplaintsSuggestionsActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ComplaintsSuggestionsSubcomponent(activity, null);
        }
    }

    /**
     * Builds the AllPayResultActivity subcomponent.
     */
    public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {
        public AllPayResultInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            AllPayResultActivity activity = (AllPayResultActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AllPayResultSubcomponentImpl(activity, null);
        }
    }

    /**
     * Builds the AccountActivity subcomponent.
     */
    public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
        public AccountInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            AccountActivity activity = (AccountActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AccountActivitySubcomponentImpl(activity, null);
        }
    }

    /**
     * Builds the AppUploadActivity subcomponent.
     */
    public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
        public AppUploadInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            AppUploadActivity activity = (AppUploadActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AppUploadSubcomponent(activity, null);
        }
    }

    /**
     * Builds the ExchangeCodeActivity subcomponent.
     */
    public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
        public ExchangeCodeInjectorFactory(ComponentAccessMarker marker) {}

        @Override
        public k.a.c a(Object instance) {
            ExchangeCodeActivity activity = (ExchangeCodeActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new ExchangeCodeSubcomponent(activity, null);
        }
    }

}
