/*
 * Dagger subcomponent that member-injects AppUploadActivity, using bindings declared in
 * AppUploadModule.
 */
package app.di.component;

import app.cloud.client.ui.upload.AppUploadModule;

import com.elvevan.telribex.ui.upload.AppUploadActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {AppUploadModule.class})
public interface AppUploadActivitySubcomponent extends AndroidInjector<AppUploadActivity> {
    // dagger.android creates one injector per AppUploadActivity instance through this factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppUploadActivity> { }
}
