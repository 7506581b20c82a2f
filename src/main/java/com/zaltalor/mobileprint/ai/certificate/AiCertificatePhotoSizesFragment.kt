/*
 * Shows a list of certificate photo sizes fetched through the view model and opens the take-primer
 * screen for the size the user taps. getBundleValues reads the title and keyword arguments and
 * derives a numeric certificate type from the title. initView sets up the list and sends the first
 * request while a loading dialog is shown. The LiveData observer set up in initViewModel closes
 * that dialog and shows either the mapped list or the error view.
 * loadCertificatePhotoSizeListByKeyWord lets a caller query again with a new keyword.
 */
package com.zaltalor.mobileprint.ai.certificate

import utils.OnItemClickListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zaltalor.baselib.toColors
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.adapter.AiCertificatePhotoSizeAdapter
import com.zaltalor.mobileprint.ai.certificate.adapter.AiCertificatePhotoSizeItemDecoration
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoSizeModel
import com.zaltalor.mobileprint.ai.certificate.viewmodel.AiCertificatePhotoViewModel
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentAiCertificatePhotoSizesBinding
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

private const val ARG_TITLE = "title"
private const val ARG_KEY_WORD = "keyWord"

class AiCertificatePhotoSizesFragment :
    AppBaseFragment<EmptyInterface, EmptyPresenter, FragmentAiCertificatePhotoSizesBinding>() {

    private var mTitle: String = ""
    private var mKeyWord: String = ""
    /**
     * Sent with every size request; it stays 1 unless the title matches one of the three known
     * titles.
     */
    private var mCertificateType: Int = 1

    private val mCertificatePhotoSizeAdapter by lazy { AiCertificatePhotoSizeAdapter() }

    private val mViewMode: AiCertificatePhotoViewModel by lazy {
        ViewModelProvider(this)[AiCertificatePhotoViewModel::class.java]
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAiCertificatePhotoSizesBinding {
        return FragmentAiCertificatePhotoSizesBinding.inflate(layoutInflater, container, false)
    }

    override fun getBundleValues(bundle: Bundle) {
        // Reads the fragment's own arguments rather than the bundle parameter; a missing value
        // becomes an empty string.
        mTitle = arguments?.getString(ARG_TITLE) ?: ""
        mKeyWord = arguments?.getString(ARG_KEY_WORD) ?: ""
        // Must run after mTitle is assigned, because the type is derived from the title.
        initCertificateTypeByTitle()
    }

    private fun showEmptyView() {
        binding.rvFgCpSizes.visibility = View.INVISIBLE
        binding.cevFgError.visibility = View.VISIBLE
        // The customer-service search title gets its own icon and "no relevant content" message;
        // every other title shows the generic failure icon and message.
        if (mTitle == getString(R.string.customer_service_search)) {
            binding.cevFgError.setErrorIcon(
                ContextCompat.getDrawable(
                    binding.cevFgError.context,
                    R.drawable.svg_error_page_c
                )
            )
            binding.cevFgError.setErrorContent(
                getString(R.string.customer_service_no_relevant_content)
            )
        } else {
            binding.cevFgError.setErrorIcon(
                ContextCompat.getDrawable(
                    binding.cevFgError.context,
                    R.drawable.svg_error_page_a
                )
            )
            binding.cevFgError.setErrorContent(
                getString(R.string.PT_Content_OralMath_QuesetFailed_Tips_Message)
            )
        }
    }

    private fun hideEmptyView() {
        binding.rvFgCpSizes.visibility = View.VISIBLE
        binding.cevFgError.visibility = View.INVISIBLE
    }

    override fun initViewModel() {
        super.initViewModel()

        // Only the second element of the emitted pair is used. A null list and an empty list both
        // end in the error view, and the dialog is closed in every case.
        mViewMode.mSmartPhotosLiveData.observe(this) {
            hideLoadingDialog(false)
            val smartPhotos = it.second
            if (smartPhotos == null) {
                showEmptyView()
            } else if (smartPhotos.isNotEmpty()) {
                val certificatePhotoSizes: MutableList<AiCertificatePhotoSizeModel> =
                    ArrayList<AiCertificatePhotoSizeModel>()
                for (smartPhoto in smartPhotos) {
                    // Each model takes the keyword held when the result arrives, not necessarily
                    // the one the request was sent with.
                    certificatePhotoSizes.add(
                        AiCertificatePhotoSizeModel(
                            smartPhoto.id,
                            mKeyWord,
                            smartPhoto.name,
                            smartPhoto.size,
                            smartPhoto.pixel,
                            smartPhoto.background.toColors()
                        )
                    )
                }
                hideEmptyView()
                mCertificatePhotoSizeAdapter.submitList(certificatePhotoSizes)
            } else {
                showEmptyView()
            }
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initCpSizesRecycleView()
        // submitType is false only when the title is the customer-service search string, and true
        // for all other titles.
        loadCertificatePhotoSizeList(submitType = mTitle != getString(R.string.customer_service_search))
    }

    private fun startAiCertificatePhotoTakePrimerActivity(sizeModel: AiCertificatePhotoSizeModel) {
        val aiOralMathTakePrimerActivityIntent =
            Intent(context, AiCertificatePhotoTakePrimerActivity::class.java)
        aiOralMathTakePrimerActivityIntent.putExtra(
            "KEY_CERTIFICATE_PHOTO_SIZE_MODEL",
            sizeModel
        )
        startActivity(aiOralMathTakePrimerActivityIntent)
    }

    private fun initCpSizesRecycleView() {
        binding.rvFgCpSizes.adapter = mCertificatePhotoSizeAdapter
        // The clicked position indexes the adapter's currently submitted list, so it always
        // matches what is displayed.
        mCertificatePhotoSizeAdapter.onItemClickListener = OnItemClickListener { i ->
            mCertificatePhotoSizeAdapter.currentList[i].run {
                startAiCertificatePhotoTakePrimerActivity(this)
            }
        }
        // The guard keeps a second decoration from being stacked on the same RecyclerView if this
        // setup runs again.
        if (binding.rvFgCpSizes.itemDecorationCount == 0)
            binding.rvFgCpSizes.addItemDecoration(AiCertificatePhotoSizeItemDecoration())
    }

    private fun initCertificateTypeByTitle() {
        // For example, a title equal to the identity-document string gives 2. Unmatched titles,
        // including an empty one, fall back to 1.
        mCertificateType = when (mTitle) {
            getString(R.string.pt_ai_certificate_photo_standard_photo) -> 1
            getString(R.string.pt_ai_certificate_photo_identity_doc) -> 2
            getString(R.string.pt_ai_certificate_photo_visas) -> 3
            else -> 1
        }
    }

    private fun loadCertificatePhotoSizeList(submitType: Boolean = true) {
        // The dialog stays up until the LiveData observer receives the response.
        showLoadingDialog(
            false,
            false,
            getString(R.string.PT_Content_Loading_Message)
        )
        mViewMode.requestCertificatePhotoSizeList(
            name = mKeyWord,
            type = mCertificateType,
            submitType = submitType
        )
    }

    /**
     * Replaces the stored keyword and reloads with the current certificate type, always passing
     * submitType false.
     */
    fun loadCertificatePhotoSizeListByKeyWord(keyWord: String) {
        mKeyWord = keyWord
        loadCertificatePhotoSizeList(submitType = false)
    }

    companion object {
        /**
         * keyWord defaults to empty. Both values are stored as arguments, so getBundleValues reads
         * them back when the fragment is created.
         */
        @JvmStatic
        fun newInstance(title: String, keyWord: String = "") =
            AiCertificatePhotoSizesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_KEY_WORD, keyWord)
                }
            }
    }
}
