/*
 * Gives a presenter a view reference that stays callable after the view goes away. attachView
 * wraps the view in a dynamic proxy whose handler forwards each call to the real view. detachView
 * empties both the weak reference and the handler, so later calls through mView reach no view and
 * return null.
 */
package com.zaltalor.mvp.base;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * MVP抽象类
 *
 * @param <V> 视图
 */
public abstract class MvpBasePresenter<V extends MvpBaseInterface> {

    public String TAG = this.getClass().getSimpleName();

    /*V接口*/
    public V mView;

    /*代理对象*/
    private ProxyInvocationHandler<V> mProxyInvocationHandler;

    /*开发者设置的view*/
    protected WeakReference<V> mViewRef;

    //LifecycleOwner
    protected LifecycleOwner lifecycleOwner;

    /**
     * initLiveData runs before the subclass constructor body and field initializers, so an
     * override can rely only on state this base class has already set.
     */
    public MvpBasePresenter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        initLiveData(lifecycleOwner);
    }

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
        // The handler keeps its own direct reference to the view until detachView clears it; only
        // the weak reference decides isViewAttached.
        mProxyInvocationHandler = new ProxyInvocationHandler<>(mViewRef.get());
        // Interfaces declared on the view's class and its superclasses are collected. V must be among
        // them, or the cast fails, the exception is printed and mView keeps its previous value.
        Class<?>[] interfaces = collectInterfaces(view.getClass());
        try {
            mView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(), interfaces, (InvocationHandler) mProxyInvocationHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mView still points at the proxy afterwards, so callers keep a non-null view whose calls are
     * dropped; a dropped call to a method with a primitive return type fails, since the proxy
     * cannot return null for it.
     */
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }

        if (mProxyInvocationHandler != null) {
            mProxyInvocationHandler.clear();
        }
    }

    public V getView() {
        return mView;
    }

    /**
     * 是否与View建立连接
     */
    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * 初始化LiveData
     */
    protected void initLiveData(LifecycleOwner lifecycleOwner) {
    }

    /**
     * Each class in the chain contributes only the interfaces it declares directly; the
     * LinkedHashSet drops repeats and keeps the subclass's interfaces first.
     */
    private static Class<?>[] collectInterfaces(Class<?> cls) {
        Set<Class<?>> result = new LinkedHashSet<>();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            result.addAll(Arrays.asList(c.getInterfaces()));
        }
        return result.toArray(new Class<?>[0]);
    }

    private class ProxyInvocationHandler<V extends MvpBaseInterface> implements InvocationHandler {

        private V view;

        /**
         * 构造方法
         */
        public ProxyInvocationHandler(V view) {
            this.view = view;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            //view已清除时不再调用，返回null
            Object result = null;
            if (view != null) {
                //利用反射调用真正的对象
                result = method.invoke(view, args);
            }
            return result;
        }

        public void clear() {
            this.view = null;
        }
    }

}
