/*
 * Builds a guide-overlay view that lists supported devices and has a confirm button, and tells the
 * guide library where to place it relative to the highlighted target. getView inflates the layout,
 * fills its RecyclerView through CanPointDevicesAdapter in GUID mode, and forwards button clicks
 * to onClickListener. The offset getters turn dimension resources into pixels for the current
 * screen.
 */
package com.zaltalor.mobileprint.fragment.content

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltalor.guideview.Component
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.fragment.content.adapter.CanPointDevicesAdapter

class ContentTemplateComponent(val resources: Resources, private val canPointDevices: MutableList<String>) :
    Component {

    /**
     * Read at click time, so it may be set after getView; while null, a click does nothing.
     */
    var onClickListener: View.OnClickListener? = null

    /**
     * 为引导视图中的支持设备列表设置适配器
     * @param rootView 布局的根视图
     */
    private fun setUpGuidCanPointDevicesAdapter(rootView: View) {
        val rvScpDevices = rootView.findViewById<RecyclerView>(R.id.rv_ctg_support_devices)
        val mLayoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.VERTICAL, false)
        rvScpDevices.layoutManager = mLayoutManager
        val spcDevicesAdapter = CanPointDevicesAdapter(
            CanPointDevicesAdapter.GUID,
            R.layout.item_support_can_point_devices,
            canPointDevices
        )
        spcDevicesAdapter.bindToRecyclerView(rvScpDevices)
        // Refreshes every row of the shared list after binding.
        spcDevicesAdapter.notifyItemRangeChanged(0, canPointDevices.size)
    }

    override fun getView(inflater: LayoutInflater): View {
        // With a null parent, the layout params on the layout root are not applied.
        val view = inflater.inflate(R.layout.guide_content_template_layout, null)
        setUpGuidCanPointDevicesAdapter(view)
        view.findViewById<AppCompatTextView>(R.id.rv_ctg_i_know_button).setOnClickListener {
            onClickListener?.onClick(it)
        }
        return view
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getYOffset(): Int {
        // Uses the dp_4 dimension converted to whole pixels.
        return resources.getDimensionPixelSize(R.dimen.dp_4)
    }

    override fun getXOffset(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_0)
    }
}
