package app.refresh.listener;

/**
 * 基础接口
 */
public interface BaseListener {

}
