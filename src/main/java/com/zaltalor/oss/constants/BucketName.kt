/*
 * Bucket names that the OSS managers' getBucketName overrides return.
 */
package com.zaltalor.oss.constants

object BucketName {
    const val DEFAULT          = "zaltalor-print"
    const val DEFAULT_TEST     = "zaltalor-print-test"
    const val REMOTE_PRINT     = "zaltalor-firmware"
    const val SUPPORT_LOG      = "support-network-log"
}
