/*
 * Click handler for file items that picks its action by t. With t = 0 it downloads the bean's file
 * for the collect activity. An empty path shows a toast, missing storage permissions are
 * requested, and otherwise the download starts through checkAccount or directly. With t = 1 it
 * closes the home page dialog and launches a file or folder request for the bean's id on the home
 * view model, with success and error handlers attached. Any other t only records the click, which
 * every finished path does last.
 */
package com.pelletec.clouddiskhighspeed.module.collect

import android.text.TextUtils
import android.view.View

import com.welsalia.base.coroutine.Coroutine
import com.welsalia.permission.PermissionRequester
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.home_page.FileRequestBlock
import com.pelletec.clouddiskhighspeed.module.home_page.FileRequestError
import com.pelletec.clouddiskhighspeed.module.home_page.FileRequestSuccess
import com.pelletec.clouddiskhighspeed.module.home_page.FolderRequestBlock
import com.pelletec.clouddiskhighspeed.module.home_page.FolderRequestError
import com.pelletec.clouddiskhighspeed.module.home_page.FolderRequestSuccess
import com.pelletec.clouddiskhighspeed.module.home_page.HomePageFragment
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.buttom.CommonBottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.regex.Pattern

import kotlin.jvm.internal.Ref

import permissions.PermissionUtil
import toast.ToastHelper

/**
 * 文件点击的监听
 */
class CollectItemClickListener private constructor(
    private val t: Int,
    private val fileBean: HomeFileListBean,
    private val mContext: Any,
    private val any: Any,
) : View.OnClickListener {

    /**
     * For t = 1, mContext must be an ObjectRef of a dialog and any a HomePageFragment, or the
     * casts throw. Other values above 1 ignore both.
     */
    constructor(
        mContext: Any,
        fileBean: HomeFileListBean,
        any: Any,
        t: Int,
    ) : this(t, fileBean, mContext, any)

    /**
     * Fixes t at 0. mContext is the bottom dialog used for the toast and the permission request,
     * and any is the activity.
     */
    constructor(
        fileBean: HomeFileListBean,
        any: CollectFileListActivity,
        mContext: CommonBottomDialog<*>,
    ) : this(0, fileBean, mContext, any)

    override fun onClick(v: View?) {
        when (t) {
            //下载
            0 -> {
                val dialog = mContext as CommonBottomDialog<*>
                val thisContext = any as CollectFileListActivity
                // True for a null or zero-length path. Either one ends with the toast and no
                // permission check.
                if (TextUtils.isEmpty(fileBean.filePath)) {
                    ToastHelper.show(dialog, "文件不存在")
                } else {
                    val mResult = PermissionUtil.checkPermissions(
                        thisContext, *thisContext.storagePermissionGroup
                    )
                    if (mResult) {
                        // When a_2.c() returns false, the download is handed to checkAccount with
                        // a DownloadFileCallback. When it returns true, the download starts here.
                        if (!com.welsalia.common.util.a_2.c()) {
                            thisContext.checkAccount(DownloadFileCallback(fileBean, thisContext))
                        } else {
                            // Order matters. The dialog closes and prepareDownload runs first.
                            // downloadFileBean is then set before requestDownload is called.
                            thisContext.fileOperateDialog?.dismiss()
                            thisContext.prepareDownload()
                            thisContext.downloadFileBean = fileBean
                            thisContext.viewModel.requestDownload()
                        }
                    } else {
                        PermissionRequester.request(
                            dialog,
                            thisContext.storagePermissionGroup.toList(),
                            "为了保障文件下载功能正常使用需申请储存权限",
                            DownloadPermissionDeniedCallback(dialog),
                            DownloadPermissionGrantedCallback(fileBean, thisContext)
                        )
                    }
                }
            }
            1 -> {
                val thisContext = mContext as Ref.ObjectRef<CommonBindDialog<*>?>
                val thisHome = any as HomePageFragment

                // The dialog closes before the id is read, so a null id throws after the dialog is
                // already gone.
                thisContext.element?.dismiss()
                val pathList = arrayListOf<String>()
                pathList.add(fileBean.id!!)
                // Names like "a.txt" or "my file.txt" take the file request. "photos" takes the
                // folder request.
                if (Pattern.matches(".+\\.[^\\s]+", fileBean.name)) {
                    //说明是文件
                    val model = thisHome.viewModel
                    val userId = thisHome.userId
                    // The request carries a single-element list holding this bean's id.
                    val task = model.launch(
                        FileRequestBlock(model, userId, pathList, "", "", "")
                    )
                    // The same task gets a success handler and an error handler.
                    Coroutine.onSuccess(task, FileRequestSuccess(model))
                    Coroutine.onError(task, FileRequestError(model))
                } else {
                    //说明是文件夹
                    val model = thisHome.viewModel
                    val userId = thisHome.userId
                    val task = model.launch(
                        FolderRequestBlock(model, userId, pathList, "", "", "")
                    )
                    Coroutine.onSuccess(task, FolderRequestSuccess(model))
                    Coroutine.onError(task, FolderRequestError(model))
                }
            }
            //最近文件列表的条目，只做点击统计
            else -> {
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
