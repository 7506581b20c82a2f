/*
 * Binds each UserInfoCollectionBean to one list row. It first copies objective, scene and
 * situation into their text views. It then chooses one of three value views by matching the item's
 * title resource id. The avatar item passes content to BitmapUtils.loadCircle. An order-info item
 * shows a tappable detail row. Every other item shows content as plain text. Each branch sets all
 * three visibilities, because recycled rows would otherwise keep the views of the item they showed
 * before.
 */
package com.zaltalor.mobileprint.modules.myHome.setting.infoCollection

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import bitmapUtils.BitmapUtils

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.cloud.api.bean.UserInfoCollectionBean
import com.zaltalor.mobileprint.R

class PersonInfoAdapter(private val ctx: Activity, data: MutableList<UserInfoCollectionBean>) :
    BaseQuickAdapter<UserInfoCollectionBean, BaseViewHolder>(
        R.layout.item_person_info_collection,
        data
    ) {
    override fun convert(helper: BaseViewHolder?, item: UserInfoCollectionBean?) {
        // A null item or holder returns early, so that row is left exactly as it was last bound.
        if (item == null || helper == null) return
        helper.getView<AppCompatTextView>(R.id.tv_title)?.let { tvTitle ->
            // title is a string resource id
            tvTitle.setText(item.title)
        }
        helper.getView<AppCompatTextView>(R.id.tv_value_objective)?.let { tvObjective ->
            tvObjective.text = item.objective
        }
        helper.getView<AppCompatTextView>(R.id.tv_value_scene)?.let { tvScene ->
            tvScene.text = item.scene
        }
        helper.getView<AppCompatTextView>(R.id.tv_value_situation)?.let { tvSituation ->
            tvSituation.text = item.situation
        }
        val ivAvatar = helper.getView<AppCompatImageView>(R.id.iv_avatar)
        val tvContent = helper.getView<AppCompatTextView>(R.id.tv_value_content)
        val llDetail = helper.getView<LinearLayout>(R.id.ll_detail)
        // Matches on the title resource id, so a bean whose title is some other id falls to the
        // plain text branch.
        when (item.title) {
            R.string.user_head_sculpture -> {
                BitmapUtils.loadCircle(
                    ctx,
                    ivAvatar,
                    item.content,
                    SizeUtils.dp2px(1F),
                    ColorUtils.getColor(R.color.color_E8ECF2),
                    R.mipmap.ic_head_picture_default
                )
                ivAvatar.visibility = View.VISIBLE
                tvContent.visibility = View.GONE
                llDetail.visibility = View.GONE
            }
            R.string.person_info_collect_order_info -> {
                // Trimming makes " / " count as "/" and show as text. Null content gives null,
                // which is not "/", so it shows the detail row.
                if (item.content?.trim() != "/") {
                    ivAvatar.visibility = View.GONE
                    tvContent.visibility = View.GONE
                    llDetail.visibility = View.VISIBLE
                    // Registers the child click so the listener set on this adapter receives taps
                    // on ll_detail.
                    helper.addOnClickListener(R.id.ll_detail)
                } else {
                    ivAvatar.visibility = View.GONE
                    tvContent.visibility = View.VISIBLE
                    llDetail.visibility = View.GONE
                    tvContent?.let {
                        it.text = item.content
                    }
                }
            }
            else -> {
                ivAvatar.visibility = View.GONE
                tvContent.visibility = View.VISIBLE
                llDetail.visibility = View.GONE
                tvContent?.let {
                    it.text = item.content
                }
            }
        }
    }
}
