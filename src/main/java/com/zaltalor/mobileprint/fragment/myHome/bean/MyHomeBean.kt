/*
 * Plain mutable holder of a name, image id, position and Activity.
 */
package com.zaltalor.mobileprint.fragment.myHome.bean

import android.app.Activity

class MyHomeBean(var name: String, var img: Int, var pos: Int, var bg: Activity)
