/*
 * Asks for runtime permissions from a fragment's activity, registering a one-shot result launcher
 * for each request.
 */
package com.welsalia.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import permissions.PermissionUtil
import toast.ToastHelper
import java.util.concurrent.atomic.AtomicInteger

/** Runtime permission request with a stated reason. */
object PermissionRequester {
    /**
     * Numbers the registry keys, so every request registers under a key of its own.
     */
    private val seq = AtomicInteger()

    /**
     * Runs [onGranted] at once if [perms] are all granted; otherwise shows [rationale], asks
     * Android for them through the host activity's result registry (usable at any lifecycle
     * state) and then runs [onGranted] if all are granted, else [onDenied].
     */
    fun request(host: Fragment, perms: List<String>, rationale: String, onDenied: () -> Unit, onGranted: () -> Unit) {
        val activity = host.requireActivity()
        val wanted = perms.toTypedArray()
        // When all are granted, onGranted runs at once with no toast or system prompt; an empty
        // list passes here too.
        if (PermissionUtil.checkPermissions(activity, *wanted)) return onGranted()
        ToastHelper.showToast(activity, rationale)
        // The launcher is declared before registering, so its own callback can unregister it and
        // free the key after the single result.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "PermissionRequester#" + seq.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            // Checks the permissions again rather than reading the result map, so onGranted needs
            // every one of them granted at that point.
            if (PermissionUtil.checkPermissions(activity, *wanted)) onGranted() else onDenied()
        }
        launcher.launch(wanted)
    }
}
