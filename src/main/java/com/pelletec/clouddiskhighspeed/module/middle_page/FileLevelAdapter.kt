/*
 * Binds each FileLevelBean to a padded TextView and wires a click for each position that reports
 * back through onPositionClick. The list is read live: the owner edits it and then calls
 * notifyDataSetChanged.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelletec.clouddiskhighspeed.data.bean.FileLevelBean

/** The breadcrumb: one entry per opened folder, root first; tapping an entry goes back to it. */
class FileLevelAdapter(val context: Context, val items: List<FileLevelBean>) :
    RecyclerView.Adapter<FileLevelAdapter.LevelHolder>() {
    /** Called with the tapped entry's position (never the last one: that is the folder shown). */
    var onPositionClick: ((Int) -> Unit)? = null

    class LevelHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LevelHolder(TextView(context).apply { setPadding(12, 12, 12, 12) })

    override fun onBindViewHolder(holder: LevelHolder, position: Int) {
        // Every entry except the last gets a " >" separator: [全部文件, A, B] shows "全部文件 >", "A >"
        // and "B".
        holder.name.text = if (position == items.size - 1) items[position].name else "${items[position].name} >"
        holder.name.setOnClickListener(PositionClickAction(position, this))
    }

    override fun getItemCount() = items.size
}
