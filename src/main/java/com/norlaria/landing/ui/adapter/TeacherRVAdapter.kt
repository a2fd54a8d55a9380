/*
 * Shows teachers, each row with the first and last name joined by a space, the bio parsed from
 * HTML by Html.fromHtml into styled text, and a circular picture loaded through loadCircle.
 * setItems replaces the whole list and redraws every row.
 */
package com.norlaria.landing.ui.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.loadCircle
import com.norlaria.checkout.domain.entity.Teacher
import com.norlaria.landing.databinding.ItemTeacherBinding

class TeacherRVAdapter : RecyclerView.Adapter<TeacherRVAdapter.ViewHolder>() {

    private val list = mutableListOf<Teacher>()

    inner class ViewHolder(private val binding: ItemTeacherBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(teacher: Teacher) {
            binding.apply {
                tvName.text = "${teacher.firstName} ${teacher.lastName}"
                tvDescription.text = Html.fromHtml(teacher.bio)
                ivPicture.loadCircle(teacher.picture)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemTeacherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindView(list[position])

    override fun getItemCount(): Int = list.size

    /**
     * Replaces the owned list with a copy of the given teachers and redraws every row; an empty
     * list leaves the list blank.
     */
    fun setItems(items: List<Teacher>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }
}
