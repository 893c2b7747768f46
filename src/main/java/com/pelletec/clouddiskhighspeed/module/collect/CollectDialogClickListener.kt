/*
 * Click handler for bottom-sheet buttons that picks its action by the integer t. With t = 0 it
 * closes the collect activity's file dialog and, for names with an extension, opens
 * MoveCopyFileActivity. With t = 1 it checks the home page's camera permission group and either
 * opens the file picker or requests the permissions. Any other t does the same check for the
 * middle page and either adds a folder or requests the permissions. Every path that finishes
 * reports the click to SensorsDataAutoTrackHelper.
 */
package com.pelletec.clouddiskhighspeed.module.collect

import android.view.View

import com.welsalia.permission.PermissionRequester
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.base.MYBaseFragment
import com.pelletec.clouddiskhighspeed.module.home_page.HomePageFragment
import com.pelletec.clouddiskhighspeed.module.home_page.PickFilePermissionDeniedCallback
import com.pelletec.clouddiskhighspeed.module.home_page.PickFilePermissionGrantedCallback
import com.pelletec.clouddiskhighspeed.module.middle_page.AddFolderPermissionDeniedCallback
import com.pelletec.clouddiskhighspeed.module.middle_page.AddFolderPermissionGrantedCallback
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageFragment
import com.pelletec.clouddiskhighspeed.module.operate.MoveCopyFileActivity
import com.rainy.dialog.buttom.CommonBottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.regex.Pattern

import kotlin.jvm.internal.Ref

import permissions.PermissionUtil
import picker.FilePicker

/**
 * 底部弹框按钮的点击监听，t 区分所在页面
 */
class CollectDialogClickListener private constructor(
    private val t: Int,
    private val mBottomSheetDialog: CommonBottomDialog<*>,
    private val host: Any,
    private val data: Any,
) : View.OnClickListener {

    /**
     * Here t comes from the caller and must match the host. onClick casts the host to
     * HomePageFragment for 1 and to MiddlePageFragment for any value other than 0 and 1, and a
     * mismatch throws ClassCastException.
     */
    constructor(
        mBottomSheetDialog: CommonBottomDialog<*>,
        host: MYBaseFragment,
        data: Ref.ObjectRef<*>,
        t: Int,
    ) : this(t, mBottomSheetDialog, host, data)

    /**
     * Fixes t at 0, so onClick takes the MoveCopyFileActivity branch with this bean.
     */
    constructor(
        data: HomeFileListBean,
        host: CollectFileListActivity,
        mBottomSheetDialog: CommonBottomDialog<*>,
    ) : this(0, mBottomSheetDialog, host, data)

    override fun onClick(v: View?) {
        when (t) {
            0 -> {
                val thisHost = host as CollectFileListActivity
                val thisData = data as HomeFileListBean
                thisHost.fileOperateDialog?.dismiss()
                //名称带扩展名时才处理
                if (Pattern.matches(".+\\.[^\\s]+", thisData.name)) {
                    // Reached for a name like "a.txt" or "my file.txt". "notes" has no dot, so it
                    // fails the match and only fileOperateDialog is closed. A null id throws here.
                    MoveCopyFileActivity.start(thisData.id!!, 1, 1, mBottomSheetDialog)
                }
            }
            1 -> {
                val thisHost = host as HomePageFragment
                val thisData = data as Ref.ObjectRef<CommonBottomDialog<*>?>
                val mContext = mBottomSheetDialog.requireActivity()
                // If the check passes, the dialog in thisData is dismissed and the picker opens at
                // once. Otherwise PermissionRequester.request gets both callbacks and nothing is
                // dismissed here.
                val mResult = PermissionUtil.checkPermissions(
                    mContext,
                    *thisHost.cameraPermissionGroup
                )
                if (mResult) {
                    thisData.element?.dismiss()
                    // mode is set inside apply, before start is called.
                    FilePicker.from(mContext).apply {
                        this.mode = 1
                    }.start()
                } else {
                    // The denied callback gets only the bottom dialog. The granted one also gets
                    // the ObjectRef that holds the dialog to close.
                    PermissionRequester.request(
                        mBottomSheetDialog,
                        thisHost.cameraPermissionGroup.toList(),
                        "为了保障新增文件功能正常使用需申请相机与储存权限",
                        PickFilePermissionDeniedCallback(mBottomSheetDialog),
                        PickFilePermissionGrantedCallback(thisData, mBottomSheetDialog)
                    )
                }
            }
            else -> {
                // Reached for any t other than 0 and 1. It works like branch 1, but on a
                // MiddlePageFragment.
                val thisHost = host as MiddlePageFragment
                val thisData = data as Ref.ObjectRef<CommonBottomDialog<*>?>
                val mContext = mBottomSheetDialog.requireActivity()
                val mResult = PermissionUtil.checkPermissions(
                    mContext,
                    *thisHost.cameraPermissionGroup
                )
                // With the permissions held, any dialog in thisData closes before addFolder runs.
                // A null element skips only the dismiss.
                if (mResult) {
                    thisData.element?.dismiss()
                    thisHost.addFolder()
                } else {
                    // On this path nothing is dismissed here. The granted callback receives the
                    // fragment and the ObjectRef.
                    PermissionRequester.request(
                        mBottomSheetDialog,
                        thisHost.cameraPermissionGroup.toList(),
                        "为了保障新增文件功能正常使用需申请相机与储存权限",
                        AddFolderPermissionDeniedCallback(mBottomSheetDialog),
                        AddFolderPermissionGrantedCallback(thisHost, thisData)
                    )
                }
            }
        }

        // Runs after whichever branch ran, including when the name check fails or a permission
        // request is made. A failed cast or a null id throws first and skips it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
