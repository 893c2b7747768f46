/*
 * Forwards a click on a grid cell to the adapter's onItemClick with this cell's item. Nothing
 * happens when that callback is null.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean

class GridItemClickAction(
    private val adapter: DiskFileGridAdapter,
    private val item: HomeFileListBean,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        adapter.onItemClick?.invoke(item)
    }
}
