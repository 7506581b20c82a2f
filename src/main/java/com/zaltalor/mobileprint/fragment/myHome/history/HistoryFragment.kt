/*
 * Shows the print or scan history list inside HistoryActivity and drives that host's toolbar and
 * bottom buttons from the fragment's selection state. newInstance stores the page type and mode in
 * arguments, and onCreate reads them back. The presenter loads records into showHistoryData, which
 * refills the one list that HistoryAdapter also holds. Item clicks either toggle a check mark
 * (management mode) or open the detail screen (preview mode). The print button checks for a device
 * and a membership level, then launches printing through a result launcher that asks the host to
 * reload when printing reports success.
 */
package com.zaltalor.mobileprint.fragment.myHome.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.model_common.GlobalSource
import com.example.model_common.permission.PermissionPopupInfoEnum
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.FragmentHistoryBinding
import com.zaltalor.mobileprint.fragment.content.dialog.SupportCanPointDevicesDialog
import com.zaltalor.mobileprint.fragment.myHome.history.adapter.HistoryAdapter
import com.zaltalor.mobileprint.fragment.myHome.history.presenter.HistoryPresenter
import com.zaltalor.mobileprint.fragment.myHome.history.view.IHistoryView
import com.zaltalor.mobileprint.modules.myHome.history.HistoryActivity
import com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.HistoryDetailActivity
import com.zaltalor.mobileprint.modules.myHome.history.bean.HistoryBean
import com.zaltalor.mobileprint.modules.myHome.member.MemberDialogFragment
import dialog.CustomDialog
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener
import lld.BonjourUtils
import persistent.AppPersistent
import sharepresenter.ShareManager
import utils.HttpApiUtils
import utils.IntentUtils
import utils.ResString
import utils.SysLocaleUtils
import utils.SystemFunctionSwitchCheckUtils

class HistoryFragment : AppBaseFragment<IHistoryView, HistoryPresenter, FragmentHistoryBinding>(),
    IHistoryView {

    /**
     * Argument values and flags shared with HistoryActivity: the two page types pick the loader,
     * preview and management are the page modes, and selectAll and deSelectAll are what
     * checkHistorySelect returns for setEditMode.
     */
    companion object {
        const val printHistory = "printHistory"
        const val scanHistory = "scanHistory"

        const val preview = 0
        const val management = 1

        const val selectAll = 3
        const val deSelectAll = 4

        @JvmStatic
        fun newInstance(pageType: String, pageMode: Int = 0) =
            HistoryFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_HISTORY_TYPE, pageType)
                    putInt(KEY_PAGE_MODE, pageMode)
                }
            }

    }

    private val KEY_HISTORY_TYPE = "KEY_HISTORY_TYPE"
    private val KEY_PAGE_MODE = "KEY_PAGE_MODE"

    private var pageType: String = ""
    private var pageMode = preview
    private var adapter: HistoryAdapter? = null
    /**
     * The adapter is built over this exact list object, so every update clears and refills it in
     * place rather than replacing it.
     */
    private var historyBeanList: MutableList<HistoryBean> = mutableListOf()

    override fun createPresenter(): HistoryPresenter {
        return HistoryPresenter(this)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentHistoryBinding = FragmentHistoryBinding.inflate(inflater)

    override fun setContentViewId(): Int = R.layout.fragment_history

    override fun getBundleValues(bundle: Bundle) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys fall back to the print-history page in preview mode.
            pageType = it.getString(KEY_HISTORY_TYPE, printHistory)
            pageMode = it.getInt(KEY_PAGE_MODE, preview)
        }
    }

    private fun goToHistoryDetailActivity(historyBean: HistoryBean) {
        activity?.let {
            // String.indexOf takes plain text, so this looks for the literal two characters
            // backslash and dot. When they are present, the path from that point on is appended to
            // fileName to form the title, e.g. fileName "a" with a path ending in that text
            // followed by "pdf" gives "a" plus that suffix.
            if (historyBean.path.indexOf("\\.") != -1) {
                val path: ArrayList<String> = arrayListOf(historyBean.path)
                HistoryDetailActivity.forward(
                    it,
                    path,
                    historyBean.fileName + historyBean.path.substring(historyBean.path.indexOf("\\."))
                )
            } else {
                val path: ArrayList<String> = arrayListOf(historyBean.path)
                HistoryDetailActivity.forward(it, path, historyBean.fileName)
            }
        }
    }

    /**
     * Both outcomes lead to the same check and WifiSearchActivity jump: a full grant, or a denial
     * whose type is BLUE_TOOTH_SCAN. Any other denial does nothing.
     */
    private fun requestPermissionToJumpIxteMexActivity(activity: Activity) {
        PermissionRequestWrap.requestPermissionToIxteMex(activity, permissionGranted = {
            if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(
                    activity,
                    true,
                    null,
                    null
                )
            ) {
                StartJumpActivity.WifiSearchActivity(activity)
            }
        }, permissionDenied = { permissionType ->
            if (permissionType == PermissionPopupInfoEnum.BLUE_TOOTH_SCAN) {
                if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(
                        activity,
                        true,
                        null,
                        null
                    )
                ) {
                    StartJumpActivity.WifiSearchActivity(activity)
                }
            }
        })
    }

    /**
     * Kept in a field so the builder built by the latest call stays reachable; each call builds a
     * new one.
     */
    private var mNotConnectedPrinterDialog: CustomDialog.Builder? = null

    private fun showNoPrinterAddedDialog(activity: Activity) {
        mNotConnectedPrinterDialog =
            CustomDialog.Builder(activity, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
                .setCancelable(true)
                .setTitle(getString(R.string.PT_Main_AddDevice_Tips))
                .setMessage(getString(R.string.tip_printer_not_connected))
                .setPositiveButtonText(getString(R.string.PT_StartAdd_Btn))
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    // The dialog is dismissed before the permission request starts, so the
                    // request's own prompts are not shown over it.
                    override fun onClick(builder: CustomDialog.Builder, t: Any) {
                        builder.dismiss()
                        requestPermissionToJumpIxteMexActivity(activity)
                    }
                })
        mNotConnectedPrinterDialog?.show()
    }

    /**
     * Printing needs a device known to BonjourUtils. A membershipResourceLevel of 0 takes the
     * plain print path, and any other value goes through the membership checks.
     */
    private fun printHistoryFile(historyBean: HistoryBean) {
        activity?.let {
            if (BonjourUtils.getInstance().isHasDevice) {
                if (historyBean.membershipResourceLevel == 0) {
                    printGeneralHistoryFile(it, historyBean)
                } else {
                    printMembershipHistoryFile(it, historyBean)
                }
            } else {
                showNoPrinterAddedDialog(it)
            }
        }
    }

    private fun printGeneralHistoryFile(activity: Activity, historyBean: HistoryBean) {
        val files = ArrayList<String>().apply {
            add(historyBean.path)
        }
        // Records the print source before launching, so the print screen can tell this job came
        // from history.
        AppPersistent.get().setPrintFilesFrom("HISTORY_RECORD")
        mPrintActivityResultLauncher?.launch(
            IntentUtils.printActivityIntent(
                files,
                printFunctionType = historyBean.printType,
            )
        )
    }

    private fun showPurchaseMembershipDialog() {
        activity?.let { parentActivity ->
            HttpApiUtils.netWorkIsReallyWork(parentActivity) {
                // Reads activity again inside the callback, so the dialog is only added if the
                // fragment is still attached when it runs; commitAllowingStateLoss lets the commit
                // go through even after state has been saved.
                activity?.supportFragmentManager?.beginTransaction()
                    ?.add(
                        MemberDialogFragment.newInstance(
                            "HISTORY_RECORD",
                            ""
                        ),
                        "MemberDialogFragment"
                    )
                    ?.commitAllowingStateLoss()
            }
        }
    }

    private fun showSupportCanPointDevicesDialog(canPointDevices: List<String>) {
        context?.let { context ->
            SupportCanPointDevicesDialog(
                context,
                R.style.SupportCanPointDevicesDialog,
                R.string.printer_support_dialog_label,
                canPointDevices
            ).show()
        }
    }

    private fun loadSupportCanPointDevices() {
        // Only the success callback shows the device list; the failure callback is empty, so a
        // failed request shows nothing.
        mPresenter.requestSupportCanPointDevices({
            showSupportCanPointDevicesDialog(it)
        }, {})
    }

    private fun printMembershipHistoryFile(activity: Activity, historyBean: HistoryBean) {
        // When the stored flag is false, the user gets the list of supported devices instead of a
        // print. When userInfo is null, nothing happens at all.
        if (ZaltalorCloudSPUtils.getPrintSupportCanPoint()) {
            GlobalSource.userInfo?.let {
                if (it.isVip) {
                    val files = ArrayList<String>().apply {
                        add(historyBean.path)
                    }
                    AppPersistent.get().setPrintFilesFrom("HISTORY_RECORD")
                    // Unlike the general path, this launch also passes the resource type, level
                    // and encoded resource id, with TAG as the source.
                    mPrintActivityResultLauncher?.launch(
                        IntentUtils.printActivityIntent(
                            files,
                            printFunctionType = historyBean.printType,
                            from = TAG,
                            resourceType = historyBean.resourceType,
                            membershipResourceLevel = historyBean.membershipResourceLevel,
                            pageIdEnc = historyBean.resourceId,
                        )
                    )
                } else {
                    showPurchaseMembershipDialog()
                }
            }
        } else {
            loadSupportCanPointDevices()
        }
    }

    private fun initHistoryBeanListAdapter() {
        adapter =
            HistoryAdapter(pageType, R.layout.item_history, historyBeanList).apply {
                setOnItemClickListener { _, _, position ->
                    val history = historyBeanList[position]
                    if (pageMode == management) {
                        history.isCheck = !history.isCheck
                        notifyItemChanged(position)
                        // Each toggle makes the host's select-all label and delete and share
                        // buttons match the new selection.
                        refreshHistoryActivityManagementStatus()
                    } else {
                        goToHistoryDetailActivity(history)
                    }
                }
            }

        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.bt_item_history_print_button -> {
                    PtLogUtils.d(HistoryFragment::class.simpleName, "打印")
                    printHistoryFile(historyBeanList[position])
                }
            }
        }
        binding?.rvHistoryBeanListView?.adapter = adapter

        context?.let {
            binding?.rvHistoryBeanListView?.layoutManager = LinearLayoutManager(
                it
            )
        }

        // Redraws any rows already loaded; on first setup the list is usually still empty, so this
        // does nothing.
        adapter?.notifyItemRangeChanged(0, historyBeanList.size)
    }

    private var mPrintActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    private fun registerPrintActivityResultLauncher() {
        // Registration has to happen during view setup, before the fragment starts. The host
        // reloads only when the print screen returns RESULT_OK together with a true keyPrintResult
        // extra; a cancel or a missing extra leaves the list as it is.
        mPrintActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra(
                    "keyPrintResult",
                    false
                ) ?: false
            ) {
                (activity as HistoryActivity?)?.reloadPrintHistoryRecodes()
            }
        }
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        // The launcher is registered before the adapter is wired, so any print click can find
        // mPrintActivityResultLauncher already set.
        registerPrintActivityResultLauncher()
        initHistoryBeanListAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Loading only while the list is empty keeps loaded data and check marks when returning
        // from detail or print screens; an empty result is fetched again on each resume.
        if (historyBeanList.isEmpty()) {
            loadHistoryData()
        }
    }


    private fun showHistoryBeanListView() {
        // INVISIBLE rather than GONE keeps both views taking up layout space while one is hidden.
        binding?.icHistoryEmptyView?.root?.visibility = View.INVISIBLE
        binding?.rvHistoryBeanListView?.visibility = View.VISIBLE
    }

    private fun showHistoryEmptyView() {
        binding?.icHistoryEmptyView?.root?.visibility = View.VISIBLE
        binding?.rvHistoryBeanListView?.visibility = View.INVISIBLE
    }

    fun loadHistoryData() {
        // Clearing first means rows from an earlier load never mix with the new ones. A pageType
        // other than the two known values loads nothing.
        if (historyBeanList.isNotEmpty()) {
            historyBeanList.clear()
        }
        if (pageType == printHistory) {
            mPresenter.loadPrintHistoryData(context)
        } else if (pageType == scanHistory) {
            mPresenter.loadScanHistoryData()
        }
    }

    private fun refreshPageMode() {
        // Writing the mode back into arguments lets onCreate restore the same mode if the fragment
        // is recreated.
        arguments?.putInt(KEY_PAGE_MODE, pageMode)
    }

    fun enterHistoryManagementMode() {
        adapter?.setEditMode()
        pageMode = management
        refreshPageMode()
    }

    fun exitHistoryManagementMode() {
        adapter?.exitEditMode()

        pageMode = preview
        refreshPageMode()
    }

    fun resetHistorySelect() {
        for (history: HistoryBean in historyBeanList) {
            history.isCheck = false
        }
        adapter?.notifyItemRangeChanged(0, historyBeanList.size)
        // Only the scan page has a share button to turn off.
        if (pageType == scanHistory) {
            (activity as HistoryActivity).disableHistoryShareDocumentsButton()
        }
    }

    fun selectAllHistory() {
        for (history: HistoryBean in historyBeanList) {
            history.isCheck = true
        }
        adapter?.notifyItemRangeChanged(0, historyBeanList.size)
        if (pageType == scanHistory) {
            // Selecting all in an empty list would check nothing, so the share button stays
            // disabled in that case.
            if (historyBeanList.isNotEmpty()) {
                (activity as HistoryActivity).enableHistoryShareDocumentsButton()
            } else {
                (activity as HistoryActivity).disableHistoryShareDocumentsButton()
            }
        }
    }

    fun deSelectAllHistory() {
        resetHistorySelect()
    }

    /**
     * Returns deSelectAll as soon as any item is unchecked, otherwise selectAll; an empty list
     * yields selectAll. Example: checks [true, false, true] give deSelectAll.
     */
    private fun checkHistorySelect(): Int {
        var isSelectAll = selectAll
        for (history: HistoryBean in historyBeanList) {
            if (!history.isCheck) {
                isSelectAll = deSelectAll
            }
        }
        return isSelectAll
    }

    /**
     * True when at least one item is checked; the loop does not stop at the first hit.
     */
    private fun checkHistorySelected(): Boolean {
        var isSelected = false
        for (history: HistoryBean in historyBeanList) {
            if (history.isCheck) {
                isSelected = true
            }
        }
        return isSelected
    }

    private fun checkHistoryCount(): Int {
        return historyBeanList.filter { it.isCheck }.size
    }

    /**
     * Pushes the fragment's mode and selection to the host. In management mode the end menu reads
     * "deselect all" only when every item is checked, delete is enabled when any item is checked,
     * and on the scan page share is enabled when the checked count is above zero. In preview mode
     * an empty list shows the empty view and disables the end menu.
     */
    fun refreshHistoryActivityManagementStatus() {
        activity?.let {
            (it as HistoryActivity).setPageMode(pageMode)
            if (pageMode == management) {
                (it as HistoryActivity).enableEndMenuName()
                (it as HistoryActivity).showBottomManagerButtons()

                val isSelectAll = checkHistorySelect()
                (it as HistoryActivity).setEditMode(isSelectAll)

                if (isSelectAll == selectAll) {
                    (it as HistoryActivity).setEndMenuName(
                        R.string.PT_DeselectAll_Btn,
                        R.color.app_main_color,
                    )
                } else {
                    (it as HistoryActivity).setEndMenuName(
                        R.string.PT_CheckAll_Btn,
                        R.color.app_main_color,
                    )
                }

                if (checkHistorySelected()) {
                    (it as HistoryActivity).enableHistoryDeleteDocumentsButton()
                } else {
                    (it as HistoryActivity).disableHistoryDeleteDocumentsButton()
                }

                if (pageType == scanHistory) {
                    if (checkHistoryCount() == 0) {
                        (it as HistoryActivity).disableHistoryShareDocumentsButton()
                    } else {
                        (it as HistoryActivity).enableHistoryShareDocumentsButton()
                    }
                }
            } else {
                if (historyBeanList.isEmpty()) {
                    showHistoryEmptyView()
                    (it as HistoryActivity).disableEndMenuName()
                } else {
                    (it as HistoryActivity).enableEndMenuName()
                }
            }
        }
    }

    fun shareSelectedHistories() {
        context?.let {
            // Paths are shared in list order; if none are checked, an empty array is passed.
            val historyBeanSelected = historyBeanList.filter { it.isCheck }
            val pathList = ArrayList<String>()
            for (history in historyBeanSelected) {
                pathList.add(history.path)
            }
            ShareManager.getInstance().shareFiles(it, pathList.toTypedArray())
        }
    }

    fun showDeleteHistoryDialog() {
        activity?.let {
            val historyHasBeenSelected = historyBeanList.filter { it.isCheck }
            val count = historyHasBeenSelected.size
            // The message with the count is used only for the simplified-Chinese locale and only
            // when something is checked; otherwise the generic delete text is shown.
            val msgText = if (SysLocaleUtils.isLocaleCNSimplifiedChinese(context) && count > 0) {
                getString(
                    R.string.history_delete_tips,
                    count.toString()
                )
            } else {
                getString(R.string.PT_History_Delete_Tips)
            }
            DialogData.alertDialog(
                it, "",
                msgText,
                getString(R.string.PT_Cancel_Btn),
                ResString.getString(R.string.PT_Delete_Btn),
                true,
                object : DialogData.DialogClick {
                    override fun successful() {
                        deleteSelectedHistory()
                    }

                    override fun cancel() {

                    }
                }
            )
        }
    }

    fun deleteSelectedHistory() {
        // These values are taken before anything is removed, because the notify ranges below need
        // the old size and the first checked index.
        val historyHasBeenSelected = historyBeanList.filter { it.isCheck }
        val start = historyBeanList.indexOfFirst {
            it.isCheck
        }
        val itemCount = historyBeanList.size

        activity?.apply {
            if (pageType == printHistory) {
                // Persistent deletion goes to the presenter first; the in-memory list is then
                // updated here without waiting for it to finish.
                mPresenter.deletePrintHistory(historyHasBeenSelected)
            } else {
                mPresenter.deleteScanHistory(historyHasBeenSelected)
            }
            // Deleting every item leaves nothing to manage, so the host is switched back to
            // preview with the tabs and paging enabled again. The adapter is not notified here
            // because the empty view covers the list.
            if (historyHasBeenSelected.size == historyBeanList.size) {
                showHistoryEmptyView()

                if (historyBeanList.isNotEmpty()) {
                    historyBeanList.removeAll(historyHasBeenSelected)
                }
                pageMode = preview
                (activity as HistoryActivity).setPageMode(pageMode)
                (activity as HistoryActivity).setEditMode(deSelectAll)

                (activity as HistoryActivity).hideBottomManagerButtons()
                (activity as HistoryActivity).disableEndMenuName()

                (activity as HistoryActivity).enableTabLayout()
                (activity as HistoryActivity).enableViewPager2UserInput()
            } else {
                showHistoryBeanListView()

                historyBeanList.removeAll(historyHasBeenSelected)
                // Everything from the first removed row onward is redrawn. Example: 5 rows with
                // rows 1 and 3 checked gives start 1 and itemCount 5; after removal 3 rows remain,
                // so 4 rows are removed from position 1 and 2 are inserted back. start is -1 when
                // nothing was checked, and then no range is sent.
                if (start >= 0) {
                    adapter?.notifyItemRangeRemoved(start, itemCount - start)
                    adapter?.notifyItemRangeInserted(start, historyBeanList.size - start)
                }

                (activity as HistoryActivity).disableHistoryShareDocumentsButton()
                (activity as HistoryActivity).disableHistoryDeleteDocumentsButton()
            }
        }
    }

    override fun showHistoryData(historyBeanList: MutableList<HistoryBean>) {
        // The parameter shadows the field, so this. marks the adapter's list, which is refilled in
        // place to keep the adapter's reference valid.
        if (this.historyBeanList.isNotEmpty()) {
            this.historyBeanList.clear()
        }
        this.historyBeanList.addAll(historyBeanList)

        activity?.let {
            if (this.historyBeanList.isEmpty()) {
                showHistoryEmptyView()
                adapter?.notifyDataSetChanged()
                (activity as HistoryActivity).disableEndMenuName()
                (activity as HistoryActivity).hideBottomManagerButtons()
            } else {
                showHistoryBeanListView()
                adapter?.notifyDataSetChanged()
                (activity as HistoryActivity).enableEndMenuName()
                (activity as HistoryActivity).hideBottomManagerButtons()
                // Set after data arrives; it tells RecyclerView that content changes do not alter
                // the list's own size.
                binding?.rvHistoryBeanListView?.setHasFixedSize(true)
            }
        }
    }

}
