package com.zaltalor.baselib.utils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtils {

    /**
     * Compresses all files in the given source folder (including subfolders)
     * into a zip file at the specified target zip file path.
     *
     * @param sourceFolder The folder to compress.
     * @param zipFile The target zip file.
     */
    fun zipFolder(sourceFolder: File, zipFile: File) {
        // use() closes the stream even on failure, and closing finishes the archive; an unclosed
        // zip has no central directory and cannot be read.
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { zos ->
            zipFiles(sourceFolder, sourceFolder, zos)
        }
    }

    /**
     * Recursive function: Traverses all files and directories within the folder,
     * adding them to the ZipOutputStream.
     */
    private fun zipFiles(rootFolder: File, sourceFile: File, zipOut: ZipOutputStream) {
        if (sourceFile.isDirectory) {
            val files = sourceFile.listFiles()
            // listFiles() returns null when the folder cannot be read, and that case is handled
            // like an empty folder.
            if (files != null && files.isNotEmpty()) {
                files.forEach { childFile ->
                    zipFiles(rootFolder, childFile, zipOut)
                }
            } else {
                // 空目录也需要作为条目加入（以 "/" 结尾）
                val dirPath = getRelativePath(rootFolder, sourceFile) + "/"
                // Folders with children get no entry of their own because their paths are implied
                // by the file entries.
                zipOut.putNextEntry(ZipEntry(dirPath))
                zipOut.closeEntry()
            }
        } else {
            val relativePath = getRelativePath(rootFolder, sourceFile)
            zipOut.putNextEntry(ZipEntry(relativePath))
            sourceFile.inputStream().use { input ->
                input.copyTo(zipOut)
            }
            zipOut.closeEntry()
        }
    }

    /**
     * Gets the relative path of the file with respect to the root folder.
     */
    private fun getRelativePath(rootFolder: File, file: File): String {
        val absolutePath = file.absolutePath
        val rootAbsolutePath = rootFolder.absolutePath
        // Remove the root folder path prefix and ensure it does not start with a separator.
        val relativePath = absolutePath.removePrefix(rootAbsolutePath)
            .removePrefix(File.separator)
        return relativePath
    }
}
