package ext

import android.view.View
import clickcheck.ClickDebounceUtil

/** Click listener that ignores repeat taps within [ClickDebounceUtil.INTERVAL_MS]. */
fun View.onNoMultiClick(block: (View?) -> Unit) = setOnClickListener { v ->
    if (ClickDebounceUtil.isAllowed(v)) block(v)
}
