/*
 * Always returns the SUPPORT_LOG bucket to the base OSS manager and shares one lazily built
 * instance.
 */
package com.zaltalor.oss

import com.zaltalor.oss.constants.BucketName

class SupportLogOssManager : AbstractOssManager() {

    override fun getBucketName(): String {
        return BucketName.SUPPORT_LOG
    }

    companion object {
        @Volatile
        private var instance: AbstractOssManager? = null

        fun getInstance(): AbstractOssManager {
            // Same double-checked locking as the other managers, with the lock taken on this class
            // only.
            return instance ?: synchronized(SupportLogOssManager::class.java) {
                instance ?: SupportLogOssManager().also {
                    instance = it
                }
            }!!
        }
    }
}
