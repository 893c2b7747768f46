/*
 * Click handler that serves two unrelated buttons, chosen by mode. The untyped parameters a and b
 * are cast to whatever that mode expects, so passing the wrong types throws ClassCastException.
 */
package com.pelletec.clouddiskhighspeed.module.search

import android.view.View
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogRenameFileBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

/**
 * [mode] 2: "是" of the clear-history question ([a] the question's holder, [b] SearchFileActivity):
 * closes it and clears the search history.
 * 3: the search results sheet's "rename" ([a] SearchResultActivity, [b] the file): the rename dialog.
 */
class SearchActionClickListener(private val mode: Int, private val a: Any, private val b: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 2) {
            ((a as Ref.ObjectRef<*>).element as CommonBindDialog<*>?)?.dismiss()
            (b as SearchFileActivity).viewModel.clearHistory()
        } else {
            // Any mode other than 2 takes this branch; mode 3 is not tested explicitly.
            val activity = a as SearchResultActivity
            val ref = Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>>()
            // The ref is filled before the dialog is shown. RenameDialogBinder gets that same ref,
            // so its confirm can close this dialog.
            ref.element = CommonBindDialog<DialogRenameFileBinding>().apply {
                layoutId = R.layout.dialog_rename_file
                onBindView = RenameDialogBinder(b as HomeFileListBean, ref, this, activity)
            }
            ref.element.show(activity)
        }
    }
}
