/*
 * Renders a printer card inside a LinearLayout: either an "add printer" prompt or the printer's
 * name with a coloured status badge. setPrinterNameAndStatus is the entry point and routes to
 * setPrinterStatusWhenLocal, which reads the Bonjour status, or setPrinterStatusWhenRemote, which
 * reads the remote device's online flag and prompts. The online, offline, connecting and error
 * methods set the badge text, text colour and card background. Only connecting shows and spins the
 * indicator, using the shared mIndicatorAnimator, which the other paths and detaching from the
 * window pause.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout

import bean.PrintBonjour
import bean.PrinterStatus

import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ViewPrinterAddPrinterStatusBinding

import lanviRex.TAG

import lld.StatusMonitorManager

import utils.ResString
import utils.ResourceUtils

class PrinterAddPrinterStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var mBinding: ViewPrinterAddPrinterStatusBinding? = ViewPrinterAddPrinterStatusBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Created lazily on the first connecting state and reused afterwards; it is paused, not
     * cancelled, so a later resume continues from the paused angle.
     */
    private var mIndicatorAnimator: ValueAnimator? = null

    /**
     * 设置打印机名称和连接状态
     */
    fun setPrinterNameAndStatus(
        bonjour: PrintBonjour?, remotePrinter: RemoteDevice?, isLanPrinter: Boolean
    ) {
        Log.i(
            TAG, "setPrinterNameAndStatus: bonjour = $bonjour        " +
                    "remotePrinter = $remotePrinter      isLan = $isLanPrinter"
        )
        // 本地打印机
        if (isLanPrinter) {
            // The LAN path ignores remotePrinter entirely.
            setPrinterStatusWhenLocal(bonjour)
            return
        }
        // 远程打印机
        // 没有远程绑定
        if (remotePrinter == null) {
            // A non-LAN printer without a remote binding falls back to the add-printer prompt.
            noBind()
            return
        }
        // 绑定远程
        mBinding?.ivAdd?.gone()
        mBinding?.ivRight?.visible()
        mBinding?.llPrinter?.visible()
        // The indicator is hidden on every non-connecting update; only connecting() shows it
        // again.
        mBinding?.ivIndicator?.gone()
        // A non-empty nickname wins; a null or empty nickname falls back to printName, e.g.
        // nickName "" and printName "P1" shows "P1".
        mBinding?.tvPrinter?.text = if ((bonjour?.nickName ?: "").isNotEmpty()) {
            bonjour?.nickName
        } else {
            bonjour?.printName
        }
        stopIndicatorAnimator()
        setPrinterStatusWhenRemote(remotePrinter)
    }

    private fun setPrinterStatusWhenLocal(bonjour: PrintBonjour?) {
        // A null bonjour on the LAN path also shows the add-printer prompt.
        if (null == bonjour) {
            noBind()
            return
        }
        // A missing status is treated as lost, so the card shows offline.
        val status = bonjour.printerStatus ?: PrinterStatus.PRINTER_LOST
        mBinding?.ivAdd?.gone()
        mBinding?.ivRight?.visible()
        mBinding?.llPrinter?.visible()
        mBinding?.ivIndicator?.gone()

        stopIndicatorAnimator()

        mBinding?.tvPrinter?.text = if ((bonjour.nickName ?: "").isNotEmpty()) {
            bonjour.nickName
        } else {
            bonjour.printName
        }

        when (status) {
            PrinterStatus.PRINTER_ONLINE -> {
                online()
            }

            PrinterStatus.PRINTER_LOST -> {
                offline()
            }

            PrinterStatus.PRINTER_CONNECTING -> {
                connecting()
            }

            PrinterStatus.PRINTER_ERROR -> {
                // An error while the monitor reports only a warning still shows online.
                if (StatusMonitorManager.getInstance().isWarning) {
                    // 警告状态下打印机仍视为在线
                    online()
                } else {
                    error()
                }

            }
        }
    }

    private fun setPrinterStatusWhenRemote(remotePrinter: RemoteDevice) {
        // Online with null or empty prompts shows online, while any prompt shows the fault state;
        // offline is shown whatever the prompts hold.
        if (remotePrinter.online) {
            // 在线
            if (remotePrinter.prompts.isNullOrEmpty()) {
                // 没有错误提示
                online()
            } else {
                // 错误
                error()
            }
        } else {
            // 离线
            offline()
        }
    }

    /**
     * 未绑定远程
     */
    private fun noBind() {
        mBinding?.apply {
            ivAdd.visible()
            llPrinter.gone()
            ivRight.gone()
            // The printer name view is reused for the add-printer button label.
            tvPrinter.text = context.getString(R.string.PT_AddPrinter_Btn)
        }
    }

    // 在线
    private fun online() {
        mBinding?.apply {
            // Pauses any spinner left over from an earlier connecting state.
            stopIndicatorAnimator()
            tvPrinterStatus.text = ResString.getString(R.string.PT_PrinterStatus_Online)
            tvPrinterStatus.setTextColor(tvPrinterStatus.context.getColor(R.color.green_4abb92))
            llPrinter.setBackgroundColor(ResourceUtils.getColor(id = R.color.green_e3fbee))
        }
    }

    // 离线
    private fun offline() {
        mBinding?.apply {
            // Both callers pause the animator before they reach here.
            tvPrinterStatus.text = ResString.getString(R.string.PT_PrinterStatus_Offline)
            tvPrinterStatus.setTextColor(tvPrinterStatus.context.getColor(R.color.secondary_text_color))
            llPrinter.setBackgroundColor(ResourceUtils.getColor(id = R.color.gray_edf2f7))
        }
    }

    // 连接中
    private fun connecting() {
        mBinding?.apply {
            llPrinter.visible()
            tvPrinterStatus.text = ResString.getString(R.string.PT_Connecting)
            tvPrinterStatus.setTextColor(tvPrinterStatus.context.getColor(R.color.app_main_color_blue))
            // Connecting reuses the online green background, but with blue text.
            llPrinter.setBackgroundColor(ResourceUtils.getColor(id = R.color.green_e3fbee))

        }

        mBinding?.ivIndicator?.let {
            it.visible()
            it.setImageResource(R.drawable.svg_add_printer_loading)
            // The first connecting state builds and starts the animator, and later ones resume the
            // paused instance, so only one update listener is ever attached.
            if (mIndicatorAnimator == null) {
                mIndicatorAnimator = getIndicatorAnimator()
                mIndicatorAnimator?.addUpdateListener {
                    // Each frame maps the animated 0 to 360 degree value onto the indicator's
                    // rotation.
                    mBinding?.ivIndicator?.rotation = it.animatedValue as Float
                }
                mIndicatorAnimator?.start()
            } else {
                mIndicatorAnimator?.resume()
            }
        }
    }

    // 错误
    private fun error() {
        mBinding?.let {
            it.tvPrinterStatus.text = ResString.getString(R.string.PT_Fault_Tips)
            it.tvPrinterStatus.setTextColor(it.tvPrinterStatus.context.getColor(R.color.red_fc3b3b))
            it.llPrinter.setBackgroundColor(ResourceUtils.getColor(id = R.color.red_warn_bg))
            stopIndicatorAnimator()

        }
    }

    private fun getIndicatorAnimator(): ValueAnimator {
        // Gives one full turn per 1000 ms, restarting from 0 forever, so the indicator spins once
        // a second until it is paused.
        return ObjectAnimator.ofFloat(0f, 360f).setDuration(1000L)
            .also {
                it.repeatMode = ValueAnimator.RESTART
                it.repeatCount = ValueAnimator.INFINITE
            }
    }

    private fun stopIndicatorAnimator() {
        // Pausing keeps the animator and its listener so connecting() can resume it.
        mIndicatorAnimator?.pause()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pauses the infinite animation when the view leaves the window, so it does not keep
        // updating a detached view.
        stopIndicatorAnimator()
    }
}
