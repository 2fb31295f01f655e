/*
 * Binds ChargePayPresenterImpl wherever a ChargePayPresenter is injected.
 */
package app.ui.charge.mvp;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChargePayModule {
    @Binds
    public abstract ChargePayPresenter bindPresenter(ChargePayPresenterImpl presenter);
}
