/*
 * Binds beans straight into the real adapters with onCreateViewHolder and onBindViewHolder, using
 * a throwaway FrameLayout as parent. Robolectric's shadow createdFromResId reveals which drawable
 * resource an ImageView shows. Native graphics mode makes Bitmap encoding and decoding real, so a
 * thumbnail loaded from a PNG shows as a BitmapDrawable made from no resource (id 0). The activity
 * serves only as context. The tests cover icons per file kind, thumbnails only with an address,
 * size text, and a recycled row ignoring a late picture load.
 */
package com.pelletec.clouddiskhighspeed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.collect.CollectFileGridAdapter
import com.pelletec.clouddiskhighspeed.module.collect.CollectFileLinearAdapter
import com.pelletec.clouddiskhighspeed.module.operate.OperateFileGridAdapter
import com.pelletec.clouddiskhighspeed.module.recycle.RecycleFileAdapter
import com.pelletec.clouddiskhighspeed.module.recycle.RecycleListActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The file-type rules the adapters rest on, shown through the real adapters and item layouts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileTypeRulesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.start()
        }
    }

    /**
     * JUnit makes a new instance per test, so each test gets its own freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(RecycleListActivity::class.java).setup().get()

    /** One row of each kind: a folder, each suffix family, an unknown and an upper-case suffix. */
    private val kinds = listOf(
        HomeFileListBean(name = "photos", isFolder = "1") to R.drawable.icon_folder,
        HomeFileListBean(name = "a.docx") to R.drawable.icon_text,
        HomeFileListBean(name = "b.xlsx") to R.drawable.icon_excel,
        HomeFileListBean(name = "c.pdf") to R.drawable.icon_pdf,
        HomeFileListBean(name = "d.ppt") to R.drawable.icon_ppt,
        HomeFileListBean(name = "e.jpeg") to R.drawable.icon_pic,
        HomeFileListBean(name = "f.mov") to R.drawable.icon_video,
        HomeFileListBean(name = "g.wma") to R.drawable.icon_mp3,
        HomeFileListBean(name = "h.zip") to R.drawable.icon_unknown,
        HomeFileListBean(name = "i.PDF") to R.drawable.icon_unknown,
    )

    /**
     * View type 0 is passed for every position; the holder is bound immediately and returned.
     */
    private fun <VH : RecyclerView.ViewHolder?> bind(adapter: RecyclerView.Adapter<VH>, position: Int) =
        adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, position) }

    /** A small picture file, new each call, so that no earlier load of it is cached. */
    private fun png() = File.createTempFile("thumb", ".png").apply {
        // The PNG is 4×4 pixels; PNG compression ignores the quality argument of 100.
        outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * A decoded picture is a BitmapDrawable whose createdFromResId is 0, while icons set from
     * resources carry their resource id.
     */
    private fun showsThumbnail(view: ImageView) = view.drawable is BitmapDrawable && shadowOf(view.drawable).createdFromResId == 0

    private fun icon(holder: RecyclerView.ViewHolder, id: Int) =
        shadowOf(holder.itemView.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun eachKindGetsItsIconInTheRecycleBinAndMoveCopyLists() {
        // Both adapters share one list, so position i matches kinds[i] in each.
        val beans = ArrayList(kinds.map { it.first })
        val bin = RecycleFileAdapter(activity, beans)
        val grid = OperateFileGridAdapter(activity, beans)
        // "h.zip" and "i.PDF" both expect icon_unknown: an unlisted suffix and an upper-case
        // suffix get the same fallback.
        kinds.forEachIndexed { i, (bean, expected) ->
            assertEquals(bean.name, expected, icon(bind(bin, i), R.id.fileImg))
            // The move/copy grid names the same pictures by their pinned numeric ids.
            assertEquals(bean.name, expected, icon(bind(grid, i), R.id.iv_item_file_flag))
        }
    }

    @Test
    fun pictureShowsItsThumbnailOnlyWithAnAddress() {
        // fileUrlString holds a local file path, which the row loads as its thumbnail.
        val png = png()
        val adapter = RecycleFileAdapter(activity, arrayListOf(
            HomeFileListBean(name = "with.png", fileUrlString = png.absolutePath),
            HomeFileListBean(name = "without.png"),
        ))
        val withAddress = bind(adapter, 0).itemView.findViewById<ImageView>(R.id.fileImg)
        // The thumbnail arrives after binding, so the check is repeated until the loaded bitmap
        // appears.
        waitUntil("the thumbnail") { showsThumbnail(withAddress) }
        // Without an address, a picture falls back to the icon_pic resource.
        assertEquals(R.drawable.icon_pic, icon(bind(adapter, 1), R.id.fileImg))
    }

    @Test
    fun sizeShowsInMbAndAnEmptySizeIsHidden() {
        val adapter = RecycleFileAdapter(activity, arrayListOf(
            HomeFileListBean(name = "a.txt", sizeMb = "12.5"),
            HomeFileListBean(name = "b.txt", sizeMb = ""),
        ))
        val sized = bind(adapter, 0).itemView.findViewById<android.widget.TextView>(R.id.fileSizeText)
        // sizeMb "12.5" is shown with "MB" appended, as "12.5MB".
        assertEquals("12.5MB", sized.text.toString())
        // An empty sizeMb hides the size view rather than showing "MB" alone.
        assertEquals(View.GONE, bind(adapter, 1).itemView.findViewById<View>(R.id.fileSizeText).visibility)
    }

    /** A collections row that showed a sized picture and is bound to a folder while the picture still loads. */
    @Test
    fun aRecycledCollectionRowShowsOnlyItsNewItem() {
        // The same scenario runs through the linear and the grid collection adapters.
        for (grid in listOf(false, true)) {
            val beans = arrayListOf(
                HomeFileListBean(name = "p.png", sizeMb = "12.5", fileUrlString = png().absolutePath),
                HomeFileListBean(name = "photos", isFolder = "1", sizeMb = ""),
            )
            val adapter = if (grid) CollectFileGridAdapter(activity, beans) else CollectFileLinearAdapter(activity, beans)
            // Binding position 0 starts the picture load. Rebinding the same holder to position 1
            // (the folder) before it ends mimics a recycled row.
            val row = bind(adapter, 0)!!.also { adapter.onBindViewHolder(it, 1) }
            // Another row loading the same picture shows when the first load would have ended.
            val other = bind(adapter, 0)!!.itemView.findViewById<ImageView>(R.id.fileIconIV)
            waitUntil("the other row's thumbnail") { showsThumbnail(other) }
            // Idling runs any callback the first load still has queued, so a late result would
            // already show in the row.
            shadowOf(Looper.getMainLooper()).idle()
            // The row must keep the folder's iv_folder icon and empty size text, not the picture's
            // thumbnail or "12.5MB".
            assertEquals(R.drawable.iv_folder, icon(row, R.id.fileIconIV))
            assertEquals("", row.itemView.findViewById<TextView>(R.id.fileSizeTV).text.toString())
        }
    }
}
