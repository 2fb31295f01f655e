/*
 * Dagger subcomponent that member-injects DeviceListActivity, using bindings from
 * DeviceListModule.
 */
package app.di.component;

import app.device.list.DeviceListModule;

import com.elvevan.telribex.ui.admin.device.DeviceListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {DeviceListModule.class})
public interface DeviceListActivitySubcomponent extends AndroidInjector<DeviceListActivity> {
    // Each DeviceListActivity instance gets its own injector built by this factory.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceListActivity> { }
}
