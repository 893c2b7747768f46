/*
 * Posts true to requestSucceeded only for response code 200; a null entity or any other code posts
 * nothing.
 */
package com.pelletec.clouddiskhighspeed.module.search

import com.pelletec.clouddiskhighspeed.data.net.HttpOuterResult

internal class SearchResultSuccessHandler(private val viewModel: SearchFileViewModel) {

    fun handle(entity: HttpOuterResult<*>?) {
        if (entity?.code == 200) {
            viewModel.requestSucceeded.postValue(true)
        }
    }
}
