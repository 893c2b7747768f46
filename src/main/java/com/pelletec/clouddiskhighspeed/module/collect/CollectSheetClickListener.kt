/*
 * Click handler for bottom-sheet buttons, chosen by t. With t = 0 it closes the collect activity's
 * file dialog and opens MoveCopyFileActivity for every name, passing 1 or 2 by whether the name
 * has an extension. With t = 1 it checks the middle page's camera permission group and either adds
 * an image or requests the permissions. Any other t handles a search result and opens
 * MoveCopyFileActivity only for names with an extension. Every finished path ends with click
 * tracking.
 */
package com.pelletec.clouddiskhighspeed.module.collect

import android.view.View

import com.welsalia.permission.PermissionRequester
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.base.MYBaseActivity
import com.pelletec.clouddiskhighspeed.module.middle_page.AddImagePermissionDeniedCallback
import com.pelletec.clouddiskhighspeed.module.middle_page.AddImagePermissionGrantedCallback
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageFragment
import com.pelletec.clouddiskhighspeed.module.operate.MoveCopyFileActivity
import com.pelletec.clouddiskhighspeed.module.search.SearchResultActivity
import com.rainy.dialog.buttom.CommonBottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.regex.Pattern

import kotlin.jvm.internal.Ref

import permissions.PermissionUtil

/**
 * 底部弹框按钮的点击监听，t 区分所在页面
 */
class CollectSheetClickListener private constructor(
    private val t: Int,
    private val mBottomSheetDialog: CommonBottomDialog<*>,
    private val host: Any,
    private val data: Any,
) : View.OnClickListener {

    /**
     * The caller's t must fit the host: 0 for a CollectFileListActivity, and any value except 0
     * and 1 for a SearchResultActivity. Otherwise the cast throws ClassCastException.
     */
    constructor(
        host: MYBaseActivity,
        data: HomeFileListBean,
        mBottomSheetDialog: CommonBottomDialog<*>,
        t: Int,
    ) : this(t, mBottomSheetDialog, host, data)

    /**
     * Fixes t at 1 for the middle page.
     */
    constructor(
        mBottomSheetDialog: CommonBottomDialog<*>,
        host: MiddlePageFragment,
        data: Ref.ObjectRef<*>,
    ) : this(1, mBottomSheetDialog, host, data)

    override fun onClick(v: View?) {
        when (t) {
            //复制/移动
            0 -> {
                val thisHost = host as CollectFileListActivity
                val thisData = data as HomeFileListBean
                thisHost.fileOperateDialog?.dismiss()
                //名称是否带扩展名
                if (Pattern.matches(".+\\.[^\\s]+", thisData.name)) {
                    // For example, "report.pdf" passes 1 as the third argument, while "photos"
                    // goes to the else branch and passes 2. The second argument is 2 either way.
                    MoveCopyFileActivity.start(thisData.id!!, 2, 1, mBottomSheetDialog)
                } else {
                    MoveCopyFileActivity.start(thisData.id!!, 2, 2, mBottomSheetDialog)
                }
            }
            1 -> {
                val thisHost = host as MiddlePageFragment
                val thisData = data as Ref.ObjectRef<CommonBottomDialog<*>?>
                val mContext = mBottomSheetDialog.requireActivity()
                val mResult = PermissionUtil.checkPermissions(
                    mContext,
                    *thisHost.cameraPermissionGroup
                )
                // With the permissions held, any dialog in thisData closes before addImage runs.
                if (mResult) {
                    thisData.element?.dismiss()
                    thisHost.addImage()
                } else {
                    PermissionRequester.request(mBottomSheetDialog,
                        thisHost.cameraPermissionGroup.toList(),
                        "为了保障新增文件功能正常使用需申请相机与储存权限",
                        AddImagePermissionDeniedCallback(mBottomSheetDialog),
                        AddImagePermissionGrantedCallback(thisHost, thisData))
                }
            }
            else -> {
                val thisHost = host as SearchResultActivity
                val thisData = data as HomeFileListBean
                thisHost.fileOperateDialog?.dismiss()
                //名称带扩展名时才处理
                if (Pattern.matches(".+\\.[^\\s]+", thisData.name)) {
                    MoveCopyFileActivity.start(thisData.id!!, 1, 1, mBottomSheetDialog)
                }
            }
        }

        // Skipped if a cast or a null id throws first.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
