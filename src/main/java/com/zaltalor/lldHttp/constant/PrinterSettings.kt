/*
 * Holds printing, scanning and fax option values as enums, each constant carrying its string value
 * in description. Most enums override toString() to return that text, so string templates and
 * toString() yield it. RemotePrintColorMode, FaxDpi and PrinterCollate do not override it, so for
 * them toString() gives the constant name and description must be read directly. MediaSize
 * descriptions are the keys that PageSize and ScanMediaSizeFilter compare against.
 */
package com.zaltalor.lldHttp.constant

class PrinterSettings {

    /**
     * These are plain string constants outside the enums. TRAY is the prefix shared by the
     * descriptions of MediaSource.TRAY_1 to TRAY_4.
     */
    companion object {
        const val AUTO = "auto"
        const val TRAY = "tray_"
    }

    /**
     * There is no toString() override, so "$BW" renders as "BW", not "bw"; read description for
     * the lower-case value.
     */
    enum class RemotePrintColorMode(val description: String) {
        BW("bw"),
        COLOR("color")
    }

    /**
     * The descriptions are numbers held as strings; getting an Int needs description.toInt(), e.g.
     * DPI_600 gives 600.
     */
    enum class Resolution(val description: String) {
        DPI_75("75"),
        DPI_150("150"),
        DPI_200("200"),
        DPI_300("300"),
        DPI_600("600"),
        DPI_1200("1200");

        override fun toString(): String {
            return description
        }

    }

    enum class MediaType(val description: String) {
        PAPER_PLAIN("paper_plain"),
        PAPER_PLAIN_PLUS("paper_plain_plus"),
        PAPER_PLAIN_1("paper_plain_1"),
        PAPER_PLAIN_2("paper_plain_2"),
        PAPER_LIGHTWEIGHT("paper_lightweight"),
        PAPER_HEAVYWEIGHT("paper_heavyweight"),
        PAPER_HEAVYWEIGHT_1("paper_heavyweight_1"),
        PAPER_HEAVYWEIGHT_1_PLUS("paper_heavyweight_1_plus"),
        PAPER_HEAVYWEIGHT_2("paper_heavyweight_2"),
        PAPER_HEAVYWEIGHT_3("paper_heavyweight_3"),
        PAPER_HEAVYWEIGHT_EXTRA("paper_heavyweight_extra"),
        PAPER_RECYCLED("paper_recycled"),
        ENVELOPE("envelope"),
        CARD_STOCK("card_stock"),
        POST_CARD("postcard"),
        LABELS("labels"),
        LABELS_GLOSSY("labels_glossy"),
        LABELS_MATTE("labels_matte"),
        TRANSPARENCY("transparency"),
        INVOICE("invoice");

        override fun toString(): String {
            return description
        }
    }

    /**
     * Descriptions are matched as whole strings in PageSize and ScanMediaSizeFilter. Text arriving
     * from outside must therefore match exactly, including the mm or in unit and any LEF suffix.
     * LEF sizes are separate constants from their portrait forms.
     */
    enum class MediaSize(val description: String) {
        A3_297_420("A3 (297x420mm)"),
        A4_210_297("A4 (210x297mm)"),
        A4_210_297_LEF("A4 (210x297mm) LEF"),
        A5_148_210("A5 (148x210mm)"),
        A5_148_210_LEF("A5 (148x210mm) LEF"),
        A6_105_148("A6 (105x148mm)"),
        B5_176_250_ISO("ISO B5 (176x250mm)"),
        B5_176_250_ISO_LEF("ISO B5 (176x250mm) LEF"),
        B6_125_176_ISO("ISO B6 (125x176mm)"),
        Envelope_C5_162_229("Envelope C5 (162x229mm)"),
        Envelope_C6_114_162("Envelope C6 (114x162mm)"),
        Envelope_DL_110_220("Envelope DL (110x220mm)"),
        Envelope_ZL_120_230("Envelope ZL (120x230mm)"),
        B4_257_364_JIS("JIS B4 (257x364mm)"),
        B5_182_257_JIS("JIS B5 (182x257mm)"),
        B5_182_257_JIS_LEF("JIS B5 (182x257mm) LEF"),
        B6_128_182_JIS("JIS B6 (128x182mm)"),
        Business_Card_55_90("Business Card (55x90mm)"),
        Business_Card_55_90_LEF("Business Card (55x90mm) LEF"),
        Post_Card_148_200("Postcard (148x200mm)"),
        Post_Card_148_200_LEF("Postcard (148x200mm) LEF"),
        Japanese_Postcard_100_148("Japanese Postcard (100x148mm)"),
        Yougata2_114_162("Yougata2 (114x162mm)"),
        Yougata3_120_235("Yougata3 (120x235mm)"),
        Yougata4_105_235("Yougata4 (105x235mm)"),
        Negagata3_120_235("Negagata3 (120x235mm)"),
        K8_279_390("8K (270x390mm)"),
        K16_185_260("16K (185x260mm)"),
        K16_185_260_LEF("16K (185x260mm) LEF"),
        K16_195_270("16K (195x270mm)"),
        K16_195_270_LEF("16K (195x270mm) LEF"),
        K32_135_195("32K (135x195mm)"),
        K32_130_185("32K (130x185mm)"),
        Envelope_Monarch_3875_75("Envelope Monarch (3.875x7.5in)"),
        Envelope_No_10("Envelope No.10 (4.125x9.5in)"),
        Statement_55_85("Statement (5.5x8.5in)"),
        Statement_55_85_LEF("Statement (5.5x8.5in) LEF"),
        Executive_725_105("Executive (7.25x10.5in)"),
        Executive_725_105_LEF("Executive (7.25x10.5in) LEF"),
        Letter_85_11("Letter (8.5x11in)"),
        Letter_85_11_LEF("Letter (8.5x11in) LEF"),
        Folio_85_13("Folio (8.5x13in)"),
        Oficio_85_134("Oficio (8.5x13.4in)"),
        Legal_85_14("Legal (8.5x14in)"),
        Paper_11_17("11x17 (11x17in)"),
        Flatbed_216_297("Flatbed (216x297mm)"),
        Flatbed_216_3556("Flatbed (216x355.6mm)"),
        Flatbed_297_4318("Flatbed (297x431.8mm)");

        override fun toString(): String {
            return description
        }
    }

    /**
     * Only the TRAY_n descriptions begin with the companion's TRAY prefix; manual_tray, for
     * example, ends with tray but does not begin with it.
     */
    enum class MediaSource(val description: String) {
        AUTOMATIC_TRAY("automatic_tray"),
        MANUAL_TRAY("manual_tray"),
        STANDARD_TRAY("standard_tray"),
        MULTIPURPOSE_TRAY("multipurpose_tray"),
        TRAY_1("tray_1"),
        TRAY_2("tray_2"),
        TRAY_3("tray_3"),
        TRAY_4("tray_4"),
        OPTIONAL_TRAY_1("optional_tray_1"),
        OPTIONAL_TRAY_2("optional_tray_2"),
        INTERNAL_HIGH_CAPACITY("internal_high_capacity_tray"),
        EXTERNAL_HIGH_CAPACITY("external_high_capacity_tray");

        override fun toString(): String {
            return description
        }
    }


    /**
     * There is no toString() override, so only description gives the text such as "200x200";
     * toString() returns the constant name.
     */
    enum class FaxDpi(val description: String) {

        DPI_STANDARD("200x100"),

        DPI_FINE("200x200"),

        DPI_HYPERFINE("200x400"),

        DPI_IMAGE("300x300");
    }


    /**
     * ScanColorMode uses "grayscale" where PrintColorMode uses "monochrome", so the two enums
     * cannot stand in for each other by text.
     */
    enum class ScanColorMode(val description: String) {
        GRAYSCALE("grayscale"),
        COLOR("color");

        override fun toString(): String {
            return description
        }
    }

    /** 打印配置：颜色  */
    enum class PrintColorMode(val description: String) {
        MONOCHROME("monochrome"),
        COLOR("color");

        override fun toString(): String {
            return description
        }
    }

    /** 打印配置：双面  */
    enum class PrintSides(val description: String) {
        ONE_SIDED("one_sided"),
        TWO_SIDED_SHORT_EDGE("two_sided_short_edge"),
        TWO_SIDED_LONG_EDGE("two_sided_long_edge"),
        TWO_SIDED_SHORT_EDGE_MANUAL("two_sided_short_edge_manual"),
        TWO_SIDED_LONG_EDGE_MANUAL("two_sided_long_edge_manual");

        override fun toString(): String {
            return description
        }
    }

    /** 打印配置：打印浓度  */
    enum class PrintDensity(val description: String) {
        LIGHTEST("lightest"),
        LIGHTER("lighter"),
        DEFAULT("default"),
        DARKER("darker"),
        DARKEST("darkest");

        override fun toString(): String {
            return description
        }
    }

    /** 扫描来源：平板 / ADF / ADF双面  */
    enum class Source(val description: String) {
        FB("fb"),
        ADF("adf"),
        ADF_DUPLEX("adf_duplex");

        override fun toString(): String {
            return description
        }
    }

    /**
     * There is no toString() override, and NON_COLLATE's text uses a hyphen, "non-collate", where
     * other enums use underscores. It must therefore be taken from description rather than built
     * from the constant name.
     */
    enum class PrinterCollate(val description: String) {
        COLLATE("collate"),
        NON_COLLATE("non-collate")
    }
}
