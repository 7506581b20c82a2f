/*
 * Builds a WeChat share request from a PlatformShareManager.Builder and sends it to a chat
 * session. executeShare picks the image source and passes the resulting bitmap to performShare on
 * a new thread. A local file path is decoded first; otherwise a URL is fetched on that thread;
 * otherwise no image is used. performShare gets the media object for mShareType from
 * createIMediaObject and adds the title, the description and a WebP thumbnail shrunk by
 * compressThumbToUnderWxLimitSize. It tags the request with a type-prefixed timestamp from
 * buildDiffTransaction. Validation failures go to the builder's mOnShareListener, and a successful
 * send triggers no callback here.
 */
package share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils

import bitmapUtils.BitmapUtils

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream

import kotlin.jvm.JvmStatic

/**
 * Description : 执行微信分享
 *
 */
object WxShareManager {

    /** 图片压缩到128K以内  */
    private const val IMAGE_MAX_SIZE = 128 * 1024

    /**
     * The file path wins over the URL: when mImagePath decodes to a bitmap, mImageUrl is never
     * fetched. The file is decoded on the calling thread, while the URL download and the send run
     * on the new thread. activity is passed unchanged to WXAPIFactory.
     */
    @JvmStatic
    fun executeShare(
        activity: Activity?,
        builder: PlatformShareManager.Builder
    ) {
        val onShareListener = builder.mOnShareListener
        val imageUrl = builder.mImageUrl

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
        var bitmap: Bitmap? = null
        if (!TextUtils.isEmpty(builder.mImagePath)){
            //图片路径不为空，直接获取
            bitmap = BitmapFactory.decodeFile(builder.mImagePath)
        }
        Thread {
            if (bitmap != null) {
                //获取到图片文件，直接分享
                performShare(bitmap,api,builder)
            } else {
                // This branch is also reached when mImagePath is set but decodeFile returned null,
                // so an unreadable file falls back to the URL.
                if (!TextUtils.isEmpty(imageUrl)){
                    //图片路径为空，但是图片地址不为空，从图片地址获取
                    val urlBitmap = BitmapUtils.getUrlBitmap(builder.mImageUrl)
                    performShare(urlBitmap,api,builder)
                } else {
                    //图片路径、地址均为空，不需要处理图片
                    performShare(null,api,builder)
                }
            }
        }.start()
    }

    /**
     * 将缩略图压缩到IMAGE_MAX_SIZE以内，每次降低10的质量，最低到10
     */
    private fun compressThumbToUnderWxLimitSize(bitmap: Bitmap?): ByteArray? {
        // A null bitmap gives a null thumb, and performShare then sends the message without one.
        if(bitmap == null){
            return null
        }
        val bos = ByteArrayOutputStream()
        //第一次压缩,质量100。 webp格式,api >= 30 使用新增的无损格式
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, bos)
        }else{
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, bos)
        }
        var quality: Int = 100
        // Each pass re-encodes the original bitmap at 10 lower quality, so at most nine extra
        // encodes run, from 90 down to 10. At quality 10 the loop stops even if the bytes still
        // exceed 131072. For example, a 300 KB first encode that first fits at quality 60 returns
        // the quality-60 bytes. On API 30 and above the first pass is lossless and later passes
        // are lossy.
        while (bos.size() > IMAGE_MAX_SIZE && quality > 10) {
            quality -= 10
            bos.reset()
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY,  quality, bos)
            }else{
                bitmap.compress(Bitmap.CompressFormat.WEBP,  quality, bos)
            }
        }
        return bos.toByteArray()
    }

    /**
     * When createIMediaObject returns null, it has already called the listener where a check
     * failed, so nothing further happens here. A failed checkArgs gives its own failure callback.
     */
    private fun performShare(
        bitmap: Bitmap?,
        api: IWXAPI,
        builder: PlatformShareManager.Builder
    ) {
        val onShareListener = builder.mOnShareListener
        var imageObject = createIMediaObject(builder, bitmap)
        if (null != imageObject) {
            // 检查参数问题
            if (imageObject.checkArgs()) {
                val msg = WXMediaMessage(imageObject)
                // 设置标题
                msg.title = builder.mTitle
                // 设置内容
                msg.description = builder.mDesc
                // 设置缩略图
                val wxThumb = compressThumbToUnderWxLimitSize(bitmap)
                // The thumbnail is attached for every share type whenever a bitmap exists,
                // including image shares, where the same bitmap is also the payload.
                if(wxThumb != null){
                    msg.thumbData = wxThumb
                }
                val req = SendMessageToWX.Req()
                // 事务标识
                req.transaction = buildDiffTransaction(builder.mShareType)
                // 设置将要分享的消息对象
                req.message = msg
                // 目标场景：好友
                val scene = SendMessageToWX.Req.WXSceneSession
                // The scene is always a chat session, and the builder offers no way to choose
                // another.
                req.scene = scene
                /* 发送将要分享的内容 */api.sendReq(req)
            }else{
                //分享参数异常
                onShareListener?.onShareFailed(builder.mPlatform,builder.mShareType,"分享参数异常")
            }
        }
    }

    /**
     * For any mShareType outside 100 to 103, this returns null without notifying the listener, so
     * such a share ends with no callback.
     */
    private fun createIMediaObject(builder: PlatformShareManager.Builder, bitmap: Bitmap?): WXMediaMessage.IMediaObject? {
        var imageObject: WXMediaMessage.IMediaObject? = null
        val shareType = builder.mShareType
        //平台标识
        val platform = builder.mPlatform
        //监听器
        val onShareListener = builder.mOnShareListener
        when (shareType) {
            //链接分享
            100 -> {
                val webUrl = builder.mWebUrl
                if (!TextUtils.isEmpty(webUrl)){
                    imageObject = WXWebpageObject()
                    (imageObject as WXWebpageObject).webpageUrl = webUrl
                }else{
                    //分享的链接不能为空
                    onShareListener?.onShareFailed(platform,shareType,"分享的链接不能为空!")
                }
            }
            //文本分享
            101 -> {
                val desc = builder.mDesc
                if (!TextUtils.isEmpty(desc)){
                    imageObject = WXTextObject()
                    (imageObject as WXTextObject).text = desc
                }else{
                    //分享的文本不能为空
                    onShareListener?.onShareFailed(platform,shareType,"分享的文本不能为空!")
                }
            }
            //图片分享
            102 -> {
                if (bitmap != null){
                    // The bitmap comes from either the file path or the URL resolved in
                    // executeShare.
                    imageObject = WXImageObject(bitmap)
                }else{
                    //分享的图片不能为空
                    onShareListener?.onShareFailed(platform,shareType,"分享的图片不能为空!")
                }
            }
            103 -> {
                //小程序分享
                val miniProgramType = builder.mMiniProgramType
                val miniUserName = builder.mMiniUserName
                val miniPath = builder.mMiniPath
                // The user name and the path must both be non-empty, while mMiniProgramType is
                // copied without any check.
                if (!TextUtils.isEmpty(miniUserName) && !TextUtils.isEmpty(miniPath)){
                    imageObject = WXMiniProgramObject()
                    //兼容低版本的网页链接
                    (imageObject as WXMiniProgramObject).webpageUrl = "http://www.qq.com"
                    (imageObject as WXMiniProgramObject).miniprogramType = miniProgramType
                    (imageObject as WXMiniProgramObject).userName = miniUserName
                    (imageObject as WXMiniProgramObject).path = miniPath
                }else{
                    //分享的小程序参数为空
                    onShareListener?.onShareFailed(platform,shareType,"分享的小程序参数为空!")
                }
            }
        }
        return imageObject
    }

    private fun buildDiffTransaction(shareType: Int):String {
        val diffShareType: String = when (shareType) {
            //链接分享
            100 -> {
                "webpage"
            }
            //文本分享
            101 -> {
                "text"
            }
            //图片分享
            102 -> {
                "img"
            }
            //小程序分享
            103 -> {
                "miniProgram"
            }
            else -> {
                ""
            }
        }
        // For example, type 102 gives "img" followed by the current millisecond count, and an
        // unknown type gives only the digits. Two shares of the same type in the same millisecond
        // get equal strings.
        return diffShareType + System.currentTimeMillis()
    }

}
