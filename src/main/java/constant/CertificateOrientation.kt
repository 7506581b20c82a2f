/*
 * Integer codes for certificate orientation: 0 horizontal, 1 vertical.
 */
package constant

object CertificateOrientation {
    const val HORIZONTAL = 0
    const val VERTICAL = 1
}
