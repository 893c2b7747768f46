/*
 * Shows a list of HomeFileListBean items as rows in a RecyclerView. onCreateViewHolder inflates
 * item_collect_linear_file into a SelectViewHolder, and onBindViewHolder writes the name, size and
 * time and picks an icon from the folder flag or the file-name suffix. For image and video files
 * with a URL, Glide loads that URL into the icon. The adapter reads the caller's ArrayList
 * directly, so any change to the list needs a notify call before the rows match it. Each bind
 * hands this adapter and the row's item to a LinearMoreClickListener on the more button.
 */
package com.pelletec.clouddiskhighspeed.module.collect

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import click.ClickListenerBinder
import com.bumptech.glide.Glide
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import java.util.ArrayList

class CollectFileLinearAdapter(
    val context: Context,
    private val fileList: ArrayList<HomeFileListBean>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Nullable callback that takes one file item; it stays null until something outside the
     * adapter assigns it.
     */
    var moreClickListener: ((HomeFileListBean) -> Unit)? = null

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Safe to cast, since onCreateViewHolder creates only this holder type.
        val holder = viewHolder as SelectViewHolder
        val data = fileList[position]
        holder.nameView.text = data.name
        // "3" becomes "3MB". The size text is cleared when sizeMb is empty.
        if (!TextUtils.isEmpty(data.sizeMb)) {
            holder.sizeView.text = data.sizeMb + "MB"
        } else {
            holder.sizeView.text = ""
        }
        val createTime = data.createTime
        holder.timeView.text = createTime

        // 是否是文件夹
        val isFolder: Boolean = data.isFolder == "1"
        // A recycled row may still be loading an earlier item's picture: stop that load first.
        Glide.with(context).clear(holder.iconView)
        // Only the exact value "1" marks a folder, and folders skip every suffix test below.
        if (isFolder) {
            holder.iconView.setImageResource(R.drawable.iv_folder)
        } else {
            // endsWith is case-sensitive and the branches are checked top to bottom. So
            // "notes.TXT" gets the others icon, and "deck.pptx" misses ".ppt" and gets others too.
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
                // When fileUrlString is null or empty, the picture drawable is set directly.
                // Otherwise it serves as Glide's placeholder until the load completes.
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
                // Video files follow the picture logic, with iv_file_video as both the placeholder
                // and the fallback.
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

        val imgMore = holder.imgMore
        // The listener is bound again on each bind so it carries the item now at this position,
        // not the one a recycled row held before.
        ClickListenerBinder.bindClick(imgMore, LinearMoreClickListener(this, data))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_collect_linear_file, parent, false)
        return SelectViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return fileList.size
    }

    /**
     * The views are looked up once per inflated row. Unlike the grid holder, this one has no check
     * view.
     */
    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.fileIconIV)
        val nameView: TextView = itemView.findViewById<TextView>(R.id.fileNameTV)
        val sizeView: TextView = itemView.findViewById<TextView>(R.id.fileSizeTV)
        val timeView: TextView = itemView.findViewById<TextView>(R.id.fileTimeTV)
        val imgMore: ImageView = itemView.findViewById<ImageView>(R.id.moreIV)
    }
}
