/*
 * Always returns the REMOTE_PRINT bucket to the base OSS manager and shares one lazily built
 * instance.
 */
package com.zaltalor.oss

import com.zaltalor.oss.constants.BucketName

class RemotePrintOssManager : AbstractOssManager() {

    override fun getBucketName(): String {
        return BucketName.REMOTE_PRINT
    }

    companion object {
        @Volatile
        private var instance: AbstractOssManager? = null

        fun getInstance(): AbstractOssManager {
            // This companion has its own instance field, so this singleton is separate from those
            // of the other manager subclasses.
            return instance ?: synchronized(RemotePrintOssManager::class.java) {
                instance ?: RemotePrintOssManager().also {
                    instance = it
                }
            }!!
        }
    }
}
