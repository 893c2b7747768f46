/*
 * Handles a tap on a breadcrumb level in MoveCopyFileActivity by trimming the level list back to
 * the tapped entry, redrawing the breadcrumb and reloading the listing.
 */
package com.pelletec.clouddiskhighspeed.module.operate

/**
 * 点击返回指定层级所执行的操作
 */

class BackToLevelAction(private val activity: MoveCopyFileActivity) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        // The tapped level's stored parentFolderId becomes the current folder. For example, with 3
        // levels and index 0 tapped, subList(1, 3) is cleared and 1 level is left.
        activity.currentFolderId = activity.folderLevels!![intValue].parentFolderId
        // Keeps the levels up to the tapped one and drops the deeper ones.
        activity.folderLevels!!.subList(intValue + 1, activity.folderLevels!!.size).clear()
        activity.levelAdapter!!.notifyDataSetChanged()
        // A current id of "0" loads the user's folders. Any other id loads that folder's files,
        // with the id passed as userId.
        if (activity.currentFolderId != "0") {
            activity.viewModel.loadFilesSorted(
                userId = activity.currentFolderId,
                screenType = activity.screenType
            )
        } else {
            activity.viewModel.loadFoldersSorted(
                userId = activity.userId,
                screenType = activity.screenType
            )
        }
    }
}
