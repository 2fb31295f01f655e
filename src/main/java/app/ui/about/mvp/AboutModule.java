package app.ui.about.mvp;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the about activity's subcomponent: the about presenter is its implementation.
 */
@Module
public abstract class AboutModule {
    /**
     * Requests for AboutPresenter receive an AboutPresenterImpl.
     */
    @Binds
    public abstract AboutPresenter bindPresenter(AboutPresenterImpl presenter);
}
