/*
 * Shows HomeFileListBean items as list rows in a RecyclerView, with the same binding steps as the
 * grid adapter but with the linear_item_diskfile layout. onCreateViewHolder inflates the row and
 * SelectViewHolder keeps its child views. onBindViewHolder writes the name, the size or its
 * absence, the time, the more button and an icon chosen by folder flag and file suffix. For image
 * and video files the icon may be replaced by a Glide load. The more button gets a
 * LinearItemClickAction, and the row container gets a DownloadClickListener built from this
 * adapter, the file and the holder. Every field is reset on each bind because rows are reused for
 * other items.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.util.KeywordHighlighter
import click.ClickListenerBinder

/**
 * The list is read by position when binding and by size in getItemCount. This class never changes
 * it.
 */
class DiskFileLinearAdapter(
    val context: Context,
    private val data: List<HomeFileListBean>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: ((HomeFileListBean) -> Unit)? = null
    var onMoreClick: ((HomeFileListBean, View) -> Unit)? = null
    
    /**
     * Highlighting is skipped when this is empty. A new value reaches only rows bound afterwards,
     * since assigning it triggers no refresh.
     */
    var keyword: String = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe to cast because onCreateViewHolder creates only SelectViewHolder.
        val selectHolder = holder as SelectViewHolder
        val file = data[position]

        selectHolder.fileName.text = file.name
        // A null or "" sizeMb hides the label, while "0.5" shows "0.5MB". Visibility is set in
        // both branches so a reused row never keeps the last item's state.
        if (!TextUtils.isEmpty(file.sizeMb)) {
            selectHolder.fileSize.text = "${file.sizeMb}MB"
            selectHolder.fileSize.visibility = View.VISIBLE
        } else {
            selectHolder.fileSize.visibility = View.GONE
        }
        selectHolder.fileTime.text = file.createTime
        
        val moreButton : ImageView = selectHolder.imgMore

        // 显示更多按钮
        moreButton.visibility = View.VISIBLE
        
        // 高亮显示关键字
        if (!TextUtils.isEmpty(keyword)) {
            // Runs after the plain name has been written. When keyword is empty it is skipped, and
            // the unhighlighted name stays.
            KeywordHighlighter.highlight(selectHolder.fileName, file.name, keyword)
        }

        selectHolder.icon.apply {
            // A recycled row may still be loading an earlier item's picture: stop that load first.
            Glide.with(this@DiskFileLinearAdapter.context).clear(this)
            // The first matching branch decides the icon. A row flagged as a folder gets the
            // folder icon whatever its name ends with.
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
            } else if (file.isFileSuffix(".jpg") || file.isFileSuffix(".png") || file.isFileSuffix(".jpg") || file.isFileSuffix(".jpeg") || file.isFileSuffix(".img")) {
                // Until the load finishes, Glide shows the picture icon as a placeholder.
                if ((file.fileUrlString != null) && file.thumbnailUrlLength() > 0) {
                    Glide.with(this@DiskFileLinearAdapter.context)
                        .load(file.fileUrlString)
                        .placeholder(R.drawable.folder_icon_picture).into(this)
                } else {
                    setImageResource(R.drawable.folder_icon_picture)
                }
            } else if (file.isFileSuffix(".mp4") || file.isFileSuffix(".avi") || file.isFileSuffix(".rmvb") || file.isFileSuffix(".mov")) {
                // The video thumbnail is fetched only with a non-null fileUrlString and a positive
                // file.thumbnailUrlLength(). Otherwise the plain video icon stays.
                if ((file.fileUrlString !=null) && file.thumbnailUrlLength() > 0) {
                    Glide.with(this@DiskFileLinearAdapter.context)
                        .load(file.fileUrlString)
                        .placeholder(R.drawable.folder_icon_video).into(this)
                } else {
                    setImageResource(R.drawable.folder_icon_video)
                }
            } else if (file.isFileSuffix(".mp3") || file.isFileSuffix(".wma") || file.isFileSuffix(".aac")) {
                setImageResource(R.drawable.music_icon)
            } else {
                // Any file that matches none of the suffix branches above gets this default icon.
                setImageResource(R.drawable.folder_icon_default)
            }
        }
        
        // 绑定更多按钮点击事件
        ClickListenerBinder.bind(
            moreButton,
            LinearItemClickAction(this, file),
        )
        // setOnClickListener replaces any earlier listener on this view. Setting it on every bind
        // makes a reused row act on the file bound now.
        selectHolder.container.setOnClickListener(
            DownloadClickListener(
                1,
                this,         // 把 this 当作 adapter 传入
                file,    // 当前文件
                selectHolder  // 当前 holder
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false, so RecyclerView attaches the row itself while parent supplies the
        // layout params. Every row uses this one layout whatever viewType is.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.linear_item_diskfile, parent, false)
        val holder = SelectViewHolder(view)

        return holder
    }

    override fun getItemCount(): Int = data.size

    /**
     * The lookups run once per inflated row. A view in linear_item_diskfile whose type differs
     * from the declared one fails with a cast error when the holder is built.
     */
    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: RelativeLayout = itemView.findViewById(R.id.container)
        val icon: ImageView = itemView.findViewById(R.id.item_diskfile_icon)
        val fileName: TextView = itemView.findViewById(R.id.item_diskfile_name)
        val fileSize: TextView = itemView.findViewById(R.id.item_diskfile_size)
        val fileTime: TextView = itemView.findViewById(R.id.item_diskfile_time)
        
        val imgMore: ImageView = itemView.findViewById(R.id.item_diskfile_more)
    }
}
