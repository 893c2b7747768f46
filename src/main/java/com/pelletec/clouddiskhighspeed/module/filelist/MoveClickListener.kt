/*
 * Handles the move entry of the recent list's file sheet: it closes the sheet, then starts the
 * move screen for the item.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.pelletec.clouddiskhighspeed.module.operate.MoveCopyFileActivity
import com.rainy.dialog.buttom.CommonBottomDialog

/** The recent list sheet's "move" (files only: folders hide it): closes the sheet, opens the move screen. */
class MoveClickListener(
    private val item: HomeFileListBean,
    private val activity: DiskFileListActivity,
    private val dialog: CommonBottomDialog<DialogFileMoreBinding>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // item.id must be set, or the !! throws when the entry is tapped.
        MoveCopyFileActivity.start(item.id!!, 1, 1, dialog)
    }
}
