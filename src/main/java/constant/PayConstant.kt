/*
 * Integer payment result codes, from success 200 through unpaid 203.
 */
package constant

object PayConstant {
    const val success = 200
    const val cancel = 201
    const val failed = 202
    const val unPay = 203
}
