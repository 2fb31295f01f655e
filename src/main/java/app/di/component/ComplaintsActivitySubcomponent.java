/*
 * Dagger subcomponent that member-injects ComplaintsSuggestionsActivity, using the bindings
 * declared in ComplaintsModule.
 */
package app.di.component;

import app.ui.complaints.mvp.ComplaintsModule;

import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ComplaintsModule.class})
public interface ComplaintsActivitySubcomponent extends AndroidInjector<ComplaintsSuggestionsActivity> {
    // Builds a separate injector for every ComplaintsSuggestionsActivity instance via
    // dagger.android's factory contract.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ComplaintsSuggestionsActivity> { }
}
