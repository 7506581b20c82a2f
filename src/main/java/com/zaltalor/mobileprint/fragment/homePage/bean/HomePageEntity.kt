/*
 * Holds one home page entry's name, image, position, optional url and skip type as mutable,
 * serializable fields.
 */
package com.zaltalor.mobileprint.fragment.homePage.bean

import java.io.Serializable

class HomePageEntity(
    name: String,
    img: Int,
    pos: Int,

    url: String = "",
    skipType: String = "",
) : Serializable {

    var name = name
    var img = img
    var pos = pos
    var url = url
    var skipType = skipType

}
