package bean

import android.graphics.drawable.Drawable

/**
 * One toner row of the colour compact view: letter icon, bar colour and percent left.
 */
data class ColorCompactBean(val bgLetter: Drawable?, val pbColor: Int, val pbNum: Int)
