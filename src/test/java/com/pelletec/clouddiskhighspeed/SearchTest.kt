/*
 * Drives SearchFileActivity and SearchResultActivity against the local server. A keyword typed in
 * the box starts the result page, whose rows highlight the match and whose row sheet renames,
 * collects, moves, copies, downloads and deletes. The keyword history is checked on the box page,
 * both as shown and as stored on the server. results builds a result page straight from an
 * EXTRA_KEYWORD intent, and rows reads the list's current row views. Every check that depends on a
 * server reply polls with waitUntil.
 */
package com.pelletec.clouddiskhighspeed

import android.app.AlertDialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.module.operate.MoveCopyFileActivity
import com.pelletec.clouddiskhighspeed.module.search.SearchFileActivity
import com.pelletec.clouddiskhighspeed.module.search.SearchResultActivity
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.util.LoginUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Search: the keyword box and its history, and the results with each row's sheet. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // JUnit needs a static method for @BeforeClass, hence @JvmStatic; the server must be
            // up before any activity asks for data.
            TestServer.start()
        }
    }

    /**
     * Builds the result page directly, with no box page, passing the keyword the same way the
     * box's started intent does.
     */
    private fun results(keyword: String) = Robolectric.buildActivity(SearchResultActivity::class.java,
        Intent().putExtra(SearchResultActivity.EXTRA_KEYWORD, keyword)).setup().get()

    /**
     * Only rows currently attached as children count, so an empty list gives an empty result.
     */
    private fun rows(activity: SearchResultActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view)
        .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * Every child of ll_history is expected to be a TextView; any other view makes the cast throw.
     */
    private fun words(history: LinearLayout) = (0 until history.childCount).map { (history.getChildAt(it) as TextView).text.toString() }

    /**
     * Kept as a CharSequence, so the highlight spans stay readable.
     */
    private fun name(row: View) = row.findViewById<TextView>(R.id.item_diskfile_name).text

    @Test
    fun keywordShowsHighlightedMatchesAndJoinsTheHistory() {
        // Matching ignores case: "report" should find report.txt and old-REPORT.pdf but not
        // notes.doc.
        uploadFile("report.txt")
        uploadFile("old-REPORT.pdf")
        uploadFile("notes.doc")
        val controller = Robolectric.buildActivity(SearchFileActivity::class.java).setup()
        val page = controller.get()
        val box = page.findViewById<EditText>(R.id.et_search)
        // Whitespace alone counts as empty: the page shows a toast and starts no activity, so
        // nextStartedActivity is null.
        box.setText("  ")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)

        box.setText("report")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The intent the box actually started builds the result page, so the keyword arrives
        // exactly as the box sends it.
        val intent = shadowOf(page).nextStartedActivity
        val found = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        waitUntil("two results") { rows(found).size == 2 }
        rows(found).forEach { row ->
            val text = name(row) as Spanned
            // Each name carries exactly one ForegroundColorSpan; single() fails on none or
            // several. The lowercase comparison lets the span cover "REPORT" in its original case.
            val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
            assertEquals("report", text.substring(text.getSpanStart(span), text.getSpanEnd(span)).lowercase())
        }
        assertEquals(setOf("report.txt", "old-REPORT.pdf"), rows(found).map { name(it).toString() }.toSet())

        // The history is read after the box page is paused and resumed, and the new keyword should
        // then come first.
        controller.pause().resume()
        val history = page.findViewById<LinearLayout>(R.id.ll_history)
        waitUntil("the keyword first in the history") { words(history).firstOrNull() == "report" }

        // A keyword that matches nothing shows tv_empty instead of rows.
        val none = results("nothing-like-it")
        waitUntil("the empty text") { none.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
    }

    @Test
    fun clearAllAsksAndOnlyYesEmptiesTheHistory() {
        // A search made through the API records "kept" in the server's history before the page
        // opens.
        runBlocking { MyApi.create().searchFiles(LoginUtil.userId, "kept") }
        val page = Robolectric.buildActivity(SearchFileActivity::class.java).setup().get()
        val history = page.findViewById<LinearLayout>(R.id.ll_history)
        waitUntil("the history") { words(history).firstOrNull() == "kept" }
        // Opens the clear-history question, presses [button], then waits until the support
        // fragment manager is empty, so the dialog is fully gone before the next step.
        fun answer(button: Int) {
            page.findViewById<View>(R.id.tv_clear_history).performClick()
            lateinit var question: CommonBindDialog<*>
            waitUntil("the question") {
                page.supportFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().firstOrNull()
                    ?.takeIf { it.dialog?.isShowing == true }?.also { question = it } != null
            }
            question.dialog!!.findViewById<View>(button).performClick()
            waitUntil("the question closed") { page.supportFragmentManager.fragments.isEmpty() }
        }
        answer(R.id.tv_cancel)
        val before = words(history)
        // After Cancel, the shown history still matches the server's.
        assertEquals(before, runBlocking { MyApi.create().getSearchHistory(LoginUtil.userId) }.data)
        answer(R.id.tv_delete)
        waitUntil("the history emptied") { history.childCount == 0 }
    }

    @Test
    fun resultSheetCollectsMovesCopiesRenamesDownloadsAndDeletes() {
        // Distinct bytes, so the download at the end can be compared with what was uploaded.
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        uploadFile("plan.txt", bytes)
        val activity = results("plan")
        waitUntil("the result") { rows(activity).size == 1 }
        // Opens the single row's sheet for each action and waits for fileOperateDialog to show
        // before pressing [id].
        fun sheetButton(id: Int) {
            rows(activity).single().findViewById<View>(R.id.item_diskfile_more).performClick()
            waitUntil("the sheet") { activity.fileOperateDialog?.dialog?.isShowing == true }
            activity.fileOperateDialog!!.dialog!!.findViewById<View>(id).performClick()
        }

        sheetButton(R.id.tv_rename)
        lateinit var rename: CommonBindDialog<*>
        waitUntil("the rename dialog") {
            activity.supportFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().firstOrNull()
                ?.takeIf { it.dialog?.isShowing == true }?.also { rename = it } != null
        }
        val dialog = rename.dialog!!
        // The suffix field is filled from plan.txt, and only the title is edited; the two are
        // joined back as "plan final.txt".
        assertEquals("txt", dialog.findViewById<EditText>(R.id.et_suffix).text.toString())
        dialog.findViewById<EditText>(R.id.et_title).setText("plan final") // a file name with a space
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        waitUntil("the new name") { rows(activity).singleOrNull()?.let { name(it).toString() } == "plan final.txt" }

        sheetButton(R.id.tv_collect)
        waitUntil("the collection") { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        // The collect list on the server holds exactly the renamed file.
        assertEquals(listOf("plan final.txt"),
            runBlocking { MyApi.create().getCollectList(LoginUtil.userId) }.data!!.map { it.name })
        // Move should start MoveCopyFileActivity with EXTRA_OP 1 and copy with 2, each with
        // EXTRA_KIND 1. The default of 0 makes a missing extra fail.
        mapOf(R.id.tv_move to 1, R.id.tv_copy to 2).forEach { (button, op) ->
            sheetButton(button)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(op, intent.getIntExtra(MoveCopyFileActivity.EXTRA_OP, 0))
            assertEquals(1, intent.getIntExtra(MoveCopyFileActivity.EXTRA_KIND, 0))
        }

        sheetButton(R.id.tv_downlaod)
        waitUntil("the download") { ShadowToast.getTextOfLatestToast()?.startsWith("已下载到 ") == true }
        // The toast text after its prefix is the saved file's path, and its content must equal the
        // uploaded bytes.
        assertArrayEquals(bytes, File(ShadowToast.getTextOfLatestToast().removePrefix("已下载到 ")).readBytes())

        sheetButton(R.id.tv_delete)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the result removed") { rows(activity).isEmpty() }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_empty).visibility)
    }
}
