/*
 * Colours every case-insensitive match of a keyword inside a TextView's text with a
 * ForegroundColorSpan.
 */
package com.pelletec.clouddiskhighspeed.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object KeywordHighlighter {
    const val HIGHLIGHT_COLOR = 0xFF2F7BFF.toInt()

    /** Shows [text] in [tv] with every occurrence of [keyword] (any case) in [color]. */
    fun highlight(tv: TextView, text: String, keyword: String, color: Int = HIGHLIGHT_COLOR) {
        val spannable = SpannableString(text)
        // An empty keyword would match at the same index forever, so it is skipped and the plain
        // text is shown.
        if (keyword.isNotEmpty()) {
            var at = text.indexOf(keyword, ignoreCase = true)
            while (at >= 0) {
                spannable.setSpan(ForegroundColorSpan(color), at, at + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The next search starts just after the match, so matches never overlap: "aa" in
                // "aaa" colours only the first two characters.
                at = text.indexOf(keyword, at + keyword.length, ignoreCase = true)
            }
        }
        tv.text = spannable
    }
}
