/*
 * Shows a list of HomeFileListBean items as grid cells in a RecyclerView. onCreateViewHolder
 * inflates grid_item_diskfile and caches its child views in SelectViewHolder. onBindViewHolder
 * fills in the name, size, time and a type icon for one position, and may highlight the keyword.
 * It then gives the more button a GridItemClickAction and the whole cell a
 * FileActionClickListener, each built from this adapter and the file. Cells are recycled, so every
 * bind sets each shown field again instead of trusting what the last item left.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.util.KeywordHighlighter
import click.ClickListenerBinder

/**
 * The list is only read here, by index in onBindViewHolder and by size in getItemCount.
 */
class DiskFileGridAdapter(
    val context: Context,
    private val data: List<HomeFileListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((HomeFileListBean) -> Unit)? = null
    var onMoreClick: ((HomeFileListBean, View) -> Unit)? = null
    
    /**
     * An empty value turns highlighting off. Setting it does not rebind anything, so only cells
     * bound after the change pick it up.
     */
    var keyword: String = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds, because onCreateViewHolder returns nothing but SelectViewHolder.
        val selectHolder = holder as SelectViewHolder
        val file = data[position]

        selectHolder.fileName.text = file.name
        // TextUtils.isEmpty treats null and "" the same way, so either one hides the label. For
        // example, sizeMb "3.2" shows "3.2MB". Both branches set the visibility, so a recycled
        // cell that hid the size for an earlier item shows it again.
        if (!TextUtils.isEmpty(file.sizeMb)) {
            selectHolder.fileSize.text = "${file.sizeMb}MB"
            selectHolder.fileSize.visibility = View.VISIBLE
        } else {
            selectHolder.fileSize.visibility = View.GONE
        }
        selectHolder.fileTime.text = file.createTime
        
        // The button is made visible and its click action is bound again on every bind, so a
        // recycled cell acts on the current file.
        val moreButton : ImageView = selectHolder.imgMore

        
        // 显示更多按钮
        moreButton.visibility = View.VISIBLE
        
        // 高亮显示关键字
        if (!TextUtils.isEmpty(keyword)) {
            // Runs after the plain name is set above.
            KeywordHighlighter.highlight(selectHolder.fileName, file.name, keyword)
        }
        
        selectHolder.icon.apply {
            // A recycled row may still be loading an earlier item's picture: stop that load first.
            Glide.with(this@DiskFileGridAdapter.context).clear(this)
            // The branches are tried in order and the first match wins. The folder flag is checked
            // before any suffix, so a folder whose name ends in ".pdf" still shows the folder
            // icon.
            if (file.isFolder == "1") {
                setImageResource(R.drawable.baseline_folder_24)
            } else if (file.isFileSuffix(".txt") || file.isFileSuffix(".doc") || file.isFileSuffix(".docx")) {
                setImageResource(R.drawable.folder_icon_text)
            } else if (file.isFileSuffix(".xls") || file.isFileSuffix(".xlsx")) {
                setImageResource(R.drawable.folder_icon_excle)
            } else if (file.isFileSuffix(".pdf")) {
                setImageResource(R.drawable.folder_icon_pdf)
            }  else if (file.isFileSuffix(".ppt")) {
                setImageResource(R.drawable.folder_icon_ppt)
            } else if (file.isFileSuffix(".jpg")|| file.isFileSuffix(".png") || file.isFileSuffix(".jpg") || file.isFileSuffix(".jpeg") || file.isFileSuffix(".img")) {
                // A remote thumbnail is loaded only when fileUrlString is present and
                // file.thumbnailUrlLength() is positive. Otherwise the static picture icon is
                // shown.
                if ((file.fileUrlString != null) && file.thumbnailUrlLength() > 0) {
                    // Glide shows the picture icon as a placeholder until the image from
                    // fileUrlString loads into this view.
                    Glide.with(this@DiskFileGridAdapter.context)
                        .load(file.fileUrlString)
                        .placeholder(R.drawable.folder_icon_picture).into(this)
                } else {
                    setImageResource(R.drawable.folder_icon_picture)
                }
            } else if (file.isFileSuffix(".mp4") || file.isFileSuffix(".avi") || file.isFileSuffix(".rmvb") || file.isFileSuffix(".mov")) {
                if ((file.fileUrlString != null) && file.thumbnailUrlLength() > 0) {
                    Glide.with(this@DiskFileGridAdapter.context)
                        .load(file.fileUrlString)
                        .placeholder(R.drawable.folder_icon_video).into(this)
                } else {
                    setImageResource(R.drawable.folder_icon_video)
                }
            } else if (file.isFileSuffix(".mp3") || file.isFileSuffix(".wma") || file.isFileSuffix(".aac")) {
                setImageResource(R.drawable.music_icon)
            } else {
                setImageResource(R.drawable.folder_icon_default)
            }
        }
        
        // 绑定更多按钮点击事件 - 使用GridItemClickAction
        ClickListenerBinder.bind(
            moreButton,
            GridItemClickAction(this, file)
        )
        
        // 普通点击
        selectHolder.container.setOnClickListener(FileActionClickListener(this, file, selectHolder, 0))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself. Passing parent still
        // lets the layout's own params apply. viewType is ignored, so every cell uses this one
        // layout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.grid_item_diskfile, parent, false)
        return SelectViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Each child is looked up once per created view, so binding never searches the tree. The
     * declared types must match the views in grid_item_diskfile, or creation fails with a cast
     * error.
     */
    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById(R.id.ll_container)
        val icon: ImageView = itemView.findViewById(R.id.item_diskfile_icon)
        val fileName: TextView = itemView.findViewById(R.id.item_diskfile_title)
        val fileSize: TextView = itemView.findViewById(R.id.item_diskfile_size)
        val fileTime: TextView = itemView.findViewById(R.id.item_diskfile_time)
        val imgMore: ImageView = itemView.findViewById(R.id.item_diskfile_more)
    }
}
