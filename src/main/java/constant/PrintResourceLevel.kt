/*
 * Integer access tiers for print resources: free 0, VIP 1, SVIP 2.
 */
package constant

object PrintResourceLevel {
    const val freeRes = 0
    const val vipRes = 1
    const val sVipRes = 2
}
