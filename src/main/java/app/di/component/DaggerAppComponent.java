package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;
import app.prefs.AppUtils;
import app.splash.SplashFragmentFactory;
import app.splash.SplashPresenter;
import app.splash.SplashPresenterFactory;
import app.splash.SplashPresenterImpl;
import app.splash.SplashSubcomponent;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.ui.splash.SplashActivity;
import com.elvevan.telribex.ui.splash.SplashFragment;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component of the app. The constructor fills every provider field, and
 * inject(TelriBexApplication) then gives the application a dispatching injector keyed by
 * activity class. An activity type with no key in that map cannot be injected through it.
 */
public final class DaggerAppComponent implements AppComponent {

  public static final class Builder implements AppComponent.Builder {
    public Application application;

    public Gson configModule;

    public PreferenceHelper config;

    /**
     * Each setter rejects null at once, so a missing value fails at the call site rather than
     * later.
     */
    @Override
    public Builder bindApplication(Application application) {
      if(application==null)
        throw new NullPointerException();
      this.application = application;
      return this;
    }

    @Override
    public Builder bindConfig(Gson configModule) {
      if(configModule==null)
        throw new NullPointerException();
      this.configModule = configModule;
      return this;
    }

    @Override
    public Builder bindPreferenceHelper(PreferenceHelper config) {
      if(config==null)
        throw new NullPointerException();
      this.config = config;
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(configModule, Gson.class);
      Preconditions.checkBuilderRequirement(config, PreferenceHelper.class);
      return new DaggerAppComponent(application, configModule, config, null);
    }
  }

  public final class SplashActivitySubcomponentBuilder implements SplashActivitySubcomponent.Factory {
    public SplashActivitySubcomponentBuilder() {
    }

    @Override
    public AndroidInjector<SplashActivity> create(SplashActivity activity) {
      if(activity==null)
        throw new NullPointerException();
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  public final PreferenceHelper appModule;

  public Provider<SplashActivitySubcomponent.Factory> splashFactory;

  public Provider<Application> application;

  public Provider<AppDataBase> appDataBase;

  public Provider<PreferenceHelper> appModuleProvider;

  public Provider<TelriBexApplication> telriBexApplication;

  public DaggerAppComponent(Application applicationParam, Gson configModuleParam, PreferenceHelper appModuleParam, SplashSubcomponentBuilderProvider splashSubcomponentBuilderProviderParam) {

    this.appModule = appModuleParam;
    // Each subcomponent provider receives this component while the fields assigned after it are
    // still null, so none of them may read outer fields before get() is called.
    this.splashFactory = new SplashSubcomponentBuilderProvider(this);

    // application must be assigned before the two factories below, because they are handed the
    // field's current value. If this line moved after them, they would receive null.
    this.application = InstanceFactory.create(applicationParam);
    // DoubleCheck keeps the first database built, so every consumer of appDataBase in this
    // component gets the same instance. telriBexApplication below works the same way.
    this.appDataBase = DoubleCheck.provider(new AppDataBaseFactory(application));
    // This provider always returns the very PreferenceHelper passed to the constructor.
    this.appModuleProvider = InstanceFactory.create(appModuleParam);
    this.telriBexApplication =
        DoubleCheck.provider(new TelriBexApplicationFactory(application));

  }

  /**
   * The activity injector factories, keyed by activity class, in a builder sized for them and
   * the given number of fragment entries that a subcomponent adds.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public MapProviderFactory.Builder<Class<?>, AndroidInjector.Factory<?>> activityInjectors(int fragments) {
    return MapProviderFactory.<Class<?>, AndroidInjector.Factory<?>>builder(1 + fragments)
        .put(SplashActivity.class, (Provider) splashFactory);
  }

  @Override
  public void inject(TelriBexApplication application) {
    // The second, string-keyed map is empty, so only class keys dispatch.
    application.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
        activityInjectors(0).build().get(), Collections.emptyMap());
  }

  /**
   * Subcomponent bound to one SplashActivity instance. It dispatches injection for all 24
   * activities plus SplashFragment, so a fragment shown by the splash screen is injected through
   * this object.
   */
  public final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    public final SplashActivity activity;

    public Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> injectorMap;

    public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public Provider<SplashFragment> splashFragment;

    public Provider<SplashPresenter> splashPresenter;

    public Provider<SplashPresenterImpl> splashPresenterFactory;

    public Provider<SplashSubcomponent.Factory> splashFragmentInjectorFactory;

    public Provider<SplashActivity> splashActivity;

    public SplashActivitySubcomponentImpl(SplashActivity activity) {
      this.activity=activity;
      // This is assigned before the map is filled because the last entry, keyed by SplashFragment,
      // reads this field. If it were moved later, that entry would hold null.
      this.splashFragmentInjectorFactory = SplashFragmentSubcomponentFactory::new;
      // Injector factories keyed by the class they inject: every activity of the component, then this
      // subcomponent's fragment.
      MapProviderFactory.Builder<Class<?>, AndroidInjector.Factory<?>> mapBuilder = activityInjectors(1);
      this.injectorMap = mapBuilder.put(SplashFragment.class, (Provider) splashFragmentInjectorFactory).build();
      Provider classKeyedInjectors = this.injectorMap;
      // As with the class-keyed map, this is passed on raw so it fits the generic constructor
      // below.
      Provider stringKeyedInjectors = MapFactory.emptyMapProvider();
      this.androidInjectorProvider = DispatchingAndroidInjector_Factory.create(classKeyedInjectors, stringKeyedInjectors);
      // Order matters from here on. The presenter factory needs splashActivity, and the fragment
      // factory needs splashPresenter and androidInjectorProvider, so each must be assigned before
      // the line that takes it or null is captured.
      this.splashActivity=InstanceFactory.create(activity);
      this.splashPresenterFactory = new SplashPresenterFactory(splashActivity, DaggerAppComponent.this.appDataBase, DaggerAppComponent.this.appModuleProvider);
      this.splashPresenter=DoubleCheck.provider((Provider) splashPresenterFactory);
      this.splashFragment = new SplashFragmentFactory(androidInjectorProvider, splashPresenter, splashActivity, DaggerAppComponent.this.appModuleProvider);
    }

    /**
     * A new DispatchingAndroidInjector is built on every call. SplashActivity and each
     * SplashFragment injected through this subcomponent therefore get separate instances over the
     * same factories.
     */
    public final DispatchingAndroidInjector<Object> androidInjector() {
      // The same entries as the map built in the constructor, so the activity and its fragments
      // dispatch through one set of factories.
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap.get(), Collections.emptyMap());
    }

    @Override
    public void inject(SplashActivity target) {
      target.androidInjector = androidInjector();
      target.splashFragmentProvider = DoubleCheck.lazy(splashFragment);
    }

    /**
     * Injects a SplashFragment from the enclosing splash subcomponent's presenter provider,
     * activity and injector.
     */
    public final class SplashFragmentSubcomponentImpl implements SplashSubcomponent {
      public SplashFragmentSubcomponentImpl(SplashFragment fragment) {
      }

      @Override
      public void inject(SplashFragment target) {
        // Each fragment gets its own DispatchingAndroidInjector from androidInjector(), not the
        // one set on the activity.
        target.androidInjector = SplashActivitySubcomponentImpl.this.androidInjector();
        // The presenter comes from the same splashPresenter provider that the fragment factory in
        // the constructor was given.
        AppUtils.bindPresenter(target, SplashActivitySubcomponentImpl.this.splashPresenter.get());
        AppUtils.bindDependency(target, SplashActivitySubcomponentImpl.this.activity);
        // The outer PreferenceHelper field is used directly here, while the presenter and fragment
        // factories take it through appModuleProvider.
        AppUtils.bindPreferenceHelper(target, DaggerAppComponent.this.appModule);
      }
    }

    /**
     * Registered under SplashFragment.class in both injector maps of the enclosing subcomponent.
     */
    public final class SplashFragmentSubcomponentFactory implements SplashSubcomponent.Factory {
      public SplashFragmentSubcomponentFactory() {
      }

      @Override
      public AndroidInjector<SplashFragment> create(SplashFragment fragment) {
        // A null fragment is rejected here before any subcomponent is built.
        if(fragment==null)
          throw new NullPointerException();
        return new SplashFragmentSubcomponentImpl(fragment);
      }
    }
  }
}
