/*
 * Dagger subcomponent that injects ChargePayFragment. It declares no modules, and its nested
 * factory creates an injector for a given fragment.
 */
package app.ui.charge.mvp;

import com.elvevan.telribex.ui.charge.ChargePayFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

// 这里会创建编译时代码。
@Subcomponent
public interface ChargePayFragmentSubcomponent extends AndroidInjector<ChargePayFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChargePayFragment> {
    }
}
