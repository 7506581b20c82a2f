/*
 * A manual test screen that binds each button of its layout to one call of LLDHttpCloudApi, a USB
 * helper or a view model, and reports outcomes through log lines and toasts. Observable calls are
 * subscribed and observed on the io scheduler, so their callbacks run off the main thread and only
 * log. Blocking calls each get a new Thread, and the two that change the UI switch back with
 * runOnUiThread. The print-job buttons share printJobId: create stores the job_id returned by the
 * service, and send-file, cancel, delete and status read it, so until a create succeeds they pass
 * the empty string. SLP discovery pairs a start call with an HTTP stream whose events reach
 * onEventChangeSLPListener.
 */
package test.lldApi

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.lldHttp.LLDHttpCloudApi
import com.zaltalor.lldHttp.entity.common.ErrorResult
import com.zaltalor.lldHttp.entity.common.JobSetting
import com.zaltalor.lldHttp.entity.common.JobTarget
import com.zaltalor.lldHttp.entity.device.DeviceStatusRequest
import com.zaltalor.lldHttp.entity.device.UtilDeviceJobSetting
import com.zaltalor.lldHttp.entity.device.UtilDeviceLogJobSetting
import com.zaltalor.lldHttp.entity.device.UtilDeviceLogRequest
import com.zaltalor.lldHttp.entity.device.UtilDeviceSetting
import com.zaltalor.lldHttp.entity.print.PrintJobRequest
import com.zaltalor.lldHttp.entity.print.PrintJobSetting
import com.zaltalor.lldHttp.entity.print.sendFile.ImageFile
import com.zaltalor.lldHttp.entity.print.sendFile.ImageFile2
import com.zaltalor.lldHttp.entity.print.sendFile.PrintJobInput2
import com.zaltalor.lldHttp.httpStream.HttpStreamClient
import com.zaltalor.lldHttp.httpStream.HttpStreamEntity
import com.zaltalor.lldHttp.httpStream.HttpStreamEventListener
import com.zaltalor.lldHttp.utils.IpUtil
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityTestTargetVersion31Binding
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.viewModel.ApDistributionHttpViewModel
import com.zaltalor.mobileprint.usb.UsbDeviceUtils
import com.zaltalor.mvp.viewinterface.EmptyInterface
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import kotlin.concurrent.timerTask
import lld.LLDHttpSdk
import lld.SLPSearchUtils
import log.PrintLogCat
import org.json.JSONObject

/**
 * LLD-API 接口测试页面
 */
@Deprecated("未发现使用之处，后续待删除")
class LLDApiTestActivity :
    AppBaseActivity<EmptyInterface, LLDApiTestPresenter, ActivityTestTargetVersion31Binding>(),
    EmptyInterface {

    /**
     * Job id from the last successful create-print-job call. It starts empty and is written from
     * an io-scheduler thread, while the other job buttons read it on the main thread when clicked.
     */
    var printJobId = ""

    val tempList = mutableListOf<String>()


    /**
     * Receives each event pushed on the /devices/net stream opened by startSlPSearchByHttpStream.
     * Both callbacks only write to the log, so discovered devices are not stored on this screen.
     */
    var onEventChangeSLPListener: HttpStreamEventListener = object : HttpStreamEventListener {
        override fun onDataStreamReceive(jsonData: HttpStreamEntity) {
            val data = jsonData.data
            PrintLogCat.w(TAG, "dbg111 SLP数据：$data")

        }

        override fun onFailure(result: ErrorResult) {
            PrintLogCat.w(TAG, "dbg 获取SLP数据失败==> $result")
        }

    }


    override fun getIntentExtras(intent: Intent?) {

    }

    override fun initData() {

    }

    /**
     * Every listener wired in initViewClickListener refers to views of this inflated layout.
     */
    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityTestTargetVersion31Binding {
        return ActivityTestTargetVersion31Binding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("LLD-API-测试")
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Shared by repeatFun. onDestroy cancels it, which drops every task scheduled through it, and
     * a cancelled java.util.Timer throws IllegalStateException on any later schedule call.
     */
    val timer = Timer()


    override fun initViewClickListener() {
        // The synchronous version call blocks, so it runs on its own thread. isSuccess separates
        // success from failure, and on failure both the raw errorData and the classified
        // reasonType are logged. Exceptions are caught, so the thread always logs the end marker.
        binding.getVersionButton.setOnClickListener {
            PtToastUtils.showShort("获取版本信息")
            Thread {
                PtLogUtils.i("---------- 同步请求 获取版本信息 开始 ------------")
                try {
                    val versionResult = LLDHttpCloudApi.getLLDSdkVersionSync()
                    PtLogUtils.i("同步 获取版本信息 结果 = $versionResult")

                    if (versionResult.isSuccess) {
                        PtLogUtils.i("同步 获取版本信息 【成功】 = ${versionResult.data}")
                    } else {
                        val errorData = versionResult.errorData
                        val reasonType = versionResult.reasonType
                        PtLogUtils.i("同步 获取版本信息 【失败】,接口返回的错误数据 = $errorData | 判定的错误类型 = $reasonType")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    PtLogUtils.i("同步 获取版本信息 【异常】 = ${e.message}")
                }
                PtLogUtils.i("---------- 同步请求 获取版本信息 结束 ------------")
            }.start()
        }

        binding.getPrintJobListButton.setOnClickListener {
            // 异步请求：获取打印列表
            val observable = LLDHttpCloudApi.getPrintJobList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
            // The first lambda gets a result object whose isSuccess separates a service-level
            // failure, logged through toErrorString, from success. An error raised inside the
            // stream goes instead to the second lambda as a Throwable, and the empty third lambda
            // is the completion callback.
            observable.subscribe({ result ->
                if (result.isSuccess) {
                    val data = result.data

                    PtLogUtils.i("获取打印任务列表 成功,详细信息 = $data")
                } else {
                    PtLogUtils.i("获取打印任务列表 接口执行 失败 = ${result.toErrorString()}")
                }
            }, { throwable ->
                PtLogUtils.i("获取打印任务列表 异常 = ${throwable.message}")
            }, {

            })
        }

        binding.createPrintJobButton.setOnClickListener {
            PtLogUtils.i("---------- 异步请求 创建打印任务 开始 ------------")
            // The request names one fixed printer by io address and model name, with a default
            // PrintJobSetting.
            val printRequest = PrintJobRequest().apply {
                job_target = JobTarget("ipv4://192.168.3.49", "M6700DW Plus Series")
                job_setting = PrintJobSetting()
            }

            val observable = LLDHttpCloudApi.createPrintJob(printRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
            observable.subscribe({ result ->
                if (result.isSuccess) {
                    val data = result.data
                    val job_id = data.job_id
                    // This assignment links the later send, cancel, delete and status buttons to
                    // the job just created. A second successful create replaces the id, so those
                    // buttons only ever address the latest job.
                    printJobId = job_id

                    PtLogUtils.i("创建打印任务 成功 = $result，本次的job_id = $job_id")
                } else {
                    PtLogUtils.i("创建打印任务 接口执行 失败 = ${result.toErrorString()}")
                }
            }, { throwable ->
                PtLogUtils.i("创建打印任务 异常 = ${throwable.message}")
            }, {

            })
            // Logged right after subscribe returns. Because the request runs on io, this line
            // normally appears before the success or failure line.
            PtLogUtils.i("---------- 异步请求 创建打印任务 结束 ------------")
        }

        binding.sendPrintFileButton.setOnClickListener {
            // 异步请求：下发作业文件
            val fileList = mutableListOf<String>().apply {
                add("/storage/emulated/0/Pictures/WeiXin/mmexport1701151206651.png")
                add("/storage/emulated/0/Pictures/Screenshots/Screenshot_20231128_140250.jpg")

            }

            val imageFile = ImageFile(fileList)
            val printJobInput = PrintJobInput2(mutableListOf<ImageFile2>())

            // printJobId is read at click time, so the file goes to whichever job was created
            // last.
            val observable = LLDHttpCloudApi.sendPrintFile(printJobId, printJobInput)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
            observable.subscribe({ result ->
                if (result.isSuccess) {
                    val data = result.data

                    PtLogUtils.i("下发作业文件($printJobId) 成功 = $data")
                } else {
                    PtLogUtils.i("下发作业文件($printJobId) 接口执行 失败 = ${result.toErrorString()}")
                }
            }, { throwable ->
                PtLogUtils.i("下发作业文件 异常 = ${throwable.message}")
            }, {

            })
        }

        binding.cancelPrintButton.setOnClickListener {
            // 异步请求：取消打印任务
            val observable = LLDHttpCloudApi.cancelPrintJob(printJobId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
            observable.subscribe({ result ->
                if (result.isSuccess) {
                    val data = result.data

                    PtLogUtils.i("取消打印任务($printJobId) 成功,详细信息 = $data")
                } else {
                    PtLogUtils.i("取消打印任务($printJobId) 接口执行 失败 = ${result.toErrorString()}")
                }
            }, { throwable ->
                PtLogUtils.i("取消打印任务($printJobId) 异常 = ${throwable.message}")
            }, {

            })
        }

        binding.deletePrintButton.setOnClickListener {
            // 异步请求：删除打印任务
            val observable = LLDHttpCloudApi.deletePrintJob(printJobId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
            observable.subscribe({ result ->
                if (result.isSuccess) {
                    val data = result.data

                    PtLogUtils.i("删除打印任务($printJobId) 成功,详细信息 = $data")
                } else {
                    PtLogUtils.i("删除打印任务($printJobId) 接口执行 失败 = ${result.toErrorString()}")
                }
            }, { throwable ->
                PtLogUtils.i("删除打印任务($printJobId) 异常 = ${throwable.message}")
            }, {

            })
        }

        binding.getPrintStatusButton.setOnClickListener {
            // 异步请求：获取打印进度
            val observable = LLDHttpCloudApi.getPrintStatus(printJobId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
            observable.subscribe({ result ->
                if (result.isSuccess) {
                    val data = result.data

                    PtLogUtils.i("获取打印作业任务($printJobId) 进度状态 成功,详细信息 = $data")
                    // Branches on the job_info.status string over five known values. Every branch
                    // is empty, and any other value matches none of them, so the status only
                    // appears in the log line above.
                    when (data.job_info.status) {
                        "created" -> {
                            // 任务初始化作业
                        }

                        "processing" -> {
                            // 正在进行打印作业

                        }

                        "completed" -> {
                            // 已完成

                        }


                        "canceled" -> {
                            // 已取消
                        }

                        "failed" -> {
                            // 已失败
                        }
                    }
                } else {
                    PtLogUtils.i("获取打印作业任务($printJobId) 进度状态 接口执行 失败 = ${result.toErrorString()}")
                }
            }, { throwable ->
                PtLogUtils.i("获取打印作业任务($printJobId) 进度状态 接口执行 异常 = ${throwable.message}")
            }, {

            })
        }

        binding.setDeviceWifi.setOnClickListener {
            // testSetWifi builds the configuration request on the main thread and sends it from a
            // worker thread.
            testSetWifi()
        }

        binding.getDeviceWifiInfo.setOnClickListener {
            // Util device calls take a target plus a job setting. Here the timeout is 10 and the
            // model name is left empty.
            val utilDeviceSetting = UtilDeviceSetting()
            utilDeviceSetting.jobTarget = JobTarget("ipv4://192.168.223.1", "")
            utilDeviceSetting.jobSetting = UtilDeviceJobSetting().also {
                it.timeout = 10
            }
            // utilDeviceWifiGet returns its result directly, hence the thread. Only a successful
            // result is logged, and a failed one produces no output.
            Thread {
                val utilDeviceStatusResponse = LLDHttpCloudApi.utilDeviceWifiGet(utilDeviceSetting)
                if (utilDeviceStatusResponse.isSuccess) {
                    Log.d(TAG, "dbg 获取设备 wifi 信息成功--> " + utilDeviceStatusResponse.data)
                }
            }.start()
        }



        binding.getDeviceWifiLog.setOnClickListener {
            val request = UtilDeviceLogRequest().apply {
                jobTarget = JobTarget("ipv4://192.168.223.1", "")
                jobSetting = UtilDeviceLogJobSetting().also {
                    it.timeout = 10
                }
            }
            Thread {
                // Same shape as the wifi getter: a synchronous call on a worker thread, logged
                // only on success.
                val deviceLogResult = LLDHttpCloudApi.utilDeviceLogGet(request)
                if (deviceLogResult.isSuccess) {
                    Log.d(TAG, "dbg 获取设备 log 成功--> " + deviceLogResult.data)
                }
            }.start()
        }

        binding.getDeviceSlpInfo.setOnClickListener {
            val deviceStatusRequest = DeviceStatusRequest().apply {
                // The same pair of numbers that netDevicesStartSearch passes to startSLPSearch.
                job_setting = JobSetting(10, 2)
                job_target = JobTarget("ipv4://192.168.3.177", "BM5100FDW Series")
            }

            Thread {
                val slpInfoResult = LLDHttpCloudApi.netGetSLPInfo(deviceStatusRequest)
                if (slpInfoResult.isSuccess) {
                    val slpJsonData = slpInfoResult.data

                    // The SLP info arrives as JSON text. It is parsed into a JSONObject and handed
                    // to SLPSearchUtils.parsSLPJson, which builds the device bean that gets
                    // logged. The JSONObject constructor throws JSONException if the text is not a
                    // JSON object.
                    val jsonObject = JSONObject(slpJsonData)
                    val deviceDataBean = SLPSearchUtils.getInstance().parsSLPJson(jsonObject)

                    Log.d(TAG, "dbg 获取设备 SLP 成功--> $deviceDataBean")
                }
            }.start()


        }

        binding.getDeviceStatus.setOnClickListener {
            Thread {
                val productName = UsbDeviceUtils.getInstance().curUsbDevice.productName

                // 未获取到产品名称时不做任何处理
                if (!productName.isNullOrEmpty()) {
                    // Turns the raw USB product name into the model name used both by the status
                    // query and by the pdName label.
                    val modelName = PrinterCapabilityQueryUtil.processModelName(productName)

                    PtToastUtils.showLong("productName == $modelName")
                    // A USB connection is opened for the current device and closed in finally, so
                    // it is released even if getDevStatus throws. The status query itself is
                    // addressed by the io string, not through this connection.
                    val connection = UsbDeviceUtils.getInstance().getmUsbManger()
                        .openDevice(UsbDeviceUtils.getInstance().curUsbDevice)
                    val fd = connection?.fileDescriptor

                    try {
                        getDevStatus("ipv4://192.168.223.1", modelName)
                    } finally {
                        connection?.close()
                    }
                    runOnUiThread {
                        binding.pdName.text = "productName:" + modelName
                    }
                }

            }.start()

        }

        binding.getDeviceUsb.setOnClickListener {
            Thread {
                // getUsbDevices returns synchronously. Its data is logged here, then cast to
                // String and shown as a toast on the main thread.
                val usbDevice = LLDHttpCloudApi.getUsbDevices()
                Log.d(TAG, "dbg 获取设备状态 成功--> " + usbDevice.data)
                runOnUiThread {
                    PtToastUtils.showLong((usbDevice.data as String).toString())
                }
            }.start()
        }

        binding.getDeviceStatusCsv.setOnClickListener {
            Thread {
                try {
                    // Only exercises IpUtil.checkIpTyp: a dotted IPv4 literal is compared with
                    // ipv4, and a link-local IPv6 literal with a scope suffix is compared with
                    // ipv6. Both booleans are logged, and no device status is requested despite
                    // the button name.
                    val checkIpTyp = IpUtil.checkIpTyp("192.168.223.1")
                    val isIpv4 = checkIpTyp == IpUtil.IpType.ipv4

                    val checkIpTyp2 = IpUtil.checkIpTyp("fe80::cafe:fff:fe44:1538%wlan2")
                    val isIpv6 = checkIpTyp2 == IpUtil.IpType.ipv6

                    Log.d(TAG, "dbg 192.168.223.1 is ipv4 == $isIpv4  fe80::cafe:fff:fe44:1538%wlan2 is Ipv6== $isIpv6")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.start()
        }

        binding.netDevicesStartSearch.setOnClickListener {
            Thread {
                // startSLPSearch returns a boolean, and the device stream is opened only when it
                // is true. The listener therefore only starts receiving events after the search
                // has been accepted.
                val start = LLDHttpCloudApi.startSLPSearch(10, 2)
                if (start) {
                    startSlPSearchByHttpStream()
                }
            }.start()
        }


        binding.netDevicesStopSearch.setOnClickListener {
            Thread {
                // This only calls stopSLPSearch. The HTTP stream opened by
                // startSlPSearchByHttpStream is not closed by this button.
                val start = LLDHttpCloudApi.stopSLPSearch()
                if (start) {
                    PrintLogCat.w(TAG, "dbg 取消 slp 搜索成功")
                }
            }.start()
        }

    }

    /**
     * The URL points at the loopback interface on LLDHttpSdk.port, so the request only reaches a
     * server on this device listening on that port. Events go to onEventChangeSLPListener.
     */
    private fun startSlPSearchByHttpStream() {
        // 在子线程中调用：建立 HTTP-Stream 连接，持续接收网络设备发现数据
        HttpStreamClient.httpStreamRequest(
            "http://127.0.0.1:" + LLDHttpSdk.port + "/devices/net",
            null,
            HttpStreamClient.RequestType.GET,
            false,
            onEventChangeSLPListener,
        )
    }


    /**
     * 状态映射图保存路径
     */
    fun getStatusMapPath(): String {
        // getExternalFilesDir(null) returns null when external storage is unavailable, and the !!
        // below then throws NullPointerException.
        val appDataDir = Utils.getApp().getExternalFilesDir(null)

        // The returned path ends with a slash, so a file name can be appended directly.
        // createOrExistsDir creates the directory if needed, and its boolean result is not
        // checked.
        return "${appDataDir!!.path}/status_map/".also {
            FileUtils.createOrExistsDir(it)
        }
    }


    /**
     * 获取打印机当前的状态并提示
     * @param io 打印机 io 地址
     */
    fun getDevStatus(io: String, modelName: String) {

        // utilDevicesStatus returns its result directly, and the only caller shown runs it on a
        // worker thread. The ?. chain yields null if data, dynamic or status is missing, and
        // GsonUtils.toJson then prints the text null.
        val utilDevicesStatusResult = LLDHttpCloudApi.utilDevicesStatus(io, modelName).data
        val info = utilDevicesStatusResult?.dynamic?.status

        PtToastUtils.showLong("usb io == $io  || modelName =$modelName || info == " + GsonUtils.toJson(info))

    }


    /**
     * Runs action on the timer's single background thread, first after initialDelay ms and then
     * every period ms in fixed-delay mode. For example, (1000, 500) fires at about 1 s, 1.5 s and
     * 2 s. An exception thrown by action ends the timer thread and cancels all of its tasks.
     */
    fun repeatFun(initialDelay: Long, period: Long, action: () -> Unit) {
        timer.schedule(
            timerTask {
                action()
            },
            initialDelay,
            period
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, then the presenter gets the same three values.
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }


    fun testClick(view: View) {
        // Only the view id is forwarded, so the presenter tells the buttons apart by id.
        mPresenter.test(view.id)
    }

    override fun createPresenter(): LLDApiTestPresenter {
        return LLDApiTestPresenter(this, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops every task scheduled through repeatFun. After this point the timer can no longer
        // accept work.
        timer.cancel()
    }


    /**
     * 设置打印机联网配网
     */
    fun testSetWifi() {

        val apDistributionViewModel = ApDistributionHttpViewModel()

        val tempSsid = "HUAWEI-0E1R6G"
        val tempPassword = "123456789012345678901234567890123456789012345678"

        // The password is masked in the log, and only its length is printed, which is 48 for the
        // value above.
        Log.d(TAG, "setWifi222 tempSsid = $tempSsid tempPassword = ******  || password length = " + tempPassword.length)

        // An empty password gives "0" and any other value gives "3". With the fixed non-empty
        // password here, the result is always "3".
        val authType = if (TextUtils.isEmpty(tempPassword)) {
            "0"
        } else {
            // 其余的类型都当做是连接加密的wifi
            "3"
        } // 类型
        // Base64-encodes the password and turns the encoded bytes back into a String, which gives
        // the plain Base64 text. For example, "abc" becomes "YWJj".
        val passwordInfo = EncodeUtils.base64Encode(tempPassword).toString(Charsets.UTF_8) // 密码，注意这个密码需要进行base64编码

        // 系统类型
        val os_type = "android"

        // The arguments are positional: os type, the literal "link", ssid, auth type, encoded
        // password, a null, then the strings "yes" and "120". The view model gives them their
        // meaning.
        val req = apDistributionViewModel.createPrinterWifiDistributionConfigRequestJson(
            os_type,
            "link",
            tempSsid,
            authType,
            passwordInfo,
            null,
            "yes",
            "120"
        )

        Thread {
            // setPrinterWifiDistributionConfig returns synchronously, hence the worker thread. The
            // result is only logged through toInfoString.
            val result = apDistributionViewModel.setPrinterWifiDistributionConfig(false, req)
            Log.d(TAG, "通过 HTTP-POST请求 向打印机发送配网信息  请求结果 = " + result.toInfoString())

        }.start()

    }

}
