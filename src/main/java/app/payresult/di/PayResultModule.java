package app.payresult.di;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PayResultModule {

    // makes Dagger provide PayResultPresenterImpl when PayResultPresenter is requested
    @Binds
    public abstract PayResultPresenter bindPresenter(PayResultPresenterImpl presenter);

}
