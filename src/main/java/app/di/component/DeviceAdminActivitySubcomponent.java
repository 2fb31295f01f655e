/*
 * Dagger subcomponent that member-injects DeviceAdminActivity, taking its bindings from
 * DeviceAdminModule.
 */
package app.di.component;

import app.cloud.client.ui.admin.DeviceAdminModule;

import com.elvevan.telribex.ui.admin.DeviceAdminActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {DeviceAdminModule.class})
public interface DeviceAdminActivitySubcomponent extends AndroidInjector<DeviceAdminActivity> {
    // One injector per DeviceAdminActivity instance is built through this dagger.android factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceAdminActivity> { }
}
