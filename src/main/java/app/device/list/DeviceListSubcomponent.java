/*
 * Dagger subcomponent whose nested AndroidInjector factory creates the injector that fills a
 * DeviceListFragment's members.
 */
package app.device.list;

import com.elvevan.telribex.ui.admin.device.DeviceListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeviceListSubcomponent extends AndroidInjector<DeviceListFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<DeviceListFragment> {
    }
}
