/*
 * Recycle bin screen. Its rows come from the view model's items list, which the adapter shares.
 * Each row's isShow and isSelected flags drive the check boxes, so select mode is only those flags
 * plus the bar's visibility. Actions go to viewModel.handle, and its reload sets listState on
 * success. That observer leaves select mode, so a successful action clears the checks.
 */
package com.pelletec.clouddiskhighspeed.module.recycle

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.ActivityRecycleListBinding
import com.pelletec.clouddiskhighspeed.databinding.DialogRecyleFileMoreBinding
import com.pelletec.clouddiskhighspeed.module.base.MYBaseActivity
import com.rainy.dialog.buttom.CommonBottomDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastHelper

/**
 * The recycle bin. A long press starts select mode (check boxes and a bar that restores or deletes
 * the checked items); a row's more button opens a sheet that does the same for that row.
 */
class RecycleListActivity : MYBaseActivity() {
    val viewModel by viewModel<RecycleListViewModel>()
    private lateinit var binding: ActivityRecycleListBinding
    private lateinit var adapter: RecycleFileAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycle_list)
        adapter = RecycleFileAdapter(this, viewModel.items)
        // A row click checks that row and enters select mode; earlier checks stay, since entering
        // the mode doesn't clear them.
        adapter.onItemClickListener = {
            it.isSelected = true
            setSelectMode(true)
        }
        adapter.onCheckClickListener = {
            it.isSelected = !it.isSelected
            adapter.notifyDataSetChanged()
        }
        adapter.onMoreClickListener = ::showMore
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvCancel.setOnClickListener { setSelectMode(false) }
        // Both bar buttons send the checked rows; with none checked, handle answers with a toast
        // instead of a request.
        binding.tvRestore.setOnClickListener { viewModel.handle(viewModel.items.filter { it.isSelected }, true) }
        binding.tvDelete.setOnClickListener { viewModel.handle(viewModel.items.filter { it.isSelected }, false) }
        viewModel.listState.observe(this) {
            binding.tvEmpty.visibility = if (it) View.GONE else View.VISIBLE
            // Every successful load ends select mode, which also clears the checks made before the
            // reload.
            setSelectMode(false)
        }
        viewModel.message.observe(this) { ToastHelper.show(this, it) }
        viewModel.loadList()
    }

    /** Shows or hides every row's check box and the bar; leaving select mode clears the checks. */
    private fun setSelectMode(on: Boolean) {
        // The flags are stored on the shared beans, so the adapter sees them after the notify
        // below.
        viewModel.items.forEach {
            it.isShow = on
            if (!on) it.isSelected = false
        }
        binding.llSelectBar.visibility = if (on) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    private fun showMore(bean: HomeFileListBean) {
        CommonBottomDialog<DialogRecyleFileMoreBinding>().apply {
            layoutId = R.layout.dialog_recyle_file_more
            onBindView = { b, _ ->
                b.tvName.text = bean.name
                b.tvRestore.setOnClickListener { dismiss(); viewModel.handle(listOf(bean), true) }
                b.tvDelete.setOnClickListener { dismiss(); viewModel.handle(listOf(bean), false) }
            }
        }.show(this)
    }
}
