package androidx.lifecycle

import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.middle_page.FileMoreActionHandler
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageFragment

/**
 * Posted by DelayedFileOpenAction once the user has logged in. [mode] 1: run the middle page's
 * download path for [bean] again, now past its login check.
 */
class a_2(private val mode: Int, private val fragment: MiddlePageFragment, private val bean: HomeFileListBean) : Runnable {
    override fun run() {
        if (mode == 1 && fragment.isAdded) FileMoreActionHandler(bean, fragment)()
    }
}
