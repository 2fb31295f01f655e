/*
 * The view side of TabPresenterImpl: which tab to select and which tab to refresh.
 */
package app.tabs;

import app.mvp.base.View2;

public interface TabView extends View2<TabPresenter> {

    void selectTab(int tab);
    void refreshTab(int position);
}
