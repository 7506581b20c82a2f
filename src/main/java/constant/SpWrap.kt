/*
 * Reads and writes the page limits for multi-to-one merging and cloud transfer as Int values in
 * the default SPUtils store, under the SPKey names. The getters return 50 and 0 when no value is
 * stored. The setters skip null, so passing null keeps whatever limit was stored before.
 */
package constant

import android.util.Log

import com.blankj.utilcode.util.SPUtils

import lanviRex.TAG

object SpWrap {

    fun getMultiMaxSize(): Int {
        return SPUtils.getInstance().getInt(SPKey.KEY_MULTI_TO_ONE_MAX_PAGE, 50)
    }

    fun putMultiMaxSize(mergePageMax: Int?) {
        Log.i(TAG, "putMultiMaxSize: mergePageMax = $mergePageMax")
        if (mergePageMax != null) {
            SPUtils.getInstance().put(SPKey.KEY_MULTI_TO_ONE_MAX_PAGE, mergePageMax)
        }
    }

    fun getCloudTransMaxSize(): Int {
        return SPUtils.getInstance().getInt(SPKey.KEY_CLOUD_TRANS_MAX_PAGE, 0)
    }

    fun putCloudTransMaxSize(mergePageMax: Int?) {
        Log.i(TAG, "putMultiMaxSize: mergePageMax = ${mergePageMax}")
        if (mergePageMax != null) {
            SPUtils.getInstance().put(SPKey.KEY_CLOUD_TRANS_MAX_PAGE, mergePageMax)
        }
    }
}
