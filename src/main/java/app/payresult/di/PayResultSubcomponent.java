package app.payresult.di;

import com.elvevan.telribex.ui.pay.result.PayResultFragment;

import dagger.Subcomponent;

import k.a.c;

/**
 * Dagger subcomponent for PayResultFragment, built through the nested Factory.
 */
@Subcomponent
public interface PayResultSubcomponent extends c<PayResultFragment> {

  @Subcomponent.Factory
  public interface Factory extends c.a<PayResultFragment> {}
}
