/*
 * Builds the rows for a RecyclerView that lets the user pick notification configs: a header row at
 * position 0, the general configs, then an optional forecast section made of a title string
 * followed by its configs. The selection lives in activeConfigs, the list passed in by the caller,
 * which this adapter changes directly. Ticking or unticking a row adds it to or removes it from
 * that list and then rebinds every row. Ticking the header selects or clears everything. The
 * checked state of each row is recomputed from activeConfigs on every bind.
 */
package com.fenvidor.smx.misc.favoriterepository.notificationconfigs

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.nargeel.rtlizer.RtlTextView

class NotificationConfigAdapter(configItems: List<NotificationConfigItem>, val activeConfigs: MutableList<NotificationConfigItem>, showDefault: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixes NotificationConfigItem rows with plain String section titles, so view types and
     * binding are chosen by runtime type checks on each entry.
     */
    private val items: MutableList<Any> = mutableListOf()


    init {
        // The header is built here and always sits at index 0, which isHeaderPosition,
        // getItemViewType and the drop(1) calls all depend on.
        items.add(NotificationConfigItem("", "", R.string.mdl_st_common_phrase_notification_settings, 0, false, ConfigCategory.GENERAL))
        items.addAll(configItems.filter { it.type == ConfigCategory.GENERAL })
        addForecastSection(configItems)
        addDefaults(showDefault)
    }

    // True when every config item below the header row is active; section titles are skipped.
    private fun areAllActive(): Boolean {
        items.drop(1).forEach {
            if (it is NotificationConfigItem && !activeConfigs.contains(it)) return false
        }
        return true
    }

    /**
     * The section title is added only when at least one forecast config exists, so an empty
     * heading never appears.
     */
    private fun addForecastSection(list: List<NotificationConfigItem>) {
        val forecastSection = list.filter { it.type == ConfigCategory.FORECAST }
        if (forecastSection.isNotEmpty()) {
            val section = App.get().getString(R.string.mdl_st_common_phrase_forecast_reminder)
            items.add(section)
            items.addAll(forecastSection)
        }
    }

    /**
     * Runs after all rows are in place; with showDefault it pre-selects every config whose
     * isDefault is set, and the contains check keeps already-active entries from being added
     * twice.
     */
    private fun addDefaults(showDefault: Boolean) {
        if (showDefault) {
            items.forEach {
                if (it is NotificationConfigItem && it.isDefault && !activeConfigs.contains(it)) {
                    activeConfigs.add(it)
                }
            }
        }
    }

    /**
     * Position 0 is a NotificationConfigItem too, so it must be tested first to get its own type
     * and layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> 0
            items[position] is NotificationConfigItem -> 1
            else -> 2
        }
    }

    /**
     * Types 0 and 1 share ChannelViewHolder and differ only in the layout they inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ChannelViewHolder(inflateLayout(R.layout.m_bottomsheet_all_channel_adapter, parent))
            1 -> ChannelViewHolder(inflateLayout(R.layout.m_bottomsheet_channel_adapter, parent))
            else -> TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.m_bottomsheet_title, parent, false))
        }
    }

    private fun inflateLayout(layoutId: Int, group: ViewGroup): View {
        return LayoutInflater.from(group.context).inflate(layoutId, group, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            bindTitle(holder, position)
        } else if (holder is ChannelViewHolder) {
            bindChannel(holder, position)
        }
    }

    private fun bindTitle(holder: TitleViewHolder, position: Int) {
        holder.bind(items[position] as String)
    }

    /**
     * A fresh click listener is attached on every bind and captures this row's position.
     */
    private fun bindChannel(holder: ChannelViewHolder, position: Int) {
        val config = items[position] as NotificationConfigItem
        holder.bind(config, isSelectable(position))
        holder.checkBox.setOnClickListener {
            if (!isHeaderPosition(position)) {
                if (holder.checkBox.isChecked) {
                    // The contains check keeps activeConfigs free of duplicates.
                    if (!activeConfigs.contains(items[position] as NotificationConfigItem)) activeConfigs.add(items[position] as NotificationConfigItem)
                } else {
                    val obj: Any = items[position]
                    if (obj is NotificationConfigItem) activeConfigs.remove(obj)
                }
                // The whole list is rebound rather than one row, so the header's checked state,
                // which comes from areAllActive, also refreshes.
                if (position <= items.size) notifyDataSetChanged()
            } else setAllSelected(holder.checkBox.isChecked)
        }
    }

    /**
     * A row shows as checked if its own item is active, or if every config is active. For example,
     * with 3 configs and 2 active the header is unticked; ticking the third makes areAllActive
     * true, and the header shows ticked after the rebind.
     */
    private fun isSelectable(position: Int): Boolean {
        val item = items[position] as? NotificationConfigItem
        return item != null && activeConfigs.contains(item) || areAllActive()
    }

    /**
     * Selecting all adds only the configs that are missing, so existing entries keep their order;
     * deselecting clears activeConfigs entirely, including any entries that are not rows here.
     */
    private fun setAllSelected(selectAll: Boolean) {
        if (selectAll) {
            items.drop(1).forEach {
                if (it is NotificationConfigItem && !activeConfigs.contains(it)) activeConfigs.add(it)
            }
        } else activeConfigs.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    private class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var txtTitle: TextView = itemView.findViewById(R.id.txt_title)

        fun bind(title: String) {
            txtTitle.text = title
        }
    }

   class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtChannelName: RtlTextView = itemView.findViewById(R.id.channel_name)
        var checkBox: CheckBox = itemView.findViewById(R.id.check_box)
        var channelImage: ImageView = itemView.findViewById(R.id.img_channel_type)

        /**
         * An icon value of 0 hides the image with INVISIBLE rather than GONE, so it still takes
         * its space.
         */
        fun bind(config: NotificationConfigItem, checked: Boolean) {
            txtChannelName.setText(config.name)
            checkBox.isChecked = checked
            if (config.icon == 0) channelImage.visibility = View.INVISIBLE
            else {
                channelImage.visibility = View.VISIBLE
                channelImage.setImageResource(config.icon)
            }
        }
    }

    companion object

}
