/*
 * Holds shared string constants used across the app: MIME types, file-category labels, and nested
 * holders of option values for print resolution, fax resolution, duplex mode, collation, scan
 * source, colour mode, paper size, copybook font and template, scan output type, and file
 * extensions. Only the arrays in the outer class refer to other constants here. The nested holders
 * expose plain public static String and String[] fields.
 */
package utils;

public class ConstantCode {
    /**
     * 文件类型
     */
    public static final String MIME_IMAGE = "image/*";

    public static final String MIME_PDF = "application/pdf";
    public static final String MIME_TEXT = "text/plain";
    public static final String MIME_HTML = "text/html";
    public static final String MIME_DOC = "application/msword";
    public static final String MIME_DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    public static final String MIME_XLS = "application/vnd.ms-excel";
    public static final String MIME_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String MIME_PPT = "application/vnd.ms-powerpoint";
    public static final String MIME_PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";



    public static final String fileTypeWord = "Word";
    public static final String fileTypeExcel = "Excel";
    public static final String fileTypePPT = "PPT";
    public static final String fileTypeDocument = "Document";
    public static final String fileTypeImage = "Image";
    public static final String fileTypeHttpImage = "Http-Image";
    public static final String fileTypePDF = "PDF";
    public static final String fileTypeTXT = "TXT";
    public static final String fileTypeAll = "all";
    public static final String fileTypeSingleHttp = "singleHttp";


    /**
     * Groups the two plain-text style MIME types above so a type can be checked against the set.
     */
    public static final String[] MIME_TEXTS = {MIME_TEXT, MIME_HTML};

    /**
     * Lists the Word, Excel and PowerPoint MIME types, both the legacy and the OpenXML form of
     * each.
     */
    public static final String[] MIME_OFFICE = {MIME_DOC, MIME_DOCX, MIME_XLS, MIME_XLSX, MIME_PPT, MIME_PPTX,};


    /**
     * Resolution values in dpi, kept as strings.
     */
    public static class dpiString{
        /**
         * dpi
         */
        public static String dpi75 = "75";
        public static String dpi150 = "150";
        public static String dpi300 = "300";
        public static String dpi600 = "600";
        public static String dpi1200 = "1200";
    }

    /**
     * Fax resolutions as width x height strings.
     */
    public static class faxResolution{
        public static String standard200x100 = "200x100";
        public static String fine200x200 = "200x200";
        public static String superFine200x400 = "200x400";
        public static String picture300x300 = "300x300";
    }

    /**
     * Print side modes: one-sided, or two-sided flipped on the long edge or the short edge.
     */
    public static class printSingleOrDuplexString{
        public static String simplex = "simplex";
        public static String duplexLongEdge = "duplex_long_edge";
        public static String duplexShortEdge = "duplex_short_edge";
    }

    public static class printCollateString{
        public static String collate = "collate";
        public static String nonCollate = "non-collate";
    }

    /**
     * Scan sources: flatbed, document feeder, and two-sided document feeder.
     */
    public static class scanSourceString{
        public static String fb = "fb";
        public static String adf = "adf";
        public static String adfDuplex = "adf_duplex";
    }

    public static class ColorTypeString{
        public static String bw = "bw";
        public static String gray = "gray";
        public static String color = "color";
    }

    public static class PaperTypeString{
        public static String paperA4 = "A4";
        public static String paperB5 = "B5";
        public static String paperA5 = "A5";
        public static String paperA5Hor = "A5_Hor";
        public static String paperA6 = "A6";
        public static String paperJIS_B5 = "JIS_B5";
        public static String paperLetter = "Letter"; //美规信
        public static String paperLegal = "Leger"; //法律
        public static String paperFullFlatbed = "Full_Flatbed";
        public static String paperFolio = "Folio";
    }

    /*
     * @Description 字体
     *
     **/
   public static class  CopyBookHttpConstant{

        //样式选择
        //字体
        public static String fontTypeRegular = "";
        public static String fontTypeLimingManually = "lmsxk";
        public static String fontTypeLimingFast = "lmsxxk";
        public static String fontTypeLovePractise = "zxybks";


        //模板选择
        public static String templateTypeNormal = "0";
        /**
         * Template values are the strings "0" and "1", not integers.
         */
        public static String templateTypeStroke = "1";

    }


    public static class ScanFileTypeString{
        /**
         * Holds the same two values as JPEGType and PDFType below.
         */
        public static String[] supportScanFileType = {"JPEG", "PDF"};
        public static String JPEGType = "JPEG";
        public static String PDFType = "PDF";
    }

    public static class FileExtensionString{
        /**
         * These single-extension fields include the leading dot, while the arrays below hold bare
         * extensions, so comparisons must add or strip the dot to match.
         */
        public static String docxExtension = ".docx";
        public static String docExtension = ".doc";
        public static String xlsxExtension = ".xlsx";
        public static String xlsExtension = ".xls";
        public static String pptxExtension = ".pptx";
        public static String pptExtension = ".ppt";

        public static String pdfExtension = ".pdf";
        public static String txtExtension = ".txt";
        public static String jpegExtension = ".jpeg";
        public static String jpgExtension = ".jpg";
        public static String pngExtension = ".png";
        public static String bmpExtension = ".bmp";
        public static String webpExtension = ".webp";
        public static String dngExtension = ".dng";

        public static String[] officeExtensions = {"doc", "docx", "xls", "xlsx", "ppt", "pptx"};
        public static String[] imageExtensions = {"jpg", "jpeg", "png", "bmp", "dng", "webp", "heif", "heic"};
        /**
         * Contains "raw", which is absent from imageExtensions and supportAllExtensions.
         */
        public static String[] notSupportEdgeRecognitionButCanConvertExtensions = {"heif", "heic", "dng", "raw"};
        /**
         * The same list as the edge-recognition one above, plus "webp".
         */
        public static String[] notSupportFaxButCanConvertExtensions = {"heif", "heic", "dng", "raw", "webp"};

        public static String[] appNotSupportImageExtensions = {"xbm", "pbm", "pcx", "pgm", "ppm", "tif", "xpm"};

        /**
         * Equal to officeExtensions plus imageExtensions plus "pdf" and "txt", 16 entries in all.
         */
        public static String[] supportAllExtensions = {
                "doc","docx","xls","xlsx","ppt","pptx","jpg","jpeg","png","bmp", "dng", "webp", "heif", "heic","pdf","txt"
        };
    }

}
