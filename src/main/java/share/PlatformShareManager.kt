/*
 * Collects share parameters in a chained Builder, then checks that the context is a live Activity
 * before passing the builder to the WeChat sender. Callers take the singleton instance, call
 * builder(context), chain setters in any order and then call share(). Failures found before
 * sending reach the listener with the platform, the share type and a message. Only platform 1 is
 * dispatched, and any other platform is dropped without a callback.
 */
package share

import android.app.Activity
import android.content.Context

import java.io.Serializable

import kotlin.LazyThreadSafetyMode

/**
 * Description : 平台分享管理者
 */
class PlatformShareManager {

    fun builder(context: Context):Builder{
        return Builder(context)
    }

    /**
     * As an inner class, every builder keeps the manager that created it, and share() runs that
     * manager's performShare.
     */
    inner class Builder (mContext: Context) : Serializable{
        var mContext:Context = mContext
        /**
         * Defaults to 1, the only value shareToPlatform forwards.
         */
        var mPlatform = 1
        /**
         * The WeChat sender handles 100 to 103. The default 0 matches none of them, so nothing is
         * built or sent and no failure is reported.
         */
        var mShareType:Int = 0 // 分享的类型：纯文本、图片、网页、小程序
        var mTitle: String? = null
        var mDesc :String? = null
        var mWebUrl :String? = null //分享网页时，需要的链接
        var mImageUrl :String? = null //网络图片地址
        /**
         * The sender decodes this file first and tries mImageUrl only when the path is empty or
         * decoding yields no bitmap.
         */
        var mImagePath :String? = null //本地图片路径 若指定图片路径，将不会加载网络图片
        /**
         * Passed unchanged as the mini program object's type when mShareType is 103.
         */
        var mMiniProgramType = 2 //小程序的类型设置
        var mMiniUserName = "" //小程序原始ID
        var mMiniPath = "" //点击分享卡片跳转的指定页面
        var mOnShareListener:OnShareListener? = null //分享监听器

        fun setPlatform(platform:Int):Builder{
            this.mPlatform = platform
            return this
        }

        fun setShareType(shareType:Int):Builder{
            this.mShareType = shareType
            return this
        }

        fun setTitle(title:String?):Builder{
            this.mTitle = title
            return this
        }

        fun setDesc(desc:String?):Builder{
            this.mDesc = desc
            return this
        }

        fun setWebUrl(webUrl:String?):Builder{
            this.mWebUrl = webUrl
            return this
        }

        fun setImageUrl(imageUrl:String?):Builder{
            this.mImageUrl = imageUrl
            return this
        }

        fun setImagePath(imagePath:String?):Builder{
            this.mImagePath = imagePath
            return this
        }

        fun setOnShareListener(onShareListener:OnShareListener?):Builder{
            this.mOnShareListener = onShareListener
            return this
        }

        /**
         * Sets the same three fields as the single mini program setters in one call. Type 103
         * needs both name and path to be non-empty.
         */
        fun setAppletShareParams(miniProgramType: Int, miniUserName: String, miniPath:String): Builder {
            this.mMiniProgramType = miniProgramType
            this.mMiniUserName = miniUserName
            this.mMiniPath = miniPath
            return this
        }

        fun setMiniProgramType(miniProgramType: Int): Builder {
            this.mMiniProgramType = miniProgramType
            return this
        }

        fun setMiniUserName(miniUserName: String): Builder {
            this.mMiniUserName = miniUserName
            return this
        }

        fun setMiniPath(miniPath: String): Builder {
            this.mMiniPath = miniPath
            return this
        }

        fun share(){
            performShare(this)
        }
    }

    /**
     * A null builder does nothing. A context that is not an Activity, or an Activity that is
     * finishing or destroyed, gets a failure callback instead of a share, because the WeChat API
     * is created from that Activity.
     */
    private fun performShare(builder: Builder?){
        builder?.apply {
            val onShareListener = mOnShareListener
            val context = mContext
            if (context is Activity){
                if (!context.isFinishing && !context.isDestroyed){
                    //Activity不为空并且未被销毁
                    shareToPlatform(context, this)
                }else{
                    //Activity已经被销毁
                    onShareListener?.onShareFailed(mPlatform,mShareType,"分享所在Activity已经被销毁");
                }
            }else{
                //context不是Activity
                onShareListener?.onShareFailed(mPlatform,mShareType,"分享所在Activity不存在");
            }
        }
    }

    private fun shareToPlatform(activity: Activity, builder: Builder) {
        //目前仅适配微信
        if (builder.mPlatform == 1){
            //微信
            WxShareManager.executeShare(activity, builder)
        }
    }

    companion object {
        /**
         * The manager is created on first access under a lock, so every thread gets the same one.
         */
        val instance: PlatformShareManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PlatformShareManager()
        }
    }
}
