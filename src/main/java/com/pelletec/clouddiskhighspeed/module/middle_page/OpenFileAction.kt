/*
 * Deferred open that runs after the interstitial ad. A bean whose isFolder is "1" becomes the
 * current folderId, is loaded, and is appended to the breadcrumb list. Any other bean is passed to
 * openFolder with the parent id, and a toast is shown.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import com.pelletec.clouddiskhighspeed.data.bean.FileLevelBean
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import toast.ToastHelper

class OpenFileAction(
    private val bean: HomeFileListBean,
    private val fragment: MiddlePageFragment
) : () -> Unit {
    override fun invoke() {
        if (bean.isFolder == "1") {
            // String templating turns a null id into the text "null" rather than throwing.
            fragment.folderId = "${bean.id}"
            val filePath = "${bean.filePath}"
            fragment.viewModel().loadFolder(fragment.folderId, fragment.screenType)
            val fileLevelBean = FileLevelBean("${bean.name}", fragment.folderId)
            // Throws if levelList is null. The breadcrumb entry keeps the bean name with the new
            // folderId.
            fragment.levelList!!.add(fileLevelBean)
            fragment.levelAdapter?.notifyDataSetChanged()
        } else {
            fragment.viewModel().openFolder(fragment.parentId, "${bean.id}")
            ToastHelper.showFragmentToast(fragment, "已经是最末级文件")
        }
    }
}
