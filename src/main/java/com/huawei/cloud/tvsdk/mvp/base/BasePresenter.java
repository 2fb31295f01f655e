/*
 * Wraps a presenter's view in a dynamic proxy: attachView stores the real view and builds the
 * wrapper, getView returns the wrapper, and detachView clears the real view so calls through the
 * wrapper are logged and dropped.
 */
package com.huawei.cloud.tvsdk.mvp.base;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Description：Presenter基类
 *
 */
public abstract class BasePresenter<V extends IBaseView> implements IPresenter<V> {

    /**
     * 代理后的view，view已解绑时调用不会生效
     */
    public V mAttachView = null;

    /**
     * 真实的view
     */
    public V mProxyView;

    @Override
    public void attachView(final V view) {
        this.mProxyView = view;
        // Proxies only the interfaces the view's own class declares, as getInterfaces reports
        // them.
        mAttachView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                view.getClass().getInterfaces(), new InvocationHandler() {//创建view的代理类
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
                            InvocationTargetException {
                        if (mProxyView == null) {
                            Log.e("Presenter", "view is null");
                            return null;
                        }
                        // Reads the field on every call, so a later attachView redirects older
                        // proxies to the new view.
                        return method.invoke(mProxyView, args);
                    }
                });
    }

    /**
     * 提供给子类实现
     */
    public abstract void create();

    @Override
    public void detachView() {
        mProxyView = null;
    }

    public V getView() {
        return mAttachView;
    }
}
