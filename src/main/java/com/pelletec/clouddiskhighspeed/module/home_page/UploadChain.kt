/*
 * Implements the upload chain as HomePageViewModel extensions, so the home page and the file page
 * share it. uploadPicked copies the file on the IO dispatcher; on success it reports the copy,
 * measures it and launches the space check. putFile is meant to run after the check passes, and it
 * hands the token reply to OssUploadLambda together with the object path.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import android.net.Uri
import android.provider.OpenableColumns
import com.pelletec.clouddiskhighspeed.data.bean.UploadFileBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.showToast
import java.io.File
import java.util.Locale

/*
 * The upload chain every page runs, written once: the picked file is copied into the cache and its
 * space checked (UploadResultHandler posts isDownloading when it fits); then a token is fetched and
 * the object-store put runs (OssUploadCallback posts isTokenReady when it ends).
 */

/** Copies the picked [uri] into the cache, hands the copy to [picked] and checks its space. */
fun HomePageViewModel.uploadPicked(uri: Uri, userId: String, folderId: String, picked: (File) -> Unit) {
    val resolver = appContext.contentResolver
    launch {
        withContext(Dispatchers.IO) {
            // The display name comes from the content provider. If that row is missing, the URI's
            // last path segment is used, then "file".
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment ?: "file"
            // A null input stream throws here and ends in the upload-failed toast. A cached file
            // with the same name is overwritten.
            File(appContext.cacheDir, name).apply { resolver.openInputStream(uri)!!.use { i -> outputStream().use { i.copyTo(it) } } }
        }
    }.onSuccess { file ->
        picked(file)
        // The size is sent in megabytes with two decimals and a dot, whatever the device locale:
        // 1,572,864 bytes gives "1.50".
        val bean = UploadFileBean(file.name, String.format(Locale.US, "%.2f", file.length() / 1048576.0))
        launch { CheckUploadFileLoader(this@uploadPicked, userId, folderId, listOf(bean), "", "", "")() }
            .onSuccess { UploadResultHandler(this@uploadPicked)(this, it) }
            .onError { UploadErrorHandler(this@uploadPicked)(this, it) }
    }.onError { appContext.showToast("上传失败") }
}

/** The space check passed: fetches a token and puts [file] into the user's folder [folderId]. */
fun HomePageViewModel.putFile(userId: String, folderId: String, file: File) {
    launch { api.getOssToken() }
        .onSuccess {
            // An empty folder id maps to "root": user u1 gets "u1/root/", and folder f7 gets
            // "u1/f7/".
            OssUploadLambda(appContext, "$userId/${folderId.ifEmpty { "root" }}/", file.name, file.path, this@putFile)(this, it)
        }
        .onError { UploadErrorHandler(this@putFile)(this, it) }
}
