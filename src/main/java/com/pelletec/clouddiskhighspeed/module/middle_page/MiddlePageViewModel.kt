/*
 * Backs the middle page's file list. loadFolder remembers the folder id and sort label it gets,
 * turns the label into three sort arguments with sortArgs and posts the server's rows to fileList.
 * reload and createFolder reuse that remembered pair, so they act on whatever folder loadFolder
 * last listed. Every request runs through the base launch with onSuccess and onError handlers. A
 * reply whose code isn't 200 counts as a failure and shows a toast through fail, just as a thrown
 * error does.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.module.base.MYBaseViewModel
import com.pelletec.clouddiskhighspeed.module.base.renameItem
import com.welsalia.common.util.LoginUtil
import logging.LogUtil
import toast.ToastHelper

/** The files page: one folder's rows, sorted by a label, and what the sheet does to them. */
class MiddlePageViewModel(app: Application, val api: MyApi) : MYBaseViewModel(app) {
    val fileList = MutableLiveData<List<HomeFileListBean>>()
    val renameResult = MutableLiveData<Boolean>()
    /** Answer of the free-space check before a download: true when it may go ahead. */
    val spaceChecked = MutableLiveData<Boolean>()
    /**
     * Folder id and sort label of the last loadFolder call. Both start as "", so a reload before
     * any load lists the root in the server's order.
     */
    private var folder = ""
    private var sort = ""

    /** Lists [folderId] ("" = root) sorted by [sort], a label of the sort menu. */
    fun loadFolder(folderId: String, sort: String) {
        folder = folderId
        this.sort = sort
        showLoading()
        // Example: "A-Z" gives name "asc" with time and size empty; "更早" gives time "desc"; an
        // unknown label gives three empty strings.
        val (name, time, size) = sortArgs(sort)
        launch { api.getFolderFiles(LoginUtil.userId, folderId, name, time, size) }
            .onSuccess {
                finishLoading()
                if (it.code == 200) fileList.postValue(it.data.orEmpty()) else fail(it.msg ?: "加载失败")
            }
            .onError { finishLoading(); fail("加载失败"); LogUtil.logger.error("getFolderFiles error ==>>${it.message}") }
    }

    /** Lists the folder last loaded again. */
    fun reload() = loadFolder(folder, sort)

    /**
     * Opens file [id], a row of folder [parentId]: records it among the recently viewed and hands
     * its address to a viewer.
     */
    fun openFolder(parentId: String, id: String) {
        launch { api.recordScanFile(LoginUtil.userId, id) }
            .onSuccess {
                val url = it.data?.filePath
                // A refused reply and a reply without a path both stop here with a toast, so no
                // viewer is started with an empty address.
                if (it.code != 200 || url.isNullOrEmpty()) return@onSuccess fail(it.msg ?: "文件不存在")
                try {
                    // FLAG_ACTIVITY_NEW_TASK is required because the intent starts from the
                    // application context rather than from an activity.
                    appContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                    fail("没有可打开该文件的应用")
                }
            }
            .onError { fail("打开失败"); LogUtil.logger.error("recordScanFile $parentId/$id error ==>>${it.message}") }
    }

    /** Checks the account's free space before a download; posts to [spaceChecked] whether it may go ahead. */
    fun refresh() {
        // A thrown error is logged and still answered with false, so an observer of spaceChecked
        // gets a reply for a failed call too.
        launch { api.getAccountFreeSpace(LoginUtil.userId) }
            .onSuccess { spaceChecked.postValue(it.code == 200) }
            .onError { AccountSpaceErrorLogger()(it); spaceChecked.postValue(false) }
    }

    /**
     * Renames folder id to name through RenameFolderRequest, sending the sort arguments of
     * screenType along; the reply goes to RenameResultHandler, the same as renameFile.
     */
    fun renameFolder(userId: String, name: String, id: String, screenType: String) {
        val (n, t, s) = sortArgs(screenType)
        launch { RenameFolderRequest(this@MiddlePageViewModel, id, name, userId, n, t, s)() }
            .onSuccess { RenameResultHandler(this@MiddlePageViewModel).handle(it) }
            .onError { fail("重命名失败") }
    }

    /** Renames file [id] to [name] (extension included); [screenType] is not sent with it. */
    fun renameFile(userId: String, name: String, id: String, screenType: String) {
        // Unlike renameFolder, this goes through the shared renameItem helper, with a bean that
        // holds only the id and the new name.
        renameItem(api, userId, HomeFileListBean(id = id, name = name), name)
            .onSuccess { RenameResultHandler(this@MiddlePageViewModel).handle(it) }
            .onError { fail("重命名失败") }
    }

    /** Creates folder [name] in the folder last loaded, then lists it again. */
    fun createFolder(name: String) {
        // folder is the id from the last loadFolder, so the new folder is made where the list is
        // shown; success lists it again with the same sort.
        launch { api.createFolder(LoginUtil.userId, folder, name) }
            .onSuccess { if (it.code == 200) reload() else fail(it.msg ?: "新建文件夹失败") }
            .onError { fail("新建文件夹失败") }
    }

    private fun fail(msg: String) = ToastHelper.showToast(appContext, msg)

    /** nameSort, timeSorts and sizeSort for a sort label, mapped as MoveCopyFileViewModel maps them. */
    private fun sortArgs(label: String) = when (label) {
        "最大" -> Triple("", "", "asc")
        "最小" -> Triple("", "", "desc")
        "更新" -> Triple("", "asc", "")
        "更早" -> Triple("", "desc", "")
        "A-Z" -> Triple("asc", "", "")
        "Z-A" -> Triple("desc", "", "")
        else -> Triple("", "", "")
    }
}
