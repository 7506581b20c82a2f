/*
 * Builds and shows a popup that explains why a permission is needed, using the title and message
 * string resources of one PermissionPopupInfoEnum case. The method checks that the activity is
 * alive, inflates the layout binding, fills in the two texts and creates a focusable PopupWindow.
 * The actual show is posted to the decor view and checks the activity's state again when it runs.
 * The window is returned before it becomes visible. Null comes back when the activity is already
 * gone or when building the popup throws.
 */
package com.example.model_common.permission

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.example.model_common.R
import com.example.model_common.databinding.PopupWindowPermissionPurposeInfoBinding
import com.zaltalor.baselib.utils.PtLogUtils
import utils.SysLocaleUtils

object PermissionInfoPopupWindow {

    /**
     * 权限使用目的信息 弹窗展示
     */
    fun showPermissionPurposeInfoPopupWindow(activity: Activity, type: PermissionPopupInfoEnum): PopupWindow? {
        if (activity.isDestroyed || activity.isFinishing) {
            PtLogUtils.i("showPermissionPurposeInfoPopupWindow: 创建 权限使用目的信息PopupWindow 失败，当前Activity 不处于活跃状态 ")
            return null
        }
        try {
            val binding = PopupWindowPermissionPurposeInfoBinding.inflate(activity.layoutInflater)
            val contentView = binding.root
            // The title joins four parts: the type's title, the permission word, a single space
            // only when the locale is not Chinese, and the instructions title. So Chinese text
            // runs together, while other languages get a space before the last part.
            val tittle = "${activity.getString(type.tittleResId)}${activity.getString(R.string.PT_Permission)}${
                if (SysLocaleUtils.isNotLocalCN(activity)) " " else ""
            }${activity.getString(R.string.PT_Permission_Type_Instructions_For_Use_Tittle)}"

            binding.popupWindowPermissionTittleTextView.text = tittle
            binding.popupWindowPermissionMessageTextView.setText(type.messageResId)

            // The popup is the screen width minus 12dp on each side. For example, a 1080px screen
            // at density 3 gives 1080 - 36*2 = 1008px. The height wraps the content.
            val popupWindow = PopupWindow(
                contentView,
                ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(12f) * 2,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // 获得焦点，这样就可以相应点击等事件
            popupWindow.isFocusable = true
            // 可点击外部使消失
            popupWindow.isOutsideTouchable = true
            popupWindow.update()
            val decorView = activity.window.decorView
            // The show runs later on the main thread's queue rather than inline. By then the
            // activity may have finished, so the state is checked again inside the block.
            decorView.post {
                // 检查 Activity 是否处于有效状态
                if (activity.isDestroyed || activity.isFinishing) {
                    PtLogUtils.i("showPermissionPurposeInfoPopupWindow: 根布局 已绘制完成，但当前 Activity 不处于活跃状态，不执行 展示---")
                    return@post
                }
                // 使用 showAtLocation 显示 PopupWindow。这会将 PopupWindow 显示出来。
                popupWindow.showAtLocation(decorView, Gravity.TOP, 0, 0)
                PtLogUtils.i("showPermissionPurposeInfoPopupWindow: 根布局 已绘制完成，执行 展示权限使用目的信息PopupWindow 展示---")
            }
            PtLogUtils.i("showPermissionPurposeInfoPopupWindow: 执行 展示权限使用目的信息PopupWindow 展示 流程代码 执行完毕---")
            // The caller gets the window even though it is not shown yet. If the activity finishes
            // before the posted block runs, the window is never shown.
            return popupWindow
        } catch (e: Exception) {
            e.printStackTrace()
            PtLogUtils.i("showPermissionPurposeInfoPopupWindow: 创建 权限使用目的信息PopupWindow 发生异常： ${e.message}")
        }
        // This line is reached only when an exception was caught above.
        return null
    }

}
