/*
 * Robolectric test that starts TestServer once, builds MainActivity and drives its tabs and
 * entries with clicks, polling with waitUntil for each page to appear. For each entry it checks
 * the Intent recorded by the shadow, then builds that screen from the same Intent to show that it
 * starts. The screenshot is a side output written to target/launcher.png.
 */
package com.pelletec.clouddiskhighspeed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelletec.clouddiskhighspeed.module.collect.CollectFileListActivity
import com.pelletec.clouddiskhighspeed.module.filelist.DiskFileListActivity
import com.pelletec.clouddiskhighspeed.module.home_page.HomePageFragment
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageFragment
import com.pelletec.clouddiskhighspeed.module.mine.vip.VipFragment
import com.pelletec.clouddiskhighspeed.module.recycle.RecycleListActivity
import com.pelletec.clouddiskhighspeed.module.search.SearchFileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the launcher opens with the home tab, the files tab and VIP entry swap the page, and
 * each entry opens its screen. Also the run command: it saves the launcher's screenshot under
 * target/ and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {
    companion object {
        /**
         * Started once for the class, before any activity is built, so screens that load data at
         * start find the server.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.start()
        }
    }

    @Test
    fun launcherOpensEveryScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Pages load asynchronously, so the test polls for the fragment in the container instead
        // of asserting right after setup.
        waitUntil("the home page") { page(activity) is HomePageFragment }
        saveScreenshot(activity.window.decorView)

        activity.findViewById<View>(R.id.tab_files).performClick()
        waitUntil("the files page") { page(activity) is MiddlePageFragment }
        activity.findViewById<View>(R.id.entry_vip).performClick()
        waitUntil("the VIP page") { page(activity) is VipFragment }

        mapOf(
            R.id.entry_recent to DiskFileListActivity::class.java,
            R.id.entry_collect to CollectFileListActivity::class.java,
            R.id.entry_search to SearchFileActivity::class.java,
            R.id.entry_recycle to RecycleListActivity::class.java,
        ).forEach { (entry, screen) ->
            activity.findViewById<View>(entry).performClick()
            // Robolectric does not start the next activity; it only records the Intent, which this
            // call reads and removes from the record.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // Built from the recorded Intent, so its extras reach the new screen as they would in
            // the app.
            val opened = Robolectric.buildActivity(screen, intent).setup().get()
            assertTrue(opened.window.decorView.isShown)
        }
    }

    private fun page(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_container)

    private fun saveScreenshot(root: View) {
        // 720 by 1280 pixels is the configured 360 by 640 dp at xhdpi's factor of 2, so the bitmap
        // matches the screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run; missing parent
        // directories are created.
        val file = File("target/launcher.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        println("The launcher shows: " + texts(root).joinToString(" | "))
    }

    /**
     * Collects visible, non-blank texts depth-first; a hidden view drops its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
