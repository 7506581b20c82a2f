/*
 * Translates local print-setting values into the strings the cloud side expects, with one
 * read-only map per setting kind: color mode, sides, paper feeder, paper size and media type.
 * Every key except the literal "auto" is the toString() text of a PrinterSettings member. Callers
 * must look up with that text, not with the member itself. A key that a map does not list yields
 * null from get, so each caller has to choose its own fallback.
 */
package lld

import com.zaltalor.lldHttp.constant.PrinterSettings

/**
 * Being an object, StaticMap has a single instance shared by every caller, and all of its maps are
 * filled once, when the object is first accessed. mapOf keeps the last pair when two keys are
 * equal. If two PrinterSettings members ever produced the same toString() text, the earlier
 * mapping would be lost without any error.
 */
object StaticMap {
    /**
     * Only two color modes are listed, for example MONOCHROME's text gives "bw". Any other mode's
     * text finds no entry.
     */
    val localToCloudModelMap = mapOf(
        PrinterSettings.PrintColorMode.MONOCHROME.toString() to "bw",
        PrinterSettings.PrintColorMode.COLOR.toString() to "color"
    )

    /**
     * Five keys in all: one-sided, plus automatic and manual two-sided printing, each in a
     * long-edge and a short-edge form.
     */
    val localToCloudDuplexMap = mapOf(
        PrinterSettings.PrintSides.ONE_SIDED.toString() to "simplex",
        PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE.toString() to "duplex_long_edge",
        PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE.toString() to "duplex_short_edge",
        PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE_MANUAL.toString() to "manual_duplex_long_edge",
        PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE_MANUAL.toString() to "manual_duplex_short_edge",
    )

    /**
     * The bare "auto" key sits beside AUTOMATIC_TRAY's text. It passes through unchanged as
     * "auto", while AUTOMATIC_TRAY becomes "auto_tray", so the two inputs reach the cloud side as
     * different values.
     */
    val localToCloudFeederMap = mapOf(
        "auto" to "auto",
        PrinterSettings.MediaSource.AUTOMATIC_TRAY.toString() to "auto_tray",
        PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString() to "mpf_tray",
        PrinterSettings.MediaSource.STANDARD_TRAY.toString() to "standard_tray",
        PrinterSettings.MediaSource.MANUAL_TRAY.toString() to "manual_tray",
        PrinterSettings.MediaSource.OPTIONAL_TRAY_1.toString() to "tray_1",
        PrinterSettings.MediaSource.OPTIONAL_TRAY_2.toString() to "tray_2",
        PrinterSettings.MediaSource.EXTERNAL_HIGH_CAPACITY.toString() to "external_high_capacity_tray",
        PrinterSettings.MediaSource.INTERNAL_HIGH_CAPACITY.toString() to "internal_high_capacity"
    )

    /**
     * Members marked LEF map to the matching cloud name with a "_Hor" suffix: A4_210_297_LEF gives
     * "A4_Hor" while A4_210_297 gives "A4". The JIS and ISO B5 sizes get separate prefixed names,
     * "JIS_B5" and "ISO_B5".
     */
    val localToCloudPaperMap = mapOf(
        PrinterSettings.MediaSize.A3_297_420.toString() to "A3",
        PrinterSettings.MediaSize.A4_210_297.toString() to "A4",
        PrinterSettings.MediaSize.A4_210_297_LEF.toString() to "A4_Hor",
        PrinterSettings.MediaSize.A5_148_210.toString() to "A5",
        PrinterSettings.MediaSize.A5_148_210_LEF.toString() to "A5_Hor",
        PrinterSettings.MediaSize.A6_105_148.toString() to "A6",
        PrinterSettings.MediaSize.B4_257_364_JIS.toString() to "JIS_B4",
        PrinterSettings.MediaSize.B5_182_257_JIS.toString() to "JIS_B5",
        PrinterSettings.MediaSize.B5_182_257_JIS_LEF.toString() to "JIS_B5_Hor",
        PrinterSettings.MediaSize.B6_128_182_JIS.toString() to "JIS_B6",
        PrinterSettings.MediaSize.B5_176_250_ISO.toString() to "ISO_B5",
        PrinterSettings.MediaSize.Paper_11_17.toString() to "11x17",
        PrinterSettings.MediaSize.Letter_85_11.toString() to "Letter",
        PrinterSettings.MediaSize.Letter_85_11_LEF.toString() to "Letter_Hor",
        PrinterSettings.MediaSize.Legal_85_14.toString() to "Legal",
        PrinterSettings.MediaSize.Folio_85_13.toString() to "Folio",
        PrinterSettings.MediaSize.Oficio_85_134.toString() to "Oficio",
        PrinterSettings.MediaSize.Executive_725_105.toString() to "Executive",
        PrinterSettings.MediaSize.Statement_55_85.toString() to "Statement",
        PrinterSettings.MediaSize.K8_279_390.toString() to "8K",
        PrinterSettings.MediaSize.K16_195_270.toString() to "16K",
        PrinterSettings.MediaSize.Envelope_No_10.toString() to "Env_Com10",
        PrinterSettings.MediaSize.Envelope_Monarch_3875_75.toString() to "Env_Monarch",
        PrinterSettings.MediaSize.Envelope_C5_162_229.toString() to "Env_C5",
        PrinterSettings.MediaSize.Envelope_C6_114_162.toString() to "Env_C6",
        PrinterSettings.MediaSize.Envelope_DL_110_220.toString() to "Env_DL",
        PrinterSettings.MediaSize.Post_Card_148_200.toString() to "Postcard"
    )

    //paperTypeのマッピング機能
    val localToCloudPaperTypeMap = mapOf(
        PrinterSettings.MediaType.PAPER_PLAIN.toString() to "plain",
        PrinterSettings.MediaType.PAPER_PLAIN_1.toString() to "plain_1",
        PrinterSettings.MediaType.PAPER_PLAIN_2.toString() to "plain_2",
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_1.toString() to "tough_1",
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_1_PLUS.toString() to "tough_1_plus",
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_2.toString() to "tough_2",
        PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_3.toString() to "tough_3",
        PrinterSettings.MediaType.PAPER_LIGHTWEIGHT.toString() to "tissue",
        PrinterSettings.MediaType.LABELS.toString() to "labels",
        PrinterSettings.MediaType.LABELS_MATTE.toString() to "matte_labels",
        PrinterSettings.MediaType.LABELS_GLOSSY.toString() to "gloss_labels",
        PrinterSettings.MediaType.PAPER_RECYCLED.toString() to "recycled_paper",
        PrinterSettings.MediaType.ENVELOPE.toString() to "envelope",
        PrinterSettings.MediaType.CARD_STOCK.toString() to "cardstock"
    )

}
