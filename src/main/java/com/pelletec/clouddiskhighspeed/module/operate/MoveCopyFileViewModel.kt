/*
 * Loads the listing for the move/copy screen and turns a sort label into one query parameter.
 * loadFilesSorted and loadFoldersSorted each map the label to sort, createTime or size set to
 * "asc" or "desc", leave the other two empty, and hand off to the companion's fetchFiles or
 * fetchFolders. Those helpers show loading, start a coroutine job from a request object and attach
 * success and error handlers that receive this view model. The public lists and LiveData flags
 * hold the state that those handlers and the screen share.
 */
package com.pelletec.clouddiskhighspeed.module.operate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.Coroutine
import com.pelletec.clouddiskhighspeed.data.bean.FileLevelBean
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.data.net.MyApi

class MoveCopyFileViewModel(app: Application, val api: MyApi) : BaseViewModel(app) {
    /**
     * Emptied at the start of every folder load.
     */
    val folderStack = ArrayList<FileLevelBean>()
    /** The items the screen shows, refilled by every load. */
    val items = ArrayList<HomeFileListBean>()
    /**
     * These five flags are public LiveData. The request and handler objects built in the companion
     * receive this view model and can reach them.
     */
    val loadingState = MutableLiveData<Boolean>()
    val successState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()
    val refreshState = MutableLiveData<Boolean>()

    /**
     * For example, "A-Z" calls fetchFiles with sort="asc", and "最大" calls it with size="asc". An
     * unknown label sends all three parameters empty.
     */
    fun loadFilesSorted(
        userId: String,
        screenType: String
    ) {
        when (screenType) {
            "最大" -> {
                fetchFiles(this, userId = userId, size = "asc")
            }

            "最小" -> {
                fetchFiles(this, userId = userId, size = "desc")
            }

            "更新" -> {
                fetchFiles(this, userId = userId, createTime = "asc")
            }

            "更早" -> {
                fetchFiles(this, userId = userId, createTime = "desc")
            }

            "A-Z" -> {
                fetchFiles(this, userId = userId, sort = "asc")
            }

            "Z-A" -> {
                fetchFiles(this, userId = userId, sort = "desc")
            }

            else -> {
                fetchFiles(this, userId = userId)
            }
        }
    }

    /**
     * 加载文件夹
     */
    fun loadFoldersSorted(
        userId: String,
        screenType: String
    ) {
        // Uses the same label-to-parameter table as loadFilesSorted, but goes through
        // fetchFolders.
        when (screenType) {
            "最大" -> {
                fetchFolders(this, userId = userId, size = "asc")
            }

            "最小" -> {
                fetchFolders(this, userId = userId, size = "desc")
            }

            "更新" -> {
                fetchFolders(this, userId = userId, createTime = "asc")
            }

            "更早" -> {
                fetchFolders(this, userId = userId, createTime = "desc")
            }

            "A-Z" -> {
                fetchFolders(this, userId = userId, sort = "asc")
            }

            "Z-A" -> {
                fetchFolders(this, userId = userId, sort = "desc")
            }

            else -> {
                fetchFolders(this, userId = userId)
            }
        }
    }

    /**
     * These helpers take the view model as a parameter instead of using this.
     */
    companion object {
        /**
         * 通过父文件夹id获取文件
         */
        fun fetchFiles(
            viewModel: MoveCopyFileViewModel,
            userId: String,
            sort: String = "",
            createTime: String = "",
            size: String = ""
        ) {
            // Loading is shown before the job starts, so the success and error handlers are left
            // to end it.
            viewModel.showLoading()
            val block = FetchFilesRequest(viewModel, userId, sort, createTime, size)
            // File loads start through execute, while folder loads start through launch. Both get
            // success and error callbacks attached to the returned job.
            val job = viewModel.execute(block)
            Coroutine.onSuccess(job, FetchFilesSuccess(viewModel))
            Coroutine.onError(job, FetchFilesError(viewModel))
        }

        fun fetchFolders(
            viewModel: MoveCopyFileViewModel,
            userId: String,
            sort: String = "",
            createTime: String = "",
            size: String = ""
        ) {
            // Clearing happens before the request starts, so a failed load also leaves folderStack
            // empty.
            viewModel.folderStack.clear()
            viewModel.showLoading()
            val block = FetchFoldersRequest(viewModel, userId, sort, createTime, size)
            val job = viewModel.launch(block)
            Coroutine.onSuccess(job, FetchFoldersSuccess(viewModel))
            // Folder errors go through a GetFreeSpaceErrorHandler built for this view model,
            // whereas file errors go through FetchFilesError.
            Coroutine.onError(job) { _, e -> GetFreeSpaceErrorHandler(viewModel).handle(e) }
        }
    }
}
