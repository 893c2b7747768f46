/*
 * Wraps one call to the API's doCheckUploadFile with the arguments captured at construction, so a
 * caller can hold the request and run it later from a coroutine; two fixed strings follow the sort
 * fields.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import com.pelletec.clouddiskhighspeed.data.bean.UploadFileBean

class CheckUploadFileLoader(
    private val viewModel: HomePageViewModel,
    private val userId: String,
    private val filePath: String,
    private val fileBean: List<UploadFileBean>,
    private val nameSort: String,
    private val timeSorts: String,
    private val sizeSort: String
) {
    suspend operator fun invoke() =
        viewModel.api.doCheckUploadFile(
            userId,
            filePath,
            fileBean,
            nameSort,
            timeSorts,
            sizeSort,
            "1",
            "10"
        )
}
