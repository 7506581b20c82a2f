/*
 * Two stateless helpers. isUrlValid parses text with java.net.URL and checks the scheme and host.
 * getPath picks a route by URI scheme and then by document provider, and most routes end in
 * dataColumn, which queries the _data column through the ContentResolver. Every failure, from a
 * parse error to a missing column, comes back as false or null rather than as an exception.
 */
package fileUtils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.net.URL

/**
 * Web address checks and file paths behind content URIs.
 */
object UriUtils {

    /**
     * True for a well-formed http or https address with a host.
     */
    @JvmStatic
    fun isUrlValid(url: String?): Boolean {
        // Null, empty or whitespace-only text is rejected before parsing.
        if (url.isNullOrBlank()) {
            return false
        }
        // Text with no protocol makes URL throw, which ends here as false; a parsed ftp address
        // also gives false through the protocol check.
        return try {
            val parsed = URL(url.trim())
            (parsed.protocol == "http" || parsed.protocol == "https") && !parsed.host.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The file system path behind uri: file URIs directly, documents of the external storage and
     * media providers, and other content URIs through their _data column. Null when there is none.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        // The scheme is compared in lower case, so FILE and file both match. A file URI returns
        // its path unchanged, and any scheme other than file or content gives null.
        when (uri.scheme?.lowercase()) {
            "file" -> return uri.path
            "content" -> Unit
            else -> return null
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // With limit 2, any later colons stay in the path part: primary:Download/a.pdf
                    // gives the external storage root followed by /Download/a.pdf. Ids of any
                    // volume other than primary give null.
                    val parts = docId.split(":", limit = 2)
                    if (parts.size == 2 && parts[0].equals("primary", true)) {
                        return Environment.getExternalStorageDirectory().path + "/" + parts[1]
                    }
                    return null
                }
                "com.android.providers.downloads.documents" -> {
                    // A raw: id already holds the path after the four-character prefix.
                    if (docId.startsWith("raw:")) {
                        return docId.substring(4)
                    }
                    // A non-numeric id yields null without a query.
                    val id = docId.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                    return dataColumn(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    val parts = docId.split(":", limit = 2)
                    if (parts.size != 2) return null
                    // The prefix picks the media table, with unknown prefixes going to the general
                    // Files table. The part after the colon is matched as _id.
                    val contentUri = when (parts[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    return dataColumn(context, contentUri, "_id=?", arrayOf(parts[1]))
                }
            }
            // A document from any other provider has no path here.
            return null
        }
        // A content URI that is not a document is asked for _data directly.
        return dataColumn(context, uri, null, null)
    }

    /**
     * Returns the _data string of the first row. It gives null when there is no cursor, no row, no
     * such column or any exception, and the finally block closes the cursor on every path.
     */
    private fun dataColumn(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? {
        var cursor: Cursor? = null
        return try {
            cursor = context.contentResolver.query(uri, arrayOf("_data"), selection, args, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex("_data")
                if (index >= 0) cursor.getString(index) else null
            } else {
                null
            }
        } catch (e: Exception) {
            null
        } finally {
            cursor?.close()
        }
    }
}
