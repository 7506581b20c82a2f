/*
 * Configures and launches the picture selector screen from an activity or a fragment. A create
 * overload builds the object and gives it a fresh PictureSelectorConfig. Chained setters write
 * into that config, and startActivity publishes it to PictureSelectorLiveDataSingleton before
 * starting PictureSelectorActivity. The setters therefore have to be called before startActivity.
 * The host is held only through a soft reference.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder

import android.app.Activity
import android.content.Intent
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.PictureSelectorActivity
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData.PictureSelectorLiveDataSingleton
import java.lang.ref.SoftReference

/**
 * 图片选择器构造器
 */
class PictureSelectorBuilder {
    /**
     * Exactly one of mActivity and mFragment is set, depending on which private constructor ran.
     */
    private var mActivity: SoftReference<Activity>? = null

    private var mFragment: SoftReference<Fragment>? = null

    private constructor(activity: Activity) {
        mActivity = SoftReference(activity)
        init()
    }

    private constructor(fragment: Fragment) {
        mFragment = SoftReference(fragment)
        init()
    }

    /**
     * Each builder gets its own default config, so settings from an earlier builder do not carry
     * over.
     */
    private fun init() {
        config = PictureSelectorConfig()
    }

    private lateinit var config: PictureSelectorConfig

    /**
     * The config is stored in the singleton first, and the listener is then assigned on that same
     * config instance, which is how the selector screen receives both the options and the
     * callback.
     */
    fun startActivity(resultCallbackListener: OnResultCallbackListener) {

//        将更改的配置参数赋值给单例树中的全局单例数据，使其在 图片选择器的Activity 中拿到我们配置的数据
        PictureSelectorLiveDataSingleton.pictureSelectorConfig = this.config
        config.resultCallbackListener = resultCallbackListener

        val activity = this.mActivity
        val fragment = this.mFragment
        if (activity != null || fragment != null) {
            val currentActivity = activity?.get()
            // A fragment starts the screen through its host activity, which is null while the
            // fragment is not attached.
            val currentFragmentActivity = fragment?.get()?.activity

            if (currentActivity != null) {
                val intent = Intent(currentActivity, PictureSelectorActivity::class.java)
                currentActivity.startActivity(intent)
            } else if (currentFragmentActivity != null) {
                val intent = Intent(currentFragmentActivity, PictureSelectorActivity::class.java)
                currentFragmentActivity.startActivity(intent)
            } else {
                throw NullPointerException("Activity 不能为 null,否则无法启动页面")
            }
        }
    }

    /**
     * Expects PictureSelectorConfig.PHOTO_SELECTOR_MODE_MULTI (0) or PHOTO_SELECTOR_MODE_SINGLE
     * (1).
     */
    fun setPhotoSelectorMode(photoSelectorMode: Int): PictureSelectorBuilder {
        config.photoSelectorMode = photoSelectorMode
        return this
    }

    /**
     * 设置最大选择数量
     * @param maxSelectCount Int
     * @return PictureSelectorBuilder
     */
    fun setMaxSelectCount(maxSelectCount: Int): PictureSelectorBuilder {
        config.maxSelectCount = maxSelectCount
        return this
    }

    /**
     * 设置标题文字
     * @param tittleName String
     * @return PictureSelectorBuilder
     */
    fun setTittleName(tittleName: String): PictureSelectorBuilder {
        config.tittleName = tittleName
        return this
    }

    /**
     * 设置是否需要转码
     * @param isNeedFormatConversion Boolean
     * @return PictureSelectorBuilder
     */
    fun setIsNeedFormatConversion(isNeedFormatConversion: Boolean): PictureSelectorBuilder {
        config.isNeedFormatConversion = isNeedFormatConversion
        return this
    }

    /**
     * 设置是否需要相机拍摄入口
     * @param isNeedTakeCamera Boolean
     * @return PictureSelectorBuilder
     */
    fun setIsNeedTakeCamera(isNeedTakeCamera: Boolean): PictureSelectorBuilder {
        config.isNeedTakeCamera = isNeedTakeCamera
        return this
    }

    /**
     * 设置是否需要选择照片阶段识别切角
     * @param isNeedRecognizeEdge Boolean
     * @return PictureSelectorBuilder
     */
    fun setIsNeedRecognizeEdge(isNeedRecognizeEdge: Boolean): PictureSelectorBuilder {
        config.isNeedRecognizeEdge = isNeedRecognizeEdge
        return this
    }

    /**
     * 设置相机拍摄修边蒙版视图
     * @return PictureSelectorBuilder
     */
    fun setCameraMaskLayout(@LayoutRes maskLayout: Int? = null): PictureSelectorBuilder {
        config.cameraMaskLayout = maskLayout
        return this
    }

    fun setIsFinishPageAfterConfirm(isFinishPageAfterConfirm: Boolean): PictureSelectorBuilder {
        config.isFinishPageAfterConfirm = isFinishPageAfterConfirm
        return this
    }

    /**
     * The value is in megabytes; the config derives the byte limit from it.
     */
    fun setPhotoMaxSize(maxPhotoSize: Int): PictureSelectorBuilder {
        config.photoMaxSize = maxPhotoSize
        return this
    }

    companion object {

        /**
         * Both activity overloads pass the activity to the same constructor, so activities of
         * either type follow the activity branch of startActivity.
         */
        fun create(activity: AppCompatActivity): PictureSelectorBuilder {
            return PictureSelectorBuilder(activity as Activity)
        }

        fun create(activity: FragmentActivity): PictureSelectorBuilder {
            return PictureSelectorBuilder(activity as Activity)
        }

        fun create(fragment: Fragment): PictureSelectorBuilder {
            return PictureSelectorBuilder(fragment)
        }
    }
}
