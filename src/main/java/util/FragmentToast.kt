/*
 * Lets a fragment show a toast directly; nothing appears once it is detached.
 */
package util

import androidx.fragment.app.Fragment
import toast.ToastHelper

fun Fragment.showToast(msg: String) = ToastHelper.showFragmentToast(this, msg)
