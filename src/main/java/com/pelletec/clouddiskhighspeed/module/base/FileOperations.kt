/*
 * Extension functions on BaseViewModel that run the shared file actions: collect, rename, move to
 * the recycle bin and download. Each action is a task started with launch. Rename and delete
 * choose the folder or the file endpoint by whether isFolder equals "1". Both send the bean's id
 * together with the user id and fixed trailing arguments. The download fetches filePath on the IO
 * dispatcher and writes the bytes under a download folder, and callers such as
 * CollectClickListener attach their handlers to the returned task.
 */
package com.pelletec.clouddiskhighspeed.module.base

import android.os.Environment
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.Coroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/*
 * The file operations every screen's sheet offers, written once. Each returns the task so the
 * screen attaches what it shows on success and on error.
 */

fun BaseViewModel.collectFile(api: MyApi, userId: String, bean: HomeFileListBean) =
    launch { api.collectFile(userId, bean.id!!) }

/** Renames a folder to name, or a file to name (which carries its extension). */
fun BaseViewModel.renameItem(api: MyApi, userId: String, bean: HomeFileListBean, name: String) =
    launch {
        // Only the exact string "1" counts as a folder. Any other value, null included, takes the
        // file endpoint. bean.id must be non-null, because the !! runs inside the task.
        if (bean.isFolder == "1") api.doRenameFolder(bean.id!!, name, userId, "", "", "", "1", "10")
        else api.doRenameFile(bean.id!!, name, userId, "", "", "", "1", "10")
    }

/** Moves the file or folder to the recycle bin. */
fun BaseViewModel.deleteItem(api: MyApi, userId: String, bean: HomeFileListBean) =
    launch {
        if (bean.isFolder == "1") api.deleteFolders(userId, listOf(bean.id!!), "", "", "")
        else api.deleteFiles(userId, listOf(bean.id!!), "", "", "")
    }

/** Saves the file's bytes under the app's download folder and gives the saved file. */
fun BaseViewModel.downloadFile(bean: HomeFileListBean): Coroutine<File> = launch {
    withContext(Dispatchers.IO) {
        // getExternalFilesDir answers null when external storage is not available, so the file
        // falls back to a download folder under the app's internal files dir.
        val dir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(appContext.filesDir, "download")
        // mkdirs creates any missing parent directories before the write. Its result is not
        // checked, so a folder that already exists is fine.
        dir.mkdirs()
        // The URL is read in full before writeBytes opens the file, so a failed fetch writes
        // nothing. A file already saved under the same name is overwritten. apply makes the File
        // itself the task's result.
        File(dir, bean.name).apply { writeBytes(URL(bean.filePath).readBytes()) }
    }
}
