package com.zaltalor.mobileprint.modules.homePage.searchDevice.adapter

import android.bluetooth.le.ScanResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.zaltalor.mobileprint.databinding.ItemSearchBinding

/**
 * Rows of the Bluetooth printers found by SearchDeviceActivity. The list is the screen's own, so
 * notifyDataSetChanged shows what it holds now; a device without a name shows its address.
 */
class SearchDeviceAdapter(private val list: List<ScanResult>) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): ScanResult = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            ItemSearchBinding.bind(convertView)
        }
        val device = list[position].device
        binding.name.text = if (device.name.isNullOrEmpty()) device.address else device.name
        return binding.root
    }
}
