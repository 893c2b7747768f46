/*
 * Runs MainActivity under Robolectric against the local CloudDiskServer and checks the home page:
 * the recent list and its privacy switch, a picked file's upload, and rename and delete from a
 * row's sheet. Each test first seeds files with uploadFile, then opens the page. After each action
 * it polls with waitUntil, because server replies arrive off the main thread. names lays the list
 * out so its rows exist, and inDialog finds views in the page's showing child dialogs. Results are
 * checked against the server through MyApi or plain HTTP, and each test uses its own file-name
 * prefix, since all tests share one server.
 */
package com.pelletec.clouddiskhighspeed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.module.home_page.HomePageFragment
import com.pelletec.clouddiskhighspeed.module.home_page.HomeRecentlyFileAdapter
import com.welsalia.common.util.LoginUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.net.URL

/** 首页: the recent uploads with the privacy switch, the add sheet's upload and a row's rename and delete. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.start()
        }
    }

    /**
     * A getter, so the port is read only when used, after startServer has run.
     */
    private val base get() = "http://127.0.0.1:${TestServer.server.port()}"
    /**
     * The same user id that uploadFile stores files under, so seeded files belong to this account.
     */
    private val user = LoginUtil.userId
    private lateinit var activity: MainActivity
    private lateinit var page: HomePageFragment

    private fun openHome() {
        // setup() takes the activity to resumed, but the home fragment may be added later, so the
        // test polls main_container and keeps the fragment in page.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the home page") {
            (activity.supportFragmentManager.findFragmentById(R.id.main_container) as? HomePageFragment)?.also { page = it } != null
        }
    }

    /**
     * Looked up on every read, so it follows whichever page the last openHome found.
     */
    private val list get() = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    /** The names the list shows, laid out as on a screen. */
    private fun names(): List<String> {
        // Measuring and laying out at a fixed 720×2000 px makes the RecyclerView create its row
        // views now. childCount then covers only the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2000)
        // Children are read top to bottom, so the list order matches the screen.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name_text).text.toString() }
    }

    /** The view [id] in the page's dialog shown last, once there. */
    private fun <T : View> inDialog(id: Int): T {
        var view: T? = null
        waitUntil("a dialog's view") {
            // Only DialogFragments whose dialog is showing are searched. lastOrNull prefers the
            // one added last, so a confirm dialog opened over a sheet wins.
            view = page.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.findViewById<T>(id) }.lastOrNull()
            view != null
        }
        return view!!
    }

    private fun openSheetOf(name: String) {
        waitUntil("$name listed") { name in names() }
        // The index from names() is also the child index, since names() maps children in order.
        list.getChildAt(names().indexOf(name)).findViewById<View>(R.id.more_button).performClick()
    }

    @Test
    fun listsTheFiveNewestAndThePrivacySwitchMasksThem() {
        (1..6).forEach { uploadFile("six-$it.txt") }
        openHome()
        waitUntil("the five newest") { names() == (6 downTo 2).map { "six-$it.txt" } }
        val privacy = page.requireView().findViewById<View>(R.id.switch_privacy)
        privacy.performClick()
        // With the switch on, every one of the five names is masked as "****". A second click
        // brings the real names back.
        assertEquals(List(5) { "****" }, names())
        privacy.performClick()
        assertEquals((6 downTo 2).map { "six-$it.txt" }, names())
    }

    @Test
    fun pickedFileIsUploadedAndListedFirst() {
        val uri = Uri.parse("content://picker.test/docs/picked-up.txt")
        // The shadow content resolver hands these bytes to whoever opens the uri, just as a picked
        // document would be read.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream("picked bytes".toByteArray()))
        openHome()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        page.requireView().findViewById<View>(R.id.iv_add).performClick()
        inDialog<View>(R.id.tv_upload).performClick()
        // The upload entry starts a picker for a result. Its intent is taken here and answered
        // with RESULT_OK and the uri, as if a file had been chosen.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))

        waitUntil("the upload first in the list, its progress closed") {
            // Done means the new file heads the list and no DialogFragment, such as the progress
            // one, is left.
            names().firstOrNull() == "picked-up.txt" && page.childFragmentManager.fragments.none { it is DialogFragment }
        }
        // The stored object is read back over HTTP at bucket/user/root/name, the path layout that
        // uploadFile also writes.
        assertEquals("picked bytes", URL("$base/zhzyfileupload/$user/root/picked-up.txt").readText())
        assertEquals(true, page.viewModel.isSuccess.value)
    }

    @Test
    fun renameFromTheRowSheet() {
        uploadFile("ren-a.txt")
        openHome()
        openSheetOf("ren-a.txt")
        inDialog<View>(R.id.tv_rename).performClick()
        inDialog<EditText>(R.id.et_title).setText("")
        inDialog<View>(R.id.tv_sure).performClick()
        // An empty name is refused with a toast and the dialog stays open, so the next lookup
        // finds the same et_title.
        assertEquals("请输入文件名称", ShadowToast.getTextOfLatestToast())
        // Only the base name is typed; the page keeps the old suffix, giving ren-b.txt.
        inDialog<EditText>(R.id.et_title).setText("ren-b")
        inDialog<View>(R.id.tv_sure).performClick()
        waitUntil("the new name, suffix kept") { "ren-b.txt" in names() && "ren-a.txt" !in names() }

        // A folder named dir-a is created at the top through the API. The returned item then opens
        // the row sheet through the adapter's listener, without needing a row on screen.
        val folder = runBlocking { MyApi.create().createFolder(user, "", "dir-a") }.data!!
        (list.adapter as HomeRecentlyFileAdapter).onItemMoreClickListener!!(folder)
        inDialog<View>(R.id.tv_rename).performClick()
        inDialog<EditText>(R.id.et_title).setText("dir-b")
        inDialog<View>(R.id.tv_sure).performClick()
        waitUntil("the folder renamed") {
            // The folder rename is confirmed on the server, not in the list.
            runBlocking { MyApi.create().getUserFolders(user, "", "", "") }.data!!.any { it.name == "dir-b" }
        }
    }

    @Test
    fun deleteFromTheRowSheetMovesToTheRecycleBin() {
        uploadFile("del-a.txt")
        openHome()
        openSheetOf("del-a.txt")
        inDialog<View>(R.id.tv_delete).performClick()
        // Waiting for tv_cancel proves the confirm dialog is up. The next tv_delete lookup then
        // hits that dialog rather than the sheet, since inDialog takes the last one shown.
        inDialog<View>(R.id.tv_cancel) // the confirm dialog is up
        inDialog<View>(R.id.tv_delete).performClick()
        waitUntil("the item gone from the list") { "del-a.txt" !in names() }
        // Deleting moves the file to the server's recycle list rather than erasing it.
        assertTrue(runBlocking { MyApi.create().getRecycleList(user) }.data!!.any { it.name == "del-a.txt" })
    }
}
