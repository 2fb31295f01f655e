/*
 * Binds RegisterPresenter to RegisterPresenterImpl, so injecting the interface supplies the
 * implementation.
 */
package app.register;

import dagger.Binds;

@dagger.Module
public abstract class RegisterModule {
    @Binds
    public abstract RegisterPresenter bind(RegisterPresenterImpl presenter);
}
