package app.client.core.di.component;

import android.app.Application;

import app.di.component.AppModule;
import j.h.a.g.tryplay.TryPlayComponent;
import app.client.core.di.tryplay.TryPlayFragment_Factory;
import j.h.a.g.tryplay.TryPlayPresenter;
import j.h.a.g.tryplay.TryPlayPresenterImpl;
import app.client.core.di.tryplay.TryPlayPresenterImpl_Factory;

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
import com.elvevan.telribex.ui.register.RegisterActivity;
import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayActivity;
import com.elvevan.telribex.ui.tryplay.TryPlayFragment;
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

import app.prefs.AppUtils;

/**
 * The raw Provider casts in the map entries need this suppression; the casts do not check the
 * factory types.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    public final AppModule appModule;

    public Provider<DeviceAdminActivitySubcomponent.Factory> deviceAdminFactory;
    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailFactory;
    public Provider<DeviceListActivitySubcomponent.Factory> deviceListFactory;

    public Provider<ForgetActivitySubcomponent.Factory> forgetFactory;

    public Provider<AppUploadActivitySubcomponent.Factory> appUploadFactory;

    public Provider<ExchangeCodeActivitySubcomponent.Factory> exchangeCodeFactory;

    public Provider<AccountActivitySubcomponent.Factory> accountFactory;

    public Provider<AllPayResultActivitySubcomponent.Factory> allPayResultFactory;

    public Provider<ComplaintsActivitySubcomponent.Factory> complaintsFactory;

    public Provider<SplashActivitySubcomponent.Factory> splashFactory;
    public Provider<TryPlayActivitySubcomponent.Factory> tryPlayFactory;
    public Provider<FenvaLinActivitySubcomponent.Factory> fenvaLinFactory;
    public Provider<BulletinActivitySubcomponent.Factory> bulletinFactory;
    public Provider<PayActivitySubcomponent.Factory> payFactory;
    public Provider<MainActivitySubcomponent.Factory> mainFactory;
    public Provider<LoginActivitySubcomponent.Factory> loginFactory;
    public Provider<LoginMessageActivitySubcomponent.Factory> loginMessageFactory;
    public Provider<ContactCustomerServiceActivitySubcomponent.Factory> contactServiceFactory;
    public Provider<AboutActivitySubcomponent.Factory> aboutFactory;
    public Provider<ChargePayActivitySubcomponent.Factory> chargePayFactory;
    public Provider<OnlineServiceActivitySubcomponent.Factory> onlineServiceFactory;
    public Provider<PasswordLoginActivitySubcomponent.Factory> passwordLoginFactory;
    public Provider<RegisterActivitySubcomponent.Factory> registerFactory;
    public Provider<MemberCenterActivitySubcomponent.Factory> memberCenterFactory;

    public Provider<Application> applicationProvider;
    public Provider<AppDataBase> appDataBase;
    public Provider<AppModule> appModuleProvider;

    /**
     * Each injector factory rejects a null activity before building its subcomponent, so a
     * subcomponent never holds a null instance.
     */
    public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<DeviceListActivity> create(DeviceListActivity deviceListActivity) {
            if (deviceListActivity == null){
                throw new NullPointerException();
            }
            return new DeviceListSubcomponentImpl(deviceListActivity);
        }
    }

    public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity deviceDetailActivity) {
            if (deviceDetailActivity == null){
                throw new NullPointerException();
            }
            return new DeviceDetailSubcomponentImpl(deviceDetailActivity);
        }
    }

    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity deviceAdminActivity) {
            if (deviceAdminActivity == null){
                throw new NullPointerException();
            }
            return new DeviceAdminActivitySubcomponentImpl(deviceAdminActivity);
        }
    }

    public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<ForgetActivity> create(ForgetActivity forgetActivity) {
            if (forgetActivity == null){
                throw new NullPointerException();
            }
            return new ForgetSubcomponentImpl(forgetActivity);
        }
    }

    public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<AppUploadActivity> create(AppUploadActivity appUploadActivity) {
            if (appUploadActivity == null){
                throw new NullPointerException();
            }
            return new AppUploadSubcomponent(appUploadActivity);
        }
    }

    public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity exchangeCodeActivity) {
            if (exchangeCodeActivity == null){
                throw new NullPointerException();
            }
            return new ExchangeCodeSubcomponent(exchangeCodeActivity);
        }
    }

    public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<AccountActivity> create(AccountActivity accountActivity) {
            if (accountActivity == null){
                throw new NullPointerException();
            }
            return new AccountActivitySubcomponentImpl(accountActivity);
        }
    }

    public final class AllPayResultInjectorFactory implements AllPayResultActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity allPayResultActivity) {
            if (allPayResultActivity == null){
                throw new NullPointerException();
            }
            return new AllPayResultSubcomponent(allPayResultActivity);
        }
    }

    public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {
        @Override
        public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity
                                                                                 arg) {
            if (arg == null){
                throw new NullPointerException();
            }
            return new ComplaintsSuggestionsSubcomponent(arg);
        }
    }

}
