/*
 * Click handler for a file-list row. Clicks rejected by the debounce check are ignored. Logged-out
 * users see an interstitial ad, and OpenFileAction then opens the item. Logged-in users get the
 * same folder-or-file logic inline. Opening a folder changes the fragment's folderId and appends
 * to its breadcrumb list, so the loaded folder and the breadcrumb stay in step.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import android.view.View
import com.welsalia.common.util.LoginUtil
import com.pelletec.clouddiskhighspeed.data.bean.FileLevelBean
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.util.InterstitialAdHelper
import clickcheck.ClickDebounceUtil
import toast.ToastHelper

class FileItemClickHandler(private val fragment: MiddlePageFragment) : (HomeFileListBean, View) -> Unit {
    override fun invoke(bean: HomeFileListBean, view: View) {
        if (!ClickDebounceUtil.isAllowed(view)) return
        if (!LoginUtil.isLoggedIn()) {
            // Show the interstitial ad first, then open the item
            InterstitialAdHelper.showAd(
                fragment.requireActivity(),
                OpenFileAction(bean, fragment)
            )
        } else {
            // isFolder is compared as the string "1"; any other value, null included, takes the
            // file branch.
            if (bean.isFolder == "1") {
                fragment.folderId = "${bean.id}"
                val filePath = "${bean.filePath}"
                fragment.viewModel().loadFolder(fragment.folderId, fragment.screenType)
                val fileLevelBean = FileLevelBean("${bean.name}", fragment.folderId)
                // levelList must be non-null here. The new breadcrumb pairs the bean's name with
                // the folderId just assigned.
                fragment.levelList!!.add(fileLevelBean)
                fragment.levelAdapter?.notifyDataSetChanged()
            } else {
                // For a file, the parent id and the file id go to openFolder, and a toast is
                // shown.
                fragment.viewModel().openFolder(fragment.parentId, "${bean.id}")
                ToastHelper.showFragmentToast(fragment, "已经是最末级文件")
            }
        }

    }
}
