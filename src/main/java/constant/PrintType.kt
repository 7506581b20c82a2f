/*
 * String codes for the print, copy and fax job kinds.
 */
package constant

object PrintType {
    const val PRINT = "1"
    const val COPY = "2"
    const val FAX = "3"
}
