package app.cloud.phone.feature.component;

import android.app.Application;

import app.bulletin.di.BulletinFragmentProvider;
import app.bulletin.di.BulletinPresenter;
import app.bulletin.di.BulletinPresenterFactory;
import app.bulletin.di.BulletinPresenterImpl;
import app.bulletin.di.BulletinSubcomponent;
import app.di.base.PreferenceHelper;
import app.support.view.binding.AppUtils_ViewBindingKt;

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
import com.elvevan.telribex.ui.my.bulletin.BulletinFragment;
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
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. The factory providers below are read by value whenever a
 * BulletinSubcomponentImpl is built or its injector is created, so each must be assigned before
 * the first BulletinActivity is injected.
 */
public final class DaggerAppComponent implements AppComponent {
    public final PreferenceHelper preferenceHelper;
    /**
     * One factory provider per activity screen. Each is keyed by its activity class in the two
     * maps of BulletinSubcomponentImpl, so a screen added here must be added to both.
     */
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
    public Provider<Application> applicationProvider;
    /**
     * The constructor of BulletinSubcomponentImpl copies this reference and appModuleProvider into
     * the presenter factory, so reassigning either later does not reach existing subcomponents.
     */
    public Provider<AppDataBase> appDataBase;
    public Provider<PreferenceHelper> appModuleProvider;

    public final class DeviceListInjectorFactory implements DeviceListActivitySubcomponent.Factory {

        public DeviceListInjectorFactory() {
        }

        @Override
        public AndroidInjector<DeviceListActivity> create(DeviceListActivity instance) {
            // Rejects a null activity with NullPointerException before any subcomponent state is
            // built. The factories below follow the same rule.
            Preconditions.checkNotNull(instance);
            return new DeviceListSubcomponentImpl(instance);
        }
    }

    public final class DeviceDetailInjectorFactory implements DeviceDetailActivitySubcomponent.Factory {

        public DeviceDetailInjectorFactory() {
        }

        @Override
        public AndroidInjector<DeviceDetailActivity> create(DeviceDetailActivity instance) {
            Preconditions.checkNotNull(instance);
            return new DeviceDetailSubcomponentImpl(instance);
        }
    }

    public final class DeviceAdminInjectorFactory implements DeviceAdminActivitySubcomponent.Factory {

        public DeviceAdminInjectorFactory() {
        }

        @Override
        public AndroidInjector<DeviceAdminActivity> create(DeviceAdminActivity instance) {
            Preconditions.checkNotNull(instance);
            return new DeviceAdminActivitySubcomponentImpl(instance);
        }
    }

    public final class ForgetInjectorFactory implements ForgetActivitySubcomponent.Factory {

        public ForgetInjectorFactory() {
        }

        @Override
        public AndroidInjector<ForgetActivity> create(ForgetActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ForgetSubcomponentImpl(instance);
        }
    }

    public final class AppUploadInjectorFactory implements AppUploadActivitySubcomponent.Factory {

        public AppUploadInjectorFactory() {
        }

        @Override
        public AndroidInjector<AppUploadActivity> create(AppUploadActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AppUploadSubcomponent(instance);
        }
    }

    public final class ExchangeCodeInjectorFactory implements ExchangeCodeActivitySubcomponent.Factory {

        public ExchangeCodeInjectorFactory() {
        }

        @Override
        public AndroidInjector<ExchangeCodeActivity> create(ExchangeCodeActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ExchangeCodeSubcomponent(instance);
        }
    }

    public final class AccountInjectorFactory implements AccountActivitySubcomponent.Factory {

        public AccountInjectorFactory() {
        }

        @Override
        public AndroidInjector<AccountActivity> create(AccountActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AccountActivitySubcomponentImpl(instance);
        }
    }

    public final class AllPayResultInjectorFactory implements AllPayResultSubcomponent.Factory {

        public AllPayResultInjectorFactory() {
        }

        @Override
        public AndroidInjector<AllPayResultActivity> create(AllPayResultActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AllPayResultSubcomponentImpl(instance);
        }
    }

    public final class ComplaintsSubcomponentBuilder implements ComplaintsActivitySubcomponent.Factory {

        public ComplaintsSubcomponentBuilder() {
        }

        @Override
        public AndroidInjector<ComplaintsSuggestionsActivity> create(ComplaintsSuggestionsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ComplaintsSuggestionsSubcomponent(instance);
        }
    }

}
