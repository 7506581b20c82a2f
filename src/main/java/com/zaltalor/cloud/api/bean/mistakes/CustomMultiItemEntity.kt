package com.zaltalor.cloud.api.bean.mistakes

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * An entry of the grade / semester / subject picker: a list item type that can travel in a parcel.
 */
interface CustomMultiItemEntity : MultiItemEntity, Parcelable
