/*
 * Resolves a picked Uri to a local file that can be uploaded. A file Uri is returned as it is; a
 * content Uri is copied into the app's cache under its display name, and the copy's file Uri is
 * returned. Null means the content could not be read.
 */
package com.norlaria.base.data.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileUtils {

    fun getFilePathFromUri(context: Context, uri: Uri): Uri? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri
        return try {
            val file = File(context.cacheDir, getFileName(context, uri))
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            Uri.fromFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getFileName(context: Context, uri: Uri): String {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) {
                safeName(cursor.getString(index))?.let { return it }
            }
        }
        return safeName(uri.lastPathSegment) ?: "upload_${System.currentTimeMillis()}"
    }

    private fun safeName(name: String?): String? =
        name?.substringAfterLast('/')?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
}
