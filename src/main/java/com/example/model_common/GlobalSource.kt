/*
 * Keeps the signed-in user's token and profile in memory, loading each from the local database the
 * first time it is read while null. Each getter returns the cached value if set; otherwise it
 * locks, launches a coroutine that queries the DAO, and sleeps in a loop until the coroutine
 * finishes, so that read blocks the calling thread. Clearing wipes both tables and both fields.
 */
package com.example.model_common

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils
import com.zaltalor.cloud.api.bean.UserInfo
import com.zaltalor.cloud.api.bean.UserToken

import db.PtDatabase

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

object GlobalSource {

    var loginSuccessToMain = true
    
    private const val TAG = "GlobalSource"

    @JvmStatic
    var userToken: UserToken? = null
        get() {
            if (field != null) {
                return field
            }
            // The null check is repeated under the lock so that callers queued behind the first
            // one do not start a second database load.
            synchronized(USER_TOKEN_LOCK) {
                if (field == null) {
                    val loadFromDBFinish = AtomicBoolean(false)
                    GlobalScope.launch {
                        try {
                            val token = PtDatabase.getInstance().userTokenDao().token
                            if (token != null) {
                                // Assigning through the property fills the field returned at the
                                // end of the getter; if the DAO returns null the field stays null
                                // and the next read queries again.
                                userToken = token
                            }
                        } finally {
                            // Set in finally so the waiting loop ends even if the query throws.
                            loadFromDBFinish.set(true)
                        }
                    }
                    // wait until the database load has finished
                    while (!loadFromDBFinish.get()) {
                        try {
                            Thread.sleep(10L)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                return field
            }
        }

    private val USER_TOKEN_LOCK = Any()

    @JvmStatic
    var userInfo: UserInfo? = null
        get() {
            if (field != null) {
                return field
            }
            synchronized(USER_INFO_LOCK) {
                if (field == null) {
                    val loadFromDBFinish = AtomicBoolean(false)
                    GlobalScope.launch {
                        try {
                            val info = PtDatabase.getInstance().userInfoDao().userInfo
                            if (info != null) {
                                userInfo = info
                            }
                        } finally {
                            loadFromDBFinish.set(true)
                        }
                    }
                    // wait until the database load has finished
                    while (!loadFromDBFinish.get()) {
                        try {
                            Thread.sleep(10L)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                return field
            }

        }

    private val USER_INFO_LOCK = Any()

    @JvmStatic
    fun isLogin(): Boolean {
        // Reading userInfo may block on the database load when nothing is cached yet.
        return userInfo != null
    }

    @JvmStatic
    fun clearUserCache() {
        PtDatabase.getInstance().userInfoDao().clear()
        PtDatabase.getInstance().userTokenDao().clear()
        // Nulling the fields after the tables are cleared means a later read finds nothing to
        // reload.
        userInfo = null
        userToken = null
    }

    fun toLogin(guideUserToLogin: Boolean = false) {
        ActivityUtils.startActivity(Intent("com.oem.login.CheckLoginEnvActivity").apply {
            putExtra("guideUserToLogin", guideUserToLogin)
        })
    }

    /**
     * Gives Java callers a no-argument form, since the default parameter is not visible from Java.
     */
    @JvmStatic
    fun toLogin() {
        toLogin(false)
    }
}
