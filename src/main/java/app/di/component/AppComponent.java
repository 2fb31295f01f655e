/*
 * Root singleton Dagger component that injects the application subclass. It combines AppModule,
 * the binding-free EmptyAppModule and dagger.android's support injection module.
 */
package app.di.component;

import android.app.Application;

import app.di.base.PreferenceHelper;

import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.google.gson.Gson;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, EmptyAppModule.class, AndroidSupportInjectionModule.class})
public interface AppComponent extends AndroidInjector<TelriBexApplication> {

    // All three instances must be set before build(). Generated Dagger code rejects a missing or
    // null one. The Gson becomes the configuration argument of AppModule.provideRetrofit, and the
    // Application is the one provideApplication casts.
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder bindApplication(Application application);

        @BindsInstance
        Builder bindPreferenceHelper(PreferenceHelper preferenceHelper);

        @BindsInstance
        Builder bindConfig(Gson config);

        AppComponent build();
    }
}
