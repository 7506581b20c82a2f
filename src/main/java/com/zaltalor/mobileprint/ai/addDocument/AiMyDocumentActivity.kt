/*
 * Shows the saved AI documents from the local database and keeps that list in step with the files
 * on disk. It queries again on every resume and on each change of search text. A version counter
 * lets only the newest query update the screen. Each query runs on the IO dispatcher and first
 * deletes rows past the 30-day cutoff. On the first query of this activity instance, it also
 * removes files under the document folder that no row references. Row buttons delete the document
 * and then re-query, print it, or open it for editing.
 */
package com.zaltalor.mobileprint.ai.addDocument

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.visible
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.addDocument.adapter.SavaDocumentsAdapter
import com.zaltalor.mobileprint.ai.addDocument.constant.AiDocumentPath
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityAiMyDocumentBinding
import com.zaltalor.mobileprint.widget.CustomSearchView
import com.zaltalor.mobileprint.widget.LineItemDecoration
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import db.PtDatabase
import db.aiDocument.AiDocumentBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.FilePathUtils
import utils.IntentUtils
import utils.ResString
import widget.CustomErrorPageView

class AiMyDocumentActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityAiMyDocumentBinding>(), EmptyInterface, View.OnClickListener {

    /**
     * Current search text. An empty value means full-list mode. onResume and the delete handler
     * pass it back in, so a refresh keeps the active filter.
     */
    private var mSearchText = ""
    /**
     * Makes the orphan-file sweep in queryDbDocument run only once per activity instance.
     */
    private var mIsFirstQuery = true
    /**
     * Increased on the main thread by each query launch and checked after the suspend point. For
     * example, typing "a" then "ab" starts queries 1 and 2, and if query 1 returns after query 2
     * began, 1 != 2, so its result is thrown away.
     */
    private var mQueryVersion = 0
    private lateinit var mSavaDocumentsAdapter: SavaDocumentsAdapter

    /**
     * The adapter holds this same list by reference, so it is cleared and refilled in place,
     * followed by notifyDataSetChanged.
     */
    private val mAiDocumentBeanItemList = mutableListOf<AiDocumentBean>()

    companion object {
        // 30 * 24 * 60 * 60 is 2,592,000 as an Int, and times 1000L it becomes the Long
        // 2,592,000,000 ms, which is above Int's maximum of 2,147,483,647.
        private const val MILLI_SECONDS_30_DAYS = 30 * 24 * 60 * 60 * 1000L // 30 days
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAiMyDocumentBinding {
        return ActivityAiMyDocumentBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeTitle.titleName.text = ResString.getString(R.string.PT_Print_MyDocument_Title)

        binding.includeTitle.back.setOnClickListener {
            finish()
        }

        initRecycleView()
    }

    /**
     * Coming back from the add or edit screen reloads the list. A non-empty search passes false,
     * so an empty result shows the inline no-relevant-content view instead of the full empty page.
     */
    override fun onResume() {
        super.onResume()
        if (mSearchText.isEmpty()) {
            queryDocumentData()
        } else {
            queryDocumentData(false, mSearchText)
        }
    }

    override fun initData() {
    }

    private fun initRecycleView() {
        mSavaDocumentsAdapter = SavaDocumentsAdapter(mAiDocumentBeanItemList)
        binding.rvSaveDocuments.layoutManager = LinearLayoutManager(this)
        binding.rvSaveDocuments.addItemDecoration(LineItemDecoration(ConvertUtils.dp2px(8F), resources.getColor(R.color.transparent, null), ConvertUtils.dp2px(6F), 0))
        binding.rvSaveDocuments.adapter = mSavaDocumentsAdapter
        mSavaDocumentsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val aiDocumentBean = mAiDocumentBeanItemList[position]
            when (view.id) {
                R.id.btn_delete -> {
                    // The row, the file and the file's folder (once it is left empty) are removed
                    // off the main thread, in that order.
                    runOnIoThread({
                        PtDatabase.getInstance().aiAddDocumentDao().delete(aiDocumentBean)
                        if (FilePathUtils.isFileExists(aiDocumentBean.filePath)) {
                            val file = File(aiDocumentBean.filePath)
                            val parentFile = file.parentFile
                            val isDeleteSuccess = FileUtils.delete(aiDocumentBean.filePath)
                            PtLogUtils.i(TAG, "initRecycleView: isDeleteSuccess: $isDeleteSuccess")
                            // listFiles returns null when the parent is not a readable directory,
                            // and isNullOrEmpty treats that like an empty folder, so a delete is
                            // still tried.
                            if (parentFile?.listFiles().isNullOrEmpty()) {
                                FileUtils.delete(parentFile)
                            }
                        }
                        runOnUiThread {
                            ResString.getString(R.string.pt_delete_success).toastShort()
                        }
                        // This refreshes in all-data mode only without search text, so an empty
                        // search result shows the no-relevant-content view.
                        queryDocumentData(mSearchText.isEmpty(), mSearchText)
                    })
                }

                R.id.btn_print -> {
                    // Print takes a list of paths; here it holds only this document's file.
                    IntentUtils.printActivityForward(this, arrayListOf(aiDocumentBean.filePath))
                }

                else -> {
                    // Any other child view opens the add screen in edit mode, with the bean
                    // parcelled under "key_add_document".
                    val bundle = Bundle()
                    bundle.putParcelable("key_add_document", aiDocumentBean)
                    bundle.putString("KEY_FROM", "from_edit_document")
                    IntentUtils.launchTargetActivityWithBundle(
                        this@AiMyDocumentActivity, AiAddDocumentActivity::class.java, bundle
                    )
                }
            }
        }
    }

    override fun initViewClickListener() {
        // When the list is empty, queryDocumentData relabels this retry button with the add text,
        // so it leads to the add screen.
        binding.errorPage.setOnRetryClickListener(object : CustomErrorPageView.OnRetryClickListener {
            override fun onRetryClick() {
                skipToAddDocument()
            }
        })
        binding.fabAdd.setOnClickListener(this)
        binding.search.setOnSearchListener(object : CustomSearchView.OnSearchListener {
            override fun onStartSearch(search: String?) {

            }

            // Every keystroke starts a query, and mQueryVersion drops the stale ones. Clearing the
            // text to empty still passes false, so an empty table then shows the
            // no-relevant-content view rather than the full empty page.
            override fun onTextChange(s: Editable) {
                mSearchText = s.toString()
                queryDocumentData(false, mSearchText)
            }
        })
    }

    override fun onClick(v: View) {
        when (v) {
            binding.fabAdd -> {
                skipToAddDocument()
            }
        }
    }

    /**
     * "from_add_document", with no bean, tells the add screen to create a new document, unlike the
     * edit path above.
     */
    private fun skipToAddDocument() {
        val bundle = Bundle()
        bundle.putString("KEY_FROM", "from_add_document")
        IntentUtils.launchTargetActivityWithBundle(
            this@AiMyDocumentActivity, AiAddDocumentActivity::class.java, bundle
        )
    }

    /**
     * @param isQueryALlData 是否查询所有文件并显示
     */
    private fun queryDocumentData(isQueryALlData: Boolean = true, searchFile: String = "") {
        // Runs on the main thread. The loading dialog opens before the IO query, and a stale run
        // returns before hideLoadingDialog, which leaves the newer run to close it.
        lifecycleScope.launch {
            // The version is captured before the suspend so it can be compared once the query
            // returns.
            val queryVersion = ++mQueryVersion
            showLoadingDialog(false, false, ResString.getString(R.string.PT_Loading_Tips))
            val aiDocumentBeanList = queryDbDocument(searchFile)
            // A newer query has started, so this older result is dropped.
            if (queryVersion != mQueryVersion) return@launch
            // The list is cleared only after the result is known to be current, so a dropped query
            // never blanks the screen.
            mAiDocumentBeanItemList.clear()
            if (!aiDocumentBeanList.isNullOrEmpty()) {
                binding.errorPage.gone()
                binding.rlMyDocument.visible()
                binding.rvSaveDocuments.visible()
                binding.errorPageNoData.gone()
                mAiDocumentBeanItemList.addAll(aiDocumentBeanList)
                mSavaDocumentsAdapter.setHighlightText(mSearchText)
                mSavaDocumentsAdapter.notifyDataSetChanged()
                // The add button is hidden while a search term is active and shown in full-list
                // mode.
                if (searchFile.isEmpty()) {
                    binding.fabAdd.visible()
                } else {
                    binding.fabAdd.gone()
                }
            } else {
                // With no rows, all-data mode swaps the whole list area for the empty page. Search
                // mode keeps the list area and shows the inline no-relevant-content view there.
                if (isQueryALlData) {
                    binding.errorPage.visible()
                    binding.rlMyDocument.gone()
                    binding.errorPage.setErrorContent(ResString.getString(R.string.PT_NoData_Tips), true)
                    binding.errorPage.setRetryText(ResString.getString(R.string.pt_ai_add))
                } else {
                    binding.errorPage.gone()
                    binding.rlMyDocument.visible()
                    binding.rvSaveDocuments.gone()
                    binding.errorPageNoData.visible()
                    binding.errorPageNoData.setErrorContent(ResString.getString(R.string.customer_service_no_relevant_content), false)
                    if (searchFile.isEmpty()) {
                        binding.fabAdd.visible()
                    } else {
                        binding.fabAdd.gone()
                    }
                }
            }
            // The auto-delete notice is filled with the number of items now listed, which is 0
            // after an empty result.
            binding.etAutoDel.text = String.format(ResString.getString(R.string.pt_auto_delete), mAiDocumentBeanItemList.size)
            hideLoadingDialog(false)
        }
    }

    /**
     * Runs on Dispatchers.IO and returns the DAO's result for either a filtered or a full query.
     */
    private suspend fun queryDbDocument(searchFile: String): List<AiDocumentBean>? = withContext(Dispatchers.IO) {
        // The expiry cutoff is now minus 2,592,000,000 ms. It is applied on every query, so a
        // document can drop out of the list between refreshes.
        val aiAddDocumentDao = PtDatabase.getInstance().aiAddDocumentDao()
        //数据库里超过30天的数据删除掉
        aiAddDocumentDao.deleteExpireDocumentData(System.currentTimeMillis() - MILLI_SECONDS_30_DAYS)

        // Orphan sweep: a file on disk whose path is missing from the database rows is deleted.
        // The flag is cleared first, so a failure later in this block does not repeat the sweep.
        if (mIsFirstQuery) {
            mIsFirstQuery = false
            val aiAllDocumentPath = FilePathUtils.getAllPaths(AiDocumentPath.aiDocumentPath)
            val allFilePath = aiAddDocumentDao.getAllFilePath()
            // Builds a list of files under the AI document folder whose path string is not in the
            // database's file paths.
            val toDeleteAiDocumentPath = aiAllDocumentPath.filterTo(arrayListOf()) {
                !allFilePath.contains(it.path)
            }
            for (aiPath in toDeleteAiDocumentPath) {
                // Only plain files are deleted here. A folder is removed only once its last file
                // has gone.
                if (aiPath.isFile) {
                    val parentFile = aiPath.parentFile
                    FileUtils.delete(aiPath)
                    if (parentFile?.listFiles().isNullOrEmpty()) {
                        FileUtils.delete(parentFile)
                    }
                }
            }
        }

        // The term is wrapped in % signs for a substring match, so "rep" becomes "%rep%".
        if (searchFile.isNotEmpty()) {
            aiAddDocumentDao.getAiDocument("%$searchFile%")
        } else {
            aiAddDocumentDao.getAiDocument()
        }
    }
}
