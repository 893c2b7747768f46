/*
 * Throttles taps per view by keeping the uptime of each accepted tap in a map keyed by the view,
 * and comparing each new tap against it.
 */
package clickcheck

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/** Drops a second tap on the same view that comes within [INTERVAL_MS] of the last allowed one. */
object ClickDebounceUtil {
    const val INTERVAL_MS = 500L
    /**
     * Weak keys let a destroyed view be collected without being removed here.
     */
    private val lastTaps = WeakHashMap<View, Long>()

    fun isAllowed(view: View): Boolean {
        val now = SystemClock.uptimeMillis()
        val last = lastTaps[view]
        // A rejected tap keeps the old stamp, so taps at 0, 300 and 600 ms pass at 0 and 600.
        if (last != null && now - last < INTERVAL_MS) return false
        lastTaps[view] = now
        return true
    }
}
