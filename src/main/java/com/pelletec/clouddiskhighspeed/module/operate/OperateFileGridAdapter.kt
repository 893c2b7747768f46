/*
 * Binds file-list rows from a list of HomeFileListBean, using one row layout and one view holder
 * type. Each bind fills the name, an optional size in MB and the creation time, and hides the more
 * icon. It then picks an icon from the folder flag and the file suffix, and loads a Glide
 * thumbnail only for picture and video items that have a URL and a positive thumbnailUrlLength. A
 * row tap is handled by a DeleteFileClickListener built with the adapter and the item.
 */
package com.pelletec.clouddiskhighspeed.module.operate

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
import listener.DeleteFileClickListener

class OperateFileGridAdapter(
    val context: Context,
    data: ArrayList<HomeFileListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This field points to the caller's ArrayList itself, so changes to that list appear once the
     * caller notifies the adapter.
     */
    private val items: List<HomeFileListBean> = data

    var itemClickListener: ((HomeFileListBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false gives the row its layout params and leaves
        // RecyclerView to attach it.
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_file_list,
            parent, //这是 ViewGroup 类型，代表父布局
            false
        )
        return SelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only SelectViewHolder is bound. onCreateViewHolder only ever creates that type.
        when (holder) {
            is SelectViewHolder -> {
                val item = items[position]
                /**
                 * 显示文件名和大小时间
                 */
                holder.nameView.text = item.name
                // TextUtils.isEmpty treats both null and "" as empty and hides the size view. A
                // sizeMb of "12.5" is shown as "12.5MB".
                val fileSize = item.sizeMb
                if (!TextUtils.isEmpty(fileSize)) {
                    holder.sizeView.text = "$fileSize" + "MB"
                    holder.sizeView.visibility = View.VISIBLE
                } else {
                    holder.sizeView.visibility = View.GONE
                }
                val time = item.createTime
                holder.timeView.text = time
                // The more icon is hidden on every row in this list.
                holder.moreIcon.visibility = View.GONE

                /**
                 * 设置对应文件icon
                 */
                val isFolder = item.isFolder == "1"

                // The first matching branch wins and the folder check comes first, so a folder
                // named "a.pdf" still gets the folder icon. A file with no listed suffix gets
                // icon_unknown.
                val iconRes: Int = if (isFolder) {
                    R.drawable.icon_folder
                } else if (item.isFileSuffix(".txt") || item.isFileSuffix(".doc") || item.isFileSuffix(
                        ".docx"
                    )
                ) {
                    R.drawable.icon_text
                } else if (item.isFileSuffix(".xls") || item.isFileSuffix(".xlsx")) {
                    R.drawable.icon_excel
                } else if (item.isFileSuffix(".pdf")) {
                    R.drawable.icon_pdf
                } else if (item.isFileSuffix(".ppt")) {
                    R.drawable.icon_ppt
                } else if (item.isFileSuffix(".jpg") || item.isFileSuffix(".png") || item.isFileSuffix(".jpg")
                    || item.isFileSuffix(".jpeg") || item.isFileSuffix(".img")
                ) {
                    R.drawable.icon_pic
                } else if (item.isFileSuffix(".mp4") || item.isFileSuffix(".avi") || item.isFileSuffix(".rmvb")
                    || item.isFileSuffix(".mov")
                ) {
                    R.drawable.icon_video
                } else if (item.isFileSuffix(".mp3") || item.isFileSuffix(".wma") || item.isFileSuffix(".aac")
                ) {
                    R.drawable.icon_mp3
                } else {
                    R.drawable.icon_unknown
                }

                /**
                 * 显示缩略图
                 */
                val url = item.fileUrlString
                // Whether an item is a picture or video is read from the chosen icon, so the
                // suffix rules above decide which rows may show a thumbnail.
                val isImageOrVideo = iconRes == R.drawable.icon_pic || iconRes == R.drawable.icon_video

                // 加载图片或视频帧
                if (isImageOrVideo && url != null && item.thumbnailUrlLength() > 0) {
                    // The type icon appears as a placeholder while the image loads.
                    Glide.with(context)
                        .load(url)
                        .placeholder(iconRes)
                        .into(holder.icon)
                } else {
                    // 如果是其他文件类型或大小为0或url为空，显示预设图标
                    // Stop a picture load that an earlier item started in this recycled row.
                    Glide.with(context).clear(holder.icon)
                    holder.icon.setImageResource(iconRes)
                }


                // A new listener is created on every bind, so a recycled row always acts on the
                // item it currently shows.
                holder.container.setOnClickListener(
                    DeleteFileClickListener(3,this,item)
                )
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The row's views are looked up once when the holder is created, so each bind reuses them
     * without searching again.
     */
    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById(R.id.container_item_file_list)
        val icon: ImageView = itemView.findViewById(R.id.iv_item_file_flag)
        val nameView: TextView = itemView.findViewById(R.id.tv_item_file_name)
        val sizeView: TextView = itemView.findViewById(R.id.tv_item_file_size)
        val timeView: TextView = itemView.findViewById(R.id.tv_item_file_time)
        val moreIcon: ImageView = itemView.findViewById(R.id.iv_item_file_more)
    }
}
