/*
 * Shows the copy and scan entry screen: four certificate types, a phone photo scan button and a
 * printer scan button. The certificate items and the photo button request camera and storage
 * permission before opening their next screen. initData reads the online printer from
 * BonjourUtils, and refreshPrinterScanningButton derives mIsScanningEnable and the visibility of
 * vUnsupported from it. onClick then uses the same printer and flag to choose between the no
 * printer dialog, a not supported toast and printer scanning. With no printer, the dialog leads
 * through a permission request to either the list of discovered devices or a fresh search.
 */
package com.zaltalor.mobileprint.modules.homePage.copyScanning

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import bean.PrintBonjour
import bean.PrinterStatus
import evsazo.BuryingPointBusiness
import com.google.gson.reflect.TypeToken
import com.example.model_common.AppToast
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.getGson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.lldHttp.entity.devices.DeviceCapability
import com.zaltalor.lldHttp.entity.devices.ScanCapability
import com.zaltalor.lldHttp.entity.scan.ScanBaseArray
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.bean.CertificateWidgetInfo
import com.zaltalor.mobileprint.databinding.ActivityPhotoCopyingScanningMainBinding
import com.zaltalor.mobileprint.modules.homePage.certificate.CertificateScanningPrimerActivity
import com.zaltalor.mobileprint.modules.homePage.copyScanning.adapter.CertificateScanningWidgetAdapter
import com.zaltalor.mobileprint.modules.homePage.copyScanning.presenter.PhotoCopyingScanningPresenter
import com.zaltalor.mobileprint.modules.homePage.copyScanning.view.PhotoCopyingScanningInterface
import com.zaltalor.router.PTRouter
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import lld.BonjourUtils
import lld.SearchDeviceUtils
import persistent.AppPersistent
import utils.ResString
import utils.SystemFunctionSwitchCheckUtils

class PhotoCopyingScanningMainActivity :
    AppBaseActivity<PhotoCopyingScanningInterface, PhotoCopyingScanningPresenter, ActivityPhotoCopyingScanningMainBinding>(),
    View.OnClickListener {

    /**
     * This is assigned only in initData, so clicks act on the printer that was known when the data
     * was loaded.
     */
    private var mOnLineDevice: PrintBonjour? = null
    /**
     * Starts as true. refreshPrinterScanningButton sets it to false only when the online printer
     * has no scan capability, and onClick blocks printer scanning while it is false.
     */
    private var mIsScanningEnable = true
    /**
     * Each call to showNoPrinterAddedDialog builds a new dialog and replaces this reference.
     */
    private var mNotConnectedPrinterDialog: CustomDialog.Builder?=null
    private var mCertificateWidgetInfoAdapter: CertificateScanningWidgetAdapter? = null

    override fun createPresenter(): PhotoCopyingScanningPresenter {
        return PhotoCopyingScanningPresenter(this, this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPhotoCopyingScanningMainBinding {
        return ActivityPhotoCopyingScanningMainBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.transparent
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // The title is offset by getTitleBarLayoutPaddingTop, and the status bar colour above it
        // is transparent.
        binding.icPhotoCopyingTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        PTRouter.inject(this)
        BuryingPointBusiness.commonPageVisit("COPY_SCAN",
            "MAIN",
            null)
        initTitle(getString(R.string.PT_Main_PrintType_copyingScanning))
        //显示证件扫描组件
        initCertificateScanningWidgetAdapter()
    }

    /**
     * certificateType is the type of the tapped CertificateWidgetInfo. It reaches
     * CertificateScanningPrimerActivity as the "certificateType" extra. Nothing opens unless the
     * permission callback reports that permission was granted.
     */
    private fun goToCertificateScanningPrimer(certificateType: Int){
        PermissionRequestWrap.requestPermissionForCamera(this,
            writeStorage = true,
            showDeniedDialog = true,
            finishActivity = false,
            permissionGranted = {
                val intent = Intent(this@PhotoCopyingScanningMainActivity, CertificateScanningPrimerActivity::class.java)
                BuryingPointBusiness.commonPageButtonClick("COPY_SCAN",
                    "CER_PREVIEW",
                    null)
                intent.putExtra("certificateType", certificateType)
                startActivity(intent)
            })
    }

    private fun initCertificateScanningWidgetAdapter(){
        // The third argument is the type code that is forwarded on a tap: 1 for ID card, 2 for
        // household register, 3 for bank card and 4 for more certificates, each matching its
        // string resource.
        val list = mutableListOf(
            CertificateWidgetInfo(R.drawable.svg_icon_id_card, R.string.certificate_scanning_id_card, 1),
            CertificateWidgetInfo(R.drawable.svg_icon_house_register, R.string.certificate_scanning_household_register, 2),
            CertificateWidgetInfo(R.drawable.svg_icon_bank_card, R.string.certificate_scanning_bank_card, 3),
            CertificateWidgetInfo(R.drawable.svg_icon_more_certificate, R.string.certificate_scanning_more_certificate, 4),
        )
        mCertificateWidgetInfoAdapter = CertificateScanningWidgetAdapter(R.layout.item_certificate_scanning_widget, list)
        // position indexes the same list the adapter was built from, so tapping the third item
        // forwards type 3.
        mCertificateWidgetInfoAdapter!!.setOnItemClickListener { _, _, position ->
            goToCertificateScanningPrimer(list[position].type)
        }
        mCertificateWidgetInfoAdapter?.bindToRecyclerView(binding.rvCertificateScanningWidgets)
    }

    override fun initViewClickListener() {
        binding.clFilePhotoCopyingButton.setOnClickListener(this)
        binding.clScannerScanningButton.setOnClickListener(this)
    }

    override fun initData() {
        // The printer must be read before the refresh below, because refreshPrinterScanningButton
        // works only from mOnLineDevice.
        mOnLineDevice = BonjourUtils.getInstance().onLineDevice
        refreshPrinterScanningButton()
    }

    override fun onClick(v: View) {
        // The tapped view is matched by identity against the bound views.
        if (binding.clFilePhotoCopyingButton === v) {
            BuryingPointBusiness.commonPageButtonClick("PICTURE_SCAN",
                "COPY_SCAN",
                null)
            // Records the entry source, the same tag used for the click event, before the
            // permission request.
            AppPersistent.get().printFilesFrom = "PICTURE_SCAN"
            checkCameraPermission("file_photo_scanning")
        } else if (binding.clScannerScanningButton === v) {
            BuryingPointBusiness.commonPageButtonClick("COPY_SCAN",
                "PRINTER_SCAN",
                null)
            // Checks run in this order: no printer opens the add printer dialog, no scan
            // capability shows one toast, a false mIsScanningEnable shows another toast, and only
            // then does printer scanning open.
            if (mOnLineDevice == null) {
                //没有在线打印机时，提示未添加打印机
                showNoPrinterAddedDialog()
                return
            }
            val deviceCapability: DeviceCapability? = mOnLineDevice?.printerDeviceCapability
            val scanCapability: ScanCapability? = deviceCapability?.scan_capability

            // The media size lists from ADF, flatbed and duplex ADF are only logged and do not
            // affect any branch below.
            if (scanCapability != null) {
                val adf_capability: ScanBaseArray? = scanCapability.adf
                val adfPaper: MutableList<String?>? = adf_capability?.media_size

                val fb_capability: ScanBaseArray? = scanCapability.fb
                val fbPaper: MutableList<String?>? = fb_capability?.media_size

                val adf_duplex_capability: ScanBaseArray? = scanCapability.adf_duplex
                val adf_duplex_paper: MutableList<String?>? = adf_duplex_capability?.media_size

                if (adfPaper != null) {
                    for (adf in adfPaper) {
                        Log.d(TAG, "ziwa scan adf paper = $adf")
                    }
                }
                if (fbPaper != null) {
                    for (fb in fbPaper) {
                        Log.d(TAG, "ziwa scan fb paper = $fb")
                    }
                }

                if (adf_duplex_paper != null) {
                    for (adf_duplex in adf_duplex_paper) {
                        Log.d(TAG, "ziwa scan adf duplex paper = $adf_duplex")
                    }
                }
            }

            PtLogUtils.i(TAG, "clScannerScanningButton mIsScanningEnable $mIsScanningEnable")
            // A printer without scan capability gets the not supported toast here and goes no
            // further.
            if (scanCapability == null) {
                //打印机不具备扫描能力时，提示不支持扫描功能
                AppToast.showToastNew(ResString.getString(R.string.PT_Scan_NotSupport_Alert_Tips))
                return
            }

            PtLogUtils.i(TAG, "clScannerScanningButton mIsScanningEnable $mIsScanningEnable")
            // The flag comes from the last run of refreshPrinterScanningButton and is false only
            // when that run found no scan capability.
            if (!mIsScanningEnable) {
                //不能跳转到下一个页面，提示该打印机不支持扫描功能
                AppToast.showToastNew(
                    ResString.getString(R.string.remote_print_not_support_scanning)
                )
                return
            }
            BuryingPointBusiness.commonPageVisit("PRINTER_SCAN",
                "COPY_SCAN",
                null)
            // The source is set to match the event just logged before the printer scan screen
            // opens.
            AppPersistent.get().printFilesFrom = "PRINTER_SCAN"
            //调转打印机扫描页面
            StartJumpActivity.PrinterScanActivity(this)
        }
    }

    /**
     * 打印机扫描
     * 刷新扫描按钮有效性
     */
    private fun refreshPrinterScanningButton() {
        // No printer hides vUnsupported and leaves the flag unchanged. No scan capability clears
        // the flag and shows vUnsupported. Otherwise the flag is set to true, and vUnsupported
        // shows only for a PRINTER_LOST printer whose remote print is supported and open and whose
        // parsed remote device is online.
        PtLogUtils.i(TAG, "refreshPrinterScanningButton")
        if (mOnLineDevice == null) {
            //在线打印机不存在时，直接不显示蓝色的提示框
            PtLogUtils.i(TAG, "refreshPrinterScanningButton 没有绑定打印机")
            binding.vUnsupported.visibility = View.GONE
            return
        }
        val deviceCapability = mOnLineDevice!!.printerDeviceCapability
        val scanCapability = deviceCapability?.scan_capability
        if (scanCapability == null) {
            //没有打印机能力，也是不能使用
            mIsScanningEnable = false
            PtLogUtils.i(TAG, "refreshPrinterScanningButton 不具备打印机能力")
            binding.vUnsupported.visibility = View.VISIBLE
        } else {
            PtLogUtils.i(TAG, "refreshPrinterScanningButton ${mOnLineDevice!!.printerStatus}")
            if (mOnLineDevice!!.printerStatus == PrinterStatus.PRINTER_LOST) {
                val isSupportRemotePrint: Boolean? = mOnLineDevice!!.isSupportRemotePrint
                val isRemotePrintOpen: Boolean? = mOnLineDevice!!.isRemotePrintOpen

                // remoteDeviceData is a JSON string that the shared Gson parses into a
                // RemoteDevice. Null data gives a null device, which leads to the else branch
                // below.
                val remoteDeviceDate = mOnLineDevice!!.remoteDeviceData
                val remoteDevice: RemoteDevice? = if (null != remoteDeviceDate) {
                    getGson().fromJson<RemoteDevice>(remoteDeviceDate,
                        object : TypeToken<RemoteDevice?>() {
                        }.type)
                } else {
                    null
                }

                // Each Boolean? is compared with true, so null counts as false. For example, a
                // lost printer with remote print supported and open and its remote device online
                // shows the blue hint. If any of these conditions fails, the hint is hidden.
                // Scanning stays enabled in both cases.
                if (isSupportRemotePrint == true
                    && isRemotePrintOpen == true
                    && (remoteDevice != null) && remoteDevice.online
                ) {
                    mIsScanningEnable = true
                    //显示蓝色提示框
                    binding.vUnsupported.visibility = View.VISIBLE
                } else {
                    mIsScanningEnable = true
                    binding.vUnsupported.visibility = View.GONE
                }
            } else {
                mIsScanningEnable = true
                binding.vUnsupported.visibility = View.GONE
            }
        }
        PtLogUtils.i(TAG, "refreshPrinterScanningButton mIsScanningEnable $mIsScanningEnable")
    }

    /**
     * 检测权限-相机
     */
    private fun checkCameraPermission(type: String?) {
        PermissionRequestWrap.requestPermissionForCamera(this,
            writeStorage = true,
            showDeniedDialog = true,
            finishActivity = false,
            permissionGranted = {
                if ("file_photo_scanning" == type) {
                    StartJumpActivity.startPhoneScanActivityV2(this)
                }
            })
    }

    /**
     * 弹窗提示没有用户添加打印机，跳转到添加打印机流程
     */
    private fun showNoPrinterAddedDialog() {
        // Only a positive button is configured, and the dialog can be cancelled.
        mNotConnectedPrinterDialog = CustomDialog.Builder(this,
            DialogType.COMMON_TIP_STYLE,
            R.style.custom_dialog_style)
            .setCancelable(true)
            .setTitle(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(getString(R.string.tip_printer_not_connected))
            .setPositiveButtonText(getString(R.string.PT_StartAdd_Btn))
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    // The dialog is dismissed before the permission flow starts.
                    dialog.dismiss()
                    requestPermissionAndJumpIxteMex()
                }
            })
        mNotConnectedPrinterDialog?.show()
    }

    /**
     * 检测权限，并跳转到打印机搜索
     * 搜索附近的打印机
     */
    private fun requestPermissionAndJumpIxteMex() {
        PermissionRequestWrap.requestPermissionToIxteMex(this,
            permissionGranted = {
                val isCanSearchPrint = SystemFunctionSwitchCheckUtils.checkCanIxteMex(this,
                    true, null, null)
                if (isCanSearchPrint) {
                    //如果已经发现过打印机，则跳转设备添加列表，否则直接搜索界面
                    val printBonjourMap = BonjourUtils.getInstance().bonjourMap
                    // A non-empty bonjourMap opens the list of already discovered printers.
                    // Otherwise SearchDeviceUtils is cleared before a fresh search screen opens.
                    if (!printBonjourMap.isEmpty()) {
                        StartJumpActivity.WifiSearchActivity(this)
                    } else {
                        SearchDeviceUtils.getInstance().clean()
                        StartJumpActivity.BAPSearchDeviceActivity(this, false)
                    }
                }
            })
    }

    /**
     * This screen reads no intent extras.
     */
    override fun getIntentExtras(intent: Intent?) {}
}
