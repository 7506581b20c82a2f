package com.zaltalor.mobileprint.modules.homePage.printerOption.bean

import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Volatile only makes reassigning a field visible across threads; the lists themselves have no
 * synchronization.
 */
class ParseUIBean {

    /**
     * In the data loop
     */
    @Volatile
    var restartDataWhiling = false

    /**
     * temporary index position
     */
    @Volatile
    var tempPosition = 0

    /**
     * temporary image bean
     */
    @Volatile
    var singleTempImageBean = mutableListOf<PrintImageBean>()

    /**
     * temporary image bean
     */
    @Volatile
    var multiTempImageBean = mutableListOf<PrintImageBean>()

    /**
     * single image flag
     */
    var isSingleImage: AtomicBoolean = AtomicBoolean(true)

    /**
     * only the preview image is shown
     */
    var isOnlyShowPreviewImage: AtomicBoolean = AtomicBoolean(false)
}
