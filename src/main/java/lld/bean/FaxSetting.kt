/*
 * Carries fax options: optional paper and resolution, plus a required phone list.
 */
package lld.bean

data class FaxSetting(
    val paper: String? = null,
    val resolution: String? = null,
    val phones: List<String>,
)
