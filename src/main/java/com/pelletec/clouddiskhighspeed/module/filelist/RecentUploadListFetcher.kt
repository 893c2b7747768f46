/*
 * Holds a user id and three sort values. Its suspend fetch passes them unchanged to the view model
 * api's getRecentUploadList.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

class RecentUploadListFetcher(
    private val viewModel: DiskFileListViewModel,
    private val userId: String,
    private val nameSort: String,
    private val timeSorts: String,
    private val sizeSort: String,
) {

    suspend fun fetch() = viewModel.api.getRecentUploadList(userId, nameSort, timeSorts, sizeSort)
}
