package app.di.component;

import com.elvevan.telribex.ui.upload.AppUploadFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects an AppUploadFragment inside the app-upload activity's subcomponent.
 */
@Subcomponent
public interface AppUploadFragmentSubcomponent extends AndroidInjector<AppUploadFragment> {

    /**
     * Builds this subcomponent for one fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppUploadFragment> {
    }
}
