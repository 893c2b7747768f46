/*
 * Handles a tap on a list item in MoveCopyFileActivity. A folder becomes the current folder, its
 * files load and a breadcrumb level is appended, while any other item only shows a toast.
 */
package com.pelletec.clouddiskhighspeed.module.operate

import com.pelletec.clouddiskhighspeed.data.bean.FileLevelBean
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import toast.ToastHelper

/**
 * 点击文件夹的操作
 */

    class FolderEnterAction(private val activity: MoveCopyFileActivity) :
        (HomeFileListBean) -> Unit {
        override fun invoke(bean: HomeFileListBean) {

            // Only the string "1" counts as a folder, so any other value, including null, is
            // treated as a file.
            if (bean.isFolder == "1") {
                activity.currentFolderId = "${bean.id}"

                activity.viewModel.loadFilesSorted(
                    userId = activity.currentFolderId,
                    screenType = activity.screenType
                )
                // The new level records the folder's name and id, and BackToLevelAction reads it
                // back later.
                val newLevel = FileLevelBean("${bean.name}", activity.currentFolderId)
                activity.folderLevels!!.add(newLevel)
                activity.levelAdapter?.notifyDataSetChanged()
            } else {
                ToastHelper.show(activity, "已经是最末级文件")
            }
        }
    }
