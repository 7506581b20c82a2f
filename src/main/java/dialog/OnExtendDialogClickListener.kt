/*
 * Declares a single no-argument click callback for implementers.
 */
package dialog

interface OnExtendDialogClickListener {
    fun onClick()
}
