/*
 * Robolectric tests of CollectFileListActivity against TestServer, which is seeded once with an
 * uploaded a.txt and a folder docs, both collected. Each test opens the screen through
 * MainActivity's collect entry, waits for the two rows and drives a row's sheet, checking started
 * Intents, toasts, the OpenVipUtil prompt and the saved download. a_2.setPaidForTest(true) holds
 * only inside a try whose finally resets it.
 */
package com.pelletec.clouddiskhighspeed

import android.app.Dialog
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.module.collect.CollectFileListActivity
import com.pelletec.clouddiskhighspeed.module.mine.vip.VipFragment
import com.pelletec.clouddiskhighspeed.module.operate.MoveCopyFileActivity
import com.welsalia.common.util.LoginUtil
import com.welsalia.common.util.a_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import util.OpenVipUtil
import java.io.File

/** Collections: the collected file and folder in list and grid form, and the row's sheet. */
@RunWith(RobolectricTestRunner::class)
class CollectFileListTest {
    companion object {
        /**
         * The bytes uploaded at setup and later compared with the saved download.
         */
        private val BYTES = "collected bytes".toByteArray()

        /** The local user uploads a.txt, makes the folder docs and collects both. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.start()
            uploadFile("a.txt", BYTES)
            val api = MyApi.create()
            runBlocking {
                // Takes the first entry of the recent upload list as the file to collect.
                val file = api.getRecentUploadList(LoginUtil.userId, "", "", "").data!!.first()
                api.collectFile(LoginUtil.userId, file.id!!)
                // The folder's id comes from createFolder's reply data, and the folder is
                // collected straight away.
                api.collectFile(LoginUtil.userId, api.createFolder(LoginUtil.userId, "", "docs").data!!.id!!)
            }
        }
    }

    private fun openCollections(): CollectFileListActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.entry_collect).performClick()
        // The entry's Intent is read from the shadow and used to build the screen, since
        // Robolectric only records it.
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(CollectFileListActivity::class.java, intent).setup().get()
    }

    /**
     * Only rows the RecyclerView has laid out as children are seen; with two items both are there.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun names(list: RecyclerView, nameId: Int) = rows(list).map { it.findViewById<TextView>(nameId).text.toString() }

    /** Opens the sheet of the row named [name] through its more button. */
    private fun sheet(activity: CollectFileListActivity, name: String): Dialog {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the rows") { list.childCount == 2 }
        // List rows show the name in fileNameTV and grid cells in fileTitleTV, so either one is
        // tried.
        rows(list).first { (it.findViewById<TextView>(R.id.fileNameTV) ?: it.findViewById(R.id.fileTitleTV)).text == name }
            .findViewById<View>(R.id.moreIV).performClick()
        // The sheet appears asynchronously, so the test polls fileOperateDialog's dialog until it
        // is showing.
        waitUntil("the sheet") { activity.fileOperateDialog?.dialog?.isShowing == true }
        return activity.fileOperateDialog!!.dialog!!
    }

    @Test
    fun collectedItemsShowAsListAndAsGrid() {
        val activity = openCollections()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the list") { list.childCount == 2 }
        // The folder docs is expected before a.txt, in the list and in the grid alike.
        assertEquals(listOf("docs", "a.txt"), names(list, R.id.fileNameTV))
        activity.findViewById<View>(R.id.tv_switch).performClick()
        waitUntil("the grid") { list.layoutManager is GridLayoutManager && list.childCount == 2 }
        assertEquals(listOf("docs", "a.txt"), names(list, R.id.fileTitleTV))
    }

    @Test
    fun moveIsForFilesOnlyAndCopyOpensACopy() {
        val activity = openCollections()
        // Reads and removes the next started Intent and checks its target and its EXTRA_OP and
        // EXTRA_KIND values; a missing extra reads as 0.
        fun started(op: Int, kind: Int) = shadowOf(activity).nextStartedActivity.run {
            assertEquals(MoveCopyFileActivity::class.java.name, component!!.className)
            assertEquals(op, getIntExtra(MoveCopyFileActivity.EXTRA_OP, 0))
            assertEquals(kind, getIntExtra(MoveCopyFileActivity.EXTRA_KIND, 0))
        }
        sheet(activity, "a.txt").findViewById<View>(R.id.tv_move).performClick()
        started(1, 1)
        sheet(activity, "docs").findViewById<View>(R.id.tv_move).performClick()
        // Move on the folder must start nothing, so no Intent is recorded.
        assertNull(shadowOf(activity).nextStartedActivity)
        sheet(activity, "docs").findViewById<View>(R.id.tv_copy).performClick()
        started(2, 2)
    }

    @Test
    fun downloadNeedsAPathAndMembership() {
        val activity = openCollections()
        sheet(activity, "docs").findViewById<View>(R.id.tv_downlaod).performClick()
        // A folder download is expected to end at that toast, before any VIP prompt.
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast())

        val download = sheet(activity, "a.txt").findViewById<View>(R.id.tv_downlaod)
        download.performClick()
        // A download without membership must open the prompt held by OpenVipUtil, with a listener
        // set beside it.
        val prompt = OpenVipUtil.currentDialog!!
        assertNotNull(OpenVipUtil.listener)
        prompt.findViewById<View>(R.id.tv_close).performClick()
        assertFalse(prompt.isShowing)
        // Closing must clear both the dialog and the listener; the elvis lets one assertion cover
        // both.
        assertNull(OpenVipUtil.currentDialog ?: OpenVipUtil.listener)

        // The view found earlier is tapped again for the second prompt.
        download.performClick()
        OpenVipUtil.currentDialog!!.findViewById<View>(R.id.tv_open_vip).performClick()
        // Opening VIP must put VipFragment in the activity's content container; popping the back
        // stack returns to the list.
        waitUntil("the VIP page") { activity.supportFragmentManager.findFragmentById(android.R.id.content) is VipFragment }
        activity.supportFragmentManager.popBackStackImmediate()

        a_2.setPaidForTest(true)
        try {
            sheet(activity, "a.txt").findViewById<View>(R.id.tv_downlaod).performClick()
            // The download is expected in the app's external Downloads directory under the file's
            // own name, holding the uploaded bytes.
            val saved = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "a.txt")
            waitUntil("the saved file") { saved.isFile && saved.readBytes().contentEquals(BYTES) }
        } finally {
            a_2.setPaidForTest(false)
        }
    }
}
