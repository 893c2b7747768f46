/*
 * Both fields are process-wide and keep their value until they are overwritten, so tests can read
 * them after a tap.
 */
package util

import android.app.Dialog

/** Holds the open-VIP prompt while it is shown, and what to run once the user has opened VIP. */
object OpenVipUtil {
    var currentDialog: Dialog? = null
    var listener: (() -> Unit)? = null
}
