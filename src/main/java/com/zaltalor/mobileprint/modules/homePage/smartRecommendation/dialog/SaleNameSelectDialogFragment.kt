/*
 * Bottom dialog that lets the user pick a sale name from a two-column grid or type one in. The
 * chosen name is posted to a SaleNameSelectVM shared with the host, and the dialog then closes.
 * Which value is sent depends on focus: a focused input field sends its text, otherwise the grid
 * item stored in tvPositive's tag is sent. Focusing the field clears the grid selection, and
 * tapping an item clears and unfocuses the field, so only one source is active at a time.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.example.model_common.dialogfragment.PtBaseBottomDialogFragment
import com.example.model_common.ext.dp2Px
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogSaleNameSelectBinding
import com.zaltalor.mobileprint.widget.RvGridDecoration
import utils.otherWise
import utils.yes

/**
 * 商品名称 选择
 */
class SaleNameSelectDialogFragment : PtBaseBottomDialogFragment<DialogSaleNameSelectBinding>() {

    /**
     * Only created when the list is non-empty, so every use of it is guarded by that list check or
     * by a preset name found in the list.
     */
    private lateinit var mAdapter: SaleNameAdapter

    /**
     * Preset name from arguments. When it is null or empty, closing the dialog also finishes the
     * host activity.
     */
    private var mSaleName: String? = null

    /**
     * 是否获取焦点
     */
    private var mIsHasFocus: Boolean = false

    /**
     * 数据源
     */
    private lateinit var mDataList: ArrayList<String>

    /**
     * vm 数据传递 dialog -> fragment
     */
    private lateinit var mVm: SaleNameSelectVM

    /**
     * vm初始化
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The ViewModel is taken from the parent fragment or the activity scope rather than the
        // dialog's own scope, so the host observing that same instance gets positiveClick.
        if (parentFragment != null) {
            //在fragment中链接dialog时 通过parentFragment绑定父级fragment的vm
            mVm = ViewModelProvider(requireParentFragment())[SaleNameSelectVM::class.java]
        } else if (context is FragmentActivity) {
            //在activity中链接dialog时 通过activity绑定
            mVm = ViewModelProvider(context)[SaleNameSelectVM::class.java]
        } else {
            throw IllegalStateException("DialogFragment must be attached to Fragment or Activity")
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSaleNameSelectBinding {
        return DialogSaleNameSelectBinding.inflate(inflater, container, false)
    }

    override fun getSkipCollapsed(): Boolean {
        return true
    }

    override fun initLoad() {
        // Missing arguments give an empty list, which switches the dialog to its no-sale-name
        // layout further down.
        mDataList = arguments?.getStringArrayList(KEY_BUNDLE_SALE_NAME_LIST_DATA) ?: ArrayList()
        arguments?.run {
            getString(KEY_BUNDLE_BASE_NAME_DATA)
            mSaleName = getString(KEY_BUNDLE_SALE_NAME_DATA)
        }
        // Back press and outside touches cannot dismiss the dialog, so it only closes through the
        // positive, negative or close buttons.
        isCancelable = false
        mBinding.etSaleNameInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                mIsHasFocus = hasFocus
                // Gaining focus drops the grid selection and the tag, so the typed text becomes
                // the only source for the positive button.
                if (hasFocus) {
                    //RV有数据时清除列表选中
                    mDataList.isNotEmpty().yes {
                        mBinding.tvPositive.tag = null
                        mAdapter.mSelectPosition = -1
                        mAdapter.customNotify()
                    }
                }
            }

        mBinding.etSaleNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only while the field has text, and visibility is changed
                // only when it differs.
                if (s.toString().length > 0) {
                    (mBinding.ivSaleNameInputClear.visibility == View.GONE).yes {
                        mBinding.ivSaleNameInputClear.visibility = View.VISIBLE
                    }
                } else {
                    (mBinding.ivSaleNameInputClear.visibility == View.VISIBLE).yes {
                        mBinding.ivSaleNameInputClear.visibility = View.GONE
                    }
                }
            }
        })

        mBinding.ivSaleNameInputClear.clickThrottleFirst {
            mBinding.etSaleNameInput.setText("")
        }

        mBinding.tvPositive.clickThrottleFirst {
            // The text field is read only while it has focus; otherwise the tag from the last grid
            // click is used, or an empty string if there is none.
            val saleName = mIsHasFocus.yes {
                mBinding.etSaleNameInput.text.toString()
            } otherWise {
                mBinding.tvPositive.tag?.toString() ?: ""
            }
            // Input that is blank after trimming is rejected. The toast asks for typing when no
            // list exists and for a selection otherwise. The first pair value is true for typed
            // input.
            saleName.trim().isNotEmpty().yes {
                mVm.positiveClick.value =
                    if (mIsHasFocus) Pair(true, saleName) else Pair(false, saleName)
                dismiss()
            } otherWise {
                mDataList.isEmpty().yes {
                    PtToastUtils.showShort(getString(R.string.smart_recommend_input_sale_name))
                } otherWise {
                    PtToastUtils.showShort(getString(R.string.smart_recommend_select_sale_name))
                }
            }
        }
        mBinding.tvNegative.clickThrottleFirst {
            closeEvent()
        }
        mBinding.ivClose.clickThrottleFirst {
            closeEvent()
        }
        // With no names, the grid and its tips are hidden and only the no-sale-name tip is shown.
        mDataList.isEmpty().yes {
            mBinding.rvSaleName.visibility = View.GONE
            mBinding.clSnTips.visibility = View.GONE
            mBinding.tvFeedBackSaleName.visibility = View.GONE

            mBinding.clSnTipsNoSaleName.visibility = View.VISIBLE
        } otherWise {
            mBinding.rvSaleName
                .layoutManager = GridLayoutManager(requireContext(), 2)
            mAdapter = SaleNameAdapter(mDataList)
            mBinding.rvSaleName.adapter = mAdapter
            mBinding.rvSaleName.addItemDecoration(RvGridDecoration(8.dp2Px()))

            mAdapter.setOnItemClickListener { _, _, position ->
                val item = mAdapter.getItem(position)
                mBinding.tvPositive.tag = item
                // The guard avoids setting the same position twice, which would make the adapter
                // restyle the row as unselected.
                if (mAdapter.mSelectPosition != position) {
                    mAdapter.mSelectPosition = position
                    mAdapter.customNotify()
                }
                // Clearing focus fires the focus listener with false, so afterwards the positive
                // button reads the tag instead of the text.
                if (mIsHasFocus) {
                    mBinding.etSaleNameInput.clearFocus()
                    mBinding.etSaleNameInput.setText(null)
                    val localInputMethodManager =
                        requireActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                    localInputMethodManager.hideSoftInputFromWindow(
                        mBinding.etSaleNameInput.windowToken,
                        0
                    )
                }
            }
        }
        // A preset that is in the list is preselected. Otherwise it is placed in the field, whose
        // text is used only once the field has focus.
        mSaleName?.let {
            if (mDataList.contains(it)) {
                mBinding.tvPositive.tag = it
                mAdapter.mSelectPosition = mDataList.indexOf(it)
                mAdapter.customNotify()
            } else {
                mBinding.etSaleNameInput.setText(mSaleName)
            }
        }
    }

    /**
     * Dismisses the dialog, and also finishes the activity when no preset name was given.
     */
    private fun closeEvent() {
        dismiss()
        mSaleName.isNullOrEmpty().yes {
            requireActivity().finish()
        }
    }

    /**
     * Argument keys that callers use to fill the dialog's bundle.
     */
    companion object {
        /**
         * KEY 商品名称
         */
        const val KEY_BUNDLE_BASE_NAME_DATA = "key_bundle_base_name_data"

        /**
         * KEY 默认输入数据
         */
        const val KEY_BUNDLE_SALE_NAME_DATA = "key_bundle_sale_name_data"

        /**
         * KEY 商品名称列表 数据
         */
        const val KEY_BUNDLE_SALE_NAME_LIST_DATA = "key_bundle_sale_name_list_data"
    }
}
