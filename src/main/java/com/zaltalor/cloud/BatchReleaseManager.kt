/*
 * Decides whether feature modules are shown, using a BatchReleaseEntity that holds a "default"
 * list and a "current" list of module names. The entity is fetched over HTTP and cached through
 * ZaltalorCloudSPUtils. initFunctionModuleList fetches when there has been no successful HTTP
 * fetch in this process, when a forced refresh is running, or when the cached updateTime is more
 * than 600000 ms old. The fetch runs either synchronously through a RequestHelper or
 * asynchronously on the io scheduler. A successful fetch sets a success flag, notifies the
 * listener, stamps the entity with the current time and persists it. Every query reads the cache
 * again: logged-in users see modules listed in either list, other users only those in "default".
 * The success and force flags are plain fields, written both by callers and by the io-thread
 * callbacks.
 */
package com.zaltalor.cloud

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.zaltalor.api.apiHelper.RequestHelper
import com.zaltalor.api.entity.BooleanResult
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.listener.ZaltalorCloudEventListener
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.entity.BatchReleaseEntity
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.ResourceSubscriber

/**
 * desc：分批发布管理器
 */
class BatchReleaseManager private constructor() {

    /**
     * The re-fetch interval is 600000 ms, which is ten minutes.
     */
    companion object {
        /** 已成功获取过时，重新发起HTTP请求获取 最新的 功能模块 展示状态 的间隔时间，单位 毫秒 */
        private const val RE_GET_BATCH_RELEASE_BY_HTTP_INTERVAL_TIME = 600000L

        private val TAG = this.javaClass.simpleName
        /**
         * The synchronized lazy creates a single shared instance even when first touched from
         * several threads.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BatchReleaseManager()
        }
    }

    /**
     * These constants are compared by exact equality against the name of each entry in the cached
     * lists.
     */
    object FunctionModuleName {

        /** 云渲染 功能模块 名称*/
        const val CLOUD_RENDERING = "AUTH_GLF_YXR20230505182854"

        /** 内容（数学） 功能模块 名称*/
        const val CONTENT_MATH = "AUTH_GLF_KSLX20230508171252"

        /** 链接打印 功能模块 名称*/
        const val LINK_PRINT = "AUTH_GLF_WLLJDY20230505182853"
    }

    /** 事件监听 */
    private var mCloudEventListener: ZaltalorCloudEventListener? = null

    /** 同步Http请求 辅助类 */
    private val mBatchReleaseRequestHelper = RequestHelper<BatchReleaseEntity>("BatchReleaseEntity")

    /** 标记是否 成功通过HTTP获取到了 功能模块展示状态*/
    private var isHttpGetFunctionModuleSuccess: Boolean = false

    /** 是否需要强制重新获取 更新一下 功能模块展示状态列表*/
    private var isForceGetFunctionModule: Boolean = false

    /**
     * 设置 云端统一监听
     */
    fun setCloudEventListener(cloudEventListener: ZaltalorCloudEventListener?) {
        // The listener supplies the user id used for the login check and receives the
        // fetch-success callback; with no listener set, users are treated as logged out.
        this.mCloudEventListener = cloudEventListener
    }

    /**
     * 是否需要显示 「内容」功能模块
     * @return Boolean true 显示 ， false 不显示
     */
    fun isShowContentFunction(): Boolean {
        return checkNeedShowFunctionModule(FunctionModuleName.CONTENT_MATH)
    }

    /**
     * 是否需要显示「链接打印」功能模块
     * @return Boolean true 显示 ， false 不显示
     */
    fun isShowLinkPrintFunction(): Boolean {
        return checkNeedShowFunctionModule(FunctionModuleName.LINK_PRINT)

    }

    /**
     *  强制重新获取 更新一下 功能模块展示状态列表
     */
    fun forceGetFunctionModuleList(isUseSync: Boolean) {
        Log.i(TAG, "forceGetFunctionModuleList: $isUseSync")
        // The flag must be set before the call, because initFunctionModuleList reads it to skip
        // the freshness check; it is cleared as soon as that call returns, including when the
        // request itself is still pending in async mode.
        isForceGetFunctionModule = true
        initFunctionModuleList(isUseSync)
        isForceGetFunctionModule = false
    }

    /**
     * 初始化获取 功能模块 列表
     * @param  isUseSync  是否使用 同步请求方式 获取
     * @return 同步请求失败时返回 false，其余情况返回 true
     */
    fun initFunctionModuleList(isUseSync: Boolean): Boolean {
        Log.i(TAG, "initFunctionModuleList: 开始初始化 获取最新的 功能模块 展示信息，本次是否使用 同步请求 模式 $isUseSync")
        var isNeetGetFromHttp: Boolean = false

        // Example: the first call in a process always fetches. Later, a cache stamped 11 minutes
        // ago gives 660000 > 600000 and fetches again, while one stamped 5 minutes ago does not. A
        // successful earlier fetch with no cached entity does not fetch and returns true.
        if (isHttpGetFunctionModuleSuccess && !isForceGetFunctionModule) {
            //已获取过最新数据，根据时间相差是否超过 规定间隔时间，去判断是否需要重新获取。
            val batchReleaseEntity = getLocalBatchReleaseEntity()
            if (batchReleaseEntity != null) {
                val isTimeDiffOut =
                    checkTimeIntervalWithCurrent(
                        batchReleaseEntity.updateTime.toString(),
                        RE_GET_BATCH_RELEASE_BY_HTTP_INTERVAL_TIME
                    )

                if (isTimeDiffOut) {
                    Log.i(TAG, "initFunctionModuleList: 本次启动APP后,已超过时间间隔，需要重新通过HTTP接口获取 最新的 功能模块的 展示状态 信息")
                    isNeetGetFromHttp = true
                } else {
                    Log.i(TAG, "getFunctionModuleList: 本次启动APP后，已成功获取过 最新的 功能模块的 展示状态 信息,并且距离上一次获取未超过时间间隔，不再重新进行获取")
                }
            } else {
                Log.i(TAG, "getFunctionModuleList: 本次启动APP后，已成功获取过 最新的 功能模块的 展示状态 信息,但是返回的数据为null")
            }
        } else {
            isNeetGetFromHttp = true
        }

        // Async mode always returns true; sync mode returns false only when the request fails.
        return if (isNeetGetFromHttp) {
            getFunctionModuleInfoByRequest(isUseSync)
        } else {
            true
        }
    }

    /**
     * 检查是否需要直接通过 HTTP 请求 去获取 功能模块 的 展示状态。
     * 返回 true 表示还未成功通过 HTTP 获取过。
     */
    fun checkNeedGetModuleShowStateByRequest(): Boolean {
        //未成功执行过本模块的 HTTP 请求，需要通过 HTTP获取最新数据
        return isHttpGetFunctionModuleSuccess == false
    }

    /**
     * 通过 HTTP接口 去请求获取 最新的 功能模块 展示状态信息
     * @param  isUseSync  是否使用同步方式请求
     */
    private fun getFunctionModuleInfoByRequest(isUseSync: Boolean): Boolean {
        if (isUseSync) {
            return doBatchReleaseSyncRequest()
        } else {
            doBatchReleaseAsyncRequest()
            return true
        }
    }

    /**
     * 同步形式,通过 HTTP接口 去请求获取 最新的 功能模块 展示状态信息
     */
    private fun doBatchReleaseSyncRequest(): Boolean {
        Log.i(TAG, "getFunctionModuleInfoBySyncRequest: 开始通过 HTTP接口 同步请求方式 获取 最新的 功能模块 展示信息---")
        val responseInfo: BooleanResult =
            mBatchReleaseRequestHelper.loadData(ZaltalorCloudApi.getBatchReleaseSync())
        // On success the helper's dataObject is read as the parsed entity.
        if (responseInfo.isTrue) {
            val batchReleaseEntity = mBatchReleaseRequestHelper.dataObject
            dealGetBatchReleaseSuccessByHttp(batchReleaseEntity)
            return true
        } else {
            Log.i(
                TAG,
                "getFunctionModuleInfoBySyncRequest: 开始通过 HTTP接口 同步请求方式 获取 最新的 功能模块 展示信息 失败： ${responseInfo.reason}"
            )
            // Clearing the flag means the next init call fetches regardless of how old the cache
            // is.
            isHttpGetFunctionModuleSuccess = false
            return false
        }
    }

    /**
     * 异步形式,通过 HTTP接口 去请求获取 最新的 功能模块 展示状态信息
     */
    private fun doBatchReleaseAsyncRequest() {
        Log.i(
            TAG,
            "getFunctionModuleInfoByAsyncRequest: 开始通过 HTTP接口 异步请求方式 获取 最新的 功能模块 展示信息---"
        )
        // Both subscription and delivery run on io threads, so the callbacks below change shared
        // state off the caller's thread.
        ZaltalorCloudApi.getBatchReleaseAsync()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : ResourceSubscriber<BatchReleaseEntity>() {
                override fun onNext(batchRelease: BatchReleaseEntity) {
                    Log.i(
                        TAG,
                        "getFunctionModuleInfoByAsyncRequest: 获取到了 最新的 功能模块 展示信息 ${GsonUtils.toJson(batchRelease)}"
                    )
                    this@BatchReleaseManager.dealGetBatchReleaseSuccessByHttp(batchRelease)
                }

                override fun onError(t: Throwable) {
                    Log.e(
                        TAG,
                        "getFunctionModuleInfoByAsyncRequest : 获取最新的 功能模块的 展示状态 信息 异常： ${t.message}"
                    )
                    // As in the sync path, a failure makes the next init call fetch again.
                    this@BatchReleaseManager.isHttpGetFunctionModuleSuccess = false
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 处理 HTTP 获取“功能模块 列表”成功
     */
    private fun dealGetBatchReleaseSuccessByHttp(batchRelease: BatchReleaseEntity) {
        // The flag is set before the empty check, so a response with both lists empty still counts
        // as a success; it suppresses re-fetching and leaves the previous cache untouched.
        isHttpGetFunctionModuleSuccess = true

        //通知 获取功能模块列表成功
        mCloudEventListener?.onGetFunctionModuleListByHttpSuccess()

        if (batchRelease.default.isNullOrEmpty() && batchRelease.current.isNullOrEmpty()) {
            //两个列表都为空，不做处理
            return
        }
        // The local clock time stamped here is what the freshness check later measures against.
        batchRelease.updateTime = TimeUtils.getNowString()
        //写入 最新的 功能模块展示结果 数据 到本地
        ZaltalorCloudSPUtils.setBatchReleaseInfo(batchRelease)
    }

    /** 从本地获取 功能模块 展示信息数据 */
    private fun getLocalBatchReleaseEntity(): BatchReleaseEntity? {
        val batchReleaseEntity = ZaltalorCloudSPUtils.getBatchReleaseInfo()
        if (batchReleaseEntity != null) {
            return batchReleaseEntity
        } else {
            Log.i(
                TAG,
                "getFunctionModuleList: 从 SharePreferences 中获取 功能模块展示状态列表 实体 失败： 为null"
            )
            return null
        }
    }

    /**
     * 判断 某个时间 与 当前时间，差值 是否 超过了 指定间隔时间
     * @param   timeString   某个时间字符串
     * @param   intervalTime   指定间隔时间 单位 毫秒
     * ---------------------------
     * TimeUtils.string2Millis(timeString) 方法: 将传入时间字符串 转成 毫秒数
     * ---------------------------
     */
    private fun checkTimeIntervalWithCurrent(timeString: String, intervalTime: Long): Boolean {
        val timeMills = TimeUtils.string2Millis(timeString)
        val currentMills = TimeUtils.getNowMills()
        // Example: a stamp at 1000000 ms with the clock at 1700000 ms gives a difference of
        // 700000, which exceeds 600000.
        val diffValue: Long = currentMills - timeMills
        Log.i(
            TAG,
            "checkTimeIntervalWithCurrent: 传入时间为： $timeString | 毫秒数 = $timeMills | 当前系统毫秒数 = $currentMills | 两者相差 = $diffValue"
        )
        // The comparison is strict, so a difference of exactly the interval does not trigger a
        // fetch.
        return if (diffValue > intervalTime) {
            true
        } else {
            false
        }
    }

    /**
     * 检查 某个功能模块 是否需要展示
     * 1. 在本地“default”列表下，查找 功能模块名
     * 2. 用户登录时，还在本地“current”列表下 查找 功能模块名
     */
    private fun checkNeedShowFunctionModule(moduleName: String): Boolean {
        // The cache is read from storage on every query; without cached data every module is
        // hidden.
        val batchReleaseEntity = getLocalBatchReleaseEntity()
        if (batchReleaseEntity == null) {
            Log.e(TAG, "checkNeedShowFunctionModule, $moduleName, local not exist data!")
            //数据为空，不展示。
            return false
        }
        // A missing listener gives -1 and so counts as logged out; any id of 0 or above counts as
        // logged in.
        val userID = mCloudEventListener?.getUserId() ?: -1L
        val isUserLogin = userID > -1L

        Log.e(TAG, "checkNeedShowFunctionModule, $moduleName, user is login state: $isUserLogin")

        if (isUserLogin) {
            // For logged-in users the module is shown if its name appears in either the "current"
            // list or the "default" list; a null list simply contributes no match.
            val currentContain = batchReleaseEntity.current?.find {
                it.name == moduleName
            }
            val isCurrentContainThis = currentContain != null

            val defaultContain = batchReleaseEntity.default?.find {
                it.name == moduleName
            }
            val isDefaultContainThis = defaultContain != null

            Log.e(
                TAG,
                "checkNeedShowFunctionModule, $moduleName, currentContain:$isCurrentContainThis, defaultContain:$isDefaultContainThis"
            )
            //有一个包含，就展示
            return isCurrentContainThis || isDefaultContainThis
        } else {
            val defaultContain = batchReleaseEntity.default?.find {
                it.name == moduleName
            }
            val isDefaultContainThis = defaultContain != null
            Log.e(TAG, "checkNeedShowFunctionModule, $moduleName, defaultContain:$isDefaultContainThis")
            return isDefaultContainThis
        }
    }
}
