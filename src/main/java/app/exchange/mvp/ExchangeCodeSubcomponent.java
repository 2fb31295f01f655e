/*
 * Declares a Dagger subcomponent that acts as the AndroidInjector for ExchangeCodeFragment.
 */
package app.exchange.mvp;

import com.elvevan.telribex.ui.exchangcode.ExchangeCodeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * ExchangeCode 模块的子组件。
 * 使用 Dagger 的子组件机制来管理该模块的依赖注入作用域。
 */
@Subcomponent
public interface ExchangeCodeSubcomponent extends AndroidInjector<ExchangeCodeFragment> {

  /**
   * Factory Dagger calls to create an injector for a given fragment instance.
   */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<ExchangeCodeFragment> {
  }
}
