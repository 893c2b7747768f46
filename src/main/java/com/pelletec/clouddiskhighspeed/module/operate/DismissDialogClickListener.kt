/*
 * Closes a dialog chosen by type. Types 0 and 1 expect data to be a Ref.ObjectRef that holds a
 * CommonBindDialog.
 */
package com.pelletec.clouddiskhighspeed.module.operate

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref
import util.OpenVipUtil

class DismissDialogClickListener(
    private val data: Any?,
    private val type: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                ((data as Ref.ObjectRef<*>).element as CommonBindDialog<*>?)?.dismiss()

            }

            1 -> {
                ((data as Ref.ObjectRef<*>).element as CommonBindDialog<*>?)?.dismiss()
            }

            else -> {
                (data as Dialog?)?.dismiss()
                // The OpenVipUtil references are reset only on this path.
                OpenVipUtil.currentDialog = null
                OpenVipUtil.listener = null
            }
        }
    }
}
