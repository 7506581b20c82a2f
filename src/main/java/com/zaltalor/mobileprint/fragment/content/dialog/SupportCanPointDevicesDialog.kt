/*
 * Shows a dialog about four-fifths of the screen wide that lists the given device strings
 * vertically under a secondary title, with a button that dismisses it. onCreate inflates the
 * layout and wires the title and button, and show() binds the list once the views exist.
 */
package com.zaltalor.mobileprint.fragment.content.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.fragment.content.adapter.CanPointDevicesAdapter

class SupportCanPointDevicesDialog(context: Context, theme: Int, private val secondaryTitle: Int, private val canPointDevices: List<String>) : AppCompatDialog(context, theme) {
    /**
     * Builds a new adapter over a mutable copy of canPointDevices on each call, so every show()
     * binds the list again.
     */
    private fun setUpGuidCanPointDevicesAdapter() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_scp_support_devices)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        with(
            CanPointDevicesAdapter(
                1, R.layout.item_support_can_point_devices, canPointDevices.toMutableList()
            )
        ) {
            bindToRecyclerView(recyclerView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.support_can_point_devices_layout)
        // Width example: on a 1080-pixel-wide screen, 1080 * .803 = 867.24, truncated to 867 px;
        // the height wraps the content.
        window?.setLayout((ScreenUtils.getScreenWidth() * .803).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tv_scp_secondary_title)?.setText(secondaryTitle)
        findViewById<TextView>(R.id.dialog_got_it)?.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        // super.show() runs onCreate on the first display, so the RecyclerView can be found only
        // after this call.
        super.show()
        setUpGuidCanPointDevicesAdapter()
    }
}
