/*
 * Runs a hotspot search through the SearchDeviceUtils singleton and lists the results in a
 * RecyclerView. initData registers this screen as the singleton's callback and starts the search;
 * the singleton then calls onRefreshDevice or onError, which move to the UI thread, copy its data
 * into deviceList and switch among the searching, result and error views. A timeout on the main
 * Handler shows the error view if no device has come in. Tapping a row stops the scan, stores the
 * device in the singleton and ShareCommon, and opens the Wi-Fi setup screen. onDestroy removes the
 * timeout, the scan, the callback and the discovery signal.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.NetDeviceBean
import com.bumptech.glide.Glide
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.base.BaseMvpActivity
import com.zaltalor.mobileprint.base.IBasePresenter
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityBapSearchDeviceBinding
import com.zaltalor.mobileprint.databinding.ItemBapSearchDeviceBinding
import ixteMex.params.GlobalParams
import lld.BonjourUtils
import lld.SearchDeviceUtils
import sharepresenter.ShareCommon
import utils.ResString
import utils.RxBus

/**
 * Add-printer search: lists the printers that wait to be set up, found by their own Wi-Fi hotspot
 * (SearchDeviceUtils; the Wi-Fi setup screen sets up a printer through its hotspot only, so no
 * Bluetooth search), and hands the chosen one to the Wi-Fi setup screen.
 * Extras: isConnectPrint (the user connects to the printer itself) and requestClassName (the
 * screen the flow started from, handed on).
 */
class BAPSearchDeviceActivity : BaseMvpActivity<IBasePresenter<*>, ActivityBapSearchDeviceBinding>(),
    SearchDeviceUtils.SearchDeviceCallBack {

    /**
     * Copy of the singleton's data that the adapter reads; it changes only inside onRefreshDevice
     * on the UI thread, so counting and binding read the same list.
     */
    private val deviceList = ArrayList<NetDeviceBean>()
    private val adapter = DeviceAdapter()
    /**
     * Bound to the main looper so the timeout runs on the UI thread and may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var mRequestClassName: String? = null

    // The list is not redrawn while the user's finger is on it.
    private var isTouching = false

    // Shows the empty state when nothing was found in time.
    private val searchTimeout = Runnable {
        // Does nothing once any device has been copied in, so a list already on screen is not
        // replaced by the error view.
        if (deviceList.isEmpty()) {
            showState(searching = false, found = false)
        }
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater) =
        ActivityBapSearchDeviceBinding.inflate(layoutInflater)

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView() {
        initTitle(ResString.getString(R.string.PT_PrinterList_Title))
        Glide.with(this).asGif().load(R.mipmap.sean).into(binding.imgSearchGif)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setCallBack(object : SearchDeviceList.SearchDeviceListCallBack {
            override fun onTouchDown() {
                isTouching = true
            }

            override fun onTouchUp() {
                isTouching = false
            }
        })
        // Pull to refresh only asks for another scan: it neither clears the list nor restarts the
        // timeout, and finishRefresh ends the spinner at once instead of waiting for results.
        binding.refresh.setOnRefreshListener {
            SearchDeviceUtils.getInstance().wifiScan()
            binding.refresh.finishRefresh()
        }
        binding.search.setOnClickListener { startSearch() }
        binding.tvTips.setOnClickListener {
            StartJumpActivity.SearchDeviceOtherHelpActivity(this, true, mRequestClassName)
        }
    }

    override fun initData() {
        GlobalParams.isConnectPrint = intent.getBooleanExtra("isConnectPrint", false)
        mRequestClassName = intent.getStringExtra("requestClassName")
        // Tells BonjourUtils that the add-printer page is open, so the LAN search keeps running.
        RxBus.getInstance().post(BonjourUtils.START_PRINTER_DISCOVERY)
        // The callback is set before startSearch so the first results of the scan reach
        // onRefreshDevice.
        SearchDeviceUtils.getInstance().setCallBack(this)
        startSearch()
    }

    private fun startSearch() {
        showState(searching = true, found = false)
        // Stopping and cleaning first drops an earlier scan and its list when search is tapped
        // again; removing the callback before postDelayed keeps one pending timeout and restarts
        // its count.
        SearchDeviceUtils.getInstance().stopScan()
        SearchDeviceUtils.getInstance().clean()
        SearchDeviceUtils.getInstance().startWifiScan()
        SearchDeviceUtils.getInstance().wifiScan()
        handler.removeCallbacks(searchTimeout)
        handler.postDelayed(searchTimeout, SEARCH_TIMEOUT)
    }

    private fun showState(searching: Boolean, found: Boolean) {
        binding.searching.visibility = if (searching) View.VISIBLE else View.GONE
        binding.searchResult.visibility = if (found) View.VISIBLE else View.GONE
        // The error view shows only when neither searching nor found, as the timeout and onError
        // both ask with showState(false, false).
        binding.searchError.visibility = if (!searching && !found) View.VISIBLE else View.GONE
    }

    override fun onRefreshDevice() {
        runOnUiThread {
            // An update that comes while the finger is down is dropped, not queued; the list
            // catches up at the next onRefreshDevice, since each call reads the whole current
            // data. isFinishing keeps a late call off a closing screen.
            if (isTouching || isFinishing) return@runOnUiThread
            val data = SearchDeviceUtils.getInstance().data
            deviceList.clear()
            deviceList.addAll(data)
            adapter.notifyDataSetChanged()
            // An empty result leaves the searching view up, so the timeout can still switch to the
            // error view.
            if (deviceList.isNotEmpty()) {
                handler.removeCallbacks(searchTimeout)
                showState(searching = false, found = true)
            }
        }
    }

    override fun onError() {
        runOnUiThread {
            handler.removeCallbacks(searchTimeout)
            showState(searching = false, found = false)
        }
    }

    private fun onDeviceClick(device: NetDeviceBean) {
        // DistributionActivity, opened with type 2, reads this device back as netDeviceBean and
        // takes its name as the setup data.
        SearchDeviceUtils.getInstance().stopScan()
        SearchDeviceUtils.getInstance().setNetDeviceBean(device)
        ShareCommon.deviceName = device.name
        StartJumpActivity.DistributionActivity(this, 2, mRequestClassName)
    }

    override fun onDestroy() {
        // Removing the timeout and the callback keeps late events off a destroyed screen;
        // STOP_PRINTER_DISCOVERY pairs with the START posted in initData.
        handler.removeCallbacks(searchTimeout)
        SearchDeviceUtils.getInstance().stopScan()
        SearchDeviceUtils.getInstance().setCallBack(null)
        RxBus.getInstance().post(BonjourUtils.STOP_PRINTER_DISCOVERY)
        super.onDestroy()
    }

    private inner class DeviceAdapter : RecyclerView.Adapter<DeviceAdapter.Holder>() {
        inner class Holder(val item: ItemBapSearchDeviceBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemBapSearchDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = deviceList.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val device = deviceList[position]
            holder.item.deviceName.text = device.name
            // The row icon is chosen from the device name alone.
            holder.item.deviceImg.setImageResource(BaseData.getModelIconByPrinterName(device.name))
            holder.item.clLayout.setOnClickListener { onDeviceClick(device) }
        }
    }

    companion object {
        /**
         * 10,000 ms: how long the searching view stays before an empty search shows the error
         * view.
         */
        private const val SEARCH_TIMEOUT = 10000L
    }
}
