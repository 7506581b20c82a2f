package dialog

interface OnDialogClickListener {
    /**
     * Callers that omit which get -1. Any also allows non-index values.
     */
    fun onClick(dialog:CustomDialog.Builder,which: Any = -1)
}
