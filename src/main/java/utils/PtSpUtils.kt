/*
 * Keeps short, most-recent-first string lists per key in the private SharedPreferences file
 * ptSpData, stored as Gson JSON arrays. A single lazily created instance bound to CommonApp.app
 * serves all callers. Each operation reads the whole list, edits it in memory and writes it back.
 */
package utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson

class PtSpUtils private constructor(mContext: Context) {
    companion object {
        private const val MAX_COUNT = 10
        private const val PREF_NAME = "ptSpData"
        // 使用线程安全的懒汉式单例
        private val instanceLazy: Lazy<PtSpUtils> = lazy {
            PtSpUtils(CommonApp.app)
        }

        fun getInstance(): PtSpUtils = instanceLazy.value
    }
    private val mSharedPreferences: SharedPreferences =
        mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val mGson = Gson()

    private fun saveList(spKey: String, list: List<String>) {
        val json = mGson.toJson(list)
        // The KTX edit block uses apply by default, so the write to disk is asynchronous.
        mSharedPreferences.edit {
            putString(spKey, json)
        }
    }

    private fun getList(spKey: String): MutableList<String> {
        // A missing key yields a fresh empty list, so callers can always mutate the result.
        val json = mSharedPreferences.getString(spKey, null) ?: return mutableListOf()
        return (mGson.fromJson(json, List::class.java) as MutableList<String>) ?: mutableListOf()
    }

    /**
     * 为 ptSpData.xml 这个 SharePreferences 文件添加数据
     *
     * @param spKey   key
     * @param spValue value
     */
    fun addString(spKey: String, spValue: String) {
        // An existing equal value is moved to the front instead of being duplicated, and the
        // oldest entry is dropped past MAX_COUNT. For example, [a, b, c] plus b gives [b, a, c].
        val list = getList(spKey)
        val indexOfCurrentStr = list.indexOf(spValue)
        if (indexOfCurrentStr != -1) {
            list.removeAt(indexOfCurrentStr)
        }
        list.add(0, spValue)
        if (list.size > MAX_COUNT) {
            list.removeAt(list.size - 1)
        }
        saveList(spKey, list)
    }

    /**
     * 获取String列表
     */
    fun getStringList(spKey: String): List<String> {
        return getList(spKey).toList()
    }

    /**
     * 删除某个key
     *
     * @param key
     */
    fun removeKey(key: String) {
        // Removes the key's whole stored list at once.
        mSharedPreferences.edit().remove(key).apply()
    }
}
