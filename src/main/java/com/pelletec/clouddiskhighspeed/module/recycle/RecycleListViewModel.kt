/*
 * Holds the recycle bin's state for RecycleListActivity. loadList fills items and reports through
 * listState. handle sends a restore or a permanent delete for a batch of ids and then reloads. The
 * text of every outcome goes out through message.
 */
package com.pelletec.clouddiskhighspeed.module.recycle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.module.base.MYBaseViewModel
import com.welsalia.common.util.LoginUtil

/** The recycle bin: its list, restore and delete for good. */
class RecycleListViewModel(app: Application, val api: MyApi) : MYBaseViewModel(app) {
    /** The binned items the screen shows, refilled by every load. */
    val items = ArrayList<HomeFileListBean>()

    /** Set after each successful load: true when the bin holds items. */
    val listState = MutableLiveData<Boolean>()

    /** Text for a toast: the outcome of an action or why it failed. */
    val message = MutableLiveData<String>()

    fun loadList() {
        showLoading()
        launch { api.getRecycleList(LoginUtil.userId) }.onSuccess {
            resetLoading()
            // A refused list leaves items untouched and listState unset, so the screen keeps
            // showing the previous rows.
            if (it.code != 200) return@onSuccess message.setValue("${it.msg}")
            items.clear()
            items.addAll(it.data.orEmpty())
            listState.value = items.isNotEmpty()
        }.onError {
            resetLoading()
            message.value = "加载失败"
        }
    }

    /** Restores (restore = true) or deletes for good the given items, then reloads the bin. */
    fun handle(beans: List<HomeFileListBean>, restore: Boolean) {
        if (beans.isEmpty()) return message.setValue("请选择文件")
        // Items without an id are dropped from the request; the empty check above counts beans,
        // not ids.
        val ids = beans.mapNotNull { it.id }
        launch {
            if (restore) api.restoreFiles(LoginUtil.userId, ids) else api.deleteForever(LoginUtil.userId, ids)
        }.onSuccess {
            message.value = if (it.code != 200) "${it.msg}" else if (restore) "已还原" else "已彻底删除"
            // The reload runs whatever the code, so the list shows the server's state after a
            // refused action too.
            loadList()
        }.onError { message.value = "操作失败" }
    }
}
