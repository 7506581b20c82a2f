/*
 * Renders each CertificateBox as a scanned-certificate preview card: a page-shaped frame, one or
 * two photo slots, their captions, the photos or empty placeholders, and an optional watermark
 * overlay. For every row, convert builds an InnerHolder and runs its steps in a fixed order, all
 * reading the adapter-wide types array and the mEditWatermarkMode flag. Sizing is deferred with
 * View.post so it can use measured widths. A second post then records the laid-out slot bounds
 * into item.mergedPictureSize, only while that field is still null. notify switches the watermark
 * mode and rebinds every row, and the click ids registered per row reach the adapter's child-click
 * listener.
 */
package com.zaltalor.mobileprint.modules.homePage.certificatePreview

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.CertificateBox
import com.zaltalor.mobileprint.bean.CertificateMergedPictureSize
import com.zaltalor.mobileprint.bean.CertificateUiSize
import com.zaltalor.mobileprint.widget.RoundTextView
import utils.GlideUtils
import utils.ResString

/**
 * types holds the certificate type codes shared by every row. Its length (1 or 2) and values
 * decide how many slots are laid out, their sizes, corner styles and captions.
 */
class CertificateBoxAdapter(
    val types: IntArray,
    data: MutableList<CertificateBox>,
) : BaseQuickAdapter<CertificateBox, BaseViewHolder>(R.layout.item_certifecate_box, data) {
    //是否是添加水印模式
    private var mEditWatermarkMode: Boolean = false
    /**
     * BaseQuickAdapter calls this for each visible row, and a null holder binds nothing. A fresh
     * InnerHolder is created on every bind, so its view lookups are repeated each time instead of
     * being cached.
     */
    override fun convert(helper: BaseViewHolder?, item: CertificateBox) {
        helper?.let {
            InnerHolder(it).apply {
                this.initPreviewBox(item)
                this.initPreviewDesc()
                this.setPreviewPicture(item)
                this.setWatermarkLayer(item)
                this.addOnClickListener()
            }
        }
    }

    /**
     * The flag is read only while binding, in setPreviewPicture, so every row must be rebound for
     * the change to show.
     */
    fun notify(isEditWaterMode: Boolean) {
        mEditWatermarkMode = isEditWaterMode
        notifyDataSetChanged()
    }

    /**
     * Inner class so it can read the adapter's types, mEditWatermarkMode and mContext. Because
     * rows are recycled, each method sets every visibility it touches in every branch, so nothing
     * is left over from a previous item.
     */
    inner class InnerHolder(val helper: BaseViewHolder) {

        /**
         * Overlay that sits on the card and shows the item's watermark bitmap when there is one.
         */
        private val ivWatermarkLayer: ImageView = helper.getView(R.id.iv_watermark_layer)
        /**
         * Outer page-shaped frame whose height is rewritten from its measured width on every bind.
         */
        private val flPhotoBox: FrameLayout = helper.getView(R.id.fl_photo_box)

        //第一张图片的容器
        private val flPhotoBoxFirst: FrameLayout = helper.getView(R.id.fl_photo_box_first)

        //第二张图片的容器
        private val flPhotoBoxSecond: FrameLayout = helper.getView(R.id.fl_photo_box_second)

        //第一张选填区域
        private val flPhotoEmptyFirst: FrameLayout = helper.getView(R.id.fl_photo_empty_first)

        //第二张选填区域
        private val flPhotoEmptySecond: FrameLayout = helper.getView(R.id.fl_photo_empty_second)

        //第一张选填区域的圆角边框
        private val flEmptyFirstConner: FrameLayout = helper.getView(R.id.fl_empty_first_conner)

        //第二张选填区域的圆角边框
        private val flEmptySecondConner: FrameLayout = helper.getView(R.id.fl_empty_second_conner)

        //第一张图片的提示
        private val tvUploadFirst: TextView = helper.getView(R.id.tv_upload_first)

        //第二张图片的提示
        private val tvUploadSecond: TextView = helper.getView(R.id.tv_upload_second)

        //第一张图片控件
        private val ivPhotoFirst: ImageView = helper.getView(R.id.iv_photo_first)

        //第二张图片控件
        private val ivPhotoSecond: ImageView = helper.getView(R.id.iv_photo_second)

        /**
         * Edit button, visible only when at least one photo exists and watermark mode is off.
         */
        private val rvEdit: RoundTextView = helper.getView(R.id.rv_edit)

        //初始化预览控件
        fun initPreviewBox(item: CertificateBox) {
            //检查证件类型
            if (types.isEmpty()) {
                // Clearing the stored bounds here means a later bind with valid types will measure
                // and record them again.
                item.mergedPictureSize = null
                PtLogUtils.e(TAG, "证件扫描-证件预览-初始化预览区域，未获取到证件类型")
                return
            }
            // Worked cases: types [1,3] gives 2 slots; types [1] with pictureCount 2 gives 2;
            // types [0] always gives 1, since code 0 is excluded; types [7] with pictureCount 1
            // gives 1.
            val photoCount: Int = if (types.size == 2) {
                2
            } else if (types.size == 1 && types[0] != 0 && item.pictureCount > 1) {
                2
            } else {
                1
            }
            //获取预览框的大小
            //获取证件预览大小
            val pagerSize = CertificateUiSize.PAGER_SIZE

            //尺寸设置
            if (photoCount == 1) {
                // Posting waits for flPhotoBox to be laid out, so measuredWidth is the real width
                // rather than 0 before the first measure pass.
                flPhotoBox.post {
                    val boxWidth = flPhotoBox.measuredWidth
                    val boxHeight = flPhotoBox.measuredHeight

                    //设置预览背景图片
                    val boxParams = flPhotoBox.layoutParams
                    //根据图片宽度，求出高度，设置给预览图片
                    val boxNeedHeight = (pagerSize.second.toFloat() / pagerSize.first * boxWidth).toInt()
                    PtLogUtils.d(
                        TAG, "证件扫描，设置证件预览背景，获取到的宽高<$boxWidth,$boxHeight>" +
                                ", 设置的高度：$boxNeedHeight"
                    )
                    // The frame keeps the pager's aspect ratio: height = pager height / pager
                    // width × measured width. A 3:4 pager in a 600 px wide frame gives 800.
                    boxParams.height = boxNeedHeight
                    flPhotoBox.layoutParams = boxParams

                    //设置已上传的图片的大小
                    val pictureSize =
                        CertificateUiSize.getCertificateSize(types[0])!!
                    // Each slot takes the same fraction of the frame that the certificate takes of
                    // the pager. A certificate half the pager's width in a 600 px frame gives 300
                    // px. The !! throws if CertificateUiSize has no size for types[0].
                    val firstNeedWidth =
                        (pictureSize.first.toFloat() / pagerSize.first) * boxWidth;
                    val firstNeedHeight =
                        (pictureSize.second.toFloat() / pagerSize.second) * boxNeedHeight
                    val photoFirstParams = flPhotoBoxFirst.layoutParams
                    photoFirstParams.width = firstNeedWidth.toInt()
                    photoFirstParams.height = firstNeedHeight.toInt()
                    flPhotoBoxFirst.layoutParams = photoFirstParams
                    flPhotoBoxFirst.visibility = View.VISIBLE
                    // Single-slot layout, so the second container is hidden and takes no space.
                    flPhotoBoxSecond.visibility = View.GONE
                    PtLogUtils.d(
                        TAG, "证件扫描，设置第一张图片的宽高<$firstNeedWidth,$firstNeedHeight>"
                    )
                    //拿到图片宽高
                    flPhotoBoxFirst.post {
                        // Runs after the slot's new params have been laid out, so
                        // left/top/right/bottom are the resized rectangle in its parent's
                        // coordinates. Only the first recorded value is kept. Later rebinds,
                        // including those from notify, do not overwrite it, and it is cleared only
                        // in the empty-types branch above.
                        if (item.mergedPictureSize == null) {
                            //预览框宽度，预览框高度，第一张照片范围, 第二张照片范围
                            val sizeInfo = CertificateMergedPictureSize(
                                width = boxWidth,
                                height = boxNeedHeight,
                                certificateFirst = arrayListOf(
                                    flPhotoBoxFirst.left,
                                    flPhotoBoxFirst.top,
                                    flPhotoBoxFirst.right,
                                    flPhotoBoxFirst.bottom,
                                ),
                                certificateSecond = null,
                            )
                            item.mergedPictureSize = sizeInfo
                        }
                    }
                }
            } else {
                // Two-slot layout. The frame height is computed exactly as in the single-slot
                // branch, and then both slots are sized.
                flPhotoBox.post {
                    val boxWidth = flPhotoBox.measuredWidth
                    val boxHeight = flPhotoBox.measuredHeight

                    //设置预览背景图片
                    val boxParams = flPhotoBox.layoutParams
                    //根据图片宽度，求出高度，设置给预览图片
                    val boxNeedHeight = (pagerSize.second.toFloat() / pagerSize.first * boxWidth).toInt()
                    boxParams.height = boxNeedHeight
                    PtLogUtils.d(
                        TAG, "证件扫描，设置证件预览背景，获取到的宽高<$boxWidth,$boxHeight>" +
                                ", 设置的高度：$boxNeedHeight"
                    )
                    flPhotoBox.layoutParams = boxParams

                    //设置已上传的图片的大小
                    val pictureSizeFirst = CertificateUiSize.getCertificateSize(types[0])
                    // With a single type but two pictures, both slots use the same certificate
                    // size, for example two sides of one card.
                    val pictureSizeSecond = if (types.size == 2) {
                        CertificateUiSize.getCertificateSize(types[1])
                    } else {
                        CertificateUiSize.getCertificateSize(types[0])
                    }
                    // Both size lookups are force-unwrapped, so an unknown type code in either
                    // position throws here inside the posted runnable.
                    val firstNeedWidth =
                        (pictureSizeFirst!!.first.toFloat() / pagerSize.first) * boxWidth;
                    val firstNeedHeight =
                        (pictureSizeFirst.second.toFloat() / pagerSize.second) * boxNeedHeight
                    //第二张照片尺寸
                    val secondNeedWidth =
                        (pictureSizeSecond!!.first.toFloat() / pagerSize.first) * boxWidth
                    val secondNeedHeight =
                        (pictureSizeSecond.second.toFloat() / pagerSize.second) * boxNeedHeight
                    //第一张照片设置
                    val photoFirstParams = flPhotoBoxFirst.layoutParams
                    photoFirstParams.width = firstNeedWidth.toInt()
                    photoFirstParams.height = firstNeedHeight.toInt()
                    flPhotoBoxFirst.layoutParams = photoFirstParams
                    //第二张照片设置
                    val photoSecondParams = flPhotoBoxSecond.layoutParams
                            as LinearLayout.LayoutParams
                    // The params are cast to LinearLayout.LayoutParams to reach topMargin, so the
                    // second slot's parent must be a LinearLayout or the cast throws.
                    photoSecondParams.width = secondNeedWidth.toInt()
                    photoSecondParams.height = secondNeedHeight.toInt()
                    // The gap between the slots comes from CertificateUiSize for this type
                    // combination in dp and is converted to pixels before use.
                    photoSecondParams.topMargin =
                        ConvertUtils.dp2px(CertificateUiSize.getCertificateMargin(types).toFloat())
                    flPhotoBoxSecond.layoutParams = photoSecondParams

                    flPhotoBoxFirst.visibility = View.VISIBLE
                    flPhotoBoxSecond.visibility = View.VISIBLE
                    //拿到图片宽高
                    flPhotoBoxSecond.post {
                        // Posted on the second slot, so it runs after both slots have taken their
                        // new sizes and margin. Both rectangles are then recorded alongside the
                        // frame's width and computed height.
                        if (item.mergedPictureSize == null) {
                            //预览框宽度，预览框高度，第一张照片范围, 第二张照片范围
                            val sizeInfo = CertificateMergedPictureSize(
                                width = boxWidth,
                                height = boxNeedHeight,
                                certificateFirst = arrayListOf(
                                    flPhotoBoxFirst.left,
                                    flPhotoBoxFirst.top,
                                    flPhotoBoxFirst.right,
                                    flPhotoBoxFirst.bottom,
                                ),
                                certificateSecond = arrayListOf(
                                    flPhotoBoxSecond.left,
                                    flPhotoBoxSecond.top,
                                    flPhotoBoxSecond.right,
                                    flPhotoBoxSecond.bottom,
                                )
                            )
                            item.mergedPictureSize = sizeInfo
                        }
                    }
                }
            }
        }

        /**
         * Slot 0 caption goes to the first hint and slot 1 to the second. Types with a single
         * caption leave the second hint empty.
         */
        fun initPreviewDesc() {
            val descArray = getPictureDescribe(types)
            tvUploadFirst.text = descArray[0]
            tvUploadSecond.text = descArray[1]
        }

        /**
         * Three cases by list size: empty, exactly one, or two or more. Pictures beyond index 1
         * are never shown, and each photo is loaded from its editedPath.
         */
        fun setPreviewPicture(item: CertificateBox) {
            val pictureData = item.pictureList
            //没有数据，显示空图片
            if (pictureData.isEmpty()) {
                ivPhotoFirst.visibility = View.GONE
                ivPhotoSecond.visibility = View.GONE
                rvEdit.visibility = View.GONE
                // In watermark mode the placeholders are hidden, so only real photos appear on the
                // card.
                if (mEditWatermarkMode) {
                    flPhotoEmptyFirst.visibility = View.GONE
                    flPhotoEmptySecond.visibility = View.GONE
                } else {
                    flPhotoEmptyFirst.visibility = View.VISIBLE
                    // Each shown placeholder is restyled before use, because the corner style
                    // depends on the type assigned to that slot.
                    setPhotoEmptyView(0)
                    flPhotoEmptySecond.visibility = View.VISIBLE
                    setPhotoEmptyView(1)
                }

                return
            }
            //只有一张照片
            if (pictureData.size == 1) {
                ivPhotoFirst.visibility = View.VISIBLE
                ivPhotoSecond.visibility = View.GONE
                flPhotoEmptyFirst.visibility = View.GONE
                // The first photo takes the first slot and its placeholder is hidden, while the
                // second placeholder stays available outside watermark mode.
                GlideUtils.load2KImageView(mContext, item.pictureList[0].editedPath, ivPhotoFirst)
                if (mEditWatermarkMode) {
                    rvEdit.visibility = View.GONE
                    flPhotoEmptySecond.visibility =View.GONE
                } else {
                    rvEdit.visibility = View.VISIBLE
                    flPhotoEmptySecond.visibility = View.VISIBLE
                    setPhotoEmptyView(1)
                }
            } else {
                ivPhotoFirst.visibility = View.VISIBLE
                ivPhotoSecond.visibility = View.VISIBLE
                // With two or more pictures both slots show photos and neither placeholder is
                // needed.
                GlideUtils.load2KImageView(mContext, item.pictureList[0].editedPath, ivPhotoFirst)
                GlideUtils.load2KImageView(mContext, item.pictureList[1].editedPath, ivPhotoSecond)
                flPhotoEmptyFirst.visibility = View.GONE
                flPhotoEmptySecond.visibility = View.GONE
                if (mEditWatermarkMode) {
                    rvEdit.visibility = View.GONE
                } else {
                    rvEdit.visibility = View.VISIBLE
                }
            }
        }

        /**
         * index 0 or 1 selects the slot. With two types each slot uses its own type; otherwise
         * both use types[0]. Example: types [1,2] at index 1 uses type 2, which gets the square
         * style: a flat colour plus the layout_certificate_preview_conner_0 overlay.
         */
        private fun setPhotoEmptyView(index: Int) {
            //类型为2、10、11时是直角，返回0；否则是圆角，返回1
            val cornerType =
                if (types.size > 1) getCertificateConner(types[index]) else getCertificateConner(
                    types[0]
                )
            if (cornerType == 0) {
                if (index == 0) {
                    flPhotoEmptyFirst.setBackgroundColor(mContext.getColor(R.color.color_F1F6FF))
                    // The overlay is inflated with attachToRoot true, so old children must be
                    // removed first. Otherwise every rebind of a recycled row would stack one more
                    // overlay.
                    flEmptyFirstConner.removeAllViews()
                    LayoutInflater.from(mContext)
                        .inflate(
                            R.layout.layout_certificate_preview_conner_0,
                            flEmptyFirstConner,
                            true
                        )
                    // Returns early so the rounded-style code below only runs for corner type 1.
                    return
                }
                flPhotoEmptySecond.setBackgroundColor(mContext.getColor(R.color.color_F1F6FF))
                flEmptySecondConner.removeAllViews()
                LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.layout_certificate_preview_conner_0,
                        flEmptySecondConner,
                        true
                    )
                return
            }
            // Rounded style: a rounded background drawable plus the
            // layout_certificate_preview_conner overlay, again cleared before inflating.
            if (index == 0) {
                flPhotoEmptyFirst.setBackgroundResource(R.drawable.bg_f1f6ff_radius_5_5dp)
                flEmptyFirstConner.removeAllViews()
                LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.layout_certificate_preview_conner,
                        flEmptyFirstConner,
                        true
                    )
            } else {
                flPhotoEmptySecond.setBackgroundResource(R.drawable.bg_f1f6ff_radius_5_5dp)
                flEmptySecondConner.removeAllViews()
                LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.layout_certificate_preview_conner,
                        flEmptySecondConner,
                        true
                    )
            }
        }

        /**
         * Any code outside 2, 10 and 11, including unrecognised ones, falls through to the rounded
         * value 1.
         */
        private fun getCertificateConner(type: Int): Int {
            var conner = 1
            if (arrayOf(
                    2, 10, 11,
                ).contains(
                    type
                )
            ) {
                conner = 0
            }
            return conner
        }

        /**
         * These ids are reported through BaseQuickAdapter's item-child click callback, where the
         * host tells the two placeholders and the edit button apart by view id.
         */
        fun addOnClickListener() {
            helper.addOnClickListener(R.id.fl_photo_empty_first)
            helper.addOnClickListener(R.id.fl_photo_empty_second)
            helper.addOnClickListener(R.id.rv_edit)
        }

        /**
         * Returns exactly two captions, one per slot. Any slot without a matching rule stays an
         * empty string, so callers can always index 0 and 1.
         */
        private fun getPictureDescribe(typeArray: IntArray): Array<String> {
            val describeResult = Array(2) { "" }
            for (i in describeResult.indices) {
                describeResult[i] = ""
            }
            // An empty array or more than two types is logged and yields two empty captions.
            if (typeArray.isEmpty() || typeArray.size > 2) {
                PtLogUtils.e(TAG, "证件扫描-证件预览-获取证件照片的描述，不在支持的证件范围内！")
                return describeResult
            }
            // Single-type case. Codes 5 and 6, and any code not listed, fall through the when with
            // both captions empty.
            if (typeArray.size == 1) {
                when (typeArray[0]) {
                    0 -> {
                        describeResult[0] =
                            ResString.getString(R.string.certificate_scanning_describe_single_page)
                    }

                    // Two-sided types fill both captions. One-sided types (0, 4, 7, 10, 11) fill
                    // only slot 0.
                    1 -> {
                        describeResult[0] =
                            ResString.getString(R.string.certificate_scanning_describe_id_card_back)
                        describeResult[1] =
                            ResString.getString(R.string.certificate_scanning_describe_id_card_front)
                    }

                    2 -> {
                        describeResult[0] =
                            ResString.getString(R.string.certificate_scanning_describe_household_register_home_page)
                        describeResult[1] =
                            ResString.getString(R.string.certificate_scanning_describe_household_register_personal_info_page)
                    }

                    3 -> {
                        describeResult[0] =
                            ResString.getString(R.string.certificate_scanning_describe_bank_card_front)
                        describeResult[1] =
                            ResString.getString(R.string.certificate_scanning_describe_bank_card_back)
                    }

                    4 -> {
                        describeResult[0] =
                            ResString.getString(R.string.certificate_scanning_describe_social_security)
                    }

                    7 -> {
                        describeResult[0] =
                            ResString.getString(R.string.certificate_scanning_describe_passport)
                    }

                    8 -> {
                        describeResult[0] =
                            ResString.getString(R.string.certificate_scanning_describe_driving_license_primary_page)
                        describeResult[1] =
                            ResString.getString(R.string.certificate_scanning_describe_driving_license_secondary_page)
                    }

                    9 -> {
                        describeResult[0] =
                            ResString.getString(R.string.certificate_scanning_describe_travel_permit_primary_page)
                        describeResult[1] =
                            ResString.getString(R.string.certificate_scanning_describe_travel_permit_secondary_page)
                    }

                    10, 11 -> {
                        describeResult[0] =
                            ResString.getString(R.string.certificate_scanning_describe_business_license)
                    }
                }
            } else {
                // Pairs are matched in order, so [1,3] is supported but [3,1] reaches the
                // unsupported branch. In each pair, each slot gets one page of its own
                // certificate.
                if (typeArray[0] == 1 && typeArray[1] == 3) {
                    describeResult[0] =
                        ResString.getString(R.string.certificate_scanning_describe_id_card_back)
                    describeResult[1] =
                        ResString.getString(R.string.certificate_scanning_describe_bank_card_front)
                } else if (typeArray[0] == 1 && typeArray[1] == 2) {
                    describeResult[0] =
                        ResString.getString(R.string.certificate_scanning_describe_id_card_back)
                    describeResult[1] =
                        ResString.getString(R.string.certificate_scanning_describe_household_register_personal_info_page)
                } else if (typeArray[0] == 1 && typeArray[1] == 4) {
                    describeResult[0] =
                        ResString.getString(R.string.certificate_scanning_describe_id_card_back)
                    describeResult[1] =
                        ResString.getString(R.string.certificate_scanning_describe_social_security)
                } else if (typeArray[0] == 4 && typeArray[1] == 2) {
                    describeResult[0] =
                        ResString.getString(R.string.certificate_scanning_describe_social_security)
                    describeResult[1] =
                        ResString.getString(R.string.certificate_scanning_describe_household_register_personal_info_page)
                } else {
                    // Unsupported pairs are only logged, and the two empty captions are returned.
                    PtLogUtils.e(TAG, "证件扫描-证件预览-获取证件照片的描述，不支持此证件组合！")
                }
            }
            return describeResult

        }

        /**
         * A null waterMark hides the overlay. Otherwise the bitmap is set on every bind, which
         * also replaces whatever a recycled row showed before.
         */
        fun setWatermarkLayer(item: CertificateBox) {
            if (item.waterMark == null){
                ivWatermarkLayer.visibility = View.GONE
            } else {
                ivWatermarkLayer.visibility = View.VISIBLE
                ivWatermarkLayer.setImageBitmap(item.waterMark)
            }

        }
    }
}
