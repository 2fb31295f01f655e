/*
 * Binds each presenter interface used by the tab screens to one implementation, so Dagger can
 * inject it by interface. PhonePresenter is backed by DevicePresenter, and TabPresenter by
 * TabPresenterImpl, which TabPresenterFactory builds.
 */
package app.tabs;

import dagger.Binds;

import app.devices.list.DevicePresenter;
import app.devices.list.PhonePresenter;
import app.discover.mvp.DiscoverPresenter;
import app.discover.mvp.DiscoverPresenterImpl;
import app.ui.my.mvp.MyPresenter;
import app.ui.my.mvp.MyPresenterImpl;

@dagger.Module
public abstract class TabModule {

    @Binds
    public abstract DiscoverPresenter bindDiscoverPresenter(DiscoverPresenterImpl presenter);

    @Binds
    public abstract MyPresenter bindMyPresenter(MyPresenterImpl presenter);

    @Binds
    public abstract PhonePresenter bindPhonePresenter(DevicePresenter presenter);

    @Binds
    public abstract TabPresenter bindTabPresenter(TabPresenterImpl presenter);
}
