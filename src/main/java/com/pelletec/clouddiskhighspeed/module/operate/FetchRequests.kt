/*
 * Function objects that MoveCopyFileViewModel hands to its coroutine launcher. The two request
 * blocks fetch either one folder's items or the user's top-level folders. The success and error
 * blocks write the outcome into the view model's items and its state LiveData. Both success paths
 * share FetchFilesSuccess, so the screen handles the root list and a folder list the same way.
 */
package com.pelletec.clouddiskhighspeed.module.operate

import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.data.net.HttpOuterResult
import com.welsalia.common.util.LoginUtil
import kotlinx.coroutines.CoroutineScope

/** Task block: the items of folder parentId (files and folders), sorted by name, time or size. */
class FetchFilesRequest(
    private val vm: MoveCopyFileViewModel,
    private val parentId: String,
    private val sort: String,
    private val createTime: String,
    private val size: String
) : suspend (CoroutineScope) -> HttpOuterResult<List<HomeFileListBean>>? {
    override suspend fun invoke(scope: CoroutineScope) =
        vm.api.getFolderFiles(LoginUtil.userId, parentId, sort, createTime, size)
}

/** Task block: the user's top-level folders, the only targets the root offers. */
class FetchFoldersRequest(
    private val vm: MoveCopyFileViewModel,
    private val userId: String,
    private val sort: String,
    private val createTime: String,
    private val size: String
) : suspend (CoroutineScope) -> HttpOuterResult<List<HomeFileListBean>>? {
    override suspend fun invoke(scope: CoroutineScope) = vm.api.getUserFolders(userId, sort, createTime, size)
}

/**
 * Shows a loaded list: refills vm.items, sets successState (emptyState when the list is empty) and
 * ends the loading; a reply the server refused sets errorState instead.
 */
open class FetchFilesSuccess(private val vm: MoveCopyFileViewModel) :
    suspend (CoroutineScope, HttpOuterResult<List<HomeFileListBean>>?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: HttpOuterResult<List<HomeFileListBean>>?) {
        vm.resetLoading()
        // A null result or any code other than 200 sets errorState and leaves items as they were,
        // so the grid keeps its last list.
        if (result?.code != 200) return vm.errorState.setValue(true)
        // items is the same list the grid adapter was built on, so it is refilled in place rather
        // than replaced.
        vm.items.clear()
        vm.items.addAll(result.data.orEmpty())
        (if (vm.items.isEmpty()) vm.emptyState else vm.successState).value = true
    }
}

/** The same for the root's folder list. */
class FetchFoldersSuccess(vm: MoveCopyFileViewModel) : FetchFilesSuccess(vm)

/** A failed list request: ends the loading and sets errorState. */
class FetchFilesError(private val vm: MoveCopyFileViewModel) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        vm.resetLoading()
        vm.errorState.value = true
    }
}
