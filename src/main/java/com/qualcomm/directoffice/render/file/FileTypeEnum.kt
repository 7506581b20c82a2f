/*
 * Maps a file path or a bare extension to a render category by checking suffixes against shared
 * extension constants in a fixed order: PDF, office, image, text. The first match wins. Both
 * methods lowercase with Locale.ROOT and return UN_SUPPORT for null or unmatched input, and
 * neither ever returns HTTP.
 */
package com.qualcomm.directoffice.render.file

import java.util.Locale
import utils.ConstantCode

enum class FileTypeEnum {
    OFFICE,
    PDF,
    TXT,
    IMAGE,
    UN_SUPPORT,
    HTTP;

    companion object {
        /**
         * 通过文件的本地绝对路径确定当前文件的类型
         */
        fun getFileTypeWithFilePath(filePath: String?): FileTypeEnum {
            val pdf = ConstantCode.FileExtensionString.pdfExtension
            val office = ConstantCode.FileExtensionString.officeExtensions
            val images = ConstantCode.FileExtensionString.imageExtensions
            val txt = ConstantCode.FileExtensionString.txtExtension

            // A null input returns here before any matching is done.
            val filePathIgnoreCase = filePath?.lowercase(Locale.ROOT) ?: return UN_SUPPORT

            if (filePathIgnoreCase.endsWith(pdf)) {
                return PDF
            }

            // indexOfFirst gives -1 when no office suffix matches, so only a non-negative index
            // means OFFICE.
            var tmp = office.indexOfFirst {
                filePathIgnoreCase.endsWith(it)
            }

            if (tmp >= 0) {
                return OFFICE
            }

            tmp = images.indexOfFirst {
                filePathIgnoreCase.endsWith(it)
            }

            if (tmp >= 0) {
                return IMAGE
            }

            if (filePathIgnoreCase.endsWith(txt)) {
                return TXT
            }

            return UN_SUPPORT
        }

        /**
         * 通过文件的扩展名确定当前文件的类型
         */
        fun getFileTypeWithFileType(fileType: String?): FileTypeEnum {
            val pdf = ConstantCode.FileExtensionString.pdfExtension
            val office = ConstantCode.FileExtensionString.officeExtensions
            val images = ConstantCode.FileExtensionString.imageExtensions
            val txt = ConstantCode.FileExtensionString.txtExtension

            val filePathIgnoreCase = fileType?.lowercase(Locale.ROOT) ?: return UN_SUPPORT

            // The input here is a bare type, not a path: "pdf" or ".pdf" matches, an empty or
            // partial type does not.
            if (".$filePathIgnoreCase".endsWith(pdf)) {
                return PDF
            }

            // Unlike the PDF and text checks, the office and image checks match the bare type with
            // no dot prepended. Whether a type written with or without its leading dot matches
            // therefore depends on how those list entries are written.
            var tmp = office.indexOfFirst {
                filePathIgnoreCase.endsWith(it)
            }

            if (tmp >= 0) {
                return OFFICE
            }

            tmp = images.indexOfFirst {
                filePathIgnoreCase.endsWith(it)
            }

            if (tmp >= 0) {
                return IMAGE
            }

            // This uses the same dot prefix as the PDF check, so a type given with or without its
            // dot is accepted.
            if (".$filePathIgnoreCase".endsWith(txt)) {
                return TXT
            }

            return UN_SUPPORT
        }
    }
}
