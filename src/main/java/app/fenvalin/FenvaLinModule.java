/*
 * Makes Dagger supply FenvaLinPresenterImpl wherever a FenvaLinPresenter is requested.
 */
package app.fenvalin;

import dagger.Binds;

@dagger.Module
public abstract class FenvaLinModule {
    @Binds
    public abstract FenvaLinPresenter bindPresenter(FenvaLinPresenterImpl presenter);
}
