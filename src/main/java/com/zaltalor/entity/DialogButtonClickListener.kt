/*
 * Callback for dialog buttons, where a positive click may carry an optional argument.
 */
package com.zaltalor.entity

interface DialogButtonClickListener{

    fun onPositiveClick(arg: Any? = null)
    fun onNegativeClick()

}
