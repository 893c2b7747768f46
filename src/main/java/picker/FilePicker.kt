/*
 * Starts the system content picker and hands the result to every Callback the activity holds.
 * start registers a one-shot launcher under a new numbered key, unregisters it on the first result
 * and launches it with a MIME filter chosen by mode.
 */
package picker

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Opens the system file picker for [activity]; the picked file goes to the activity and to its
 * added fragments (nested ones too) that implement [Callback]. Nothing is delivered on cancel.
 */
class FilePicker private constructor(private val activity: FragmentActivity) {
    /** [MODE_ANY_FILE] picks any file; any other value picks an image. */
    var mode: Int = MODE_IMAGE

    /** Receives the picked file; [mode] is the mode the picker was started with. */
    interface Callback {
        fun onFilePicked(uri: Uri, mode: Int)
    }

    fun start() {
        // The mode is read now, so a change to mode after start does not change the mode passed to
        // the callbacks.
        val pickMode = mode
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "FilePicker#" + seq.incrementAndGet(), ActivityResultContracts.GetContent()
        ) { uri ->
            launcher?.unregister()
            if (uri != null) receivers(activity).forEach { it.onFilePicked(uri, pickMode) }
        }
        launcher.launch(if (pickMode == MODE_ANY_FILE) "*/*" else "image/*")
    }

    companion object {
        const val MODE_IMAGE = 0
        const val MODE_ANY_FILE = 1
        private val seq = AtomicInteger()

        fun from(activity: FragmentActivity) = FilePicker(activity)

        /**
         * Receivers are gathered when the result arrives, the activity first and then fragments
         * depth-first; a fragment that is not added is skipped together with all its children.
         */
        private fun receivers(activity: FragmentActivity): List<Callback> {
            val out = mutableListOf<Callback>()
            fun walk(fragments: List<Fragment>) {
                for (f in fragments) if (f.isAdded) {
                    if (f is Callback) out += f
                    walk(f.childFragmentManager.fragments)
                }
            }
            if (activity is Callback) out += activity
            walk(activity.supportFragmentManager.fragments)
            return out
        }
    }
}
