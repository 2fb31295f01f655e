/*
 * Binds SplashPresenter to SplashPresenterImpl, so injecting the interface supplies the
 * implementation.
 */
package app.splash;

import dagger.Binds;

@dagger.Module
public abstract class SplashModule {
    @Binds
    public abstract SplashPresenter bind(SplashPresenterImpl presenter);
}
