/*
 * String SKU type codes that tag items offered for purchase.
 */
package constant

object SkuType {
    //首单优惠
    const val firstPurchaseDiscount = "R001"
    // 官方推荐
    const val recommended = "Y001"
}
