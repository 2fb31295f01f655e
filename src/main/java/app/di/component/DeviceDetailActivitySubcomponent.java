/*
 * Dagger subcomponent that member-injects DeviceDetailActivity, with DeviceDetailModule supplying
 * its bindings.
 */
package app.di.component;

import app.device.detail.DeviceDetailModule;

import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {DeviceDetailModule.class})
public interface DeviceDetailActivitySubcomponent extends AndroidInjector<DeviceDetailActivity> {
    // dagger.android creates one injector per DeviceDetailActivity instance through this factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceDetailActivity> { }
}
