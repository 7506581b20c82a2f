/*
 * Converts a dp value to pixels using the system display metrics, not an Activity's resources.
 */
@file:JvmName("CameraMaskViewKt")

package widget

import android.content.res.Resources
import android.util.TypedValue

val Float.dp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            Resources.getSystem().displayMetrics
        )
    }
