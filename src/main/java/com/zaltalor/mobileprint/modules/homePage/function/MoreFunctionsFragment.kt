/*
 * Shows the functions on offer as a row of category tabs above a vertical list with one item per
 * category, loaded from MoreFunctionsViewModel for the device that BonjourUtils reports online.
 * The observed list fills the tabs and the adapter in the same order, so tab index and list
 * position always mean the same category. Picking a tab smooth-scrolls the list, and scrolling the
 * list by hand selects the matching tab; the shared mSelectedPosition and misUserDragging fields
 * keep these two paths from driving each other. A click on a function is routed through PTRouter
 * with mInterceptor, and the function is then stored as used and its category row is refreshed.
 */
package com.zaltalor.mobileprint.modules.homePage.function

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.tabs.TabLayout
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.bean.FunctionWrapperModel
import com.zaltalor.mobileprint.databinding.FragmentMoreFunctionsBinding
import com.zaltalor.mobileprint.function.contract.FunctionModelContract
import com.zaltalor.mobileprint.function.intercepter.FunctionModelInterceptor
import com.zaltalor.mobileprint.modules.homePage.function.adapter.MoreFunctionsFunctionWrapperAdapter
import com.zaltalor.mobileprint.modules.homePage.function.viewmodel.MoreFunctionsViewModel
import com.zaltalor.mobileprint.widget.TextViewTabView
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.zaltalor.router.PTRouter
import com.zaltalor.router.PTRouterConfig
import com.zaltalor.router.PTUrl
import com.zaltalor.router.ptNavigation
import lld.BonjourUtils
import recycler.RecyclerViewUtils

class MoreFunctionsFragment :
    AppBaseFragment<EmptyInterface, EmptyPresenter, FragmentMoreFunctionsBinding>() {

    private val mViewModel by viewModels<MoreFunctionsViewModel>()
    /**
     * Lazy, so it is first created when the lifecycle observer is added in initView, where context
     * is already available.
     */
    private val mContract by lazy { FunctionModelContract(context, this) } //构建Contract对象
    private val mInterceptor by lazy { FunctionModelInterceptor(mContract) } //构建拦截器对象
    private val mAdapter by lazy { MoreFunctionsFunctionWrapperAdapter() }
    /**
     * Index of the category last shown, shared by the tab listener and the scroll callback so that
     * each reacts only when the category really changes.
     */
    private var mSelectedPosition = 0
    /**
     * Set from the list's scroll-state callback; true means the list is moving because the user
     * dragged it, so tab changes come from the list and must not scroll it again.
     */
    private var misUserDragging = false

    override fun createPresenter() = EmptyPresenter(this)

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ) = FragmentMoreFunctionsBinding.inflate(layoutInflater, container, false)

    /**
     * Observers and listeners are set up before initData, so the tab listener and adapter are
     * ready when the first data arrives.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        binding.run {
            icMFTitle.titleName.text = getString(R.string.pt_more_functions)

            icMFTitle.back.setOnClickListener {
                activity?.finish()
            }

            initFunctionTypeTabLayout()

            initFunctionsView()

            addLifecycleEventObserver()

            initData()
        }
    }

    override fun getBundleValues(bundle: Bundle) {

    }

    private fun initData() {
        // With no online device, the request falls back to 0 and an empty string.
        val onLineDevice = BonjourUtils.getInstance().getOnLineDevice()
        mViewModel.requestMoreFunctionsModel(
            onLineDevice?.pidptValue ?: 0, onLineDevice?.printerSN ?: ""
        )
    }

    /**
     * The LiveData is observed with the fragment itself as owner, so updates stop once the
     * fragment is destroyed.
     */
    override fun initViewModel() {
        super.initViewModel()

        bindMoreFunctionsWrapperBeanLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addLifecycleEventObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        removeLifecycleEventObserver()
    }

    private fun addLifecycleEventObserver() {
        lifecycle.addObserver(mContract)
    }

    private fun removeLifecycleEventObserver() {
        // Removal is attempted only while the lifecycle is not yet DESTROYED, and any exception it
        // throws is logged rather than passed on.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            try {
                lifecycle.removeObserver(mContract)
            } catch (e: Exception) {
                PtLogUtils.i(TAG, "VIEW DESTROYED")
            }
        }
    }

    /**
     * scrollDown is taken but not read; the scroll direction comes from the layout manager
     * comparing targetPosition with the visible items.
     */
    private fun smoothScrollToFunctionType(position: Int, scrollDown: Boolean) {
        val smoothScroller: RecyclerView.SmoothScroller =
            object : LinearSmoothScroller(activity) {
                // The target item ends up with its top aligned to the list's top, so the chosen
                // category heads the visible area.
                override fun getVerticalSnapPreference(): Int {
                    //这一行是指向顶部，相反为底部
                    //SNAP_TO_START为滑动到顶部
                    //SNAP_TO_END为滑动到底部
                    return SNAP_TO_START
                }
            }
        smoothScroller.targetPosition = position
        binding.rvMFFunctionsView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun initFunctionTypeTabLayout() {
        binding.run {
            tlMFFunctionTypeTabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.run {
                        setBoldFont(this)

                        // Read before mSelectedPosition is overwritten; for example, moving from
                        // tab 1 to tab 3 gives true.
                        val scrollDown = mSelectedPosition < tab.position
                        mSelectedPosition = tab.position
                        // When the list itself selected this tab, the list is already in place, so
                        // scrolling it again is skipped.
                        if (!misUserDragging) { // 非用户手动滑动列表所触发的点击事件
                            smoothScrollToFunctionType(tab.position, scrollDown)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.run {
                        setNormalFont(tab)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab?.run {
                        setBoldFont(this)
                    }
                }

            })
        }
    }

    /**
     * Needs a context for getColor; with the fragment detached, or a tab without its custom text
     * view, nothing is styled.
     */
    private fun setBoldFont(tab: TabLayout.Tab) {
        context?.run {
            tab.customView?.run {
                findViewById<TextViewTabView>(R.id.tv_tab_text_view).run {
                    this?.setRequestLayout(false)
                    this?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    this?.setTextColor(getColor(R.color.color_333333))
                }
            }
        }
    }

    private fun setNormalFont(tab: TabLayout.Tab) {
        context?.run {
            tab.customView?.run {
                findViewById<TextViewTabView>(R.id.tv_tab_text_view).run {
                    this?.setRequestLayout(false)
                    this?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    this?.setTextColor(getColor(R.color.general_text_color))
                }
            }
        }
    }

    /**
     * Content and error views are toggled together, so exactly one of the two states is visible at
     * a time.
     */
    private fun showContentContainerView() {
        binding.run {
            tlMFFunctionTypeTabLayout.visible()
            rvMFFunctionsView.visible()
            cePVErrorView.gone()
        }
    }

    private fun showErrorView() {
        binding.run {
            tlMFFunctionTypeTabLayout.gone()
            rvMFFunctionsView.gone()
            cePVErrorView.visible()

            context?.run {
                cePVErrorView.setErrorIcon(
                    ContextCompat.getDrawable(
                        this, R.drawable.svg_error_page_a
                    )
                )
            }

            // The error view's message is set on every empty result, while its icon is set only
            // when a context is present.
            cePVErrorView.setErrorContent(getString(R.string.PT_Content_OralMath_QuesetFailed_Tips_Message))
        }
    }

    /**
     * 设置功能类型tab数据
     *
     * @param types
     */
    private fun setUpFunctionTypeTabLayout(types: List<String>) {
        // Each name becomes a tab using the tab_text_view_layout custom view, added in list order,
        // so tab i stands for category i in the adapter.
        context?.run {
            types.forEach {
                val tab = binding.tlMFFunctionTypeTabLayout.newTab()
                tab.setCustomView(R.layout.tab_text_view_layout)

                tab.customView?.run {
                    findViewById<TextViewTabView>(R.id.tv_tab_text_view)?.apply {
                        text = it
                        setTextColor(getColor(R.color.general_text_color))
                    }
                }

                binding.tlMFFunctionTypeTabLayout.addTab(tab)
            }

            // Up to four tabs share the width evenly; for example, 3 categories give MODE_FIXED
            // and 5 give MODE_SCROLLABLE.
            binding.tlMFFunctionTypeTabLayout.tabMode =
                if (types.size <= 4) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        }
    }

    private fun startToFunctionActivityByRouter(
        functionModelWrapper: FunctionWrapperModel,
        functionTypePosition: Int,
        functionPosition: Int
    ) {
        // functionPosition indexes the category's functionModels directly, so it must lie within
        // that list. A path PTRouter does not know opens the upgrade dialog and returns before the
        // used flag is written.
        val functionModel = functionModelWrapper.functionModels[functionPosition]

        //如果跳转失败,则提示升级
        if (!PTRouter.isRouterPath(functionModel.routerPath)) {
            mContract.homeContract.showAppVersionUpgradeDialog()
            return
        }

        // Web-page paths go through ptNavigation with the activity, all others through
        // navigation(). The used flag and row refresh then run whatever the routing does, keyed
        // for example as key_X_function_used for code X, with payload notify_tag_2_changed for
        // function 2.
        PTRouter.build(
            functionModel.routerPath,
            functionModel.functionCode,
            functionModel.needLogin,
            functionModel.needDevice,
            functionModel.needAgreement,
            functionModel.agreementCode
        )
            .addPTRouterReplaceInterceptor(mInterceptor)
            .setPTRouterInterceptor(mInterceptor)
            .withString("sourceCode", "MORE_FUNCTIONS")
            .withString("subSourceCode", functionModel.functionCode)
            .withString("actionBarTitle", functionModel.label)
            .let { if (PTUrl(functionModel.routerPath).getPath() == PTRouterConfig.WEB_PAGE) it.ptNavigation(activity) else it.navigation() }

        //设置使用标志
        SPUtils.getInstance().put(String.format("key_%s_function_used", functionModel.functionCode), true)
        //通知刷新标志
        mAdapter.notifyItemChanged(functionTypePosition, String.format("notify_tag_%s_changed", functionPosition))
    }

    private fun initFunctionsView() {
        binding.rvMFFunctionsView.run {
            adapter = mAdapter

            // The list's height is known only after layout, so it is read in a posted runnable and
            // handed to the adapter then.
            binding.root.post {
                mAdapter.setRecycleViewHeight(binding.rvMFFunctionsView.height)
            }

            with(RecyclerViewUtils) { addOnFirstItemReachedTopListener(
                onFirstItemReachedTop = { pos ->
                    if (pos != mSelectedPosition) {
                        // Updated before the tab is selected, so the tab listener sees no change
                        // in position.
                        mSelectedPosition = pos
                        // During a programmatic smooth scroll, passing categories must not
                        // reselect tabs, or the tabs would jump while the list moves to the chosen
                        // one.
                        if (misUserDragging) { // 仅当用户手动滑动列表时
                            binding.tlMFFunctionTypeTabLayout.selectTab(
                                binding.tlMFFunctionTypeTabLayout.getTabAt(pos)
                            )
                        }
                    }
                },
                onScrollStateChanged = {
                    misUserDragging = it
                }) }

            mAdapter.setOnItemChildClickListener(
                object : MoreFunctionsFunctionWrapperAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(
                        itemChildView: View, functionTypePosition: Int, functionPosition: Int
                    ) {
                        // The category is looked up from the adapter's current list at click time,
                        // by the row's position.
                        var functionModelWrapper = mAdapter.currentList[functionTypePosition]

                        startToFunctionActivityByRouter(
                            functionModelWrapper, functionTypePosition, functionPosition
                        )
                    }
                })
        }
    }

    /**
     * A new list object is submitted rather than the one held by the LiveData value.
     */
    private fun submitFunctionWrapperModels(functionWrapperModelList: List<FunctionWrapperModel>) {
        val functionWrapperModels = mutableListOf<FunctionWrapperModel>()
        functionWrapperModels.addAll(functionWrapperModelList)
        mAdapter.submitList(functionWrapperModels)
    }

    private fun bindMoreFunctionsWrapperBeanLiveData() {
        mViewModel.mMoreFunctionsWrapperBeanLiveData.observe(this) {
            // Only the second element of the emitted pair, the category list, is used here.
            val functionWrapperModelList = it.second

            // An empty category list is treated as a failed load and shows the error view instead
            // of tabs and list.
            if (functionWrapperModelList.isNotEmpty()) {
                // 显示内容容器视图
                showContentContainerView()
                // 设置功能分类Tab数据
                setUpFunctionTypeTabLayout(functionWrapperModelList.map { it1 -> it1.name })
                // 提交功能列表数据
                submitFunctionWrapperModels(functionWrapperModelList)
            } else {
                // 显示错误视图
                showErrorView()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MoreFunctionsFragment()
    }
}
