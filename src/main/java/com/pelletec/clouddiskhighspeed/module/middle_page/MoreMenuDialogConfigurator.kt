/*
 * Serves as a sheet's setup function. Invoking it builds a MoreMenuClickHandler for the fragment
 * and, with that handler as receiver, calls its configure extension on the dialog for bean.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.rainy.dialog.buttom.CommonBottomDialog

/** Gives a sheet the "more" body of [bean]'s row: the one MoreMenuClickHandler builds. */
class MoreMenuDialogConfigurator(
    private val bean: HomeFileListBean,
    private val fragment: MiddlePageFragment
) : (CommonBottomDialog<DialogFileMoreBinding>) -> Unit {
    override fun invoke(dialog: CommonBottomDialog<DialogFileMoreBinding>) =
        with(MoreMenuClickHandler(fragment)) { dialog.configure(bean) }
}
