/*
 * Lists every SettingEnum value by default as a mix of section titles and tappable options.
 * getItemViewType picks the row kind from isTypeHeader, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts to that same holder, so all three must agree on the flag.
 * Only option rows react to taps, passing their entry to clickItem.
 */
package com.norlaria.settings.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.settings.R
import com.norlaria.settings.databinding.ItemSettingOptionBinding
import com.norlaria.settings.databinding.ItemSettingTitleBinding
import com.norlaria.settings.impl.viewmodel.model.SettingEnum

class SettingsRVAdapter(
    var list: Array<SettingEnum> = SettingEnum.values(),
    val clickItem: (SettingEnum) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_TITLE) {
            return SettingsTitleVH(parent.inflate(R.layout.item_setting_title))
        } else {
            return SettingsOptionVH(parent.inflate(R.layout.item_setting_option)) {
                clickItem(it)
            }
        }

    }

    /**
     * Header entries map to VIEW_TYPE_TITLE and all others to VIEW_TYPE_OPTION; any view type
     * other than the title one builds an option holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].isTypeHeader) {
            VIEW_TYPE_TITLE
        } else {
            VIEW_TYPE_OPTION
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val settingsItem = list[position]
        if (settingsItem.isTypeHeader) {
            (holder as SettingsTitleVH).bindView(settingsItem.title)
        } else {
            (holder as SettingsOptionVH).bindView(settingsItem)
        }

    }

    override fun getItemCount() = list.size

    inner class SettingsOptionVH(itemView: View, val listener: (SettingEnum) -> Unit) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val binding = ItemSettingOptionBinding.bind(itemView)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // Reads the entry from the adapter's list at the current position rather than keeping
            // the one bound earlier.
            listener(list[bindingAdapterPosition])
        }

        fun bindView(settingModel: SettingEnum) {
            // The icon is set only when the entry has a drawable resource; the title is always
            // set.
            settingModel.drawableRes?.let { binding.ivAdminAccount.setImageResource(it) }
            binding.tvSettings.text = settingModel.title
        }
    }

    inner class SettingsTitleVH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val binding = ItemSettingTitleBinding.bind(itemView)

        fun bindView(title: String) {
            binding.tvTitle.text = title
        }
    }

    companion object {
        const val VIEW_TYPE_TITLE = 1
        const val VIEW_TYPE_OPTION = 2
    }
}
