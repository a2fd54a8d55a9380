/*
 * Lists the lessons from a fixed list, labelling each row with its one-based index and the lesson
 * name.
 */
package com.norlaria.landing.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.checkout.domain.entity.Lesson
import com.norlaria.landing.R
import com.norlaria.landing.databinding.ItemClassBinding

class ClassesRVAdapter(
    private val capsules: List<Lesson>,
) : RecyclerView.Adapter<ClassesRVAdapter.ClassViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassViewHolder {
        return ClassViewHolder(parent.inflate(R.layout.item_class))
    }

    override fun getItemCount(): Int = capsules.size

    override fun onBindViewHolder(holder: ClassViewHolder, position: Int) {
        // The adapter position is passed so the label numbering follows list order rather than any
        // field of the lesson.
        holder.bindView(capsules[position], position)
    }

    inner class ClassViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemClassBinding.bind(view)

        fun bindView(item: Lesson, position: Int) {
            // Example: the first lesson, at position 0 and named Intro, gives "Cápsula 1 - Intro".
            binding.lblCapsuleName.text = "Cápsula ${position + 1} - ${item.name}"
        }

    }

}
