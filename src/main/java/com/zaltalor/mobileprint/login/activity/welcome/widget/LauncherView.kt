/*
 * Launch screen view that inflates its layout through view binding and moves the icon's margins
 * once it is attached to a window. Small or short screens get tighter top and bottom margins than
 * other screens. In the layout editor it inflates the layout directly and skips the margin step.
 */
package com.zaltalor.mobileprint.login.activity.welcome.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zaltalor.baselib.utils.DeviceUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ViewLauncherBinding

/**
 *@decs: 启动页视图
 */
class LauncherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout is added as a child of this FrameLayout during
     * construction.
     */
    private val mBinding: ViewLauncherBinding = ViewLauncherBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (isInEditMode) {
            //如果是视图编辑模式，下面的能够在AS预览界面显示图形
            //而非编辑模式下，它会利用mBinding
            LayoutInflater.from(context).inflate(R.layout.view_launcher, this, true)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Returning early keeps the DeviceUtils checks from running inside the layout editor.
        if (isInEditMode){
            return
        }

        //取得布局参数
        val layoutParams = mBinding.aivVLIcon.layoutParams as ConstraintLayout.LayoutParams
        // Small or short screen: dp_36 top and dp_30 bottom; any other screen: dp_78 top and dp_74
        // bottom.
        layoutParams.topMargin=if(DeviceUtils.isSmallScreen(context) || DeviceUtils.isShortScreen()){
            context.resources.getDimensionPixelSize(R.dimen.dp_36)
        }else{
            context.resources.getDimensionPixelSize(R.dimen.dp_78)
        }
        layoutParams.bottomMargin=if(DeviceUtils.isSmallScreen(context) || DeviceUtils.isShortScreen()){
            context.resources.getDimensionPixelSize(R.dimen.dp_30)
        }else{
            context.resources.getDimensionPixelSize(R.dimen.dp_74)
        }
        //把修改后的布局参数,应用到目标视图中
        mBinding.aivVLIcon.layoutParams=layoutParams
    }
}
