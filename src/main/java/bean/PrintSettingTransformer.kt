/*
 * Maps printer setting codes to display entries for a settings screen. On first access, the
 * object's init fills one HashMap from eight builder methods. Each entry is keyed by the string
 * form of a PrinterSettings or MultiToOneType value and holds a PrintSettingItemBean with a
 * localized label and, for paper sizes, a dimension suffix. getParamsBean reads that map, but
 * paper types go through transformPaperType instead, which builds a fresh bean on each call
 * because its weight text comes from getPaperType, which reads the printer currently reported by
 * BonjourUtils. getPaperTypeSize and getPaperType are string lookups that return an empty string
 * for keys they do not list.
 */
package bean

import com.example.model_common.R
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PrinterSettings
import lld.BonjourUtils
import lld.StatusHelper
import utils.ResString

/**
 * As a Kotlin object there is one shared instance, initialized on first reference, so the map is
 * populated before any public method runs.
 */
object PrintSettingTransformer {

    /**
     * Map key for the automatic paper-source entry added in addPaperSource; it is public so
     * callers can look that entry up by the same string.
     */
    const val AUTO = "auto"
    const val TRAY = "tray_"
    /**
     * Written only during init and afterwards only read by getParamsBean. Keys from all categories
     * share one namespace, so if two settings ever produce the same string, the put made later in
     * init replaces the earlier bean.
     */
    private val mParamsTransMap: HashMap<String, PrintSettingItemBean> = HashMap()

    /**
     * The order of these calls matters only for key collisions, where a later builder overwrites
     * an earlier entry with an equal key. Labels are fetched from ResString here once, so the
     * stored text is whatever it returned at first access.
     */
    init {
        addColor()
        addDuplex()
        addPaperSize()
        addPaperSource()
        addDpi()
        addDensity()
        addMultiToOne()
        addCollate()
    }

    /**
     * Plain map lookup that returns null for any key not added in init, including paper-type
     * codes, which are never stored in the map.
     */
    fun getParamsBean(key: String): PrintSettingItemBean? {
        return mParamsTransMap[key]
    }

    /**
     * Delegates to transformPaperType, so paper types are resolved against the printer online at
     * call time rather than taken from the map.
     */
    fun getPaperTypeParamsBean(key: String): PrintSettingItemBean? {
        return transformPaperType(key)
    }

    /**
     * The grayscale entry is keyed by a ScanColorMode value, not a PrintColorMode one, and sits
     * alongside the two print color modes.
     */
    private fun addColor() {
        mParamsTransMap[PrinterSettings.PrintColorMode.COLOR.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_Colour_Color))
        mParamsTransMap[PrinterSettings.PrintColorMode.MONOCHROME.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_Colour_BlackWhite))
        mParamsTransMap[PrinterSettings.ScanColorMode.GRAYSCALE.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_Colour_Gray))
    }

    /**
     * Five sides options, including two manual-duplex variants, each mapped to its own label and
     * keyed by the enum's toString().
     */
    private fun addDuplex() {
        mParamsTransMap[PrinterSettings.PrintSides.ONE_SIDED.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_SingleSide))
        mParamsTransMap[PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_BothSides_Short))
        mParamsTransMap[PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_BothSides_Long))
        mParamsTransMap[PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE_MANUAL.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_Manual_Duplex_Short_Edge))
        mParamsTransMap[PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE_MANUAL.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_Manual_Duplex_Long_Edge))

    }

    /**
     * Each size entry pairs a localized name with a dimension suffix from getPaperTypeSize. Sizes
     * whose lookup key that method does not list (Oficio and the envelope sizes) get an empty
     * suffix.
     */
    private fun addPaperSize() {
        mParamsTransMap[PrinterSettings.MediaSize.A4_210_297.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_A4),
                getPaperTypeSize("A4")
            )
        mParamsTransMap[PrinterSettings.MediaSize.A5_148_210.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_A5),
                getPaperTypeSize("A5")
            )
        // The horizontal A5 variant uses the "A5_Hor" key, whose suffix swaps the A5 dimensions to
        // 210mm*148mm.
        mParamsTransMap[PrinterSettings.MediaSize.A5_148_210_LEF.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.pt_paperSize_A5_Long),
                getPaperTypeSize("A5_Hor")
            )
        mParamsTransMap[PrinterSettings.MediaSize.B4_257_364_JIS.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_JIS_B4),
                getPaperTypeSize("JIS_B4")
            )
        mParamsTransMap[PrinterSettings.MediaSize.B5_182_257_JIS.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_B5),
                getPaperTypeSize("JIS_B5")
            )
        mParamsTransMap[PrinterSettings.MediaSize.B5_176_250_ISO.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_ISO_B5),
                getPaperTypeSize("ISO_B5")
            )
        mParamsTransMap[PrinterSettings.MediaSize.A6_105_148.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_A6),
                getPaperTypeSize("A6")
            )
        mParamsTransMap[PrinterSettings.MediaSize.Statement_55_85.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Statement),
                getPaperTypeSize("Statement")
            )
        mParamsTransMap[PrinterSettings.MediaSize.A3_297_420.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_A3),
                getPaperTypeSize("A3")
            )
        mParamsTransMap[PrinterSettings.MediaSize.K8_279_390.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_8K),
                getPaperTypeSize("8K")
            )
        mParamsTransMap[PrinterSettings.MediaSize.K16_185_260.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_16K),
                getPaperTypeSize("16K")
            )
        mParamsTransMap[PrinterSettings.MediaSize.Paper_11_17.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_11x17),
                getPaperTypeSize("11x17")
            )
        mParamsTransMap[PrinterSettings.MediaSize.Letter_85_11.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Letter),
                getPaperTypeSize("Letter")
            )
        mParamsTransMap[PrinterSettings.MediaSize.Oficio_85_134.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Oficio),
                getPaperTypeSize("Oficio")
            )
        mParamsTransMap[PrinterSettings.MediaSize.Executive_725_105.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Executive),
                getPaperTypeSize("Executive")
            )
        mParamsTransMap[PrinterSettings.MediaSize.Envelope_No_10.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Env_Com10),
                getPaperTypeSize("Env_Com10")
            )

        mParamsTransMap[PrinterSettings.MediaSize.Envelope_Monarch_3875_75.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Env_Monarch),
                getPaperTypeSize("Env_Monarch")
            )

        mParamsTransMap[PrinterSettings.MediaSize.Envelope_C6_114_162.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Env_C6),
                getPaperTypeSize("Env_C6")
            )

        mParamsTransMap[PrinterSettings.MediaSize.Envelope_C5_162_229.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Env_C5),
                getPaperTypeSize("Env_C5")
            )

        mParamsTransMap[PrinterSettings.MediaSize.Envelope_DL_110_220.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_DL_Env),
                getPaperTypeSize("Env_DL")
            )

        mParamsTransMap[PrinterSettings.MediaSize.Post_Card_148_200.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Postcard),
                getPaperTypeSize("Postcard")
            )
        mParamsTransMap[PrinterSettings.MediaSize.Legal_85_14.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Legal),
                getPaperTypeSize("Legal")
            )
        mParamsTransMap[PrinterSettings.MediaSize.Folio_85_13.toString()] =
            PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Folio),
                getPaperTypeSize("Folio")
            )
    }

    /**
     * Paper sources cover the AUTO key, the named tray kinds, numbered trays 1 to 4, internal and
     * external high-capacity feeders, and two optional trays.
     */
    private fun addPaperSource() {
        // Keyed by the plain AUTO constant rather than an enum value, so callers look this entry
        // up with that string.
        mParamsTransMap[AUTO] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterDetail_PrinterAutoSelect_Tips))

        mParamsTransMap[PrinterSettings.MediaSource.MULTIPURPOSE_TRAY.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterDetail_Mpf_Tray_Title))
        mParamsTransMap[PrinterSettings.MediaSource.AUTOMATIC_TRAY.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterDetail_Auto_Tray_Title))

        mParamsTransMap[PrinterSettings.MediaSource.MANUAL_TRAY.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterDetail_Manual_Tray_Title))

        mParamsTransMap[PrinterSettings.MediaSource.STANDARD_TRAY.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterDetail_Standard_Tray_Title))

        mParamsTransMap[PrinterSettings.MediaSource.TRAY_1.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterDetail_Tray_1))
        mParamsTransMap[PrinterSettings.MediaSource.TRAY_2.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterDetail_Tray_2))
        mParamsTransMap[PrinterSettings.MediaSource.TRAY_3.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterDetail_Tray_3))
        mParamsTransMap[PrinterSettings.MediaSource.TRAY_4.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterDetail_Tray_4))
        mParamsTransMap[PrinterSettings.MediaSource.INTERNAL_HIGH_CAPACITY.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterDetail_Tray_Internal_High_Capacity))
        mParamsTransMap[PrinterSettings.MediaSource.EXTERNAL_HIGH_CAPACITY.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterDetail_Tray_External_High_Capacity))
        mParamsTransMap[PrinterSettings.MediaSource.OPTIONAL_TRAY_1.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterDetail_Tray_One_Title))
        mParamsTransMap[PrinterSettings.MediaSource.OPTIONAL_TRAY_2.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterDetail_Tray_Two_Title))
    }

    /**
     * Fax resolution and, later, collate entries are keyed by the enum's description property,
     * unlike the other PrinterSettings categories here, which use toString().
     */
    private fun addDpi() {
        mParamsTransMap[PrinterSettings.FaxDpi.DPI_STANDARD.description] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_DPI_Standard))
        mParamsTransMap[PrinterSettings.FaxDpi.DPI_FINE.description] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_DPI_Fine))
        mParamsTransMap[PrinterSettings.FaxDpi.DPI_HYPERFINE.description] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_DPI_Hyperfine))
        mParamsTransMap[PrinterSettings.FaxDpi.DPI_IMAGE.description] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_DPI_Image))
    }

    /**
     * Compares the code against each MediaType string in turn and returns at the first match; an
     * unmatched code returns null. Entries with a weight get the label without its "%s"
     * placeholder plus a second string built as "(" + getPaperType(key) + ")". Example: with a
     * Kanas-series printer online, PAPER_PLAIN_PLUS yields the plus label and "(91-105(g/m^2))".
     */
    fun transformPaperType(paperType: String): PrintSettingItemBean? {
        // PAPER_PLAIN and PAPER_PLAIN_1 both take their weight from the "plain_1" key, so for a
        // given printer they show the same range.
        if (paperType == PrinterSettings.MediaType.PAPER_PLAIN.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperType_PlainPaper),
                "(${getPaperType("plain_1")})"
            )
        }
        // The placeholder is removed in both the ASCII and the full-width parenthesis forms, since
        // localized strings may use either. The weight is carried in the separate second field
        // instead.
        if (paperType == PrinterSettings.MediaType.PAPER_PLAIN_PLUS.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperType_PlainPaper_Plus)
                    .replace("(%s)", "")
                    .replace("（%s）", ""),
                "(${getPaperType("paper_plain_plus")})"
            )
        }
        if (paperType == PrinterSettings.MediaType.PAPER_PLAIN_1.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Plain_1)
                    .replace("(%s)", "")
                    .replace("（%s）", ""),
                "(${getPaperType("plain_1")})"
            )
        }
        if (paperType == PrinterSettings.MediaType.PAPER_PLAIN_2.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Plain_2)
                    .replace("(%s)", "")
                    .replace("（%s）", ""),
                "(${getPaperType("plain_2")})"
            )
        }
        if (paperType == PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_1.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Tough_1)
                    .replace("(%s)", "")
                    .replace("（%s）", ""),
                "(${getPaperType("tough_1")})"
            )
        }
        // This label strips only the bare "%s", leaving any surrounding parentheses in the text.
        if (paperType == PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_1_PLUS.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Heavyweight1_plus_Paper)
                    .replace("%s", ""),
                "(${getPaperType("tough_1_plus")})"
            )
        }
        if (paperType == PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_2.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Tough_2)
                    .replace("(%s)", "")
                    .replace("（%s）", ""),
                "(${getPaperType("tough_2")})"
            )
        }
        if (paperType == PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_3.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Tough_3)
                    .replace("(%s)", "")
                    .replace("（%s）", ""),
                "(${getPaperType("tough_3")})"
            )
        }
        // Only the ASCII "(%s)" form is removed here. Among the getPaperType tables, only the
        // 2142A table lists "paper_heavyweight_extra", so other series give an empty weight for
        // it.
        if (paperType == PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_EXTRA.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Tough_Plus)
                    .replace("(%s)", ""),
                "(${getPaperType("paper_heavyweight_extra")})"
            )
        }
        // Envelope, post card, matte labels and invoice use a fixed localized label with no second
        // field and never consult the printer.
        if (paperType == PrinterSettings.MediaType.ENVELOPE.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Envelope)
            )
        }
        if (paperType == PrinterSettings.MediaType.POST_CARD.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Card_Stock_Paper)
            )
        }
        // Card stock, labels, glossy labels and transparency take their label text from
        // getPaperType itself, so it varies by printer series and is empty when no device is
        // online. Example: "gloss_labels" on a Kanas-series printer falls to that table's else
        // branch and gives an empty label.
        if (paperType == PrinterSettings.MediaType.CARD_STOCK.toString()) {
            return PrintSettingItemBean(
                getPaperType("cardstock")
            )
        }
        if (paperType == PrinterSettings.MediaType.LABELS.toString()) {
            return PrintSettingItemBean(
                getPaperType("labels")
            )
        }
        if (paperType == PrinterSettings.MediaType.LABELS_GLOSSY.toString()) {
            return PrintSettingItemBean(
                getPaperType("gloss_labels")
            )
        }
        if (paperType == PrinterSettings.MediaType.LABELS_MATTE.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Matte_Labels)
            )
        }
        if (paperType == PrinterSettings.MediaType.TRANSPARENCY.toString()) {
            return PrintSettingItemBean(
                getPaperType("film")
            )
        }
        if (paperType == PrinterSettings.MediaType.INVOICE.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Invoice)
            )
        }
        if (paperType == PrinterSettings.MediaType.PAPER_LIGHTWEIGHT.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Tissue)
                    .replace("(%s)", "")
                    .replace("（%s）", ""),
                "(${getPaperType("tissue")})"
            )
        }
        // Recycled paper removes only the ASCII placeholder form. Its weight comes from
        // "recycled_paper", which the Kanas table does not list.
        if (paperType == PrinterSettings.MediaType.PAPER_RECYCLED.toString()) {
            return PrintSettingItemBean(
                ResString.getString(R.string.PT_PrinterOption_PaperSize_Recycled_Paper)
                    .replace("(%s)", ""),
                "(${getPaperType("recycled_paper")})"
            )
        }
        // Reached for any code not matched above, including codes that belong to other setting
        // categories.
        return null
    }

    /**
     * Five toner density levels, from lightest to darkest, each keyed by the enum's toString().
     */
    private fun addDensity() {
        mParamsTransMap[PrinterSettings.PrintDensity.LIGHTEST.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_TonerDensity_Level_Lightest))
        mParamsTransMap[PrinterSettings.PrintDensity.LIGHTER.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_TonerDensity_Level_Lighter))
        mParamsTransMap[PrinterSettings.PrintDensity.DEFAULT.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_TonerDensity_Level_Default))
        mParamsTransMap[PrinterSettings.PrintDensity.DARKER.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_TonerDensity_Level_Darker))
        mParamsTransMap[PrinterSettings.PrintDensity.DARKEST.toString()] =
            PrintSettingItemBean(ResString.getString(R.string.PT_TonerDensity_Level_Darkest))
    }

    /**
     * Keys come from MultiToOneType.desc. Each label passes through String.format with no
     * arguments, so format escapes such as "%%" in the resource collapse to a single "%".
     */
    private fun addMultiToOne() {
        mParamsTransMap[MultiToOneType.ONE_TO_ONE.desc] =
            PrintSettingItemBean(
                String.format(
                    ResString.getString(R.string.PT_PrintSetting_One_Page_One_Sheet)
                )
            )
        mParamsTransMap[MultiToOneType.TWO_TO_ONE.desc] =
            PrintSettingItemBean(
                String.format(
                    ResString.getString(R.string.PT_PrintSetting_One_Page_Two_Sheets)
                )
            )
        mParamsTransMap[MultiToOneType.FOUR_TO_ONE.desc] =
            PrintSettingItemBean(
                String.format(
                    ResString.getString(R.string.PT_PrintSetting_One_Page_Four_Sheets)
                )
            )
        mParamsTransMap[MultiToOneType.EIGHT_TO_ONE.desc] =
            PrintSettingItemBean(
                String.format(
                    ResString.getString(R.string.PT_PrintSetting_One_Page_Eight_Sheets)
                )
            )
    }

    /**
     * Collate on and off map to the generic yes and no labels.
     */
    private fun addCollate() {
        mParamsTransMap[PrinterSettings.PrinterCollate.COLLATE.description] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_Per_Yes))
        mParamsTransMap[PrinterSettings.PrinterCollate.NON_COLLATE.description] =
            PrintSettingItemBean(ResString.getString(R.string.PT_PrinterOption_Per_No))
    }

    /**
     * Returns a parenthesized width*height string in millimetres for the listed size keys, and an
     * empty string for any other key or for null. Example: "Letter" gives "(216mm*279mm)".
     */
    private fun getPaperTypeSize(key: String?): String {
        return when (key) {
            "A4" -> "(210mm*297mm)"
            "A5" -> "(148mm*210mm)"
            "A5_Hor" -> "(210mm*148mm)"
            "JIS_B4" -> "(257mm*364mm)"
            "JIS_B5" -> "(182mm*257mm)"
            "ISO_B5" -> "(176mm*250mm)"
            "A6" -> "(105mm*148mm)"
            "Statement" -> "(139mm*215mm)"
            "A3" -> "(297mm*420mm)"
            "8K" -> "(273mm*394mm)"
            "16K" -> "(197mm*273mm)"
            "11x17" -> "(279mm*431mm)"
            "Letter" -> "(216mm*279mm)"
            "Legal" -> "(216mm*356mm)"
            "Executive" -> "(184mm*266mm)"
            "Postcard" -> "(148mm*200mm)"
            "Folio" -> "(215mm*330mm)"
            else -> ""
        }
    }

    // Weight range or label text of a paper type, depending on the connected printer's series
    private fun getPaperType(key: String?): String {
        // With no device reported, every key yields an empty string, so weight suffixes and
        // printer-dependent labels come out blank.
        if (!BonjourUtils.getInstance().isHasDevice) {
            return ""
        }

        // The 2023 check runs first and wins, so a device whose series passes is2023Printer never
        // reaches the Kanas, 6224 or 2142A tables. If that check fails or onLineDevice is null
        // here, control falls through to the chain below.
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        onLineDevice?.let { device ->
            if (device.modelSeries?.is2023Printer() == true) {
                // The 2023 table maps "recycled_paper" to 60-70 and "tough_1" to 106-129, which
                // differ from the fallback table's 70-89 and 106-130. Keys it does not list give
                // an empty string.
                return when (key) {
                    "plain_1" -> "70-89(g/m^2)"
                    "plain_2" -> "90-105(g/m^2)"
                    "tough_1" -> "106-129(g/m^2)"
                    "tough_2" -> "130-176(g/m^2)"
                    "tough_3" -> "177-200(g/m^2)"
                    "labels", "gloss_labels" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Labels_2023)
                    "recycled_paper" -> "60-70(g/m^2)"
                    "film" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Transparency)
                    "cardstock" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Cardstock)
                    "tissue" -> "60-69(g/m^2)"
                    else -> ""
                }
            }
        }

        // The remaining checks are tried in order: Kanas, then ModelSeries_6224 membership, then
        // is2142APrinter, then the default table, and only the first match is used. The Kanas
        // table is the only one that maps "paper_plain_plus" and "tough_1_plus", and it gives
        // "plain_2" the same 91-105 range as "paper_plain_plus".
        if (BonjourUtils.getInstance().onLineDevice.modelSeries?.isKanasPrinter() == true) {
            return when (key) {
                "plain_1" -> "60-90(g/m^2)"
                "paper_plain_plus", "plain_2" -> "91-105(g/m^2)"
                "tough_1" -> "106-120(g/m^2)"
                "tough_1_plus" -> "121-157(g/m^2)"
                "tough_2" -> "158-209(g/m^2)"
                "tough_3" -> "210-256(g/m^2)"
                "labels" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Labels)
                "cardstock" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Postcard)
                "film" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Transparency)
                else -> ""
            }
        } else if (StatusHelper.ModelSeries_6224.contains(BonjourUtils.getInstance().onLineDevice.modelSeries)) {
            // The 6224 table differs from the default one in two places: its "film" label uses the
            // Film string rather than Transparency, and its "tough_3" range tops out at 200
            // instead of 216.
            return when (key) {
                "plain_1" -> "70-89(g/m^2)"
                "plain_2" -> "90-105(g/m^2)"
                "tough_1" -> "106-130(g/m^2)"
                "tough_2" -> "131-176(g/m^2)"
                "tough_3" -> "177-200(g/m^2)"
                "labels", "gloss_labels" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Labels_2023)
                "recycled_paper" -> "70-89(g/m^2)"
                "film" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Film)
                "cardstock" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Cardstock)
                "tissue" -> "60-69(g/m^2)"
                else -> ""
            }
        } else if (BonjourUtils.getInstance().onLineDevice.modelSeries?.is2142APrinter() == true) {
            // The 2142A table matches the default table except that "film" uses the Film string
            // and it adds a range for "paper_heavyweight_extra".
            return when (key) {
                "plain_1" -> "70-89(g/m^2)"
                "plain_2" -> "90-105(g/m^2)"
                "tough_1" -> "106-130(g/m^2)"
                "tough_2" -> "131-176(g/m^2)"
                "tough_3" -> "177-216(g/m^2)"
                "labels", "gloss_labels" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Labels)
                "recycled_paper" -> "70-89(g/m^2)"
                "film" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Film)
                "cardstock" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Cardstock)
                "tissue" -> "60-69(g/m^2)"
                "paper_heavyweight_extra" -> "130-200(g/m^2)"
                else -> ""
            }
        } else {
            // Fallback for any online series not matched above; keys it does not list, such as
            // "paper_plain_plus" or "tough_1_plus", give an empty string.
            return when (key) {
                "plain_1" -> "70-89(g/m^2)"
                "plain_2" -> "90-105(g/m^2)"
                "tough_1" -> "106-130(g/m^2)"
                "tough_2" -> "131-176(g/m^2)"
                "tough_3" -> "177-216(g/m^2)"
                "labels", "gloss_labels" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Labels)
                "recycled_paper" -> "70-89(g/m^2)"
                "film" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Transparency)
                "cardstock" -> ResString.getString(R.string.PT_PrinterOption_PaperSize_Cardstock)
                "tissue" -> "60-69(g/m^2)"
                else -> ""
            }
        }
    }
}
