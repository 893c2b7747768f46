/*
 * Shows recycle-bin entries from a HomeFileListBean list as rows of item_recycle_file, one row per
 * list element. Each bind fills in the name, size and time, and picks an icon from the folder flag
 * or the file suffix. For pictures and videos it loads a thumbnail with Glide when a URL exists.
 * The isShow flag decides whether the row shows the check button or the more button. User actions
 * go out through three optional callbacks that the caller assigns after construction, and the
 * adapter never changes the beans itself.
 */
package com.pelletec.clouddiskhighspeed.module.recycle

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
import ext.onNoMultiClick

/**
 * 回收站adapter
 */
class RecycleFileAdapter(
    context: RecycleListActivity,
    data: ArrayList<HomeFileListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The activity passed in is kept as a plain Context and is used both for inflating rows and
     * for Glide requests.
     */
    val context: Context = context
    /**
     * This is the caller's list itself, not a copy, so the caller edits it and then notifies the
     * adapter.
     */
    val fileList: List<HomeFileListBean> = data
    /**
     * Each callback is called with ?., so while one is null its tap does nothing; this one fires
     * on a long press, not a plain click.
     */
    var onItemClickListener: ((data: HomeFileListBean) -> Unit)? = null
    var onMoreClickListener: ((data: HomeFileListBean) -> Unit)? = null
    var onCheckClickListener: ((data: HomeFileListBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_recycle_file, parent, false)

        return SelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return fileList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds because onCreateViewHolder only ever creates SelectViewHolder.
        val itemHolder = holder as SelectViewHolder
        val bean = fileList[position]
        itemHolder.nameText.text = bean.name
        val createTime = bean.sizeMb
        itemHolder.sizeText.text = createTime
        val createTime2 = bean.createTime
        itemHolder.timeText.text = createTime2
        // TextUtils.isEmpty treats both null and "" as empty, which hides the size; for example,
        // "12.5" becomes "12.5MB".
        if (!TextUtils.isEmpty(bean.sizeMb)) {
            itemHolder.sizeText.text = bean.sizeMb + "MB"
            itemHolder.sizeText.visibility = View.VISIBLE
        } else {
            itemHolder.sizeText.visibility = View.GONE
        }

        // isFolder is a string, and only "1" counts as a folder. Any other value, including
        // null, goes through the suffix checks.
        val isFolder = (bean.isFolder == "1")
        // A recycled row may still be loading an earlier item's picture: stop that load first.
        Glide.with(context).clear(itemHolder.fileIcon)

        // The branches are tried in order and the first matching suffix wins; a name that matches
        // none gets the unknown icon.
        if (isFolder) {
            itemHolder.fileIcon.setImageResource(R.drawable.icon_folder)
        } else {
            if (bean.isFileSuffix(".txt")
                || bean.isFileSuffix(".doc")
                || bean.isFileSuffix(".docx")
            ) {
                //文本文件
                itemHolder.fileIcon.setImageResource(R.drawable.icon_text)
            } else if (bean.isFileSuffix(".xls")
                || bean.isFileSuffix(".xlsx")
            ) {
                itemHolder.fileIcon.setImageResource(R.drawable.icon_excel)
            } else if (bean.isFileSuffix(".pdf")) {
                itemHolder.fileIcon.setImageResource(R.drawable.icon_pdf)
            } else if (bean.isFileSuffix(".ppt")) {
                itemHolder.fileIcon.setImageResource(R.drawable.icon_ppt)
            } else if (bean.isFileSuffix(".jpg")
                || bean.isFileSuffix(".png")
                || bean.isFileSuffix(".jpg")
                || bean.isFileSuffix(".jpeg")
                || bean.isFileSuffix(".img")
            ) {
                // Thumbnails load only when a URL is set and thumbnailUrlLength() is positive.
                // Otherwise the static picture icon is shown, and Glide also falls back to it if
                // loading fails.
                if (bean.fileUrlString != null && bean.thumbnailUrlLength() > 0) {
                    Glide.with(context).load(bean.fileUrlString)
                        .error(R.drawable.icon_pic)
                        .into(itemHolder.fileIcon)
                } else {
                    itemHolder.fileIcon.setImageResource(R.drawable.icon_pic)
                }
            } else if (bean.isFileSuffix(".mp4")
                || bean.isFileSuffix(".avi")
                || bean.isFileSuffix(".rmvb")
                || bean.isFileSuffix(".mov")
            ) {
                // Videos follow the same rule as pictures, with the video icon as the fallback.
                if (bean.fileUrlString != null && bean.thumbnailUrlLength() > 0) {
                    Glide.with(context).load(bean.fileUrlString)
                        .error(R.drawable.icon_video)
                        .into(itemHolder.fileIcon)
                } else {
                    itemHolder.fileIcon.setImageResource(R.drawable.icon_video)
                }
            } else if (bean.isFileSuffix(".mp3")
                || bean.isFileSuffix(".wma")
                || bean.isFileSuffix(".aac")
            ) {
                itemHolder.fileIcon.setImageResource(R.drawable.icon_mp3)
            } else {
                itemHolder.fileIcon.setImageResource(R.drawable.icon_unknown)
            }
        }
        // isShow puts the row in selection mode: the check button replaces the more button, so
        // only one of them is visible.
        val show = bean.isShow
        if (show) {
            itemHolder.imgCheck.visibility = View.VISIBLE
            itemHolder.imgMore.visibility = View.GONE
        } else {
            itemHolder.imgCheck.visibility = View.GONE
            itemHolder.imgMore.visibility = View.VISIBLE
        }
        //选中状态
        itemHolder.imgCheck.setImageResource(if (bean.isSelected) R.drawable.icon_bottom_checked else R.drawable.icon_bottom_uncheck)
        // The listeners are set again on every bind so that each closure captures this row's
        // current bean, not the bean of an item this recycled view showed earlier.
        itemHolder.imgCheck.onNoMultiClick { view: View? ->
            onCheckClickListener?.invoke(bean)
        }
        itemHolder.imgMore.onNoMultiClick { view: View? ->
            onMoreClickListener?.invoke(bean)
        }
        itemHolder.itemLayout.setOnLongClickListener { view: View? ->
            onItemClickListener?.invoke(bean)
            // Returning true consumes the long press, so it is not also handled as an ordinary
            // click.
            true
        }
    }

    /**
     * Child views are looked up once per holder here, so binding does not call findViewById for
     * every row.
     */
    class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout: RelativeLayout
        val fileIcon: ImageView
        val nameText: TextView
        val sizeText: TextView
        val timeText: TextView
        val imgCheck: ImageView
        val imgMore: ImageView

        init {
            itemLayout = itemView.findViewById(R.id.item_layout)
            fileIcon = itemView.findViewById(R.id.fileImg)
            nameText = itemView.findViewById(R.id.childFileNameText)
            sizeText = itemView.findViewById(R.id.fileSizeText)
            timeText = itemView.findViewById(R.id.timeText)
            imgCheck = itemView.findViewById(R.id.checkImage)
            imgMore = itemView.findViewById(R.id.moreImage)
        }
    }
}
