/*
 * Builds, without showing, a CommonBindDialog over the rename layout, and fills it from a
 * HomeFileListBean each time its view binds. The caller shows it and supplies the confirm logic.
 */
package com.pelletec.clouddiskhighspeed.module.base

import android.view.View
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogRenameFileBinding
import com.pelletec.clouddiskhighspeed.util.CloudDiskNameUtil
import com.rainy.dialog.CommonBindDialog

/**
 * The rename dialog for [bean]: a file's name split into title and extension, a folder's name
 * whole; the close button dismisses it and the confirm button gets the listener [onSure] makes.
 */
fun renameDialog(
    bean: HomeFileListBean,
    onSure: (DialogRenameFileBinding, CommonBindDialog<DialogRenameFileBinding>) -> View.OnClickListener
) = CommonBindDialog<DialogRenameFileBinding>().apply {
    layoutId = R.layout.dialog_rename_file
    // Every isFolder value except "1" counts as a file. etSuffix copies tvPoint's visibility so
    // the two always match. onSure receives the binding and this dialog, so its listener can read
    // etTitle and etSuffix and dismiss the dialog.
    onBindView = { binding, _ ->
        val file = bean.isFolder != "1"
        binding.tvPoint.visibility = if (file) View.VISIBLE else View.GONE
        binding.etSuffix.visibility = binding.tvPoint.visibility
        binding.etTitle.setText(if (file) CloudDiskNameUtil.getNameWithoutSuffix(bean.name) else bean.name)
        if (file) binding.etSuffix.setText(CloudDiskNameUtil.getSuffix(bean.name))
        binding.imgX.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener(onSure(binding, this))
    }
}
