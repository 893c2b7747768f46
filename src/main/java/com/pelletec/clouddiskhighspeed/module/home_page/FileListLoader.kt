/*
 * Handles the recent-file list response: it always ends the loading state first, and on code 200
 * replaces the view model's items with at most the first five entries, then posts isLoading true
 * even when data is null.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import com.pelletec.clouddiskhighspeed.data.bean.UploadRecentFileBean
import com.pelletec.clouddiskhighspeed.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope

class FileListLoader(
    private val viewModel: HomePageViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope, out: HttpOuterResult<*>?) {
        viewModel.finishLoading()
        if (out?.code == 200) {
            viewModel.items.clear()
            out.data?.also {
                it as List<UploadRecentFileBean>
                // Only the first five entries are kept
                if (it.size > 5) {
                    // For 8 entries, indices 0 through 4 are added.
                    viewModel.items.addAll(it.subList(0, 5))
                } else {
                    viewModel.items.addAll(it)
                }
            }

            viewModel.isLoading.postValue(true)
        }
    }
}
