/*
 * Runs the certificate-photo search screen: a search box, a flexbox list of past keywords and a
 * container holding a result fragment. A non-blank search hides the history, shows the results and
 * then moves the keyword to the front of the history. The history is kept newest-first in
 * mSearchKeyWords and is capped at MAX_HISTORY_SIZE. It is stored in SPUtils as a JSON array in
 * reverse order (oldest first) and reversed again on load. Tapping a history chip reads
 * mSearchKeyWords at the tapped position, so that list must stay in the same order as the list
 * last submitted to the adapter.
 */
package com.zaltalor.mobileprint.ai.certificate

import utils.OnItemClickListener
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import com.blankj.utilcode.util.SPUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.invisible
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.adapter.AiCertificatePhotoSearchAdapter
import com.zaltalor.mobileprint.ai.certificate.adapter.AiCertificatePhotoSearchItemDecoration
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityAiCertificatePhotoSearchBinding
import com.zaltalor.mobileprint.widget.CustomSearchView
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

/**
 * AI 证件照-搜索页
 */
class AiCertificatePhotoSearchActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityAiCertificatePhotoSearchBinding>() {

    companion object {
        /**
         * Upper bound on stored keywords; removeOldSearchHistory trims to one less than this
         * before a new keyword is inserted.
         */
        const val MAX_HISTORY_SIZE: Int = 10
    }

    private var mSearchAdapter: AiCertificatePhotoSearchAdapter? = null                 // 搜索列表适配器
    /**
     * Newest keyword at index 0; the index order here is what chip clicks resolve against.
     */
    private val mSearchKeyWords: MutableList<String> = mutableListOf()                  // 搜索关键字
    /**
     * Null until the first search; after that the same instance is reused while it is still added.
     */
    private var mSearchResultFragment: AiCertificatePhotoSizesFragment? = null          // 搜索结果Fragment

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAiCertificatePhotoSearchBinding {
        return ActivityAiCertificatePhotoSearchBinding.inflate(layoutInflater)
    }

    /**
     * 系统导航栏颜色
     */
    @ColorRes
    override fun getNavigationBarColorRes(): Int {
        return R.color.transparent
    }

    override fun isStatusBarDarkText(): Boolean {
        return true
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Pushes the title bar down by the value getTitleBarLayoutPaddingTop returns, with no
        // horizontal or bottom padding.
        binding.llCommonTitleLayoutWrap.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.customer_service_search))
        initSearchView()
        initSearchHistoryRecycleView()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.aivCpsSearchDelete.setOnClickListener {
            deleteAllSearchHistory()
        }
    }

    override fun initData() {
        super.initData()
        loadAllSearchKeyWords()
    }

    /**
     *  处理搜索结果Fragment
     */
    private fun handleSearchResultContainer(keyWord: String) {
        // Results replace the history panel; the empty-text handlers below switch the two back.
        binding.llCpsSearchHistory.visibility = View.INVISIBLE
        binding.flCpsSearchResultContainer.visibility = View.VISIBLE
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Three cases: with no fragment, one is created and added; a fragment that is attached is
        // asked to reload with the new keyword; a fragment that exists but is not added is rebuilt
        // and put in with replace.
        mSearchResultFragment.let {
            if (it != null) {
                if (!it.isAdded) {
                    mSearchResultFragment = AiCertificatePhotoSizesFragment.newInstance(
                        getString(R.string.customer_service_search), keyWord
                    )
                    fragmentTransaction.replace(binding.flCpsSearchResultContainer.id, mSearchResultFragment!!)
                    fragmentTransaction.commit()
                } else {
                    // 搜索时直接调用搜索方法
                    it.loadCertificatePhotoSizeListByKeyWord(keyWord)
                }
            } else {
                mSearchResultFragment = AiCertificatePhotoSizesFragment.newInstance(
                    getString(R.string.customer_service_search), keyWord
                )
                fragmentTransaction.add(binding.flCpsSearchResultContainer.id, mSearchResultFragment!!)
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * A null keyword does nothing; the keyword is trimmed again even though onStartSearch already
     * trims it.
     */
    private fun startSearch(keyWord: String?) {
        keyWord?.let {
            handleSearchResultContainer(keyWord.trim())
        }
    }

    // 仅保留最开始的9个关键词，为新关键词腾出位置
    private fun removeOldSearchHistory() {
        // Only trims when the list is full. Example: 10 entries leave indices 0–8, so after the
        // insert at index 0 there are 10 again.
        if (mSearchKeyWords.size >= MAX_HISTORY_SIZE) {
            val iterator = mSearchKeyWords.iterator()
            var index = 0
            while (iterator.hasNext()) {
                iterator.next()
                if (index >= MAX_HISTORY_SIZE - 1) {
                    iterator.remove()
                }
                index++
            }
        }
    }

    /**
     * A duplicate is moved to the front instead of being added twice, so the size stays the same
     * and no trimming is needed. Blank or null input is ignored.
     */
    fun saveSearchHistory(keyWord: String?) {
        keyWord?.let {
            if (it.isNotBlank()) {
                if (mSearchKeyWords.contains(keyWord)) {
                    val indexOf = mSearchKeyWords.indexOf(keyWord)
                    mSearchKeyWords.removeAt(indexOf)
                } else {
                    removeOldSearchHistory()
                }
                mSearchKeyWords.add(0, keyWord)
                try {
                    binding.clCpsSearchHistory.visible()
                    // A new ArrayList is submitted, so later changes to mSearchKeyWords do not
                    // alter the list the adapter already holds.
                    val provisionalList = ArrayList<String>()
                    provisionalList.addAll(mSearchKeyWords)
                    mSearchAdapter?.submitList(provisionalList)
                    // Stored reversed (oldest first); loadAllSearchKeyWords reverses it again to
                    // restore newest-first order.
                    SPUtils.getInstance().put("key_ai_certificate_photo_search_key_words", mSearchKeyWords.reversed().toJson())
                } catch (e: Exception) {
                    binding.clCpsSearchHistory.invisible()
                    PtLogUtils.i(TAG, "保存搜索历史记录失败")
                }
            }
        }
    }

    // 删除所有搜索记录
    private fun deleteAllSearchHistory() {
        // Clears the view, the adapter, the memory list and the stored preference, so nothing
        // comes back on the next load.
        binding.clCpsSearchHistory.invisible()
        mSearchAdapter?.submitList(listOf())
        mSearchKeyWords.clear()
        SPUtils.getInstance().remove("key_ai_certificate_photo_search_key_words")
    }

    private fun initSearchView() {
        binding.csvCpsSearch.setOnSearchListener(object : CustomSearchView.OnSearchListener {
            override fun onStartSearch(search: String?) {
                // Newlines are removed and the text is trimmed, so input made only of whitespace
                // or line breaks counts as empty and returns to the history view.
                val searchKeyWord = search?.replace("\n", "")?.trim() ?: ""
                if (searchKeyWord.isEmpty()) {
                    binding.llCpsSearchHistory.visibility = View.VISIBLE
                    binding.flCpsSearchResultContainer.visibility = View.INVISIBLE
                    return
                }
                // The search runs before the keyword is saved; both get the same cleaned string.
                startSearch(searchKeyWord)
                saveSearchHistory(searchKeyWord)
            }

            override fun onTextChange(s: Editable) {
                val searchKeyWord = s.toString().replace("\n", "").trim()
                // Only clearing the text changes the view; any non-empty text waits for an
                // explicit search.
                if (searchKeyWord.isEmpty()) {
                    binding.llCpsSearchHistory.visibility = View.VISIBLE
                    binding.flCpsSearchResultContainer.visibility = View.INVISIBLE
                }
            }
        })
    }

    private fun loadAllSearchKeyWords() {
        // A missing key becomes an empty string, and the else branch then hides the history panel.
        val historyCache = SPUtils.getInstance().getString("key_ai_certificate_photo_search_key_words") ?: ""
        if (historyCache.isNotEmpty()) {
            try {
                binding.clCpsSearchHistory.visible()
                // TypeToken keeps the List<String> element type so Gson can parse the JSON array.
                val type = object : TypeToken<List<String>>() {}.type
                val keyWordList = gson.fromJson<List<String>>(historyCache, type)
                if (!keyWordList.isNullOrEmpty()) {
                    // Both the adapter and the memory list get the reversed copy, which keeps
                    // their order matched for click lookups. If mSearchAdapter is still null, only
                    // the memory list is filled.
                    mSearchAdapter?.submitList(keyWordList.reversed())
                    mSearchKeyWords.addAll(keyWordList.reversed())
                }
            } catch (e: Exception) {
                binding.clCpsSearchHistory.invisible()
                PtLogUtils.i(TAG, "搜索历史缓存读取异常")
            }
        } else {
            binding.clCpsSearchHistory.invisible()
        }
    }

    private fun initSearchHistoryRecycleView() {
        mSearchAdapter = AiCertificatePhotoSearchAdapter()
        // FlexboxLayoutManager wraps the keyword chips across lines by their width instead of
        // laying them out as a fixed grid.
        binding.rvCpsSearchKeyWords.layoutManager = FlexboxLayoutManager(this)
        binding.rvCpsSearchKeyWords.adapter = mSearchAdapter
        binding.rvCpsSearchKeyWords.addItemDecoration(AiCertificatePhotoSearchItemDecoration())
        // The position indexes mSearchKeyWords, so each click puts that keyword into the search
        // box and starts a search through the search view.
        mSearchAdapter?.onItemClickListener = OnItemClickListener { pos ->
            binding.csvCpsSearch.setSearchContent(mSearchKeyWords[pos])
            binding.csvCpsSearch.startSearch(mSearchKeyWords[pos])
        }
    }

}
