package app.online.di;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OnlineServiceModule {

    /**
     * Requests for OnlineServicePresenter are served by OnlineServicePresenterImpl.
     */
    @Binds
    public abstract OnlineServicePresenter bindOnlineServicePresenter(OnlineServicePresenterImpl impl);
}
