// The app's own file-row helpers under the decompiled names its adapters call; each delegates to
// HomeFileListBean.
package androidx.constraintlayout.core

import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean

/** Whether the name ends with [suffix]. */
fun HomeFileListBean.c(suffix: String): Boolean = isFileSuffix(suffix)

/** Thumbnail address length; above 0 means a thumbnail exists. */
fun HomeFileListBean.a(): Int = getOwner()

object b_2 {
    fun c(bean: HomeFileListBean, suffix: String): Boolean = bean.c(suffix)
}

object a_2 {
    fun a(bean: HomeFileListBean): Int = bean.a()
}
