package com.pelletec.clouddiskhighspeed.module.filelist

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.core.a_2
import androidx.constraintlayout.core.b_2
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.util.KeywordHighlighter
import click.ClickListenerBinder

class DiskFileGridAdapter(
    val context: Context,
    private val data: List<HomeFileListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((HomeFileListBean) -> Unit)? = null
    var onMoreClick: ((HomeFileListBean, View) -> Unit)? = null
    
    var keyword: String = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SelectViewHolder; any other
        // holder type would throw ClassCastException.
        val selectHolder = holder as SelectViewHolder
        val file = data[position]

        selectHolder.fileName.text = file.name
        // Both branches set visibility because a recycled holder may still be GONE from an earlier
        // row. A sizeMb of "12.5" shows as "12.5MB"; null or empty hides the view without keeping
        // its space.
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
            // Needs a non-null name whenever keyword is non-empty, or the !! throws. Runs after
            // the plain name is set above.
            KeywordHighlighter.highlight(selectHolder.fileName, file.name!!, keyword)
        }
        
        selectHolder.icon.apply {
            // A recycled row may still be loading an earlier item's picture: stop that load first.
            Glide.with(this@DiskFileGridAdapter.context).clear(this)
            // Branches are tried in order and the first match wins, so the folder flag "1" beats
            // any extension. Unmatched files get the default icon.
            if (file.isFolder == "1") {
                setImageResource(R.drawable.baseline_folder_24)
            } else if (b_2.c(file, ".txt") || b_2.c(file, ".doc") || b_2.c(file, ".docx")) {
                setImageResource(R.drawable.folder_icon_text)
            } else if (b_2.c(file, ".xls") || b_2.c(file, ".xlsx")) {
                setImageResource(R.drawable.folder_icon_excle)
            } else if (b_2.c(file, ".pdf")) {
                setImageResource(R.drawable.folder_icon_pdf)
            }  else if (b_2.c(file, ".ppt")) {
                setImageResource(R.drawable.folder_icon_ppt)
            } else if (b_2.c(file, ".jpg")|| b_2.c(file, ".png") || b_2.c(file, ".jpg") || b_2.c(file, ".jpeg") || b_2.c(file, ".img")) {
                // A remote thumbnail is loaded only when fileUrlString is present and a_2.a(file)
                // is positive. Otherwise the static picture icon is shown.
                if ((file.fileUrlString != null) && a_2.a(file) > 0) {
                    Glide.with(this@DiskFileGridAdapter.context)
                        .load(file.fileUrlString)
                        .placeholder(R.drawable.folder_icon_picture).into(this)
                } else {
                    setImageResource(R.drawable.folder_icon_picture)
                }
            } else if (b_2.c(file, ".mp4") || b_2.c(file, ".avi") || b_2.c(file, ".rmvb") || b_2.c(file, ".mov")) {
                if ((file.fileUrlString != null) && a_2.a(file) > 0) {
                    Glide.with(this@DiskFileGridAdapter.context)
                        .load(file.fileUrlString)
                        .placeholder(R.drawable.folder_icon_video).into(this)
                } else {
                    setImageResource(R.drawable.folder_icon_video)
                }
            } else if (b_2.c(file, ".mp3") || b_2.c(file, ".wma") || b_2.c(file, ".aac")) {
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
        // The parent only supplies layout params; RecyclerView attaches the view itself, hence
        // attachToRoot false.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.grid_item_diskfile, parent, false)
        return SelectViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Looks up the cell views once per holder. A missing id in grid_item_diskfile fails here with
     * NullPointerException, since each property is non-null.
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
