/*
 * Builds the descriptions of the document kinds the scanning screens can capture. Each method
 * returns a new CertificateInfo holding a localized name, a thumbnail drawable, the type codes it
 * covers, an A4 preview image, the shared security description, a capture count and a list of
 * camera masks, one per capture step. Each mask pairs an overlay drawable with a prompt made from
 * one shared formatter and an optional corner-radius dimension. The two combined kinds (types 5
 * and 6) call the single-kind methods and nest their results, and the business licence picks its
 * resources from an orientation argument.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate

import android.content.Context

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.CameraClipMask
import com.zaltalor.mobileprint.bean.CertificateInfo

/**
 * Holds no fields. Every call resolves its strings through the given context at that moment, so a
 * second call with a context in another locale yields differently worded info.
 */
class CertificateFactory {
    /**
     * 创建身份证证件信息
     */
    @Suppress("UNUSED")
    fun createIdCardCertificateInfo(context: Context): CertificateInfo {
        // Type 1 captures two sides, back first and then front, each with its own overlay and a
        // dp_13 radius. pictureCount 2 matches the two masks. Each prompt fills the shared
        // formatter with the side's name, so all capture hints use one wording.
        return CertificateInfo(
            context.getString(R.string.certificate_scanning_id_card),
            R.drawable.svg_thumb_id_card,
            types = intArrayOf(1),
            aFourImageResId = R.mipmap.a_four_id_card,
            description = context.getString(R.string.certificate_scanning_security_description),
            type = 1,
            cameraClipMasks = arrayListOf(
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_id_card_back,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_id_card_back),
                    ),
                    maskRadiusResId = R.dimen.dp_13
                ),
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_id_card_front,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_id_card_front),
                    ),
                    maskRadiusResId = R.dimen.dp_13
                ),
            ),
            pictureCount = 2,
        )
    }

    /**
     * Type 0 has a single mask, yet pictureCount is 5, so here the capture count differs from the
     * number of masks.
     */
    fun createOnlySingleCertificateInfo(context: Context): CertificateInfo {
        return CertificateInfo(
            context.getString(R.string.certificate_scanning_only_single_page),
            R.drawable.svg_thumb_only_single_page,
            types = intArrayOf(0),
            aFourImageResId = R.mipmap.a_four_only_single_page,
            description = context.getString(R.string.certificate_scanning_security_description),
            type = 0,
            cameraClipMasks = arrayListOf(
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_only_single_page,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_certificates),
                    ),
                    maskRadiusResId = R.dimen.dp_13
                ),
            ),
            pictureCount = 5,
        )
    }
    /**
     * 创建户口簿证件信息
     */
    @Suppress("UNUSED")
    fun createHouseholdRegisterCertificateInfo(context: Context): CertificateInfo {
        // Both steps of type 2 use the same overlay drawable and differ only in their prompt
        // (household page, then personal info page). Both use the dp_0 radius.
        return CertificateInfo(
            context.getString(R.string.certificate_scanning_household_register),
            R.drawable.svg_thumb_household_register,
            types = intArrayOf(2),
            aFourImageResId = R.mipmap.a_four_house_hold,
            description = context.getString(R.string.certificate_scanning_security_description),
            type = 2,
            cameraClipMasks = arrayListOf(
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_household_register,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_household_page),
                    ),
                    maskRadiusResId = R.dimen.dp_0
                ),
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_household_register,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_personal_info_page),
                    ),
                    maskRadiusResId = R.dimen.dp_0
                ),
            ),
            pictureCount = 2,
        )
    }

    /**
     * 创建银行卡证件信息
     */
    @Suppress("UNUSED")
    fun createBankCardCertificateInfo(context: Context): CertificateInfo {
        // Type 3 captures the front first and then the back, in the reverse order of the id card's
        // back-then-front, with the same dp_13 radius.
        return CertificateInfo(
            context.getString(R.string.certificate_scanning_bank_card),
            R.drawable.svg_thumb_bank_card,
            types = intArrayOf(3),
            aFourImageResId = R.mipmap.a_four_bank_card,
            description = context.getString(R.string.certificate_scanning_security_description),
            type = 3,
            cameraClipMasks = arrayListOf(
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_bank_card_front,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_bank_card_front),
                    ),
                    maskRadiusResId = R.dimen.dp_13
                ),
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_bank_card_back,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_bank_card_back),
                    ),
                    maskRadiusResId = R.dimen.dp_13
                ),
            ),
            pictureCount = 2,
        )
    }

    /**
     * 创建社保卡证件信息
     */
    @Suppress("UNUSED")
    fun createSocialSecurityCardCertificateInfo(context: Context): CertificateInfo {
        // Type 4 has one step, the back side, so its mask list and pictureCount are both 1.
        return CertificateInfo(
            context.getString(R.string.certificate_scanning_social_security_card),
            R.drawable.svg_thumb_social_security_card,
            types = intArrayOf(4),
            aFourImageResId = R.mipmap.a_four_social_security_card,
            description = context.getString(R.string.certificate_scanning_security_description),
            type = 4,
            cameraClipMasks = arrayListOf(
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_social_security_card_back,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_social_security_card_back),
                    ),
                    maskRadiusResId = R.dimen.dp_13
                ),
            ),
            pictureCount = 1,
        )
    }

    /**
     * 创建身份证与银行卡证件信息
     */
    @Suppress("UNUSED")
    fun createIdAndBankCertificateInfo(context: Context): CertificateInfo {
        // Type 5 lists codes 1 and 3. Its own masks are the first mask of each sub-kind (id card
        // back, bank card front) and pass no radius, so CameraClipMask's default radius applies.
        // The nested list holds freshly built id card and bank card infos, each with its own masks
        // and count.
        return CertificateInfo(
            context.getString(R.string.certificate_scanning_id_and_bank_card),
            R.drawable.svg_thumb_id_and_bank_card,
            types = intArrayOf(
                1,
                3,
            ),
            aFourImageResId = R.mipmap.a_four_id_and_bank_card,
            description = context.getString(R.string.certificate_scanning_security_description),
            type = 5,
            cameraClipMasks = arrayListOf(
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_id_card_back,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_id_card_back),
                    ),
                ),
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_bank_card_front,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_bank_card_front),
                    ),
                ),
            ),
            subCertificateInfoList = arrayListOf(
                createIdCardCertificateInfo(context),
                createBankCardCertificateInfo(context),
            ),
            pictureCount = 2,
        )
    }

    /**
     * 创建更多拍照证件信息
     */
    @Suppress("UNUSED")
    fun createMoreGroupCertificateInfo(context: Context): CertificateInfo {
        // Type 6 passes no aFourImageResId or cameraClipMasks, so CertificateInfo's defaults
        // apply. Its types 1 and 2 match the id card and household register infos nested below it.
        return CertificateInfo(
            context.getString(R.string.certificate_scanning_more_group),
            R.drawable.svg_thumb_more_group,
            types = intArrayOf(
                1,
                2,
            ),
            description = context.getString(R.string.certificate_scanning_security_description),
            type = 6,
            subCertificateInfoList = arrayListOf(
                createIdCardCertificateInfo(context),
                createHouseholdRegisterCertificateInfo(context),
            ),
            pictureCount = 2,
        )
    }

    /**
     * 创建护照证件信息
     */
    @Suppress("UNUSED")
    fun createPassportCertificateInfo(context: Context): CertificateInfo {
        // Besides the business licence, only the passport passes orientation explicitly. It fixes
        // the value at 0, the value that the business licence method maps to its horizontal
        // layout.
        return CertificateInfo(
            context.getString(R.string.certificate_scanning_passport),
            R.drawable.svg_thumb_passport,
            types = intArrayOf(7),
            aFourImageResId = R.mipmap.a_four_passport,
            description = context.getString(R.string.certificate_scanning_security_description),
            type = 7,
            cameraClipMasks = arrayListOf(
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_passport,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_passport),
                    ),
                    maskRadiusResId = R.dimen.dp_7
                ),
            ),
            pictureCount = 1,
            orientation = 0,
        )
    }

    /**
     * 创建机动车驾驶证证件信息 固定最多上传2页
     */
    @Suppress("UNUSED")
    fun createDrivingLicenseCertificateInfo(context: Context): CertificateInfo {
        // Type 8 captures the primary page and then the secondary page with a dp_10 radius.
        // pictureCount 2 equals the two masks, which is the two-page limit named above.
        return CertificateInfo(
            context.getString(R.string.certificate_scanning_driving_license),
            R.drawable.svg_thumb_driving_license,
            types = intArrayOf(8),
            aFourImageResId = R.mipmap.a_four_driving_license,
            description = context.getString(R.string.certificate_scanning_security_description),
            type = 8,
            cameraClipMasks = arrayListOf(
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_driving_license_primary,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_driving_license_primary_page),
                    ),
                    maskRadiusResId = R.dimen.dp_10
                ),
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_driving_license_secondary,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_driving_license_secondary_page),
                    ),
                    maskRadiusResId = R.dimen.dp_10
                ),
            ),
            pictureCount = 2,
        )
    }

    /**
     * 创建港澳通行证证件信息  固定最多上传2页
     */
    @Suppress("UNUSED")
    fun createTravelPermitCertificateInfo(context: Context): CertificateInfo {
        // Type 9 has the same shape as the driving licence: primary then secondary page, a dp_10
        // radius and two pictures. Only the codes, strings and drawables differ.
        return CertificateInfo(
            context.getString(R.string.certificate_scanning_travel_permit),
            R.drawable.svg_thumb_travel_permit,
            types = intArrayOf(9),
            aFourImageResId = R.mipmap.a_four_travel_permit,
            description = context.getString(R.string.certificate_scanning_security_description),
            type = 9,
            cameraClipMasks = arrayListOf(
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_travle_permit_primary,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_travel_permit_primary_page),
                    ),
                    maskRadiusResId = R.dimen.dp_10
                ),
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_travel_permit_secondary,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_travel_permit_secondary_page),
                    ),
                    maskRadiusResId = R.dimen.dp_10
                ),
            ),
            pictureCount = 2,
        )
    }

    /**
     * 创建营业执照证件信息
     * @param orientation 0 是横板 1 是竖版
     */
    @Suppress("UNUSED")
    fun createBusinessLicenseCertificateInfo(
        context: Context,
        orientation: Int,
    ): CertificateInfo {
        // Only orientation 0 selects the horizontal thumbnail, the horizontal A4 image and type
        // 10. Any other value, not just 1, falls through to the vertical set and type 11.
        var pageType: Int
        val thumbResId: Int
        val a4ImageResId: Int
        if (orientation == 0) {
            thumbResId = R.drawable.svg_thumb_business_license_horizontal
            a4ImageResId = R.mipmap.a_four_business_license_horizontal
            pageType = 10
        } else {
            thumbResId = R.drawable.svg_thumb_business_license_vertical
            a4ImageResId = R.mipmap.a_four_business_license_vertical
            pageType = 11
        }
        // The chosen pageType fills both the single types entry and type, while the raw argument
        // goes into orientation unchanged. For example, passing 2 yields type 11 with orientation
        // 2.
        return CertificateInfo(
            context.getString(R.string.certificate_scanning_business_license),
            thumbResId,
            types = intArrayOf(pageType),
            aFourImageResId = a4ImageResId,
            description = context.getString(R.string.certificate_scanning_security_description),
            type = pageType,
            cameraClipMasks = arrayListOf(
                CameraClipMask(
                    maskResId = R.mipmap.mask_clip_business,
                    maskDescription = context.getString(
                        R.string.certificate_scanning_mask_description_formatter,
                        context.getString(R.string.certificate_scanning_business_license),
                    ),
                    maskRadiusResId = R.dimen.dp_0
                ),
            ),
            pictureCount = 1,
            orientation = orientation,
        )
    }


}
