/*
 * Keeps one shared set of scan settings and a lookup table that turns setting keys into localized
 * display labels for source, resolution, paper size, file type, colour, direction and mode. The
 * single object is made lazily by getInstance, and its constructor fills the table at once, so
 * labels can be read through getMap or the public map field as soon as the instance exists.
 * Callers may call setMap again to rebuild the table from the current string resources. toString
 * renders four of the five setting fields as a JSON-like text block.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.bean;

import com.zaltalor.lldHttp.constant.PrinterSettings;
import com.zaltalor.mobileprint.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.ResString;

/**
 * 扫描设置
 */
public class ScanSettingBean {
    /**
     * Set only inside the synchronized getInstance, on its first call, and reused for every call
     * after that.
     */
    private static ScanSettingBean instance;
    //    扫描源
    public String source;
    //    扫描方式
    public String mode;
    //   扫描分辨率
    public String resolution;
    //    扫描纸张大小
    public String paper;
    //    扫描文件类型
    public String fileType;

    /**
     * Maps a setting key to its label. Keys come both from PrinterSettings enum strings and from
     * literal names in one namespace, so a later put with an equal key replaces the earlier label.
     * Several keys share a label: Full_Flatbed and the three Flatbed_ media sizes all map to the
     * full scan-scope text.
     */
    public Map<String, String> map = new HashMap<>();
    public Map<String, List<String>> appMap = new HashMap<>();

    /**
     * Private so the only way to obtain the object is getInstance. Filling the map here means the
     * first lookup after creation already finds every label.
     */
    private ScanSettingBean() {
        setMap();
    }

    /**
     * Synchronized so two threads racing on the first call cannot each build an instance. Every
     * later call still takes the lock before returning the stored object.
     */
    public static synchronized ScanSettingBean getInstance() {
        if (instance == null) {
            instance = new ScanSettingBean();
        }
        return instance;
    }

    /**
     * Returns the live map itself, so entries a caller adds or removes are seen by every other
     * user of the shared instance.
     */
    public Map<String, String> getMap() {
        return map;
    }

    /**
     * 设置 展示列表的map
     */
    public void setMap() {
        // Clearing first leaves the map holding exactly the entries below. Without it, keys added
        // by callers through the exposed map would survive a rebuild.
        map.clear();

        // Scan sources: flatbed, feeder, and feeder with both sides.
        map.put(PrinterSettings.Source.FB.toString(), ResString.getString(R.string.PT_PrinterOption_FileSource_BF));
        map.put(PrinterSettings.Source.ADF.toString(), ResString.getString(R.string.PT_PrinterOption_FileSource_ADF));
        map.put(PrinterSettings.Source.ADF_DUPLEX.toString(), ResString.getString(R.string.PT_PrinterOption_FileSource_ADF_BothSides));

        // Resolution keys use the enum strings, so a value read from a PrinterSettings.Resolution
        // constant resolves directly.
        map.put(PrinterSettings.Resolution.DPI_75.toString(), ResString.getString(R.string.PT_PrinterOption_DPI_75));
        map.put(PrinterSettings.Resolution.DPI_150.toString(), ResString.getString(R.string.PT_PrinterOption_DPI_150));
        map.put(PrinterSettings.Resolution.DPI_200.toString(), ResString.getString(R.string.PT_PrinterOption_DPI_200));
        map.put(PrinterSettings.Resolution.DPI_300.toString(), ResString.getString(R.string.PT_PrinterOption_DPI_300));
        map.put(PrinterSettings.Resolution.DPI_600.toString(), ResString.getString(R.string.PT_PrinterOption_DPI_600));
        map.put(PrinterSettings.Resolution.DPI_1200.toString(), ResString.getString(R.string.PT_PrinterOption_DPI_1200));

        // Calling toString on a String literal returns the same text, so each key here is just the
        // literal name. Note that both B5 and JIS_B5 map to the same B5 label, while JIS_B5_Hor
        // gets its own long-edge label.
        map.put("Full_Flatbed".toString(), ResString.getString(R.string.PT_PrinterOption_ScanScope_All));
        map.put("A4".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_A4));
        map.put("A4_Hor".toString(), ResString.getString(R.string.pt_paperSize_A4_Long));
        map.put("A3".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_A3));
        map.put("A5_Hor".toString(), ResString.getString(R.string.pt_paperSize_A5_Long));
        map.put("JIS_B4".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_JIS_B4));
        map.put("JIS_B5_Hor".toString(), ResString.getString(R.string.pt_paperSize_JIS_B5_Long));
        map.put("11x17".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_11x17));
        map.put("8K".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_8K));
        map.put("16K".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_16K));
        map.put("16K_Hor".toString(), ResString.getString(R.string.pt_paperSize_16K_Long));
        map.put("Letter_Hor".toString(), ResString.getString(R.string.pt_paperSize_Letter_Long));
        map.put("Statement".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_Statement));
        map.put("Statement_Hor".toString(), ResString.getString(R.string.pt_paperSize_Statement_Long));
        map.put("ISO_B5".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_ISO_B5));
        map.put("ISO_B5_Hor".toString(), ResString.getString(R.string.pt_paperSize_ISO_B5_Long));
        map.put("Oficio".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_Oficio));
        map.put("Executive".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_Executive));
        map.put("Executive_Hor".toString(), ResString.getString(R.string.pt_paperSize_Executive_Long));
        map.put("A5".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_A5));
        map.put("A6".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_A6));
        map.put("B5".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_B5));
        map.put("JIS_B5".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_B5));
        map.put("Folio".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_Folio));
        map.put("Letter".toString(),  ResString.getString(R.string.PT_PrinterOption_PaperSize_Letter));
        map.put("Legal".toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_Legal));

        // File-type keys are upper-case, while the colour, direction and mode keys below are
        // lower-case. Lookups must match case exactly because HashMap keys are compared with
        // equals.
        map.put("JPEG", ResString.getString(R.string.PT_PrinterOption_FileType_JPEG));
        map.put("PDF", ResString.getString(R.string.PT_PrinterOption_FileType_PDF));

        map.put("color", ResString.getString(R.string.PT_PrinterOption_Colour_Color));
        map.put("bw", ResString.getString(R.string.PT_PrinterOption_Colour_BlackWhite));
        map.put("gray", ResString.getString(R.string.PT_PrinterOption_Colour_Gray));

        map.put("transverse", ResString.getString(R.string.PT_PrinterOption_direction_Crosswise));
        map.put("portrait", ResString.getString(R.string.PT_PrinterOption_direction_Portrait));

        map.put("print_text", ResString.getString(R.string.PT_PrinterOption_Mode_text));

        map.put("print_image", ResString.getString(R.string.PT_PrinterOption_Mode_image));

        // Card maps to fixed text rather than a string resource, so it reads the same in every
        // language.
        map.put("Card", "Card");

        // Enum-keyed media sizes repeat the labels of the literal names above, so either naming
        // scheme resolves to the same text. For example, A4_210_297 and A4 both give the A4 label.
        // If an enum string equals an earlier literal key, this put replaces that entry.
        map.put(PrinterSettings.MediaSize.Flatbed_216_297.toString(), ResString.getString(R.string.PT_PrinterOption_ScanScope_All));
        map.put(PrinterSettings.MediaSize.Flatbed_216_3556.toString(), ResString.getString(R.string.PT_PrinterOption_ScanScope_All));
        map.put(PrinterSettings.MediaSize.Flatbed_297_4318.toString(), ResString.getString(R.string.PT_PrinterOption_ScanScope_All));
        map.put(PrinterSettings.MediaSize.A4_210_297.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_A4));
        map.put(PrinterSettings.MediaSize.A4_210_297_LEF.toString(), ResString.getString(R.string.pt_paperSize_A4_Long));
        map.put(PrinterSettings.MediaSize.A3_297_420.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_A3));
        map.put(PrinterSettings.MediaSize.A5_148_210_LEF.toString(), ResString.getString(R.string.pt_paperSize_A5_Long));
        map.put(PrinterSettings.MediaSize.B4_257_364_JIS.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_JIS_B4));
        map.put(PrinterSettings.MediaSize.B5_182_257_JIS_LEF.toString(), ResString.getString(R.string.pt_paperSize_JIS_B5_Long));
        map.put(PrinterSettings.MediaSize.Paper_11_17.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_11x17));
        map.put(PrinterSettings.MediaSize.K8_279_390.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_8K));
        map.put(PrinterSettings.MediaSize.K16_185_260.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_16K));
        map.put(PrinterSettings.MediaSize.K16_185_260_LEF.toString(), ResString.getString(R.string.pt_paperSize_16K_Long));
        map.put(PrinterSettings.MediaSize.Letter_85_11_LEF.toString(), ResString.getString(R.string.pt_paperSize_Letter_Long));
        map.put(PrinterSettings.MediaSize.Statement_55_85.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_Statement));
        map.put(PrinterSettings.MediaSize.Statement_55_85_LEF.toString(), ResString.getString(R.string.pt_paperSize_Statement_Long));
        map.put(PrinterSettings.MediaSize.B5_176_250_ISO.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_ISO_B5));
        map.put(PrinterSettings.MediaSize.B5_176_250_ISO_LEF.toString(), ResString.getString(R.string.pt_paperSize_ISO_B5_Long));
        map.put(PrinterSettings.MediaSize.Oficio_85_134.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_Oficio));
        map.put(PrinterSettings.MediaSize.Executive_725_105.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_Executive));
        map.put(PrinterSettings.MediaSize.Executive_725_105_LEF.toString(), ResString.getString(R.string.pt_paperSize_Executive_Long));
        map.put(PrinterSettings.MediaSize.A5_148_210.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_A5));
        map.put(PrinterSettings.MediaSize.A6_105_148.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_A6));
        map.put(PrinterSettings.MediaSize.B5_182_257_JIS.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_B5));
        map.put(PrinterSettings.MediaSize.Folio_85_13.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_Folio));
        map.put(PrinterSettings.MediaSize.Letter_85_11.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_Letter));
        map.put(PrinterSettings.MediaSize.Legal_85_14.toString(), ResString.getString(R.string.PT_PrinterOption_PaperSize_Legal));
        // Only COLOR and GRAYSCALE are keyed by enum here. The literal color, gray and bw entries
        // above cover the lower-case forms.
        map.put(PrinterSettings.ScanColorMode.COLOR.toString(), ResString.getString(R.string.PT_PrinterOption_Colour_Color));
        map.put(PrinterSettings.ScanColorMode.GRAYSCALE.toString(), ResString.getString(R.string.PT_PrinterOption_Colour_Gray));

    }

    @Override
    public String toString() {
        // Values are inserted as-is without quotes, and a null field prints as null. For example,
        // source "ADF" with the other fields null gives a source line reading ADF followed by a
        // comma, then lines for mode, resolution and paper that each read null. fileType is not
        // part of the output, and paper, as the last entry, has no trailing comma.
        return "\"scansetting\": {\n" +
                "\t\"source\": " + source + ",\n" +
                "\t\"mode\": " + mode + ",\n" +
                "\t\"resolution\": " + resolution + ",\n" +
                "\t\"paper\": " + paper + "\n" +
                "}";
    }
}
