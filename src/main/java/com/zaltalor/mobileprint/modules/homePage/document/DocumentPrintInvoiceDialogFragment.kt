/*
 * Bottom-sheet dialog that lists invoice upload sources in a three-column grid. Tapping a source
 * stores its key in AppPersistent, logs a page visit and increments that source's counter on the
 * shared PrintInvoiceVm, then closes the dialog. Each counter changes value on every tap, even
 * when the same source is picked twice. The email entry is added only when displayEmail is true.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import evsazo.BuryingPointBusiness
import com.example.model_common.dialogfragment.PtBaseBottomDialogFragment
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogFragmentA3SplitUploadTypeBinding
import dialog.InvoiceUploadDialogAdapter
import dialogbean.InvoiceUploadDialogBean
import persistent.AppPersistent
import ixteMex.utils.Util
import widget.CustomSpacesItemDecoration

//上传发票文件弹窗
class DocumentPrintInvoiceDialogFragment(val displayEmail:Boolean = true):PtBaseBottomDialogFragment<DialogFragmentA3SplitUploadTypeBinding>(),InvoiceUploadDialogAdapter.OnItemClickListener{

    /**
     * Lazy because requireContext and getString need an attached fragment. The list is built once,
     * so displayEmail is read only on first use.
     */
    private val mUploadAdapter by lazy { InvoiceUploadDialogAdapter(requireContext(),getInvoiceUploadWayData()) }

    /**
     * Scoped to the parent fragment when there is one, otherwise to the activity, so the dialog
     * shares its host's PrintInvoiceVm instead of creating its own.
     */
    private val mInvoiceVm:PrintInvoiceVm by viewModels<PrintInvoiceVm>({
       if ( parentFragment == null) requireActivity() else requireParentFragment()
    })

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialogNullBg
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentA3SplitUploadTypeBinding {
        return DialogFragmentA3SplitUploadTypeBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        mBinding.apply {
            // The GIF area of the shared layout is hidden because this dialog only shows the
            // source grid.
            rllGif.visibility = View.GONE  //隐藏GIF区域
            rvInvoiceUploadMethod.apply {
                adapter = mUploadAdapter
                layoutManager = GridLayoutManager(context,3,RecyclerView.VERTICAL,false)
                // Spacing is 8dp converted to pixels, with a span count of 3 to match the grid.
                addItemDecoration(CustomSpacesItemDecoration(3,Util.dip2px(context, 8F), false))
            }
            mUploadAdapter.setOnItemClickListener(this@DocumentPrintInvoiceDialogFragment)
            // The delete icon closes the dialog without choosing a source, so no counter changes.
            ivDelete.setOnClickListener {
                dismiss()
            }
        }
    }


    /**
     * Fixed order: card package, document, chat picture, album, then the optional email entry.
     * Without email there are four items, so the album entry sits alone on the second grid row.
     */
    private fun getInvoiceUploadWayData(): ArrayList<InvoiceUploadDialogBean>{
        var arrayList = ArrayList<InvoiceUploadDialogBean>()
        arrayList.add(InvoiceUploadDialogBean(R.drawable.svg_icon_card_package,getString(R.string.document_print_wechat_card_package)))
        arrayList.add(InvoiceUploadDialogBean(R.drawable.svg_icon_wechat_document,getString(R.string.document_print_wechat_document)))
        arrayList.add(InvoiceUploadDialogBean(R.drawable.svg_icon_wechat_document,getString(R.string.document_print_wechat_chat_pic)))
        arrayList.add(InvoiceUploadDialogBean(R.drawable.svg_icon_mobile_album,getString(R.string.document_print_mobile_album)))
        if (displayEmail){
            arrayList.add(InvoiceUploadDialogBean(R.drawable.svg_icon_email2,getString(R.string.pt_email)))
        }
        return arrayList
    }

    /**
     * Matches on the localized display name rather than the position, so reordering the list keeps
     * the mapping. If two of these strings resolved to the same text, the first branch would
     * always win. An unmatched name does nothing and leaves the dialog open.
     */
    override fun onItemClick(view: View?, position: Int) {
        var itemData = mUploadAdapter.allData[position] as InvoiceUploadDialogBean
        if (itemData.name == getString(R.string.document_print_wechat_card_package)){
            AppPersistent.get().printFilesFrom = "WECHAT_CARDBAG"
            BuryingPointBusiness.commonPageVisit("WECHAT_CARDBAG", "INVOCE_PRINT",null)
            // A null counter counts as 0, so the first tap sets it to 1.
            mInvoiceVm.wechatCard.value = (mInvoiceVm.wechatCard.value?:0) +1
            dismiss()
        }else if (itemData.name == getString(R.string.document_print_wechat_document)){
            AppPersistent.get().printFilesFrom = "WECHAT_DOCUMENT"
            BuryingPointBusiness.commonPageVisit("WECHAT_DOCUMENT", "INVOCE_PRINT",null)
            mInvoiceVm.wechatDocument.value = (mInvoiceVm.wechatDocument.value?:0)+1
            dismiss()
        }else if (itemData.name == getString(R.string.document_print_wechat_chat_pic)){
            AppPersistent.get().printFilesFrom = "WECHAT_PICTURE"
            BuryingPointBusiness.commonPageVisit("WECHAT_PICTURE", "INVOCE_PRINT",null)
            mInvoiceVm.wechatImage.value = (mInvoiceVm.wechatImage.value?:0) +1
            dismiss()
        }else if (itemData.name == getString(R.string.document_print_mobile_album)){
            AppPersistent.get().printFilesFrom = "PHONE_ALBUM"
            BuryingPointBusiness.commonPageVisit("PHONE_ALBUM","INVOCE_PRINT",null)
            mInvoiceVm.imageAlbum.value = (mInvoiceVm.imageAlbum.value?:0)+1
            dismiss()
        }else if (itemData.name == getString(R.string.pt_email)){
            AppPersistent.get().printFilesFrom = "invoicePrint"
            BuryingPointBusiness.commonPageVisit("COMMONEMAIL","INVOCE_PRINT",null)
            mInvoiceVm.email.value = (mInvoiceVm.email.value?:0)+1
            dismiss()
        }
    }


}
