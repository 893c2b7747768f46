/*
 * Supplies the parts a home page delete launch is built from. Request blocks call the delete
 * endpoint for files or for folders and pass the sort arguments through. Success handlers share
 * reloadAfter, and error handlers cover a request that never got a reply. The folder classes
 * mirror the file ones so a caller can pick a pair by item kind; the Folder success and error
 * subclasses add no behaviour of their own.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import com.pelletec.clouddiskhighspeed.data.net.HttpOuterResult
import com.welsalia.common.util.LoginUtil
import kotlinx.coroutines.CoroutineScope
import toast.showToast

/*
 * The confirm step of the home page's delete dialog (CollectItemClickListener t 1): the ids go to
 * the recycle bin, as files (a name with an extension) or as folders.
 */

/** Deletes the files with these ids. */
class FileRequestBlock(
    private val model: HomePageViewModel, private val userId: String, private val ids: ArrayList<String>,
    private val nameSort: String, private val timeSorts: String, private val sizeSort: String
) : suspend (CoroutineScope) -> HttpOuterResult<String> {
    override suspend fun invoke(scope: CoroutineScope) = model.api.deleteFiles(userId, ids, nameSort, timeSorts, sizeSort)
}

/** Deletes the folders with these ids. */
class FolderRequestBlock(
    private val model: HomePageViewModel, private val userId: String, private val ids: ArrayList<String>,
    private val nameSort: String, private val timeSorts: String, private val sizeSort: String
) : suspend (CoroutineScope) -> HttpOuterResult<String> {
    override suspend fun invoke(scope: CoroutineScope) = model.api.deleteFolders(userId, ids, nameSort, timeSorts, sizeSort)
}

/** Code 200 toasts [ok] and reloads the recent list; any other code shows the server's message or [fail]. */
internal fun HomePageViewModel.reloadAfter(out: HttpOuterResult<*>?, ok: String, fail: String) {
    // A null reply has no code, so it takes the else branch and shows fail, as does code 500 with
    // no message. Code 200 toasts ok and loads the recent list again for the signed-in user.
    if (out?.code == 200) {
        appContext.showToast(ok)
        HomePageViewModel.loadRecentFiles(this, LoginUtil.userId)
    } else {
        appContext.showToast(out?.msg ?: fail)
    }
}

/** Code 200 reloads the recent list; any other code shows the server's message. */
open class FileRequestSuccess(private val model: HomePageViewModel) : suspend (CoroutineScope, HttpOuterResult<*>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, out: HttpOuterResult<*>?) = model.reloadAfter(out, "删除成功", "删除失败")
}

class FolderRequestSuccess(model: HomePageViewModel) : FileRequestSuccess(model)

/** The request itself failed (no reply). */
open class FileRequestError(private val model: HomePageViewModel) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) = model.appContext.showToast("删除失败")
}

class FolderRequestError(model: HomePageViewModel) : FileRequestError(model)
