/*
 * Result screen for one keyword: onCreate reads the keyword, gives DiskFileLinearAdapter the view
 * model's results list and starts the search; each resultsLoaded post refreshes the adapter and
 * the empty label. A row tap builds the more sheet through FileMoreDialogConfigurer and keeps it
 * in fileOperateDialog, where the sheet's listeners reach it. Downloads go through currentFile and
 * downloadAllowed, which downloadWhenAllowed links to the view model's free-space check.
 */
package com.pelletec.clouddiskhighspeed.module.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.ActivitySearchResultBinding
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.pelletec.clouddiskhighspeed.module.base.MYBaseActivity
import com.pelletec.clouddiskhighspeed.module.filelist.DiskFileLinearAdapter
import com.pelletec.clouddiskhighspeed.module.filelist.downloadWhenAllowed
import com.rainy.dialog.BottomDialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.util.LoginUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The files matching the keyword given in [EXTRA_KEYWORD], the keyword marked in each name; a row's
 * more button opens its sheet (collect, move, copy, rename, download, delete).
 */
class SearchResultActivity : MYBaseActivity() {
    private val model by viewModel<SearchResultViewModel>()
    /** The open "more" sheet of a result. */
    var fileOperateDialog: CommonBottomDialog<DialogFileMoreBinding>? = null
    /** The file a download was asked for; saved once the free-space check passes. */
    var currentFile: HomeFileListBean? = null

    /**
     * Exposes the private model to the sheet's click listeners, which only reach it through the
     * activity.
     */
    fun viewModel(): SearchResultViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySearchResultBinding>(this, R.layout.activity_search_result)
        // A missing extra gives an empty keyword, which is still shown as the title and searched.
        val keyword = intent.getStringExtra(EXTRA_KEYWORD).orEmpty()
        title = keyword
        // The adapter is given the view model's results list itself; it is told to redraw only by
        // the resultsLoaded observer below.
        val adapter = DiskFileLinearAdapter(this, model.results)
        adapter.keyword = keyword
        adapter.onItemClick = { bean ->
            fileOperateDialog = BottomDialogFactory.create(FileMoreDialogConfigurer(bean, this)).apply { show(this@SearchResultActivity) }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Failures post too, with false; the list then keeps the rows of the last successful
        // search, since only a 200 reply clears it, and the empty label follows those rows.
        model.resultsLoaded.observe(this) {
            adapter.notifyDataSetChanged()
            binding.tvEmpty.visibility = if (model.results.isEmpty()) View.VISIBLE else View.GONE
        }
        // currentFile is passed as a lambda rather than a value, so it is read when called, not
        // now while it is still null.
        downloadWhenAllowed(model, model.downloadAllowed) { currentFile }
        // The search runs on every onCreate, including a recreation of the screen.
        model.search(keyword)
    }

    /** Signs the user in when needed, then runs [action]. */
    fun requireLogin(action: () -> Unit) = LoginUtil.requireLogin(action)

    companion object {
        const val EXTRA_KEYWORD = "keyword"

        fun start(context: Context, keyword: String) =
            context.startActivity(Intent(context, SearchResultActivity::class.java).putExtra(EXTRA_KEYWORD, keyword))

        /** Hides the soft keyboard before a file action starts. */
        fun prepareForFileAction(activity: SearchResultActivity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The decor view's token belongs to the whole window, so the keyboard is hidden
            // whichever view holds the focus.
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }
    }
}
