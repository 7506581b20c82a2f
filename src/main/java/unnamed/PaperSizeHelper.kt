/*
 * Holds a fixed catalogue of named paper sizes, each a model of display name, short name, width,
 * height and unit kept as text. It finds one by matching its display name inside a given string.
 * The lookup walks the companion's properties through Kotlin reflection, so every size declared as
 * a companion property here is searchable without any separate registration list.
 */
package unnamed

import kotlin.reflect.full.memberProperties

class PaperSizeHelper {
    /**
     * Width and height are plain strings in the unit the entry names. Entries without a fixed size
     * leave them, papername and unit empty.
     */
    data class PaperSizeModel(
        var sizename: String = "",
        var papername: String = "",
        var width: String = "",
        var height: String = "",
        var unit: String = ""
    )
    companion object{
        /**
         * sizename is the only field the lookup compares, so it must stay non-empty and distinct
         * for each entry. papername alone is not unique, as the two 16K and two 32K entries show.
         */
        val a3_297_420_mm = PaperSizeModel("A3 (297x420mm)", "A3", "297", "420", "mm")
        val a4_210_297_mm = PaperSizeModel("A4 (210x297mm)", "A4", "210", "297", "mm")
        val a5_148_210_mm = PaperSizeModel("A5 (148x210mm)", "A5", "148", "210", "mm")
        val a6_105_148_mm = PaperSizeModel("A6 (105x148mm)", "A6", "105", "148", "mm")
        val iso_b5_176_250_mm = PaperSizeModel("IS0 B5 (176x250mm)", "IS0 B5", "176", "250", "mm")
        val iso_b6_125_176_mm = PaperSizeModel("IS0 B6 (125x176mm)", "IS0 B6", "125", "176", "mm")
        val envelope_c5_162_229_mm = PaperSizeModel("Envelope C5 (162x229mm)", "Envelope C5", "162", "229", "mm")
        val envelope_c6_114_162_mm = PaperSizeModel("Envelope C6 (114x162mm)", "Envelope C6", "114", "162", "mm")
        val envelope_dl_110_220_mm = PaperSizeModel("Envelope DL (110x220mm)", "Envelope DL", "110", "220", "mm")
        val jis_b4_257_364_mm = PaperSizeModel("JIS B4 (257x364mm)", "JIS B4", "257", "364", "mm")
        val jis_b5_182_257_mm = PaperSizeModel("JIS B5 (182x257mm)", "B5", "182", "257", "mm")
        val postcard_148_200_mm = PaperSizeModel("Postcard (148x200mm)", "Postcard", "148", "200", "mm")
        val k8_270_390_mm = PaperSizeModel("8K (270x390mm)", "8K", "270", "390", "mm")
        val k16s_185_260_mm = PaperSizeModel("16K (185x260mm)", "16K", "185", "260", "mm")
        val envelope_monarch_3875_75_in = PaperSizeModel("Envelope Monarch (3.875x7.5in)", "Envelope Monarch", "3.875", "7.5", "in")
        val envelope_no_10_4125_95_in = PaperSizeModel("Envelope No.10 (4.125x9.5in)", "Envelope No.10", "4.125", "9.5", "in")
        val statement_55_85_in = PaperSizeModel("Statement (5.5x8.5in)", "Statement", "5.5", "8.5", "in")
        val executive_725_105_in = PaperSizeModel("Executive (7.25x10.5in)", "Executive", "7.25", "10.5", "in")
        val letter_85_11_in = PaperSizeModel("Letter (8.5x11in)", "Letter", "8.5", "11", "in")
        val folio_85_13_in = PaperSizeModel("Folio (8.5x13in)", "Folio", "8.5", "13", "in")
        val oficio_85_134_in = PaperSizeModel("Oficio (8.5x13.4in)", "Oficio", "8.5", "13.4", "in")
        val legal_85_14_in = PaperSizeModel("Legal (8.5x14in)", "Legal", "8.5", "14", "in")
        val ledger_11_17_in = PaperSizeModel("11x17 (11x17in)", "11x17", "11", "17", "in")
        val custom = PaperSizeModel("Custom", "", "", "", "")
        val other = PaperSizeModel("Other", "", "", "", "")
        /**
         * Combined entries list several sizes joined by slashes. A query holding one of these
         * texts also contains sizenames of single entries, so which entry is returned depends on
         * the order in which reflection yields the properties.
         */
        val a4_and_letter = PaperSizeModel("A4 (210x297mm)/Letter (8.5x11in)", "", "", "", "")
        val iso_b5_and_jis_b5_and_executive = PaperSizeModel("IS0 B5(176x250mm)/JIS B5 (182x257mm)/Executive (7.25x10.5in)", "", "", "", "")
        val legal_and_folio = PaperSizeModel("Legal (8.5x14in)/Folio (8.5x13in)", "", "", "", "")
        val k16s_195_270_mm = PaperSizeModel("16K (195x270mm)", "16K", "195", "270", "mm")
        val k32_130_185_mm = PaperSizeModel("32K (130x185mm)", "32K", "130", "185", "mm")
        val k32_135_195_mm = PaperSizeModel("32K (135x195mm)", "32K", "135", "195", "mm")
        val envelope_zl_120_230_mm = PaperSizeModel("Envelope ZL (120x230mm)", "Envelope ZL", "120", "230", "mm")
        val japanese_postcard_100_148_mm = PaperSizeModel("Japanese Postcard (100x148mm)", "Japanese Postcard", "100", "148", "mm")
        val negagata3_120_235_mm = PaperSizeModel("Negagata3 (120x235mm)", "Negagata3", "120", "235", "mm")
        val yougata2_114_162_mm = PaperSizeModel("Yougata2 (114x162mm)", "Yougata2", "114", "162", "mm")
        val yougata3_120_235_mm = PaperSizeModel("Yougata3 (120x235mm)", "Yougata3", "120", "235", "mm")
        val yougata4_105_235_mm = PaperSizeModel("Yougata4 (105x235mm)", "Yougata4", "105", "235", "mm")
        val userdefine1 = PaperSizeModel("UserDefine1", "", "", "", "")
        val userdefine2 = PaperSizeModel("UserDefine2", "", "", "", "")
        val userdefine3 = PaperSizeModel("UserDefine3", "", "", "", "")
        val invoice_140_240_mm = PaperSizeModel("Invoice (140x240mm)", "Invoice", "140", "240", "mm")

        /**
         * Matching is a case-insensitive substring test of the whole sizename against paper, so
         * "Tray: a4 (210x297mm)" finds A4 but "A4" alone finds nothing, and an empty or unmatched
         * string returns null. The returned object is the shared companion instance, so writing
         * its var fields changes what later lookups return.
         */
        fun getPaperSizeModel(paper:String): PaperSizeModel? {
            Companion::class.memberProperties.forEach {
                // it.get(Companion) reads each property's value from the companion object, and
                // values that are not a PaperSizeModel are skipped.
                val value = it.get(Companion)
                if (value is PaperSizeModel) {
                    if (paper.contains(value.sizename,true)) {
                        return value
                    }
                }
            }
            return null
        }
    }
}
