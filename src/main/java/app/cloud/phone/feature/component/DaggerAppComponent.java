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

    /**
     * Per-activity subcomponent. It owns one memoized presenter, and the BulletinFragment injected
     * through it reuses that presenter.
     */
    public final class BulletinSubcomponentImpl implements BulletinActivitySubcomponent {

        public Provider<BulletinFragment> bulletinFragmentInjectorProvider;

        public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorFactoriesProvider;

        public Provider<BulletinSubcomponent.BulletinSubcomponentFactory> bulletinFragmentBuilderProvider;

        public Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

        public Provider<BulletinActivity> bulletinActivityProvider;

        public Provider<BulletinPresenter> bulletinPresenterProvider;

        public Provider<BulletinPresenterImpl> bulletinInteractorProvider;

        public final BulletinActivity bulletinActivity;

        /**
         * Every call builds a new dispatching injector, so the activity and its fragment never
         * share one instance. ImmutableMap rejects null values and duplicate keys, so build()
         * throws if any factory field is still null or a class is put twice. The keys must stay
         * identical to the map built in the constructor.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public final DispatchingAndroidInjector<Object> createInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
                    .put(SplashActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.splashFactory)
                    .put(TryPlayActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.tryPlayFactory)
                    .put(FenvaLinActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.fenvaLinFactory)
                    .put(BulletinActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.bulletinFactory)
                    .put(PayActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.payFactory)
                    .put(MainActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.mainFactory)
                    .put(LoginActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.loginFactory)
                    .put(LoginMessageActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.loginMessageFactory)
                    .put(ContactCustomerServiceActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.contactServiceFactory)
                    .put(AboutActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.aboutFactory)
                    .put(ChargePayActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.chargePayFactory)
                    .put(ComplaintsSuggestionsActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.complaintsFactory)
                    .put(OnlineServiceActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.onlineServiceFactory)
                    .put(AllPayResultActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.allPayResultFactory)
                    .put(AccountActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.accountFactory)
                    .put(ExchangeCodeActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.exchangeCodeFactory)
                    .put(AppUploadActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.appUploadFactory)
                    .put(PasswordLoginActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.passwordLoginFactory)
                    .put(RegisterActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.registerFactory)
                    .put(ForgetActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.forgetFactory)
                    .put(DeviceAdminActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.deviceAdminFactory)
                    .put(DeviceDetailActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.deviceDetailFactory)
                    .put(DeviceListActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.deviceListFactory)
                    .put(MemberCenterActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.memberCenterFactory)
                    .put(BulletinFragment.class, (Provider<AndroidInjector.Factory<?>>) (Provider) bulletinFragmentBuilderProvider)
                    .build()
                    , ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of()
            );
        }

        /**
         * The order of assignments matters because later providers take earlier ones as arguments.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public BulletinSubcomponentImpl(BulletinActivity arg2) {

            this.bulletinActivity = arg2;

            // This must be assigned before the map is built. put() captures the current reference,
            // and a later assignment would leave the map holding null for BulletinFragment.
            this.bulletinFragmentBuilderProvider = new BulletinFragmentFactoryProvider(this);
            // Injector factories for every screen, plus this activity's fragment.
            this.injectorFactoriesProvider = MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(25)
                    .put(SplashActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.splashFactory)
                    .put(TryPlayActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.tryPlayFactory)
                    .put(FenvaLinActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.fenvaLinFactory)
                    .put(BulletinActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.bulletinFactory)
                    .put(PayActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.payFactory)
                    .put(MainActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.mainFactory)
                    .put(LoginActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.loginFactory)
                    .put(LoginMessageActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.loginMessageFactory)
                    .put(ContactCustomerServiceActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.contactServiceFactory)
                    .put(AboutActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.aboutFactory)
                    .put(ChargePayActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.chargePayFactory)
                    .put(ComplaintsSuggestionsActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.complaintsFactory)
                    .put(OnlineServiceActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.onlineServiceFactory)
                    .put(AllPayResultActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.allPayResultFactory)
                    .put(AccountActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.accountFactory)
                    .put(ExchangeCodeActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.exchangeCodeFactory)
                    .put(AppUploadActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.appUploadFactory)
                    .put(PasswordLoginActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.passwordLoginFactory)
                    .put(RegisterActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.registerFactory)
                    .put(ForgetActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.forgetFactory)
                    .put(DeviceAdminActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.deviceAdminFactory)
                    .put(DeviceDetailActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.deviceDetailFactory)
                    .put(DeviceListActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.deviceListFactory)
                    .put(MemberCenterActivity.class, (Provider<AndroidInjector.Factory<?>>) (Provider) DaggerAppComponent.this.memberCenterFactory)
                    .put(BulletinFragment.class, (Provider) bulletinFragmentBuilderProvider)
                    .build();
            // This is consumed only by BulletinFragmentProvider. inject() uses createInjector()
            // instead, so both maps must stay in sync.
            this.dispatchingInjectorProvider = new DispatchingAndroidInjector_Factory<>(this.injectorFactoriesProvider,
                    MapFactory.<String, Provider<AndroidInjector.Factory<?>>>emptyMapProvider());
            // This wraps the already null-checked activity, so every provider in this subcomponent
            // sees the same instance.
            this.bulletinActivityProvider = InstanceFactory.create(arg2);
            // The factory receives the activity, the preference provider and the database
            // provider. It does not yet hold a presenter instance.
            this.bulletinInteractorProvider = new BulletinPresenterFactory(bulletinActivityProvider, DaggerAppComponent.this.appModuleProvider, DaggerAppComponent.this.appDataBase);
            // DoubleCheck memoizes the first get(), giving one presenter per subcomponent, and so
            // per BulletinActivity instance. The fragment binds this same object, so dropping the
            // wrapper would give the activity and fragment separate presenters.
            this.bulletinPresenterProvider = DoubleCheck.provider((Provider) bulletinInteractorProvider);
            // This is built last because it needs the dispatching injector, the activity and the
            // memoized presenter created above.
            this.bulletinFragmentInjectorProvider = new BulletinFragmentProvider(dispatchingInjectorProvider, bulletinActivityProvider, bulletinPresenterProvider);
        }

        @Override
        public void inject(BulletinActivity arg1) {
            // This is a fresh injector on each inject call, not the one held by
            // dispatchingInjectorProvider.
            arg1.androidInjector = createInjector();
            // The fragment is not created here. DoubleCheck.lazy defers creation to the first
            // get() and then returns the same fragment on every later get().
            arg1.fragmentProvider = DoubleCheck.lazy(bulletinFragmentInjectorProvider);
        }

        /**
         * This is an inner class, so the fragment subcomponents it creates read state from the
         * enclosing activity subcomponent rather than owning any.
         */
        public final class BulletinFragmentSubcomponentBuilder implements BulletinSubcomponent.BulletinSubcomponentFactory {

            public BulletinFragmentSubcomponentBuilder() {
            }

            @Override
            public AndroidInjector<BulletinFragment> create(BulletinFragment instance) {
                // A null fragment throws here, before the subcomponent is created.
                Preconditions.checkNotNull(instance);
                return new BulletinFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * This holds no state of its own. The activity, presenter and factory map all come from
         * the enclosing BulletinSubcomponentImpl.
         */
        public final class BulletinFragmentSubcomponentImpl implements BulletinSubcomponent {

            @Override
            public void inject(BulletinFragment arg1) {
                // The fragment gets a new injector built from the same 25-entry map as its
                // activity.
                arg1.androidInjector = BulletinSubcomponentImpl.this.createInjector();
                // The enclosing activity is bound as the fragment's view. Calling inject on a
                // fragment under a different activity's subcomponent would bind that other
                // activity.
                AppUtils_ViewBindingKt.bindView(arg1, BulletinSubcomponentImpl.this.bulletinActivity);
                // get() returns the memoized presenter, so this is the same instance any other
                // caller of this subcomponent receives.
                AppUtils_ViewBindingKt.bindPresenter(arg1, BulletinSubcomponentImpl.this.bulletinPresenterProvider.get());
            }

            /**
             * The fragment argument is unused. Everything inject() needs is reached through the
             * enclosing instance.
             */
            public BulletinFragmentSubcomponentImpl(BulletinFragment arg2) {
            }
        }
    }

    /**
     * Each create() builds a new BulletinSubcomponentImpl, so re-created BulletinActivity
     * instances get new presenters rather than the previous one.
     */
    public final class BulletinSubcomponentBuilder implements BulletinActivitySubcomponent.Factory {

        public BulletinSubcomponentBuilder() {
        }

        @Override
        public AndroidInjector<BulletinActivity> create(BulletinActivity instance) {
            Preconditions.checkNotNull(instance);
            return new BulletinSubcomponentImpl(instance);
        }
    }
}
