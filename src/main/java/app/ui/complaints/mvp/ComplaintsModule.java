/*
 * Binds ComplaintsPresenterImpl wherever a ComplaintsPresenter is injected.
 */
package app.ui.complaints.mvp;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ComplaintsModule {
    @Binds
    public abstract ComplaintsPresenter bindPresenter(ComplaintsPresenterImpl presenter);
}
