/*
 * Dagger subcomponent that declares no modules and injects ComplaintsSuggestionsFragment. Its
 * nested factory creates an injector for the fragment instance passed in.
 */
package app.ui.complaints.mvp;

import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ComplaintsFragmentSubcomponent extends AndroidInjector<ComplaintsSuggestionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ComplaintsSuggestionsFragment> {
    }
}
