/*
 * Shows the success screen after a printer is added, then sends the user back and refreshes the
 * online device's details. initView reads the "series" and "requestClassName" extras, takes the
 * current online PrintBonjour from BonjourUtils, and fills in the picture and success text. For
 * foreign-BLE devices it shows a router-info-sent title; otherwise it restarts Bonjour discovery.
 * The Done button and back press both lead to doOnFinishPage, which posts the online device on
 * EventBus and starts the activity chosen by targetIntent. It then reads SLP info on a new thread,
 * merges changed fields into a clone of the online device, and posts "event_add_device_success" on
 * the main thread. bonjour and mRequestClassName are set in initView, and doOnFinishPage relies on
 * them.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.addDevice

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import bean.PrintBonjour
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.base.BaseMvpActivity
import com.zaltalor.mobileprint.databinding.ActivityAdddeviceBinding
import com.zaltalor.mobileprint.main.MainActivity
import com.zaltalor.mobileprint.modules.homePage.picture.bean.Picture
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.addDevice.presenter.AddDevicePresenter
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.addDevice.view.IAddDeviceView
import com.zaltalor.mvp.utils.AtyManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lld.BonjourUtils
import lld.SLPSearchUtils
import lld.StatusMonitorManager
import model.PrinterBindManager
import org.greenrobot.eventbus.EventBus
import ixteMex.subscriber.SimpleSubscriber
import sharepresenter.ShareCommon
import utils.ResString

class AddDeviceActivity :
    BaseMvpActivity<AddDevicePresenter, ActivityAdddeviceBinding>(),
    IAddDeviceView {

    /**
     * Built on the constructing thread's Looper, so postDelayed runnables run there; its callback
     * returns false and handles no messages itself.
     */
    private val handler = Handler {
        false
    }

    /**
     * Snapshot of the online device taken in initView; it stays null when BonjourUtils has none.
     */
    var bonjour: PrintBonjour? = null
    /**
     * Name of the activity that opened this screen, which targetIntent looks up in the activity
     * stack.
     */
    private var mRequestClassName: String? = null

    override fun onCreateViewBinding(layoutInflater: LayoutInflater) =
        ActivityAdddeviceBinding.inflate(layoutInflater)

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0,getTitleBarLayoutPaddingTop(),0,0)
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super finishes this activity first, and doOnFinishPage can still start the target
        // activity and the SLP refresh afterwards.
        super.onBackPressed()
        doOnFinishPage()
    }

    override fun initView() {
        initTitle("")
        val stringExtra = intent.getStringExtra("series")
        // The shared deviceName is overwritten only when the extra is present; otherwise the value
        // set earlier stays.
        if (null != stringExtra) {
            ShareCommon.deviceName = stringExtra
        }
        mRequestClassName = intent.getStringExtra("requestClassName")

        binding.includeTextButton.copy.text = ResString.getString(R.string.PT_Complete_Btn)
        bonjour = BonjourUtils.getInstance().onLineDevice

        PrinterBindManager.insertLanAndRemoteBindPrinter(bonjour)

        // The foreign-BLE branch only changes the texts and skips restarting discovery.
        if (bonjour != null && bonjour!!.isForiegnBLE) {
            binding.tvAddSuccess.text =
                ResString.getString(R.string.PT_Main_AddDevice_RouterInfoSent_Title)
            binding.includeTextButton.copy.text = ResString.getString(R.string.PT_OK)
        } else {
            BonjourUtils.getInstance().start()
        }


        binding.layoutGotoWx.visibility = View.VISIBLE
        binding.linear.visibility = View.GONE

        Log.w("ceshi","ShareCommon.deviceName):"+ShareCommon.deviceName)

        val addSuccess = ResString.getString(R.string.PT_Main_AddDevice_AddPrinterSuccess_Tips)
        var addSuccessTipsStr = "";

        // Only the literal "%s" is replaced, not indexed forms like "%1$s". For example, "Added
        // %s" with name "X1" gives "Added X1", and with no name gives "Added ".
        if (!TextUtils.isEmpty(ShareCommon.deviceName)) {
            val deviceName = ShareCommon.deviceName
            addSuccessTipsStr = addSuccess.replace("%s", deviceName)

        } else {
            addSuccessTipsStr = addSuccess.replace("%s", "")
        }

        // The icon is chosen by the device's own printName when a device exists, and by the shared
        // deviceName otherwise.
        val printName: String? = if(bonjour != null){
            bonjour!!.printName
        }else{
            ShareCommon.deviceName
        }
        binding.devicePicture.setImageResource(BaseData.getModelIconByPrinterName(printName))
        binding.deviceImage.setImageResource(BaseData.getModelIconByPrinterName(printName))
        binding.printName.text = addSuccessTipsStr

        binding.includeTextButton.copy.setOnClickListener {
            doOnFinishPage()
        }
        binding.includeTitle.back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        BonjourUtils.removeDeviceSetting()
        StatusMonitorManager.getInstance().cleanDynamicStatusInfo()

    }

    fun doOnFinishPage() {
        // The online device is posted before any navigation, so subscribers get it even on the
        // early foreign-BLE return.
        if (BonjourUtils.getInstance().isHasDevice) {
            EventBus.getDefault().post(BonjourUtils.getInstance().onLineDevice)
        }

        val intent = targetIntent

        // For foreign-BLE devices the page posts Picture(5), opens the target with "needShow", and
        // returns, so no SLP refresh and no success event follow.
        if (bonjour != null && bonjour!!.isForiegnBLE) {
            EventBus.getDefault().post(Picture(5))
            intent.putExtra("needShow", true)
            startActivity(intent)
            return
        }
        // The check is true only for an exactly empty name. A null name still starts the intent,
        // which targetIntent then points at MainActivity.
        if (!arrayOf("").contains(mRequestClassName)) {
            startActivity(intent)
        }

        // The Flowable emits no items and only completes, so onNext never runs and the
        // backpressure strategy never triggers.
        Flowable.create<String>({ e ->
            try {
                // Fields are merged into a clone, and the live online device is replaced only
                // once, at the end, and only if something changed.
                val printBonjour = BonjourUtils.getInstance().onlineDeviceClone
                // The SLP query uses the bonjour snapshot from initView, not the clone.
                val slpInfo = SLPSearchUtils.getInstance().netGetSLPInfo(bonjour)
                var updateBonjour = false
                PtLogUtils.i(
                    TAG,
                    "配网结束，获取slp doOnFinishPage: slp info ==$slpInfo", true
                )
                if (TextUtils.isEmpty(slpInfo)) {
                    Log.w(TAG, "onEventMainThread: slp info is null")
                } else {
                    val temp = PrintBonjour.getPrintBonjour(slpInfo)
                    // Each field is copied only when the SLP value is non-empty and differs, so
                    // empty SLP fields never blank out stored ones.
                    if (!TextUtils.isEmpty(temp.wxID) &&
                        temp.wxID != printBonjour.wxID
                    ) {
                        printBonjour.wxID = temp.wxID
                        printBonjour.wxVersion = temp.wxVersion
                        updateBonjour = true
                    }
                    if (!TextUtils.isEmpty(temp.deviceCap)
                        && temp.deviceCap != printBonjour.deviceCap
                    ) {
                        printBonjour.deviceCap = temp.deviceCap
                        // Net-print support is recomputed from the new capability string and the
                        // SLP print name.
                        printBonjour.isSupportNetPrint = BonjourUtils.isSupportedNetPrint(
                            temp.deviceCap,
                            temp.printName
                        )
                        updateBonjour = true
                    }
                    if (!TextUtils.isEmpty(temp.printSeriesName)
                        && temp.printSeriesName != printBonjour.printSeriesName
                    ) {
                        printBonjour.printSeriesName = temp.printSeriesName
                        updateBonjour = true
                    }
                    if (!TextUtils.isEmpty(temp.serverName)) {
                        // Names are compared with ".local." removed on both sides and stored
                        // without it. "printer.local." against a stored "printer" causes no
                        // update, while a null stored name always updates.
                        if (temp.serverName.replace(
                                ".local.",
                                ""
                            ) != printBonjour.serverName?.replace(".local.", "")
                        ) {
                            printBonjour.serverName = temp.serverName.replace(".local.", "")
                            updateBonjour = true
                        }
                    }
                    if (updateBonjour) {
                        BonjourUtils.getInstance().onLineDevice = printBonjour
                    }
                }
            } catch (e: Exception) {
            }

            // Completion is reached even after an exception, because the catch is empty, so the
            // success event is still posted.
            e.onComplete()
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<String>() {
                override fun onNext(s: String) {}
                override fun onComplete() {
                    super.onComplete()
                    // The success event is posted 50 ms after completion, through the handler on
                    // the main thread.
                    handler.postDelayed({
                        EventBus.getDefault().post(BusEvent<Any?>("event_add_device_success", null))
                    }, 50)
                }
            })

    }

    /**
     * Computed on each access. A requester found in the stack is brought forward with
     * CLEAR_TOP|NEW_TASK, which removes the activities above it, and gets "addDeviceSuccess";
     * otherwise a plain MainActivity intent is returned.
     */
    private val targetIntent: Intent
        private get() {
            var activity: Activity? = null
            if (mRequestClassName != null) {
                activity =
                    AtyManager.getInstance().getActivityInStackByName(mRequestClassName)
            }
            if (activity != null) {
                val intent = Intent(
                    this@AddDeviceActivity,
                    activity.javaClass
                )
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("addDeviceSuccess", true)
                return intent
            } else {
                return Intent(
                    this@AddDeviceActivity,
                    MainActivity::class.java
                )
            }
        }
}
