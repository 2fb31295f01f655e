/*
 * Dagger @Binds mapping that sends PayPresenter requests to PayPresenterImpl.
 */
package commerce.pay;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PayModule {
    @Binds
    public abstract PayPresenter bindPresenter(PayPresenterImpl presenter);
}
