/*
 * Opens the more-actions bottom sheet for a file. It builds the sheet from a
 * MoreMenuDialogConfigurator and stores it in fragment.moreDialog so FileMoreActionHandler can
 * dismiss it, then shows it.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.rainy.dialog.BottomDialogFactory

class ShowFileMoreDialog(private val fragment: MiddlePageFragment) : (HomeFileListBean) -> Unit {
    override fun invoke(bean: HomeFileListBean) {
        val dialog = BottomDialogFactory.create(MoreMenuDialogConfigurator(bean, fragment))
        // Assigned before show, so each new dialog replaces the reference to any earlier one.
        fragment.moreDialog = dialog
        dialog.show(fragment)
    }
}
