package app.exchange.mvp;

import dagger.Binds;
import dagger.Module;

/**
 * ExchangeCode 模块的依赖注入模块。
 * 通过 Dagger 绑定 Presenter 接口与实现的映射关系。
 */
@Module
public abstract class ExchangeCodeModule {
  
  /**
   * 绑定 ExchangeCodePresenter 接口到其实现类。
   */
  @Binds
  public abstract ExchangeCodePresenter bindPresenter(ExchangeCodePresenterImpl presenter);
}
