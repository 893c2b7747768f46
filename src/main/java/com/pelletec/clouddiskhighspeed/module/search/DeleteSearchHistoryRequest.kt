/*
 * Wraps the view model's API call that deletes one user's search history.
 */
package com.pelletec.clouddiskhighspeed.module.search

internal class DeleteSearchHistoryRequest(
    private val viewModel: SearchFileViewModel, private val userId: String
) {

    suspend fun execute() = viewModel.api.deleteSearchHistory(userId)
}
