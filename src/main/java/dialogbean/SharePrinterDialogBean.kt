/*
 * Pairs a drawable id with a name for the share printer dialog.
 */
package dialogbean

data class SharePrinterDialogBean(val drawableId: Int, val name: String)
