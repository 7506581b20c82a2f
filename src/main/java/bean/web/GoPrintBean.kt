/*
 * Immutable value pairing a print title with a file URL and file type.
 */
package bean.web

data class GoPrintBean(val title:String,val fileUrl:String,val fileType:String)
