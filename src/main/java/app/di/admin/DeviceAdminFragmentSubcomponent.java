package app.di.admin;

import com.elvevan.telribex.ui.admin.DeviceAdminFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a DeviceAdminFragment inside the device-admin activity's subcomponent.
 */
@Subcomponent
public interface DeviceAdminFragmentSubcomponent extends AndroidInjector<DeviceAdminFragment> {

    /**
     * Builds this subcomponent for one fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceAdminFragment> {
    }
}
