/*
 * Shows a list of messages in one of two modes: a group list where each row stands for one message
 * type, or a sub list for a single type that is paged ten rows at a time. Loads go through the
 * presenter, whose results come back in setUpMessages, which fills the mMessageList that the
 * adapter reads, while mPageIndex tracks the page being fetched. Clicking a group row opens
 * another MessageActivity in sub mode for that type, and clicking a sub row marks it read and
 * routes by its path. The host activity is cast to MessageActivity to drive its title and "read
 * all" action.
 */
package com.zaltalor.mobileprint.modules.myHome.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import bean.PrintBonjour
import evsazo.BuryingPointBusiness
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.CommonUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.Message
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentMessageBinding
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum
import com.zaltalor.mobileprint.modules.myHome.message.adapter.MessageAdapter
import com.zaltalor.mobileprint.modules.myHome.message.presenter.MessagePresenter
import com.zaltalor.mobileprint.modules.myHome.message.view.IMessageView
import com.zaltalor.router.PTRouter
import com.zaltalor.router.PTUrl
import db.PtDatabase
import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogType
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import lld.BonjourUtils
import widget.CustomClassicFooter
import widget.CustomClassicsHeader

class MessageFragment : AppBaseFragment<IMessageView, MessagePresenter, FragmentMessageBinding>(), IMessageView {

    /**
     * The two constants are the only page types; newInstance stores them under "pageType" and
     * "messageType", the same keys getBundleValues reads and goToMessageDetail puts on the intent.
     */
    companion object{
        const val MESSAGE_GROUP = "messageGroup"
        const val MESSAGE_SUB = "messageSub"

        @JvmStatic
        fun newInstance(pageType: String?, messageType: String?) = MessageFragment().apply {
            arguments = Bundle().apply {
                putString("pageType", pageType)
                putString("messageType", messageType)
            }
        }
    }

    /**
     * Decides loading, paging, deleting, read-all and click behaviour throughout; stays
     * MESSAGE_GROUP when no argument overrides it.
     */
    private var mPageType = MESSAGE_GROUP
    private var mMessageType: String? = null
    private var mMessageAdapter: MessageAdapter? = null
    /**
     * Page numbers start at 1. Every rebuild (resume, pull-to-refresh, after marking read) resets
     * it to 1, and only load-more in sub mode increments it.
     */
    private var mPageIndex = 1
    private val mPageSize = 10
    /**
     * The adapter is built on this same list, so it is changed in place and followed by a notify
     * call, never replaced.
     */
    private val mMessageList = mutableListOf<Message>()


    /** Prasenter Start*/
    override fun createPresenter(): MessagePresenter {
        return MessagePresenter(this)
    }
    /** Prasenter End*/

    /** Base Start*/
    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageBinding {
        // Inflates with the fragment's own layoutInflater rather than the passed one and does not
        // attach to container.
        return FragmentMessageBinding.inflate(layoutInflater)
    }

    override fun getBundleValues(bundle: Bundle) {
        // A missing pageType key falls back to MESSAGE_GROUP; a missing messageType stays null.
        mPageType = bundle?.getString("pageType", MESSAGE_GROUP) ?: MESSAGE_GROUP
        mMessageType = bundle?.getString("messageType")
    }

    override fun setContentViewId(): Int {
        return R.layout.fragment_message
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initMessageAdapter()
        initSmartRefreshLayout()
    }

    override fun onResume() {
        super.onResume()
        // Reloading from page one on every resume refreshes read state after returning from a
        // message detail or sub list.
        mPageIndex = 1
        loadMessages()
    }
    /** Base End*/

    /** Init View Start*/
    private fun initMessageAdapter() {
        binding?.slMessageRecyclerView?.layoutManager = LinearLayoutManager(context)
        mMessageAdapter = MessageAdapter(mMessageList)
        mMessageAdapter?.bindToRecyclerView(binding?.slMessageRecyclerView)
        // position indexes mMessageList directly, which holds only because the adapter displays
        // that exact list.
        mMessageAdapter?.setOnItemClickListener { _, _, position ->
            val message = mMessageList[position]
            goToMessageDetail(message)
        }
        mMessageAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Both delete button ids, for the normal and the system row layouts, take the same
                // delete path.
                R.id.atv_item_message_delete_button,
                R.id.atv_item_sys_message_delete_button -> {
                    val message = mMessageList[position]
                    deleteMessage(message, position)
                }
            }
        }
    }

    private fun initSmartRefreshLayout() {
        binding.slMessageRefreshLayout.setRefreshHeader(CustomClassicsHeader(requireContext()))
        binding.slMessageRefreshLayout.setRefreshFooter(CustomClassicFooter(requireContext()))
        binding.slMessageRefreshLayout.setEnableOverScrollBounce(true)
        // Group mode loads its list in one request, so load-more is switched off, and the
        // load-more listener also checks for MESSAGE_SUB.
        if (mPageType == MESSAGE_GROUP) {
            binding.slMessageRefreshLayout.setEnableLoadMore(false)
        }
        binding.slMessageRefreshLayout.setOnRefreshListener {
            mPageIndex = 1
            loadMessages()
        }
        binding.slMessageRefreshLayout.setOnLoadMoreListener {
            if (mPageType == MESSAGE_SUB) {
                mPageIndex++
                loadMessages()
            }
        }
    }
    /** Init View End*/

    /** Smart refresh Start*/
    private fun stopRefresh() {
        binding?.slMessageRefreshLayout?.finishRefresh()
    }

    private fun stopLoadMore() {
        binding?.slMessageRefreshLayout?.finishLoadMore()
    }
    /** Smart Refresh End*/

    /** Change UI */
    private fun showNetContentEmptyView() {
        // Empty, content and error states each make a different set visible: empty shows the image
        // and hint, content shows the refresh layout, error shows the included error layout.
        binding?.slMessageRefreshLayout?.visibility = View.INVISIBLE
        binding?.slMessageEmptyImageView?.visibility = View.VISIBLE
        binding?.slMessageEmptyHint?.visibility = View.VISIBLE
        binding?.includeMessageContentError?.root?.visibility = View.INVISIBLE
    }

    private fun showMessageContentView() {
        binding?.slMessageRefreshLayout?.visibility = View.VISIBLE
        binding?.slMessageEmptyImageView?.visibility = View.INVISIBLE
        binding?.slMessageEmptyHint?.visibility = View.INVISIBLE
        binding?.includeMessageContentError?.root?.visibility = View.INVISIBLE
    }

    private fun showNetContentErrorView() {
        binding?.slMessageRefreshLayout?.visibility = View.INVISIBLE
        binding?.slMessageEmptyImageView?.visibility = View.INVISIBLE
        binding?.slMessageEmptyHint?.visibility = View.INVISIBLE
        binding?.includeMessageContentError?.root?.visibility = View.VISIBLE
        // The retry listener is set again each time the error view is shown; it reloads with the
        // current mPageIndex, and isFastDoubleClick drops rapid repeat taps.
        binding?.includeMessageContentError?.tvDo?.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) return@setOnClickListener
            loadMessages()
        }
    }
    /** Change UI End*/

    /** Load Data */
    private fun loadMessageGroup() {
        // The lambda switches to the error state and hides the action menu; loaded rows are
        // handled in setUpMessages.
        mPresenter.requestMessageGroup {
            showNetContentErrorView()
            hideActionMenu()
        }
    }

    private fun loadMessageGroupSubMessage() {
        // A null message type is sent as an empty string. On failure the pending load-more spinner
        // is also stopped, since a failed load-more would otherwise leave the footer spinning.
        mPresenter.requestMessages(mPageIndex, mPageSize, mMessageType ?: "") {
            showNetContentErrorView()
            hideActionMenu()
            stopLoadMore()
        }
    }

    /**
     * The row is removed only after the server call succeeds. The row is looked up by its type
     * (group) or message id when the reply arrives. An empty list then switches to the empty view, and otherwise the "read all"
     * state is recomputed.
     */
    private fun deleteMessage(message: Message, position: Int) {
        if (mPageType == MESSAGE_GROUP) {
            mPresenter.requestDeleteMessageByType(message.messageId, message.type) {
                val index = mMessageList.indexOfFirst { it.type == message.type }
                if (index >= 0) {
                    mMessageList.removeAt(index)
                    mMessageAdapter?.notifyItemRemoved(index)
                }
                if (mMessageList.isEmpty()) {
                    showNetContentEmptyView()
                    hideActionMenu()
                } else {
                    checkUnReadMessageCountAndSetUpActionMenu()
                }
            }
        } else {
            mPresenter.requestDeleteMessage(message.messageId, message.type) {
                val index = mMessageList.indexOfFirst { it.messageId == message.messageId }
                if (index >= 0) {
                    mMessageList.removeAt(index)
                    mMessageAdapter?.notifyItemRemoved(index)
                }
                if (mMessageList.isEmpty()) {
                    showNetContentEmptyView()
                    hideActionMenu()
                } else {
                    checkUnReadMessageCountAndSetUpActionMenu()
                }
            }
        }
    }

    private fun loadMessages() {
        if (mPageType == MESSAGE_GROUP) {
            loadMessageGroup()
        } else {
            loadMessageGroupSubMessage()
        }
    }

    fun readAllMessage() {
        // Only rows with msgNum above zero are sent. For rows with msgNum 3, 0 and 1, two entries
        // are collected: group mode sends their types, sub mode their message ids. Either way a
        // successful reply reloads from page one.
        val unreadMessages = mMessageList.filter { it.msgNum > 0 }
        val types = mutableListOf<String>()
        val messageIds = mutableListOf<String>()
        unreadMessages.forEach {
            types.add(it.type)
            messageIds.add(it.messageId)
        }
        if (mPageType == MESSAGE_GROUP) {
            mPresenter.requestUpdateMessageGroupRead(types.toTypedArray()) {
                mPageIndex = 1
                loadMessages()
            }
        } else {
            mPresenter.requestUpdateMessageRead(messageIds.toTypedArray()) {
                mPageIndex = 1
                loadMessages()
            }
        }
    }

    private fun readMessage(messageId: String) {
        val messageIds = mutableListOf<String>()
        messageIds.add(messageId)
        // Wraps the single id in an array to reuse the same update call as readAllMessage, then
        // reloads page one so the row shows as read.
        mPresenter.requestUpdateMessageRead(messageIds.toTypedArray()) {
            mPageIndex = 1
            loadMessages()
        }
    }
    /** Load Data End*/

    /** Router Start*/
    private fun goToMessageDetail(message: Message) {
        // With no context attached nothing happens, neither navigation nor analytics.
        context?.let { ctx ->
            if (mPageType == MESSAGE_GROUP) {
                val intent = Intent(ctx, MessageActivity::class.java)
                intent.putExtra("pageType", MESSAGE_SUB)
                intent.putExtra("messageType", message.type)
                intent.putExtra("actionBarTitle", message.typeName)
                startActivity(intent)
                // Only the "system" type reports a click event; other types open their sub list
                // silently.
                if (message.type == "system") {
                    BuryingPointBusiness.clickMessageCenterBp("SYSTEM_MESSAGE")
                }
            } else {
                // The read request is sent and navigation starts right away without waiting for
                // its reply.
                readMessage(message.messageId)
                startRouterByUrl(message.path)
                if (message.mode == 1) {
                    BuryingPointBusiness.clickSystemMessageCenterBp()
                }
            }
        }
    }

    private fun realGoToDeviceDetails(
        remoteDevice: RemoteDevice,
        sn: String,
        pid: Int,
        path: String
    ) {
        // The pid argument serves only the current-device check. The pid sent to the route is
        // parsed from the path's query, 0 when absent, and a non-numeric value throws
        // NumberFormatException.
        val isCurrentDevice = isCurrentDevice(sn, pid)
        val strIntPid = PTUrl(path).query("pid")
        val pid = strIntPid?.toInt() ?: 0
        if (isCurrentDevice) {
            PTRouter.build(path)
                .withString("sn", PTUrl(path).query("sn"))
                .withInt("pid", pid)
                .withString("from", "MessageFragment")
                .navigation()
        } else {
            // The remote device object is attached only when the target is not the device
            // currently online.
            PTRouter.build(path)
                .withString("sn", PTUrl(path).query("sn"))
                .withInt("pid", pid)
                .withSerializable("remote_device_data", remoteDevice)
                .withString("from", "MessageFragment")
                .navigation()
        }
    }

    private fun startRouterByUrl(path: String) {
        // Only router paths with one of the four listed targets navigate; any other target, and
        // any string that is not a router path, shows the version upgrade dialog instead.
        if (PTRouter.isRouterPath(path)) {
            val pTUrl = PTUrl(path)
            when (pTUrl.getPath()) {
                "pt://com.zaltalor.mobile/page",
                "pt://com.zaltalor.mobile/outside/page" -> {
                    PTRouter.build(path).navigation()
                }
                "pt://com.zaltalor.mobile/deviceDetails" -> {
                    goToDeviceDetails(path)
                }
                "pt://com.zaltalor.mobile/materialRecommend" -> {
                    goToSmartRecommendListActivity(path)
                }
                else -> {
                    showAppVersionUpgradeDialog()
                }
            }
        } else {
            showAppVersionUpgradeDialog()
        }
    }

    private fun goToSmartRecommendListActivity(path: String) {
        // The cast throws if the query value is null, so the empty check catches only a present
        // but empty businessId.
        val businessId = PTUrl(path).query("businessId") as String
        if (businessId.isEmpty()) {
            PtLogUtils.e(TAG, "jumpSmartRecommendationListActivity businessId is empty")
            return
        }
        PTRouter.build(path)
            .withString("key_smart_recommendation_business_id", businessId)
            .withString("key_smart_recommendation_entrance_method", SkipSourceEnum.MESSAGE_CENTER.value)
            .navigation()
    }

    private fun showAppVersionUpgradeDialog() {

        // The dialog cannot be cancelled, and no buttons are set on it here.
        CustomDialog.Builder(requireActivity(), DialogType.UPGRADE_STYLE, R.style.custom_dialog_style)
            .setTitle(getString(R.string.PT_Content_Template_App_Version_Update_Tips_Title))
            .setMessage(getString(R.string.message_app_version_update_tips_message))
            .setCancelable(false)
            .setAnimation(DialogAnimation.DIAGONAL)
            .show()
    }

    private fun goToDeviceDetails(path: String) {
        // As with businessId, a null sn or pid makes the cast throw; pid must also be numeric for
        // toInt below.
        val sn = PTUrl(path).query("sn") as String
        val pid = PTUrl(path).query("pid") as String
        if (sn.isEmpty() || pid.isEmpty()) {
            PtLogUtils.e(TAG, "jumpDetailsByMessage sn or strPid is empty")
            return
        }
        val nPid = pid.toInt()
        PTRouter.build(path)
            .withString("sn", sn)
            .withInt("pid", nPid)
            .withString("from", "MessageFragment")
            .navigation()
    }

    private fun isCurrentDevice(sn: String, pid: Int): Boolean {
        // No online device means no match, so null yields false.
        val device = BonjourUtils.getInstance().onLineDevice
        return device != null && device.printerSN == sn && device.pidptValue == pid
    }

    /** Router End*/

    private fun handlerPrinterDb(sn: String, pid: Int) {
        // The database lookup runs on the io scheduler and the toast on the main thread. A missing
        // binding record becomes an error whose message is the "no longer the administrator" text,
        // while a found record shows the "device has been unbundled" toast.
        Single.create<PrintBonjour> { emitter ->
            val bindPrinter = PtDatabase.getInstance().bindPrinterDao().getBindPrinterByPidAndSN(pid, sn)
            if (null == bindPrinter) {
                emitter.onError(Throwable(getString(R.string.message_you_are_no_longer_the_administrator_of_this_device)))
            } else {
                emitter.onSuccess(bindPrinter)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<PrintBonjour> {

                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: PrintBonjour) {
                    val confirmStr = getString(R.string.message_device_has_been_unbundled)
                    confirmStr.toastShort()
                }

                override fun onError(e: Throwable) {
                    e.message?.let { it.toastShort() }
                }

            })

    }

    /** Message Opr Start*/
    private fun checkUnReadMessageCountAndSetUpActionMenu() {
        // An empty list leaves the action menu untouched; callers that empty the list hide it
        // themselves.
        if (mMessageList.isNotEmpty()) {
            val unReadMessageList = mMessageList.filter { it.msgNum > 0 }
            if (unReadMessageList.isNotEmpty()) {
                // The "read all" action is enabled only while at least one row has msgNum above
                // zero.
                setUpActionTitle(getString(R.string.message_read_all), true)
            } else {
                setUpActionTitle(getString(R.string.message_read_all), false)
            }
        }
    }

    /** Message Opr End*/

    /** Message Callback Start*/
    override fun setUpTitle(title: String) {
        super.setUpTitle(title)
        // The host must be a MessageActivity; any other activity makes this cast throw
        // ClassCastException, as in the two methods below.
        activity?.let { (it as MessageActivity).initTitle(title) }
    }

    override fun setUpActionTitle(title: String, enable: Boolean) {
        super.setUpActionTitle(title, enable)
        activity?.let { (it as MessageActivity).setUpActionTitle(title, enable) }
    }

    private fun hideActionMenu() {
        activity?.let { (it as MessageActivity).hideActionTitle() }
    }

    override fun setUpMessages(messages: List<Message>, pageCount: Int) {
        // Page one replaces the list and picks the empty or content view; later pages append and
        // end the load-more spinner.
        stopRefresh()
        if (mPageIndex == 1) {
            if (mMessageList.isNotEmpty()) mMessageList.clear()
            if (messages.isEmpty()) {
                showNetContentEmptyView()
                hideActionMenu()
            } else {
                showMessageContentView()
                mMessageList.addAll(messages)
            }
        } else {
            showMessageContentView()
            mMessageList.addAll(messages)
            stopLoadMore()
        }
        // Once the loaded page reaches pageCount the footer shows no more data. For example, with
        // pageCount 3, loading page 3 sets it, and with pageCount 0 page one already does.
        if (mPageIndex >= pageCount) {
            binding.slMessageRefreshLayout.setNoMoreData(true)
        }
        // A full refresh is used because page one may replace every row.
        mMessageAdapter?.notifyDataSetChanged()
        checkUnReadMessageCountAndSetUpActionMenu()
    }
    /** Message Callback End*/
}
