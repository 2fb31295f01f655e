/*
 * Dagger subcomponent that injects a PayResultFragment, with a nested factory Dagger uses to
 * create it.
 */
package app.payresult.di;

import com.elvevan.telribex.ui.pay.result.PayResultFragment;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;

@Subcomponent
public interface PayResultSubcomponent extends AndroidInjector<PayResultFragment> {

  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<PayResultFragment> {}
}
