/*
 * Holds directory-name constants and MIME-type-to-extension tables, grouped by top-level media
 * type. The directory names are const strings inlined at compile time, so reading them does not
 * initialize the object. The maps are built during object initialization, with each key fetched
 * through ResString.getString from a string resource, so the first access to any map needs
 * resources to be readable. Each map sends a MIME key to one FileExtensions constant, and several
 * keys may share one extension. mimeTypeMaps merges only the text, image and application tables.
 */
package com.example.model_common.file

import com.example.model_common.R
import utils.ResString

/**
 * The tables are public mutable HashMaps. mimeTypeMaps is a separate map built once at
 * initialization by Map.plus, so entries added to a source table later never reach the merged map.
 */
object FileConstant {

    /**
     * Values are case-sensitive and mix styles ("History", "log", "print_preview"). Changing one
     * changes the string every caller receives, so data already stored under the old name can no
     * longer be reached through it.
     */
    const val HISTORY = "History"
    const val LOG = "log"
    /**
     * This is a separate top-level name and does not sit under PHONE_SCAN_ROOT_DIR.
     */
    const val PHONE_SCAN_CACHE = "phoneScanCache"
    /**
     * TEMP and TEMP_PDF are distinct names and are not nested: "tempPdf" does not lie inside
     * "temp".
     */
    const val TEMP = "temp" // 临时缓存文件目录
    const val TEMP_PDF = "tempPdf" // 临时缓存分享的PDF文件目录

    /**
     * Kept apart from HISTORY and SHARE_HISTORY; the three names differ only by prefix and by the
     * case of the H.
     */
    const val SCAN_HISTORY = "scanHistory" // 扫描图片存储目录

    const val SHARE_HISTORY = "shareHistory"


    const val PATH_MISTAKES = "mistakes" //错题保存
    const val SHARE = "share" // 分享目录
    const val PRINT_PREVIEW = "print_preview" // 打印预览目录
    const val PRINT_FAX_DIR = "print_fax_dir" //打印传真目录
    const val HOMEWORK_CORRECTION = "homework_correction" // 习作批改的资源目录

    const val AI_CERTIFICATE_PHOTO = "aiCertificatePhoto" //AI证件照资源目录


    const val A3_PAPER_CUTTING = "a3cutting" //A3图像剪切

    const val DO_RENDER = "do_render" // doRender目录

    /**
     * This is the only name that mixes capitals with underscores. On a case-sensitive file system,
     * "IDCard_temp_image" and "idcard_temp_image" are different directories.
     */
    const val IDCARD_TEMP_IMAGE = "IDCard_temp_image" // 身份证图片

    // APP 分发产生日志 图片 视频等目录
    const val DISTRIBUTION_LOG = "distribution"

    const val PHONE_SCAN_ROOT_DIR = "phoneScan" //手机（高拍仪）扫描根目录
    /**
     * The value contains a separator, so it names a path one level below PHONE_SCAN_ROOT_DIR. Any
     * creator that uses mkdirs also creates the parent "phoneScan" directory along with it.
     */
    const val PHONE_SCAN_ORIGINAL_TAKE_PHOTO_DIR = "phoneScan/original" //手机（高拍仪）拍的照片

    const val ZALTALOR = "ZALTALOR"
    /**
     * Separate from PHONE_SCAN_ROOT_DIR, and all lowercase, unlike "phoneScan".
     */
    const val PRINTER_SCAN = "printerscan" //打印机扫描纸张图像存储文件夹

    // http request log
    const val HTTP_LOG = "http_log"
    /**
     * HTTP_LOG and LLD_HTTP are names separate from LOG, and nothing here places either one under
     * it.
     */
    const val LLD_HTTP = "lld_http"


    // MIME类型与文件后缀名的映射
    // 文本
    val textMimeTypes = hashMapOf(
        ResString.getString(R.string.mime_type_text_plain) to FileExtensions.TXT,
        ResString.getString(R.string.mime_type_text_html) to FileExtensions.HTML,
        ResString.getString(R.string.mime_type_text_csv) to FileExtensions.CSV,
        ResString.getString(R.string.mime_type_text_rich_text) to FileExtensions.RTX,
        ResString.getString(R.string.mime_type_text_vcard) to FileExtensions.VCF,
        ResString.getString(R.string.mime_type_text_xml) to FileExtensions.XML,
        ResString.getString(R.string.mime_type_text_markdown) to FileExtensions.MD
    )

    // 图片
    val imageMimeTypes = hashMapOf(
        ResString.getString(R.string.mime_type_image_jpeg) to FileExtensions.JPG,
        ResString.getString(R.string.mime_type_image_png) to FileExtensions.PNG,
        ResString.getString(R.string.mime_type_image_gif) to FileExtensions.GIF,
        ResString.getString(R.string.mime_type_image_bmp) to FileExtensions.BMP,
        ResString.getString(R.string.mime_type_image_ms_bmp) to FileExtensions.BMP,
        ResString.getString(R.string.mime_type_image_svg) to FileExtensions.SVG,
        ResString.getString(R.string.mime_type_image_tiff) to FileExtensions.TIFF,
        ResString.getString(R.string.mime_type_image_webp) to FileExtensions.WEBP,
        ResString.getString(R.string.mime_type_image_heic) to FileExtensions.HEIC,
        ResString.getString(R.string.mime_type_image_heif) to FileExtensions.HEIF,
        ResString.getString(R.string.mime_type_image_dng) to FileExtensions.DNG
    )

    // 音频
    val audioMimeTypes = hashMapOf(
        ResString.getString(R.string.mime_type_audio_mpeg) to FileExtensions.MP3,
        ResString.getString(R.string.mime_type_audio_wav) to FileExtensions.WAV,
        ResString.getString(R.string.mime_type_audio_ogg) to FileExtensions.OGG,
        ResString.getString(R.string.mime_type_audio_flac) to FileExtensions.FLAC,
        ResString.getString(R.string.mime_type_audio_mp4) to FileExtensions.M4A,
        ResString.getString(R.string.mime_type_audio_aac) to FileExtensions.AAC
    )

    // 视频
    val videoMimeTypes = hashMapOf(
        ResString.getString(R.string.mime_type_video_mp4) to FileExtensions.MP4,
        ResString.getString(R.string.mime_type_video_webm) to FileExtensions.WEBM,
        ResString.getString(R.string.mime_type_video_ogg) to FileExtensions.OGV,
        ResString.getString(R.string.mime_type_video_mpeg) to FileExtensions.MPEG,
        ResString.getString(R.string.mime_type_video_quicktime) to FileExtensions.MOV,
        ResString.getString(R.string.mime_type_video_x_flv) to FileExtensions.FLV,
        ResString.getString(R.string.mime_type_video_x_mkv) to FileExtensions.MKV
    )

    // 应用程序
    val applicationMimeTypes = hashMapOf(
        ResString.getString(R.string.mime_type_application_pdf) to FileExtensions.PDF,
        ResString.getString(R.string.mime_type_application_json) to FileExtensions.JSON,
        ResString.getString(R.string.mime_type_application_xml) to FileExtensions.XML,
        ResString.getString(R.string.mime_type_application_zip) to FileExtensions.ZIP,
        ResString.getString(R.string.mime_type_application_octet_stream) to FileExtensions.BIN,
        ResString.getString(R.string.mime_type_application_ms_word) to FileExtensions.DOC,
        ResString.getString(R.string.mime_type_application_vnd_open_xml_formats_office_document_word_processing_ml_document) to FileExtensions.DOCX,
        ResString.getString(R.string.mime_type_application_vnd_ms_excel) to FileExtensions.XLS,
        ResString.getString(R.string.mime_type_application_vnd_open_xml_formats_office_document_spread_sheet_ml_sheet) to FileExtensions.XLSX,
        ResString.getString(R.string.mime_type_application_vnd_ms_powerpoint) to FileExtensions.PPT,
        ResString.getString(R.string.mime_type_application_vnd_open_xml_formats_office_document_presentationml_presentation) to FileExtensions.PPTX
    )

    // 字体
    val fontMimeTypes = hashMapOf(
        ResString.getString(R.string.mime_type_font_ttf) to FileExtensions.TTF,
        ResString.getString(R.string.mime_type_font_otf) to FileExtensions.OTF,
        ResString.getString(R.string.mime_type_font_woff) to FileExtensions.WOFF,
        ResString.getString(R.string.mime_type_font_woff2) to FileExtensions.WOFF2
    )

    // 化学
    val chemicalMimeTypes = hashMapOf(
        ResString.getString(R.string.mime_type_chemical_x_chem_draw) to FileExtensions.CDX,
        ResString.getString(R.string.mime_type_chemical_x_cdx) to FileExtensions.CDX,
        ResString.getString(R.string.mime_type_chemical_x_mol_file) to FileExtensions.MOL
    )

    // 多部分
    val multipartMimeTypes = hashMapOf(
        ResString.getString(R.string.mime_type_multipart_mixed) to FileExtensions.MULTIPART,
        ResString.getString(R.string.mime_type_multipart_alternative) to FileExtensions.MULTIPART,
        ResString.getString(R.string.mime_type_multipart_related) to FileExtensions.MULTIPART,
        ResString.getString(R.string.mime_type_multipart_form_data) to FileExtensions.MULTIPART
    )

    // 文本、图片与应用程序类型的合并映射
    val mimeTypeMaps: Map<String, String> = textMimeTypes + imageMimeTypes + applicationMimeTypes
}
