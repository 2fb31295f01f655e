package app.bulletin.di;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BulletinModule {

    /**
     * Requests for BulletinPresenter are served by the injected BulletinPresenterImpl.
     */
    @Binds
    public abstract BulletinPresenter bindBulletinPresenter(BulletinPresenterImpl impl);
}
