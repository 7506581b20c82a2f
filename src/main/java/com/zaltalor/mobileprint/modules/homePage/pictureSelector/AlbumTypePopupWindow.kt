/*
 * Shows a drop-down list of image directories under an anchor view and reports the picked entry.
 * openPictureDirDropPopupWindow runs three steps in order: build the window, bind the data, then
 * show and size it. The window and adapter are built on the first call and reused afterwards.
 * Later calls only swap the adapter's data, so the dismissAction and itemClickAction passed first
 * stay in effect.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.zaltalor.mobileprint.databinding.PopupWindowPictureFileDirSelectorBinding
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageDirectories
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.adapter.PictureFileDirAdapter

class AlbumTypePopupWindow(val ctx: Activity) {

    /**
     * Inflated once on first access and shared by the window and the height check.
     */
    private val mPopupViewBinding by lazy {
        PopupWindowPictureFileDirSelectorBinding.inflate(LayoutInflater.from(ctx))
    }

    private var mPopupWindow: PopupWindow? = null
    private var mPopupWindowAdapter: PictureFileDirAdapter? = null

    fun openPictureDirDropPopupWindow(
        data: List<SingleImageDirectories>?,
        anchorView: View,
        dismissAction: () -> Unit,
        itemClickAction: (Int, SingleImageDirectories) -> Unit
    ) {
        createPopupWindow(dismissAction)
        setAlbumAdapter(data, itemClickAction)
        showPopupRecyclerView(anchorView)
    }

    private fun createPopupWindow(dismissAction: () -> Unit) {

        // Focusable and outside-touchable, so a touch outside the popup or the back key closes it
        // and fires the dismiss listener.
        if (mPopupWindow == null) {
            mPopupWindow =
                PopupWindow(mPopupViewBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mPopupWindow!!.apply {
                isFocusable = true
                isOutsideTouchable = true
                update()
                setOnDismissListener {
                    dismissAction()
                }
            }
        }
    }

    private fun setAlbumAdapter(
        data: List<SingleImageDirectories>?,
        itemClickAction: (Int, SingleImageDirectories) -> Unit
    ) {
        if (mPopupWindowAdapter == null) {
            mPopupWindowAdapter = PictureFileDirAdapter(data).apply {
                // The click listener calls back with the position and its directory, then
                // dismisses the popup. Dismissing also runs dismissAction.
                setOnItemClickListener { _, _, position ->
                    itemClickAction(position, getItem(position) as SingleImageDirectories)
                    mPopupWindow?.dismiss()
                }
            }
        } else {
            // Reusing the adapter keeps its original click lambda; only the list contents change.
            mPopupWindowAdapter!!.setNewData(data)
        }
    }

    private fun showPopupRecyclerView(anchorView: View) {
        mPopupViewBinding.contentRecyclerView.apply {
            layoutManager = LinearLayoutManager(ctx)
            adapter = mPopupWindowAdapter
            // Posting waits for layout, so the root height is measured. For example, on a 2000px
            // screen the cap is 1261px, and a 1500px list is cut to 1261px.
            post {
                val currentContentHeight = mPopupViewBinding.root.height
                val maxContentHeight =
                    (ScreenUtils.getScreenHeight() * 0.6305).toInt()
                if (currentContentHeight > maxContentHeight) {
                    mPopupViewBinding.root.layoutParams?.height = maxContentHeight
                    mPopupViewBinding.root.requestLayout()
                }
            }
        }

        // Shown after the adapter is set; the posted height check may shrink the window once it is
        // visible.
        mPopupWindow?.showAsDropDown(anchorView)
    }
}
