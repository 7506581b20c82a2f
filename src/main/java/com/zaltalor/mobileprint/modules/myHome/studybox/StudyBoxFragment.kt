/*
 * Shows one category's saved works as a tab: it asks the presenter for that category and renders
 * the answer in a recycler list, or an error layout when the answer is null. The category code
 * lives in the arguments bundle. initView builds the adapter over the shared mWorkList, then
 * setParam starts the first load through setDates and refreshList. The presenter replies through
 * refreshWorkInfo, which refills mWorkList in place so the adapter sees the change. Edit mode
 * turns item taps from printing into check toggles, and the host hears checks and refreshes
 * through StudyBoxListener; EventBus registration starts in createPresenter and ends in onDestroy.
 */
package com.zaltalor.mobileprint.modules.myHome.studybox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.WorkBean
import com.zaltalor.cloud.api.bean.WorkBeanItem
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentStudyBoxBinding
import com.zaltalor.mobileprint.modules.myHome.studybox.adapter.WorkListQuickAdapter
import com.zaltalor.mobileprint.widget.LineItemDecoration
import com.zaltalor.weixin.api.entity.HttpDocumentDataBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import persistent.AppPersistent
import utils.IntentUtils

/**
 * categoryCode defaults to an empty string, and mListener is held only by this instance, so it is
 * not kept in the arguments.
 */
class StudyBoxFragment(
    categoryCode: String = "",
    private val mListener: StudyBoxListener? = null
) :
    AppBaseFragment<IStudyBoxView, StudyBoxPresenter, FragmentStudyBoxBinding>(),
    IStudyBoxView {

    init {
        // The code is kept in the arguments: a tab that the system makes again, through the
        // constructor with no arguments, gets them back and lists its own category.
        arguments = Bundle().apply { putString(KEY_CATEGORY_CODE, categoryCode) }
    }

    /**
     * Read from the arguments on every access; missing arguments or a missing key give an empty
     * string.
     */
    private val mCategoryCode: String
        get() = arguments?.getString(KEY_CATEGORY_CODE) ?: ""

    private var mAdapter: WorkListQuickAdapter? = null

    override fun createPresenter(): StudyBoxPresenter {
        // The bus subscription is tied to presenter creation and is removed in onDestroy.
        EventBus.getDefault().register(this)
        return StudyBoxPresenter(context, this)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStudyBoxBinding {
        return FragmentStudyBoxBinding.inflate(inflater)
    }

    var isInit = false
    var isLoadOver = false
    private var isUserVisible = true
    /**
     * setParam treats only 1 as edit mode, while the item tap treats every value other than 0 as
     * edit mode.
     */
    private var mEditMode = 0
    /**
     * The adapter holds this same WorkBean, so later updates must change its contents and never
     * assign a new object.
     */
    private var mWorkList = WorkBean()


    private var recyclerView: RecyclerView? = null

    override fun setContentViewId(): Int {
        return R.layout.fragment_study_box
    }

    override fun getBundleValues(bundle: Bundle) {}

    override fun initView(view: View?, savedInstanceState: Bundle?) {

        recyclerView = binding.rvFileList
        mAdapter =
            WorkListQuickAdapter(R.layout.item_document, mWorkList)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.addItemDecoration(
            LineItemDecoration(
                ConvertUtils.dp2px(8.0f),
                resources.getColor(R.color.transparent, null),
                ConvertUtils.dp2px(16.0f),
                0
            )
        )

        mAdapter?.bindToRecyclerView(recyclerView)
        // The adapter shows this view whenever the list has no items.
        val emptyView: View = LayoutInflater.from(context).inflate(R.layout.empty_doc_view, null, false)
        mAdapter?.setEmptyView(emptyView)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view?.id) {
                R.id.ll_dp_item -> {
                    if (mEditMode == 0) {
                        // In normal mode a tap asks for write-storage permission first. Only after
                        // it is granted does the tapped item become a one-element document list,
                        // serialized to JSON and passed to the print screen. The file type is
                        // passed twice and the size as 0L.
                        PermissionRequestWrap.requestPermissionForWriteStorage(
                            requireActivity(),
                            true,
                            permissionGranted = {
                                val item = mWorkList[position]
                                val documentBean = HttpDocumentDataBean(
                                    item.fileName,
                                    item.fileType,
                                    item.fileType,
                                    item.fileUrl,
                                    0L
                                )
                                AppPersistent.get().printFilesFrom =
                                    "STUDY_BOX"
                                IntentUtils.printActivityForward(
                                    ctx = requireActivity(),
                                    httpBean = toJson(arrayListOf(documentBean))
                                )
                            }
                        )
                    } else {
                        // In edit mode a row tap toggles its check, redraws only that row, then
                        // reports the new state to the host.
                        mWorkList[position].isCheck = !mWorkList[position].isCheck
                        adapter.notifyItemChanged(position)
                        mListener?.onCheckChanged(position, mWorkList[position].isCheck)
                    }
                }
                // The select icon toggles the check whatever the mode is.
                R.id.iv_dp_item_select -> {
                    mWorkList[position].isCheck = !mWorkList[position].isCheck
                    adapter.notifyItemChanged(position)
                    mListener?.onCheckChanged(position, mWorkList[position].isCheck)
                }
            }
        }

        // isInit is set before setParam, so the log line in setParam reports the view as ready.
        isInit = true
        setParam()
    }

    private fun setParam() {
        val isEditMode = mEditMode == 1
        // Skips the load only while in edit mode after a load has already run. For example,
        // mEditMode 1 with isLoadOver true gives false, so no reload replaces the items and their
        // checks. Mode 0 always loads.
        val needLoadOver = !(isEditMode && isLoadOver)
        PtLogUtils.i(
            StudyBoxFragment.TAG,
            "Fragment:$this ,isInit:$isInit ,isLoadOver:$isLoadOver ,isUserVisible:$isUserVisible ," +
                    "isEditModel:$isEditMode ,needLoadOver:$needLoadOver"
        )
        if (needLoadOver) {
            isLoadOver = true
            setDates()
        }
    }

    private fun setDates() {
        PtLogUtils.i(StudyBoxFragment.TAG, "setDates mCategoryCode:$mCategoryCode")
        refreshList()
    }

    override fun refreshWorkInfo(workBean: WorkBean?) {
        PtLogUtils.i(StudyBoxFragment.TAG, "refreshWorkInfo isDetached:$isDetached")
        // A detached fragment ignores late presenter replies.
        if (!isDetached) {
            // The listener hears every result, null included, before the view changes. A tab that
            // the system made again has no listener.
            mListener?.onWorkListRefreshed(mCategoryCode, workBean)
            if (workBean == null) {
                binding.rvFileList.visibility = View.GONE
                binding.errorLayout.visibility = View.VISIBLE
                return
            } else {
                binding.rvFileList.visibility = View.VISIBLE
                binding.errorLayout.visibility = View.GONE
            }
            PtLogUtils.i(StudyBoxFragment.TAG, "refreshWorkInfo workBean: $workBean")
            // Clear and addAll keep the adapter's reference valid, and notifyDataSetChanged
            // redraws every row.
            mWorkList.clear()
            mWorkList.addAll(workBean)
            mAdapter?.notifyDataSetChanged()
        }

    }

    override fun saveWorkSuccess(saveWorkSuccess: String) {}

    override fun deleteWorkSuccess(
        deleteCount: Int,
        selectList: List<WorkBeanItem>
    ) {
    }

    override fun moveWorksSuccess(
        moveWorkData: String,
        workCatName: String,
        selectList: List<WorkBeanItem>,
        moveRes: ResultBean<Boolean>
    ) {
    }

    override fun renameFileRes(renameFile: ResultBean<Boolean>) {}

    /**
     * Does nothing until a presenter exists. The all-categories code is sent to the presenter as
     * an empty string.
     */
    fun refreshList() {
        val presenter = mPresenter
        if (presenter != null) {
            if (StudyBoxActivity.CATEGORY_ALL == mCategoryCode) {
                presenter.getWork("")
            } else {
                presenter.getWork(mCategoryCode)
            }
        }
    }

    override fun refreshBoxInfo(boxBean: BoxBean) {
    }


    fun deleteData(deleteList: List<WorkBeanItem>) {
        // Items are matched by WorkBeanItem equality, and one redraw follows however many items
        // are removed.
        mWorkList.removeAll(deleteList.toSet())
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns the live list, so changes made by the caller show up in this tab.
     */
    fun getList(): WorkBean {
        return mWorkList
    }

    /**
     * Changing the mode neither reloads nor clears checks; callers use unCheckAllAndNotify for
     * that.
     */
    fun setEditMode(editMode: Int) {
        mEditMode = editMode
        mAdapter?.setEditMode(editMode)
    }

    fun unCheckAllAndNotify() {
        for (item in mWorkList) {
            item.isCheck = false
        }
        mAdapter?.notifyDataSetChanged()
    }

    fun checkAllAndNotify() {
        for (item in mWorkList) {
            item.isCheck = true
        }
        mAdapter?.notifyDataSetChanged()
    }

    interface StudyBoxListener {
        fun onCheckChanged(position: Int, isCheck: Boolean)
        fun onWorkListRefreshed(categoryCode: String, data: WorkBean?)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(update: BusEvent<String>) {
        // A move refreshes only the tab whose category equals the event data, while a rename
        // refreshes every tab.
        if (update.eventType == "event_move_study_work_success") {
            if (update.data == mCategoryCode) {
                refreshList()
            }
        } else if (update.eventType == "event_rename_file_success") {
            refreshList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val TAG = "StudyBoxFragment"
        private const val KEY_CATEGORY_CODE = "category_code"
    }
}
