package lld

import android.content.Context
import android.content.res.AssetManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.example.model_common.file.FileUtilCompat
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.entity.common.LLDHttpServerInitConfig
import com.zaltalor.lldHttp.entity.common.LLDHttpServerInitResult
import com.zaltalor.lldHttp.entity.common.httpFile
import com.zaltalor.lldHttp.entity.common.httpLog
import com.zaltalor.onesdk.Server
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import lanviRex.TAG

/**
 *  外部需要显式调用此方法初始化LLD-HTTP Server 服务
 */
object LLDHttpSdk {

    const val LLD_INIT_RESULT_TYPE_SUCCESS: String = "success"

    const val LLD_INIT_RESULT_TYPE_ERROR_PARAM: String = "error_param"
    const val LLD_INIT_RESULT_TYPE_ERROR_PARAM_PORT: String = "error_param_port"
    const val LLD_INIT_RESULT_TYPE_ERROR_PARAM_WORKING_DIR: String =
        "error_param_working_dir"

    const val LLD_INIT_RESULT_TYPE_ERROR_RUNTIME_PORT_NEW: String = "error_runtime"

    const val LLD_INIT_RESULT_TYPE_ERROR_RUNTIME_PORT: String = "error_runtime_port"
    const val LLD_INIT_RESULT_TYPE_ERROR_RUNTIME_WORKING_DIR: String =
        "error_runtime_working_dir"
    const val LLD_INIT_RESULT_TYPE_ERROR_RUNTIME_STARTED: String =
        "error_runtime_started"

    const val LLD_INIT_RESULT_TYPE_ERROR_SETTING: String = "error_setting"

    const val LLD_SERVER_DEFAULT_PORT: Int = 0

    /**
     * Only parseLLDInitResult writes this flag. initLLDHttpServer returns it after the reply is
     * parsed.
     */
    private var isInitSuccess = false

    /**
     * LLD-Http 服务的监听本机端口号
     */
    var port = LLD_SERVER_DEFAULT_PORT

    /**
     * Application初始化完成的context.filesDir.absolutePath 目录
     *
     */
    var contextTempDir: String = ""

    /**
     * 指定LLD-HTTP Server 初始化的授权文件，该文件位于Asset下
     */
    private var authorizationAssets = "[internal_f][app][20260104_000000]"


    /**
     * After a retry, the outer call returns whatever flag the last nested attempt left, since each
     * retry runs before the outer return is reached.
     */
    fun initLLDHttpServer(): Boolean {

        val workingDirectoryPath = FileUtilCompat.lldHttpServerWorkPath
        val logDir = FileUtilCompat.lldHttpServerLogDirPath
        val logName = FileUtilCompat.getLogFileName("http_log")
        // The log file path is built by joining the log directory and the generated file name with
        // the platform separator.
        val logBaseLocation = logDir + File.separator + logName
        val authorizationPath = getAuthorizationPath()

        val serverInitConfig = LLDHttpServerInitConfig()
        val serverLogFile = httpFile(logBaseLocation, 8, 1)
        val serverLogInit = httpLog(true, serverLogFile)
        serverInitConfig.port = port
        serverInitConfig.remote_access = true
        serverInitConfig.authorization = authorizationPath
        serverInitConfig.working_directory = workingDirectoryPath
        serverInitConfig.log = serverLogInit

        val serverInitConfigJson = GsonUtils.toJson(serverInitConfig)
        PtLogUtils.i(
            TAG,
            "initLLDHttpServer(): 构建LLD-HTTP Server 初始化配置为 = $serverInitConfigJson"
        )

        // The `!!` throws a NullPointerException if the server hands back null instead of a JSON
        // reply.
        val res = Server.shared().start_http_server(Utils.getApp() as Context, serverInitConfigJson)
        parseLLDInitResult(res!!)
        return isInitSuccess
    }

    /**
     * The message is logged at error level before the check runs. Any Exception thrown by the
     * check is caught and only logged, so callers never see it.
     */
    fun httpServerDiagnostic(){
        PtLogUtils.e(TAG,"执行onesdk自检方法httpServerDiagnostic", true)
        try {
            Server.shared().http_server_diagnostic()
        }catch (e:Exception){
            PtLogUtils.e(TAG,"执行onesdk自检方法httpServerDiagnostic发生错误，message："+e.message, true)
        }
    }


    /**
     * Reads the reply into LLDHttpServerInitResult and branches on its result string. Every branch
     * sets isInitSuccess before it returns.
     */
    private fun parseLLDInitResult(result: String) {

        PtLogUtils.i(
            TAG,
            "parseLLDInitResult(): LLD-HTTP Server 初始化结果 = $result"
        )

        val serverInitResult: LLDHttpServerInitResult =
            GsonUtils.fromJson(result, LLDHttpServerInitResult::class.java)

        when (serverInitResult.result) {
            LLD_INIT_RESULT_TYPE_SUCCESS -> {

                PtLogUtils.i(
                    TAG,
                    "parseLLDInitResult(): LLD-HTTP SDK 初始化 【【【成功】】】"
                )
                isInitSuccess = true

                // The requested port is replaced with the one the server reports, so a later call
                // asks for that port again.
                port = serverInitResult.port.toInt()
                return
            }
            LLD_INIT_RESULT_TYPE_ERROR_SETTING -> {
                PtLogUtils.i(
                    TAG,
                    "parseLLDInitResult(): LLD-HTTP SDK 初始化 【【【失败】】】，原因 = ${serverInitResult.description}"
                )
                isInitSuccess = false

                PtLogUtils.i(
                    TAG,
                    "parseLLDInitResult(): LLD-HTTP SDK 初始化 【【【失败】】】，请确认当前路径的授权文件是否正确"
                )

                return
            }
            // "error_runtime" and "error_runtime_port" are handled the same way. Example: port 0
            // fails to bind, port becomes 1, and initialization starts again with 1.
            LLD_INIT_RESULT_TYPE_ERROR_RUNTIME_PORT_NEW, LLD_INIT_RESULT_TYPE_ERROR_RUNTIME_PORT -> {

                isInitSuccess = false

                port++

                PtLogUtils.i(
                    TAG,
                    "parseLLDInitResult(): LLD-HTTP SDK 初始化 【【【绑定端口失败】】】，更换端口为[$port]，重新尝试执行初始化流程"
                )

                initLLDHttpServer()

                return
            }
            //不做处理
            LLD_INIT_RESULT_TYPE_ERROR_RUNTIME_STARTED -> {
                PtLogUtils.i(
                    TAG,
                    "parseLLDInitResult(): LLD-HTTP SDK 服务【已启动运行】，不再重复执行初始化流程"
                )
                // A server that is already running counts as success. Port keeps the requested
                // value because this reply is not read for one.
                isInitSuccess = true

                return
            }

            else -> {

                PtLogUtils.i(
                    TAG,
                    "parseLLDInitResult(): LLD-HTTP SDK 初始化 【【【失败】】】，原因 = ${serverInitResult.description}"
                )
                isInitSuccess = false

                // Port is incremented even when no retry follows, such as after
                // error_param_working_dir. The next outside call then starts from the bumped port.
                port++

                PtLogUtils.i(
                    TAG,
                    "parseLLDInitResult(): LLD-HTTP SDK 初始化 【【【失败】】】，更换端口为[$port]，重新尝试执行初始化流程"
                )

                // Any result not matched above also counts as failure; only a port parameter error
                // retries with port bumped by one.
                if (serverInitResult.result == LLD_INIT_RESULT_TYPE_ERROR_PARAM_PORT) {
                    initLLDHttpServer()
                }

                return
            }

        }

    }


    @Suppress("LocalVariableName")
    private fun getAuthorizationPath(): String {

        val am: AssetManager = Utils.getApp().assets
        // Listing "" returns the names at the asset root. The `!!` throws if the list comes back
        // null.
        val assetList = am.list("")!!
        assetList.forEach {

            if (it.equals(authorizationAssets)) {

                var authorizationPath = "file://"
                val authorizationFile = File(Utils.getApp().filesDir, authorizationAssets)
                // A copy already in filesDir is returned without rewriting it, so the asset is
                // copied at most once per install.
                if (authorizationFile.exists()) {

                    PtLogUtils.i(TAG, "getAuthorizationPath: LLD-HTTP Serve 授权文件路径 已存在")

                    return "file://${authorizationFile.absolutePath}"
                }

                try {
                    am.open(authorizationAssets).use { _in ->
                        @Suppress("NAME_SHADOWING")
                        FileOutputStream(authorizationFile).use { out ->

                            val buffer = ByteArray(1024)
                            // Copies the asset in 1024-byte chunks until read returns 0 or -1.
                            do {
                                val len = _in.read(buffer)
                                if (len > 0) {
                                    out.write(buffer, 0, len)
                                } else {
                                    break
                                }
                            } while (true)
                        }
                        // The path is set only after the whole copy has finished and the output
                        // stream has closed.
                        authorizationPath = "file://${authorizationFile.absolutePath}"
                        if (authorizationFile.exists()) {

                            PtLogUtils.i(TAG, "getAuthorizationPath: LLD-HTTP Serve 授权文件路径 创建成功")
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    authorizationFile.delete()
                }
                return authorizationPath
            }

        }
        return "file://"
    }


}
