/*
 * Supplies tab icons and tab names for a main screen, both chosen by whether the system locale is
 * Simplified Chinese: three tabs there, two otherwise. The two lists line up by index, and the
 * content tab appears in the middle only in the three-tab case. Callers should build both lists
 * from the same context so that they match.
 */
package com.zaltalor.mobileprint.fragment.base

import android.content.Context

import com.zaltalor.mobileprint.R

import utils.ResString
import utils.SysLocaleUtils

object FragmentManager {


    /**
     * 构建不同的tabIcon
     * 简体中文有三个图标
     * 其他语言有两个
     */
    fun getTabIcons(context: Context): IntArray {

        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(context)) {
            return intArrayOf(
                R.drawable.home_img,
                R.drawable.content_img,
                R.drawable.wallet_img
            )
        } else {
            return intArrayOf(
                R.drawable.home_img,
                R.drawable.wallet_img
            )
        }
    }

    /**
     * 简体中文有三个标签名
     * 其他语言有两个
     */
    fun getTabNames(context: Context): List<String> {
        // Order is home, then optional content, then personal center, which matches the icon
        // array.
        val tabNames = mutableListOf<String>()
        tabNames.add(ResString.getString(R.string.PT_TabBar_Main_Title))
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(context)) {
            tabNames.add(ResString.getString(R.string.newUi_content))
        }
        tabNames.add(ResString.getString(R.string.PT_TabBar_PersonalCenter_Title))
        return tabNames
    }

}
