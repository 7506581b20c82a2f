/*
 * Shows the Bluetooth LE scan results reported by SearchDevicePresenterNew and lets the user pick
 * a printer or scan a code with the camera. initView builds the presenter and the list adapter and
 * wires every button. initData starts the scan, either from the copy button or after returning
 * from Bluetooth settings. The presenter sends the whole result set back through dataList, which
 * refills list1 in place. Several LinearLayout panels are switched between searching, results and
 * empty states, both by dataList and by delayed checks on list1. Scanning stops when a device is
 * tapped and in onStop.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.example.model_common.AppToast
import com.example.xch.scanzxing.zxing.android.CaptureActivity
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseMvpActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.modules.homePage.searchDevice.adapter.SearchDeviceAdapter
import com.zaltalor.mobileprint.modules.homePage.searchDevice.presenter.SearchDevicePresenterNew
import com.zaltalor.mobileprint.modules.homePage.searchDevice.view.ISearchDeviceView

import permission.PermissionInfoHelper
import permission.PermissionList
import permission.PermissionUtilsV2

import sharepresenter.ShareCommon

import utils.ResString

/**
 * 设备搜索界面 >>>> 这里是搜索打印机的界面
 */
class SearchDeviceActivity : BaseMvpActivity<SearchDevicePresenterNew, ViewBinding>(),
    ISearchDeviceView {

    /**
     * This is the same instance the adapter was built with. dataList refills it in place rather
     * than replacing it, so notifyDataSetChanged shows the new rows and the delayed checks read
     * the current size.
     */
    var list1 = ArrayList<ScanResult>()
    var adapter: SearchDeviceAdapter? = null
    /**
     * This is null on hardware without Bluetooth, which is why the copy button checks it before
     * any use.
     */
    var bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    /**
     * The tapped device is held in the companion, so it stays reachable after this activity stops
     * or the next screen opens.
     */
    companion object {

        //最后点选的设备
        var scanResult: ScanResult? = null
    }

    /**
     * Scanning does not start here. mPresenter is assigned before any listener that calls stopScan
     * or getResult can fire.
     */
    override fun initView() {
        initTitle(ResString.getString(this, R.string.PT_PrinterList_Title))
        this.findViewById<ImageView>(R.id.scan_device_img).visibility = View.VISIBLE
        mPresenter = SearchDevicePresenterNew(this, this)
        adapter = SearchDeviceAdapter(list1)
        findViewById<ListView>(R.id.listView).adapter = adapter//搜索的设备
        val view: ImageView = findViewById(R.id.img_search_gif)
        Glide.with(this).asGif().load(R.mipmap.sean).into(view)
        findViewById<ListView>(R.id.listView).onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->
                scanResult = list1[i]
                // A device with an empty or null name leaves ShareCommon.deviceName at its
                // previous value.
                if (!TextUtils.isEmpty(list1[i]?.device?.name)) {
                    ShareCommon.deviceName = list1[i]?.device?.name
                }
                // The next screen is started before the scan is stopped.
                StartJumpActivity.DistributionActivity(this, 2)
                mPresenter?.stopScan()
            }
        findViewById<ListView>(R.id.listView).setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
            }

            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }
        })
        // The scan, scan_device_img, scan_device and search clicks are identical: each requests
        // the camera permission group and, once it is granted, opens the capture screen through
        // StartJumpActivity.
        findViewById<ImageView>(R.id.scan).setOnClickListener {
            PermissionUtilsV2.applicationPermissions(
                this,
                PermissionInfoHelper.PermissionType.Camera,
                object : PermissionUtilsV2.PermissionListener {
                    override fun onSuccess(context: Context?) {
                        StartJumpActivity.CaptureActivity(this@SearchDeviceActivity)
                    }

                    override fun onFailed(
                        context: Context?,
                        isAlwaysDenied: Boolean
                    ) {
                    }

                },
                null,
                arrayOf(PermissionList.Group.CAMERA)
            )
        }

        findViewById<ImageView>(R.id.scan_device_img).setOnClickListener {
            PermissionUtilsV2.applicationPermissions(
                this,
                PermissionInfoHelper.PermissionType.Camera,
                object : PermissionUtilsV2.PermissionListener {
                    override fun onSuccess(context: Context?) {
                        StartJumpActivity.CaptureActivity(this@SearchDeviceActivity)
                    }

                    override fun onFailed(
                        context: Context?,
                        isAlwaysDenied: Boolean
                    ) {
                    }

                },
                null,
                arrayOf(PermissionList.Group.CAMERA)
            )
        }
        findViewById<ImageView>(R.id.scan_device).setOnClickListener {
            PermissionUtilsV2.applicationPermissions(
                this,
                PermissionInfoHelper.PermissionType.Camera,
                object : PermissionUtilsV2.PermissionListener {
                    override fun onSuccess(context: Context?) {
                        StartJumpActivity.CaptureActivity(this@SearchDeviceActivity)
                    }

                    override fun onFailed(
                        context: Context?,
                        isAlwaysDenied: Boolean
                    ) {
                    }

                },
                null,
                arrayOf(PermissionList.Group.CAMERA)
            )
        }
        // This shows the results panel at once and re-checks list1 after 10 seconds. For example,
        // if no device has been reported by 10000 ms, linear4 (the empty state) replaces linear2.
        findViewById<LinearLayout>(R.id.PT_Main_AddDevice_OtherNet).setOnClickListener {
            findViewById<LinearLayout>(R.id.linear2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.linear4).visibility = View.GONE
            // A Handler built with no argument uses the calling thread's Looper, here the main
            // thread. The posted runnable keeps a reference to the activity until it runs.
            Handler().postDelayed({
                if (list1.size == 0) {
                    findViewById<LinearLayout>(R.id.linear4).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.linear2).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.linear2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.linear4).visibility = View.GONE
                }
            }, 10000)
        }
        findViewById<TextView>(R.id.search).setOnClickListener {
            PermissionUtilsV2.applicationPermissions(
                this,
                PermissionInfoHelper.PermissionType.Camera,
                object : PermissionUtilsV2.PermissionListener {
                    override fun onSuccess(context: Context?) {
                        StartJumpActivity.CaptureActivity(this@SearchDeviceActivity)
                    }

                    override fun onFailed(
                        context: Context?,
                        isAlwaysDenied: Boolean
                    ) {
                    }

                },
                null,
                arrayOf(PermissionList.Group.CAMERA)
            )
        }

        // With no Bluetooth adapter this only shows a toast. If Bluetooth is off, settings are
        // opened and initData runs on return from them.
        findViewById<TextView>(R.id.copy).setOnClickListener {
            //判断设备是否支持蓝牙
            if (bluetoothAdapter == null) {
                AppToast.showToast(ResString.getString(R.string.PT_BlueToothPermission_Close))
                //找不到蓝牙适配器
                return@setOnClickListener
            }
            val isEnable = bluetoothAdapter!!.isEnabled
            if (!isEnable) {//判断是否打开蓝牙设置
                startActivityForResult(Intent(Settings.ACTION_BLUETOOTH_SETTINGS), 10)
                return@setOnClickListener
            }
            initData()
        }
    }

    /**
     * Each call carries the full current result set, so the list is replaced, not appended. For
     * example, a list of 3 results hides linear4, shows linear2 and renders 3 rows, while an empty
     * list shows linear4 instead. linear10 and linear are hidden and linear1 is shown in both
     * cases.
     */
    override fun dataList(list: MutableList<ScanResult>) {
        findViewById<LinearLayout>(R.id.linear10).visibility = View.GONE
        findViewById<LinearLayout>(R.id.linear1).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.linear).visibility = View.GONE
        if (list.size == 0) {
            findViewById<LinearLayout>(R.id.linear4).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.linear2).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.linear4).visibility = View.GONE //绘制搜索到的蓝牙设备列表
            findViewById<LinearLayout>(R.id.linear2).visibility = View.VISIBLE
        }
        // The entries are copied into list1, so the adapter's list never changes identity.
        list1.clear()
        list1.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Two request codes are handled: the decoded code from the capture screen, and 10 from the
     * Bluetooth settings screen opened by the copy button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CaptureActivity.REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val content: String = data.getStringExtra(CaptureActivity.DECODED_CONTENT_KEY)!!
                // The decoded text is saved to ShareCommon before the presenter handles it.
                ShareCommon.scanResult = content
                mPresenter?.getResult(content)
                val bitmap: Bitmap? = data.getParcelableExtra(CaptureActivity.DECODED_BITMAP_KEY)

            }
        }
        // Request 10 runs initData whatever resultCode comes back, so the scan is started even if
        // the user returns without turning Bluetooth on.
        if (requestCode == 10) {
            initData()
        }
    }

    /**
     * This starts the scan and arms a 20-second check. It also relabels the copy button with
     * PT_AddDevice_BTAlreadyConnect_Btn.
     */
    override fun initData() {
        initTitle(ResString.getString(this, R.string.PT_PrinterList_Title))
        findViewById<LinearLayout>(R.id.linear6).visibility = View.GONE
        findViewById<LinearLayout>(R.id.linear2).visibility = View.VISIBLE
        // 20000 ms after the scan starts, an empty list1 switches to linear4 and a non-empty one
        // keeps linear2. This check runs separately from dataList and the 10-second check, and
        // whichever runs last sets the panels.
        Handler().postDelayed({
            if (list1.size == 0) {
                findViewById<LinearLayout>(R.id.linear4).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linear2).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.linear2).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linear4).visibility = View.GONE
            }
        }, 20000)
        // mPresenter is null only if initView has not yet run.
        mPresenter?.startScan()
        findViewById<TextView>(R.id.copy).text =
            ResString.getString(R.string.PT_AddDevice_BTAlreadyConnect_Btn)
    }

    fun getLayoutId(): Int {
        return R.layout.activity_searchdevice
    }

    /**
     * The layout is inflated with no parent, and the ViewBinding lambda returns that root as
     * getRoot. Views are then found with findViewById, not through generated binding fields.
     */
    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ViewBinding {
        val root = layoutInflater.inflate(getLayoutId(), null)
        return ViewBinding { root }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * The scan is stopped whenever the activity is no longer visible. onResume does not restart
     * it, so scanning resumes only through initData.
     */
    override fun onStop() {
        super.onStop()
        mPresenter?.stopScan()
    }

    /**
     * The presenter calls this through ISearchDeviceView. It shows a dialog with an empty title
     * and the connecting message, and hide dismisses it.
     */
    override fun show() {
        showProgressDialog("", ResString.getString(R.string.PT_Main_AddDevice_Connecting_Title))
    }

    override fun hide() {
        hideProgressDialog()
    }
}
