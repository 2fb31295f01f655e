package app.exchange.mvp;

import com.elvevan.telribex.ui.exchangcode.ExchangeCodeFragment;

import dagger.Subcomponent;

/**
 * ExchangeCode 模块的子组件。
 * 使用 Dagger 的子组件机制来管理该模块的依赖注入作用域。
 */
@Subcomponent
public interface ExchangeCodeSubcomponent extends k.a.c<ExchangeCodeFragment> {

  /**
   * Factory that Dagger uses to create this subcomponent for one ExchangeCodeFragment.
   */
  @Subcomponent.Factory
  interface SubcomponentFactory extends k.a.c.a<ExchangeCodeFragment> {
  }
}
