/*
 * Opens the files tab in MainActivity and calls MoreMenuClickHandler directly with a locally built
 * bean. The test then taps move and copy in the sheet and checks that each started intent targets
 * MoveCopyFileActivity. EXTRA_OP must be 1 for move and 2 for copy. The sheet is reopened for each
 * button, since a tap closes it and starts the next activity.
 */
package com.pelletec.clouddiskhighspeed

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageFragment
import com.pelletec.clouddiskhighspeed.module.middle_page.MoreMenuClickHandler
import com.pelletec.clouddiskhighspeed.module.operate.MoveCopyFileActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The files page's sheet: 移动 opens the move/copy screen as a move, 复制 as a copy. */
@RunWith(RobolectricTestRunner::class)
class FileSheetMoveTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.start()
        }
    }

    @Test
    fun moveAndCopyOpenTheirOperation() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tab_files).performClick()
        lateinit var page: MiddlePageFragment
        waitUntil("the files page") {
            (activity.supportFragmentManager.findFragmentById(R.id.main_container) as? MiddlePageFragment)?.also { page = it } != null
        }
        // The bean is built here rather than read from the server, with only an id and a name.
        val file = HomeFileListBean(id = "7", name = "a.txt")
        mapOf(R.id.tv_move to 1, R.id.tv_copy to 2).forEach { (button, op) ->
            MoreMenuClickHandler(page)(file)
            waitUntil("the sheet") { page.moreDialog?.dialog?.isShowing == true }
            page.moreDialog!!.dialog!!.findViewById<View>(button).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(MoveCopyFileActivity::class.java.name, intent.component!!.className)
            // A default of 0 matches neither operation, so a missing extra fails.
            assertEquals(op, intent.getIntExtra(MoveCopyFileActivity.EXTRA_OP, 0))
        }
    }
}
