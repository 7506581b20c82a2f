/*
 * Defines lowercase extension constants, groups them into arrays by media kind, and maps a bare
 * extension to the file type label used for uploads. toFileType checks the extension against six
 * private pairs of extensions and labels in order, and anything unmatched becomes BIN. The SUPPORT
 * and CONVERTIBLE arrays are plain lookup lists with no logic of their own.
 */
package com.example.model_common.file

object FileExtensions {

    // 文件类型
    const val TXT = "txt"
    const val HTML = "html"
    const val CSV = "csv"
    const val RTX = "rtx"
    const val VCF = "vcf"
    const val XML = "xml"
    const val JSON = "json"
    const val MD = "md"

    // 图片类型
    const val JPG = "jpg"
    const val JPEG = "jpeg"
    const val PNG = "png"
    const val GIF = "gif"
    const val BMP = "bmp"
    const val SVG = "svg"
    const val TIFF = "tiff"
    const val WEBP = "webp"
    const val HEIC = "heic"
    const val HEIF = "heif"

    // 音频
    const val MP3 = "mp3"
    const val WAV = "wav"
    const val OGG = "ogg"
    const val FLAC = "flac"
    const val M4A = "m4a"
    const val AAC = "aac"

    // 视频文件格式
    const val MP4 = "mp4"
    const val WEBM = "webm"
    const val OGV = "ogv"
    const val MPEG = "mpeg"
    const val MOV = "mov"
    const val FLV = "flv"
    const val MKV = "mkv"

    // 应用文件格式
    const val PDF = "pdf"
    const val ZIP = "zip"
    const val DOC = "doc"
    const val DOCX = "docx"
    const val XLS = "xls"
    const val XLSX = "xlsx"
    const val PPT = "ppt"
    const val PPTX = "pptx"
    const val BIN = "bin"

    // 字体文件格式
    const val TTF = "ttf"
    const val OTF = "otf"
    const val WOFF = "woff"
    const val WOFF2 = "woff2"

    // 化学文件格式
    const val CDX = "cdx"
    const val MOL = "mol"

    // 多部分
    const val MULTIPART = "multipart"

    // RAW格式
    // RAW文件格式是一种未经处理的原始图像格式
    // 不同制造商的数码相机使用不同的RAW文件格式
    const val DNG = "dng" // Adobe公司的数字负片格式
    const val ARW = "arw" // Sony数码相机的RAW文件格式
    const val RAW = "raw" // 通用的RAW文件格式

    // Netpbm 便携式图像格式：PNM、PPM、PGM、PBM、PFM
    const val PNM = "pnm"
    const val PPM = "ppm"
    const val PGM = "pgm"
    const val PBM = "pbm"
    const val PFM = "pfm"

    const val PARAM = "param"

    // 文件类型对应的扩展名
    val TEXT_EXTENSIONS = arrayOf(TXT, HTML, CSV, RTX, VCF, XML, MD)
    /**
     * The image pair below reuses this array, so adding an extension here also makes toFileType
     * label it "Image".
     */
    val IMAGE_EXTENSIONS = arrayOf(JPEG, JPG, PNG, GIF, BMP, SVG, TIFF, WEBP, HEIC, HEIF, DNG, ARW, RAW)
    val VIDEO_EXTENSIONS = arrayOf(MP4, WEBM, OGV, MPEG, MOV, FLV, MKV)
    val APPLICATION_EXTENSIONS = arrayOf(PDF, JSON, ZIP, BIN, DOC, DOCX, XLS, XLSX, PPT, PPTX)
    val FONT_EXTENSIONS = arrayOf(TTF, OTF, WOFF, WOFF2)
    val CHEMICAL_EXTENSIONS = arrayOf(CDX, MOL)

    // 文件类型
    private val word = arrayOf(DOC, DOCX) to "Word"
    private val excel = arrayOf(XLS, XLSX) to "Excel"
    private val powerPoint = arrayOf(PPT, PPTX) to "PPT"
    private val pdf = arrayOf(PDF) to "PDF"
    private val image = IMAGE_EXTENSIONS to "Image"
    private val txt = TEXT_EXTENSIONS to "TXT"

    /**
     * 转换为文件上传使用的文件类型字段
     */
    fun toFileType(extension: String): String {
        // Matching is exact and case-sensitive on the bare extension, without a dot. "docx" gives
        // "Word", while "DOCX", ".docx" or "json" match no pair and give "bin". The groups share
        // no extension, so their order does not affect the result.
        return when {
            extension in word.first -> word.second
            extension in excel.first -> excel.second
            extension in powerPoint.first -> powerPoint.second
            extension in pdf.first -> pdf.second
            extension in image.first -> image.second
            extension in txt.first -> txt.second
            else -> BIN
        }
    }

    // 支持的图片格式
    val SUPPORT_IMAGE_EXTENSIONS = arrayOf(JPG, JPEG, PNG, BMP, GIF, WEBP, HEIF, HEIC, DNG, ARW, RAW)
    /**
     * Every entry here also appears in SUPPORT_IMAGE_EXTENSIONS.
     */
    val CONVERTIBLE_IMAGE_EXTENSIONS = arrayOf(HEIF, HEIC, DNG, GIF, WEBP, ARW, RAW)

    // 支持的文档格式
    val SUPPORT_DOCUMENT_EXTENSIONS = arrayOf(DOC, DOCX, XLS, XLSX, PPT, PPTX, PDF, TXT)
}
