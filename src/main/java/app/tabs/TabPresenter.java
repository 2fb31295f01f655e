package app.tabs;

import android.os.Bundle;

import app.mvp.base.Presenter;

public interface TabPresenter extends Presenter<TabView> {

    /**
     * Counterpart of restoreState; both must use the same bundle key.
     */
    void saveState(Bundle outState);

    /**
     * Selects the tab with the given index.
     */
    void selectTab(int tab);

    void restoreState(Bundle savedInstanceState);
}
