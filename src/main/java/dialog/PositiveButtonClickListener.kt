/*
 * Positive-button handler that just dismisses the dialog.
 */
package dialog

class PositiveButtonClickListener : OnDialogClickListener {
    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
        dialog.dismiss()
    }
}
