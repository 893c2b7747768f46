/*
 * Dismisses whatever DialogFragment the shared Ref holds at click time, so the dialog may be
 * stored in the Ref after the listener is made; an empty Ref does nothing.
 */
package com.welsalia.base.arch

import android.view.View
import androidx.fragment.app.DialogFragment
import kotlin.jvm.internal.Ref

/** [type] 3 (the only caller): a dialog's close button: dismisses the dialog [ref] holds. */
class DialogCloseClickListener(private val ref: Ref.ObjectRef<*>, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (ref.element as DialogFragment?)?.dismiss()
    }
}
