package com.pelletec.clouddiskhighspeed.module.filelist

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageFragment
import com.pelletec.clouddiskhighspeed.module.operate.MoveCopyFileActivity
import com.rainy.dialog.buttom.CommonBottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.regex.Pattern

/**
 * 文件操作点击监听器。
 *
 * [mode] 为 0 时 [target] 为 DiskFileGridAdapter、[extra] 为其 SelectViewHolder；
 * 其他值时 [target] 为 MiddlePageFragment、[extra] 为 CommonBottomDialog。
 */
class FileActionClickListener(
    val target: Any,
    val item: HomeFileListBean,
    val extra: Any,
    val mode: Int,
) : View.OnClickListener {

    /**
     * Mode 0 is a tap on the grid item's more button. Any other mode is a tap inside
     * MiddlePageFragment's bottom dialog.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val adapter = target as DiskFileGridAdapter
                val holder = extra as DiskFileGridAdapter.SelectViewHolder
                // Does nothing when onMoreClick is unset. The holder's container is passed along with
                // the item.
                adapter.onMoreClick?.invoke(item, holder.container)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val fragment = target as MiddlePageFragment
                val loadingFragment = extra as CommonBottomDialog<*>
                // The fragment's more dialog is dismissed before the operation screen starts.
                fragment.moreDialog?.dismiss()
                // 移动（op 1）；名称形如 xxx.yyy 时 kind 传 1，否则传 2
                if (Pattern.matches(".+\\.[^\\s]+", item.name)) {
                    val id = item.id!!
                    MoveCopyFileActivity.FileOperationStarter.start(id, 1, 1, loadingFragment)
                } else {
                    val id = item.id!!
                    MoveCopyFileActivity.FileOperationStarter.start(id, 1, 2, loadingFragment)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
