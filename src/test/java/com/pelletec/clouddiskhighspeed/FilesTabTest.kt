/*
 * Exercises the files tab of MainActivity end to end. Folders and files are created through MyApi
 * and uploadFile before the tab opens, and each test works inside its own folder, so the rows it
 * sees are only those it made. Every tap goes through tap(), which advances the main looper 600 ms
 * before and after the click. Rows are read by name from the page's RecyclerView, and results are
 * cross-checked by querying the api for recent, collected, recycled or folder contents.
 */
package com.pelletec.clouddiskhighspeed

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.databinding.DialogRenameFileBinding
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageFragment
import com.pelletec.clouddiskhighspeed.module.operate.MoveCopyFileActivity
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.util.LoginUtil.userId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/** The 文件 tab from the launcher: browse, sort, the add sheet and a row's more sheet, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FilesTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.start()
        }
    }

    private val api = MyApi.create()
    /**
     * Lazy, so MainActivity is built only on first use, after the test has created its server
     * data. The controller is kept so a test can stop and resume the launcher.
     */
    private val launcher by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val activity by lazy { launcher.get() }
    /**
     * Set by openFilesTab; reading it before that throws.
     */
    private lateinit var page: MiddlePageFragment

    private fun openFilesTab() {
        activity.findViewById<View>(R.id.tab_files).performClick()
        waitUntil("the files page") {
            (activity.supportFragmentManager.findFragmentById(R.id.main_container) as? MiddlePageFragment)?.also { page = it } != null
        }
    }

    /** Lets the screen draw and the tap debounce pass. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun tap(view: View) {
        frame()
        view.performClick()
        frame()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Idles first, then keys the attached rows by their shown name. associateBy keeps the last row
     * for a repeated name, and the map keeps the on-screen order.
     */
    private fun rows(): Map<String, View> = frame().let {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map(list::getChildAt)
            .associateBy { it.findViewById<TextView>(R.id.item_diskfile_name).text.toString() }
    }

    /**
     * The comparison keeps order, and calling it with no names waits for an empty folder.
     */
    private fun waitForRows(vararg names: String) = waitUntil("rows ${names.toList()}") { rows().keys.toList() == names.toList() }

    /**
     * The map is read again after the wait, so the view returned is the row shown at that moment.
     */
    private fun row(name: String): View = waitUntil(name) { name in rows() }.let { rows().getValue(name) }

    /**
     * The folder's new id is returned for nesting or uploading; an empty parent places it at the
     * root, and a missing data or id throws.
     */
    private fun folder(parent: String, name: String) = runBlocking { api.createFolder(userId, parent, name).data!!.id!! }

    /** Opens the more sheet of the folder's only row and taps its [action]. */
    private fun sheet(action: Int) {
        // single() throws unless exactly one row is shown, which is why this helper is only for a
        // folder's only row.
        tap(rows().values.single().findViewById(R.id.item_diskfile_more))
        tap(page.moreDialog!!.requireDialog().findViewById(action))
    }

    @Test
    fun rowsEnterFoldersTheBreadcrumbGoesBackAndAFileIsRecordedAsOpened() {
        val top = folder("", "浏览")
        uploadFile("seen.txt", byteArrayOf(1), folder(top, "子目录"))
        openFilesTab()
        tap(row("浏览"))
        waitForRows("子目录")
        tap(row("子目录"))
        waitForRows("seen.txt")
        // levelList is the breadcrumb: the root "全部文件" followed by each folder entered, in order.
        assertEquals(listOf("全部文件", "浏览", "子目录"), page.levelList!!.map { it.name })

        tap(row("seen.txt"))
        // Tapping a file row gives this toast, and the file is then expected among the api's
        // recently viewed files.
        assertEquals("已经是最末级文件", toast())
        waitUntil("the file among the recently viewed") {
            runBlocking { api.getRecentScanList(userId, "", "", "") }.data!!.any { it.name == "seen.txt" }
        }

        val crumbs = page.requireView().findViewById<RecyclerView>(R.id.rv_level)
        // Tapping the crumb of the current level is refused with a toast. Tapping the first crumb
        // returns to the root and trims levelList to one entry.
        tap(crumbs.getChildAt(2))
        assertEquals("当前已经是最底层目录，无法继续选择", toast())
        tap(crumbs.getChildAt(0))
        row("浏览")
        assertEquals(1, page.levelList!!.size)
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun eachSortLabelListsTheRowsInTheOrderItNames() {
        val top = folder("", "排序")
        // Uploads go in the order b, a, C with sizes 1, 3 and 2 bytes, so name, size and age
        // orders all differ.
        listOf("b" to 1, "a" to 3, "C" to 2).forEach { (name, size) -> uploadFile("$name.txt", ByteArray(size), top) }
        openFilesTab()
        tap(row("排序"))
        // The first order, C, a, b, puts upper case before lower case, as plain character order
        // does.
        waitForRows("C.txt", "a.txt", "b.txt")
        val sort = page.requireView().findViewById<TextView>(R.id.tv_sort)
        // Each tap moves to the next label. A-Z ignores case (a, b, C) and Z-A reverses it. 最大
        // sorts by size, largest first: a (3), C (2), b (1); 最小 reverses that. 更新 lists newest
        // uploads first (C, a, b) and 更早 oldest first (b, a, C).
        for ((label, order) in listOf("A-Z" to "abC", "Z-A" to "Cba", "最大" to "aCb", "最小" to "bCa", "更新" to "Cab", "更早" to "baC")) {
            tap(sort)
            assertEquals(label, sort.text)
            waitForRows(*order.map { "$it.txt" }.toTypedArray())
        }
    }

    private fun addSheet(entry: Int) {
        tap(page.requireView().findViewById(R.id.tv_add))
        // The most recently added CommonBottomDialog among the page's child fragments is the add
        // sheet just opened.
        tap(page.childFragmentManager.fragments.filterIsInstance<CommonBottomDialog<*>>().last().requireDialog().findViewById(entry))
    }

    @Test
    fun addSheetMakesAFolderAndUploadsAPictureIntoTheFolderShown() {
        folder("", "新增")
        openFilesTab()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        tap(row("新增"))
        waitForRows()
        fun newFolder(name: String) {
            addSheet(R.id.tv_new_folder)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            (shadowOf(dialog).view as EditText).setText(name)
            tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        }
        // A name of a single space is refused with a toast and no folder is made.
        newFolder(" ")
        assertEquals("请输入文件夹名称", toast())
        newFolder("相册")
        waitForRows("相册")

        val picture = File(activity.filesDir, "pic.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        addSheet(R.id.tv_upload_image)
        // The picker is started for a result, and receiveResult hands back the picture's file uri
        // as if the user had chosen it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitForRows("相册", "pic.png")
        // Index 1 is the picture, since the folder lists 相册 first. Its filePath is a URL whose
        // bytes must equal the local file's bytes.
        val uploaded = runBlocking { api.getFolderFiles(userId, page.folderId, "", "", "") }.data!![1]
        assertTrue(URL(uploaded.filePath).readBytes().contentEquals(picture.readBytes()))
    }

    @Test
    fun moreSheetCollectsRenamesDownloadsAndDeletes() {
        val bytes = "内容".toByteArray()
        uploadFile("doc.txt", bytes, folder("", "操作"))
        openFilesTab()
        tap(row("操作"))
        waitForRows("doc.txt")

        sheet(R.id.tv_collect)
        waitUntil("the file among the collections") { runBlocking { api.getCollectList(userId) }.data!!.any { it.name == "doc.txt" } }

        sheet(R.id.tv_rename)
        val rename = page.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<DialogRenameFileBinding>>().last().binding!!
        // An empty name is refused, and so is one of 101 characters; 100 characters is the limit
        // the toast names.
        for ((title, refusal) in listOf("" to "请输入文件名称", "x".repeat(101) to "文件名称最大长度100个字符")) {
            rename.etTitle.setText(title)
            tap(rename.tvSure)
            assertEquals(refusal, toast())
        }
        rename.etTitle.setText("改名")
        tap(rename.tvSure)
        // Only the base name is typed; the .txt suffix is kept.
        waitForRows("改名.txt")

        sheet(R.id.tv_downlaod)
        val saved = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "改名.txt")
        // frame() inside the check lets the main looper finish the download's posted work between
        // polls.
        waitUntil("the download") { frame(); saved.exists() && saved.readBytes().contentEquals(bytes) }

        sheet(R.id.tv_delete)
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        waitForRows()
        // A deleted file leaves the folder and shows up in the recycle list.
        assertTrue(runBlocking { api.getRecycleList(userId) }.data!!.any { it.name == "改名.txt" })
    }

    @Test
    fun aMoveMadeOnItsScreenShowsOnReturn() {
        uploadFile("m.txt", byteArrayOf(2), folder("", "移出"))
        openFilesTab()
        tap(row("移出"))
        waitForRows("m.txt")
        sheet(R.id.tv_move)
        // The move screen is built from the intent the sheet started. The launcher is paused and
        // stopped as if covered, and confirming with no folder chosen moves the file to the root.
        // The files page must then show the folder empty once the launcher resumes.
        val screen = Robolectric.buildActivity(MoveCopyFileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        launcher.pause().stop()
        tap(screen.findViewById(R.id.tv_confirm))
        waitUntil("the move to the root") { screen.isFinishing }
        launcher.start().resume()
        waitForRows()
    }

    @Test
    fun theMoveScreensBreadcrumbGoesBackToTheLevelTapped() {
        val inner = folder("", "内层") // made first: the smaller id
        val outer = folder("", "外层")
        // inner is moved into outer, so the root shows only 外层 and 外层 holds 内层.
        runBlocking { api.moveFile(userId, inner, outer) }
        // Opened as op 2 for the outer folder. The grid starts at the root, where 外层 is tapped,
        // then 内层 inside it.
        val screen = Robolectric.buildActivity(MoveCopyFileActivity::class.java,
            Intent().putExtra(MoveCopyFileActivity.EXTRA_ID, outer).putExtra(MoveCopyFileActivity.EXTRA_OP, 2)).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.file_recycler_view)
        fun cell(name: String) = (0 until grid.childCount).map(grid::getChildAt)
            .firstOrNull { it.findViewById<TextView>(R.id.tv_item_file_name).text == name }
        for (name in listOf("外层", "内层")) {
            waitUntil(name) { frame(); cell(name) != null }
            tap(cell(name)!!)
        }
        // 内层 is empty, so once inside it the 内层 cell is gone from the grid.
        waitUntil("内层 shown (empty)") { frame(); cell("内层") == null }
        assertEquals(listOf("全部文件", "外层", "内层"), screen.folderLevels!!.map { it.name })
        // Tapping crumb 1 trims folderLevels back to 外层 and lists its contents again, where 内层
        // reappears.
        tap(screen.findViewById<RecyclerView>(R.id.level_recycler_view).getChildAt(1))
        assertEquals(listOf("全部文件", "外层"), screen.folderLevels!!.map { it.name })
        waitUntil("内层 listed again") { frame(); cell("内层") != null }
    }
}
