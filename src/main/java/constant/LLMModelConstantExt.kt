/*
 * Converts between model constant names and the short codes the server expects, in both
 * directions.
 */
package constant

fun String.toServerBigModelValue(): String {
    return when (this) {
        //该处的服务器值调整为服务器具体传参
        "DEEP_SEEK_R1" -> "r1"
        "DEEP_SEEK_V3" -> "v3"
        "SPARK_DESK" -> "xh"
        else -> ""
    }
}


/**
 * d大模型服务器值
 */
fun String.toBigModelConstant(): String {
    // Any code other than r1 or xh falls back to DEEP_SEEK_V3, so a name that maps to no code does
    // not round-trip.
    return when (this) {
        "r1" -> "DEEP_SEEK_R1"
        "xh" -> "SPARK_DESK"
        else -> "DEEP_SEEK_V3"
    }
}
