/*
 * Applies a file-list response to the view model. The request is ended on every call, and only a
 * non-null result with code 200 changes any state.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.data.net.HttpOuterResult

class FileListLoadHandler(
    private val viewModel: DiskFileListViewModel,
) {

    suspend fun handle(result: HttpOuterResult<List<HomeFileListBean>>?) {
        viewModel.onRequestEnd()
        if (result != null && result.code == 200) {
            // A 200 result with null data still clears the list, so observers of fileListLoaded
            // then see it empty.
            viewModel.fileList.clear()
            if (result.data != null) {
                viewModel.fileList.addAll(result.data)
            }
            viewModel.fileListLoaded.postValue(true)
        }
    }
}
