/*
 * Branches on mode: 3 forwards the row to an OperateFileGridAdapter, and any other value treats
 * the host as a MiddlePageFragment and runs the delete flow.
 */
package listener

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.filelist.confirmDelete
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageFragment
import com.pelletec.clouddiskhighspeed.module.operate.OperateFileGridAdapter

/**
 * Click on a file row's control; [mode] says whose:
 * 2: the middle page's sheet "delete" ([host] MiddlePageFragment): asks, moves [bean] to the
 * recycle bin and lists the folder again;
 * 3: a row of OperateFileGridAdapter ([host]): hands [bean] to its itemClickListener.
 */
class DeleteFileClickListener(private val mode: Int, private val host: Any, private val bean: HomeFileListBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 3 returns early; every other value, not only 2, reaches the fragment cast below.
        if (mode == 3) {
            (host as OperateFileGridAdapter).itemClickListener?.invoke(bean)
            return
        }
        val fragment = host as MiddlePageFragment
        fragment.moreDialog?.dismiss()
        val model = fragment.viewModel()
        // The listing is reloaded through the last lambda, and confirmDelete decides when to call
        // it.
        confirmDelete(fragment.requireActivity(), model, model.api, bean) { model.reload() }
    }
}
