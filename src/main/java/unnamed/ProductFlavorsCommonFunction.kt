/*
 * Maps a printer model code to the mipmap icon id shown for it, falling back to R.mipmap.printer.
 */
package unnamed

import com.zaltalor.mobileprint.R

object ProductFlavorsCommonFunction {

    @JvmStatic// 添加注解使方法可以在Java中调用
    fun getModelIcon(model: String?): Int {
        // The map is built on each call. A null or unlisted model finds no key, and codes such as
        // 2023_ADF and 2023_ULTIMATE share one icon.
        return mapOf(
            "2013_ADF" to R.mipmap.adf2013,
            "2013_FAX" to R.mipmap.fax2013,
            "2013_SFP" to R.mipmap.sfp2013,
            "2023_ADF" to R.mipmap.mfp_3in1adf_2023,
            "2023_ULTIMATE" to R.mipmap.mfp_3in1adf_2023,
            "2013_FB" to R.mipmap.fb2013,
            "2023_FB" to R.mipmap.mfp_3in1fb_2023,
            "2023_SFP_LCD" to R.mipmap.sfp_lcd_2023,
            "2023_SFP_LED" to R.mipmap.sfp_led_2023,
            "5103_ADF" to R.mipmap.adf5103,
            "5103_SFP" to R.mipmap.sfp5103,
            "5103_FB" to R.mipmap.fb5103,
            "4020_ADF" to R.mipmap.adf4020,
        )[model] ?: R.mipmap.printer
    }

}
