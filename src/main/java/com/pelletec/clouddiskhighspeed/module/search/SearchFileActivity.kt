/*
 * Search entry screen: a keyword from the keyboard's action or a tapped history row is checked and
 * handed to SearchResultActivity, while the history rows are rebuilt from the view model's
 * LiveData. The history is fetched again on every resume and after the clear request succeeds, so
 * the rows follow the server. The clear dialog is created inside a Ref, so its configurer and this
 * screen work on the same dialog instance.
 */
package com.pelletec.clouddiskhighspeed.module.search

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.databinding.ActivitySearchFileBinding
import com.pelletec.clouddiskhighspeed.databinding.DialogDeleteSearchHistoryBinding
import com.pelletec.clouddiskhighspeed.module.base.MYBaseActivity
import com.pelletec.clouddiskhighspeed.module.filelist.LiveDataCallback
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastHelper

/**
 * Search: a keyword typed (search key of the keyboard) or tapped in the history opens its results;
 * "清空搜索历史" clears the history after a question.
 */
class SearchFileActivity : MYBaseActivity() {
    val viewModel by viewModel<SearchFileViewModel>()
    private lateinit var binding: ActivitySearchFileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_file)
        // Every editor action, not only the search key, starts a search; returning true consumes
        // the event.
        binding.etSearch.setOnEditorActionListener { v, _, _ -> search(v.text.toString()); true }
        binding.tvClearHistory.setOnClickListener {
            // The holder is filled before configuring, so DeleteHistoryDialogConfigurer receives
            // the same Ref whose element is then shown.
            val ref = Ref.ObjectRef<CommonBindDialog<DialogDeleteSearchHistoryBinding>>()
            ref.element = CommonBindDialog()
            DeleteHistoryDialogConfigurer(ref, this)(ref.element)
            ref.element.show(this)
        }
        // Each post clears the rows and adds one TextView per keyword, so repeated posts never
        // duplicate rows.
        viewModel.history.observe(this) { words ->
            binding.llHistory.removeAllViews()
            words.forEach { word ->
                binding.llHistory.addView(TextView(this).apply {
                    text = word
                    // Padding is in pixels: 24 above and below each row, none at the sides.
                    setPadding(0, 24, 0, 24)
                    setOnClickListener { search(word) }
                })
            }
        }
        // A history reload is handed to LiveDataCallback, so a clear posted by the view model is
        // followed by a fresh fetch of the list.
        viewModel.requestSucceeded.observe(this, LiveDataCallback(2) { viewModel.loadHistory() })
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadHistory()
    }

    private fun search(keyword: String) {
        // A blank keyword stops at the toast; otherwise the trimmed keyword is sent, so "  abc "
        // searches "abc".
        if (keyword.isBlank()) ToastHelper.showToast(this, "请输入搜索内容")
        else SearchResultActivity.start(this, keyword.trim())
    }
}
