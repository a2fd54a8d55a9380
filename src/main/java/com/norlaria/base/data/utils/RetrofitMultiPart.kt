/*
 * Wraps local files as multipart form parts for Retrofit uploads, with the file's own name as the
 * part's filename. prepareFilePart converts a file-scheme Uri directly. prepareFileOnContentPart
 * first resolves the Uri to a path through FileUtils.getFilePathFromUri and treats the result as a
 * file Uri.
 */
package com.norlaria.base.data.utils

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.core.net.toFile

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

object RetrofitMultiPart {

    fun prepareFilePart(partName: String, uriFile: Uri, mediaType: MediaType?): MultipartBody.Part {

        // androidx toFile accepts only file-scheme Uris and throws IllegalArgumentException for
        // others, such as content Uris.
        val file: File = uriFile.toFile()

        val requestFile: RequestBody = file.asRequestBody(mediaType)

        Log.d("FILE_", " file name = " + file.name + " , fileTotalSpace = " + file.totalSpace + "  , \n @@@@@ fileIsFile= " + file.isFile)

        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

    fun prepareFileOnContentPart(context: Context, partName: String, uriFile: Uri, mediaType: MediaType?): MultipartBody.Part {

        val file: File? = FileUtils.getFilePathFromUri(context, uriFile)?.toFile()
        val requestFile: RequestBody? = file?.asRequestBody(mediaType)
        // If the path could not be resolved, this throws NullPointerException instead of returning
        // a part.
        val nonNullRequestFile: RequestBody = requestFile!!

        // A request body only exists when the file was resolved.
        val finalFile: File = file!!
        Log.d("FILE_", " file name = " + finalFile.name + " , fileTotalSpace = " + finalFile.totalSpace + "  , \n @@@@@ fileIsFile= " + finalFile.isFile)

        return MultipartBody.Part.createFormData(partName, finalFile.name, nonNullRequestFile)
    }
}
