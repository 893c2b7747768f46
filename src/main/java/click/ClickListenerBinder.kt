/*
 * Thin helpers that set a view's click listener from a lambda, a listener object or a no-argument
 * block.
 */
package click

import android.view.View

object ClickListenerBinder {
    fun bind(view: View, action: (View) -> Unit) = view.setOnClickListener(action)

    fun bindClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
}

fun View.onClick(block: () -> Unit) = setOnClickListener { block() }
