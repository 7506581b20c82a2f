/*
 * Builds print-job target strings from a printer record or an IP address, and wraps an internet
 * reachability check in UI flows for fragment activities. Both target builders pick an IoMode and
 * map it to a scheme prefix, and any unmatched mode yields an empty string. isInternetAvailable
 * makes an HTTP GET on the IO dispatcher. Both network-check helpers launch on the activity's
 * lifecycle scope, show a loading dialog, await that check and dismiss the dialog, then either run
 * the callback or report the failure.
 */
package utils

import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import bean.PrintBonjour
import com.example.model_common.R
import com.zaltalor.baselib.toastShort
import com.zaltalor.lldHttp.constant.IoMode
import com.zaltalor.lldHttp.utils.IpUtil
import dialog.CustomDialog
import dialog.DialogType
import dialog.LoadingDialog
import dialog.OnDialogClickListener
import fileUtils.FileUtil
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import torvaRen.TorvaRen
import ixteMex.printUtils.PrintUtils
import ixteMex.wifi.WifiPresenter

object HttpApiUtils {

    /**
     * Picks the scheme by priority. connectModel 4 selects usb_fd with the printer IP as target,
     * falling back to usb_sn with the serial number when that IP is empty. Otherwise the IP's type
     * selects ipv4 or ipv6. The ipv4, ipv6 and file schemes append details, not the printer IP,
     * while the USB schemes append target. A null bonjour returns an empty string.
     */
    fun getHttpJobTargetIoByPrintBonjour(
        bonjour: PrintBonjour?, details: String
    ): String {
        var ioSrc = IoMode.empty
        var target = ""
        bonjour?.also {
            if (bonjour.connectModel == 4) {
                ioSrc = IoMode.usb_fd
                target = bonjour.getPrintIp();
                if (target.isEmpty()) {
                    ioSrc = IoMode.usb_sn
                    target = bonjour.getPrinterSN();
                }
            } else {
                if (IpUtil.checkIpTyp(bonjour.getPrintIp()) == IpUtil.IpType.ipv4) {
                    ioSrc = IoMode.ipv4;
                } else if (IpUtil.checkIpTyp(bonjour.getPrintIp()) == IpUtil.IpType.ipv6) {
                    ioSrc = IoMode.ipv6;
                }
            }
            // Checked last, so a file-like details string overrides every mode chosen above, USB
            // included.
            if (FileUtil.isPossiblyFilePath(details)) {
                ioSrc = IoMode.file;
            }
        }
        return when (ioSrc) {
            IoMode.ipv4 -> "ipv4://$details"

            IoMode.ipv6 -> "ipv6://$details"

            IoMode.usb_fd -> "usb_fd://$target"

            IoMode.usb_sn -> "usb_sn://$target"

            IoMode.file -> "file://$details"

            else -> ""
        }
    }

    fun getHttpJobTargetIoByIp(
        ip: String
    ): String {
        var ioSrc = IoMode.empty
        var target = ""
        if (!TextUtils.isEmpty(ip)) {
            if (IpUtil.checkIpTyp(ip) == IpUtil.IpType.ipv4) {
                ioSrc = IoMode.ipv4
                target = ip
            } else if (IpUtil.checkIpTyp(ip) == IpUtil.IpType.ipv6) {
                ioSrc = IoMode.ipv6;
                target = ip
            }
        }
        return when (ioSrc) {
            IoMode.ipv4 -> "ipv4://$target"

            IoMode.ipv6 -> "ipv6://$target"

            else -> ""
        }
    }

    /**
     * Only an HTTP 200 from the probe page counts as connected. An IOException yields false, while
     * other exception types propagate to the caller.
     */
    suspend fun isInternetAvailable(): Boolean {
        return withContext(Dispatchers.IO) {
            var result = false
            try {
                // 访问百度首页
                if (TorvaRen.instance.get("https://www.baidu.com").code == 200) {
                    result = true
                }
            } catch (e: IOException) {
                // unreachable counts as not connected
            }
            result
        }

    }

    /**
     * Does nothing when context is null. The coroutine is tied to the activity's lifecycle, so it
     * is cancelled if the activity is destroyed, and the callback runs on the main thread after
     * the dialog is dismissed.
     */
    fun netWorkIsReallyWork(
        context: FragmentActivity?, doOnConnected: () -> Unit
    ) {
        context?.also {
            context.lifecycleScope.launch(Dispatchers.Main) {
                val loadingDialog = LoadingDialog(
                    true, context.getString(R.string.PT_JumpToJD_Loading_Tips)
                )
                loadingDialog.show(
                    context.supportFragmentManager, this::class.simpleName
                )
                val result = isInternetAvailable()
                if (result) {
                    loadingDialog.dismiss()
                    doOnConnected()
                } else {
                    loadingDialog.dismiss()
                    context.getString(R.string.net_not_connected).toastShort()
                }

            }
        }
    }

    /**
     * Follows the same flow as netWorkIsReallyWork, but on failure shows a dialog instead of a
     * toast. When PrintUtils recognises the current Wi-Fi SSID as a printer network, the dialog
     * offers a button that opens the system Wi-Fi settings; otherwise a one-button tip reports the
     * connection failure.
     */
    fun netWorkIsReallyWorkBeforeGoToWechat(
        context: FragmentActivity?, doOnConnected: () -> Unit
    ) {
        context?.also {
            context.lifecycleScope.launch(Dispatchers.Main) {
                val loadingDialog = LoadingDialog(
                    true, context.getString(R.string.PT_Main_AddDevice_Wait_Tips)
                )
                loadingDialog.show(
                    context.supportFragmentManager, this::class.simpleName
                )
                val result = isInternetAvailable()
                if (result) {
                    loadingDialog.dismiss()
                    doOnConnected()
                } else {
                    loadingDialog.dismiss()
                    val builderBase =
                        if (PrintUtils.isPrintSsid(WifiPresenter.getInstance().ssid)) CustomDialog.Builder(
                            context,
                            DialogType.COMMON_TIP_STYLE,
                            com.example.model_common.R.style.custom_dialog_style
                        ).setCancelable(true)
                            .setTitle(context.getString(R.string.network_exception))
                            .setMessage(context.getString(R.string.network_exception_by_direct_connect_printer_hotspot))
                            .setPositiveButtonText(context.getString(R.string.set_network))
                            .setOnPositiveButtonListener(object : OnDialogClickListener {
                                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                                    dialog.dismiss()
                                    val mIntent = Intent()
                                    IntentUtils.launchActivityByActionAndIntent(
                                        context, Settings.ACTION_WIFI_SETTINGS, mIntent
                                    )
                                }
                            })
                        else CustomDialog.Builder(
                            context,
                            DialogType.COMMON_ONE_BUTTON_TIP_STYLE,
                            com.example.model_common.R.style.custom_dialog_style
                        ).setTitle(context.getString(R.string.network_exception))
                            .setMessage(context.getString(R.string.network_exception_by_connect_failed))
                    builderBase.show()
                }

            }
        }
    }
}
