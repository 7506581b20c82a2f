/*
 * Runs a search screen for operation videos: it shows previously saved queries as tappable chips
 * and displays results grouped by series in a three-column grid. A search from CustomSearchView
 * reaches onStartSearch. A non-empty query is saved to the stored history list, the chips are
 * rebuilt and queryData asks the presenter for matches. The presenter callback then shows exactly
 * one of three states: the result grid, the error page, or hidden lists. Results are flattened by
 * mergeGroups into one list shared with the adapter, where each series header spans a full row
 * above its names. The history lives in PtSpUtils under a single key that the build, add and clear
 * paths all use.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.cloud.api.bean.operationVideo.SeriesSearchResultBeanItem
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityOperationVideoSearchBinding
import com.zaltalor.mobileprint.modules.myHome.customerService.adapter.OperationVideoSearchAdapter
import com.zaltalor.mobileprint.modules.myHome.customerService.presenter.OperationVideoSearchPresenter
import com.zaltalor.mobileprint.widget.CustomSearchView
import com.zaltalor.mvp.viewinterface.EmptyInterface
import ixteMex.utils.Util
import utils.KeyboardUtils
import utils.PtSpUtils
import utils.ResString
import widget.CustomErrorPageView

class OperationVideoSearchActivity :
    AppBaseActivity<EmptyInterface, OperationVideoSearchPresenter, ActivityOperationVideoSearchBinding>(),
    EmptyInterface {


    private lateinit var mIntMethodManager: InputMethodManager
    /**
     * Chip padding in pixels, converted from 16dp (horizontal) and 8dp (vertical) through
     * Util.dip2px and truncated to Int. Each value is computed once, on first use, when the
     * activity context already exists.
     */
    private val dp16 by lazy {
        Util.dip2px(
            this@OperationVideoSearchActivity, 16f
        ).toInt()
    }
    private val dp8 by lazy {
        Util.dip2px(
            this@OperationVideoSearchActivity, 8f
        ).toInt()
    }

    /**
     * Holds a mixed sequence of series headers and name entries, which is why its element type is
     * Any. The adapter receives this same list at construction and again through setNewData.
     */
    private val mSearchResultList = mutableListOf<Any>()

    /**
     * Last query passed to onStartSearch; null becomes an empty string. It is handed to the
     * adapter as the highlight text when results arrive.
     */
    private var mSearchText = ""

    private val mOperationVideoSearchAdapter by lazy {
        OperationVideoSearchAdapter(this, mSearchResultList)
    }

    override fun createPresenter(): OperationVideoSearchPresenter =
        OperationVideoSearchPresenter(this)

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityOperationVideoSearchBinding =
        ActivityOperationVideoSearchBinding.inflate(layoutInflater)

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, to the base class's title bar offset; the other three sides
        // are forced to zero.
        this@OperationVideoSearchActivity.binding.includeTitle.titleLayout.setPadding(
            0,
            this@OperationVideoSearchActivity.getTitleBarLayoutPaddingTop(),
            0,
            0
        )
    }

    override fun getIntentExtras(intent: Intent?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        this@OperationVideoSearchActivity.binding.includeTitle.titleName.text =
            ResString.getString(R.string.customer_service_search)

        this@OperationVideoSearchActivity.binding.includeTitle.back.setOnClickListener {
            finish()
        }
        initSearchHistory()
        initSearchResult()
    }

    /**
     * Appends one TextView per stored history entry to flSearchHistory without clearing it first.
     * A second call without removeAllViews would duplicate every chip. An empty stored list adds
     * nothing and leaves clSearchHistory's visibility untouched.
     */
    private fun initSearchHistory() {
        for (history in PtSpUtils.getInstance()
            .getStringList("operation_video_search_history_list")) {
            val textView = TextView(this@OperationVideoSearchActivity)
            textView.text = history
            textView.background = ContextCompat.getDrawable(
                this@OperationVideoSearchActivity, R.drawable.bg_f5f5f5_radius_99
            )
            textView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textView.setTextAppearance(R.style.pt_regular_12)
            // Keeps a long query on a single line, cut with an ellipsis at the end, so a chip
            // never wraps.
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setPadding(dp16, dp8, dp16, dp8)
            this@OperationVideoSearchActivity.binding.flSearchHistory.addView(textView)
            // Reads the tapped chip's own text back from the view, puts it into the search field,
            // and starts a search with it.
            textView.setOnClickListener {
                val searchHistory = (it as TextView).text.toString()
                this@OperationVideoSearchActivity.binding.search.setSearchContent(searchHistory)
                this@OperationVideoSearchActivity.binding.search.startSearch(searchHistory)
            }
        }
    }

    private fun initSearchResult() {
        val recyclerView = this@OperationVideoSearchActivity.binding.rvSearchResult
        // Grid with three columns, scrolling vertically, not reversed.
        recyclerView.layoutManager = GridLayoutManager(
            this@OperationVideoSearchActivity, 3, RecyclerView.VERTICAL, false
        )
        // Items of view type 0 (series headers) span the full row
        mOperationVideoSearchAdapter.setSpanSizeLookup { _, position ->
            if (this@OperationVideoSearchActivity.mOperationVideoSearchAdapter.getItemViewType(
                    position
                ) == 0
            ) {
                // Equals the span count, so a header fills the row. For example, a header followed
                // by four names lays out as the header row, then a row of three names, then a row
                // with one name.
                3
            } else {
                1
            }
        }

        recyclerView.adapter = mOperationVideoSearchAdapter
    }

    override fun initViewClickListener() {
        mIntMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Touching the content area moves focus onto the container and hides the keyboard.
        // Returning false leaves the touch unconsumed, so child views still receive it.
        this@OperationVideoSearchActivity.binding.clOperationVideoDetailGroup.setOnTouchListener { view, _ ->
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            KeyboardUtils.hideInputMethod(this@OperationVideoSearchActivity)
            false
        }

        this@OperationVideoSearchActivity.binding.search.setOnSearchListener(object :
            CustomSearchView.OnSearchListener {
            override fun onStartSearch(search: String?) {
                mSearchText = search ?: ""
                if (!search.isNullOrEmpty()) {
                    this@OperationVideoSearchActivity.binding.clSearchHistory.visibility =
                        View.GONE
                    // The query is stored before addSearchHistory runs, so the rebuilt chips
                    // already include it.
                    PtSpUtils.getInstance()
                        .addString("operation_video_search_history_list", search)
                    addSearchHistory()
                    queryData(search)
                } else {
                    // An empty query clears both result views. History is shown again only if the
                    // stored list still has entries.
                    this@OperationVideoSearchActivity.binding.rvSearchResult.visibility =
                        View.GONE
                    this@OperationVideoSearchActivity.binding.clErrorPage.visibility =
                        View.GONE
                    if (PtSpUtils.getInstance()
                            .getStringList("operation_video_search_history_list")
                            .isEmpty()
                    ) {
                        this@OperationVideoSearchActivity.binding.clSearchHistory.visibility =
                            View.GONE
                    } else {
                        this@OperationVideoSearchActivity.binding.clSearchHistory.visibility =
                            View.VISIBLE
                    }
                }
            }

            override fun onTextChange(s: Editable) {
            }
        })

        // Deletes the whole stored history key and removes every chip, so a later
        // initSearchHistory starts from nothing.
        this@OperationVideoSearchActivity.binding.ivClearSearchHistory.setOnClickListener {
            PtSpUtils.getInstance()
                .removeKey("operation_video_search_history_list")
            this@OperationVideoSearchActivity.binding.clSearchHistory.visibility = View.GONE
            this@OperationVideoSearchActivity.binding.flSearchHistory.removeAllViews()
        }
    }

    private fun addSearchHistory() {
        // Clearing first is required because initSearchHistory only appends chips.
        this@OperationVideoSearchActivity.binding.flSearchHistory.removeAllViews();
        initSearchHistory()
    }

    override fun initData() {

    }

    private fun queryData(searchContent: String?) {
        // A null query is sent as an empty string. The callback reports success and the returned
        // groups separately, and data may be null even on success.
        this@OperationVideoSearchActivity.mPresenter.getSaleSeriesBySaleName(searchContent ?: "") { isSuccess, data ->
            hideLoadingDialog(false)
            if (isSuccess && data != null) {
                // A successful but empty reply shows the error page with the "no relevant content"
                // text and icon c, and hides both lists.
                if (data.isEmpty()) {
                    this@OperationVideoSearchActivity.binding.rvSearchResult.visibility =
                        View.GONE
                    this@OperationVideoSearchActivity.binding.clSearchHistory.visibility =
                        View.GONE
                    this@OperationVideoSearchActivity.binding.errorPage.setErrorContent(
                        ResString.getString(R.string.customer_service_no_relevant_content)
                    )
                    this@OperationVideoSearchActivity.binding.errorPage.setErrorIcon(
                        ContextCompat.getDrawable(
                            this@OperationVideoSearchActivity, R.drawable.svg_error_page_c
                        )
                    )
                    this@OperationVideoSearchActivity.binding.clErrorPage.visibility =
                        View.VISIBLE
                } else {
                    // Results replace the previous contents rather than being appended. The
                    // highlight text is set before setNewData, so the refreshed rows use the
                    // current query.
                    mSearchResultList.clear()
                    mSearchResultList.addAll(mergeGroups(data))
                    mOperationVideoSearchAdapter.setHighlightText(mSearchText)
                    mOperationVideoSearchAdapter.setNewData(mSearchResultList)
                    this@OperationVideoSearchActivity.binding.rvSearchResult.visibility =
                        View.VISIBLE
                    this@OperationVideoSearchActivity.binding.clSearchHistory.visibility =
                        View.GONE
                    this@OperationVideoSearchActivity.binding.clErrorPage.visibility =
                        View.GONE
                }
            } else {
                // A failed call, or a success with null data, shows the request-failed message
                // with icon a instead of results.
                this@OperationVideoSearchActivity.binding.rvSearchResult.visibility =
                    View.GONE
                this@OperationVideoSearchActivity.binding.clSearchHistory.visibility =
                    View.GONE
                this@OperationVideoSearchActivity.binding.errorPage.setErrorContent(
                    ResString.getString(R.string.PT_Content_OralMath_QuesetFailed_Tips_Message)
                )
                this@OperationVideoSearchActivity.binding.errorPage.setErrorIcon(
                    ContextCompat.getDrawable(
                        this@OperationVideoSearchActivity, R.drawable.svg_error_page_a
                    )
                )
                this@OperationVideoSearchActivity.binding.clErrorPage.visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Flattens groups into a header-then-names sequence. For example, groups A with [a1, a2] and B
     * with [b1] give [A, a1, a2, B, b1]. A group with no names contributes a lone header, and
     * empty input returns an empty list.
     */
    private fun mergeGroups(data: List<SeriesSearchResultBeanItem>): List<Any> {
        val mergedList = mutableListOf<Any>()
        for (group in data) {
            mergedList.add(group.saleSeries)
            mergedList.addAll(group.saleNames)
        }
        return mergedList
    }
}
