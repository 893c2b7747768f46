/*
 * Shows a list of HomeFileListBean items as grid cells in a RecyclerView. onCreateViewHolder
 * inflates item_collect_grid_file and wraps it in SelectViewHolder, which looks up the cell's
 * views once. onBindViewHolder fills in the name, size, time and an icon chosen from the folder
 * flag or the file-name suffix, and uses Glide to load a picture for image and video files that
 * carry a URL. The adapter keeps the caller's list reference, so getItemCount and each bind read
 * the list as it is now, and a change to it needs a notify call before the cells update. Each bind
 * attaches a GridMoreClickListener, built from this adapter and the cell's item, to the more
 * button.
 */
package com.pelletec.clouddiskhighspeed.module.collect

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import click.ClickListenerBinder
import com.bumptech.glide.Glide
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean

class CollectFileGridAdapter(
    val context: Context,
    private val fileList: List<HomeFileListBean>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Nullable callback that takes one file item; it starts as null and can be set from outside
     * the adapter.
     */
    var moreClickListener: ((HomeFileListBean) -> Unit)? = null

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever returns SelectViewHolder.
        val holder = viewHolder as SelectViewHolder
        val data = fileList[position]
        holder.nameView.text = data.name
        // Size text is written only when sizeMb is non-empty; for example, "12.5" shows as
        // "12.5MB". An empty size clears what a recycled row showed.
        if (!TextUtils.isEmpty(data.sizeMb)) {
            holder.sizeView.text = data.sizeMb + "MB"
        } else {
            holder.sizeView.text = ""
        }
        val createTime = data.createTime
        holder.timeView.text = createTime
        // Both views are set visible on every bind, so a recycled cell shows them whatever state
        // its previous item left them in.
        holder.checkView.visibility = View.VISIBLE
        holder.imgMore.visibility = View.VISIBLE

        // 是否是文件夹
        val isFolder = data.isFolder == "1"
        // A recycled row may still be loading an earlier item's picture: stop that load first.
        Glide.with(context).clear(holder.iconView)
        // isFolder is true only for the exact string "1"; "0", "true" or an empty value all take
        // the file branch. The folder check runs before any suffix is looked at, so a folder named
        // "a.pdf" still gets the folder icon.
        if (isFolder) {
            holder.iconView.setImageResource(R.drawable.iv_folder)
        } else {
            // Suffixes are tested in order with case-sensitive endsWith, and the first match
            // decides. For example, "Report.PDF" matches none of them and gets the others icon,
            // and "slides.pptx" does not end with ".ppt", so it also falls through to others.
            if (data.name.endsWith(".txt")
                || data.name.endsWith(".doc")
                || data.name.endsWith(".docx")
            ) {
                holder.iconView.setImageResource(R.drawable.iv_file_txt)
            } else if (data.name.endsWith(".xls") || data.name.endsWith(".xlsx")) {
                holder.iconView.setImageResource(R.drawable.iv_file_execl)
            } else if (data.name.endsWith(".pdf")) {
                holder.iconView.setImageResource(R.drawable.iv_file_pdf)
            } else if (data.name.endsWith(".ppt")) {
                holder.iconView.setImageResource(R.drawable.iv_file_ppt)
            } else if (data.name.endsWith(".jpg")
                || data.name.endsWith(".png")
                || data.name.endsWith(".jpg")
                || data.name.endsWith(".jpeg")
                || data.name.endsWith(".img")
            ) {
                // With a URL, Glide shows iv_file_pic while the load runs. A null or empty URL
                // sets that same drawable directly, so the cell never keeps the previous item's
                // picture.
                if (!TextUtils.isEmpty(data.fileUrlString)) {
                    Glide.with(context)
                        .load(data.fileUrlString)
                        .placeholder(R.drawable.iv_file_pic)
                        .into(holder.iconView)
                } else {
                    holder.iconView.setImageResource(R.drawable.iv_file_pic)
                }
            } else if (data.name.endsWith(".mp4")
                || data.name.endsWith(".avi")
                || data.name.endsWith(".rmvb")
                || data.name.endsWith(".mov")
            ) {
                // Same pattern as for pictures, but iv_file_video is both the placeholder and the
                // fallback.
                if (!TextUtils.isEmpty(data.fileUrlString)) {
                    Glide.with(context)
                        .load(data.fileUrlString)
                        .placeholder(R.drawable.iv_file_video)
                        .into(holder.iconView)
                } else {
                    holder.iconView.setImageResource(R.drawable.iv_file_video)
                }
            } else if (data.name.endsWith(".mp3")
                || data.name.endsWith(".wma")
                || data.name.endsWith(".aac")
            ) {
                holder.iconView.setImageResource(R.drawable.iv_file_audio)
            } else {
                holder.iconView.setImageResource(R.drawable.iv_file_others)
            }
        }

        // The listener is rebuilt on every bind so that it holds this cell's current item and not
        // the item a recycled view was last bound to.
        ClickListenerBinder.bindClick(holder.imgMore, GridMoreClickListener(this, data))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_collect_grid_file, parent, false)
        return SelectViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return fileList.size
    }

    /**
     * findViewById runs once for each inflated cell, and binds reuse the stored views.
     */
    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        val layout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.layout)
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.fileIconIV)
        val nameView: TextView = itemView.findViewById<TextView>(R.id.fileTitleTV)
        val sizeView: TextView = itemView.findViewById<TextView>(R.id.fileSizeTV)
        val timeView: TextView = itemView.findViewById<TextView>(R.id.fileTimeTV)
        val checkView: ImageView = itemView.findViewById<ImageView>(R.id.checkView)
        val imgMore: ImageView = itemView.findViewById<ImageView>(R.id.moreIV)
    }
}
