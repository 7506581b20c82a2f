/*
 * Maps a product ID string, written as lowercase hex with a 0x prefix, to a model number string.
 * Matching is exact and case-sensitive, so 0xA445 returns an empty string, as do unknown IDs.
 */
package lld

object NewSearchDevice {

    @JvmStatic
    public fun getDeviceNameByPid(pid: String): String {

        // Several ID groups share a result: 0xa457 through 0xa45c all give 2105, and 0xa469
        // through 0xa46e all give 2128.
        return when (pid) {
            "0xa445",
            "0xa447",
            "0xa449",
            -> {
                "2100"
            }
            "0xa457",
            "0xa458",
            "0xa459",
            -> {
                "2105"
            }
            "0xa45a",
            "0xa45b",
            "0xa45c",
            -> {
                "2105"
            }
            "0xa460",
            "0xa461",
            "0xa462",
            "0xa463",
            "0xa464",
            "0xa465",
            -> {
                "2102"
            }
            "0xa46a",
            "0xa46b",
            "0xa46c",
            "0xa46d",
            "0xa46e",
            -> {
                "2128"
            }
            "0xa469",
            -> {
                "2128"
            }
            else -> {
                ""
            }
        }
    }
}
