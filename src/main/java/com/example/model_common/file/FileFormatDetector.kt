/*
 * Detects an image file's format from its header bytes and checks whether Android's bitmap decoder
 * can read an image's dimensions. detectImageFormat reads one header buffer, sized by the largest
 * bytesToRead in IMAGE_SIGNATURES, then walks that table in order and stops at the first entry
 * that matches, so the order of entries decides which format wins. Depending on the entry, a match
 * returns the table's format name, the file's own extension, or null. isNotImageCorrupted is the
 * plain negation of isImageCorrupted.
 */
package com.example.model_common.file

import android.graphics.BitmapFactory
import com.zaltalor.baselib.utils.PtLogUtils
import java.io.File
import java.io.RandomAccessFile
import lanviRex.getTAG

object FileFormatDetector {

    /**
     * One row of the signature table: the name returned on a match, the bytes to compare, how many
     * header bytes the row uses, and whether the header is matched as text instead of byte by
     * byte.
     */
    private data class SignatureInfo(
        val format: String,
        val signature: ByteArray,
        val bytesToRead: Int,
        val isTextSearch: Boolean = false
    ) {
        /**
         * Overridden so the ByteArray is compared and hashed by content; the data class defaults
         * would compare the array by reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SignatureInfo

            if (format != other.format) return false
            if (!signature.contentEquals(other.signature)) return false
            if (bytesToRead != other.bytesToRead) return false
            return isTextSearch == other.isTextSearch
        }

        override fun hashCode(): Int {
            var result = format.hashCode()
            result = 31 * result + signature.contentHashCode()
            result = 31 * result + bytesToRead
            result = 31 * result + isTextSearch.hashCode()
            return result
        }
    }

    /**
     * Order matters because detectImageFormat returns on the first matching row. The text row's
     * bytesToRead of 100 is the largest here, so it sets the header buffer size.
     */
    private val IMAGE_SIGNATURES = listOf(
        // JPEG
        SignatureInfo("jpeg", byteArrayOf(), 3),
        // PNG
        SignatureInfo("png", byteArrayOf(), 8),
        // GIF
        SignatureInfo("gif", byteArrayOf(), 6),
        // GIF
        SignatureInfo("gif", byteArrayOf(), 6),
        // BMP
        SignatureInfo(
            "bmp", byteArrayOf(
                0x42,
                0x4D
            ), 2
        ),
        SignatureInfo("", byteArrayOf(), 12),
        // HEIC
        SignatureInfo("heic", byteArrayOf(), 12),
        // HEIF
        SignatureInfo("heif", byteArrayOf(), 12),
        SignatureInfo("", byteArrayOf(), 3),
        SignatureInfo("", byteArrayOf(), 3),
        SignatureInfo("", byteArrayOf(), 3),
        SignatureInfo("", byteArrayOf(), 3),
        SignatureInfo("", byteArrayOf(), 3),
        SignatureInfo("", byteArrayOf(), 3),
        SignatureInfo("", byteArrayOf(), 3),
        SignatureInfo("", byteArrayOf(), 3),
        SignatureInfo("", byteArrayOf(), 3),
        SignatureInfo("", byteArrayOf(), 3),
        SignatureInfo("", byteArrayOf(), 8),
        SignatureInfo("", byteArrayOf(), 4),
        // RAW
        SignatureInfo("raw", byteArrayOf(), 4),
        // TIFF (小端字节序)
        SignatureInfo("tiff", byteArrayOf(), 4),

        // TIFF (大端字节序)
        SignatureInfo("tiff", byteArrayOf(), 4),
        // SVG
        SignatureInfo(
            "svg",
            "<svg".toByteArray(),
            100,
            true
        )

    )


    fun detectImageFormat(file: File): String? {
        if (!file.exists() || !file.isFile) return null
        // 首先检查扩展名
        val extension = file.extension.lowercase()
        // An svg extension settles the result before any bytes are read; other extensions only
        // come into play after a header match.
        if (extension == "svg") {
            return "svg"
        }

        // 读取文件头部
        val maxBytesToRead = IMAGE_SIGNATURES.maxOf { it.bytesToRead }
        // If the file is shorter than the buffer, read fills only the leading bytes and the rest
        // stay zero. A 5-byte file is therefore compared as its 5 bytes followed by zeros.
        val headerBytes = ByteArray(maxBytesToRead)
        try {
            RandomAccessFile(file, "").use { raf ->
                raf.read(headerBytes)
            }

            // 检查已知图像格式
            for (sig in IMAGE_SIGNATURES) {
                if (sig.bytesToRead > maxBytesToRead) continue

                if (sig.isTextSearch) {
                    // 文本搜索（适用于 XML/SVG）
                    val headerText = String(
                        headerBytes,
                        0,
                        sig.bytesToRead,
                        Charsets.UTF_8
                    ).trimStart()
                    // The first bytesToRead bytes are decoded as UTF-8 and leading whitespace is
                    // trimmed. The header then matches on either an XML declaration or "<" plus
                    // optional spaces plus "svg", ignoring case. Any XML file therefore reports
                    // this row's format.
                    if (headerText.startsWith("<?xml", ignoreCase = true) ||
                        Regex("^<\\s*svg", RegexOption.IGNORE_CASE).containsMatchIn(headerText)
                    ) {
                        return sig.format
                    }
                } else {
                    // 二进制签名匹配
                    var match = true
                    // The HEIC/HEIF rows test the four bytes at offsets 4–7. The next branch needs
                    // two four-byte windows, at offsets 0–3 and 8–11, to both match.
                    when {
                        sig.format.equals("heic", ignoreCase = true) ||
                                sig.format.equals("heif", ignoreCase = true) -> {
                            // HEIC/HEIF 文件检查（它们有特殊的签名结构）
                            match =
                                maxBytesToRead >= 12 && headerBytes.copyOfRange(4, 8)
                                    .contentEquals(
                                        byteArrayOf(
                                        ))
                        }

                        sig.format.equals("", ignoreCase = true) -> {
                            // 同时检查偏移 0 和偏移 8 处的签名
                            match = headerBytes.copyOfRange(0, 4)
                                .contentEquals(byteArrayOf(
                                )) &&
                                    headerBytes.copyOfRange(8, 12).contentEquals(
                                        byteArrayOf(
                                        ))
                        }

                        else -> {
                            // 标准签名匹配方式
                            for (i in 0 until sig.bytesToRead) {
                                // Compares the first bytesToRead header bytes with the signature,
                                // position by position. The BMP row, for example, checks header[0]
                                // and header[1] against its two bytes.
                                if (headerBytes[i] != sig.signature[i]) {
                                    match = false
                                    break
                                }
                            }
                        }
                    }
                    if (match) {
                        // 对于格式为 "jpeg" 的文件，如果后缀名为 jpg 或 jpeg，则返回原始后缀名
                        if (sig.format.equals("jpeg", ignoreCase = true)) {
                            // A JPEG match keeps the file's own extension, case included, when it
                            // is jpg or jpeg. photo.JPG gives "JPG", while photo.dat gives "jpeg".
                            return if (file.extension.equals(
                                    "jpg",
                                    ignoreCase = true
                                ) || file.extension.equals("jpeg", ignoreCase = true)
                            ) {
                                file.extension // 保留原始后缀名（可能是 .jpg 或 .jpeg）
                            } else {
                                sig.format
                            }
                        } else if (!sig.format.equals("", ignoreCase = true) &&
                            !sig.format.equals("", ignoreCase = true) &&
                            !sig.format.equals("raw", ignoreCase = true)
                        ) {
                            // HEIC/HEIF 格式专门处理
                            if (sig.format.equals(
                                    "heic",
                                    ignoreCase = true
                                ) || sig.format.equals("heif", ignoreCase = true)
                            ) {
                                // 根据偏移 8 处的品牌标识区分 HEIC 与 HEIF
                                if (maxBytesToRead >= 12) {
                                    // The brand is read from bytes 8–11 using the platform default
                                    // charset, passed through the regex and lowercased. It is
                                    // checked against the HEIC list first. If it matches neither
                                    // list, the method returns null and does not go on to later
                                    // rows.
                                    val brandCode = String(headerBytes.copyOfRange(8, 12))
                                        .replace(Regex(""), "")
                                        .lowercase()
                                    if (brandCode in listOf(
                                            "heic",
                                            ""
                                        )
                                    ) return "heic"
                                    if (brandCode in listOf(
                                            "heix",
                                            "heif",
                                            ""
                                        )
                                    ) return "heif"
                                }
                                // 无法区分 HEIC 或 HEIF 时返回 null
                                return null
                            }
                            // Every other matched format returns its table name unchanged.
                            return sig.format
                        } else {
                            // 对于特定的图像格式拦截
                            if (!file.extension.equals("", ignoreCase = true) &&
                                !file.extension.equals("", ignoreCase = true) &&
                                !file.extension.equals("raw", ignoreCase = true)
                            ) {
                                // For the excluded rows, raw among them, the file's extension is
                                // returned when it is one of the excluded names; otherwise the
                                // row's format is returned. With the raw row, x.RAW gives "RAW"
                                // and x.bin gives "raw".
                                return sig.format
                            }
                            // 此类格式返回文件原始扩展名
                            return file.extension
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while opening, reading or matching is logged and reported as null, the
            // same result as finding no format.
            PtLogUtils.i(getTAG(), "")
            return null
        }

        // 无法检测格式
        return null
    }

    /**
     * 判断图片是否已经被损坏（无法解码）
     * @param path 文件路径
     * @return true 表示文件已损坏，false 表示文件有效
     */
    fun isImageCorrupted(path: String?): Boolean {
        return try {
            val options = BitmapFactory.Options().apply {
                // With inJustDecodeBounds set, only the header is parsed to fill outWidth and
                // outHeight, and no pixels are allocated. A file whose header parses but whose
                // pixel data is truncated therefore still counts as valid.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(path, options)

            // 如果成功解码出宽高，则说明图片有效
            options.outWidth <= 0 || options.outHeight <= 0
        } catch (e: Exception) {
            true // 如果抛出异常，说明图片已损坏
        }
    }

    /**
     * 判断图片是否未被损坏（可正常解析）
     * @param path 文件路径
     * @return true 表示文件有效，false 表示文件已损坏
     */
    fun isNotImageCorrupted(path: String?): Boolean {
        return !isImageCorrupted(path)
    }


}
