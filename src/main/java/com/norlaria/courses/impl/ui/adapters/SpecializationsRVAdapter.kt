/*
 * Shows specializations in a RecyclerView that mixes two row kinds from one flat list. Elements
 * whose typeForViewModel marks a TITLE header become state title rows, and all others become
 * specialization rows wired to onClickWatch. getItemViewType picks the kind per position,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder feeds it the element at that
 * position, so header elements must already sit in the list in display order.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemStateCourseTitleBinding
import com.norlaria.courses.impl.ui.adapters.viewholders.SpecializationViewHolder
import com.norlaria.courses.impl.ui.adapters.viewholders.StateTypeTitleViewHolder
import com.norlaria.courses.impl.viewmodel.model.HeaderStateEnum
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel

/**
 * The list is public and is shared by reference with whoever passed it in.
 */
class SpecializationsRVAdapter(val list: MutableList<SpecializationModel> = mutableListOf(),
private val onClickWatch: (SpecializationModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_COURSE = 1
        private const val VIEW_TYPE_COURSE_STATE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_COURSE -> SpecializationViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_specialization, parent, false),
                onClickWatch
            )
            // The title binding is inflated without attaching to parent, because RecyclerView adds
            // the row view itself.
            VIEW_TYPE_COURSE_STATE -> StateTypeTitleViewHolder(
                ItemStateCourseTitleBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            )
            else -> SpecializationViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_specialization, parent, false),
                onClickWatch
            )
        }
    }

    /**
     * Replaces the whole content: passing an empty list clears every row, and notifyDataSetChanged
     * redraws all positions since no per-item diff is computed.
     */
    fun addAll(list: List<SpecializationModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A header row is only chosen when typeForViewModel is non-null, because a null value
        // makes the headerStateEnum check unequal to TITLE.
        val element = list[position]
        when(holder){
            is SpecializationViewHolder -> holder.bindView(element)
            is StateTypeTitleViewHolder -> holder.bindView(element.enrollment.state,element.typeForViewModel?.count.toString())
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (list[position].typeForViewModel?.headerStateEnum == HeaderStateEnum.TITLE) VIEW_TYPE_COURSE_STATE
            else VIEW_TYPE_COURSE
    }

}
