/*
 * Screen where the user picks the folder an item is moved or copied into. The navigation state
 * lives in currentFolderId and folderLevels, which the breadcrumb adapter, BackToLevelAction and
 * the grid's FolderEnterAction share. load reads currentFolderId and screenType to choose between
 * the root folder list and one folder's items. The view model's state LiveData refresh the grid,
 * and confirm sends the move or copy with the ids from the start extras.
 */
package com.pelletec.clouddiskhighspeed.module.operate

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.FileLevelBean
import com.pelletec.clouddiskhighspeed.databinding.ActivityMoveCopyFileBinding
import com.pelletec.clouddiskhighspeed.module.base.MYBaseActivity
import com.pelletec.clouddiskhighspeed.module.middle_page.FileLevelAdapter
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.util.LoginUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastHelper

/**
 * Picks the folder an item is moved or copied into. The root ("0", the breadcrumb's first entry)
 * lists the user's folders, a folder lists its items; the confirm button sends the item to the
 * folder shown and closes the screen.
 */
class MoveCopyFileActivity : MYBaseActivity() {
    /**
     * ROOT ("0") stands for the breadcrumb's first level; confirm sends it to the server as "".
     */
    var currentFolderId = ROOT
    /**
     * The breadcrumb trail, starting with the root entry. The level adapter is built on this same
     * list, so a change to it needs a notify on levelAdapter before the row updates.
     */
    var folderLevels: ArrayList<FileLevelBean>? = arrayListOf(FileLevelBean("全部文件", ROOT))
    var levelAdapter: RecyclerView.Adapter<*>? = null
    val viewModel by viewModel<MoveCopyFileViewModel>()

    /** Sort label of every load ("" = the server's order); the sort button steps through SORTS. */
    var screenType = ""
    val userId: String get() = LoginUtil.userId
    private lateinit var binding: ActivityMoveCopyFileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_move_copy_file)
        // op defaults to 2 (copy) when the extra is missing, and kind defaults to 1 (file).
        // Example: op 1 with kind 2 gives "移动文件夹到此处".
        val op = intent.getIntExtra(EXTRA_OP, 2)
        binding.tvConfirm.text = (if (op == 1) "移动" else "复制") +
                (if (intent.getIntExtra(EXTRA_KIND, 1) == 2) "文件夹" else "文件") + "到此处"
        levelAdapter = FileLevelAdapter(this, folderLevels!!).apply { onPositionClick = BackToLevelAction(this@MoveCopyFileActivity) }
        binding.levelRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.levelRecyclerView.adapter = levelAdapter
        val adapter = OperateFileGridAdapter(this, viewModel.items)
        adapter.itemClickListener = FolderEnterAction(this)
        binding.fileRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.fileRecyclerView.adapter = adapter
        // One observer serves both successState and emptyState. It reads items directly, so the
        // empty text matches the list whichever state fired.
        val show = Observer<Boolean> {
            binding.tvEmpty.visibility = if (viewModel.items.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
        }
        viewModel.successState.observe(this, show)
        viewModel.emptyState.observe(this, show)
        viewModel.errorState.observe(this) { ToastHelper.show(this, "加载失败") }
        binding.tvSort.setOnClickListener {
            // Steps to the next label and wraps around. From "更早" (index 6) it goes to "" (index
            // 0). A label not in SORTS gives indexOf -1, which also leads to "".
            screenType = SORTS[(SORTS.indexOf(screenType) + 1) % SORTS.size]
            binding.tvSort.text = screenType.ifEmpty { "默认排序" }
            load()
        }
        // The id extra is needed here: start always puts it, and a screen launched without it
        // throws on this click.
        binding.tvConfirm.setOnClickListener { confirm(intent.getStringExtra(EXTRA_ID)!!, op) }
        load()
    }

    /** Lists the folder shown again, with the current sort. */
    private fun load() {
        if (currentFolderId != ROOT) viewModel.loadFilesSorted(currentFolderId, screenType)
        else viewModel.loadFoldersSorted(userId, screenType)
    }

    /** Moves (op 1) or copies (op 2) item id into the folder shown; closes the screen when done. */
    private fun confirm(id: String, op: Int) {
        val target = if (currentFolderId == ROOT) "" else currentFolderId
        viewModel.launch {
            if (op == 1) viewModel.api.moveFile(userId, id, target) else viewModel.api.copyFile(userId, id, target)
        }.onSuccess {
            val done = it.code == 200
            // A refused reply shows the server's msg, which reads "null" when it has none, and
            // leaves the screen open for another try.
            ToastHelper.show(this@MoveCopyFileActivity, if (!done) "${it.msg}" else if (op == 1) "移动成功" else "复制成功")
            if (done) {
                setResult(RESULT_OK)
                finish()
            }
        }.onError { ToastHelper.show(this@MoveCopyFileActivity, "操作失败") }
    }

    companion object FileOperationStarter {
        const val EXTRA_ID = "id"
        const val EXTRA_OP = "op"
        const val EXTRA_KIND = "kind"
        private const val ROOT = "0"
        /** The sort labels, in the order a sort control steps through them ("" = the server's order). */
        val SORTS = listOf("", "A-Z", "Z-A", "最大", "最小", "更新", "更早")

        /**
         * Opens the screen for item id from the sheet [from]: op 1 = move, 2 = copy; kind 1 = a file
         * (a name with an extension), 2 = a folder.
         */
        fun start(id: String, op: Int, kind: Int, from: CommonBottomDialog<*>) {
            // Uses the activity that shows the sheet as the context for the new screen.
            val activity = from.requireActivity()
            activity.startActivity(
                Intent(activity, MoveCopyFileActivity::class.java)
                    .putExtra(EXTRA_ID, id).putExtra(EXTRA_OP, op).putExtra(EXTRA_KIND, kind)
            )
        }
    }
}
