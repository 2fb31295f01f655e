/*
 * Dagger subcomponent whose nested AndroidInjector factory creates the injector that fills a
 * DeviceDetailFragment's members.
 */
package app.device.detail;

import com.elvevan.telribex.ui.admin.detail.DeviceDetailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeviceDetailSubcomponent extends AndroidInjector<DeviceDetailFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<DeviceDetailFragment> {
    }
}
