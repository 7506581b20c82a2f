/*
 * Chooses the storage bucket for one shared OSS manager instance. It returns the production bucket
 * only when DevServerConfig.BASE equals one fixed host, and the test bucket otherwise.
 */
package com.zaltalor.oss

import com.zaltalor.api.DevServerConfig
import com.zaltalor.oss.constants.BucketName

class DefaultOssManager : AbstractOssManager() {

    override fun getBucketName(): String {
        return if (DevServerConfig.BASE == "api.print-service.example") {
            BucketName.DEFAULT
        } else {
            BucketName.DEFAULT_TEST
        }
    }

    companion object {
        @Volatile
        private var instance: AbstractOssManager? = null

        fun getInstance(): AbstractOssManager {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two racing threads from each building
            // one.
            return instance ?: synchronized(DefaultOssManager::class.java) {
                instance ?: DefaultOssManager().also {
                    instance = it
                }
            }!!
        }
    }
}
