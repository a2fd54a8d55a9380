/*
 * RecyclerView adapter that shows a fixed list of menu options, each row with an icon and title,
 * and passes a tapped option to an optional callback.
 */
package com.norlaria.menu.impl.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.menu.R
import com.norlaria.menu.databinding.ItemMenuOptionBinding
import com.norlaria.menu.impl.viewmodel.model.MenuOption

/**
 * When listener is null, rows still bind, but taps do nothing.
 */
class MenuOptionsAdapter(
    private val list: List<MenuOption>,
    private val listener: ((MenuOption) -> Unit)? = null
) : RecyclerView.Adapter<MenuOptionsAdapter.MenuOptionsViewHolder>() {
    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuOptionsViewHolder {
        return MenuOptionsViewHolder(
            parent.inflate(R.layout.item_menu_option)
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MenuOptionsViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    inner class MenuOptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is created once per holder and reused on every rebind.
         */
        private val binding = ItemMenuOptionBinding.bind(itemView)

        fun bindView(menuOption: MenuOption) {
            binding.apply {
                ivOptionIcon.setImageResource(menuOption.image)
                tvOptionTitle.setText(menuOption.title)
                // The click handler is replaced on each bind, so a recycled row reports the option
                // it now shows.
                containerOption.setOnClick {
                    listener?.invoke(menuOption)
                }
            }
        }
    }
}
