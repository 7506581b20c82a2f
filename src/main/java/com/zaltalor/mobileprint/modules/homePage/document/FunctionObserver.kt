/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers around the same function count as the same observer.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 可以放进 LiveData 的 Observer（带封装）
// 这本质是：
// 👉 用“函数” 替代 “接口实现类”
internal class FunctionObserver(
    private val function: (Any) -> Unit,

    ) : Observer<Any>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*>
        = function

    /**
     * Equal only to another Observer that is also a FunctionAdapter with an equal delegate;
     * anything else is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        // 函数本身
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any) {
        function.invoke(value)
    }
}
