package app.online.di;

import com.elvevan.telribex.ui.online.OnlineServiceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OnlineServiceSubcomponent extends AndroidInjector<OnlineServiceFragment> {

    /**
     * Factory used by Android injection to build this subcomponent per OnlineServiceFragment.
     */
    @Subcomponent.Factory
    interface OnlineServiceSubcomponentFactory extends AndroidInjector.Factory<OnlineServiceFragment> {
    }
}
