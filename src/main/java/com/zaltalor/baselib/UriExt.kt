package com.zaltalor.baselib

import android.content.ContentResolver
import android.net.Uri

/**
 * content:
 * url 类型的uri，返回true
 */
fun Uri.isContentUri() = ContentResolver.SCHEME_CONTENT == scheme
