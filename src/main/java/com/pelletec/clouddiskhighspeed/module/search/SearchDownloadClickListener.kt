/*
 * Wires the download tap in a search result's sheet to the storage permission gate: granted,
 * OpenFileAfterLoginAction runs for the file; refused, MoreActionUnauthorizedCallback runs, both
 * built around the same sheet.
 */
package com.pelletec.clouddiskhighspeed.module.search

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.pelletec.clouddiskhighspeed.module.filelist.MoreActionUnauthorizedCallback
import com.pelletec.clouddiskhighspeed.module.filelist.withStoragePermission
import com.rainy.dialog.buttom.CommonBottomDialog

/**
 * [mode] 2 (the only caller): the search results sheet's "download": asks for storage permission,
 * then OpenFileAfterLoginAction; refused, a toast.
 */
class SearchDownloadClickListener(
    private val mode: Int,
    private val bean: HomeFileListBean,
    private val dialog: CommonBottomDialog<DialogFileMoreBinding>,
    private val activity: SearchResultActivity,
) : View.OnClickListener {
    /**
     * Each tap builds fresh callbacks, so nothing is carried over from one tap to the next beyond
     * the constructor values.
     */
    override fun onClick(v: View?) =
        withStoragePermission(dialog, MoreActionUnauthorizedCallback(dialog), OpenFileAfterLoginAction(bean, activity))
}
