// Stand-in for the unserved dialog library com.rainy.dialog (not published on any registry this
// build can reach): a centred dialog that shows a data-binding layout.
package com.rainy.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * A centred dialog: inflates [layoutId] through [DataBindingUtil] and hands the binding and the
 * dialog to [onBindView] once the dialog exists. Size, dim and corners apply when it starts.
 */
open class CommonBindDialog<VB : ViewDataBinding> : DialogFragment() {
    var layoutId: Int = 0
    var onBindView: ((VB, Dialog) -> Unit)? = null
    var binding: VB? = null
        private set
    private var dimAmount = 0.5f
    private var showShift = true
    private var widthRatio = 0.8f
    private var cornerRadius = 0f

    /** How dark the screen behind the dialog gets, 0 (not at all) to 1. */
    fun setDimAmount(amount: Float) { dimAmount = amount }

    /** Whether the dialog moves up when the soft keyboard opens. */
    fun setIsShowShift(shift: Boolean) { showShift = shift }

    /** Dialog width as a fraction of the screen width. */
    fun setWindowWidth(ratio: Float) { widthRatio = ratio }

    /** Corner radius in dp of the dialog's white background. */
    fun setCornerRadius(radius: Float) { cornerRadius = radius }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val vb = DataBindingUtil.inflate<VB>(layoutInflater, layoutId, container, false)
        binding = vb
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindView?.invoke(binding!!, requireDialog())
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val metrics = resources.displayMetrics
        window.setBackgroundDrawable(roundBackground(cornerRadius * metrics.density, false))
        window.setLayout((metrics.widthPixels * widthRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        window.setDimAmount(dimAmount)
        window.setSoftInputMode(
            if (showShift) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }

    fun show(manager: FragmentManager) = show(manager, javaClass.name)
    fun show(host: Fragment) = show(host.childFragmentManager)
    fun show(host: FragmentActivity) = show(host.supportFragmentManager)

    companion object {
        /** White background with [radiusPx] corners; only the top ones when [topOnly]. */
        @JvmStatic
        fun roundBackground(radiusPx: Float, topOnly: Boolean) = if (radiusPx <= 0f) ColorDrawable(Color.WHITE)
        else GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadii = if (topOnly) floatArrayOf(radiusPx, radiusPx, radiusPx, radiusPx, 0f, 0f, 0f, 0f)
            else FloatArray(8) { radiusPx }
        }
    }
}
