/*
 * Pairs a required first picture location array with an optional second.
 */
package com.zaltalor.mobileprint.bean

data class CertificateLocation(

    var firstPictureLocation: IntArray,

    var secondPictureLocation: IntArray?
)
