/*
 * Wraps one call to the API's getRecentUploadList with the user id and three sort values captured
 * at construction, run from a coroutine.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

class RecentUploadListLoader(
    private val viewModel: HomePageViewModel,
    private val userId: String,
    private val nameSort: String,
    private val timeSorts: String,
    private val sizeSort: String
) {
    suspend operator fun invoke() =
        viewModel.api.getRecentUploadList(
            userId, nameSort, timeSorts, sizeSort
        )
}
