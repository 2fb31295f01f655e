/*
 * Dagger module that supplies TryPlayPresenterImpl wherever a TryPlayPresenter is requested.
 */
package j.h.a.g.tryplay;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TryPlayModule {
    @Binds
    public abstract TryPlayPresenter bindPresenter(TryPlayPresenterImpl tryPlayPresenterImpl);
}
