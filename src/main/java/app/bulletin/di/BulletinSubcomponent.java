package app.bulletin.di;

import com.elvevan.telribex.ui.my.bulletin.BulletinFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BulletinSubcomponent extends AndroidInjector<BulletinFragment> {

    /**
     * Factory used by Android injection to build this subcomponent per BulletinFragment.
     */
    @Subcomponent.Factory
    interface BulletinSubcomponentFactory extends AndroidInjector.Factory<BulletinFragment> {
    }
}
