package com.pelletec.clouddiskhighspeed.module.operate

/**
 * 点击返回指定层级所执行的操作
 */

class BackToLevelAction(private val activity: MoveCopyFileActivity) : (Int) -> Unit {
    /**
     * intValue indexes folderLevels. An out-of-range index throws.
     */
    override fun invoke(intValue: Int) {
        activity.currentFolderId = activity.folderLevels!![intValue].parentFolderId
        // Keeps levels whose numeric id is at most the target's. For example, target 12 keeps 0, 5
        // and 12 and drops 30. Ids must parse as Int.
        activity.folderLevels!!.removeIf {
            Integer.parseInt(it.parentFolderId) > Integer.parseInt(activity.currentFolderId)
        }
        activity.levelAdapter!!.notifyDataSetChanged()
        // Id "0" is the root, which lists the user's top-level folders instead.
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
