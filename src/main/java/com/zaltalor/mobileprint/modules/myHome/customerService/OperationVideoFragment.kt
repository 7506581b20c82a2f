/*
 * Shows printer models in two linked lists: a left list of series groups and a right two-column
 * grid of every model under sticky series headers. Filter buttons toggle string parameters and
 * re-run the presenter query. The LiveData observer rebuilds both lists from the response: it
 * numbers each series, flattens the series into one model list, and passes that list to both
 * adapters. Scrolling the grid moves the left selection. Tapping a left item scrolls the grid, and
 * mIsManualScrolling stops that scroll from feeding back into the left list.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zaltalor.cloud.api.bean.operationVideo.SaleName
import com.zaltalor.cloud.api.bean.operationVideo.SeriesInfo
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentOperationVideoBinding
import com.zaltalor.mobileprint.modules.myHome.customerService.adapter.OperationVideoModelAdapter
import com.zaltalor.mobileprint.modules.myHome.customerService.adapter.OperationVideoSeriesAdapter
import com.zaltalor.mobileprint.modules.myHome.customerService.presenter.OperationVideoPresenter
import com.zaltalor.mobileprint.modules.myHome.customerService.view.OnOperationVideoChildClickListener
import com.zaltalor.mvp.viewinterface.EmptyInterface
import ixteMex.utils.Util
import utils.IntentUtils
import utils.ResString
import widget.CustomErrorPageView
import widget.decoration.StickyDecoration

/**
 * 操作视频，主Fragment
 */
class OperationVideoFragment :
    AppBaseFragment<EmptyInterface, OperationVideoPresenter, FragmentOperationVideoBinding>(),
    View.OnClickListener, EmptyInterface {

    /**
     * Backing list handed to OperationVideoSeriesAdapter at construction; each entry is a
     * top-level group whose subItems are its SeriesInfo children, cleared and refilled on every
     * successful, non-empty response.
     */
    private val mSaleSeriesAllBeanItemList = mutableListOf<MultiItemEntity>()
    /**
     * Flattened model list for the right grid, replaced on each successful response; the sticky
     * decoration's title lambda indexes this field at draw time, so it always reads the current
     * list.
     */
    private var mSeriesInfoList: List<SaleName> = mutableListOf()
    /**
     * Set by a left-list tap so the next onScrolled from the programmatic grid scroll is skipped
     * instead of re-selecting a left item; cleared by that callback or by a posted reset.
     */
    private var mIsManualScrolling = false

    // 用于筛选时对应的参数
    private var mPageSup = ""
    /**
     * Set to SUPPORT by the colour button, NO_SUPPORT by the black-and-white button, and ALL when
     * the active one is tapped again; the two buttons are exclusive.
     */
    private var mColor = ""
    /**
     * Same three-state rule as mColor, driven by the two Bluetooth buttons.
     */
    private var mBluetoothSup = ""
    /**
     * Only ALL or SUPPORT, since a single button toggles it.
     */
    private var mMiaoSup = ""
    private var mVoiceSup = ""
    /**
     * Written with the tapped series title on each left-list click.
     */
    private var mSaleSeries = ""

    /**
     * ALL (empty) means no filter on that attribute, SUPPORT and NO_SUPPORT are the "1"/"0" filter
     * values sent to the presenter.
     */
    companion object {
        private const val ALL = ""
        private const val SUPPORT = "1"
        private const val NO_SUPPORT = "0"
    }

    // 创建 presenter 对象
    override fun createPresenter(): OperationVideoPresenter {
        return OperationVideoPresenter(this)
    }

    // 创建 ViewBinding 对象
    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentOperationVideoBinding {
        return FragmentOperationVideoBinding.inflate(inflater)
    }

    override fun setContentViewId(): Int {
        return R.layout.fragment_operation_video
    }

    /**
     * Both adapters are lateinit and used by the LiveData observer, so the two lists are built
     * before initData starts the first query.
     */
    override fun initView(
        view: View?,
        savedInstanceState: Bundle?
    ) {
        // 初始化左右2个 RecyclerView
        initDeviceSeriesView()
        initDeviceModelView()

        initData()
    }

    override fun getBundleValues(bundle: Bundle) {
    }

    private fun initData() {
        // 打印机机种查询
        querySaleSeries()
    }

    // 打印机机种查询
    private fun querySaleSeries() {
        // Sends the current filter fields in a fixed order; responses are handled by the observer
        // in initViewModel, which also hides the loading dialog.
        mPresenter.getSaleSeriesAll(
            mPageSup,
            mColor,
            mBluetoothSup,
            mMiaoSup,
            mVoiceSup
        )
    }

    // 观察视图模型的LiveData并处理UI更新
    override fun initViewModel() {
        // Observes with the fragment's lifecycle; first is the success flag and second the group
        // list, giving three outcomes: success with data, success but empty, and failure.
        mPresenter.mOperationVideoLiveData.observe(this) { triple ->
            // 隐藏加载弹窗
            hideLoadingDialog(false)

            val isSuccess = triple.first
            val result = triple.second

            // A successful call with a null list is treated like a failure and falls to the retry
            // page.
            if (isSuccess && result != null) {
                // Empty result shows the no-data page with icon b and hides both lists, leaving
                // their old contents untouched.
                val isResultEmpty = result.isEmpty()
                if (isResultEmpty) {
                    // 网络请求成功，页面展示空页面占位图，数据为空
                    binding.errorPage.visibility = View.VISIBLE
                    binding.errorPage.setErrorContent(
                        getString(R.string.PT_NoData_Tips)
                    )
                    binding.errorPage.setErrorIcon(
                        ContextCompat.getDrawable(requireContext(), R.drawable.svg_error_page_b)
                    )
                    binding.rvDeviceSeries.visibility = View.GONE
                    binding.rvDeviceModel.visibility = View.GONE
                } else {
                    // 网络请求成功，页面展示正常数据
                    binding.rvDeviceSeries.visibility = View.VISIBLE
                    binding.rvDeviceModel.visibility = View.VISIBLE
                    binding.errorPage.visibility = View.GONE

                    // Cleared before rebuilding so repeated queries, for example after each filter
                    // tap, do not append duplicate groups.
                    mSaleSeriesAllBeanItemList.clear()
                    val mergeSeriesInfoList = mutableListOf<SeriesInfo>()
                    // Example: groups G0 with series S0, S1 and G1 with series T0 give S0(group 0,
                    // item 1, selected), S1(group 0, item 2), T0(group 1, item 1).
                    result.forEachIndexed { groupIndex, item ->
                        val seriesInfoList = item.seriesInfo
                        seriesInfoList.forEachIndexed { itemIndex, series ->
                            if (groupIndex == 0 && itemIndex == 0) {
                                series.isSelect = true
                            }
                            // + 1 因为索引0位置是 一级分类的Item
                            series.itemIndex = itemIndex + 1
                            // groupIndex plus itemIndex is later used as the left-list position in
                            // onScrollRightListScrolled.
                            series.groupIndex = groupIndex
                        }
                        // Attaches the children as sub-items so the multi-item series adapter can
                        // show them beneath their group.
                        item.subItems = item.seriesInfo
                        mSaleSeriesAllBeanItemList.add(item)
                        // Collects every series across all groups in response order, which fixes
                        // the order of models in the grid.
                        mergeSeriesInfoList.addAll(seriesInfoList)
                    }
                    // 重置滚动位置
                    mOperationVideoSeriesAdapter.resetPosition()

                    // 左右滑动的数据列表
                    mSeriesInfoList = mergeGroups(mergeSeriesInfoList)
                    // 重置模型列表数据
                    mOperationVideoModelAdapter.setData(mSeriesInfoList)
                    // 重置一级分类列表数据
                    mOperationVideoSeriesAdapter.setData(mSaleSeriesAllBeanItemList)

                    // 确保 RecyclerView 滚动到初始位置
                    binding.rvDeviceModel.post {
                        val layoutManager =
                            binding.rvDeviceModel.layoutManager as GridLayoutManager
                        // The cast holds because addStickyDecoration installs a GridLayoutManager
                        // before any data arrives.
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }
                }
            } else {
                // 网络请求失败或返回结果为空
                binding.errorPage.visibility = View.VISIBLE
                binding.errorPage.setErrorContent(
                    ResString.getString(R.string.PT_Content_OralMath_QuesetFailed_Tips_Message),
                    true
                )
                binding.errorPage.setErrorIcon(
                    ContextCompat.getDrawable(requireContext(), R.drawable.svg_error_page_a)
                )
                binding.rvDeviceSeries.visibility = View.GONE
                binding.rvDeviceModel.visibility = View.GONE
            }
        }
    }

    /**
     * Every filter button and both search views route to onClick; the error page gets its own
     * retry listener.
     */
    override fun initViewClickListener() {
        binding.apply {
            // 全部系列
            btnSeries.setOnClickListener(this@OperationVideoFragment)
            // 彩色打印
            btnColor.setOnClickListener(this@OperationVideoFragment)
            // 黑白打印
            btnBlack.setOnClickListener(this@OperationVideoFragment)
            // 支持蓝牙连接
            btnSupportBluetooth.setOnClickListener(this@OperationVideoFragment)
            // 不支持蓝牙连接
            btnNoSupportBluetooth.setOnClickListener(this@OperationVideoFragment)
            // 满足喵喵印控制
            btnSupportMiao.setOnClickListener(this@OperationVideoFragment)
            // 语音打印
            btnSupportVoice.setOnClickListener(this@OperationVideoFragment)
            // 搜索
            includeSearchBox.etSearch.setOnClickListener(this@OperationVideoFragment)
            // Both the search field and the search icon open the search screen; the field is made
            // non-focusable below, so tapping it opens that screen instead of the keyboard.
            includeSearchBox.search.setOnClickListener(this@OperationVideoFragment)

            // 设置占位页点击重试的实现逻辑
            binding.errorPage.setOnRetryClickListener(object :
                CustomErrorPageView.OnRetryClickListener {
                // Retries with whatever filters are currently set, not a reset query.
                override fun onRetryClick() {
                    // 打印机机种查询
                    querySaleSeries()
                }
            })
            // 搜索框不获取焦点，点击时跳转到搜索页
            includeSearchBox.etSearch.isFocusable = false
        }
    }

    /**
     * One flag per filter button, true while that button shows the highlighted style; onClick
     * flips it after updating the filter value.
     */
    private var mIsBtnSeriesRed = false
    private var mIsBtnColorRed = false
    private var mIsBtnBlackRed = false
    private var mIsBtnSupportBluetoothRed = false
    private var mIsBtnNoSupportBluetoothRed = false
    private var mIsBtnSupportMiaoRed = false
    private var mIsBtnSupportVoiceRed = false

    /**
     * Highlighted style means the filter is active; does nothing if the fragment has no context.
     */
    private fun changeBtnStyle(view: TextView, isShowRed: Boolean) {
        context?.let {
            if (isShowRed) {
                view.background = ContextCompat.getDrawable(it, R.drawable.bg_ffe7e7_radius_20)
                view.setTextColor(ContextCompat.getColor(it, R.color.color_e34a3d))
            } else {
                view.background = ContextCompat.getDrawable(it, R.drawable.bg_f5f5f5_radius_20)
                view.setTextColor(ContextCompat.getColor(it, R.color.color_666666))
            }
        }
    }

    /**
     * Each branch flips one filter, restyles the buttons and re-queries. Example: tapping colour
     * while black-and-white is on sets mColor to SUPPORT, highlights colour, greys
     * black-and-white, clears mIsBtnBlackRed, then sets mIsBtnColorRed to true.
     */
    override fun onClick(view: View) {
        when (view) {
            // 全部系列
            binding.btnSeries -> {
                if (mIsBtnSeriesRed) {
                    mPageSup = ALL
                    changeBtnStyle(binding.btnSeries, false)
                } else {
                    // Sends the literal "A3" as the page filter while this button is highlighted.
                    mPageSup = "A3"
                    changeBtnStyle(binding.btnSeries, true)
                }
                mIsBtnSeriesRed = !mIsBtnSeriesRed
                querySaleSeries()
            }
            // 彩色打印
            binding.btnColor -> {
                if (mIsBtnColorRed) {
                    mColor = ALL
                    changeBtnStyle(binding.btnColor, false)
                } else {
                    mColor = SUPPORT
                    changeBtnStyle(binding.btnColor, true)
                    // Turning colour on forces black-and-white off so mColor never holds two
                    // values.
                    changeBtnStyle(binding.btnBlack, false)
                    mIsBtnBlackRed = false
                }
                mIsBtnColorRed = !mIsBtnColorRed
                querySaleSeries()
            }
            // 黑白打印
            binding.btnBlack -> {
                if (mIsBtnBlackRed) {
                    mColor = ALL
                    changeBtnStyle(binding.btnBlack, false)
                } else {
                    mColor = NO_SUPPORT
                    // Mirror of the colour branch: black-and-white on forces colour off.
                    changeBtnStyle(binding.btnColor, false)
                    changeBtnStyle(binding.btnBlack, true)
                    mIsBtnColorRed = false
                }
                mIsBtnBlackRed = !mIsBtnBlackRed
                querySaleSeries()
            }
            // 支持蓝牙连接
            binding.btnSupportBluetooth -> {
                if (mIsBtnSupportBluetoothRed) {
                    mBluetoothSup = ALL
                    changeBtnStyle(binding.btnSupportBluetooth, false)
                } else {
                    mBluetoothSup = SUPPORT
                    changeBtnStyle(binding.btnSupportBluetooth, true)
                    // Supporting and not supporting Bluetooth are exclusive; this greys the
                    // opposite button.
                    changeBtnStyle(binding.btnNoSupportBluetooth, false)
                    mIsBtnNoSupportBluetoothRed = false
                }
                mIsBtnSupportBluetoothRed = !mIsBtnSupportBluetoothRed
                querySaleSeries()
            }
            // 不支持蓝牙连接
            binding.btnNoSupportBluetooth -> {
                if (mIsBtnNoSupportBluetoothRed) {
                    mBluetoothSup = ALL
                    changeBtnStyle(binding.btnNoSupportBluetooth, false)
                } else {
                    mBluetoothSup = NO_SUPPORT
                    // Mirror of the Bluetooth-support branch.
                    changeBtnStyle(binding.btnSupportBluetooth, false)
                    changeBtnStyle(binding.btnNoSupportBluetooth, true)
                    mIsBtnSupportBluetoothRed = false
                }
                mIsBtnNoSupportBluetoothRed = !mIsBtnNoSupportBluetoothRed
                querySaleSeries()
            }
            // 喵喵印控制
            binding.btnSupportMiao -> {
                // Single-button filter: toggles between SUPPORT and ALL only.
                if (mIsBtnSupportMiaoRed) {
                    mMiaoSup = ALL
                    changeBtnStyle(binding.btnSupportMiao, false)
                } else {
                    mMiaoSup = SUPPORT
                    changeBtnStyle(binding.btnSupportMiao, true)
                }
                mIsBtnSupportMiaoRed = !mIsBtnSupportMiaoRed
                querySaleSeries()
            }
            // 语音打印
            binding.btnSupportVoice -> {
                // Same single-button toggle as the Miao filter.
                if (mIsBtnSupportVoiceRed) {
                    mVoiceSup = ALL
                    changeBtnStyle(binding.btnSupportVoice, false)
                } else {
                    mVoiceSup = SUPPORT
                    changeBtnStyle(binding.btnSupportVoice, true)
                }
                mIsBtnSupportVoiceRed = !mIsBtnSupportVoiceRed
                querySaleSeries()
            }
            // 搜索框
            binding.includeSearchBox.etSearch, binding.includeSearchBox.search -> {
                // No filter state changes here; only navigation happens.
                jumpToSearchPage()
            }
        }
    }

    private fun jumpToSearchPage() {
        IntentUtils.launchTargetActivity(context, OperationVideoSearchActivity::class.java)
    }

    // 跳转到操作视频详情页
    private fun jumpToOperationVideoDetail(data: SaleName) {
        // Keys are string literals, so any screen reading them must use the same spelling.
        val bundle = Bundle().apply {
            // 打印机图标
            putString("operationVideoDetailIcon", data.imageUrl)
            // 打印机型号
            putString("operationVideoDetailName", data.saleName)
            // 打印机系列
            putString("operationVideoDetailSeries", data.seriesName)
        }
        IntentUtils.launchTargetActivityWithBundle(
            context,
            OperationVideoDetailActivity::class.java,
            bundle
        )
    }

    private lateinit var mOperationVideoSeriesAdapter: OperationVideoSeriesAdapter
    private lateinit var mOperationVideoModelAdapter: OperationVideoModelAdapter


    // 初始化机种 Recyclerview
    private fun initDeviceModelView() {
        // Built with the still-empty model list; real data arrives through setData in the
        // observer.
        mOperationVideoModelAdapter = OperationVideoModelAdapter(requireContext(), mSeriesInfoList)
        // Two columns per row.
        val operationVideoModelLayoutManager = GridLayoutManager(activity, 2)
        // The decoration is built with this layout manager before it is installed on the grid.
        addStickyDecoration(operationVideoModelLayoutManager)
        binding.rvDeviceModel.adapter = mOperationVideoModelAdapter

        // 监听操作视频机种的点击事件
        mOperationVideoModelAdapter.setOnChildClickListener(object :
            OperationVideoModelAdapter.OnChildClickListener {
            override fun onItemClick(data: SaleName?) {
                // Null taps are ignored.
                data ?: return
                jumpToOperationVideoDetail(data)
            }
        })

        // 监听滑动事件
        binding.rvDeviceModel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // onScrolled also fires for programmatic scrolls, so the first callback after a left
            // tap is consumed and only clears the flag.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (mIsManualScrolling) {
                    mIsManualScrolling = false
                    return
                }
                onScrollRightListScrolled()
            }
        })
    }

    // 添加吸附和分组悬停
    private fun addStickyDecoration(operationVideoModelLayoutManager: GridLayoutManager) {
        // Each header title is the model's seriesName plus the localized series suffix, looked up
        // by adapter position in the current mSeriesInfoList.
        val stickyDecoration = StickyDecoration.Builder
            .init { groupPosition ->
                mSeriesInfoList[groupPosition].seriesName + ResString.getString(R.string.series)
            }
            .setGroupBackground(ContextCompat.getColor(requireContext(), R.color.white))
            .setGroupHeight(Util.dip2px(requireContext(), 48f))
            .setGroupTextSize(ConvertUtils.sp2px(14f))
            .setGroupTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            .resetSpan(binding.rvDeviceModel, operationVideoModelLayoutManager)
            .build()

        binding.rvDeviceModel.layoutManager = operationVideoModelLayoutManager
        binding.rvDeviceModel.addItemDecoration(stickyDecoration)
    }

    /**
     * 滚动右侧列表，更新左侧列表
     */
    private fun onScrollRightListScrolled() {
        // 获取当前右侧列表第一个可见的位置
        val layoutManager = binding.rvDeviceModel.layoutManager as GridLayoutManager
        // Returns -1 when nothing is visible; getOrNull then yields null and the method returns
        // early.
        val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
        // 通过 groupIndex 查找左侧列表对应的分类
        val saleName = mSeriesInfoList.getOrNull(firstVisibleItemIndex) ?: return
        // Example: a model with groupIndex 1 and itemIndex 2 selects group 1 at left position 3
        // and scrolls the left list to position 3.
        mOperationVideoSeriesAdapter.setSelectPosition(
            saleName.groupIndex,
            saleName.groupIndex + saleName.itemIndex
        )
        // 滚动左侧列表到对应位置
        binding.rvDeviceSeries.smoothScrollToPosition(
            saleName.groupIndex + saleName.itemIndex
        )
    }

    // 初始化一级分类 Recyclerview
    private fun initDeviceSeriesView() {
        // Vertical list for the left column.
        val layoutManager = LinearLayoutManager(context)
        // 如果有 notifyItemChanged 时显示闪屏效果就添加
        (binding.rvDeviceSeries.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        // 设置一个较大值以缓存足够的项
        binding.rvDeviceSeries.setItemViewCacheSize(100)
        // Receives the same list instance that the observer clears and refills.
        mOperationVideoSeriesAdapter =
            OperationVideoSeriesAdapter(requireContext(), mSaleSeriesAllBeanItemList)
        binding.rvDeviceSeries.layoutManager = layoutManager
        binding.rvDeviceSeries.adapter = mOperationVideoSeriesAdapter
        // 监听点击事件
        mOperationVideoSeriesAdapter.setOnChildClickListener(object :
            OnOperationVideoChildClickListener {
            // Sets the flag, scrolls the grid, then posts a reset so the flag does not stay set
            // when no scroll event follows, for example when the grid is already at that position.
            override fun onItemClick(data: SeriesInfo) {
                // 标记为手动滚动
                mIsManualScrolling = true
                val title = data.seriesName
                onClickLeftItem(title)
                binding.rvDeviceModel.post { mIsManualScrolling = false }
                mSaleSeries = title
            }
        })
    }

    /**
     * Jumps the grid so the first model of the tapped series sits at the top.
     */
    private fun onClickLeftItem(title: String) {
        // 获取点击项的滚动位置
        val scrollPosition = mOperationVideoModelAdapter.getScrollPosition(title)
        // -1 means the adapter found no model with that title, so the grid stays where it is.
        if (scrollPosition == -1) return
        // 滚动右侧列表到指定位置
        val layoutManager = binding.rvDeviceModel.layoutManager as GridLayoutManager
        // Offset 0 aligns the target item with the top edge, and the jump is immediate rather than
        // animated.
        layoutManager.scrollToPositionWithOffset(scrollPosition, 0)
    }

    // 合并多个 SeriesInfo 中的 saleNames 列表到一个 SaleName 列表中
    private fun mergeGroups(seriesInfoList: List<SeriesInfo>): List<SaleName> {
        val mergedSaleNames = mutableListOf<SaleName>()
        for (seriesInfo in seriesInfoList) {
            for (saleName in seriesInfo.saleNames) {
                // 给每个 SaleName 赋予从其所属的 SeriesInfo 中传递过来的 groupIndex 和 itemIndex
                saleName.groupIndex = seriesInfo.groupIndex
                saleName.itemIndex = seriesInfo.itemIndex
                // Needed by the sticky header lambda and the detail bundle, which read seriesName
                // from the model.
                saleName.seriesName = seriesInfo.seriesName // 传递 seriesName
                mergedSaleNames.add(saleName)
            }
        }
        return mergedSaleNames
    }
}
