/*
 * Builds TabPresenterImpl through its empty constructor and then assigns the prefs field, which
 * the class marks for field injection.
 */
package app.tabs;

import app.di.base.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabPresenterFactory implements Factory<TabPresenterImpl> {
    public final Provider<PreferenceHelper> prefsProvider;

    public TabPresenterFactory(Provider<PreferenceHelper> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public TabPresenterImpl get() {
        TabPresenterImpl instance = new TabPresenterImpl();
        // prefs must be set before attachView, which reads it on every attach after the first.
        instance.prefs = prefsProvider.get();
        return instance;
    }
}
