/*
 * Each request class keeps its arguments and has a suspend invoke that calls the matching rename
 * API. The success handlers go through reloadAfter, so a reply with code 200 shows a toast and
 * reloads the recent list; the error handlers show a fixed failure toast. The file classes reuse
 * the folder handlers unchanged by subclassing them.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import com.pelletec.clouddiskhighspeed.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope
import toast.showToast

/*
 * The rename steps of the home page's rename dialog (RenameDialogClickListener). The arguments go
 * in RenameFolderRequest's order; the last two are fixed at "1" and "10".
 */

class RenameFolderLoader(
    private val model: HomePageViewModel, private val folderId: String, private val name: String,
    private val userId: String, private val nameSort: String, private val timeSorts: String, private val sizeSort: String
) {
    suspend operator fun invoke() =
        model.api.doRenameFolder(folderId, name, userId, nameSort, timeSorts, sizeSort, "1", "10")
}

/** [name] carries the file's extension. */
class RenameFileLoader(
    private val model: HomePageViewModel, private val fileId: String, private val name: String,
    private val userId: String, private val nameSort: String, private val timeSorts: String, private val sizeSort: String
) {
    suspend operator fun invoke() =
        model.api.doRenameFile(fileId, name, userId, nameSort, timeSorts, sizeSort, "1", "10")
}

/** Code 200 reloads the recent list; any other code shows the server's message. */
open class RenameFolderSuccessHandler(private val model: HomePageViewModel) {
    /**
     * A null reply, or a code other than 200 with no message, shows the rename failure text.
     */
    suspend operator fun invoke(scope: CoroutineScope, out: HttpOuterResult<*>?) = model.reloadAfter(out, "重命名成功", "重命名失败")
}

class RenameFileSuccessHandler(model: HomePageViewModel) : RenameFolderSuccessHandler(model)

/** The request itself failed (no reply). */
open class RenameFolderErrorHandler(private val model: HomePageViewModel) {
    suspend operator fun invoke(scope: CoroutineScope, e: Throwable) = model.appContext.showToast("重命名失败")
}

class RenameFileErrorHandler(model: HomePageViewModel) : RenameFolderErrorHandler(model)
