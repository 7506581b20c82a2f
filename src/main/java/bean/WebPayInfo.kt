package bean

import com.zaltalor.entity.Sku

/**
 * What a web page sends (as Json) to start paying for a membership: the product and its order.
 */
data class WebPayInfo(val skuInfo: Sku, val orderId: String)
