/*
 * Click handlers for the more button of a collected file in either form. They pass the row's bean
 * to the adapter's moreClickListener.
 */
package com.pelletec.clouddiskhighspeed.module.collect

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean

/** A row's more button: hands the row's bean to the adapter's moreClickListener. */
class GridMoreClickListener(
    private val adapter: CollectFileGridAdapter,
    private val bean: HomeFileListBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // moreClickListener is read on each click, so a listener set after the row was bound still
        // gets the bean. A null listener makes the click do nothing.
        adapter.moreClickListener?.invoke(bean)
    }
}

/**
 * Same as GridMoreClickListener, but for the list adapter.
 */
class LinearMoreClickListener(
    private val adapter: CollectFileLinearAdapter,
    private val bean: HomeFileListBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.moreClickListener?.invoke(bean)
    }
}
