/*
 * Base for fragments that inflate the layout chosen by getLayoutId and, once the view exists, call
 * initView, observeModel and then initData in that order. Loading dialogs are passed on to the
 * hosting BaseActivity, which is captured in onAttach. root is assigned in onCreateView, so
 * initTitle and any other code reading root must run after that point.
 */
package com.zaltalor.mobileprint.fragment.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseActivity
import com.zaltalor.mobileprint.base.IBaseView

abstract class BaseModelFragment : Fragment(), IBaseView {
    lateinit var root: View
    /**
     * Null until onAttach; the dialog calls do nothing while it is null.
     */
    private var mActivity: BaseActivity? = null
    /**
     * requireActivity throws if this is first read while the fragment is not attached.
     */
    private val context by lazy { requireActivity() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = inflater.inflate(getLayoutId(), container, false)
        return root
    }

    fun initTitle(title: String) {
        // The layout must contain both back and titleName views; the back button is hidden on
        // these pages.
        root.findViewById<ImageView>(R.id.back).visibility = View.GONE
        val titleTv = root.findViewById<TextView>(R.id.titleName)
        titleTv.text = title
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeModel()
        initData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = context as BaseActivity
    }

    override fun showLoadingDialog(message: String?) {
        mActivity?.showLoadingDialog(message)
    }

    override fun hideLoadingDialog(isRunOnUiThread: Boolean) {
        mActivity?.hideLoadingDialog(isRunOnUiThread)
    }

    protected abstract fun initView()
    protected abstract fun observeModel()

    /**
     * Optional hook that is empty by default and runs last, after observers are in place.
     */
    protected open fun initData() {

    }
    protected abstract fun getLayoutId(): Int

}
