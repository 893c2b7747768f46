/*
 * Sets up the dialog that asks whether to clear all search history. It fixes the layout and window
 * options, then at bind time sets the labels and wires the two buttons to listeners that share the
 * dialog reference.
 */
package com.pelletec.clouddiskhighspeed.module.search

import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.databinding.DialogDeleteSearchHistoryBinding
import com.pelletec.clouddiskhighspeed.module.home_page.HomePageClickListener
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

/**
 * The ObjectRef is shared rather than the dialog itself, so the listeners read whatever dialog the
 * holder contains when tapped, even if it is stored after this runs.
 */
internal class DeleteHistoryDialogConfigurer(
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogDeleteSearchHistoryBinding>>,
    private val activity: SearchFileActivity,
) : (CommonBindDialog<DialogDeleteSearchHistoryBinding>) -> Unit {

    override fun invoke(commonDialog: CommonBindDialog<DialogDeleteSearchHistoryBinding>) {
        val activity = this.activity // inside with(dialog), a bare `activity` would be the dialog's getActivity()
        with(commonDialog) {
            layoutId = R.layout.dialog_delete_search_history
            setDimAmount(0f)
            setIsShowShift(false)
            setWindowWidth(0.8f)
            onBindView = { binding, _ ->
                binding.tvCancel.text = "否"
                binding.tvCancel.setTextColor(commonDialog.resources.getColor(R.color.black_33))
                binding.tvDelete.text = "是"
                binding.tvTilte.text = "是否确认删除全部搜索历史？"

                binding.tvCancel.setOnClickListener(HomePageClickListener(bindDialog, 2))
                binding.tvDelete.setOnClickListener(SearchActionClickListener(2, bindDialog, activity))
            }
        }
    }
}
