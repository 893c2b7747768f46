/*
 * Drives DiskFileListActivity in the two modes chosen by EXTRA_RECENT_SCAN: false lists recent
 * uploads and is reached from the home page's tv_all, true lists recently viewed files and is
 * reached from entry_recent. Files are first put into the root through HomePageViewModel.putFile.
 * The activity is then built from the intent MainActivity started, and each check re-reads the
 * RecyclerView's attached rows. showsInBothForms toggles tv_switch twice, so later checks read
 * list rows again. The sheet test runs download, rename and delete in that order, because each
 * step acts on the name the previous one left.
 */
package com.pelletec.clouddiskhighspeed

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.module.filelist.DiskFileListActivity
import com.pelletec.clouddiskhighspeed.module.home_page.HomePageViewModel
import com.pelletec.clouddiskhighspeed.module.home_page.putFile
import com.pelletec.clouddiskhighspeed.module.middle_page.FileItemClickHandler
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageFragment
import com.welsalia.common.util.LoginUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The recent lists: recent uploads from the home page's 全部 and, from the launcher's 最近浏览, the recently viewed files,
 * each as a list and a grid; the row's sheet downloads, renames and deletes.
 */
@RunWith(RobolectricTestRunner::class)
class DiskFileListTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.start()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    /** Puts a file into the root through the app's upload chain. */
    private fun upload(name: String, text: String) {
        // A fresh view model is made per upload. The upload counts as finished only once
        // isTokenReady turns true, and the test does not go on until then.
        val model = HomePageViewModel(app, MyApi.create())
        model.putFile(LoginUtil.userId, "", File(app.cacheDir, name).apply { writeText(text) })
        waitUntil("the upload of $name") { model.isTokenReady.value == true }
    }

    /**
     * Builds the list screen straight from an intent carrying the extra, skipping the launcher.
     */
    private fun open(recentScan: Boolean) = Robolectric.buildActivity(DiskFileListActivity::class.java,
        Intent(app, DiskFileListActivity::class.java).putExtra(DiskFileListActivity.EXTRA_RECENT_SCAN, recentScan)).setup().get()

    /**
     * Only attached children are read, so rows scrolled out of view are not among the names.
     */
    private fun rows(activity: DiskFileListActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The names shown, read from the list rows or, in grid form, from the cells. */
    private fun names(activity: DiskFileListActivity) = rows(activity).map {
        (it.findViewById<TextView>(R.id.item_diskfile_name) ?: it.findViewById(R.id.item_diskfile_title)).text.toString()
    }

    /** Waits for both forms to show [name]: the list, then (switched) the grid, then the list again. */
    private fun showsInBothForms(activity: DiskFileListActivity, name: String) {
        val switch = activity.findViewById<TextView>(R.id.tv_switch)
        waitUntil("$name in the list") { name in names(activity) }
        // The label names the form a tap switches to: "宫格" while the list shows, "列表" while the
        // grid shows.
        assertEquals("宫格", switch.text)
        switch.performClick()
        // The name alone would also match list rows, so the first cell must also carry
        // item_diskfile_title before the grid counts as shown.
        waitUntil("$name in the grid") { name in names(activity) && rows(activity)[0].findViewById<View>(R.id.item_diskfile_title) != null }
        assertEquals("列表", switch.text)
        switch.performClick()
        // Switching back restores the list, so later name checks read item_diskfile_name rows.
        waitUntil("the list again") { rows(activity).isNotEmpty() && rows(activity)[0].findViewById<View>(R.id.item_diskfile_name) != null }
    }

    @Test
    fun recentUploadsShowInListAndGrid() {
        upload("upload-a.txt", "a")
        upload("upload-b.txt", "b")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the home page's 全部") { main.findViewById<View>(R.id.tv_all) != null }
        main.findViewById<View>(R.id.tv_all).performClick()
        // nextStartedActivity takes the intent MainActivity started. Using true as the default
        // makes a missing extra fail the assertion.
        val intent = shadowOf(main).nextStartedActivity
        assertFalse(intent.getBooleanExtra(DiskFileListActivity.EXTRA_RECENT_SCAN, true))
        val activity = Robolectric.buildActivity(DiskFileListActivity::class.java, intent).setup().get()
        showsInBothForms(activity, "upload-a.txt")
        assertTrue("upload-b.txt" in names(activity))
    }

    @Test
    fun fileOpenedOnTheFilesTabIsInRecentlyViewed() {
        upload("viewed.txt", "v")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val entry = main.findViewById<TextView>(R.id.entry_recent)
        assertEquals("最近浏览", entry.text)
        entry.performClick()
        // On this first visit, before viewed.txt is opened, the test expects the empty text to be
        // visible.
        val empty = Robolectric.buildActivity(DiskFileListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil("the empty text") { empty.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }

        main.findViewById<View>(R.id.tab_files).performClick()
        lateinit var page: MiddlePageFragment
        waitUntil("the files page") {
            (main.supportFragmentManager.findFragmentById(R.id.main_container) as? MiddlePageFragment)?.also { page = it } != null
        }
        // first throws if viewed.txt is not among the root's files once fileList is loaded.
        val bean = page.viewModel().run { waitUntil("the root") { fileList.value != null }; fileList.value!!.first { it.name == "viewed.txt" } }
        // The click handler is called directly as a function with the bean and a throwaway view;
        // the viewer intent is then looked for on the application, not on the activity.
        FileItemClickHandler(page)(bean, View(main))
        waitUntil("the viewer") { shadowOf(app).nextStartedActivity?.action == Intent.ACTION_VIEW }

        entry.performClick()
        val intent = shadowOf(main).nextStartedActivity
        // Here the default is false, so only an intent that explicitly asks for the recently
        // viewed mode passes.
        assertTrue(intent.getBooleanExtra(DiskFileListActivity.EXTRA_RECENT_SCAN, false))
        val activity = Robolectric.buildActivity(DiskFileListActivity::class.java, intent).setup().get()
        showsInBothForms(activity, "viewed.txt")
        // Once a viewed file is listed, the empty text is gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_empty).visibility)
    }

    @Test
    fun sheetDownloadsRenamesAndDeletes() {
        upload("sheet.txt", "the bytes")
        val activity = open(false)
        waitUntil("the row") { "sheet.txt" in names(activity) }
        // Finds the row by its index among the names (rows and names share order), opens its more
        // sheet, taps the given button, then idles the main looper so posted work runs.
        fun sheet(name: String, button: Int) {
            rows(activity)[names(activity).indexOf(name)].findViewById<View>(R.id.item_diskfile_more).performClick()
            waitUntil("the sheet") { activity.moreDialog?.dialog?.isShowing == true }
            activity.moreDialog!!.dialog!!.findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        sheet("sheet.txt", R.id.tv_downlaod)
        // The download lands in the app's external Downloads directory under the file's own name,
        // and its content must match the uploaded text.
        val saved = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sheet.txt")
        waitUntil("the saved bytes") { saved.exists() && saved.readText() == "the bytes" }

        sheet("sheet.txt", R.id.tv_rename)
        // The rename dialog is taken as the most recent dialog shown.
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.et_title).setText("renamed")
        rename.findViewById<View>(R.id.tv_sure).performClick()
        // Only the base name is typed; the row must show "renamed.txt", so the .txt suffix is kept
        // by the rename.
        waitUntil("the new name") { "renamed.txt" in names(activity) && "sheet.txt" !in names(activity) }

        sheet("renamed.txt", R.id.tv_delete)
        // Deletion waits for confirmation; the positive button of the latest alert dialog gives
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the row gone") { "renamed.txt" !in names(activity) }
    }
}
