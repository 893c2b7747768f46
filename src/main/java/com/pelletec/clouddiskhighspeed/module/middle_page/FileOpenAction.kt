/*
 * Handles a tap on a list entry: a folder opens one level deeper and adds itself to the breadcrumb
 * list, while any other entry is passed to the view model's open request.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import com.pelletec.clouddiskhighspeed.data.bean.FileLevelBean
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import util.showToast

/**
 * 文件夹：记录其 id，按当前筛选方式加载其文件列表，并追加到层级导航后刷新；
 * 非文件夹：请求打开该文件并提示已是最末级。
 */
class FileOpenAction(
    private val bean: HomeFileListBean,
    private val fragment: MiddlePageFragment
) : () -> Unit {

    override fun invoke() {
        if (bean.isFolder == "1") {
            // This is stored first so that the load below, and any later refresh, uses the new
            // folder id.
            fragment.folderId = bean.id.toString()
            fragment.viewModel().loadFolder(fragment.folderId, fragment.screenType)
            val fileBean = FileLevelBean(bean.name, fragment.folderId)
            fragment.levelList!!.add(fileBean)
            fragment.levelAdapter?.notifyDataSetChanged()
        } else {
            fragment.viewModel().openFolder(fragment.parentId, bean.id.toString())
            fragment.showToast("已经是最末级文件")
        }
    }
}
