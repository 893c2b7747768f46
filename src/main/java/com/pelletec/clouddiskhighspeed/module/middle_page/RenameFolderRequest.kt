/*
 * Holds rename arguments. When invoked from a coroutine, it calls the view model's
 * api.doRenameFolder with them in declared order, followed by the fixed values "1" and "10".
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

class RenameFolderRequest(
    private val viewModel: MiddlePageViewModel,
    private val folderId: String,
    private val folderName: String,
    private val userId: String,
    private val nameSort: String,
    private val timeSorts: String,
    private val sizeSort: String
) {
    /**
     * The string templates pass each argument as a String, and the call returns whatever
     * doRenameFolder returns.
     */
    suspend operator fun invoke() = viewModel.api.doRenameFolder(
        "$folderId",
        "$folderName",
        "$userId",
        "$nameSort",
        "$timeSorts",
        "$sizeSort",
        "1",
        "10"
    )
}
