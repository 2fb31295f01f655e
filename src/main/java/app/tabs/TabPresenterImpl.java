/*
 * Keeps the selected tab index across view attaches and saved-state restores, and on each attach
 * decides whether to reselect and refresh a tab.
 */
package app.tabs;

import android.os.Bundle;

import app.di.base.PreferenceHelper;

import javax.inject.Inject;

public class TabPresenterImpl implements TabPresenter {

    public TabView view;
    public boolean restored;
    public boolean attached;
    /**
     * Tab 1 is the default both here and when a restored bundle lacks the key.
     */
    public int tabIndex = 1;
    @Inject
    public PreferenceHelper prefs;

    @Inject
    public TabPresenterImpl() {
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putInt("com.chinamobile.telribex.extra.TAB_INDEX", tabIndex);
    }

    @Override
    public void selectTab(int tab) {
        tabIndex = tab;
        // Requires an attached view; called while detached, it throws NullPointerException.
        view.selectTab(tabIndex);
    }

    @Override
    public void restoreState(Bundle bundle) {
        restored = true;
        tabIndex = bundle.getInt("com.chinamobile.telribex.extra.TAB_INDEX", 1);
    }

    @Override
    public void attachView(TabView view) {
        this.view = view;
        // The first attach, and the first attach after restoreState, take the else branch and show
        // tabIndex. A later plain attach jumps to tab 1 only while the login flag is set, then
        // clears the flag so it fires once.
        if (attached && !restored) {
            if (prefs.getBoolean("from_login_page", false)) {
                prefs.putBoolean("from_login_page", false);
                tabIndex = 1;
                this.view.selectTab(1);
                this.view.refreshTab(1);
            }
        } else {
            restored = false;
            attached = true;
            this.view.selectTab(tabIndex);
            this.view.refreshTab(tabIndex);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
