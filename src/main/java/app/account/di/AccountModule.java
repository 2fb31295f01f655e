package app.account.di;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AccountModule {

    /**
     * Any request for AccountPresenter is served by the injected AccountPresenterImpl.
     */
    @Binds
    public abstract AccountPresenter bindAccountPresenter(AccountPresenterImpl impl);
}
