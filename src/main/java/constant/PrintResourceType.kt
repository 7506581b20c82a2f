/*
 * String identifiers for the two kinds of printable study resources.
 */
package constant

object PrintResourceType {
    const val examinationPaper = "examinationPaper"
    const val syncPractice = "syncPractice"
}
