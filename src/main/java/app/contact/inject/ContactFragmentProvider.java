/*
 * Dagger Factory that builds a new ContactCustomerServiceFragment on every get() call. It sets the
 * fragment's androidInjector field from the injector provider, then passes the fragment and the
 * provided activity to AppUtils.injectHostActivity. Both providers are queried on each call, so
 * each fragment receives whatever instances they yield at that moment.
 */
package app.contact.inject;

import com.elvevan.telribex.ui.customer.ContactCustomerServiceActivity;
import com.elvevan.telribex.ui.customer.ContactCustomerServiceFragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import app.prefs.AppUtils;

import javax.inject.Provider;

public final class ContactFragmentProvider implements Factory<ContactCustomerServiceFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
    public final Provider<ContactCustomerServiceActivity> activityProvider;

    public ContactFragmentProvider(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<ContactCustomerServiceActivity> activityProvider) {
        this.injectorProvider = injectorProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public ContactCustomerServiceFragment get() {
        ContactCustomerServiceFragment fragment = new ContactCustomerServiceFragment();
        fragment.androidInjector = injectorProvider.get();
        AppUtils.injectHostActivity(fragment, activityProvider.get());
        return fragment;
    }
}
