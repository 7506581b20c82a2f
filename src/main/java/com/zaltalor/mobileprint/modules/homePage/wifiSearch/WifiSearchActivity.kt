/*
 * Searches the local network for printers through WifiSearchPresenter, lists those found in a
 * pull-to-refresh list, and passes the chosen one on to the add-device screen. wifiConnect starts
 * a search and schedules the `run` timeout; getDataList fills the list and cancels that timeout.
 * The refresh, timeout and result callbacks all share `handler` and `listBejours`.
 * mRequestClassName is read from the launching intent. It is forwarded to the next screens and
 * decides where back navigation goes.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import bean.PrintBonjour
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.CollectionUtils
import com.bumptech.glide.Glide
import com.example.model_common.LogUtil
import com.example.model_common.permission.PermissionRequestWrap
import com.example.xch.scanzxing.zxing.android.CaptureActivity
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseMvpActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityWifisearchBinding
import com.zaltalor.mobileprint.fragment.homePage.adapter.BejourAdapter
import com.zaltalor.mobileprint.modules.homePage.searchDevice.BAPSearchDeviceActivity
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.addDevice.AddDeviceActivity
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.DistributionActivity
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.model.SupportRemoteDeviceManager
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.presenter.WifiSearchPresenter
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.view.IWifiSearchView
import lld.BonjourUtils
import lld.SearchDeviceUtils
import org.greenrobot.eventbus.EventBus
import sharepresenter.ShareCommon
import utils.ResString
import utils.SysLocaleUtils
import utils.SystemFunctionSwitchCheckUtils
import widget.CustomClassicsHeader

class WifiSearchActivity : BaseMvpActivity<WifiSearchPresenter, ActivityWifisearchBinding>(), IWifiSearchView {

    private var bonjourAdapter: BejourAdapter? = null
    /**
     * The printer treated as online. It is taken from BonjourUtils in initView and replaced on
     * each list tap. getDataList uses it to pin the matching printer to the top.
     */
    private var bejour: PrintBonjour? = null

    /**
     * Null when the launching intent has no "requestClassName" extra. Otherwise it is forwarded to
     * AddDeviceActivity and BAPSearchDeviceActivity and compared in doOnBackPage.
     */
    var mRequestClassName: String? = null

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityWifisearchBinding {
        return ActivityWifisearchBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView() {
        initTitle(ResString.getString(R.string.PT_LANConnect_FindPrinter_Title))
        mPresenter = WifiSearchPresenter(this, this)
        if (BonjourUtils.getInstance().isHasDevice) {
            bejour = BonjourUtils.getInstance().onLineDevice
            PtLogUtils.i(TAG, "bejour ip:" + bejour?.printIp?.replace(".", "-"))
        }
        val imageView = findViewById<ImageView>(R.id.img_search_gif)
        Glide.with(this).asGif().load(R.mipmap.sean).into(imageView)
        initListView()
        wifiConnect()
        initClickListen()
        // The remote-capable device list is fetched only under a simplified Chinese locale.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
            SupportRemoteDeviceManager.obtainSupportRemoteDeviceList()
        }
    }

    /**
     * The adapter is built on this same list instance, and getDataList updates it in place with
     * clear and addAll before notifying the adapter.
     */
    var listBejours = ArrayList<PrintBonjour>()
    private fun initListView() {
        bonjourAdapter = BejourAdapter(listBejours)
        binding.lvDevice.adapter = bonjourAdapter
        binding.lvDevice.onItemClickListener = AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            BuryingPointBusiness.equipmentManagementBp("PRINTER_CONNECT", "LAN", -1001)
            // The position indexes listBejours directly, so the list must match what the adapter
            // last displayed.
            bejour = listBejours[position]
            BonjourUtils.getInstance().onLineDevice = bejour
            ShareCommon.deviceName = bejour?.printName
            // The new online device is broadcast on EventBus before this screen navigates away and
            // finishes.
            EventBus.getDefault().post(BonjourUtils.getInstance().onLineDevice)
            jumpAddDeviceActivity()
        }
    }

    private fun initClickListen() {
        binding.addDevice.setOnClickListener {
            // The scan for other printers opens only when the permission request reports it was
            // granted.
            PermissionRequestWrap.requestPermissionToIxteMex(
                this,
                permissionGranted = {
                    doScanOtherPrinter()
                }
            )
        }

        binding.refresh.setRefreshHeader(CustomClassicsHeader(this))
        // Each pull asks the presenter to refresh, then after 5 seconds ends the animation and
        // picks a state. An empty list shows the no-device view and hides the refresh layout.
        // Otherwise it redraws and cancels the pending timeout.
        binding.refresh.setOnRefreshListener {
            (mPresenter as WifiSearchPresenter).refreshData()

            handler.postDelayed({
                binding.refresh.finishRefresh()
                if (CollectionUtils.isEmpty(listBejours)) {
                    binding.noListDevice.visibility = View.VISIBLE
                    binding.deviceList.visibility = View.VISIBLE
                    binding.refresh.visibility = View.GONE
                } else {
                    binding.deviceList.visibility = View.VISIBLE
                    binding.noListDevice.visibility = View.GONE
                    binding.refresh.visibility = View.VISIBLE
                    bonjourAdapter?.notifyDataSetChanged()
                    handler.removeCallbacks(run)
                }
            }, 5000L)
        }
        binding.includeTextButton.copy.text =
            ResString.getString(R.string.PT_AddDevice_WLANAlreadyConnect_Btn)
        // The search is restarted only when checkWiFiCanUse returns true.
        binding.includeTextButton.copy.setOnClickListener { view: View? ->
            if (SystemFunctionSwitchCheckUtils.checkWiFiCanUse(
                    this,
                    null,
                    null
                )
            ) {
                wifiConnect()
            }
        }
    }

    // 查询到打印机后跳转
    private fun jumpAddDeviceActivity() {
        val intent = Intent(this, AddDeviceActivity::class.java)
        if (mRequestClassName != null) {
            intent.putExtra("requestClassName", mRequestClassName)
        }
        startActivity(intent)
        // Finishing removes this search screen from the back stack once the add-device screen
        // opens.
        finish()
    }

    private fun doScanOtherPrinter() {
        // The SearchDeviceUtils state is cleared before the check, so it happens even when the
        // check fails.
        SearchDeviceUtils.getInstance().clean()
        if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(
                this,
                true,
                null,
                null
            )
        ) {
            // With no requester the shared launch helper is used. Otherwise the intent is built
            // here so requestClassName can be forwarded along with isConnectPrint set to false.
            if (null == mRequestClassName) {
                StartJumpActivity.BAPSearchDeviceActivity(this, false)
            } else {
                val intent = Intent(this, BAPSearchDeviceActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                intent.putExtra("isConnectPrint", false)
                intent.putExtra("requestClassName", mRequestClassName)
                startActivity(intent)
            }
        }
    }

    private fun wifiConnect() {
        // Shows the searching view before the presenter starts, then arms the 10-second timeout
        // that falls back to the empty state.
        binding.searchLinear.visibility = View.VISIBLE
        binding.linear1.visibility = View.GONE
        mPresenter?.startSearch()
        handler.postDelayed(run, 10000L)
    }

    override fun initData() {
        mRequestClassName = intent.getStringExtra("requestClassName")
    }

    override fun getDataList(list: MutableList<PrintBonjour>) {
        // The work is posted with runOnUiThread, so the presenter may call this from any thread.
        runOnUiThread {
            if (list.isNotEmpty()) {
                // Move the currently connected printer to the top of the list
                for (i in list.indices) {
                    if (bejour != null) {
                        if (bejour!!.printIp.equals(list[i].printIp)) {
                            list.add(0, list.removeAt(i))
                            break
                        }
                    }
                }
                binding.nowSearch.visibility = View.GONE
                binding.deviceList.visibility = View.VISIBLE
                binding.noListDevice.visibility = View.GONE
                binding.refresh.visibility = View.VISIBLE
                listBejours.clear()
                listBejours.addAll(list)
                bonjourAdapter?.notifyDataSetChanged()
                // A non-empty result cancels the timeout so it cannot switch back to the empty
                // state.
                handler.removeCallbacks(run)
            } else {
                // An empty result changes the views only after nowSearch is hidden, so during the
                // first search the searching view stays until the timeout fires.
                if (binding.nowSearch.visibility == View.GONE) {
                    binding.deviceList.visibility = View.VISIBLE
                    binding.noListDevice.visibility = View.VISIBLE
                    binding.refresh.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (mPresenter as WifiSearchPresenter).refreshData()
    }

    /**
     * Created during activity construction on the main thread, so the timeout and refresh
     * callbacks run on the UI thread.
     */
    var handler = Handler()
    /**
     * Timeout callback: if no printer has arrived, it hides the searching view and shows the
     * no-device view.
     */
    var run = Runnable {
        if (listBejours.size == 0) {
            binding.noListDevice.visibility = View.VISIBLE
            binding.deviceList.visibility = View.VISIBLE
            binding.refresh.visibility = View.GONE
            binding.nowSearch.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending timeout and refresh callbacks so they cannot touch views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun doOnToolbarBackClick(v: View) {
        doOnBackPage()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        doOnBackPage()
    }

    private fun doOnBackPage() {
        val distributionActivityClsName =
            DistributionActivity::class.java.name
        // When this screen was opened from DistributionActivity, back goes to the main screen
        // instead of just finishing.
        if (!TextUtils.isEmpty(mRequestClassName) && mRequestClassName.equals(
                distributionActivityClsName
            )
        ) {
            Log.i(
                TAG,
                "doOnBackPage: 本次页面由配网页面 跳转启动，则返回至首页"
            )
            StartJumpActivity.MainActivity(this)
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CaptureActivity.REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                // The `!!` throws if a successful scan result lacks the decoded content extra. The
                // content is stored in ShareCommon.scanResult before DistributionActivity is
                // opened.
                val content = data.getStringExtra(CaptureActivity.DECODED_CONTENT_KEY)!!
                LogUtil.v("$content========")
                ShareCommon.scanResult = content
                StartJumpActivity.DistributionActivity(this, 1)
                val bitmap =
                    data.getParcelableExtra<Bitmap>(CaptureActivity.DECODED_BITMAP_KEY)
            }
        }
        // Any return with request code 10 restarts the search, whatever the result code.
        if (requestCode == 10) {
            wifiConnect()
        }
    }

    override fun isDebugLifeCycle(): Boolean {
        return true
    }
}
