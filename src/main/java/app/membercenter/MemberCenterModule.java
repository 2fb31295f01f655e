/*
 * Makes Dagger supply MemberCenterPresenterImpl wherever a MemberCenterPresenter is requested.
 */
package app.membercenter;

import dagger.Binds;

@dagger.Module
public abstract class MemberCenterModule {
    @Binds
    public abstract MemberCenterPresenter bindPresenter(MemberCenterPresenterImpl presenter);
}
