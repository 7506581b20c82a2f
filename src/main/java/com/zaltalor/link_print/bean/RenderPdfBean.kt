package com.zaltalor.link_print.bean

import java.io.Serializable

/**
 * One page of the linked PDF, rendered to a picture.
 */
class RenderPdfBean : Serializable {
    var path: String = ""
}
