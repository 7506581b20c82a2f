/*
 * Bottom sheet dialog listing link-print email app configurations in a two-column grid. The host
 * sets mOnItemClickListener, and initLoad wires the close button, the grid and the adapter,
 * handing the listener to the adapter.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.model_common.dialogfragment.PtBaseBottomDialogFragment
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBeanItem
import com.zaltalor.mobileprint.databinding.DialogFragmentDocumentPrintEmailBinding
import com.zaltalor.mobileprint.modules.homePage.document.adapter.DocumentPrintEmailAdapter
import ixteMex.utils.Util
import widget.CustomSpacesItemDecoration

class DocumentPrintEmailDialogFragment(private val  linkPrintEmailAppConfigs:  MutableList<LinkPrintConfigDataBeanItem>) : PtBaseBottomDialogFragment<DialogFragmentDocumentPrintEmailBinding>() {


    /**
     * Read once in initLoad, so it must be assigned before the dialog loads; later changes do not
     * reach the adapter.
     */
    var mOnItemClickListener: BaseQuickAdapter.OnItemClickListener? = null


    /**
     * Created on first use from the list passed to the constructor.
     */
    private val emailAdapter: DocumentPrintEmailAdapter by lazy {
         DocumentPrintEmailAdapter(linkPrintEmailAppConfigs)
    }

    override fun setBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogFragmentDocumentPrintEmailBinding {
        return DialogFragmentDocumentPrintEmailBinding.inflate(inflater, parent, false)
    }


    override fun initLoad() {
        //关闭按钮
        mBinding.ivDelete.setOnClickListener() {
            dismiss()
        }

        //填充内容
        mBinding.rvInvoiceUploadMethod.run {

            layoutManager = GridLayoutManager(context, 2,RecyclerView.VERTICAL,false)
            addItemDecoration(CustomSpacesItemDecoration(2, Util.dip2px(context, 8f), false))

            adapter = emailAdapter
        }

        emailAdapter.mOnItemClickListener = mOnItemClickListener

        // Rebinds rows 0 to size minus one, so a list of 4 refreshes positions 0 to 3.
        emailAdapter.notifyItemRangeChanged(0, linkPrintEmailAppConfigs.size)

    }


}
