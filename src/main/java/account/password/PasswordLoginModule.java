/*
 * Maps requests for PasswordLoginPresenter to PasswordLoginPresenterImpl through Dagger @Binds.
 */
package account.password;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PasswordLoginModule {

    @Binds
    public abstract PasswordLoginPresenter bindPresenter(PasswordLoginPresenterImpl presenter);
}
