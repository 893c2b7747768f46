/*
 * Holds helpers that the file sheets share. On API 29 and above the storage list is empty, so
 * CAMERA_PERMISSIONS then holds only the camera. nameKind matches the whole name against a pattern
 * that needs some text, a dot and non-blank characters: "a.txt" and "x.tar.gz" give 1, while
 * "notes", "a." and ".txt" give 2. toastResult turns a reply into a toast and an optional
 * follow-up, and confirmDelete and the collect action both use it. renameInput checks the rename
 * dialog before any request is sent. downloadWhenAllowed ties a view model's free-space flag to
 * the download of the file the screen holds, and uses each flag value only once.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.data.net.HttpOuterResult
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.databinding.DialogRenameFileBinding
import com.pelletec.clouddiskhighspeed.module.base.deleteItem
import com.pelletec.clouddiskhighspeed.module.base.downloadFile
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.Coroutine
import com.welsalia.common.util.LoginUtil
import com.welsalia.permission.PermissionRequester
import toast.ToastHelper
import java.util.regex.Pattern

/*
 * What the file sheets of the screens share: storage permission, the
 * outcome toast of a file operation, the delete question, the rename input check and the download
 * of the file chosen on the screen.
 */

/** Storage permission a download asks for; none from Android 10 on (scoped storage). */
val STORAGE_PERMISSIONS: Array<String> =
    if (Build.VERSION.SDK_INT >= 29) emptyArray() else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

/** What adding a file or folder asks for: the camera, and storage where a download needs it too. */
val CAMERA_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.CAMERA) + STORAGE_PERMISSIONS

/** Runs granted once the storage permission is held, asking for it through dialog if needed. */
fun withStoragePermission(dialog: Fragment, denied: () -> Unit, granted: () -> Unit) =
    PermissionRequester.request(dialog, STORAGE_PERMISSIONS.toList(), "为了保障文件下载功能正常使用需申请储存权限", denied, granted)

/** Move/copy kind of a row: 1 for a name with an extension ("a.txt"), else 2. */
fun nameKind(bean: HomeFileListBean) = if (Pattern.matches(".+\\.[^\\s]+", bean.name)) 1 else 2

/** Toasts how an operation ended: [ok] on code 200 (then runs [done]), else the server's message or [fail]. */
fun <T> Coroutine<HttpOuterResult<T>>.toastResult(context: Context, ok: String, fail: String, done: () -> Unit = {}) =
    onSuccess {
        // A reply that is not 200 and has a null msg falls back to fail; for example, code 500
        // with no message shows fail.
        ToastHelper.showToast(context, if (it.code == 200) ok else it.msg ?: fail)
        // done runs only after the success toast, so follow-up work such as a reload never runs
        // when the operation was rejected.
        if (it.code == 200) done()
    }.onError { ToastHelper.showToast(context, fail) }

/** Asks before deleting [bean]; on 删除 it goes to the recycle bin and [done] runs after a success. */
fun confirmDelete(activity: Activity, model: BaseViewModel, api: MyApi, bean: HomeFileListBean, done: () -> Unit) {
    // The question depends on isFolder being the string "1"; any other value, null included, is
    // treated as a file. Cancel only closes the dialog, and the delete request is sent only from
    // the positive button.
    AlertDialog.Builder(activity)
        .setMessage(if (bean.isFolder == "1") "确定删除该文件夹吗？" else "确定删除该文件吗？")
        .setNegativeButton("取消", null)
        .setPositiveButton("删除") { _, _ ->
            model.deleteItem(api, LoginUtil.userId, bean).toastResult(activity, "已移至回收站", "删除失败", done)
        }
        .show()
}

/**
 * The new full name typed in the rename dialog, or null after a toast when the title is empty or
 * too long (folders 40 characters; files 100, dot and suffix not counted). A file keeps its suffix.
 */
fun renameInput(bean: HomeFileListBean, binding: DialogRenameFileBinding, dialog: Fragment): String? {
    val folder = bean.isFolder == "1"
    val title = binding.etTitle.text.toString()
    val suffix = binding.etSuffix.text.toString()
    // The branches are tried in order: an empty title first, then the folder limit, then the 100
    // limit. A folder never reaches the 100 check, because it has already stopped at 40.
    val error = when {
        title.isEmpty() -> if (folder) "请输入文件夹名称" else "请输入文件名称"
        folder && title.length > 40 -> "文件夹名称最大长度40个字符"
        // Only the title is counted, so a 100-character title with the suffix "pdf" still passes.
        title.length > 100 -> "文件名称最大长度100个字符"
        else -> return if (folder || suffix.isEmpty()) title else "$title.$suffix"
    }
    // Reached only on an error, because the valid branch returns from the function. For example,
    // title "report" with suffix "pdf" returns "report.pdf", and with no suffix it returns just
    // "report".
    ToastHelper.showFragmentToast(dialog, error)
    return null
}

/**
 * When [allowed] turns true (the free-space check for a download passed) saves the screen's chosen
 * [file] into the app's download folder and says where; false says the download failed.
 */
fun FragmentActivity.downloadWhenAllowed(
    model: BaseViewModel, allowed: MutableLiveData<Boolean>, owner: LifecycleOwner = this, file: () -> HomeFileListBean?
) = allowed.observe(owner) { ok ->
        if (ok == null) return@observe
        allowed.value = null // handled once, not again when the screen is made anew
        // file() is read at the moment the check answers, so it sees the screen's latest choice
        // rather than one captured earlier.
        val bean = file()
        // A failed check and a missing file both end in the same failure toast, and no download is
        // started.
        if (!ok || bean == null) return@observe ToastHelper.showToast(this, "下载失败")
        // The success toast shows the path taken from downloadFile's result.
        model.downloadFile(bean).onSuccess { ToastHelper.showToast(this@downloadWhenAllowed, "已下载到 ${it.path}") }
            .onError { ToastHelper.showToast(this@downloadWhenAllowed, "下载失败") }
    }
