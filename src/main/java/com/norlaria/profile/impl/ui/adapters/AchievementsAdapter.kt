/*
 * Feeds a RecyclerView with achievement rows and supports paging through a loader row at the end.
 * addLoading appends an empty placeholder and marks the last position as the loader type. addMore
 * drops that placeholder before appending the next page, while addAll replaces the whole list.
 */
package com.norlaria.profile.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.R
import com.norlaria.base.ui.adapters.viewholders.ProgressViewHolder
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.load
import com.norlaria.profile.databinding.ItemAchievementBinding
import com.norlaria.profile.impl.viewmodel.model.Achievement

class AchievementsAdapter(
	private val items: MutableList<Achievement> = mutableListOf(),
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * While true, the last entry in items is the placeholder from addLoading, not real data.
	 */
	private var isLoaderVisible: Boolean = false
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			VIEW_TYPE_NORMAL -> AchievementViewHolder(parent.inflate(com.norlaria.profile.R.layout.item_achievement))
			VIEW_TYPE_LOADING -> ProgressViewHolder(parent.inflate(R.layout.item_loader))
			else -> throw IllegalArgumentException("View type not supported")
		}
	}
	
	override fun getItemCount(): Int = items.size
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The loader row has nothing to bind
		if (holder is AchievementViewHolder) {
			holder.bindView(items[position])
		}
	}
	
	override fun getItemViewType(position: Int): Int {
		return if (isLoaderVisible) {
			// With 10 achievements plus the placeholder, size is 11 and only position 10 gets the
			// loader view.
			if (position == items.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
		} else VIEW_TYPE_NORMAL
	}
	
	fun addLoading() {
		isLoaderVisible = true
		items.add(Achievement())
		notifyItemInserted(items.size - 1)
	}
	
	/**
	 * The flag guard means a call with no loader showing leaves the list untouched.
	 */
	private fun removeLoading() {
		if (isLoaderVisible) {
			isLoaderVisible = false
			val position: Int = items.size - 1
			items.removeAt(position)
			notifyItemRemoved(position)
		}
	}
	
	fun addAll(items: List<Achievement>){
		this.items.clear()
		isLoaderVisible = false
		this.items.addAll(items)
		notifyDataSetChanged()
	}
	
	fun addMore(list: List<Achievement>){
		removeLoading()
		// This is read after removeLoading, so the new range starts where the placeholder was:
		// with 10 real items and 5 new ones, positions 10 to 14 are inserted.
		val previous = itemCount
		items.addAll(list)
		notifyItemRangeInserted(previous, list.size)
	}
	
	companion object {
		private const val VIEW_TYPE_NORMAL = 0
		private const val VIEW_TYPE_LOADING = 1
	}
	
	inner class AchievementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		private val binding = ItemAchievementBinding.bind(view)
		
		fun bindView(item: Achievement) {
			with(binding){
				// The medal image is loaded only when both the medal and its image are present.
				item.medal?.let {
					it.image?.let {
						ivAchievementMedal.load(it)
					}
				}
				tvAchievementPosition.text = item.medal?.name
				tvAchievementDate.text = item.description
			}
		}
	}
}
