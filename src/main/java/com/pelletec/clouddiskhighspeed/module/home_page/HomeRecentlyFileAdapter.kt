/*
 * Binds a list of HomeFileListBean entries into rows of item_home_recently_file for a
 * RecyclerView. Each bind fills in size and time. When isPrivacyMode is set, it hides the real
 * name and thumbnail behind a mask. It then picks an icon from the folder flag or the file suffix,
 * and loads a remote thumbnail through Glide only for picture and video rows that have a URL. The
 * more button passes the row's bean to onItemMoreClickListener, and a row tap goes to a
 * CollectItemClickListener. The adapter reads the caller's list directly, so changes to that list
 * appear only after the adapter is notified.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import click.onClick
import com.bumptech.glide.Glide
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.collect.CollectItemClickListener

/**
 * 最近浏览文件适配器
 */
class HomeRecentlyFileAdapter(
    context: FragmentActivity,
    val files: MutableList<HomeFileListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The FragmentActivity passed in, kept as a Context; it is used to inflate rows and as the
     * Glide request scope.
     */
    val context: Context = context

    /**
     * Null by default; in that case a tap on the more button does nothing.
     */
    var onItemMoreClickListener: ((HomeFileListBean) -> Unit)? = null

    // 匿名模式状态
    var isPrivacyMode = false

    /**
     * There is only one view type, so viewType is ignored and every row gets the same layout and
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_home_recently_file, parent, false)
        return SelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SelectViewHolder.
        holder as SelectViewHolder
        val file = files[position]


        // An empty or null sizeMb hides the size label. Otherwise the raw string gets an MB suffix
        // with no formatting, so "2.5" is shown as "2.5MB".
        if (TextUtils.isEmpty(file.sizeMb)) {
            holder.sizeText.visibility = View.GONE
        } else {
            holder.sizeText.setText(file.sizeMb + "MB")
            holder.sizeText.visibility = View.VISIBLE
        }
        // 设置文件时间
        holder.timeText.setText(file.createTime)
        holder.moreButton.visibility = View.VISIBLE

        // 根据匿名模式设置UI
        if (isPrivacyMode) {
            // Privacy mode hides the thumbnail, shows the mask and shows four asterisks as the
            // name. Size, time and the suffix-based type icon below are still filled in.
            holder.thumbnailImage.visibility = View.GONE
            holder.maskLayout.visibility = View.VISIBLE
            holder.nameText.setText("****")
        } else {
            // Both views are set in every branch because rows are recycled; leaving one out would
            // keep the previous item's state.
            holder.thumbnailImage.visibility = View.VISIBLE
            holder.maskLayout.visibility = View.GONE
            holder.nameText.setText(file.name)
        }

        // A recycled row may still be loading an earlier item's picture: stop that load first.
        Glide.with(context).clear(holder.thumbnailImage)
        // Only the exact string "1" counts as a folder.
        if (file.isFolder == "1") {
            // 设置文件图标和缩略图
            holder.thumbnailImage.setImageResource(R.mipmap.icon_folder)
            // Folders get the folder icon in both views and skip all suffix checks.
            holder.typeIcon.setImageResource(R.mipmap.icon_folder)
        } else {

            // Default for any suffix not matched below; the final else applies it.
            var drawableId = R.mipmap.icon_unknown_file


            // Branches are tested in order and the first matching suffix wins.
            if (file.isFileSuffix(".txt") || file.isFileSuffix(".doc") || file.isFileSuffix(".docx")) {
                drawableId = R.mipmap.icon_doc_file
                holder.thumbnailImage.setImageResource(drawableId)
                holder.typeIcon.setImageResource(drawableId)

            } else if (file.isFileSuffix(".xls") || file.isFileSuffix(".xlsx")) {
                drawableId = R.mipmap.icon_xls_file
                holder.thumbnailImage.setImageResource(drawableId)
                holder.typeIcon.setImageResource(drawableId)
            } else if (file.isFileSuffix(".pdf")) {
                drawableId = R.mipmap.icon_pdf_file
                holder.thumbnailImage.setImageResource(drawableId)
                holder.typeIcon.setImageResource(drawableId)
            } else if (file.isFileSuffix(".ppt")) {
                // Only .ppt is listed here, so a name ending in .pptx falls through to the
                // unknown-file icon.
                drawableId = R.mipmap.icon_ppt_file
                holder.thumbnailImage.setImageResource(drawableId)
                holder.typeIcon.setImageResource(drawableId)
            } else if (file.isFileSuffix(".jpg") || file.isFileSuffix(".png") || file.isFileSuffix(".jpg")
                || file.isFileSuffix(".jpeg") || file.isFileSuffix(".img")
            ) {
                drawableId = R.mipmap.icon_picture_file
                // The remote image is loaded only when fileUrlString is non-null and
                // file.thumbnailUrlLength() is positive. Otherwise the static icon is used for both
                // views.
                if (file.fileUrlString != null && file.thumbnailUrlLength() > 0) {
                    // With a remote thumbnail, only the small type icon gets the static drawable.
                    // The same drawable is Glide's placeholder until the image arrives.
                    holder.typeIcon.setImageResource(drawableId)
                    Glide.with(context).load(file.fileUrlString)
                        .placeholder(drawableId)
                        .into(holder.thumbnailImage)
                } else {
                    holder.thumbnailImage.setImageResource(drawableId)
                    holder.typeIcon.setImageResource(drawableId)
                }

            } else if (file.isFileSuffix(".mp4") || file.isFileSuffix(".avi") || file.isFileSuffix(".rmvb") || file.isFileSuffix(
                    ".mov"
                )
            ) {
                drawableId = R.mipmap.icon_video_file
                // Same rule as the picture branch: a remote thumbnail only with a URL and a
                // positive file.thumbnailUrlLength().
                if (file.fileUrlString != null && file.thumbnailUrlLength() > 0) {
                    // Video rows load fileUrlString itself into the thumbnail view, the same field
                    // the picture branch uses.
                    holder.typeIcon.setImageResource(drawableId)
                    Glide.with(context).load(file.fileUrlString)
                        .placeholder(drawableId)
                        .into(holder.thumbnailImage)
                } else {
                    holder.thumbnailImage.setImageResource(drawableId)
                    holder.typeIcon.setImageResource(drawableId)
                }

            } else if (file.isFileSuffix(".mp3") || file.isFileSuffix(".wma") || file.isFileSuffix(".aac")) {
                // Audio files never get a remote thumbnail, only the static icon.
                drawableId = R.mipmap.icon_audio_file
                holder.thumbnailImage.setImageResource(drawableId)
                holder.typeIcon.setImageResource(drawableId)
            } else {
                // Unmatched suffixes keep the unknown-file drawable chosen above.
                holder.thumbnailImage.setImageResource(drawableId)
                holder.typeIcon.setImageResource(drawableId)
            }
        }

        // The lambda captures this position's bean and replaces the listener on each bind. The
        // listener field is read at click time, so one set after binding still takes effect.
        holder.moreButton.onClick {
            onItemMoreClickListener?.invoke(file)
        }

        // A new listener is created on each bind with this adapter, the bean and the holder; the
        // constant 2 is passed unchanged.
        holder.itemLayout.setOnClickListener(
            CollectItemClickListener(
                this,
                file,
                holder,
                2
            )
        )
    }

    /**
     * The row count follows the current size of the shared list.
     */
    override fun getItemCount(): Int {
        return files.size
    }

    /**
     * Each child view is looked up once when the holder is created, so binding does not repeat
     * findViewById. Every id must exist in item_home_recently_file, or assigning the result to
     * these non-null fields throws.
     */
    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.item_layout)
        val thumbnailImage: ImageView =
            itemView.findViewById<ImageView>(R.id.thumbnail_image)
        val maskLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.mask_layout)
        val typeIcon: ImageView =
            itemView.findViewById<ImageView>(R.id.type_icon)
        val nameText: TextView =
            itemView.findViewById<TextView>(R.id.name_text)
        val sizeText: TextView =
            itemView.findViewById<TextView>(R.id.size_text)
        val timeText: TextView =
            itemView.findViewById<TextView>(R.id.time_text)
        val moreButton: ImageView =
            itemView.findViewById<ImageView>(R.id.more_button)
    }
}
