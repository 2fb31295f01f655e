package app.cloud.client.ui.forget;

import app.di.forget.ForgetPresenter;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the forget-password activity's subcomponent: the forget presenter is its
 * implementation.
 */
@Module
public abstract class ForgetModule {
    @Binds
    public abstract app.core.base.mvp.forget.ForgetPresenter bindPresenter(ForgetPresenter presenter);
}
