package app.mvp.base;

/**
 * mvp view层
 */
public interface View2<T> {

}
