/*
 * Holds one ApDistributionLogUploadBatch, built in init, and runs its main() between start and
 * finish log lines whenever main() is called.
 */
package logUpload.batch

import com.zaltalor.baselib.utils.PtLogUtils
import lanviRex.TAG

class LogBatchClient {

    private lateinit var apDistributionLogUploadBatch: ApDistributionLogUploadBatch

    init {
        initBatch()
    }

    private fun initBatch(){
        apDistributionLogUploadBatch =ApDistributionLogUploadBatch()
    }

    fun main() {
        PtLogUtils.i(
            TAG,
            "main: ------------【开始】执行 各类型日志记录的批处理上传流程"
        )
        // Runs on the calling thread; if a run is already flagged as in progress, the batch only
        // logs and returns.
        apDistributionLogUploadBatch.main()
        PtLogUtils.i(
            TAG,
            "main: ------------【完成】执行 各类型日志记录的批处理上传流程"
        )
    }

}
