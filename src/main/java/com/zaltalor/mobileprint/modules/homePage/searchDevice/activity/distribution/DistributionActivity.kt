package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution

import android.content.Intent
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import bean.WifiDeviceBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseMvpActivity
import com.zaltalor.mobileprint.base.IBasePresenter
import com.zaltalor.mobileprint.base.RequestCallBack
import com.zaltalor.mobileprint.databinding.ActivityDistributionBinding
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.addDevice.AddDeviceActivity
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.model.DistributionModel
import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogData
import dialog.DialogType
import ixteMex.common.CommonFunction
import ixteMex.params.GlobalParams
import ixteMex.wifi.WifiPresenter
import lld.SearchDeviceUtils
import sharepresenter.ShareCommon
import utils.ResString

/**
 * Sets up a printer's Wi-Fi: the user gives the Wi-Fi the printer is to join (name and password)
 * and DistributionModel walks the steps (join the printer's hotspot, send it the Wi-Fi, join that
 * Wi-Fi again, find the printer there). Extras: ShareCommon.type (0 help screen, 1 QR code of the
 * printer's hotspot in ShareCommon.scanResult, 2 a printer picked from a search list, in
 * SearchDeviceUtils' netDeviceBean) and requestClassName (handed on).
 */
class DistributionActivity : BaseMvpActivity<IBasePresenter<*>, ActivityDistributionBinding>() {

    /** Progress of the running setup, 0..999; 999 or more ends ProgressRunable. */
    @Volatile
    var mCurrentProgress = 0

    /** The user was sent to the Wi-Fi settings to join the Wi-Fi by hand after a Bluetooth setup. */
    var isBleHandSettingConnectWiFi = false

    lateinit var startActivityResultLauncher: ActivityResultLauncher<Intent>

    private var type = 0
    private var mRequestClassName: String? = null
    private var model: DistributionModel? = null

    override fun onCreateViewBinding(layoutInflater: LayoutInflater) =
        ActivityDistributionBinding.inflate(layoutInflater)

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView() {
        initTitle("WLAN")
        startActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data = result.data
                when (data?.getIntExtra("code", -1)) {
                    // A Wi-Fi chosen in DistrbutionWifiActivity.
                    0 -> binding.name.text = data.getStringExtra("ssid")
                    // Connect to the printer itself instead of setting up a Wi-Fi.
                    1001 -> ConnectPrinterDialogClick(this).successful()
                    // Back from the system Wi-Fi settings.
                    else -> showCurrentWifi()
                }
            }
        binding.PTMainAddDeviceOtherNet.setOnClickListener {
            startActivityResultLauncher.launch(Intent(this, DistrbutionWifiActivity::class.java))
        }
        val hiddenIcon = binding.show.drawable
        binding.show.setOnClickListener {
            // The field itself shows typed text for a while, so it is switched through its own
            // show/hide, which a plain transformation change would undo.
            val show = binding.password.transformationMethod is PasswordTransformationMethod
            binding.password.showHidePassWord(show)
            if (show) {
                binding.show.setImageResource(R.mipmap.ic_login_preview_open)
            } else {
                binding.show.setImageDrawable(hiddenIcon)
            }
        }
        binding.PTMainAddDevice.setOnClickListener { connectPrinter() }
    }

    override fun initData() {
        type = intent.getIntExtra(ShareCommon.type, 0)
        mRequestClassName = intent.getStringExtra("requestClassName")
        val distributionModel = DistributionModel(this)
        distributionModel.setConnectPrinter(GlobalParams.isConnectPrint)
        if (type == 1) {
            // The QR code on the printer carries its hotspot's SSID and password.
            distributionModel.getResult(ShareCommon.scanResult)
            // That hotspot, known by name only, is the device being set up (ProgressRunable reads it).
            SearchDeviceUtils.getInstance().netDeviceBean = WifiDeviceBean(ShareCommon.deviceName)
        } else {
            val device = SearchDeviceUtils.getInstance().netDeviceBean
            if (device != null) {
                distributionModel.setQrcode(device.name, "")
            }
        }
        model = distributionModel
        showCurrentWifi()
    }

    private fun showCurrentWifi() {
        val ssid = WifiPresenter.getInstance().wifiManager.connectionInfo?.ssid
        if (!TextUtils.isEmpty(ssid) && ssid != WifiManager.UNKNOWN_SSID && TextUtils.isEmpty(binding.name.text)) {
            binding.name.text = CommonFunction.subStartAndEnd(ssid, "\"")
        }
    }

    /** Starts the setup with the Wi-Fi name and password on the screen. */
    fun connectPrinter() {
        val ssid = binding.name.text.toString()
        val pwd = binding.password.text.toString()
        if (TextUtils.isEmpty(ssid)) {
            binding.wifiError.visibility = View.VISIBLE
            return
        }
        binding.wifiError.visibility = View.GONE
        binding.distributionProcessInfoLayout.visibility = View.VISIBLE
        mCurrentProgress = 0
        Thread(ProgressRunable(this)).start()
        model?.startDistribution(ssid, pwd, object : RequestCallBack {
            override fun onSuccess(msg: String, body: Any?) {
                runOnUiThread { onStep(msg, body?.toString() ?: "") }
            }

            override fun onFailure(status: Int, error: String?) {
                runOnUiThread { onFailed(status) }
            }
        })
    }

    private fun onStep(code: String, ssid: String) {
        when (code) {
            "0" -> binding.distributionProcessStep1Layout.isSelected = true
            "1", "2" -> binding.distributionProcessStep2Layout.isSelected = true
            // The printer was found on the target Wi-Fi.
            "3" -> {
                binding.distributionProcessStep3Layout.isSelected = true
                mCurrentProgress = 999
                val intent = Intent(this, AddDeviceActivity::class.java)
                if (mRequestClassName != null) {
                    intent.putExtra("requestClassName", mRequestClassName)
                }
                startActivity(intent)
                finish()
            }
            // Joining the printer's hotspot (9) or the target Wi-Fi (10) failed: the user joins it
            // by hand.
            "9", "10" -> CustomDialog.Builder(this, DialogType.MANUAL_WIFI_CONNECT_GUIDE_STYLE, R.style.custom_dialog_style)
                .setCancelable(false).setAnimation(DialogAnimation.BOTTOM)
                .setOnClickListener(WifiGuideClickListener(false, "connect $ssid", this)).show()
            // The printer has a network cable in: unplug it and retry, or stop.
            "12" -> DialogData.showDialogWithTwoButton(this, ResString.getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.PT_Main_AddDevice_AddPrinterFail_Title),
                ResString.getString(R.string.PT_Cancel_Btn), ResString.getString(R.string.PT_Retry_Btn),
                object : DialogData.DialogClick {
                    override fun successful() {
                        model?.unplugPrinterEthernetDialogDealResult = DistributionModel.UNPLUG_PRINTER_ETH_DIALOG_DEAL_TYPE_RETRY
                    }

                    override fun cancel() {
                        model?.unplugPrinterEthernetDialogDealResult = DistributionModel.UNPLUG_PRINTER_ETH_DIALOG_DEAL_TYPE_GO_CONFIG
                        // The model then ends the set-up without a failure callback: back to the form.
                        mCurrentProgress = 999
                        binding.distributionProcessInfoLayout.visibility = View.GONE
                    }
                })
        }
    }

    private fun onFailed(status: Int) {
        // 20 (target Wi-Fi not joined yet) comes while the setup waits on; 15 (printer not found)
        // is followed by the final failure.
        if (status == 15 || status == 20) return
        mCurrentProgress = 999
        binding.distributionProcessInfoLayout.visibility = View.GONE
        if (status == 7) {
            // Wrong password: retry with what is in the fields.
            DialogData.showDialogWithTwoButton(this, ResString.getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.PT_BLEAddDevice_WiFiError_PassWordError),
                ResString.getString(R.string.PT_Cancel_Btn), ResString.getString(R.string.PT_Retry_Btn),
                RetryConnectDialogClick(this))
        } else {
            // Offer to connect to the printer itself instead.
            DialogData.showDialogWithTwoButton(this, ResString.getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.PT_Main_AddDevice_AddPrinterFail_Title),
                ResString.getString(R.string.PT_Cancel_Btn), ResString.getString(R.string.PT_Direct_Btn),
                ConnectPrinterDialogClick(this))
        }
    }

    /** Shows mCurrentProgress on the progress ring; ProgressRunable calls it once a second. */
    fun setTakeProgressDefalt() {
        runOnUiThread { binding.tasksView.setProgress(minOf(mCurrentProgress, 99)) }
    }

    override fun onDestroy() {
        mCurrentProgress = 999
        model?.close()
        super.onDestroy()
    }
}
